/*
 * Wraps the Opus library's OpusPlayer for B4A. Initialize takes the player from
 * OpusPlayer.getInstance() and gives it an OpusEvent built on the app context; every other method
 * forwards one call to it and returns its result unchanged. Initialize must come first, because
 * the other methods go through getObject().
 */
package ir.torrovik.aropus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import top.oply.opuslib.OpusEvent;
import top.oply.opuslib.OpusPlayer;

@BA.Author("Example Author")
@BA.ShortName("AROpusPlayer")
@BA.Version(1.0F)
public class AROpusPlayer extends AbsObjectWrapper<OpusPlayer> {

    /**
     * String constants offered to B4A code; nothing in this class reads them.
     */
    public static final String EVENT_PLAY_TRACK_INFO = "PLAY_TRACK_INFO",
            EVENT_PLAY_PROGRESS_POSITION = "PLAY_PROGRESS_POSITION",
            EVENT_PLAY_DURATION = "PLAY_DURATION";

    public void Initialize(BA ba) {
        setObject(OpusPlayer.getInstance());
        // Each Initialize installs a new OpusEvent sender on the instance returned by
        // getInstance().
        getObject().setEventSender(new OpusEvent(ba.context));
    }

    public boolean isWorking() {
        return getObject().isWorking();
    }

    public void release() {
        getObject().release();
    }

    public void resume() {
        getObject().resume();
    }

    public void play(String path) {
        getObject().play(path);
    }

    public void stop() {
        getObject().stop();
    }

    public void pause() {
        getObject().pause();
    }

    public String toggle(String path) {
        // Returns the library's String result as it is.
        return getObject().toggle(path);
    }

    public long getDuration() {
        return getObject().getDuration();
    }

    public long getPosition() {
        return getObject().getPosition();
    }


}

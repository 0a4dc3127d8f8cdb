// Stand-in for the B4A runtime's MediaPlayer: plays a sound file through Android's MediaPlayer.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

import java.io.IOException;

public class MediaPlayerWrapper {
    private MediaPlayer mp;
    private boolean loaded, stopped;

    /** Raises <eventname>_complete when a file plays to its end. */
    public void Initialize2(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_complete";
        mp = new MediaPlayer();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer p) {
                ba.raiseEvent(MediaPlayerWrapper.this, event);
            }
        });
    }

    public void Load(String dir, String fileName) throws IOException {
        mp.reset();
        loaded = false;
        mp.setDataSource(new java.io.File(dir, fileName).getPath());
        mp.prepare();
        loaded = true;
        stopped = false;
    }

    /** Starts or resumes; after Stop it plays from the start. */
    public void Play() throws IOException {
        if (stopped) {
            mp.prepare();
            stopped = false;
        }
        mp.start();
    }

    public void Pause() {
        if (mp.isPlaying())
            mp.pause();
    }

    public void Stop() {
        if (loaded && !stopped) {
            mp.stop();
            stopped = true;
        }
    }

    public boolean IsPlaying() {
        return mp.isPlaying();
    }

    public int getPosition() {
        return mp.getCurrentPosition();
    }

    public int getDuration() {
        return mp.getDuration();
    }
}

// Stand-in for the B4A Audio library's VideoView: an Android VideoView raising <eventname>_complete at the end.
package anywheresoftware.b4a.audio;

import android.media.MediaPlayer;
import android.widget.MediaController;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class VideoViewWrapper extends ViewWrapper<VideoView> {
    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new VideoView(ba.context));
        super.innerInitialize(ba, eventName, keepOldObject);
        final String event = eventName.toLowerCase(BA.cul) + "_complete";
        getObject().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                ba.raiseEvent(VideoViewWrapper.this, event);
            }
        });
    }

    public void LoadVideo(String dir, String fileName) {
        getObject().setVideoPath(new java.io.File(dir, fileName).getPath());
    }

    public void Play() {
        getObject().start();
    }

    public void Stop() {
        getObject().stopPlayback();
    }

    public void setMediaControllerEnabled(boolean enabled) {
        getObject().setMediaController(enabled ? new MediaController(getObject().getContext()) : null);
    }
}

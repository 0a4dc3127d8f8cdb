// Stand-in for opuslib's OpusPlayer: plays one Ogg Opus file at a time through Android's MediaPlayer (which decodes
// Opus) and reports start, pause, finish (also on stop), failure and, every half second while playing, the
// position and duration in ms (extras PLAY_PROGRESS_POSITION, PLAY_DURATION) through its OpusEvent.
package top.oply.opuslib;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class OpusPlayer {
    private static OpusPlayer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = this::sendProgress;
    private OpusEvent events;
    private MediaPlayer player;
    private String path;
    private boolean prepared, paused;

    public static synchronized OpusPlayer getInstance() {
        if (instance == null) instance = new OpusPlayer();
        return instance;
    }

    public void setEventSender(OpusEvent events) {
        this.events = events;
    }

    /** True from play until the track finishes, fails or is stopped, paused or not. */
    public boolean isWorking() {
        return player != null;
    }

    public void play(String path) {
        stop();
        this.path = path;
        MediaPlayer mp = player = new MediaPlayer();
        mp.setOnPreparedListener(p -> {
            prepared = true;
            p.start();
            send(OpusEvent.PLAYING_STARTED, null);
            sendProgress();
        });
        mp.setOnCompletionListener(p -> end(OpusEvent.PLAYING_FINISHED));
        mp.setOnErrorListener((p, what, extra) -> {
            end(OpusEvent.PLAYING_FAILED);
            return true;
        });
        try {
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (Exception e) {
            end(OpusEvent.PLAYING_FAILED);
        }
    }

    public void pause() {
        if (!prepared || paused) return;
        paused = true;
        player.pause();
        handler.removeCallbacks(progress);
        send(OpusEvent.PLAYING_PAUSED, null);
    }

    public void resume() {
        if (!paused) return;
        paused = false;
        player.start();
        send(OpusEvent.PLAYING_STARTED, null);
        sendProgress();
    }

    /** Pauses or resumes the track of path, or plays path; returns "PLAYING", "PAUSED" or "STOPPED". */
    public String toggle(String path) {
        if (player == null || !path.equals(this.path)) play(path);
        else if (paused) resume();
        else pause();
        return player == null ? "STOPPED" : paused ? "PAUSED" : "PLAYING";
    }

    public void stop() {
        if (player != null) end(OpusEvent.PLAYING_FINISHED);
    }

    public void release() {
        stop();
        events = null;
    }

    /** scale: 0 (start) to 1 (end) of the track. */
    void seek(float scale) {
        if (prepared) player.seekTo((int) (scale * player.getDuration()));
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public long getPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    private void end(int event) {
        handler.removeCallbacks(progress);
        player.release();
        player = null;
        prepared = paused = false;
        send(event, null);
    }

    private void sendProgress() {
        handler.removeCallbacks(progress);
        if (!prepared || paused) return;
        Bundle extras = new Bundle();
        extras.putLong("PLAY_PROGRESS_POSITION", getPosition());
        extras.putLong("PLAY_DURATION", getDuration());
        send(OpusEvent.PLAY_PROGRESS_UPDATE, extras);
        handler.postDelayed(progress, 500);
    }

    private void send(int event, Bundle extras) {
        if (events != null) events.send(event, extras);
    }
}

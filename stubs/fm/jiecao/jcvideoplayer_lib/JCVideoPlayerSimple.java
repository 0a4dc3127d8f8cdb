// Stand-in for JiaoZiVideoPlayer's JCVideoPlayerSimple: a FrameLayout that plays a file or url through Android's
// MediaPlayer on a SurfaceView, with a thumbnail, a play/pause button and a bottom bar (time, seek bar, duration).
// One player plays at a time; user actions go to the listener set with setJcUserAction.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class JCVideoPlayerSimple extends FrameLayout {
    // currentState values
    static final int NORMAL = 0, PREPARING = 1, PLAYING = 2, BUFFERING = 3, PAUSE = 5, AUTO_COMPLETE = 6, ERROR = 7;
    static final int MATCH = LayoutParams.MATCH_PARENT, WRAP = LayoutParams.WRAP_CONTENT;
    static final Handler handler = new Handler(Looper.getMainLooper());
    private static JCVideoPlayerSimple current; // the player holding the MediaPlayer
    private static JCUserAction userAction;

    public int currentState = NORMAL;
    public final ImageView startButton, thumbImageView;
    public final TextView currentTimeTextView, totalTimeTextView;
    final LinearLayout bottomContainer;
    final FrameLayout surfaceContainer;
    private final SeekBar progressBar;
    private final SurfaceView surface;
    private final Runnable progressTask = this::updateProgress;
    String url = "";
    private int screen;
    private Object[] objects = {};
    private MediaPlayer mediaPlayer;
    private SurfaceHolder holder;
    private int videoWidth, videoHeight;

    public JCVideoPlayerSimple(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        surfaceContainer = new FrameLayout(context);
        // The stub draws the video on a SurfaceView with its own MediaPlayer, whereas
        // JiaoZiVideoPlayer renders onto a TextureView shared through its media manager.
        surface = new SurfaceView(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                // keeps the video's aspect ratio inside the player
                int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
                if (videoWidth > 0 && videoHeight > 0) {
                    if (w * videoHeight > h * videoWidth) w = h * videoWidth / videoHeight;
                    else h = w * videoHeight / videoWidth;
                }
                setMeasuredDimension(w, h);
            }
        };
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder h) {
                holder = h;
                if (mediaPlayer != null) mediaPlayer.setDisplay(h);
            }

            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
            }

            public void surfaceDestroyed(SurfaceHolder h) {
                holder = null;
                if (mediaPlayer != null) mediaPlayer.setDisplay(null);
            }
        });
        surfaceContainer.addView(surface, new LayoutParams(MATCH, MATCH, Gravity.CENTER));
        addView(surfaceContainer, new LayoutParams(MATCH, MATCH));

        thumbImageView = new ImageView(context);
        thumbImageView.setId(R.id.thumb);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(MATCH, MATCH));

        bottomContainer = bar(context);
        bottomContainer.setId(R.id.layout_bottom);
        currentTimeTextView = label(context, "00:00");
        totalTimeTextView = label(context, "00:00");
        progressBar = new SeekBar(context);
        progressBar.setId(R.id.bottom_seek_progress);
        progressBar.setMax(100);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar s) {
            }

            public void onStopTrackingTouch(SeekBar s) {
                if (currentState < PLAYING || currentState > PAUSE) return;
                report(JCUserAction.ON_SEEK_POSITION);
                mediaPlayer.seekTo((int) ((long) s.getProgress() * mediaPlayer.getDuration() / 100));
            }
        });
        bottomContainer.addView(currentTimeTextView);
        bottomContainer.addView(progressBar, new LinearLayout.LayoutParams(0, WRAP, 1));
        bottomContainer.addView(totalTimeTextView);
        addView(bottomContainer, new LayoutParams(MATCH, WRAP, Gravity.BOTTOM));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> onClickStart());
        addView(startButton, new LayoutParams(WRAP, WRAP, Gravity.CENTER));
    }

    static LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        return bar;
    }

    static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setText(text);
        label.setPadding(12, 0, 12, 0);
        return label;
    }

    public static void setJcUserAction(JCUserAction action) {
        userAction = action;
    }

    /** objects (e.g. the title) are passed on to the user action listener. */
    public void setUp(String url, int screen, Object... objects) {
        if (current == this) releaseAllVideos();
        this.url = url;
        this.screen = screen;
        this.objects = objects;
        setState(NORMAL);
    }

    public static void releaseAllVideos() {
        JCVideoPlayerSimple player = current;
        if (player == null) return;
        current = null;
        player.mediaPlayer.release();
        player.mediaPlayer = null;
        player.videoWidth = player.videoHeight = 0;
        player.setState(NORMAL);
    }

    public void release() {
        if (current == this) releaseAllVideos();
    }

    void report(int type) {
        if (userAction != null && !url.isEmpty()) userAction.onEvent(type, url, screen, objects);
    }

    void onClickStart() {
        if (url.isEmpty()) return;
        switch (currentState) {
            case NORMAL:
                report(JCUserAction.ON_CLICK_START_ICON);
                prepare();
                break;
            case ERROR:
                report(JCUserAction.ON_CLICK_START_ERROR);
                prepare();
                break;
            case AUTO_COMPLETE:
                report(JCUserAction.ON_CLICK_START_AUTO_COMPLETE);
                prepare();
                break;
            case PLAYING:
            case BUFFERING:
                report(JCUserAction.ON_CLICK_PAUSE);
                mediaPlayer.pause();
                setState(PAUSE);
                break;
            case PAUSE:
                report(JCUserAction.ON_CLICK_RESUME);
                mediaPlayer.start();
                setState(PLAYING);
                break;
        }
    }

    void prepare() {
        releaseAllVideos();
        current = this;
        MediaPlayer mp = mediaPlayer = new MediaPlayer();
        mp.setOnPreparedListener(p -> {
            p.start();
            setState(PLAYING);
        });
        mp.setOnCompletionListener(p -> {
            setState(AUTO_COMPLETE);
            report(JCUserAction.ON_AUTO_COMPLETE);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            setState(ERROR);
            return true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && currentState == PLAYING) setState(BUFFERING);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && currentState == BUFFERING) setState(PLAYING);
            return false;
        });
        mp.setOnBufferingUpdateListener((p, percent) -> progressBar.setSecondaryProgress(percent));
        mp.setOnVideoSizeChangedListener((p, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            surface.requestLayout();
        });
        setState(PREPARING);
        try {
            mp.setDataSource(url);
            if (holder != null) mp.setDisplay(holder);
            mp.setScreenOnWhilePlaying(true);
            mp.prepareAsync();
        } catch (Exception e) {
            setState(ERROR);
        }
    }

    void setState(int state) {
        currentState = state;
        updateStartImage();
        thumbImageView.setVisibility(state < PLAYING || state > PAUSE ? VISIBLE : INVISIBLE);
        if (state == PLAYING) startProgressTimer();
        else handler.removeCallbacks(progressTask);
        if (state == NORMAL) showProgress(0, 0);
        else if (state == AUTO_COMPLETE) showProgress(mediaPlayer.getDuration(), mediaPlayer.getDuration());
    }

    public void updateStartImage() {
        startButton.setImageResource(currentState == PLAYING || currentState == BUFFERING ? android.R.drawable.ic_media_pause
                : currentState == ERROR ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_media_play);
    }

    public void startProgressTimer() {
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void updateProgress() {
        if (currentState != PLAYING && currentState != BUFFERING) return;
        showProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
        handler.postDelayed(progressTask, 300);
    }

    void showProgress(int position, int duration) {
        if (!progressBar.isPressed()) progressBar.setProgress(duration > 0 ? (int) (position * 100L / duration) : 0);
        if (duration == 0) progressBar.setSecondaryProgress(0);
        currentTimeTextView.setText(time(position));
        totalTimeTextView.setText(time(duration));
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}

// Stand-in for JiaoZiVideoPlayer's JCVideoPlayerStandard: the simple player plus a title bar with back button,
// loading spinner, thin bottom progress bar, controls that hide while playing, and fullscreen / tiny window modes
// (the player moves into the activity's content view).
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayerSimple {
    public final ImageView backButton, tinyBackImageView;
    public final ProgressBar bottomProgressBar, loadingProgressBar;
    public final TextView titleTextView;
    private final LinearLayout topContainer;
    private final Runnable dismissControls = () -> {
        if (currentState == PLAYING) onCLickUiToggleToClear();
    };
    private boolean controlsShown = true;
    private ViewGroup normalParent; // set while in fullscreen or tiny window
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public JCVideoPlayerStandard(Context context) {
        super(context);
        topContainer = bar(context);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(v -> {
            backToNormal();
            report(JCUserAction.ON_QUIT_FULLSCREEN);
        });
        titleTextView = label(context, "");
        topContainer.addView(backButton);
        topContainer.addView(titleTextView, new LinearLayout.LayoutParams(0, WRAP, 1));
        addView(topContainer, new LayoutParams(MATCH, WRAP, Gravity.TOP));

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(100);
        addView(bottomProgressBar, new LayoutParams(MATCH, WRAP, Gravity.BOTTOM));
        loadingProgressBar = new ProgressBar(context);
        addView(loadingProgressBar, new LayoutParams(WRAP, WRAP, Gravity.CENTER));
        tinyBackImageView = new ImageView(context);
        tinyBackImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        tinyBackImageView.setVisibility(GONE);
        tinyBackImageView.setOnClickListener(v -> {
            backToNormal();
            report(JCUserAction.ON_QUIT_TINYSCREEN);
        });
        addView(tinyBackImageView, new LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));

        surfaceContainer.setOnClickListener(v -> {
            report(JCUserActionStandard.ON_CLICK_BLANK);
            onClickUiToggle();
        });
        thumbImageView.setOnClickListener(v -> {
            if (currentState != NORMAL) {
                onClickUiToggle();
            } else if (!url.isEmpty()) {
                report(JCUserActionStandard.ON_CLICK_START_THUMB);
                prepare();
            }
        });
        setState(NORMAL);
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        titleTextView.setText(objects.length > 0 ? String.valueOf(objects[0]) : "");
        super.setUp(url, screen, objects);
    }

    @Override
    void setState(int state) {
        if (state == NORMAL) backToNormal();
        super.setState(state);
        showControls(true);
        if (state == PLAYING) startDismissControlViewTimer();
        else cancelDismissControlViewTimer();
    }

    @Override
    void showProgress(int position, int duration) {
        super.showProgress(position, duration);
        bottomProgressBar.setProgress(duration > 0 ? (int) (position * 100L / duration) : 0);
    }

    private void showControls(boolean shown) {
        controlsShown = shown;
        boolean busy = currentState == PREPARING || currentState == BUFFERING;
        topContainer.setVisibility(shown ? VISIBLE : INVISIBLE);
        bottomContainer.setVisibility(shown ? VISIBLE : INVISIBLE);
        startButton.setVisibility(shown && !busy ? VISIBLE : INVISIBLE);
        loadingProgressBar.setVisibility(busy ? VISIBLE : INVISIBLE);
        bottomProgressBar.setVisibility(!shown && currentState >= PLAYING && currentState <= PAUSE ? VISIBLE : INVISIBLE);
    }

    public void onClickUiToggle() {
        showControls(!controlsShown);
        if (controlsShown) startDismissControlViewTimer();
    }

    public void onCLickUiToggleToClear() {
        showControls(false);
    }

    public void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        handler.postDelayed(dismissControls, 2500);
    }

    public void cancelDismissControlViewTimer() {
        handler.removeCallbacks(dismissControls);
    }

    /**
     * The stub hides only the framework action bar from getActionBar(), which is null on an
     * AppCompatActivity, whereas JiaoZiVideoPlayer hides the support action bar of the
     * AppCompatActivity.
     */
    public static void hideSupportActionBar(Context context) {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        if (activity.getActionBar() != null) activity.getActionBar().hide();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The stub moves this same player into the content view and keeps the screen orientation,
     * whereas JiaoZiVideoPlayer builds a second player for fullscreen and turns the activity to
     * landscape.
     */
    public void startWindowFullscreen() {
        if (moveToContent(new LayoutParams(MATCH, MATCH))) {
            hideSupportActionBar(getContext());
            backButton.setVisibility(VISIBLE);
            tinyBackImageView.setVisibility(GONE);
        }
    }

    public void startWindowTiny() {
        int width = getResources().getDisplayMetrics().widthPixels / 2;
        if (moveToContent(new LayoutParams(width, width * 9 / 16, Gravity.BOTTOM | Gravity.END))) {
            showBars();
            backButton.setVisibility(GONE);
            tinyBackImageView.setVisibility(VISIBLE);
        }
    }

    private boolean moveToContent(LayoutParams params) {
        ViewGroup parent = (ViewGroup) getParent();
        if (!(getContext() instanceof Activity) || parent == null) return false;
        if (normalParent == null) {
            normalParent = parent;
            normalIndex = parent.indexOfChild(this);
            normalParams = getLayoutParams();
        }
        parent.removeView(this);
        ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(this, params);
        return true;
    }

    private void backToNormal() {
        if (normalParent == null) return;
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        normalParent = null;
        backButton.setVisibility(GONE);
        tinyBackImageView.setVisibility(GONE);
        showBars();
    }

    private void showBars() {
        Activity activity = (Activity) getContext();
        if (activity.getActionBar() != null) activity.getActionBar().show();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("You are not on Wi-Fi. Play this video over mobile data?")
                .setPositiveButton(android.R.string.ok, (d, which) -> onClickStart())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}

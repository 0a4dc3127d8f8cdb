/*
 * Wraps a JCVideoPlayerStandard view as a B4A custom view in the same way as the simple player.
 * _initialize builds the view, DesignerCreateView swaps it in for the designer's base panel, and
 * Load or Load2 call setUp with a resolved path, a screen type and a title, then register a
 * user-action callback. That callback raises <eventname>_standarduseraction with the action type,
 * url, screen and the library's extra arguments. Most other members either hand an inner child
 * view to B4A in a new wrapper or forward one call to the player, such as timers, fullscreen and
 * tiny windows. The hidden overrides at the end do nothing.
 */
package ir.mellalix.video.player;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard;
import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.R;

import java.io.IOException;

@BA.Author("Sample Developer")
@BA.ShortName("Mellalix_StandardVideoPlayer")
@BA.Version(2.0F)
@BA.ActivityObject
public class Mellalix_StandardVideoPlayer extends ViewWrapper<JCVideoPlayerStandard> implements Common.DesignerCustomView {

    /**
     * These are instance fields, so B4A can read them by name; getCurrentState returns a raw int
     * that can be compared with the CURRENT_STATE values.
     */
    public int SCREEN_LAYOUT_NORMAL = 0;
    public int SCREEN_LAYOUT_LIST = 1;
    public int CURRENT_STATE_NORMAL = 0;
    public int CURRENT_STATE_PREPARING = 1;
    public int CURRENT_STATE_PLAYING = 2;
    public int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public int CURRENT_STATE_PAUSE = 5;
    public int CURRENT_STATE_AUTO_COMPLETE = 6;
    public int CURRENT_STATE_ERROR = 7;
    @BA.Hide
    public BA ba;
    /**
     * Lower-case event prefix; an eventName of "Video" gives video_standarduseraction.
     */
    private String EventName;

    @Override
    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper l, Map props) {
        // Needs the view that _initialize has already created.
        anywheresoftware.b4a.objects.CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    @Override
    @BA.Hide
    public void _initialize(BA ba, Object class_instance, String eventName) {
        this.ba = ba;
        EventName = eventName.toLowerCase(BA.cul);
        // Must run before any other member, because each of them goes through getObject().
        setObject(new JCVideoPlayerStandard(ba.context));
    }

    @BA.RaisesSynchronousEvents
    private void Listener() {
        // Registered through a static method on the player class, not on this instance, and
        // rebuilt on every Load or Load2.
        JCVideoPlayerStandard.setJcUserAction(new JCUserActionStandard() {
            @Override
            public void onEvent(int type, String url, int screen, Object... objects) {
                // Unlike the simple player, this passes the varargs objects array on as a fourth
                // event parameter.
                ba.raiseEvent(getObject(), EventName + "_standarduseraction", type, url, screen, objects);
            }
        });
    }

    @BA.RaisesSynchronousEvents
    public void Load(String path, String FileName, int ScreenType, String Title) throws IOException {
        // JCUtils.getRealPath joins the path and file name; if it throws IOException, setUp and
        // Listener are skipped.
        getObject().setUp(JCUtils.getRealPath(path, FileName),
                ScreenType, Title);

        Listener();
    }

    @BA.RaisesSynchronousEvents
    public void Load2(String path, int ScreenType, String Title) throws IOException {
        getObject().setUp(JCUtils.getRealPath(path),
                ScreenType, Title);

        // Registration follows setUp, so a failed load adds no callback from this call.
        Listener();
    }

    public anywheresoftware.b4a.objects.ImageViewWrapper getThumbnail() {
        anywheresoftware.b4a.objects.ImageViewWrapper iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
        // Read from the player's thumbImageView field, so no id lookup or cast is needed.
        iv.setObject(getObject().thumbImageView);
        return iv;
    }

    public int getCurrentState() {
        return getObject().currentState;
    }

    // The start button toggles between playing and paused
    public void Play() {
        getObject().startButton.performClick();
    }

    @BA.RaisesSynchronousEvents
    public void Pause() {
        // Sends the same click as Play, so which way it goes depends on getCurrentState.
        getObject().startButton.performClick();
    }

    public anywheresoftware.b4a.objects.ConcreteViewWrapper getBottomLayout() {
        anywheresoftware.b4a.objects.ConcreteViewWrapper CV = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
        // Found by id, while the other child views here are read from fields of the player.
        CV.setObject(getObject().findViewById(R.id.layout_bottom));
        return CV;
    }

    public anywheresoftware.b4a.objects.ImageViewWrapper getStartButton() {
        anywheresoftware.b4a.objects.ImageViewWrapper SB = new anywheresoftware.b4a.objects.ImageViewWrapper();
        SB.setObject(getObject().startButton);
        return SB;
    }

    public anywheresoftware.b4a.objects.LabelWrapper getCurrentTimeLabel() {
        anywheresoftware.b4a.objects.LabelWrapper LW = new anywheresoftware.b4a.objects.LabelWrapper();
        LW.setObject(getObject().currentTimeTextView);
        return LW;
    }

    public anywheresoftware.b4a.objects.LabelWrapper getTotalTimeLabel() {
        anywheresoftware.b4a.objects.LabelWrapper LW = new anywheresoftware.b4a.objects.LabelWrapper();
        LW.setObject(getObject().totalTimeTextView);
        return LW;
    }


    /**
     * Forwards to the player unchanged, as do the methods down to UpdateStartImage; this class
     * adds no state or checks around them.
     */
    public void CancelDismissControlViewTimer() {
        getObject().cancelDismissControlViewTimer();
    }

    public void startProgressTimer() {
        getObject().startProgressTimer();
    }

    public void hideSupportActionBar() {
        // Static library call that uses the context from the ba stored by _initialize, so it needs
        // Initialize first; ba is null until then.
        JCVideoPlayerStandard.hideSupportActionBar(ba.context);
    }

    public void StartDismissControlViewTimer() {
        getObject().startDismissControlViewTimer();
    }

    public void onClickUiToggle() {
        getObject().onClickUiToggle();
    }

    public void onCLickUiToggleToClear() {
        getObject().onCLickUiToggleToClear();
    }

    public void UpdateStartImage() {
        getObject().updateStartImage();
    }

    public anywheresoftware.b4a.objects.ImageViewWrapper getBackButton() {
        ImageViewWrapper IV = new ImageViewWrapper();
        // The back buttons, progress bars and title come from player fields, and each getter
        // returns a new wrapper around the same view.
        IV.setObject(getObject().backButton);
        return IV;
    }

    public anywheresoftware.b4a.objects.ImageViewWrapper getTinyBackButton() {
        ImageViewWrapper IV = new ImageViewWrapper();
        IV.setObject(getObject().tinyBackImageView);
        return IV;
    }

    public anywheresoftware.b4a.objects.ProgressBarWrapper getBottomProgressBar() {
        ProgressBarWrapper PB = new ProgressBarWrapper();
        PB.setObject(getObject().bottomProgressBar);
        return PB;
    }

    public anywheresoftware.b4a.objects.ProgressBarWrapper getLoadingProgressBar() {
        ProgressBarWrapper PB = new ProgressBarWrapper();
        PB.setObject(getObject().loadingProgressBar);
        return PB;
    }

    public anywheresoftware.b4a.objects.LabelWrapper getTitle() {
        LabelWrapper LW = new LabelWrapper();
        LW.setObject(getObject().titleTextView);
        return LW;
    }

    private anywheresoftware.b4a.objects.ImageViewWrapper getIV(ImageView TOGET) {
        ImageViewWrapper IV = new ImageViewWrapper();
        IV.setObject(TOGET);
        return IV;
    }

    private anywheresoftware.b4a.objects.ProgressBarWrapper getPB(ProgressBar TOGET){
        ProgressBarWrapper PB = new ProgressBarWrapper();
        PB.setObject(TOGET);
        return PB;
    }

        public void StartFullscreen(){
            // Makes the same call as StartWindowFullscreen; both names reach
            // startWindowFullscreen.
            getObject().startWindowFullscreen();
        }

        public void ShowWifiDialog(){
            getObject().showWifiDialog();
        }

        public void StartWindowFullscreen(){
          getObject().startWindowFullscreen();
        }

        public void StartWindowTiny(){
            // Forwards to the player's startWindowTiny with no checks here.
            getObject().startWindowTiny();
        }

    @BA.RaisesSynchronousEvents
    public void ReleaseAllVideos() {
        // Static call that is not bound to this view; Release below acts on this player only.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    @BA.RaisesSynchronousEvents
    public void Release() {
        getObject().release();
    }

    /**
     * The hidden members with empty bodies from here on do nothing when called and are not visible
     * to B4A code.
     */
    @BA.Hide
    public void Invalidate2() {
    }

    @BA.Hide
    public void Invalidate3() {
    }

    @BA.Hide
    public void SetLayout() {
    }

    @Override
    @BA.Hide
    public void Invalidate() {
    }

    @BA.Hide
    public void SetLayoutAnimated() {
    }

    @BA.Hide
    public void SetColorAnimated() {
    }

    @BA.Hide
    public void SetVisibleAnimated() {
    }

    @Override
    @BA.Hide
    public boolean RequestFocus() {
        getObject().requestFocus();
        // Returns the view's own requestFocus result.
        return getObject().requestFocus();
    }

    @BA.Hide
    public void SetBackgroundImage() {
    }

    @BA.Hide
    @Override
    public void setBackground(Drawable drawable) {
    }

    @BA.Hide
    @Override
    public Drawable getBackground() {
        // Always null, because setBackground above discards the drawable.
        return null;
    }


}

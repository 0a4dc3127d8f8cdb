/*
 * Wraps a JCVideoPlayerSimple view as a B4A custom view. It can be created from code through
 * Initialize or from the designer through DesignerCreateView, which swaps the designer's base
 * panel for the view that _initialize built. Load or Load2 pass a resolved path, a screen type and
 * an empty title to the player's setUp, then register a callback that forwards each user action to
 * B4A as the event <eventname>_simpleuseraction. The getters hand the player's inner child views
 * to B4A in new wrappers, and the hidden empty overrides make inherited ViewWrapper members do
 * nothing.
 */
package ir.mellalix.video.player;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import fm.jiecao.jcvideoplayer_lib.JCUserAction;
import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.R;

import java.io.IOException;

@BA.ShortName("Mellalix_SimpleVideoPlayer")
@BA.ActivityObject
public class Mellalix_SimpleVideoPlayer extends ViewWrapper<JCVideoPlayerSimple> implements Common.DesignerCustomView {

    /**
     * These are public instance fields, not constants, so B4A code reads them as properties of the
     * object; nothing in this class reads them, and getCurrentState returns a raw int that can be
     * compared with the CURRENT_STATE values.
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
     * Holds the event prefix in lower case; Listener appends the suffix, so an eventName of
     * "Player" gives the event player_simpleuseraction.
     */
    private String EventName;

    @Override
    public void Initialize(BA ba, String eventName) {
        // Passes a null class instance, which _initialize does not use.
        _initialize(ba, null, eventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper l, Map props) {
        // Relies on getObject() already holding the view that _initialize created; the base panel
        // is replaced by that player view.
        anywheresoftware.b4a.objects.CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    @Override
    @BA.Hide
    public void _initialize(BA ba, Object class_instance, String eventName) {
        this.ba = ba;
        EventName = eventName.toLowerCase(BA.cul);
        // Every other member works through getObject(), so this must run before any of them.
        setObject(new JCVideoPlayerSimple(ba.context));
    }

    @BA.RaisesSynchronousEvents
    private void Listener() {
        // The callback is set through a static method of the player class, not on this instance,
        // and a new one is built on every Load or Load2.
        JCVideoPlayerSimple.setJcUserAction(new JCUserAction() {
            @Override
            public void onEvent(int type, String url, int screen, Object... objects) {

                // B4A receives type, url and screen; the varargs objects from the library are not
                // passed on.
                ba.raiseEvent(getObject(), EventName + "_simpleuseraction", type, url, screen);
            }
        });
    }

    @BA.RaisesSynchronousEvents
    public void Load(String path, String FileName, int ScreenType) throws IOException {
        // JCUtils.getRealPath joins the path and file name; if it throws IOException, setUp and
        // Listener are both skipped.
        getObject().setUp(JCUtils.getRealPath(path, FileName),
                ScreenType, "");

        // Registration comes after setUp, so a failed load leaves no new callback from this call.
        Listener();
    }

    @BA.RaisesSynchronousEvents
    public void Load2(String path, int ScreenType) throws IOException {
        // Uses the one-argument getRealPath with the whole path.
        getObject().setUp(JCUtils.getRealPath(path),
                ScreenType, "");

        Listener();
    }

    /**
     * Each call returns a new wrapper around the same thumbnail view, found by id in the player's
     * layout; the cast throws ClassCastException if that id holds a view that is not an ImageView.
     */
    public anywheresoftware.b4a.objects.ImageViewWrapper getThumbnail() {
        anywheresoftware.b4a.objects.ImageViewWrapper iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
        iv.setObject((ImageView) getObject().findViewById(fm.jiecao.jcvideoplayer_lib.R.id.thumb));
        return iv;
    }

    public int getCurrentState() {
        // Returns the player's state unmapped; compare it with the CURRENT_STATE fields above.
        return getObject().currentState;
    }

    public anywheresoftware.b4a.objects.SeekBarWrapper getSeekBar() {
        anywheresoftware.b4a.objects.SeekBarWrapper SB = new anywheresoftware.b4a.objects.SeekBarWrapper();
        // The seek bar is found by id, while the start button and time labels are read from fields
        // of the player.
        SB.setObject((android.widget.SeekBar) getObject().findViewById(R.id.bottom_seek_progress));
        return SB;
    }

    // The start button toggles between playing and paused
    public void Play() {
        getObject().startButton.performClick();
    }

    public void Pause() {
        // Sends the same click as Play, so whether it pauses depends on the current state; check
        // getCurrentState first when the direction matters.
        getObject().startButton.performClick();
    }

    public anywheresoftware.b4a.objects.ConcreteViewWrapper getBottomLayout() {
        anywheresoftware.b4a.objects.ConcreteViewWrapper CV = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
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

    public void ReleaseAllVideos() {
        // Static call on JCVideoPlayerStandard that takes no reference to this view.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    public void Release() {
        // Releases only this player, unlike ReleaseAllVideos.
        getObject().release();
    }

    /**
     * The hidden members with empty bodies from here on do nothing when called, and B4A code does
     * not see them.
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
        // Returns the result of the view's own requestFocus.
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
        // Always null, since setBackground above never stores the drawable.
        return null;
    }


}

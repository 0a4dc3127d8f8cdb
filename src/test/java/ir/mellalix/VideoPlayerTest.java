/*
 * Drives two video player wrappers through load, play, pause and completion against Robolectric's
 * fake MediaPlayer, and collects their user-action events in a static list. The BA's main class is
 * this test class and loadHtSubs registers its static methods. The players' events therefore
 * arrive at the _stvp_ and _simple_ subs, named after the lower-cased prefixes passed to
 * Initialize. The media info registered for the path gives a 5000 ms clip, which sets when
 * auto-complete can happen.
 */
package ir.mellalix;

import android.app.Activity;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import ir.mellalix.video.player.Mellalix_SimpleVideoPlayer;
import ir.mellalix.video.player.Mellalix_StandardVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * The list is static because the players call the subs without an instance. It is cleared
     * between the two players so that each player's first entry can be checked at index 0.
     */
    static final List<String> actions = new ArrayList<>();

    /**
     * Only the type and URL are recorded; the screen and object arguments are ignored.
     */
    public static void _stvp_standarduseraction(int type, String url, int screen, Object[] objects) {
        actions.add("standard " + type + " " + url);
    }

    public static void _simple_simpleuseraction(int type, String url, int screen) {
        actions.add("simple " + type + " " + url);
    }

    @Test
    public void playersLoadAFilePlayItAndRaiseTheirUserActions() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        a.setContentView(root);
        BA ba = new BA(a, null, null, "selbevex.jarogram", VideoPlayerTest.class.getName());
        ba.loadHtSubs(VideoPlayerTest.class);
        // The standard player's Load takes the folder and name separately, but the recorded URL is
        // expected to be this joined path, so the two must agree.
        String path = "/sdcard/telegram/telegram video/a.mp4";
        // With MediaInfo(5000, 10), the fake player reports a 5000 ms duration and takes 10 ms to
        // prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 10));

        Mellalix_StandardVideoPlayer stvp = new Mellalix_StandardVideoPlayer();
        stvp.Initialize(ba, "stvp");
        root.addView(stvp.getObject(), 600, 340);
        stvp.Load("/sdcard/telegram/telegram video/", "a.mp4", stvp.SCREEN_LAYOUT_NORMAL, "a.mp4");
        assertEquals("a.mp4", stvp.getTitle().getText());
        stvp.Play();
        // Preparation is asynchronous on the main looper, so time is advanced past the 10 ms delay
        // before the state can read PLAYING.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(stvp.CURRENT_STATE_PLAYING, stvp.getCurrentState());
        stvp.Pause();
        assertEquals(stvp.CURRENT_STATE_PAUSE, stvp.getCurrentState());
        assertEquals("standard 0 " + path, actions.get(0));
        // Only the first action is checked exactly; the play action must be followed by at least
        // one more.
        assertTrue(actions.size() >= 2);

        actions.clear();
        Mellalix_SimpleVideoPlayer simple = new Mellalix_SimpleVideoPlayer();
        simple.Initialize(ba, "Simple");
        root.addView(simple.getObject(), 600, 340);
        simple.Load2(path, simple.SCREEN_LAYOUT_LIST);
        // The simple player is started by clicking its start button rather than through a Play
        // call, which exercises the click path.
        simple.getObject().startButton.performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(simple.CURRENT_STATE_PLAYING, simple.getObject().currentState);
        assertEquals("simple 0 " + path, actions.get(0));
        // Ten seconds is well past the 5000 ms duration, so the fake player completes and the
        // state moves to auto-complete.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(simple.CURRENT_STATE_AUTO_COMPLETE, simple.getObject().currentState);
    }
}

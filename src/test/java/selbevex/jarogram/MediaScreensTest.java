/*
 * Tests the image, animation and video list screens opened from the home screen. Each test writes
 * files into the telegram subfolders with chosen modification times, which fix the list order. It
 * then clicks the home label, builds the started activity, and checks order, thumbnails, the
 * viewer, selection, share, save and delete. Every file's colour comes from its first letter, so a
 * pixel read off a thumbnail or the viewer tells which file it shows. Videos get a frame, size and
 * duration registered with the Robolectric media shadows. open stores the activity's controller in
 * screen, so a screen can be torn down before another is opened.
 */
package selbevex.jarogram;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static selbevex.jarogram.TestDevice.idle;
import static selbevex.jarogram.TestDevice.idleUntil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaScreensTest {
    /**
     * External storage root and the three folders the screens read.
     */
    private final File root = Environment.getExternalStorageDirectory(), images = new File(root, "telegram/telegram images"),
            docs = new File(root, "telegram/telegram Documents"), videos = new File(root, "telegram/telegram video");

    /**
     * Controller of the last activity built by open. closes and the tests drive its pause, stop
     * and destroy.
     */
    private ActivityController<?> screen;

    @Before
    public void folders() {
        // Creates the four folders the app reads, so each test starts with the tree present and
        // empty.
        for (String d : new String[] {"images", "Documents", "video", "Audio"})
            new File(root, "telegram/telegram " + d).mkdirs();
    }

    /**
     * Opaque colour taken from the first character only, multiplied by 40503. For lowercase
     * letters the product stays below 2^24, so it sets only RGB bits, and the OR forces alpha to
     * 0xff. "b" and "b.png" therefore give the same colour, and tests use either.
     */
    private static int color(String name) {
        return 0xff000000 | name.charAt(0) * 40503;
    }

    /** A picture in its name's colour, written at time t. */
    private File image(String name, int w, int h, long t) throws Exception {
        // A quality-100 PNG is lossless, so the pixel read back equals color(name).
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color(name));
        File f = new File(images, name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // Set after writing, so the file keeps time t. A larger t sorts earlier in the lists.
        f.setLastModified(t);
        return f;
    }

    /** A 360 x 640 video with a frame in its name's colour; a.mp4 lasts 1 minute, b.mp4 2, ... */
    private static File video(File dir, String name, long t) throws Exception {
        File f = new File(dir, name);
        // The file holds one byte. Everything the app reads about it comes from shadows keyed by
        // its path: a frame at time 1, a 360x640 size, and a duration of (letter - 96) minutes.
        // For example, 'b' gives 98 - 96 = 2, so 120000 ms, shown as 02:00.
        Files.write(f.toPath(), new byte[] {1});
        f.setLastModified(t);
        Bitmap frame = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color(name));
        ShadowMediaMetadataRetriever.addFrame(f.getPath(), 1, frame);
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), METADATA_KEY_VIDEO_WIDTH, "360");
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), METADATA_KEY_VIDEO_HEIGHT, "640");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo((name.charAt(0) - 96) * 60000, 0));
        return f;
    }

    /** Starts the app, taps the home screen's label, builds the activity started. */
    private <T extends Activity> T open(Class<T> cls, int label) throws Exception {
        main m = TestDevice.startApp(true);
        // Waits until the home image label has text, so the scan is done before the tap.
        idleUntil(() -> m._label_pic.getText().length() > 0);
        m.findViewById(label).performClick();
        idle();
        // peekNextStartedActivity checks the class without popping the intent, leaving it for
        // TestDevice.startedActivity to build.
        assertEquals(cls.getName(), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        ActivityController<T> c = TestDevice.startedActivity();
        screen = c;
        return c.get();
    }

    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        idle();
    }

    private static void tap(GridView g, int p, boolean longPress) throws Exception {
        // A long press calls the grid's listener directly, with both position and id set to p. A
        // short tap goes through performItemClick. Either way, p must be a laid-out child, or
        // getChildAt returns null.
        if (longPress)
            g.getOnItemLongClickListener().onItemLongClick(g, g.getChildAt(p), p, p);
        else
            g.performItemClick(g.getChildAt(p), p, p);
        idle();
    }

    private static void back(Activity a) throws Exception {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static void swipe(View v, float from, float to) {
        // A down and an up at y = 100 with no moves between them. from < to is a rightward swipe
        // and from > to a leftward one.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 100, 0));
    }

    private static String dialogText() {
        return TestDevice.screen(TestDevice.dialog());
    }

    private static void dialogButton(String text) throws Exception {
        TestDevice.tap(TestDevice.dialog(), text);
        idle();
    }

    private static View cell(GridView g, int p, int i) {
        // Child i of grid item p's first child: 0 is the thumbnail ImageView and 1 the selection
        // mark a long press makes visible.
        return ((ViewGroup) ((ViewGroup) g.getChildAt(p)).getChildAt(0)).getChildAt(i);
    }

    private static int shown(View v) {
        // Top-left pixel of the view's bitmap, compared with color(name) to tell which file is
        // shown.
        return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** The last chooser's intent, checked to send these files. */
    private static Intent shared(String type, File... files) {
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, send.getType());
        List<Uri> uris = Arrays.stream(files).map(Uri::fromFile).toList();
        assertEquals(files.length == 1 ? uris.get(0) : uris, send.getExtras().get(Intent.EXTRA_STREAM));
        return send;
    }

    private void savedToGallery(File... files) throws Exception {
        for (File f : files) {
            File copy = new File(root, "jaroghram/" + f.getName());
            // Each file must be copied byte for byte, under the same name, into jaroghram/, and
            // the copy's path must have been passed to the media scanner.
            assertArrayEquals(Files.readAllBytes(f.toPath()), Files.readAllBytes(copy.toPath()));
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getPath()));
        }
    }

    /** Finishing, then paused and destroyed as Android does. */
    private void closes(Activity a) throws Exception {
        // Checks that finish was called, then runs the rest of the lifecycle through the stored
        // controller.
        assertTrue(a.isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void imagesListNewestFirstWithThumbnailsAndNothingToShowIsToldAndClosed() throws Exception {
        // Times 1000, 3000 and 2000 give the order b, c, a, newest first.
        image("a.png", 8, 8, 1000);
        image("b.png", 8, 8, 3000);
        image("c.png", 8, 8, 2000);
        imag a = open(imag.class, R.id.label_pic);
        GridView g = a._mellalix_layoutview1.getObject();
        assertEquals(List.of("b.png", "c.png", "a.png"), a._list_imag.getObject());
        // Waits for the last thumbnail to load before reading pixels.
        idleUntil(() -> ((ImageView) cell(g, 2, 0)).getDrawable() != null);
        for (int p = 0; p < 3; p++)
            assertEquals(color(a._list_imag.Get(p).toString()), shown(cell(g, p, 0)));

        new File(images, "b.png").delete();
        new File(images, "c.png").delete();
        imag one = open(imag.class, R.id.label_pic);
        assertEquals(List.of("a.png"), one._list_imag.getObject());
        screen.pause().stop().destroy();

        // With the folder empty, the screen must say so, and close once the dialog is confirmed.
        for (File f : images.listFiles())
            f.delete();
        imag empty = open(imag.class, R.id.label_pic);
        assertTrue(dialogText().contains("تصویری برای نمایش وجود ندارد"));
        dialogButton("تایید");
        closes(empty);
        // The animation screen counts only mp4s in the documents folder, so a lone book.pdf still
        // means nothing to show.
        Files.write(new File(docs, "book.pdf").toPath(), new byte[] {1});
        gif noMp4 = open(gif.class, R.id.label_gif);
        assertTrue(dialogText().contains("فیلم کوتاهی برای نمایش وجود ندارد"));
        dialogButton("تایید");
        closes(noMp4);
    }

    @Test
    public void tapShowsFullWidthSwipesMoveTheButtonsActOnTheImageShownAndBackCloses() throws Exception {
        image("a.png", 40, 20, 1000);
        File b = image("b.png", 30, 30, 2000);
        // .nomedia at time 500 is the oldest entry, so it sits at position 2 after b and a. It is
        // listed but cannot be shown.
        File nomedia = new File(images, ".nomedia");
        nomedia.createNewFile();
        nomedia.setLastModified(500);
        imag a = open(imag.class, R.id.label_pic);
        GridView g = a._mellalix_layoutview1.getObject();
        View viewer = (View) a._panel_video.getObject(), show = a._imageview_show.getObject();
        tap(g, 0, false);
        int w = a._activity.getWidth();
        assertTrue(a._panel_video.getVisible());
        assertEquals(color("b"), shown(show));
        // The viewer is as wide as the activity, and its height scales by aspect: 30x30 b gives w
        // x w, and 40x20 a gives w / 2.
        assertEquals(List.of(w, w), List.of(a._imageview_show.getWidth(), a._imageview_show.getHeight()));
        // A rightward swipe moves from b to the older a. After two leftward swipes and a 3-pixel
        // drag, the viewer shows b again.
        swipe(viewer, 10, 100);
        assertEquals(color("a"), shown(show));
        assertEquals(w / 2, a._imageview_show.getHeight());
        swipe(viewer, 100, 10);
        swipe(viewer, 100, 10);
        swipe(viewer, 100, 97);
        assertEquals(color("b"), shown(show));
        // Share and save act on the image shown, b.
        click(a, R.id.imageview_sheir);
        assertEquals(Intent.ACTION_SEND, shared("image/*", b).getAction());
        click(a, R.id.imageview_save);
        savedToGallery(b);
        // Back closes only the viewer, not the activity.
        back(a);
        assertFalse(a._panel_video.getVisible() || a.isFinishing());
        tap(g, 2, false);
        assertTrue(dialogText().contains("این تصویر قابل نمایش نیست!!"));
        assertFalse(a._panel_video.getVisible());
        // Deleting from the viewer removes b and closes the viewer, leaving a then .nomedia in the
        // list.
        tap(g, 0, false);
        click(a, R.id.imageview_delet);
        assertFalse(b.exists() || a._panel_video.getVisible());
        assertEquals(List.of("a.png", ".nomedia"), a._list_imag.getObject());
    }

    @Test
    public void longPressSelectsTapsToggleAndTheBarActsOnExactlyTheSelected() throws Exception {
        // Times give the order d, c, b, a at positions 0 to 3.
        File a1 = image("a.png", 8, 8, 1000), b = image("b.png", 8, 8, 2000), c = image("c.png", 8, 8, 3000), d = image("d.png", 8, 8, 4000);
        imag a = open(imag.class, R.id.label_pic);
        GridView g = a._mellalix_layoutview1.getObject();
        // A long press on 0 selects d and shows the count. After 300 ms the action bar has slid to
        // top 0.
        tap(g, 0, true);
        assertEquals("1 مورد", a._label_number.getText());
        assertEquals(View.VISIBLE, cell(g, 0, 1).getVisibility());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0, a._panel_longclick.getTop());
        // Taps 2, 3, 3 add b, then add and remove a, leaving d and b. They are shared in the order
        // selected.
        for (int p : new int[] {2, 3, 3})
            tap(g, p, false);
        assertEquals("2 مورد", a._label_number.getText());
        click(a, R.id.imageview_sheirkol);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared("image/*", d, b).getAction());

        // A long press on 1 starts a new selection with c, and tap 3 adds a. Save copies c, then
        // a.
        tap(g, 1, true);
        tap(g, 3, false);
        click(a, R.id.imageview_savekol);
        savedToGallery(c, a1);
        // d and b are selected and deleted, leaving a and c, and the grid shrinks to 2.
        tap(g, 0, true);
        tap(g, 2, false);
        click(a, R.id.imageview_delete);
        assertArrayEquals(new String[] {"a.png", "c.png"}, Arrays.stream(images.list()).sorted().toArray());
        assertEquals(2, g.getCount());

        // Back after a long press drops the selection, so the next tap opens the viewer instead of
        // toggling.
        tap(g, 0, true);
        back(a);
        tap(g, 1, false);
        assertTrue(a._panel_video.getVisible() && !a.isFinishing());
    }

    @Test
    public void deleteAllAsksEmptiesTheFolderInTheBackgroundAndCloses() throws Exception {
        image("a.png", 8, 8, 1000);
        image("b.png", 8, 8, 2000);
        imag a = open(imag.class, R.id.label_pic);
        // Cancel leaves both files. Confirm deletes them in the background, and the wait ends on
        // the completion dialog.
        click(a, R.id.imageview_set);
        assertTrue(dialogText().contains("همه تصاویر را پاک کنید"));
        dialogButton("انصراف");
        assertEquals(2, images.list().length);
        click(a, R.id.imageview_set);
        dialogButton("تایید");
        idleUntil(() -> dialogText().contains("تمام تصاویر حذف شد"));
        assertEquals(0, images.list().length);
        dialogButton("تایید");
        closes(a);
    }

    @Test
    public void animationsAreTheMp4sOfDocumentsATapLoopsOneAndDeleteAllKeepsTheRest() throws Exception {
        // book.pdf sits between the two mp4s in time but is not listed. n at 3000 comes before o
        // at 1000.
        video(docs, "o.mp4", 1000);
        Files.write(new File(docs, "book.pdf").toPath(), new byte[] {1});
        File n = video(docs, "n.mp4", 3000);
        gif a = open(gif.class, R.id.label_gif);
        assertEquals(List.of("n.mp4", "o.mp4"), a._list_imag.getObject());
        GridView g = a._mellalix_layoutview1.getObject();
        tap(g, 0, false);
        assertTrue(a._panel_video.getVisible());
        ShadowVideoView vd = shadowOf((VideoView) a._vd.getObject());
        assertEquals(n.getPath(), vd.getVideoPath());
        assertEquals(ShadowVideoView.START, vd.getCurrentVideoState());
        // Stopping and then firing the completion listener puts the video back to START, so a clip
        // loops. Back stops it.
        a._vd.getObject().stopPlayback();
        vd.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, vd.getCurrentVideoState());
        back(a);
        assertEquals(ShadowVideoView.STOP, vd.getCurrentVideoState());
        assertFalse(a._panel_video.getVisible() || a.isFinishing());
        // Delete all removes only the mp4s and leaves book.pdf in the folder.
        click(a, R.id.imageview_set);
        dialogButton("تایید");
        idleUntil(() -> dialogText().contains("تمام فیلم های کوتاه حذف شد"));
        assertArrayEquals(new String[] {"book.pdf"}, docs.list());
        dialogButton("تایید");
        closes(a);
    }

    @Test
    public void deselectingInAnyOrderLeavesTheOthersSelected() throws Exception {
        File a1 = video(docs, "a.mp4", 1000), b = video(docs, "b.mp4", 2000);
        video(docs, "c.mp4", 3000);
        video(docs, "d.mp4", 4000);
        gif a = open(gif.class, R.id.label_gif);
        GridView g = a._mellalix_layoutview1.getObject();
        // Order is d, c, b, a. The long press selects d. Taps 1, 2, 0, 3, 1 turn c on, b on, d
        // off, a on and c off, leaving b then a.
        tap(g, 0, true);
        for (int p : new int[] {1, 2, 0, 3, 1})
            tap(g, p, false);
        assertEquals("2 مورد", a._label_number.getText());
        click(a, R.id.imageview_sheirkol);
        shared("video/mp4", b, a1);
    }

    @Test
    public void tappedVideoPlaysIsSharedDeletedAndBackReleasesIt() throws Exception {
        video(videos, "a.mp4", 1000);
        File b = video(videos, "b.mp4", 2000);
        video a = open(video.class, R.id.label_video);
        GridView g = a._mellalix_layoutview1.getObject();
        // b lasts 2 minutes and is first, so the tap plays it with a total of 02:00.
        tap(g, 0, false);
        assertEquals(a._stvp.CURRENT_STATE_PLAYING, a._stvp.getCurrentState());
        assertEquals("02:00", a._stvp.getTotalTimeLabel().getText());
        click(a, R.id.imageview_sheir);
        shared("video/mp4", b);
        // Delete removes b, closes the viewer and resets the player to normal. Position 0 then
        // holds a, which lasts 01:00.
        click(a, R.id.imageview_delet);
        assertFalse(b.exists() || a._panel_video.getVisible());
        assertEquals(a._stvp.CURRENT_STATE_NORMAL, a._stvp.getCurrentState());
        tap(g, 0, false);
        assertEquals("01:00", a._stvp.getTotalTimeLabel().getText());
        // Back resets the player and hides the viewer but keeps the activity.
        back(a);
        assertEquals(a._stvp.CURRENT_STATE_NORMAL, a._stvp.getCurrentState());
        assertFalse(a._panel_video.getVisible() || a.isFinishing());
        // After teardown, reopening the screen lists only a.
        screen.pause().stop().destroy();
        video one = open(video.class, R.id.label_video);
        assertEquals(1, one._mellalix_layoutview1.getObject().getCount());
    }
}

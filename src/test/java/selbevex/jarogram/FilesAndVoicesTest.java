/*
 * Drives the app's file and voice-message screens through TestDevice the way a user would. Each
 * test starts the app, taps a home label that shows a file count, and works on the GridView
 * listing files from folders under external storage. Rows are found by the text they show and
 * clicked through the grid's own item and long-click listeners. Every action is followed by idling
 * so posted work and dialogs settle before the asserts. The tests cover opening by MIME type,
 * multi-select share and delete, single delete, delete-all with its two dialogs, voice playback
 * controls, and empty folders closing the screen.
 */
package selbevex.jarogram;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilesAndVoicesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every folder the screens read is created under this one directory.
     */
    private final File telegram = new File(Environment.getExternalStorageDirectory(), "telegram");

    /**
     * Each file gets 2048 zero bytes so it is not empty, and its parent folders are created first
     * or the stream would fail.
     */
    private File file(String folder, String name) throws Exception {
        File f = new File(telegram, folder + "/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(new byte[2048]);
        }
        return f;
    }

    /** Starts the app, taps the home screen's label and builds the activity the tap started, as Android would. */
    private Activity open(String label, String title) throws Exception {
        // All four folders are created before the app starts, so they already exist when the home
        // screen is built.
        for (String d : new String[]{"telegram images", "telegram video", "telegram Audio", "telegram Documents"})
            new File(telegram, d).mkdirs();
        View home = root(TestDevice.startApp(true));
        // Waiting for the label text keeps the tap from running before the home screen shows it.
        TestDevice.idleUntil(() -> TestDevice.screen(home).contains(label));
        TestDevice.tap(home, label);
        TestDevice.idle();
        Activity a = TestDevice.startedActivity().get();
        TestDevice.idleUntil(() -> TestDevice.screen(root(a)).contains(title));
        return a;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The grid's row showing this name. */
    private static View row(GridView g, String name) {
        // Only the rows currently laid out as children are searched, so a name scrolled out of
        // view would not be found.
        for (int i = 0; i < g.getChildCount(); i++)
            if (TestDevice.screen(g.getChildAt(i)).contains(name))
                return g.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    private static void click(GridView g, String name) throws Exception {
        View r = row(g, name);
        // The position is taken from the row view so the listener receives the same index the
        // adapter uses for that row.
        g.performItemClick(r, g.getPositionForView(r), 0);
        TestDevice.idle();
    }

    private static void longClick(GridView g, String name) throws Exception {
        View r = row(g, name);
        g.getOnItemLongClickListener().onItemLongClick(g, r, g.getPositionForView(r), 0);
        TestDevice.idle();
    }

    /** The icon at this index of the row's panel (vosi: 2 delete, 3 share). */
    private static View icon(GridView g, String name, int index) {
        return ((ViewGroup) ((ViewGroup) row(g, name)).getChildAt(0)).getChildAt(index);
    }

    private static String dialogText() {
        return TestDevice.screen(TestDevice.dialog());
    }

    private static void confirm() throws Exception {
        // Taps the dialog button that carries this label, then idles so the click's work runs.
        TestDevice.tap(TestDevice.dialog(), "تایید");
        TestDevice.idle();
    }

    @Test
    public void filesListOpenShareDeleteSelectedAndDeleteAll() throws Exception {
        // Four files go into the documents folder, but only the PDF and TXT are expected in the
        // list; the mp3 and mp4 are left out, which is why the home label reads 2.
        File pdf = file("telegram Documents", "book.pdf"), txt = file("telegram Documents", "Note.TXT");
        File mp3 = file("telegram Documents", "song.mp3"), mp4 = file("telegram Documents", "anim.mp4");
        filee f = (filee) open("فایل(2)", "مدیریت فایل ها");
        GridView g = f._mellalix_layoutview1.getObject();
        assertEquals(2, g.getAdapter().getCount());
        assertFalse(TestDevice.screen(g).contains("song.mp3"));

        // A row click starts a view intent with the file URI and a type chosen from the extension.
        // The upper-case .TXT still gives text/plain, so the extension match ignores case.
        click(g, "book.pdf");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(pdf), view.getData());
        assertEquals("application/pdf", view.getType());
        click(g, "Note.TXT");
        assertEquals("text/plain", shadowOf(app).getNextStartedActivity().getType());

        // A long click starts selection with Note.TXT, and the following plain click adds book.pdf
        // instead of opening it; the selection label then shows the count.
        longClick(g, "Note.TXT");
        click(g, "book.pdf");
        assertEquals("2 مورد", f._label_number.getText());
        f._panel_longclick.getObject().findViewById(R.id.imageview_sheirkol).performClick();
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // Shared URIs follow the selection order: Note.TXT first, then book.pdf.
        assertEquals(List.of(Uri.fromFile(txt), Uri.fromFile(pdf)), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        // book.pdf is long-clicked again before the delete, and only it is removed; the other
        // document stays listed.
        longClick(g, "book.pdf");
        f._panel_longclick.getObject().findViewById(R.id.imageview_delete).performClick();
        TestDevice.idle();
        assertFalse(pdf.exists());
        assertEquals(1, g.getAdapter().getCount());

        // Delete-all first asks for confirmation and then shows a second dialog with the result;
        // the wait makes sure that dialog is up before the files are checked.
        f.findViewById(R.id.imageview_set).performClick();
        confirm();
        TestDevice.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && dialogText().contains("تمام فایل ها حذف شد"));
        assertFalse(txt.exists());
        // Delete-all removes only the files the screen lists, so the mp3 and mp4 in the same
        // folder survive.
        assertTrue(mp3.exists() && mp4.exists());
        confirm();
        assertTrue(f.isFinishing());
    }

    @Test
    public void voicesListPlayPauseStopShareDeleteAndDeleteAll() throws Exception {
        File v1 = file("telegram Audio", "v1.ogg"), v2 = file("telegram Audio", "v2.ogg");
        // Only v1 gets media info, here 3000 ms with no preparation delay, so the fake player can
        // prepare v1 but not v2.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(v1.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        vosi v = (vosi) open("مکالمات(2)", "مدیریت مکالمات");
        GridView g = v._mellalix_layoutview1.getObject();
        assertEquals(2, g.getAdapter().getCount());

        click(g, "v1.ogg");
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        // After playback starts, the play panel must sit directly under the toolbar, and the time
        // label must start with 0:03 and read 0:03 / 0:03 once the end is reached.
        assertEquals(v._panel_toolbar.getHeight(), v._panel_play.getTop());
        assertEquals("v1.ogg", v._label_namnusic.getText());
        assertTrue(v._label_time.getText().startsWith("0:03 / "));
        v._imageview_play.getObject().performClick();
        // The position is sampled right after pausing and must not move while a second passes.
        long paused = vosi._player.getPosition();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(paused, vosi._player.getPosition());
        v._imageview_play.getObject().performClick();
        // Three seconds after resuming is past the 3000 ms end, so the player stops working.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertFalse(vosi._player.isWorking());
        assertEquals("0:03 / 0:03", v._label_time.getText());

        click(g, "v1.ogg");
        // Opening v1 again and then cancelling stops playback.
        v.findViewById(R.id.imageview_cancell).performClick();
        assertFalse(vosi._player.isWorking());
        click(g, "v2.ogg");
        // v2 has no media info, so playing it fails and an alert is shown instead.
        assertEquals("این پیام صوتی قابل پخش نیست!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        icon(g, "v1.ogg", 3).performClick();
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // A single voice is shared inside the chooser as one EXTRA_STREAM URI, not as a list.
        assertEquals(Uri.fromFile(v1), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The row's delete icon removes the file without any confirmation dialog and drops it from
        // the grid.
        icon(g, "v2.ogg", 2).performClick();
        TestDevice.idle();
        assertFalse(v2.exists());
        assertEquals(1, g.getAdapter().getCount());

        v.findViewById(R.id.imageview_set).performClick();
        confirm();
        TestDevice.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && dialogText().contains("تمام مکالمات حذف شد"));
        assertFalse(v1.exists());
        confirm();
        assertTrue(v.isFinishing());
    }

    @Test
    public void emptyFoldersSayThereIsNothingToShowAndCloseTheScreen() throws Exception {
        // An mp3 in the documents folder is left out of the list, so the file screen still counts
        // zero.
        file("telegram Documents", "song.mp3");
        filee f = (filee) open("فایل(0)", "مدیریت فایل ها");
        assertTrue(dialogText().contains("فایلی برای نمایش وجود ندارد"));
        confirm();
        assertTrue(f.isFinishing());
        // The voice folder is empty, so its screen also shows the empty dialog and closes on
        // confirm.
        vosi v = (vosi) open("مکالمات(0)", "مدیریت مکالمات");
        assertTrue(dialogText().contains("مکالمه ای برای نمایش وجود ندارد"));
        confirm();
        assertTrue(v.isFinishing());
    }
}

/*
 * Drives the music screen end to end on Robolectric. file() fakes audio files in the documents
 * folder, each with a size, an optional title tag and a playback length. open() starts the home
 * screen and taps its music count, and the tests then read the grid rows through row() and
 * picture(). ShadowArt replaces the metadata retriever's picture lookup so a test can give a path
 * an embedded picture. Player time moves only when a test calls clock(), so progress labels and
 * panel slides change step by step. Files must exist before open(), because the screen reads the
 * folder as it starts.
 */
package selbevex.jarogram;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import anywheresoftware.b4a.keywords.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MusicTest.ShadowArt.class)
public class MusicTest {
    /** Robolectric's retriever has no embedded pictures: this one gives the art a test puts for a path. */
    @Implements(MediaMetadataRetriever.class)
    public static class ShadowArt extends ShadowMediaMetadataRetriever {
        /**
         * Keyed by the file path as file() returns it; a path with no entry yields null, so the
         * row gets no embedded picture.
         */
        static final HashMap<String, byte[]> art = new HashMap<>();
        private String path;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            // The path is kept so getEmbeddedPicture() can look up art for the file the retriever
            // was last pointed at; super still records it for the title metadata.
            this.path = path;
            super.setDataSource(path);
        }

        @Implementation
        protected byte[] getEmbeddedPicture() {
            return art.get(path);
        }
    }

    /**
     * open(true) deletes this folder, and File.delete only succeeds on an empty directory.
     */
    private final File docs = new File(Environment.getExternalStorageDirectory(), "telegram/telegram Documents");

    private String file(String name, String title) throws Exception {
        docs.mkdirs();
        File f = new File(docs, name);
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            // Every fake file is exactly 1 MiB (1048576 bytes), which is why a row shows "1 MB"
            // and the gallery copy is checked against 1024 * 1024.
            r.setLength(1024 * 1024);
        }
        // With a null title no METADATA_KEY_TITLE is registered, so the row falls back to the
        // default title the first test checks.
        if (title != null)
            ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, title);
        // Registers a 5000 ms duration with no preparation delay, so the label shows 0:05 as the
        // total and playback completes 5 s after it starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        return f.getPath();
    }

    private music open() throws Exception {
        return open(false);
    }

    /** Home screen, tap on the music count (after the folder is gone), and the screen Android starts from that intent. */
    private music open(boolean folderGone) throws Exception {
        main m = TestDevice.startApp(true);
        // Waiting for a non-empty label_music makes sure the home screen finished counting before
        // the click.
        TestDevice.idleUntil(() -> m._label_music.getText().length() > 0);
        if (folderGone)
            assertTrue(docs.delete());
        m.findViewById(R.id.label_music).performClick();
        TestDevice.idle();
        return (music) TestDevice.startedActivity().get();
    }

    /** The card of the row whose title label shows this text, once the tags are read. */
    private static ViewGroup row(music mu, String title) throws Exception {
        GridView g = mu._mellalix_layoutview1.getObject();
        ViewGroup[] found = new ViewGroup[1];
        TestDevice.idleUntil(() -> {
            for (int i = 0; i < g.getChildCount(); i++) {
                // Each grid child wraps the card as its first child; in the card, child 0 is the
                // title, 1 the picture, 2 the size, 4 the save icon and 5 the share icon.
                ViewGroup card = (ViewGroup) ((ViewGroup) g.getChildAt(i)).getChildAt(0);
                // Only children the GridView has laid out are searched; if two rows share a title,
                // the later one wins.
                if (((TextView) card.getChildAt(0)).getText().toString().equals(title))
                    found[0] = card;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Bitmap picture(ViewGroup card) {
        return ((BitmapDrawable) ((ImageView) card.getChildAt(1)).getDrawable()).getBitmap();
    }

    private static Bitmap asset(String name) throws Exception {
        return Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(), name).getObject();
    }

    private static void clock(long ms) {
        // Runs main-looper tasks due within ms of fake time, so a 1000 ms step moves the player
        // position by one second.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void listShowsTagTitleAndPictureElseMusicAndTheDefaultArt() throws Exception {
        // The 7-pixel width and the red pixel at (3, 2) identify this image after the PNG round
        // trip.
        Bitmap cover = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        cover.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        cover.compress(Bitmap.CompressFormat.PNG, 100, png);
        ShadowArt.art.put(file("a.mp3", "Song A"), png.toByteArray());
        file("b.mp3", null);
        new File(docs, "book.pdf").createNewFile();
        music mu = open();

        Bitmap art = picture(row(mu, "Song A"));
        assertEquals(7, art.getWidth());
        assertEquals(Color.RED, art.getPixel(3, 2));
        // b.mp3 has no title tag, so its row is found by the fallback text "music " with its
        // trailing space, and it shows mah1.png.
        assertTrue(picture(row(mu, "music ")).sameAs(asset("mah1.png")));
        assertEquals("1 MB", ((TextView) row(mu, "Song A").getChildAt(2)).getText().toString());
        // book.pdf is left out, so only the two mp3 files are counted.
        assertEquals(2, mu._mellalix_layoutview1.getObject().getCount());
    }

    @Test
    public void emptyOrMissingFolderShowsItsDialogAndCloses() throws Exception {
        docs.mkdirs();
        new File(docs, "book.pdf").createNewFile();
        // First pass: the folder holds only book.pdf, so it has no music. Second pass: book.pdf is
        // removed first so that open(true) can delete the now empty folder.
        for (boolean gone : new boolean[] {false, true}) {
            if (gone)
                new File(docs, "book.pdf").delete();
            music mu = open(gone);
            TestDevice.tap(TestDevice.dialog(), "تایید");
            TestDevice.idle();
            assertTrue(mu.isFinishing());
        }
    }

    @Test
    public void tapPlaysInThePanelWithTimePausesCancelsBackClosesAndTheEndStopsIt() throws Exception {
        file("a.mp3", "Song A");
        music mu = open();
        int toolbar = mu._panel_toolbar.getHeight();
        TestDevice.tap(row(mu, "Song A"), "Song A");
        TestDevice.idleUntil(() -> mu._label_namnusic.getText().equals("Song A"));
        clock(1000);
        // Tapping a row slides the play panel down until its top sits at the toolbar's height.
        assertEquals(toolbar, mu._panel_play.getTop());
        // Duration comes first, then position: 5000 ms total, 1 s played.
        assertEquals("0:05 / 0:01", mu._label_time.getText());

        View play = mu._imageview_play.getObject();
        play.performClick();
        // Two seconds pass while paused and the label still reads 0:01, so the position did not
        // move.
        clock(2000);
        assertFalse(mu._player.IsPlaying());
        assertEquals("0:05 / 0:01", mu._label_time.getText());
        play.performClick();
        clock(1000);
        assertEquals("0:05 / 0:02", mu._label_time.getText());

        mu.findViewById(R.id.imageview_cancell).performClick();
        clock(300);
        assertFalse(mu._player.IsPlaying());
        // Cancel stops playback and moves the panel's top back to the toolbar height minus 30 dip;
        // the 300 ms step gives the slide time.
        assertEquals(toolbar - Common.DipToCurrent(30), mu._panel_play.getTop());

        row(mu, "Song A").performClick();
        clock(300);
        // Back while playing only stops and hides the panel; the activity must stay open.
        mu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clock(300);
        assertFalse(mu.isFinishing());
        assertFalse(mu._player.IsPlaying());
        assertEquals(toolbar - Common.DipToCurrent(30), mu._panel_play.getTop());

        row(mu, "Song A").performClick();
        // 6000 ms passes the 5000 ms length, so completion stops the player and the icon returns
        // to play.png.
        clock(6000);
        assertFalse(mu._player.IsPlaying());
        assertTrue(((BitmapDrawable) ((ImageView) play).getDrawable()).getBitmap()
                .sameAs(asset("play.png")));
    }

    @Test
    public void rowIconsSaveACopyToTheGalleryAndShareTheFile() throws Exception {
        String a = file("a.mp3", "Song A");
        file("b.mp3", "Song B");
        music mu = open();
        ViewGroup card = row(mu, "Song A");
        // The save icon copies the file under the same name into jaroghram, keeps the original,
        // and hands only that copy to the media scanner.
        card.getChildAt(4).performClick();
        File copy = new File(Environment.getExternalStorageDirectory(), "jaroghram/a.mp3");
        assertEquals(1024 * 1024, copy.length());
        assertTrue(new File(a).exists());
        assertEquals(java.util.Set.of(copy.getPath()), ShadowMediaScannerConnection.getSavedPaths());
        assertEquals("موسیقی در گالری گوشی ذخیره شد", ShadowToast.getTextOfLatestToast());

        card.getChildAt(5).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser intent does, so
        // the send intent is read from there.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(a)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAllAsksThenDeletesTheListedFilesAndCloses() throws Exception {
        String a = file("a.mp3", null), b = file("b.mp3", null);
        File pdf = new File(docs, "book.pdf");
        pdf.createNewFile();
        music mu = open();
        View set = mu.findViewById(R.id.imageview_set);
        set.performClick();
        TestDevice.tap(TestDevice.dialog(), "انصراف");
        TestDevice.idle();
        assertTrue(new File(a).exists());

        set.performClick();
        TestDevice.tap(TestDevice.dialog(), "تایید");
        // The done dialog appears once deletion ends: only the listed mp3 files go, book.pdf
        // stays, and the screen closes only after this dialog is confirmed.
        TestDevice.idleUntil(() -> TestDevice.screen(TestDevice.dialog()).contains("تمام موزیک ها حذف شد"));
        assertFalse(new File(a).exists() || new File(b).exists());
        assertTrue(pdf.exists());
        assertFalse(mu.isFinishing());
        TestDevice.tap(TestDevice.dialog(), "تایید");
        TestDevice.idle();
        assertTrue(mu.isFinishing());
    }
}

/*
 * Checks that the two metadata retrievers deliver a file's title, and for ARTagRetriever an image
 * flag, to their events together with the caller's tag object. Only a title is registered, so the
 * image is expected to be uninitialized. An asset that does not exist must still raise the events,
 * with a null title. The test waits until two results have arrived and sorts them, because their
 * order is not fixed.
 */
package ir.torrovik;

import android.media.MediaMetadataRetriever;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import ir.torrovik.armp3tags.ARTagRetriever;
import ir.torrovik.armp3tags.ARTitleRetriever;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import selbevex.jarogram.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TagRetrieverTest {
    static final List<String> retrieved = new ArrayList<>();

    public static void _tags_onretrieved(String title, CanvasWrapper.BitmapWrapper image, Object tag) {
        // Each result is recorded as title/tag/image-initialized, so a missing title prints as
        // "null".
        retrieved.add(title + "/" + tag + "/" + image.IsInitialized());
    }

    public static void _title_onretrieved(String title, Object tag) {
        retrieved.add(title + "/" + tag);
    }

    @Test
    public void tagsOfAnAudioFileReachTheirEvents() throws Exception {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "selbevex.jarogram", TagRetrieverTest.class.getName());
        ba.loadHtSubs(TagRetrieverTest.class);
        String song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3").getPath();
        ShadowMediaMetadataRetriever.addMetadata(song, MediaMetadataRetriever.METADATA_KEY_TITLE, "Song");

        new ARTagRetriever().Initialize(ba, song, "Tags", 7);
        new ARTitleRetriever().Initialize(ba, song, "Title", "row2");
        TestDevice.idleUntil(() -> retrieved.size() == 2);
        // This rules out an empty result for the registered file; its title must come from the
        // metadata.
        assertFalse(retrieved.contains("null/7/false"));
        assertEquals(List.of("Song/7/false", "Song/row2"), retrieved.stream().sorted().toList());

        retrieved.clear();
        // Each wrapper gets a new tag, 8 and row3, so these results cannot be mistaken for the
        // first pair's.
        new ARTagRetriever().InitializeAssets(ba, "missing.mp3", "Tags", 8);
        new ARTitleRetriever().InitializeAssets(ba, "missing.mp3", "Title", "row3");
        TestDevice.idleUntil(() -> retrieved.size() == 2);
        assertEquals(List.of("null/8/false", "null/row3"), retrieved.stream().sorted().toList());
    }
}

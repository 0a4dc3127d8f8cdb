/*
 * Checks two library wrappers under Robolectric. The multiple-share call must start a chooser that
 * wraps one ACTION_SEND_MULTIPLE intent carrying an image type, the subject and the file URIs in
 * the order given. The video-dimension reader must return width and height as strings for a bare
 * file name resolved against external storage. Both tests pass one BA, built on the test
 * application, to the wrappers' initializers.
 */
package ar;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import ar.bratatra.arvideodimens;
import ar.sylaza.armultipleshare;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareAndVideoDimensTest {
    /**
     * The same package and main-module names are used by every BA in these tests.
     */
    private final BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "selbevex.jarogram", "selbevex.jarogram.main");

    @Test
    public void sharesSeveralFilesInOneChooser() throws Exception {
        armultipleshare share = new armultipleshare();
        share._initialize(ba);
        share._sharemultipleimages("pics", new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"});
        // Robolectric records started activities instead of launching them, so the chooser is read
        // back from the shadow application's queue.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("pics", send.getStringExtra(Intent.EXTRA_SUBJECT));
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Each path becomes a file URI and the order is kept: a.jpg, then b.jpg.
        assertEquals(List.of(Uri.fromFile(new File("/sdcard/a.jpg")), Uri.fromFile(new File("/sdcard/b.jpg"))), uris);
    }

    @Test
    public void readsAVideosWidthAndHeight() throws Exception {
        // The wrapper is given only "v.mp4", so the metadata must be registered under the full
        // external-storage path it resolves to, or the shadow retriever finds no entry.
        String path = new File(Environment.getExternalStorageDirectory(), "v.mp4").toString();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        assertArrayEquals(new String[]{"640", "360"}, new arvideodimens()._initialize(ba, "v.mp4"));
    }
}

/*
 * Renames a file on external storage through Mfileclass using root-relative paths, then compares
 * its space reports with values computed from the same directory. Total space is expected as whole
 * megabytes with US grouping commas. Free space is expected only as digits and commas with an
 * optional KB or MB suffix. The SD-card report is expected to be a fixed string when no card
 * exists.
 */
package com.telrozo;

import android.os.Environment;

import com.telrozo.sh.file.Mfileclass;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileClassTest {
    @Test
    public void renamesOnInternalStorageAndReportsItsSpaceInMegabytes() throws Exception {
        // The BA is constructed but not stored, because Mfileclass's methods take no BA argument.
        new BA(RuntimeEnvironment.getApplication(), null, null, "selbevex.jarogram", "selbevex.jarogram.main");
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        File a = new File(root, "a.txt");
        assertTrue(a.createNewFile());
        Mfileclass m = new Mfileclass();
        m.renameONINTERNALL("/a.txt", "/b.txt");
        assertFalse(a.exists());
        assertTrue(new File(root, "b.txt").exists());

        // Bytes become MB through two integer divisions, so fractions are dropped: 1,572,864,000
        // bytes gives 1500, printed as "1,500MB".
        long mb = root.getTotalSpace() / 1024 / 1024;
        assertEquals(String.format(java.util.Locale.US, "%,dMB", mb), m.getTotalspaseIntenal());
        assertTrue(m.getFreespaseInternal().matches("[0-9,]+(KB|MB)?"));
        assertEquals("sdcard not Exist", m.getTotalspaseSdCard());
    }
}

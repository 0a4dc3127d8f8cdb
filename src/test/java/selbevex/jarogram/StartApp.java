/*
 * Prints the visible text of the home screen after a start with or without the storage grant,
 * optionally after copying a folder of files into the fake storage's telegram folder.
 */
package selbevex.jarogram;

import android.os.Environment;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app on Robolectric's phone and prints what the screen shows:
 * mvn -B -q test -Dtest=StartApp [-Dgrant=false] [-Dtelegram=/folder/like/telegram]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String files = System.getProperty("telegram");
        if (files != null)
            FileUtils.copyDirectory(new File(files), new File(Environment.getExternalStorageDirectory(), "telegram"));
        // Any value other than exactly "false", or no value at all, keeps the grant.
        boolean grant = !"false".equals(System.getProperty("grant"));
        main m = TestDevice.startApp(grant);
        // Without the grant, the app's permission request is answered with a refusal.
        if (!grant)
            TestDevice.answerPermission(m, false);
        // With the grant, waits until main._sd is non-zero or _panel_lod is hidden; without it,
        // the wait returns after its first pass.
        TestDevice.idleUntil(() -> main._sd != 0 || !grant || main.mostCurrent._panel_lod.getVisible() == false);
        System.out.println("----- screen -----");
        System.out.print(TestDevice.screen(m.getWindow().getDecorView()));
    }
}

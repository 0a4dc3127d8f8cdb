/*
 * Drives the home activity under Robolectric and checks what it shows and starts. Tests that need
 * a loaded screen first build a fake media tree under external storage's telegram folder, then
 * start the app and idle until main._sd is non-zero. They then check screen text, the menu, the
 * drawer, the permission panel, notifications, alarms and started intents. Started intents are
 * popped one at a time from the application's shadow queue. So each tap that starts something must
 * be followed by one read, in the same order.
 */
package selbevex.jarogram;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
    private Application app;
    /**
     * Root of the media tree the app scans. Tests write files under it, and later check that it
     * was emptied or recreated.
     */
    private File telegram;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        telegram = new File(Environment.getExternalStorageDirectory(), "telegram");
    }

    /**
     * Creates telegram/<folder>/<name> with exactly the given length. setLength sizes the file
     * without writing data, so only names and sizes reach the app. mkdirs leaves an existing
     * folder as it is.
     */
    private void file(String folder, String name, int bytes) throws Exception {
        File dir = new File(telegram, folder);
        dir.mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(new File(dir, name), "rw")) {
            f.setLength(bytes);
        }
    }

    /**
     * The 2 MiB song.mp3 carries the total, since the other seven files are 10 bytes each; tests
     * expect it to read as 2 megabytes. The documents folder mixes an mp3, an mp4 and two other
     * files, so the music, animation and file counts come out as 1, 1 and 2.
     */
    private void telegramFiles() throws Exception {
        file("telegram images", "1.jpg", 10);
        file("telegram images", "2.jpg", 10);
        file("telegram video", "v.mp4", 10);
        file("telegram Audio", "a.ogg", 10);
        file("telegram Documents", "song.mp3", 2 * 1024 * 1024);
        file("telegram Documents", "anim.mp4", 10);
        file("telegram Documents", "book.pdf", 10);
        file("telegram Documents", "note.txt", 10);
    }

    private static String screen(main m) {
        return TestDevice.screen(m.getWindow().getDecorView());
    }

    /**
     * The files are written before the app starts, so they exist when it scans. The wait uses the
     * same main._sd condition as the other tests.
     */
    private main startedAndLoaded() throws Exception {
        telegramFiles();
        main m = TestDevice.startApp(true);
        TestDevice.idleUntil(() -> main._sd != 0);
        return m;
    }

    /**
     * Pops the next started intent. An explicit intent yields its class name, and an implicit one
     * yields "action data". If nothing was started, getNextStartedActivity returns null and the
     * test fails with a NullPointerException.
     */
    private String nextActivity() {
        Intent i = shadowOf(app).getNextStartedActivity();
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getDataString();
    }

    /**
     * Calls onKeyDown directly, then idles so that anything the key posts, such as a toast or a
     * slide, has run before assertions.
     */
    private void back(main m) throws Exception {
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestDevice.idle();
    }

    @Test
    public void startShowsToolbarDrawerAndMenuAndAsksForStorage() throws Exception {
        // Passing false starts without storage granted, so the first permission request must be
        // WRITE_EXTERNAL_STORAGE.
        main m = TestDevice.startApp(false);
        assertTrue(screen(m).contains("جاروگرام"));
        assertTrue(m._actoolbarlight1.getObject() instanceof Toolbar);
        assertFalse(m._md.IsDrawerOpen());
        RoboMenu menu = new RoboMenu(m);
        m.onCreateOptionsMenu(menu);
        assertEquals("نمایش هفتگی", menu.getItem(0).getTitle());
        assertEquals(3, menu.size());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
        // LS_home placed the permission label from 20% to 80% of the width.
        int width = m._activity.getWidth();
        anywheresoftware.b4a.BALayout.LayoutParams label = (anywheresoftware.b4a.BALayout.LayoutParams)
                ((View) m._panel_prmesin.getObject()).findViewById(R.id.label_parmeshn).getLayoutParams();
        // For example, with a width of 480, left is (int) 96.0 = 96 and width is (int) (384.0 -
        // 96.0) = 288.
        assertEquals((int) (0.2 * width), label.left);
        assertEquals((int) (0.8 * width - 0.2 * width), label.width);
    }

    @Test
    public void grantedFirstRunCopiesDataNotifiesSchedulesAndShowsSizesAndCounts() throws Exception {
        main m = startedAndLoaded();
        File jaroghram = new File(Environment.getExternalStorageDirectory(), "jaroghram");
        assertTrue(new File(jaroghram, "data.db").length() > 0);
        assertTrue(new File(jaroghram, "icon.png").length() > 0);
        // One notification and a repeating alarm with an interval of 86400000 ms (24 hours) are
        // expected after the first granted run.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertEquals(86400000, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().getIntervalMs());

        String s = screen(m);
        // These counts follow from telegramFiles: 2 images, 1 video, 1 audio file, and the four
        // documents split into 1 music file, 1 animation and 2 other files.
        for (String count : new String[]{"تصاویر(2)", "ویدئو(1)", "مکالمات(1)", "موسیقی(1)", "انمیشن(1)", "فایل(2)"})
            assertTrue(count, s.contains(count));
        assertTrue(s.contains("تلگرام 2مگابایت"));
        long totalMb = Environment.getExternalStorageDirectory().getTotalSpace() / 1024 / 1024;
        // Expected share of storage: 2 MB times 100 over the total MB, rounded to two decimals by
        // round(x * 100) / 100.0. For example, with 4096 MB total, 200 / 4096 = 0.0488, times 100
        // is 4.88, which rounds to 5, giving 0.05%.
        assertEquals(anywheresoftware.b4a.BA.NumberToString(Math.round(2 * 100.0 / totalMb * 100) / 100.0) + "%", m._label_ramkol.getText());
        assertTrue(s.contains("برای فعال شدن دسترسی زمان کلیک کنید"));
    }

    @Test
    public void missingTelegramTreeIsReportedCreatedAndTheScreenRebuilt() throws Exception {
        // the size task runs at once, before _lod has created telegram/
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main m = TestDevice.startApp(true);
        // The wait ends only when the documents folder exists, main._sd is back to 0 and the music
        // label has text. That means the error was shown, the folders were made and the screen was
        // rebuilt. The checks read main.mostCurrent rather than m, so they look at whichever
        // instance holds the rebuilt screen.
        TestDevice.idleUntil(() -> new File(telegram, "telegram Documents").isDirectory() && main._sd == 0
                && main.mostCurrent._label_music.getText().length() > 0);
        assertEquals("برنامه مسیر فایل ها را پیدا نمی کند!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        for (String d : new String[]{"telegram Audio", "telegram video", "telegram images", "telegram Documents"})
            assertTrue(new File(telegram, d).isDirectory());
        assertTrue(screen(main.mostCurrent).contains("تصاویر(0)"));
    }

    @Test
    public void refusedPermissionShowsTheErrorAndThePanelThatAsksAgain() throws Exception {
        main m = TestDevice.startApp(false);
        // Refusing must show a dialog and leave the permission panel visible. Tapping that panel's
        // label must then issue a fresh request, seen as a different request object.
        TestDevice.answerPermission(m, false);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(m._panel_prmesin.getVisible());
        Object firstRequest = shadowOf(m).getLastRequestedPermission();
        ((View) m._panel_prmesin.getObject()).findViewById(R.id.label_parmeshn).performClick();
        TestDevice.idle();
        assertNotSame(firstRequest, shadowOf(m).getLastRequestedPermission());
    }

    @Test
    public void cleanAllDeletesTheTreeAndRebuildsOrSlidesBackOnCancel() throws Exception {
        main m = startedAndLoaded();
        // The clean button slides the panel down. 600 ms of looper time lets the slide reach 25%
        // of the height before the dialog is answered.
        m._imageview_celer.getObject().performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(m._panel_celen.getTop(), anywheresoftware.b4a.keywords.Common.PerYToCurrent(25, m.activityBA));
        TestDevice.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "انصراف");
        // Cancelling slides the panel back to top 0 within 500 ms.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, m._panel_celen.getTop());

        m._imageview_celer.getObject().performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Confirming shows the busy panel with its message and then deletes the tree. The wait
        // ends when the folders are recreated and the music count reads 0.
        TestDevice.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "تأیید");
        assertTrue(m._panel_amn.getVisible());
        assertEquals("در حال پاکسازی تلگرام", m._label_ram.getText());
        TestDevice.idleUntil(() -> main._sd == 0 && new File(telegram, "telegram Documents").isDirectory()
                && screen(m).contains("موسیقی(0)"));
        assertFalse(new File(telegram, "telegram Documents/song.mp3").exists());
        assertTrue(new File(telegram, "telegram images").isDirectory());
    }

    @Test
    public void eachCountAndIconOpensItsScreenAndTheTimeLabelHelpOrWeektime() throws Exception {
        main m = startedAndLoaded();
        // Each row pairs a view id, looked up by name, with the activity its click must start.
        // label_time goes to help while the app's accessibility service is off.
        String[][] views = {{"label_pic", "imag"}, {"imageview_pic", "imag"}, {"label_video", "video"}, {"imageview_video", "video"},
                {"label_vosi", "vosi"}, {"imageview_vosi", "vosi"}, {"label_music", "music"}, {"imageview_muisc", "music"},
                {"label_gif", "gif"}, {"imageview_gif", "gif"}, {"label_file", "filee"}, {"imageview_file", "filee"}, {"label_time", "help"}};
        for (String[] v : views) {
            m.findViewById(m.getResources().getIdentifier(v[0], "id", m.getPackageName())).performClick();
            TestDevice.idle();
            assertEquals(v[0], "selbevex.jarogram." + v[1], nextActivity());
        }
        // With accessibility enabled and the app's service listed in secure settings, the same
        // time label starts weektime instead.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "selbevex.jarogram/ir.privelio.nikravan.pnaccessibilityservice.ACservice");
        m._label_time.getObject().performClick();
        TestDevice.idle();
        assertEquals("selbevex.jarogram.weektime", nextActivity());
    }

    @Test
    public void drawerAndMenuItemsDoWhatTheirSubsSay() throws Exception {
        main m = startedAndLoaded();
        Toolbar bar = (Toolbar) m._actoolbarlight1.getObject();
        // Clicks every ImageButton in the toolbar, the navigation button among them, to open the
        // drawer.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton)
                bar.getChildAt(i).performClick();
        assertTrue(m._md.IsDrawerOpen());
        View root = m.getWindow().getDecorView();
        // Each drawer entry is tapped by its text. The drawer is reopened before every tap because
        // the settings entry was seen to close it.
        TestDevice.tap(root, "تنظیمات");
        TestDevice.idle();
        assertFalse(m._md.IsDrawerOpen());
        assertEquals("selbevex.jarogram.tnz", nextActivity());
        m._md.OpenDrawer();
        TestDevice.tap(root, "کانال تلگرام");
        TestDevice.idle();
        assertEquals("android.intent.action.VIEW http://dl.publisher.example/app/telegram.php", nextActivity());
        m._md.OpenDrawer();
        TestDevice.tap(root, "ارسال برنامه به دوستان");
        TestDevice.idle();
        // A chooser intent has no component and no data, so only its action is compared.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        m._md.OpenDrawer();
        TestDevice.tap(root, "ارسال نظر");
        TestDevice.idle();
        assertEquals("android.intent.action.VIEW http://www.publisher.example/", nextActivity());

        RoboMenu menu = new RoboMenu(m);
        // Menu item 0 starts help, and item 1 views the same address as the feedback drawer entry.
        m.onCreateOptionsMenu(menu);
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
        TestDevice.idle();
        assertEquals("selbevex.jarogram.help", nextActivity());
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(1)).click();
        TestDevice.idle();
        assertEquals("android.intent.action.VIEW http://www.publisher.example/", nextActivity());
    }

    @Test
    public void backClosesDrawerSlidesBackOrAsksTwiceBeforeClosing() throws Exception {
        main m = startedAndLoaded();
        // Back with the drawer open only closes it; the process must still be alive.
        m._md.OpenDrawer();
        back(m);
        assertFalse(m._md.IsDrawerOpen());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        m._imageview_celer.getObject().performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // With the clean panel slid down and its dialog dismissed, back slides the panel up to 0.
        ShadowDialog.getLatestDialog().dismiss();
        back(m);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, m._panel_celen.getTop());

        // On the plain home screen, the first back only shows a toast and the second kills the
        // process.
        back(m);
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        back(m);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}

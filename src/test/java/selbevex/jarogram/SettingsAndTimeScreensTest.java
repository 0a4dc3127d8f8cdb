/*
 * Covers the screens reached from the home screen's time label and its settings entry. The tests
 * write rows straight into the app's data.db and then check what the screens show and write back.
 * home() switches the accessibility service on or off through secure settings, starts the app and
 * opens the database the app copies to storage. row() and tnzRow() then fill the week table and
 * read the single settings row. Rows must be written before the screen that reads them starts.
 */
package selbevex.jarogram;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import ir.anamsoftware.persiandateultimate.ManamPDUltimate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsAndTimeScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SQLiteDatabase db;

    /** The home screen with storage granted (data.db copied), with or without the accessibility service on. */
    private main home(boolean service) throws Exception {
        if (service) {
            Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
            // The value names the app's package and the service class, so the app finds its own
            // service enabled.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                    "selbevex.jarogram/ir.privelio.nikravan.pnaccessibilityservice.ACservice");
        }
        new File(Environment.getExternalStorageDirectory(), "telegram").mkdirs();
        main m = TestDevice.startApp(true);
        File f = new File(Environment.getExternalStorageDirectory(), "jaroghram/data.db");
        // The app copies data.db here after it starts; the file is opened only once it exists and
        // stays open in db for the test's own queries.
        TestDevice.idleUntil(f::exists);
        db = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        return m;
    }

    private void row(String tarikh, int rooz) {
        // rooz is a count of minutes, as the labels show: 75 appears as 1 hour and 15 minutes.
        // tarikh takes keys in the form persianToday() returns.
        db.execSQL("INSERT INTO week (rooz, tarikh) VALUES (?, ?)", new Object[]{rooz, tarikh});
    }

    private int[] tnzRow() {
        try (Cursor c = db.rawQuery("SELECT * FROM tnz", null)) {
            // The settings table must hold exactly one row; the assertions read its first four
            // columns as notf, chktime, time, hajm.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return new int[]{c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3)};
        }
    }

    @Test
    public void timeLabelWithoutTheServiceOpensHelpWhichOpensAccessibilitySettings() throws Exception {
        main m = home(false);
        m._label_time.getObject().performClick();
        help h = TestDevice.<help>startedActivity().get();
        View screen = h.getWindow().getDecorView();
        assertTrue(TestDevice.screen(screen).contains("باید سرویس دسترسی پذیری جاروگرام روشن باشد"));
        TestDevice.tap(screen, "فعال سازی");
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        h.findViewById(R.id.imageview_back).performClick();
        assertTrue(h.isFinishing());
    }

    @Test
    public void timeLabelWithTheServiceChartsTheLastSevenDaysWithTodayWeekAndMonth() throws Exception {
        main m = home(true);
        // After this delete the table holds only the rows below: 500 for an older key, 10 to 60
        // for six keys, and 75 for today.
        db.execSQL("DELETE FROM week");
        row("139911", 500);
        for (int i = 1; i <= 6; i++)
            row("14001" + i, 10 * i);
        row(TestDevice.persianToday(), 75);
        m._label_time.getObject().performClick();
        weektime w = TestDevice.<weektime>startedActivity().get();
        // Seven points, with 10 first and today's 75 last, so the 500 row is left out; the week
        // total is 10+20+…+60+75 = 285 minutes, which is 4 hours 45 minutes.
        assertEquals(7, w._arlinechart1.getEntryCount());
        assertEquals(10f, w._arlinechart1.getEntryForIndex(0)[1], 0);
        assertEquals(75f, w._arlinechart1.getEntryForIndex(6)[1], 0);
        assertEquals(w._panel_nmodar.getObject(), w._arlinechart1.getObject().getParent());
        assertEquals("زمان استفاده امروز : 1 ساعت و 15 دقیقه", w._label_emrooz.getText());
        assertEquals("زمان کل هفته : 4 ساعت و 45 دقیقه", w._label_week.getText());
        // Only today's 75 minutes count toward the month, because no other inserted key falls in
        // the current month.
        assertEquals("زمان کل ماه : 1 ساعت و 15 دقیقه", w._label_mah.getText());
        ManamPDUltimate d = new ManamPDUltimate();
        assertEquals("تاریخ امروز : " + d.getPersianYear() + "/" + d.getPersianMonth() + "/" + d.getPersianDay(), w._label_tarikh.getText());
        w.findViewById(R.id.imageview_back).performClick();
        assertTrue(w.isFinishing());
    }

    @Test
    public void settingsItemShowsAndChangesTheRowTmReads() throws Exception {
        main m = home(false);
        // notf 0 with chktime 1 shows the notification switch off and the time switch on; time 120
        // and hajm 500 fill the two labels.
        db.execSQL("UPDATE tnz SET notf = 0, chktime = 1, time = 120, hajm = 500");
        m._md.OpenDrawer();
        TestDevice.tap(m.getWindow().getDecorView(), "تنظیمات");
        TestDevice.idle();
        tnz t = TestDevice.<tnz>startedActivity().get();
        TestDevice.idle();
        View backnot = (View) t._panel_backnot.getObject();
        // The panel must span the scroll view's full width and end exactly where the scroll
        // content ends.
        assertEquals(t._scrollview1.getObject().getWidth(), backnot.getWidth());
        assertEquals(backnot.getBottom(), t._scrollview1.getObject().getChildAt(0).getHeight());
        assertFalse(t._acswitch_not.getChecked());
        assertTrue(t._acswitch_time.getChecked() && t._acswitch_hajm.getChecked());
        assertEquals("120 دقیقه", t._label_addtime.getText());
        assertEquals("500 مگابایت", t._label_addhajm.getText());

        // the user moves the time seek bar one step with the keys
        SeekBar seek = t._acseekbar_time.getObject();
        seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The step is read from the seek bar itself, so the expected value follows whatever key
        // increment it uses.
        int time = 120 + seek.getKeyProgressIncrement();
        t._acswitch_not.getObject().performClick();
        t._acswitch_time.getObject().performClick();
        t._acswitch_hajm.getObject().performClick();
        assertEquals(time + " دقیقه", t._label_addtime.getText());
        // no time warning, and hajm 0 is the size warning off
        assertEquals("[1, 0, " + time + ", 0]", Arrays.toString(tnzRow()));
        t._acswitch_hajm.getObject().performClick();
        // Switching the size warning back on writes 500 again, the value the screen still holds.
        assertEquals(500, tnzRow()[3]);
    }

    @Test
    public void missingRowsShowNoUseTodayAndPutTheSettingsRowBack() throws Exception {
        main m = home(true);
        db.execSQL("DELETE FROM week");
        db.execSQL("DELETE FROM tnz");
        m._label_time.getObject().performClick();
        weektime w = TestDevice.<weektime>startedActivity().get();
        assertEquals("امروز هنوز از تلگرام استفاده نشده است", w._label_emrooz.getText());
        assertEquals("زمان کل هفته : 0 دقیقه", w._label_week.getText());
        // Starts tnz through processBA, as the app's own code does; opening it puts the default
        // settings row back.
        anywheresoftware.b4a.keywords.Common.StartActivity(main.processBA, tnz.getObject());
        tnz t = TestDevice.<tnz>startedActivity().get();
        // Defaults: notification on, time limit off at 60 minutes, size warning 0.
        assertEquals("[1, 0, 60, 0]", Arrays.toString(tnzRow()));
        assertTrue(t._acswitch_not.getChecked());
        assertEquals("60 دقیقه", t._label_addtime.getText());
        // switching the size warning on from 0 keeps it on
        t._acswitch_hajm.getObject().performClick();
        assertEquals(1, tnzRow()[3]);
    }
}

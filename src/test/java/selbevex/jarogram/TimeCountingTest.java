/*
 * Drives time counting through the same entry points Android uses: window events delivered to
 * ACservice, fake-clock steps on the main looper, a screen-off broadcast and a fired alarm. Each
 * test starts from a fresh copy of the bundled data.db and a fixed clock. It then reads the week
 * table, the posted notifications, the windows added through WindowManager and static fields of
 * the modules. TestDevice.idle() runs after every step, so services started by intent see each
 * event in order.
 */
package selbevex.jarogram;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.util.Calendar;
import android.os.Environment;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import anywheresoftware.b4a.keywords.DateTime;
import ir.privelio.nikravan.pnaccessibilityservice.ACservice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Telegram time counting as Android runs it: ACservice -> listentoapps -> tm, its notifications, floaty and the alarm. */
@RunWith(RobolectricTestRunner.class)
public class TimeCountingTest {
    private static final String TELEGRAM = "org.telegram.messenger";
    private Application app;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Resets the modules' statics so each test starts as a new process would.
        TestDevice.newProcess();
        // Alarms fire by themselves once the fake clock reaches them, so scheduled repeats run as
        // seconds() advances time.
        ShadowAlarmManager.setAutoSchedule(true);
        // Sets the fake clock to one fixed instant, so day keys and midnight steps are the same on
        // every run.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1742472000000L - DateTime.getNow())); // 2025-03-20 12:00 UTC
        File dir = new File(Environment.getExternalStorageDirectory(), "jaroghram");
        dir.mkdirs();
        // A fresh copy of the bundled database, so week and tnz start from the shipped rows.
        Files.copy(app.getAssets().open("data.db"), new File(dir, "data.db").toPath());
        db = SQLiteDatabase.openDatabase(new File(dir, "data.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private void inFront(String pkg) throws Exception {
        AccessibilityEvent e = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        e.setPackageName(pkg);
        e.setClassName(pkg + ".Main");
        // setupService builds a new ACservice for each event; the idle afterwards runs whatever
        // service the event started.
        Robolectric.setupService(ACservice.class).onAccessibilityEvent(e);
        TestDevice.idle();
    }

    private void seconds(int s) throws Exception {
        // Advancing the clock runs delayed looper work and due alarms; the idle then runs any
        // services they started.
        ShadowLooper.idleMainLooper(s, TimeUnit.SECONDS);
        TestDevice.idle();
    }

    private String minutes(String day) {
        try (Cursor c = db.rawQuery("SELECT rooz FROM week WHERE tarikh = ?", new String[]{day})) {
            // Returns rooz as text, or null when that key has no row.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private void screenOff() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestDevice.idle();
    }

    @Test
    public void telegramInFrontStartsTmWhichCountsAMinuteAtMostEachMinute() throws Exception {
        // A launcher in front starts listentoapps, but tm.mostCurrent stays null until TELEGRAM is
        // in front.
        inFront("com.android.launcher3");
        assertNotNull(listentoapps.mostCurrent);
        assertNull(tm.mostCurrent);
        inFront(TELEGRAM);
        assertEquals(1, tm._tm_kol);
        // An event 40 s in leaves the count at 1; at 60 s in total it becomes 2.
        seconds(40);
        inFront(TELEGRAM);
        assertEquals(1, tm._tm_kol);
        seconds(20);
        inFront(TELEGRAM);
        assertEquals(2, tm._tm_kol);
        screenOff();
        assertEquals("2", minutes(TestDevice.persianToday()));
    }

    @Test
    public void anotherAppInFrontSavesTheSessionAndStopsCountingUntilTelegramReturns() throws Exception {
        inFront(TELEGRAM);
        // After 90 s the count is 2 (1 on entering, 1 at 60 s); switching to another app saves it
        // and removes notification 1.
        seconds(90);
        inFront("com.android.chrome");
        assertEquals("2", minutes(TestDevice.persianToday()));
        assertNull(notification(1));
        seconds(180);
        // Three minutes away add nothing.
        assertEquals(2, tm._tm_kol);
        inFront(TELEGRAM);
        // Coming back counts one more minute at once, showing 3; 60 s later, leaving saves 4.
        assertEquals("3 دقیقه", title(notification(1)));
        seconds(60);
        inFront("com.android.chrome");
        assertEquals("4", minutes(TestDevice.persianToday()));
    }

    @Test
    public void ongoingNotificationShowsTodaysTimeAndTmRunsAgainAMinuteLater() throws Exception {
        db.execSQL("INSERT INTO week (rooz, tarikh) VALUES (?, ?)", new Object[]{44, TestDevice.persianToday()});
        inFront(TELEGRAM);
        // The stored 44 plus the minute counted on entering gives 45 in an ongoing notification,
        // and 46 a minute later.
        assertEquals("45 دقیقه", title(notification(1)));
        assertTrue((notification(1).flags & Notification.FLAG_ONGOING_EVENT) != 0);
        seconds(60);
        assertEquals("46 دقیقه", title(notification(1)));
        // 135 minutes = 2 × 60 + 15.
        assertEquals("2 ساعت و 15 دقیقه", tm._timeconvert("135"));
    }

    @Test
    public void reachingTheLimitWarnsOnceAndFloatyShowsUntilClicked() throws Exception {
        // Notification off, time limit on at 5 minutes, 3 minutes already used today.
        db.execSQL("UPDATE tnz SET notf = 0, chktime = 1, time = 5");
        db.execSQL("INSERT INTO week (rooz, tarikh) VALUES (?, ?)", new Object[]{3, TestDevice.persianToday()});
        ShadowSettings.setCanDrawOverlays(true);
        inFront(TELEGRAM);
        assertNull(notification(2));
        assertNull(floaty.mostCurrent);
        // Entering makes 4, under the limit; the minute at 60 s makes 5, which reaches it, so
        // warning notification 2 and one overlay window appear.
        seconds(60);
        assertEquals("هشدار زمان", title(notification(2)));
        assertNull(notification(1));
        assertEquals(1, windows().size());
        String panel = TestDevice.screen(windows().get(0));
        assertTrue(panel.contains("هشدار زمان") && panel.contains("زمان استفاده شما از تلگرام بیش از زمان تعیین شده است."));
        TestDevice.tap(windows().get(0), "تایید");
        TestDevice.idle();
        assertTrue(windows().isEmpty());
        assertNull(floaty.mostCurrent);
        seconds(60);
        // The next minute, 6, is past the limit, yet no overlay comes back: the warning shows
        // once.
        assertEquals(6, tm._tm_kol);
        assertNull(floaty.mostCurrent);
    }

    @Test
    public void telegramsFilesPassingTheChosenSizeWarnOnce() throws Exception {
        // hajm 1 is one megabyte: 900 KiB of video stays under it, and the extra 200 KiB brings
        // the files to 1100 KiB, over it.
        db.execSQL("UPDATE tnz SET notf = 0, hajm = 1");
        File dir = new File(Environment.getExternalStorageDirectory(), "telegram/telegram video");
        dir.mkdirs();
        Files.write(new File(dir, "a.mp4").toPath(), new byte[900 * 1024]);
        inFront(TELEGRAM);
        assertNull(notification(2));
        Files.write(new File(dir, "b.mp4").toPath(), new byte[200 * 1024]);
        seconds(60);
        assertEquals("هشدار حجم اطلاعات تلگرام", title(notification(2)));
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2);
        seconds(60);
        // Once dismissed, the next minute does not post the warning again.
        assertNull(notification(2));
    }

    @Test
    public void screenOffWritesTodaysTotalAndStopsCounting() throws Exception {
        inFront(TELEGRAM);
        seconds(60);
        // Screen off at 60 s saves 2, removes notification 1 and leaves no alarm scheduled, so
        // later minutes count nothing.
        screenOff();
        assertEquals("2", minutes(TestDevice.persianToday()));
        assertNull(notification(1));
        seconds(60);
        assertNull(notification(1));
        assertEquals("2", minutes(TestDevice.persianToday()));
        assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void aNewDayWritesTheOldDaysTotalAndStartsANewRowAtZero() throws Exception {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 30);
        // Moves the clock to 23:59:30 local time today, 30 s before midnight.
        ShadowSystemClock.advanceBy(Duration.ofMillis(c.getTimeInMillis() - DateTime.getNow()));
        String day = TestDevice.persianToday();
        inFront(TELEGRAM);
        seconds(60);
        // The minute step crosses midnight: the old key keeps 2, the new key starts at 0, and the
        // notification shows 0.
        assertNotEquals(day, TestDevice.persianToday());
        assertEquals("2", minutes(day));
        assertEquals("0", minutes(TestDevice.persianToday()));
        assertEquals("0 دقیقه", title(notification(1)));
    }

    @Test
    public void dayOneOfMonthElevenKeepsItsOwnRowApartFromDayElevenOfMonthOne() throws Exception {
        // The two clock jumps land on days whose keys would read the same without two-digit
        // padding.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1743422400000L - DateTime.getNow())); // 1404/1/11
        String day = TestDevice.persianToday();
        inFront(TELEGRAM);
        screenOff();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1768996800000L - DateTime.getNow())); // 1404/11/1
        // A new process between the two days, so the count starts again at 1.
        TestDevice.newProcess();
        inFront(TELEGRAM);
        assertEquals(1, tm._tm_kol);
        screenOff();
        // Padding keeps the keys apart, so each day holds its own row of 1.
        assertEquals("14040111", day);
        assertEquals("1", minutes(day));
        assertEquals("1", minutes(TestDevice.persianToday()));
    }

    @Test
    public void mainsDailyAlarmFiresRecWhichStartsListentoapps() throws Exception {
        // Starting main schedules an alarm; firing it must start listentoapps without starting tm.
        TestDevice.startApp(true);
        ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = am.peekNextScheduledAlarm();
        assertNull(listentoapps.mostCurrent);
        am.fireAlarm(alarm);
        TestDevice.idle();
        assertNotNull(listentoapps.mostCurrent);
        assertNull(tm.mostCurrent);
    }
}

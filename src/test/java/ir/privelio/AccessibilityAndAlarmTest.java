/*
 * Tests the accessibility and alarm helpers against Robolectric's settings, activity, service and
 * alarm shadows. The permission check reads two secure settings: the enabled flag and the
 * colon-separated list of enabled services. It must be true only when the flag is 1 and the list
 * holds this app's ACservice component. An accessibility event and a fired repeating alarm both
 * start the listentoapps service with extras describing their source. A BA is built before each
 * test because the helpers are called without one.
 */
package ir.privelio;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import ir.privelio.nikravan.pnaccessibilityservice.ACservice;
import ir.privelio.nikravan.pnaccessibilityservice.PNAccessibilityPermission;
import ir.privelio.nikravan.pnaccessibilityservice.PNAccessibilityService;
import privelio.nikravan.PNAlarmManager.PNAlarmManager;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityAndAlarmTest {
    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        // The BA is created but not kept, since the static helpers below are given no context or
        // BA.
        new BA(app, null, null, "selbevex.jarogram", "selbevex.jarogram.main");
    }

    @Test
    public void permissionReadsTheSecureSettingForThisAppsService() {
        // With nothing written to the settings yet, the check is false.
        assertFalse(PNAccessibilityPermission.isAccessibilityEnabled());
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "other.app/.Service");
        // The flag is on but only another app's service is listed, and the result is still false,
        // so the flag alone is not enough.
        assertFalse(PNAccessibilityPermission.isAccessibilityEnabled());
        // The matching entry is the BA's package name, a slash and the service's full class name,
        // and it is found even as the second item in the colon list.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other.app/.Service:selbevex.jarogram/ir.privelio.nikravan.pnaccessibilityservice.ACservice");
        assertTrue(PNAccessibilityPermission.isAccessibilityEnabled());
        // Clearing the flag makes the result false again even though the service is still listed.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        assertFalse(PNAccessibilityPermission.isAccessibilityEnabled());
    }

    @Test
    public void closeAppGoesHome() {
        PNAccessibilityService s = new PNAccessibilityService();
        // One helper comes from a method and the other is built as an inner class of the service.
        // Each CloseApp must queue its own home intent, so the loop below reads two.
        s.AppLockHelper().CloseApp();
        s.new AppLockHelper2().CloseApp();
        for (int n = 0; n < 2; n++) {
            Intent i = shadowApp.getNextStartedActivity();
            assertEquals(Intent.ACTION_MAIN, i.getAction());
            assertTrue(i.hasCategory(Intent.CATEGORY_HOME));
        }
    }

    @Test
    public void accessibilityEventStartsTheNamedServiceWithItsClassAndPackage() {
        ACservice service = Robolectric.setupService(ACservice.class);
        AccessibilityEvent e = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        e.setPackageName("org.telegram.messenger");
        e.setClassName("org.telegram.ui.LaunchActivity");
        service.onAccessibilityEvent(e);
        // The package and class names must reach the service unchanged as CharSequence extras
        // named PackageName and ClassName.
        Intent i = shadowApp.getNextStartedService();
        assertEquals("selbevex.jarogram.listentoapps", i.getComponent().getClassName());
        assertEquals("org.telegram.messenger", String.valueOf(i.getCharSequenceExtra("PackageName")));
        assertEquals("org.telegram.ui.LaunchActivity", String.valueOf(i.getCharSequenceExtra("ClassName")));
    }

    @Test
    public void repeatingAlarmFiresTheReceiverWhichStartsTheService() throws Exception {
        // Going by the asserts below, the arguments are id 3, an interval of 1,440,000 ms (24
        // minutes) and a first trigger at 5000 ms.
        PNAlarmManager.setNewAlarmRepeating(3, 1440000, 5000);
        ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = am.getNextScheduledAlarm();
        assertEquals(5000, alarm.getTriggerAtMs());
        assertEquals(1440000, alarm.getIntervalMs());
        // The check runs on a new instance, so its answer cannot depend on state held by an
        // object.
        assertTrue(new PNAlarmManager().AlarmAlreadyHasSet(3));

        // Sending the pending intent only queues the broadcast; idling the main looper lets the
        // receiver run and start the service.
        alarm.operation.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent i = shadowApp.getNextStartedService();
        assertEquals("selbevex.jarogram.listentoapps", i.getComponent().getClassName());
        assertEquals("PNALARM", i.getStringExtra("alarm"));
        assertEquals(3, i.getIntExtra("ID", 0));

        // Cancelling with the same id leaves no alarm scheduled.
        PNAlarmManager.CancelAlarm(3);
        assertNull(am.getNextScheduledAlarm());
    }
}

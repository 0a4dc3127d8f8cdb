/*
 * Stands in for the phone around each test. newProcess() resets module statics, and startApp()
 * launches main from the launcher intent. idleUntil() loops over the main looper and
 * runServices(), so both looper work and services started by intent run. startedActivity() and
 * dialog() pick up what the app opened, while tap() and screen() walk the visible view tree by its
 * texts. Services started by intent run only inside idleUntil(), so a test must idle after any
 * step that starts one.
 */
package selbevex.jarogram;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import ir.anamsoftware.persiandateultimate.ManamPDUltimate;

import static org.robolectric.Shadows.shadowOf;

/** The phone's side of a test: the app starts from its launcher entry, services started by intent run, the looper runs. */
public class TestDevice {
    /**
     * One controller per service class: a service started again gets the new intent on the same
     * instance. newProcess() clears the map.
     */
    private static final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Every name must be a class in selbevex.jarogram, or Class.forName throws.
     */
    private static final String[] MODULES = {"main", "imag", "gif", "video", "music", "tnz", "filee", "vosi", "help", "weektime",
            "activ", "starter", "listentoapps", "tm", "floaty", "firebasemessaging"};

    /** A new process: every module's static state as before its first start. */
    public static void newProcess() throws Exception {
        services.clear();
        for (String m : MODULES) {
            for (Field f : Class.forName("selbevex.jarogram." + m).getDeclaredFields()) {
                // Static final fields cannot be set through reflection, so only non-final statics
                // are reset.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                // isFirst becomes true, other booleans false and references null; int, long and
                // other primitives keep their values across newProcess().
                if (f.getName().equals("isFirst"))
                    f.set(null, true);
                else if (f.getType() == boolean.class)
                    f.set(null, false);
                else if (!f.getType().isPrimitive())
                    f.set(null, null);
            }
        }
    }

    /** Starts the app from its launcher entry, holding or withholding the storage permission. */
    public static main startApp(boolean storageGranted) throws Exception {
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        if (storageGranted)
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // The class comes from the launcher intent but is cast to main, so the launcher entry must
        // be main.
        main m = (main) Robolectric.buildActivity(cls, launch).setup().get();
        // Returns only once main has registered this instance as mostCurrent and set _activity, so
        // its layout fields can be used.
        idleUntil(() -> main.mostCurrent == m && m._activity != null);
        idle();
        return m;
    }

    /** Answers the permission request that the activity made last. */
    public static void answerPermission(Activity a, boolean granted) throws Exception {
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        // Every asked permission gets the same answer.
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, asked, results);
        idle();
    }

    /** Creates (once) and starts each service that the app started by intent; destroys stopped ones. */
    @SuppressWarnings("unchecked")
    public static void runServices() throws Exception {
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        Intent i;
        // Stops are handled before starts, so a service stopped and then started again ends up as
        // a fresh instance.
        while ((i = app.getNextStoppedService()) != null) {
            ServiceController<? extends Service> c = services.remove(Class.forName(i.getComponent().getClassName()));
            if (c != null)
                c.destroy();
        }
        while ((i = app.getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
            ServiceController<? extends Service> c = services.get(cls);
            if (c == null) {
                c = Robolectric.buildService(cls, i).create();
                services.put(cls, c);
            }
            // Each start intent is delivered with flags 0 and start id 0.
            c.withIntent(i).startCommand(0, 0);
        }
    }

    /** Runs the main looper and the services until the condition holds (background tasks included). */
    public static void idleUntil(BooleanSupplier condition) throws Exception {
        // The 10 s deadline is wall-clock time, because background threads run in real time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            runServices();
            // The condition is checked after a pass, so even one that already holds gets a pass of
            // the looper and the services.
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not reached");
            // The short sleep lets background threads progress between passes.
            Thread.sleep(5);
        }
    }

    public static void idle() throws Exception {
        idleUntil(() -> true);
    }

    /** Taps the visible view that shows this text (or its first clickable parent). */
    public static void tap(View root, String text) throws Exception {
        View v = find(root, text);
        if (v == null)
            throw new AssertionError("no view shows " + text);
        // Walks up from the matched text to its first clickable ancestor; if none is clickable,
        // the topmost View parent is clicked.
        while (!v.isClickable() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        // A view that is not visible hides its whole subtree, because its children are never
        // visited.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        // The text must match exactly, and the first match in depth-first order is taken.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** The texts of the visible views, one a line, as the screen shows them. */
    public static String screen(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        // Texts come in depth-first order, a parent before its children; empty texts are skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Builds the activity that the app started last from its intent, as Android does, and runs it until its layout is loaded. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> startedActivity() throws Exception {
        // Consumes the intent, so each call takes the next activity the app started; that class
        // must declare _activity.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(i.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        Field f = cls.getDeclaredField("_activity");
        f.setAccessible(true);
        idleUntil(() -> {
            try {
                return f.get(c.get()) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return c;
    }

    /** The latest dialog's view. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Today's Persian date key as the app writes it (year, two-digit month, two-digit day). */
    public static String persianToday() {
        ManamPDUltimate d = new ManamPDUltimate();
        // Month and day are padded to two digits, so month 3, day 7 follow the year as 0307, and
        // month 1, day 11 and month 11, day 1 give different keys.
        return String.format(java.util.Locale.US, "%d%02d%02d", d.getPersianYear(), d.getPersianMonth(), d.getPersianDay());
    }
}

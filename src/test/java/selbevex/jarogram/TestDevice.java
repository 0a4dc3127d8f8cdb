package selbevex.jarogram;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The phone's side of a test: services started by intent are created and started, the looper runs. */
public class TestDevice {
    private static final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    /** Creates (once) and starts each service that the app started by intent; destroys stopped ones. */
    @SuppressWarnings("unchecked")
    public static void runServices() throws Exception {
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        Intent i;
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
            c.withIntent(i).startCommand(0, 0);
        }
    }

    /** Runs the main looper and the services until the condition holds (background tasks included). */
    public static void idleUntil(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            runServices();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not reached");
            Thread.sleep(5);
        }
    }

    public static void idle() throws Exception {
        idleUntil(() -> true);
    }
}

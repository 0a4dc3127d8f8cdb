// Stand-in for the B4A runtime's ServiceHelper: the starter service runs first, and the other
// activities and services wait for it.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public static class StarterHelper {
        /** The application (process) in which the starter has run, and the one in which it was asked to start. */
        static Context starterDone, starterAsked;
        static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        private static boolean ready() {
            if (starterDone == BA.applicationContext)
                return true;
            try {
                Class.forName(BA.packageName + ".starter");
                return false;
            } catch (ClassNotFoundException e) {
                return true;
            }
        }

        private static boolean isStarter(BA processBA) {
            return processBA.className.equals(BA.packageName + ".starter");
        }

        /** True when the activity may go on at once; else the starter is asked to start and wl runs after it. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable wl, boolean service) {
            if (ready())
                return true;
            askStarter(activity);
            waiting.add(wl);
            return false;
        }

        private static void askStarter(Context context) {
            if (starterAsked == BA.applicationContext)
                return;
            starterAsked = BA.applicationContext;
            waiting.clear();
            try {
                context.startService(new Intent(context, Class.forName(BA.packageName + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        /** A service created before the starter has run asks it to start; its start waits for it (onStartCommand). */
        public static boolean startFromServiceCreate(BA processBA, boolean service) {
            if (isStarter(processBA) || ready())
                return true;
            askStarter(processBA.context);
            return false;
        }

        /** Runs the start now when the starter has run (or this is the starter), else leaves it to the caller to queue. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (isStarter(processBA)) {
                handleStart.run();
                starterDone = BA.applicationContext;
                for (Runnable r : new ArrayList<Runnable>(waiting))
                    BA.handler.post(r);
                waiting.clear();
                return true;
            }
            if (!ready())
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), inner != null ? inner : intent);
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
            context.startService(intent);
        }
    }
}

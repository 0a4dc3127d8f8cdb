/*
 * Exposes AppLockHelper, whose CloseApp sends the user to the home screen by starting the MAIN
 * intent with the HOME category, so the current foreground app is left. AppLockHelper2 does the
 * same, and also passes the category to BA.Log and adds FLAG_ACTIVITY_CLEAR_TASK.
 */
package ir.privelio.nikravan.pnaccessibilityservice;

import android.content.Intent;

import anywheresoftware.b4a.BA;

@BA.Version(1.01f)
@BA.Author("Sina Radmehr")
@BA.ShortName("PNAccessibilityService")
public class PNAccessibilityService {
    public static String ABOUT = "نسخه کتابخانه: 1.1 \n" +
            " توسعه دهنده: سینا رادمهر \n" +
            " \n"+
            " پشتیبانی از اندروید 3.0.0 به بالا";

    public PNAccessibilityService() {

    }

    /**
     * Returns a new helper on each call. The helpers keep no fields, so any instance behaves the
     * same.
     */
    public AppLockHelper AppLockHelper() {
        return new AppLockHelper();
    }

    public class AppLockHelper {
        public void CloseApp() {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK is required because the activity is started from BA.applicationContext.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BA.applicationContext.startActivity(intent);
        }
    }

    public class AppLockHelper2 {
        public void CloseApp() {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            BA.Log(Intent.CATEGORY_HOME);
            // CLEAR_TASK works only with NEW_TASK, which the application context needs anyway
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            BA.applicationContext.startActivity(intent);
        }
    }
}

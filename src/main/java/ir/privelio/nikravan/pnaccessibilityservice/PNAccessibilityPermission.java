/*
 * Helps the app get and check accessibility access through BA.applicationContext. Enable opens the
 * system accessibility settings screen. isAccessibilityEnabled reads the secure settings to see
 * whether this app's ACservice is switched on.
 */
package ir.privelio.nikravan.pnaccessibilityservice;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import anywheresoftware.b4a.BA;

@BA.ShortName("PNAccessibilityPermission")
public class PNAccessibilityPermission {

public void  Enable(){
    Intent intent =new Intent("android.settings.ACCESSIBILITY_SETTINGS");
    // NEW_TASK is needed because startActivity is called on an application context, not on an
    // activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    BA.applicationContext.startActivity(intent);
}

    public static boolean isAccessibilityEnabled() {
        //Helper for determining whether the Accessibility Services are enabled or not
        int isAccessibilityEnabled = 0;
        try {
            // If the setting is absent, the exception is swallowed and the value stays 0, which
            // counts as disabled.
            isAccessibilityEnabled = Settings.Secure.getInt(
                    BA.applicationContext.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
        }
        //Get the list of enabled services in string format
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(
                ':');
        if (isAccessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(BA.applicationContext.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    // Each colon-separated entry has the form package/class. A match needs this
                    // app's package plus a slash, and also the text acservice, somewhere in the
                    // lowercased entry; e.g. com.example/com.example.ACservice matches.
                    if (accessibilityService.toLowerCase().contains(BA.applicationContext.getPackageName() + "/") && accessibilityService.toLowerCase().contains("acservice")) {
                        return true;
                    }
                }

            }
        }
        // Reached when accessibility is off, when the service list is null, or when no entry
        // matches.
        return false;
    }
}

/*
 * Schedules and cancels RTC_WAKEUP alarms that broadcast to the Rec receiver. Each alarm is keyed
 * by an integer ID, used both as the PendingIntent request code and as an extra. setNewAlarm,
 * setNewAlarmRepeating and setNewExact build the same broadcast intent and differ only in which
 * AlarmManager call they make. CancelAlarm and AlarmAlreadyHasSet rebuild a matching PendingIntent
 * from the ID. The class also sets DeviceIsHuawei from the device name and can open a vendor
 * settings activity through an am shell command.
 */
package privelio.nikravan.PNAlarmManager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.lang.reflect.Method;

@BA.Version(1.20f)
@BA.Author("sina radmehr")
@BA.ShortName("PNAlarmManager")
public class PNAlarmManager {
    public static String ABOUT ="PNAlarmManager V1.20 \n sina radmehr";
    /**
     * Shared by all the setters and overwritten on each call, so it holds only the most recently
     * created PendingIntent.
     */
    private static PendingIntent pendingIntent;
    /**
     * Computed once, when the class loads, from the device name and the API level.
     */
    public static Boolean DeviceIsHuawei = DeviceIsHuawei2();

    private static Boolean DeviceIsHuawei2() {
     // True only when the formatted manufacturer and model, lowercased, contain huawei and the API
     // level is LOLLIPOP or higher.
     return getDeviceName().toLowerCase().contains("huawei") && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    public void GOTO_HuaweiSetting() {
        huaweiProtectedApps();
    }


    public static void setNewAlarm(int ID, long inMillis) {
        Intent intent1 = new Intent(BA.applicationContext, Rec.class);
        intent1.putExtra("ID", ID);
        // The request code keeps alarms apart. Calling again with the same ID gets back the same
        // PendingIntent, so the new alarm replaces the earlier one with that ID.
        pendingIntent = PendingIntent.getBroadcast(BA.applicationContext, ID, intent1, 0);
        AlarmManager alarmManager = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
        // inMillis is an absolute wall-clock time in milliseconds, as RTC_WAKEUP expects, not a
        // delay.
        alarmManager.set(AlarmManager.RTC_WAKEUP, inMillis, pendingIntent);
    }

    public static void setNewAlarmRepeating(int ID, long inMillis, long inMillis2) {
        Intent intent1 = new Intent(BA.applicationContext, Rec.class);
        intent1.putExtra("ID", ID);
        pendingIntent = PendingIntent.getBroadcast(BA.applicationContext, ID, intent1, 0);
        AlarmManager alarmManager = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
        // The arguments are passed in a different order from the parameters: inMillis2 is the
        // first trigger time and inMillis is the interval. E.g. (5, 60000, t) first fires at t and
        // then about once a minute.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, inMillis2, inMillis, pendingIntent);
    }

    public static void setNewExact(int ID, long inMillis) {
        Intent intent1 = new Intent(BA.applicationContext, Rec.class);
        intent1.putExtra("ID", ID);
        pendingIntent = PendingIntent.getBroadcast(BA.applicationContext, ID, intent1, 0);

        registerExactAlarm(pendingIntent, inMillis);
    }

    // Picks the most exact alarm call the running API level supports
    private static void registerExactAlarm(PendingIntent pendingIntent, long trigger) {
        int version = Build.VERSION.SDK_INT;

        AlarmManager alarmManager = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);

        // Below KITKAT, plain set already fires exactly. From KITKAT up to but not including M,
        // setExact is used. M and later use setExactAndAllowWhileIdle, so the alarm also fires
        // while the device is idle.
        if (version < Build.VERSION_CODES.KITKAT) {
            alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    trigger,
                    pendingIntent
            );
        } else if (Build.VERSION_CODES.KITKAT <= version && version < Build.VERSION_CODES.M) {
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    trigger,
                    pendingIntent
            );
        } else if (version >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    trigger,
                    pendingIntent
            );
        }
    }

    public static void CancelAlarm(int ID) {
        Intent intent = new Intent(BA.applicationContext, Rec.class);
        // Intent matching ignores extras, so this intent with the same ID finds the scheduled
        // PendingIntent and cancel removes its alarm.
        PendingIntent sender = PendingIntent.getBroadcast(BA.applicationContext, ID, intent, 0);
        AlarmManager alarmManager = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

    public Boolean AlarmAlreadyHasSet(int ID) {
        Intent intent = new Intent(BA.applicationContext, Rec.class);
        // FLAG_NO_CREATE returns null instead of creating one, so a non-null result means a
        // PendingIntent with this ID exists.
        PendingIntent test = PendingIntent.getBroadcast(
                BA.applicationContext,
                ID,
                intent,
                PendingIntent.FLAG_NO_CREATE);
        return test != null;
    }

    private void huaweiProtectedApps() {
        try {
            // Starts the activity through the am shell command. The exec'd process's output is not
            // read.
            String cmd = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // From JELLY_BEAN_MR1 on, --user targets the current user by the serial that
                // getUserSerial returns.
                cmd += " --user " + getUserSerial();
            }
            Runtime.getRuntime().exec(cmd);
        } catch (IOException ignored) {
            // An IOException from exec only results in a BA.Log call.
            BA.Log("errorrrr");
        }
    }

    /**
     * Gets the current user's serial number by reflection: Process.myUserHandle, then
     * getSerialNumberForUser on the user service with that handle. A missing service, a null
     * serial or any exception yields an empty string.
     */
    private String getUserSerial() {
        //noinspection ResourceType
        Object userManager = BA.applicationContext.getSystemService(Context.USER_SERVICE);
        if (null == userManager) return "";

        try {
            Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle", (Class<?>[]) null);
            Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class, (Object[]) null);
            Method getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser", myUserHandle.getClass());
            Long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);
            if (userSerial != null) {
                return String.valueOf(userSerial);
            } else {
                return "";
            }
        } catch (Exception ignored) {
        }

        return "";
    }

    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the manufacturer. E.g. manufacturer acme with model acme phone gives
        // Acme Phone, while acme with X1 gives Acme X1. The check is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Uppercases the first letter at the start and the first letter after any whitespace, and
     * copies every other character unchanged. E.g. "acme x1 pro" becomes "Acme X1 Pro". Null or
     * empty input is returned as is.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                // continue skips the append below, so the uppercased letter is not added a second
                // time.
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }
}

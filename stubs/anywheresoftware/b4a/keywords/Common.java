// Stand-in for the B4A runtime's Common: the keywords that B4A code calls (units, files, dialogs,
// activities and services, logging).
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.text.NumberFormat;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1;
    public static final File File = null;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final DateTime DateTime = null;
    public static final TypefaceWrapper Typeface = null;
    public static final B4Application Application = null;

    /** A custom view that the designer places: created from a layout, then given its base panel. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    public static class B4Application {
        public static String getPackageName() {
            return BA.packageName;
        }

        public static String getLabelName() {
            return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()));
        }
    }

    private static float density() {
        return BA.applicationContext == null ? Density : BA.applicationContext.getResources().getDisplayMetrics().density;
    }

    public static int DipToCurrent(int length) {
        return (int) (density() * length);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * size(ba, true));
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * size(ba, false));
    }

    /** The width or height of the activity's layout, or of the screen before it is laid out. */
    private static int size(BA ba, boolean width) {
        if (ba.vg != null && ba.vg.getWidth() > 0)
            return width ? ba.vg.getWidth() : ba.vg.getHeight();
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static long Round(double value) {
        return Math.round(value);
    }

    public static double Round2(double value, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(value * f) / f;
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        NumberFormat nf = NumberFormat.getInstance(BA.cul);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        return nf.format(number);
    }

    public static void LogImpl(String line, String message, int color) {
        Log.i("B4A", message);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** The messages waiting on the main looper run when the running event returns. */
    public static void DoEvents() {
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        AlertDialog d = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create();
        // Returns as soon as the dialog shows, unlike B4A's Msgbox, which is modal and waits until
        // the user closes it.
        d.show();
        Msgbox.track(d);
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        ProgressDialog d = new ProgressDialog(ba.context);
        d.setMessage(text);
        d.setCancelable(false);
        d.show();
        Msgbox.track(d);
    }

    public static void ProgressDialogHide() {
        Msgbox.dismiss(true);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.Initialize(dir, fileName);
        return bw;
    }

    /** The Intent that a module, a class name or an IntentWrapper stands for. */
    private static Intent intentOf(BA ba, Object target) throws ClassNotFoundException {
        if (target instanceof IntentWrapper)
            return ((IntentWrapper) target).getObject();
        if (target instanceof Intent)
            return (Intent) target;
        Class<?> cls = target instanceof Class ? (Class<?>) target : Class.forName(BA.packageName + "." + String.valueOf(target).toLowerCase(BA.cul));
        return new Intent(ba.context, cls);
    }

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.setObject(new java.util.ArrayList<Object>(java.util.Arrays.asList(array)));
        return l;
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent i = intentOf(ba, activity);
        Context c = ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null
                ? ba.sharedProcessBA.activityBA.get().context : ba.context;
        if (!(c instanceof android.app.Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void StartService(BA ba, Object service) throws ClassNotFoundException {
        ba.context.startService(intentOf(ba, service));
    }

    public static void StopService(BA ba, Object service) throws ClassNotFoundException {
        ba.context.stopService(intentOf(ba, service));
    }

    /** The service's scheduled start: the same for StartServiceAt and CancelScheduledService. */
    private static PendingIntent scheduledStart(BA ba, Object service) throws ClassNotFoundException {
        return PendingIntent.getService(ba.context, 1, intentOf(ba, service), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Starts the service at the given time through AlarmManager. */
    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
        AlarmManager am = (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
        am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, scheduledStart(ba, service));
    }

    /** Cancels the start that StartServiceAt scheduled. */
    public static void CancelScheduledService(BA ba, Object service) throws ClassNotFoundException {
        ((AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE)).cancel(scheduledStart(ba, service));
    }

    public static void ExitApplication() {
        BA.Log("ExitApplication");
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

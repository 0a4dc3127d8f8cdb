/*
 * Broadcast receiver that PNAlarmManager alarms fire. It finds the app's service class from the
 * service_name string resource and starts it with extras alarm=PNALARM and the alarm's ID.
 * onReceive stores the context in cx first, because getStringResourceByName reads resources
 * through it.
 */
package privelio.nikravan.PNAlarmManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

@BA.Hide
public class Rec extends BroadcastReceiver {
    Context cx;

    public Rec() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        cx = context;

        String service = getStringResourceByName("service_name");
        Class<?> serviceClass=null;
        try {
            serviceClass = Class.forName(context.getPackageName() + "." + service.toLowerCase().trim());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Any exception while building or starting the service intent is swallowed here.
        try {
            Intent serviceIntent = new Intent(context, serviceClass);
            serviceIntent.putExtra("alarm", "PNALARM");
            // -1000 stands for a broadcast that arrived without an ID extra.
            serviceIntent.putExtra("ID", intent.getIntExtra("ID", -1000));
            context.startService(serviceIntent);
        } catch (Exception x) {
        }
    }

    //Method for getting values from strings.xml
    private String getStringResourceByName(String aString) {
        String packageName = cx.getPackageName();
        int resId = cx.getResources().getIdentifier(aString, "string", packageName);
        return cx.getString(resId);
    }
}

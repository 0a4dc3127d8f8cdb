// Stand-in for the B4A runtime's Notification: a real status bar notification that opens a module's activity.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
    private boolean sound, vibrate;

    @SuppressWarnings("deprecation")
    public void Initialize() {
        setObject(new Notification.Builder(BA.applicationContext));
        sound = vibrate = true;
        getObject().setSmallIcon(BA.applicationContext.getApplicationInfo().icon);
    }

    /** The drawable resource of that name. */
    public void setIcon(String name) {
        int id = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName);
        if (id != 0)
            getObject().setSmallIcon(id);
    }

    public void setSound(boolean value) {
        sound = value;
    }

    public void setVibrate(boolean value) {
        vibrate = value;
    }

    public void setOnGoingEvent(boolean value) {
        getObject().setOngoing(value);
    }

    public void setAutoCancel(boolean value) {
        getObject().setAutoCancel(value);
    }

    /** activity: a module's class (module.getObject()) or a module name. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
        SetInfo2New(ba, title, body, null, activity);
    }

    public void SetInfo2New(BA ba, CharSequence title, CharSequence body, CharSequence tag, Object activity) throws ClassNotFoundException {
        Class<?> cls = activity instanceof Class ? (Class<?>) activity : Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul));
        Intent in = new Intent(ba.context, cls);
        if (tag != null)
            in.putExtra("Notification_Tag", tag.toString());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        getObject().setContentTitle(title).setContentText(body).setContentIntent(PendingIntent.getActivity(ba.context, 0, in, flags));
    }

    @SuppressWarnings("deprecation")
    public void Notify(int id) {
        NotificationManager nm = manager();
        if (Build.VERSION.SDK_INT >= 26) {
            String channel = sound ? "b4a_sound" : "b4a_silent";
            nm.createNotificationChannel(new NotificationChannel(channel, BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()),
                    sound ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW));
            getObject().setChannelId(channel);
        }
        getObject().setDefaults(Notification.DEFAULT_LIGHTS | (sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0));
        nm.notify(id, getObject().build());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

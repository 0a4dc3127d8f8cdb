// Stand-in for the B4A Phone library's PhoneEvents: raises <eventname>_screenoff(intent) when the screen turns off.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
    private BroadcastReceiver receiver;

    /** Listens again from scratch: a second Initialize replaces the first receiver. */
    public void Initialize(final BA ba, String eventName) {
        if (receiver != null)
            BA.applicationContext.unregisterReceiver(receiver);
        final String event = eventName.toLowerCase(BA.cul) + "_screenoff";
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                ba.raiseEvent(PhoneEvents.this, event, AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent));
            }
        };
        BA.applicationContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }
}

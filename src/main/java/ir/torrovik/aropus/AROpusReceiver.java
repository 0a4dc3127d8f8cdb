/*
 * Listens for one broadcast action and raises each broadcast in B4A as the single event
 * <eventname>_onevent, carrying the EVENT_TYPE code and the whole intent. Initialize registers an
 * inner BroadcastReceiver for that action, first unregistering any receiver left by an earlier
 * call, using the context saved at that time. The int constants are public values for B4A code to
 * compare the type against; this class does not use them.
 */
package ir.torrovik.aropus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

@BA.ShortName("AROpusReceiver")
public class AROpusReceiver {

    public static final int PLAYING_FINISHED = 1001,
            PLAYING_STARTED = 1002,
            PLAYING_FAILED = 1003,
            PLAYING_PAUSED = 1004;
    public static final int RECORD_FINISHED = 2001,
            RECORD_STARTED = 2002,
            RECORD_FAILED = 2003,
            RECORD_PROGRESS_UPDATE = 2004;
    public static final int CONVERT_FINISHED = 3001,
            CONVERT_STARTED = 3002,
            CONVERT_FAILED = 3003;
    public static final int PLAY_PROGRESS_UPDATE = 1011,
            PLAY_GET_AUDIO_TRACK_INFO = 1012;

    private OpusReceiver opusReceiver;
    private Context context;

    public void Initialize(BA ba, String eventName) {
        // Initialize again replaces the receiver, so each event is raised once
        if (opusReceiver != null)
            context.unregisterReceiver(opusReceiver);
        opusReceiver = new OpusReceiver(ba, eventName);
        context = ba.context;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("top.oply.oplayer.action.ui_receiver");
        // From API 33 the flagged overload is used, and RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            ba.context.registerReceiver(opusReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ba.context.registerReceiver(opusReceiver, intentFilter);
        }

    }

   class OpusReceiver extends BroadcastReceiver {
       BA ba;
       public OpusReceiver(BA ba, String eventName) {
           this.ba = ba;
           this.event = eventName;
       }
       String event;
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without EVENT_TYPE arrives as type 0, which matches none of the
            // constants above.
            int event_type = intent.getIntExtra("EVENT_TYPE", 0);

            // Both parts are lower-cased, so eventName "Opus" raises opus_onevent; the intent is
            // wrapped so B4A code can read its extras.
            ba.raiseEventFromUI(this, event.toLowerCase() + "_onEvent".toLowerCase(),
                    event_type, AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent));

        }
    }

}

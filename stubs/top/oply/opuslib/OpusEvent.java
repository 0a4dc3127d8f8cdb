// Stand-in for opuslib's OpusEvent: sends the library's events as broadcasts to this app, with action
// "top.oply.oplayer.action.ui_receiver", the event code in the int extra "EVENT_TYPE" and the event's data as extras.
package top.oply.opuslib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class OpusEvent {
    static final int PLAYING_FINISHED = 1001, PLAYING_STARTED = 1002, PLAYING_FAILED = 1003, PLAYING_PAUSED = 1004,
            RECORD_FAILED = 2003, CONVERT_FAILED = 3003, PLAY_PROGRESS_UPDATE = 1011, PLAY_GET_AUDIO_TRACK_INFO = 1012;
    private final Context context;

    public OpusEvent(Context context) {
        this.context = context;
    }

    void send(int type, Bundle extras) {
        Intent intent = new Intent("top.oply.oplayer.action.ui_receiver").setPackage(context.getPackageName())
                .putExtra("EVENT_TYPE", type);
        if (extras != null) intent.putExtras(extras);
        context.sendBroadcast(intent);
    }
}

// Stand-in for opuslib's OpusService. Each call acts at once on the shared OpusPlayer / OpusTrackInfo, which send
// their events from the given context. Recording, encoding and decoding need the library's native Opus codec
// (and a microphone), which this stand-in lacks: they only send their FAILED events.
package top.oply.opuslib;

import android.content.Context;

public class OpusService {
    private static OpusPlayer player(Context context) {
        OpusPlayer player = OpusPlayer.getInstance();
        player.setEventSender(new OpusEvent(context));
        return player;
    }

    public static void play(Context context, String path) {
        player(context).play(path);
    }

    public static void stopPlaying(Context context) {
        player(context).stop();
    }

    public static void pause(Context context) {
        player(context).pause();
    }

    public static void toggle(Context context, String path) {
        player(context).toggle(path);
    }

    /** position: 0 (start) to 1 (end) of the track. */
    public static void seekFile(Context context, float position) {
        player(context).seek(position);
    }

    public static void getTrackInfo(Context context) {
        OpusTrackInfo info = OpusTrackInfo.getInstance();
        info.setEvenSender(new OpusEvent(context));
        info.sendTrackInfo();
    }

    public static void encode(Context context, String opusDir, String fileInputPath, String fileOutputPath) {
        new OpusEvent(context).send(OpusEvent.CONVERT_FAILED, null);
    }

    public static void decode(Context context, String opusDir, String fileInputPath, String fileOutputPath) {
        new OpusEvent(context).send(OpusEvent.CONVERT_FAILED, null);
    }

    public static void record(Context context, String path) {
        new OpusEvent(context).send(OpusEvent.RECORD_FAILED, null);
    }

    public static void recordToggle(Context context, String path) {
        new OpusEvent(context).send(OpusEvent.RECORD_FAILED, null);
    }
}

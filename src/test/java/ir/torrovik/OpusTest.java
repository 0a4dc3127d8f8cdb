/*
 * Exercises the Opus wrappers end to end on a hand-built Ogg file: a head page, a tags page and
 * one data page whose granule position is three seconds at 48 kHz. Every wrapper reports through
 * AROpusReceiver, registered under the "opus" prefix, so its events land in _opus_onevent in the
 * order they are raised. The test checks track info, playback from start through pause and resume
 * to finish, and the failure events for recording and for playing a missing file. Playback timing
 * comes from the Robolectric MediaPlayer info registered for the same path.
 */
package ir.torrovik;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import ir.torrovik.aropus.AROpusPlayer;
import ir.torrovik.aropus.AROpusReceiver;
import ir.torrovik.aropus.AROpusService;
import ir.torrovik.aropus.AROpusTrackInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OpusTest {
    /**
     * Event types and their intents are kept at the same index, so intents.get(0) belongs to
     * events.get(0).
     */
    static final List<Integer> events = new ArrayList<>();
    static final List<IntentWrapper> intents = new ArrayList<>();

    public static void _opus_onevent(int type, IntentWrapper intent) {
        events.add(type);
        intents.add(intent);
    }

    /** One Ogg page holding one packet; the checksum is not read. */
    private static byte[] page(long granule, byte[] packet) {
        // The page is written as the capture pattern, then the version and header-type bytes, an
        // 8-byte little-endian granule, 12 zero bytes for serial, sequence and checksum, and
        // finally one segment count and its length.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes("OggS".getBytes());
        b.write(0);
        b.write(0);
        for (int i = 0; i < 8; i++)
            b.write((int) (granule >> (8 * i)));
        b.writeBytes(new byte[12]);
        b.write(1);
        // A single lacing value holds the length, so a packet must be shorter than 255 bytes to be
        // complete on one page; the 8, 19 and 50-byte packets used here fit.
        b.write(packet.length);
        b.writeBytes(packet);
        return b.toByteArray();
    }

    @Test
    public void playsPausesStopsAndReportsTrackInfoOfAnOggOpusFile() throws Exception {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "selbevex.jarogram", OpusTest.class.getName());
        ba.loadHtSubs(OpusTest.class);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.opus");
        byte[] head = new byte[19];
        // This builds a 19-byte OpusHead with version 1 and channel count 1; the remaining fields
        // stay zero.
        System.arraycopy("OpusHead".getBytes(), 0, head, 0, 8);
        head[8] = 1;
        head[9] = 1;
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(page(0, head));
            o.write(page(0, "OpusTags".getBytes()));
            // The granule is 48000 * 3 = 144000 samples, three seconds at the 48 kHz rate that Ogg
            // Opus granules count in.
            o.write(page(48000L * 3, new byte[50]));
        }
        // The fake player reports 3000 ms, matching the granule, and takes 10 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 10));
        AROpusReceiver receiver = new AROpusReceiver();
        receiver.Initialize(ba, "opus");
        // Initializing twice must not double the events, since the check below expects exactly one
        // PLAY_GET_AUDIO_TRACK_INFO.
        receiver.Initialize(ba, "opus");

        AROpusTrackInfo info = new AROpusTrackInfo();
        info.Initialize(ba);
        info.addTrack(f.getPath());
        // Events raised by the wrappers are waited for by idling the main looper before the list
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(AROpusReceiver.PLAY_GET_AUDIO_TRACK_INFO), events);
        assertTrue(intents.get(0).getObject().hasExtra(AROpusPlayer.EVENT_PLAY_TRACK_INFO));

        events.clear();
        AROpusPlayer player = new AROpusPlayer();
        player.Initialize(ba);
        player.play(f.getPath());
        // 700 ms covers preparation and at least one progress update before the pause.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertTrue(player.isWorking());
        assertEquals(3000, player.getDuration());
        player.pause();
        ShadowLooper.idleMainLooper();
        assertEquals(AROpusReceiver.PLAYING_STARTED, (int) events.get(0));
        assertTrue(events.contains(AROpusReceiver.PLAY_PROGRESS_UPDATE));
        assertEquals(AROpusReceiver.PLAYING_PAUSED, (int) events.get(events.size() - 1));

        events.clear();
        player.resume();
        // Five seconds passes the 3000 ms end, so the last event is the finished one.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(AROpusReceiver.PLAYING_FINISHED, (int) events.get(events.size() - 1));

        events.clear();
        AROpusService service = new AROpusService();
        service.Initialize(ba);
        // Recording and playing a missing file each report a failure, in the order they are
        // called.
        service.record(f.getParent() + "/rec.opus");
        service.play(f.getParent() + "/missing.opus");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(AROpusReceiver.RECORD_FAILED, AROpusReceiver.PLAYING_FAILED), events);
    }
}

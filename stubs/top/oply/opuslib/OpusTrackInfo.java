// Stand-in for opuslib's OpusTrackInfo: the list of added Ogg Opus tracks, each a Bundle with "title" (file name),
// "path" and "duration" (ms, read from the file's Ogg pages), sent as event PLAY_GET_AUDIO_TRACK_INFO with the
// list in extra PLAY_TRACK_INFO.
package top.oply.opuslib;

import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class OpusTrackInfo {
    private static OpusTrackInfo instance;
    private final ArrayList<Bundle> tracks = new ArrayList<>();
    private OpusEvent events;

    public static synchronized OpusTrackInfo getInstance() {
        if (instance == null) instance = new OpusTrackInfo();
        return instance;
    }

    public void setEvenSender(OpusEvent events) {
        this.events = events;
    }

    /** Adds the file if it is an Ogg Opus file not yet in the list, then sends the list. */
    public void addOpusFile(String path) {
        File file = new File(path);
        for (Bundle track : tracks) if (track.getString("path").equals(file.getAbsolutePath())) return;
        long duration = duration(file);
        if (duration < 0) return;
        Bundle track = new Bundle();
        track.putString("title", file.getName());
        track.putString("path", file.getAbsolutePath());
        track.putLong("duration", duration);
        tracks.add(track);
        sendTrackInfo();
    }

    void sendTrackInfo() {
        if (events == null) return;
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("PLAY_TRACK_INFO", new ArrayList<>(tracks));
        events.send(OpusEvent.PLAY_GET_AUDIO_TRACK_INFO, extras);
    }

    // The last Ogg page's granule position counts 48 kHz samples, less the OpusHead's pre-skip; -1: no Ogg Opus file.
    private static long duration(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[27 + 255 + 12];
            int n = in.read(head);
            if (n < 27 || !text(head, 0, 4).equals("OggS")) return -1;
            int packet = 27 + (head[26] & 0xff);
            if (n < packet + 12 || !text(head, packet, 8).equals("OpusHead")) return -1;
            int preSkip = (head[packet + 10] & 0xff) | (head[packet + 11] & 0xff) << 8;
            int length = (int) Math.min(in.length(), 65307); // the longest Ogg page
            byte[] tail = new byte[length];
            in.seek(in.length() - length);
            in.readFully(tail);
            int page = text(tail, 0, length).lastIndexOf("OggS");
            if (page < 0 || page + 14 > length) return -1;
            long granule = 0;
            for (int i = 13; i >= 6; i--) granule = granule << 8 | (tail[page + i] & 0xff);
            return Math.max(0, (granule - preSkip) * 1000 / 48000);
        } catch (IOException e) {
            return -1;
        }
    }

    private static String text(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length, StandardCharsets.ISO_8859_1);
    }
}

/*
 * Forwards B4A calls to static methods of the Opus library's OpusService, passing the context
 * saved by Initialize with each one. Initialize must run first, because context is null until
 * then. No method here returns a result or checks its arguments.
 */
package ir.torrovik.aropus;

import android.content.Context;

import anywheresoftware.b4a.BA;

import top.oply.opuslib.OpusService;

@BA.ShortName("AROpusService")
public class AROpusService {

    Context context;

    public void Initialize(BA ba) {
        context = ba.context;
    }

    public void seekFile(float position) {
        OpusService.seekFile(context, position);
    }

    public void play(String path) {
        OpusService.play(context, path);
    }
    public void stop() {
        // This maps to OpusService.stopPlaying, not to a recording stop.
        OpusService.stopPlaying(context);
    }
    public void pause() {
        OpusService.pause(context);
    }
    public void toggle(String path) {
        OpusService.toggle(context, path);
    }
    public void getTrackInfo() {
        OpusService.getTrackInfo(context);
    }


    /**
     * OpusDir is passed through unchanged, together with both file paths.
     */
    public void encode(String OpusDir, String fileInputPath, String fileOutputPath) {
        OpusService.encode(context, OpusDir,  fileInputPath,  fileOutputPath);
    }

    public void decode(String OpusDir, String fileInputPath, String fileOutputPath) {
        OpusService.decode(context, OpusDir,  fileInputPath,  fileOutputPath);
    }

    public void record(String path) {
        OpusService.record(context, path);
    }
    public void recordToggle(String path) {
        OpusService.recordToggle(context, path);
    }


}

/*
 * Wraps the instance returned by OpusTrackInfo.getInstance() for B4A. Initialize must be called
 * first to set it and to install an OpusEvent sender through setEvenSender; after that, addTrack
 * passes each file path to addOpusFile.
 */
package ir.torrovik.aropus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import top.oply.opuslib.OpusEvent;
import top.oply.opuslib.OpusTrackInfo;

public class AROpusTrackInfo extends AbsObjectWrapper<OpusTrackInfo> {

    public void Initialize(BA ba) {
        setObject(OpusTrackInfo.getInstance());
        getObject().setEvenSender(new OpusEvent(ba.context));
    }

    public void addTrack(String trackPath) {
        getObject().addOpusFile(trackPath);
    }
}

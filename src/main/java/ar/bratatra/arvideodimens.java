/*
 * Reads a video's pixel width and height from a file located relative to the external storage
 * directory, for B4A callers. _initialize binds this object to its BA context through
 * innerInitialize, then invokes getBrataTra by name via JavaObject and returns its two-element
 * array, so the lookup happens during initialization.
 */
package ar.bratatra;

import android.media.MediaMetadataRetriever;
import android.os.Environment;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import java.io.File;

public class arvideodimens extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; the first instance to initialize fills it, and later ones reuse it
     * when building their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ar.bratatra.arvideodimens");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as an
        // event through BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ar.bratatra.arvideodimens.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String[]  _initialize(anywheresoftware.b4a.BA _ba,String _fname) throws Exception{
innerInitialize(_ba);
JavaObject _s = new anywheresoftware.b4j.object.JavaObject();
_s.setObject((Object)(this));
return (String[]) _s.RunMethod("getBrataTra",new Object[]{(Object)(_fname)});
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Returns {width, height} of a video given relative to external storage
public String[] getBrataTra(String _filePath) {
MediaMetadataRetriever _metaRetriever = new MediaMetadataRetriever();
try {
_metaRetriever.setDataSource(new File(Environment.getExternalStorageDirectory(), _filePath).toString());
// Index 0 holds the width and index 1 the height, as strings; extractMetadata returns null for a
// key the file lacks.
return new String[]{_metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),_metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)};
} finally {
// released on every path, the unreadable file included
try { _metaRetriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
}
}
}

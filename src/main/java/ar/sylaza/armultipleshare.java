package ar.sylaza;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import java.io.File;
import java.util.ArrayList;

public class armultipleshare extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ar.sylaza.armultipleshare");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ar.sylaza.armultipleshare.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Until _initialize replaces it, this is a plain Object, not a Context, so _initialize must
 * precede any share call.
 */
public Object _context = null;
public String  _class_globals() throws Exception{
_context = new Object();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
JavaObject _jo = new JavaObject();
_jo.setObject(_ba);
_context = _jo.GetField("context");
return "";
}
public String  _sharemultiplefiles(String _subject,String _type,String[] _filepaths) throws Exception{
JavaObject _no = new JavaObject();
_no.setObject(this);
_no.RunMethod("shareMultiple",new Object[]{_context,(Object)(_subject),(Object)(_type),(Object)(_filepaths)});
return "";
}
public String  _sharemultipleimages(String _subject,String[] _filepaths) throws Exception{
_sharemultiplefiles(_subject,"image/*",_filepaths);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public void shareMultiple(Context _ctx, String _subject, String _type, String[] _filepaths) {
Intent _intent = new Intent();
_intent.setAction("android.intent.action.SEND_MULTIPLE");
_intent.putExtra("android.intent.extra.SUBJECT", _subject);
_intent.setType(_type);
ArrayList<Uri> _uris = new ArrayList<>();
for (String _path : _filepaths) {
_uris.add(Uri.fromFile(new File(_path)));
}
_intent.putParcelableArrayListExtra("android.intent.extra.STREAM", _uris);
Intent _chooser = Intent.createChooser(_intent, _subject);
// NEW_TASK lets startActivity launch from a non-Activity context such as the application context.
_chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
_ctx.startActivity(_chooser);
}
}

/*
 * Static helpers that each build one intent and start it through Common.StartActivity with the
 * caller's BA. _storepage makes the store link used by sharing and updating. _nazar and
 * _getopenapp check first and throw rather than start an intent that nothing can handle.
 */
package selbevex.jarogram;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Code module: intents to share the app, open web pages and other apps, and reach the app store
 * (Google Play, the store main._markti names).
 */
public class coding {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _storepage(String _package) throws Exception{
return "https://play.google.com/store/apps/details?id="+_package;
}
public static String  _sheir(BA _ba) throws Exception{
Intent _in = new Intent(Intent.ACTION_SEND);
_in.setType("text/plain");
// The shared text is the app's label, a line break, then its store link.
_in.putExtra(Intent.EXTRA_TEXT,Common.Application.getLabelName()+Common.CRLF+_storepage(Common.Application.getPackageName()));
// The chooser asks which app to send with on every share.
Common.StartActivity(_ba,Intent.createChooser(_in,"\u0627\u0631\u0633\u0627\u0644 \u0628\u0647 \u062f\u0648\u0633\u062a\u0627\u0646"));
return "";
}
public static String  _mahsol(BA _ba) throws Exception{
// the maker's page in the store lists its other apps
_open_web(_ba,"https://play.google.com/store/apps/developer?id="+Uri.encode("Example Studio"));
return "";
}
public static String  _nazar(BA _ba) throws Exception{
Intent _in = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+Common.Application.getPackageName()));
// Limits the intent to the store app, so the market link is not offered to other apps.
_in.setPackage("com.android.vending");
// Without the store app nothing answers; the caller then opens the browser.
if (_in.resolveActivity(_ba.context.getPackageManager())==null) { 
throw new Exception("No app store to rate the app in.");};
Common.StartActivity(_ba,_in);
return "";
}
public static String  _getopenapp(BA _ba,String _package) throws Exception{
// Null when the package is not installed or has no launcher activity.
Intent _in = _ba.context.getPackageManager().getLaunchIntentForPackage(_package);
if (_in==null) { 
throw new Exception("Not installed: "+_package);};
Common.StartActivity(_ba,_in);
return "";
}
public static String  _open_web(BA _ba,String _url) throws Exception{
Common.StartActivity(_ba,new Intent(Intent.ACTION_VIEW,Uri.parse(_url)));
return "";
}
public static String  _updet(BA _ba,String _package) throws Exception{
// The https store page opens in whatever app handles web links.
_open_web(_ba,_storepage(_package));
return "";
}
}

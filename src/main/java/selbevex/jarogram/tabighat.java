/*
 * Holds one Tapsell instance and two readiness flags, for the full and exit zones. A request
 * clears its flag, tapsell_onadavailable sets it when that zone answers, and the show methods
 * check it, so each loaded ad is shown at most once. The full ad requests its successor right
 * after showing; the update zone calls main._updet only while main has a current instance.
 * _initialize must run before any request, since it binds the Tapsell events to the prefix
 * tapsell.
 */
package selbevex.jarogram;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The app's ads (banner, full-screen, exit) and the update notice, through the Tapsell SDK. Each
 * request answers with tapsell_onadavailable or tapsell_onnoadavailable.
 */
public class tabighat extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "selbevex.jarogram.tabighat");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public ir.tapsell.sdk.Tapsell _tapsell = null;
public boolean _full_ready = false;
public boolean _exit_ready = false;
public String  _class_globals() throws Exception{
_tapsell = new ir.tapsell.sdk.Tapsell();
_full_ready = false;
_exit_ready = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
innerInitialize(_ba);
// The prefix tapsell ties the SDK callbacks to the two subs at the end of this class.
_tapsell.Initialize(ba,"tapsell");
return "";
}
public String  _show_baner(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
// The banner zone has no readiness flag: the banner is placed straight into the given panel.
_tapsell.RequestBanner("banner",_panel.getObject());
return "";
}
public String  _lod_full() throws Exception{
// Cleared first, so a show call made between the request and its answer shows nothing.
_full_ready = false;
_tapsell.RequestAd("full");
return "";
}
public String  _show_full() throws Exception{
if (_full_ready) { 
_full_ready = false;
_tapsell.ShowAd("full");
// the next resume only re-arms main._show_full, so a full ad shows at most every other resume
main._show_full = false;
// The next full ad is requested at once so it can be ready by the next allowed show.
_lod_full();
 };
return "";
}
public String  _lod_exit() throws Exception{
_exit_ready = false;
_tapsell.RequestAd("exit");
return "";
}
public String  _show_exit2() throws Exception{
// Until the exit ad has loaded (none without a connection), back leaves at once.
if (_exit_ready) { 
// Cleared before ShowAd, so a second back press cannot show the same loaded ad again.
_exit_ready = false;
_tapsell.ShowAd("exit");
 }else {
main._exit_app();
 };
return "";
}
public String  _chk_updet() throws Exception{
// a new version is announced through the "update" zone
_tapsell.RequestAd("update");
return "";
}
public String  _tapsell_onadavailable(String _zoneid) throws Exception{
// switchObjectToInt maps the zone id to its index in the list, full 0, exit 1, update 2; any other
// id matches no case and is ignored.
switch (BA.switchObjectToInt(_zoneid,"full","exit","update")) {
case 0: {
_full_ready = true;
 break; }
case 1: {
_exit_ready = true;
 break; }
case 2: {
// The update notice is shown only while main has a current instance; otherwise the answer is
// dropped.
if (main.mostCurrent != null) { 
main._updet();};
 break; }
}
;
return "";
}
public String  _tapsell_onnoadavailable(String _zoneid) throws Exception{
// No flag changes here: the zone stays not ready until it is requested again.
anywheresoftware.b4a.keywords.Common.LogImpl("tabighat","no ad: "+_zoneid,0);
return "";
}
}

/*
 * Each back press goes to _taptoclose, and the caller reads _i afterwards. _initialize must run
 * first, since it stores the message and gives the timer its interval and the event name timer,
 * which routes ticks to _timer_tick.
 */
package selbevex.jarogram;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Back twice to close: the first tap shows the message and sets _i to 1, a second one within 2 s
 * brings _i to 2 (main._exit_app closes the app once _i passes 1.3). The timer resets _i.
 */
public class doubletaptoclose extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "selbevex.jarogram.doubletaptoclose");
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
public String _message = "";
public int _i = 0;
/**
 * Created in class_globals, so each innerInitialize call replaces it before _initialize configures
 * it.
 */
public anywheresoftware.b4a.objects.Timer _timer = null;
public String  _class_globals() throws Exception{
_message = "";
_i = 0;
_timer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _msg) throws Exception{
innerInitialize(_ba);
_message = _msg;
_timer.Initialize(ba,"timer",(long) (2000));
return "";
}
public String  _taptoclose() throws Exception{
// Counts every tap: a third tap inside the window gives 3. Only the first tap shows the toast and
// starts the timer.
_i = (int) (_i+1);
if (_i==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_message),anywheresoftware.b4a.keywords.Common.False);
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _timer_tick() throws Exception{
// Disabled on its first tick, so the window runs once per first tap.
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_i = (int) (0);
return "";
}
}

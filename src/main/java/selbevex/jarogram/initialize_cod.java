/*
 * Sets up crash reporting, Firebase analytics and the Pushe push service. _initialize binds the
 * object to a BA and runs the class globals, which create the three service objects, then starts
 * them through _analyt and _push. Each start is wrapped on its own, so a failure is logged in red
 * and the next one still runs.
 */
package selbevex.jarogram;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class initialize_cod extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and filled only by the first instance to initialize, so all later instances share one
     * sub table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Keeps a second _initialize call from creating a new BA; the class_globals step below
        // still runs on every call.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "selbevex.jarogram.initialize_cod");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			 {java.lang.reflect.Method m = this.getClass().getMethod("_class_globals", selbevex.jarogram.initialize_cod.class);
			 m.invoke(this, new Object[] {null});}
		else ba.raiseEvent2(null, true, "class_globals", false);
    }

        @Override
        public Object callSub(String sub, Object sender, Object[] args) throws Exception {
            BA.senderHolder.set(sender);
            return BA.SubDelegator.SubNotFound;
        }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public selbevex.jarogram.crashlytics _crash = null;
public co.ronash.pushe.PusheV1 _pushe = null;
public selbevex.jarogram.main _main = null;
public selbevex.jarogram.imag _imag = null;
public selbevex.jarogram.gif _gif = null;
public selbevex.jarogram.video _video = null;
public selbevex.jarogram.music _music = null;
public selbevex.jarogram.tnz _tnz = null;
public selbevex.jarogram.filee _filee = null;
public selbevex.jarogram.vosi _vosi = null;
public selbevex.jarogram.help _help = null;
public selbevex.jarogram.floaty _floaty = null;
public selbevex.jarogram.coding _coding = null;
public selbevex.jarogram.starter _starter = null;
public selbevex.jarogram.listentoapps _listentoapps = null;
public selbevex.jarogram.activ _activ = null;
public selbevex.jarogram.firebasemessaging _firebasemessaging = null;
public selbevex.jarogram.policy _policy = null;
public selbevex.jarogram.weektime _weektime = null;
public selbevex.jarogram.tm _tm = null;
/**
 * Must run after _class_globals has created _crash and _analytics; the crash helper is handed a
 * JavaObject wrapping the context.
 */
public String  _analyt() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("427328513","analyt",anywheresoftware.b4a.keywords.Common.Colors.Green);
try {
JavaObject _context = new JavaObject();
_context.InitializeContext(ba);
_crash._initialize(ba,_context);
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("427328520","FirebaseCrashlytics Error "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
try {
_analytics.Initialize();
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("427328527","FirebaseAnalytics Error "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
public String  _class_globals() throws Exception{
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_crash = new selbevex.jarogram.crashlytics();
_pushe = new co.ronash.pushe.PusheV1();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Analytics and crash reporting start before Pushe; neither call lets its service's exception
// escape, since both catch and log it.
_analyt();
_push();
return "";
}
public String  _push() throws Exception{
try {
_pushe.initialize(ba);
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("427262980","Pushe Error "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
}

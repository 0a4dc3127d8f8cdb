/*
 * Runs an Android service that, when created, shows a small floating panel over other apps and
 * stops itself when that panel is clicked. The nested receiver turns broadcasts into starts of the
 * service. onCreate sets up the process-wide BA once, then either raises service_create itself or
 * leaves it to onStartCommand. onStartCommand runs handleStart to raise service_start. onDestroy
 * raises service_destroy and then clears the static references mostCurrent and processBA.service.
 */
package selbevex.jarogram;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class floaty extends  android.app.Service{
	public static Class<?> getObject() {
		return floaty.class;
	}
	/**
	 * Set in onCreate and cleared in onDestroy, so static subs such as _floaty_onviewclicked reach
	 * instance state through it and find it null while no instance is running.
	 */
	static floaty mostCurrent;
	/**
	 * Turns a broadcast into a start of the service; a non-null received intent is attached under
	 * the extra "b4a_internal_intent", and a null one starts the service without it.
	 */
	public static class floaty_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (floaty) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, floaty.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
	/**
	 * Static, so it outlives one service instance: the first onCreate in the process creates it
	 * and later ones reuse it, only replacing its service reference.
	 */
	public static BA processBA;
    static{
		processBA = null;
	}
    private ServiceHelper _service;
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Runs once per process: the main module's process globals are initialized by reflection
        // and the sub table is loaded before any event is raised; a failure there aborts creation
        // with a RuntimeException.
        if (processBA == null) {
            processBA = new BA(this, null, null, "selbevex.jarogram", "selbevex.jarogram.floaty");
            if (BA.isShellModeRuntimeCheck(processBA))
                processBA.raiseEvent2(null, true, "SHELL", false);
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Done on every create, unlike the block above, because each new instance needs its own
        // helper and must be registered as processBA.service.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA))
            processBA.raiseEvent2(null, true, "CREATE", true, "selbevex.jarogram.floaty", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        // When this is false, service_create is not raised here; the waiting runnable in
        // onStartCommand raises it together with the first start.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (floaty) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        
    }

    @Override
    public void onStart(android.content.Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // If the helper returns false, a waiting runnable is queued that raises service_create,
        // then service_start, and removes itself from the waiting list afterwards.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (floaty) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the system kills the process, the service is not recreated until
		// something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only when that sub is registered; the wrapped starting intent is built
     * and passed only if the sub takes parameters, e.g. _service_start below takes one
     * IntentWrapper, so it gets the intent.
     */
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (floaty) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    @Override
	public void onDestroy() {
        // service_destroy is raised while mostCurrent and processBA.service still point here, so
        // its handler can use them; they are cleared right after.
        super.onDestroy();
        BA.LogInfo("** Service (floaty) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _floaty_onselfdestruct() throws Exception{
int _id = 0;
// the id is read from the event sender but not used
_id = (int) (BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.Sender(processBA)));
return "";
}
/**
 * Sets the _chkarnot flag of the tm module to 1 and then stops this service, which ends in
 * onDestroy.
 */
public static String  _floaty_onviewclicked(int _viewid,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
mostCurrent._tm._chkarnot /*int*/  = (int) (1);
anywheresoftware.b4a.keywords.Common.StopService(processBA,floaty.getObject());
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * References to the other modules; nothing in this class assigns them, so they stay null.
 */
public main _main = null;
public imag _imag = null;
public gif _gif = null;
public video _video = null;
public music _music = null;
public tnz _tnz = null;
public filee _filee = null;
public vosi _vosi = null;
public help _help = null;
public coding _coding = null;
public starter _starter = null;
public listentoapps _listentoapps = null;
public activ _activ = null;
public firebasemessaging _firebasemessaging = null;
public policy _policy = null;
public weektime _weektime = null;
public tm _tm = null;
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _appicon = null;
anywheresoftware.b4a.objects.LabelWrapper _appname = null;
anywheresoftware.b4a.objects.LabelWrapper _notetext = null;
anywheresoftware.b4a.objects.LabelWrapper _timetext = null;
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1.Initialize(processBA,"");
_panel1.setColor((int) (0xff2bb7e2));
_appicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_appicon.Initialize(processBA,"");
_appicon.setTag((Object)(2));
_appicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_appicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_appname = new anywheresoftware.b4a.objects.LabelWrapper();
_appname.Initialize(processBA,"");
_appname.setTag((Object)(3));
_appname.setText(BA.ObjectToCharSequence("\u0647\u0634\u062f\u0627\u0631 \u0632\u0645\u0627\u0646"));
_appname.setTextSize((float) (18));
_appname.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_appname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iran.ttf"));
_appname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_notetext = new anywheresoftware.b4a.objects.LabelWrapper();
_notetext.Initialize(processBA,"");
_notetext.setTag((Object)(4));
_notetext.setText(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0634\u0645\u0627 \u0627\u0632 \u062a\u0644\u06af\u0631\u0627\u0645 \u0628\u06cc\u0634 \u0627\u0632 \u0632\u0645\u0627\u0646 \u062a\u0639\u06cc\u06cc\u0646 \u0634\u062f\u0647 \u0627\u0633\u062a."));
_notetext.setTextSize((float) (14));
_notetext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_notetext.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iran.ttf"));
_timetext = new anywheresoftware.b4a.objects.LabelWrapper();
_timetext.Initialize(processBA,"");
_timetext.setTag((Object)(5));
_timetext.setText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f"));
_timetext.setTextSize((float) (17));
_timetext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_timetext.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iran.ttf"));
// right to left: the icon at the top right, the title beside it, the note under them
_panel1.AddView((android.view.View)(_appicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (217)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
// The title spans 5 to 212 dip horizontally, leaving a gap before the icon, which covers 217 to
// 245 dip inside the 250 dip width.
_panel1.AddView((android.view.View)(_appname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (207)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The note sits below the 30 dip top row, filling 30 to 70 dip vertically at 240 dip wide.
_panel1.AddView((android.view.View)(_notetext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// A left edge of 0 needs no dip conversion; top 70 plus height 30 puts the label's bottom exactly
// at the panel's 100 dip height.
_panel1.AddView((android.view.View)(_timetext.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// shown over other apps; a click on its view raises floaty_onviewclicked
floatywindow.FloatyWindow _window = new floatywindow.FloatyWindow();
_window.Initialize(processBA,"floaty");
// The 250 by 100 dip window matches the extent of the views added above, so none of them falls
// outside it.
_window.Show((int) (1),(android.view.ViewGroup)(_panel1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}

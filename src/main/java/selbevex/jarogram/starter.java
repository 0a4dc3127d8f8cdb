/*
 * A service that runs before any other activity or service of the process and loads the iran.ttf
 * typeface from assets into the shared _font2. _process_globals creates the empty wrapper, and
 * service_create fills it, so other modules get a loaded font from starter._font2 only after the
 * starter has been created. Its lifecycle handling matches the other services: processBA is built
 * once per process, and a start is deferred with its create event when the starter check says so.
 */
package selbevex.jarogram;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The starter service: the first activity or service of the process waits until it has run
 * (ServiceHelper.StarterHelper). It loads the app font.
 */
public class starter extends android.app.Service{
	public static Class<?> getObject() {
		return starter.class;
	}
	static starter mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "selbevex.jarogram", "selbevex.jarogram.starter");
			main.initializeProcessGlobals();
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		// Otherwise service_create waits for the starter; see onStartCommand.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (starter) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// The Runnable carries the start for the case where the check passes; otherwise create and
		// start are queued together.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (starter) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		return android.app.Service.START_NOT_STICKY;
	}
	private void handleStart(android.content.Intent intent) {
		BA.LogInfo("** Service (starter) Start **");
		java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
			if (startEvent.getParameterTypes().length > 0)
				processBA.raiseEvent(null, "service_start", ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA));
			else
				processBA.raiseEvent(null, "service_start");
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		// _font2 is static and not cleared here, so the loaded typeface stays available after the
		// service is destroyed.
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font2 = null;
public static String  _process_globals() throws Exception{
// Only the wrapper is made here; it holds no typeface until service_create runs.
_font2 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
public static String  _service_create() throws Exception{
// Loaded once per created starter; every screen that uses this font shares the same Typeface
// object.
_font2.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iran.ttf")));
return "";
}
}

/*
 * A service that reacts to the foreground app named in its start intent. Every start passes the
 * same starter check as the other services and reaches _service_start with the wrapped intent. A
 * PackageName equal to Telegram's resets tm._chk_service to 0 and starts tm; any other non-empty
 * package name calls tm._cancel, but only once tm._sql1 is open. An intent without PackageName,
 * such as the alarm's, matches neither branch and changes nothing.
 */
package selbevex.jarogram;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Service named by the string service_name: ACservice starts it with the PackageName and ClassName
 * of the app in front, Rec's alarm (extras alarm="PNALARM", ID) only wakes it. It starts tm while
 * Telegram is in front; tm counts the minutes until another app comes forward.
 */
public class listentoapps extends android.app.Service{
	public static Class<?> getObject() {
		return listentoapps.class;
	}
	static listentoapps mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// As in the other services, processBA is built once per process, and
		// main.initializeProcessGlobals runs before the sub table is loaded.
		if (processBA == null) {
			processBA = new BA(this, null, null, "selbevex.jarogram", "selbevex.jarogram.listentoapps");
			main.initializeProcessGlobals();
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		// Otherwise service_create waits for the starter; see onStartCommand.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (listentoapps) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// If the starter is still pending, create and this start are queued together, so the
		// reported package is still handled, only later.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (listentoapps) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		// Not sticky: after the process dies the service waits for the next explicit start and is
		// not restarted with a null intent.
		return android.app.Service.START_NOT_STICKY;
	}
	private void handleStart(android.content.Intent intent) {
		BA.LogInfo("** Service (listentoapps) Start **");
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
		BA.LogInfo("** Service (listentoapps) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
String _pn = "";
// _pn is only the string form of the extra, so a missing extra is tested again through GetExtra in
// the second branch.
_pn = BA.ObjectToString(_startingintent.GetExtra("PackageName"));
if ((_pn).equals("org.telegram.messenger")) { 
// The reset is written before tm is started, so tm's start event reads 0.
tm._chk_service = (int) (0);
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(tm.getObject()));
 }else if(_startingintent.GetExtra("PackageName")!= null && (_pn).equals("")==false && tm._sql1.IsInitialized()) { 
// another app in front: tm saves the day's total and stops counting until Telegram is back
tm._cancel();
 };
return "";
}
}

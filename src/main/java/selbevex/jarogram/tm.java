/*
 * Counts minutes of use per day and keeps them in a SQLite table keyed by a Persian-calendar day
 * number, with an ongoing notification showing the running total. Each service start adds at most
 * one minute, guarded by _longtime. _chk then saves the total when the day has changed and reloads
 * through _lod, and _notf schedules the service again one minute later and checks the time and
 * folder-size limits. A screen-off event, registered in _lod, calls _cancel, which saves the
 * total, drops the schedule and sets _chk_service to -1 so _chk skips all later work. The Android
 * lifecycle methods hand off to the BA runtime, which raises service_create, service_start and
 * service_destroy on the static subs by name.
 */
package selbevex.jarogram;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import ir.anamsoftware.persiandateultimate.ManamPDUltimate;

public class tm extends  android.app.Service{
	/**
	 * Receiver that starts this service for any broadcast it gets, through StarterHelper rather
	 * than a direct startService call.
	 */
	public static class tm_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (tm) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, tm.class);
			// The received broadcast travels inside the start intent, so the start handling can
			// still reach it.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the notification subs read mostCurrent._main as
     * the notification target.
     */
    static tm mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return tm.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
          // processBA is static, so this one-time setup runs once per process even when the
          // service object is recreated: process globals through main.initializeProcessGlobals by
          // reflection, the sub table, then ServiceHelper.init.
          if (processBA == null) {
		processBA = new BA(this, null, null, "selbevex.jarogram", "selbevex.jarogram.tm");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // Any reflection failure is rethrown unchecked, so the service fails to create rather
            // than running without initialized globals.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "selbevex.jarogram.tm", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, no service_create is raised here; the runnable queued in
        // onStartCommand raises it before the first start instead.
        if (!false && ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (tm) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The old start callback forwards with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper accepts the runnable it runs handleStart itself; otherwise the queued
    	// runnable raises service_create, then handleStart, then clears the layout wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (tm) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not recreate the service after killing it; counting continues only
		// through the start that _notf schedules.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (tm) Start **");
    	// The IntentWrapper is built only when the sub declares a parameter, as _service_start
    	// does.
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
        super.onDestroy();
        BA.LogInfo("** Service (tm) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// processBA outlives the service; it is only marked paused until the next create.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
		
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not offered; the service is only started.
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Minutes counted for the day in _rooz, loaded from and written back to the week table's rooz
 * column.
 */
public static int _tm_kol = 0;
public static int _chk_service = 0;
/**
 * Day key built in _lod and compared in _chk to detect a new day.
 */
public static int _rooz = 0;
public static anywheresoftware.b4a.objects.NotificationWrapper _nof = null;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.phone.PhoneEvents _po = null;
/**
 * Settings read from the tnz table: 1 turns on the usage notification, _chktime 1 turns on the
 * time warning, _hotime is the limit in minutes and _hohajm the size limit in MB.
 */
public static int _chknot = 0;
public static int _chktime = 0;
public static int _hotime = 0;
public static int _hohajm = 0;
/**
 * One-shot flags for the time and size warnings; only _process_globals resets them to 0, so each
 * warning fires at most once per process.
 */
public static int _chkarnot = 0;
public static int _chkhajm = 0;
/**
 * Ticks of the last counted minute; 0 makes the next start count at once.
 */
public static long _longtime = 0;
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
/**
 * Walks _path and returns its total size in KB; with _subfolders true it recurses into each
 * directory.
 */
public static long  _calcsize(String _path,boolean _subfolders) throws Exception{
long _sum = 0L;
anywheresoftware.b4a.objects.collections.List _files = null;
int _i = 0;
String _f = "";
_files = new anywheresoftware.b4a.objects.collections.List();
_files.setObject((java.util.List)(anywheresoftware.b4a.keywords.Common.File.ListFiles(_path).getObject()));
{
final int step = 1;
// An empty or missing folder gives a limit of -1, so the loop is skipped and 0 is returned.
final int limit = (int) (_files.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_f = BA.ObjectToString(_files.Get(_i));
if (_subfolders && anywheresoftware.b4a.keywords.Common.File.IsDirectory(_path,_f)) { 
// a sub-folder's total comes back in KB, turned back into bytes here
_sum = _sum+_calcsize(anywheresoftware.b4a.keywords.Common.File.Combine(_path,_f),_subfolders)*1024;
 };
// the entry's own size is added for directories too
_sum = _sum+anywheresoftware.b4a.keywords.Common.File.Size(_path,_f);
 }
 }
// The cast truncates: 3000 bytes gives 2 KB, and each sub-folder loses its remainder before being
// scaled back up.
return (long) (_sum/(double)1024);
}
public static String  _cancel() throws Exception{
// A value of -1 stops all counting and persisting. _cancel sets it, so a second screen-off does
// not write again; the start that _notf scheduled is dropped, so no minute is added meanwhile.
if (_chk_service!=-1) { 
if (_nof.IsInitialized()) { 
_nof.Cancel((int) (1));};
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,(Object)(tm.getObject()));
_chk_service = (int) (-1);
// The total is saved under the current _rooz, so the row for the day the screen went off is
// updated.
_sql1.ExecNonQuery("UPDATE week SET rooz ='"+BA.NumberToString(_tm_kol)+"' WHERE tarikh = "+BA.NumberToString(_rooz));
// Resetting lets the first start after the next create count a minute straight away.
_longtime = (long) (0);
 };
return "";
}
public static String  _chk() throws Exception{
ManamPDUltimate _date = null;
if (_chk_service!=-1) { 
_date = new ManamPDUltimate();
// the day key is the year, then month and day in two digits each, written one after another
if (_rooz!=(double)(Double.parseDouble(BA.NumberToString(_date.getPersianYear())+anywheresoftware.b4a.keywords.Common.NumberFormat(_date.getPersianMonth(),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(_date.getPersianDay(),(int) (2),(int) (0))))) { 
// The old day's total is written under the old key before _lod moves _rooz to today and loads or
// creates today's row.
_sql1.ExecNonQuery("UPDATE week SET rooz ='"+BA.NumberToString(_tm_kol)+"' WHERE tarikh = "+BA.NumberToString(_rooz));
_lod();
_notf();
 }else {
_notf();
 };
 };
return "";
}
public static String  _hosdartime() throws Exception{
// Example: with _hotime 60 the warning fires on the start that brings _tm_kol to 60, and the
// floaty service is started with it.
if (_tm_kol>=_hotime && _chkarnot==0) { 
_chkarnot = (int) (1);
_nof.Initialize();
_nof.setIcon("alert");
_nof.setSound(anywheresoftware.b4a.keywords.Common.False);
_nof.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_nof.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_nof.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_nof.SetInfoNew(processBA,BA.ObjectToCharSequence("هشدار زمان"),BA.ObjectToCharSequence("زمان استفاده شما از تلگرام بیش از زمان تعیین شده است"),(Object)(mostCurrent._main.getObject()));
// Id 2 keeps the warning apart from the usage notification on id 1; the size warning also uses id
// 2, so one can replace the other.
_nof.Notify((int) (2));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(floaty.getObject()));
 };
return "";
}
/**
 * Has no guard of its own; _notf calls it only while _chkhajm is 0.
 */
public static String  _hoshdarhajm() throws Exception{
_nof.Initialize();
_nof.setIcon("alert");
_nof.setSound(anywheresoftware.b4a.keywords.Common.False);
_nof.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_nof.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_nof.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_nof.SetInfoNew(processBA,BA.ObjectToCharSequence("هشدار حجم اطلاعات تلگرام"),BA.ObjectToCharSequence("حجم ذخیره اطلاعات شده توسط تلگرام بیش از حجم انتخابی شده است"),(Object)(mostCurrent._main.getObject()));
_nof.Notify((int) (2));
return "";
}
public static String  _lod() throws Exception{
ManamPDUltimate _date = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
// The database is opened on the first call only, from the jaroghram folder under the external
// root; later calls reuse the open connection.
if (anywheresoftware.b4a.keywords.Common.Not(_sql1.IsInitialized())) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/","data.db",anywheresoftware.b4a.keywords.Common.False);};
_date = new ManamPDUltimate();
// Year Y, month 3 and day 7 give the digits of Y followed by 0307, parsed to an int.
_rooz = (int) (Double.parseDouble(BA.NumberToString(_date.getPersianYear())+anywheresoftware.b4a.keywords.Common.NumberFormat(_date.getPersianMonth(),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(_date.getPersianDay(),(int) (2),(int) (0))));
anywheresoftware.b4a.keywords.Common.LogImpl("431457284",BA.NumberToString(_rooz),0);
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM week WHERE tarikh='"+BA.NumberToString(_rooz)+"' ")));
// Exactly one row loads the saved minutes; any other row count inserts a fresh row with 0 for
// today.
if (_cursor1.getRowCount()==1) { 
_cursor1.setPosition((int) (0));
_tm_kol = (int) (Double.parseDouble(_cursor1.GetString("rooz")));
_cursor1.Close();
 }else {
_cursor1.Close();
_sql1.ExecNonQuery("INSERT INTO week ( rooz , tarikh  ) VALUES ( '0', '"+BA.NumberToString(_rooz)+"' )");
_tm_kol = (int) (0);
 };
// The po prefix routes the screen-off event to _po_screenoff; this runs again on each day change.
_po.Initialize(processBA,"po");
_cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM tnz")));
// The settings are read from the first row of tnz, so that table must hold at least one row.
_cursor1.setPosition((int) (0));
_chknot = (int) (Double.parseDouble(_cursor1.GetString("notf")));
_chktime = (int) (Double.parseDouble(_cursor1.GetString("chktime")));
_hotime = (int) (Double.parseDouble(_cursor1.GetString("time")));
_hohajm = (int) (Double.parseDouble(_cursor1.GetString("hajm")));
_cursor1.Close();
return "";
}
public static String  _notf() throws Exception{
if (_chknot==1) { 
_nof.Initialize();
_nof.setIcon("time");
_nof.setSound(anywheresoftware.b4a.keywords.Common.False);
_nof.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_nof.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_nof.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_nof.SetInfoNew(processBA,BA.ObjectToCharSequence(_timeconvert(BA.NumberToString(_tm_kol))),BA.ObjectToCharSequence("زمان استفاده امروز از تلگرام"),(Object)(mostCurrent._main.getObject()));
// Reusing id 1 replaces the same notification each minute, and _cancel removes it by that id.
_nof.Notify((int) (1));
 };
// run again in one minute to keep counting
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA, tm.getObject(), anywheresoftware.b4a.keywords.Common.DateTime.getNow()+1*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute,anywheresoftware.b4a.keywords.Common.False);
if (_chktime==1) { 
_hosdartime();};
// _chkhajm makes the size warning fire once, as _chkarnot does for the time warning: _hohajm is
// in MB and _calcsize returns KB
if (_hohajm>0 && _chkhajm==0 && _calcsize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/",anywheresoftware.b4a.keywords.Common.True)>=_hohajm*1024) { 
_chkhajm = (int) (1);
_hoshdarhajm();
 };
return "";
}
public static String  _po_screenoff(IntentWrapper _intent) throws Exception{
_cancel();
return "";
}
/**
 * Runs once per process through initializeProcessGlobals and sets every shared field back to its
 * start value.
 */
public static String  _process_globals() throws Exception{
_tm_kol = (int) (0);
_chk_service = (int) (0);
_rooz = 0;
_nof = new anywheresoftware.b4a.objects.NotificationWrapper();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_po = new anywheresoftware.b4a.phone.PhoneEvents();
_chknot = 0;
_chktime = 0;
_hotime = 0;
_hohajm = 0;
_chkarnot = 0;
_chkhajm = 0;
_longtime = 0L;
return "";
}
public static String  _service_create() throws Exception{
// Loads today's row and the settings before the first service_start is handled.
_lod();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Starts less than a minute apart count once: a start 30 seconds after a counted one adds nothing,
// while one 60 seconds later adds a minute.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_longtime>=1*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute) { 
_tm_kol = (int) (_tm_kol+1);
_longtime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
// _chk runs on every start, whether or not a minute was added, so the notification and schedule
// are refreshed each time.
_chk();
return "";
}
public static String  _timeconvert(String _timenow) throws Exception{
int _hours = 0;
int _minutes = 0;
// The total minutes are split into whole hours and remaining minutes. For example, 135 gives
// 2 and 15, and 45 gives only "45 دقیقه".
_hours = (int) (Double.parseDouble(_timenow)/(double)60);
// The input is the text of a whole minute count, so the remainder is always between 0 and 59.
_minutes = (int) (Double.parseDouble(_timenow)-_hours*60);
if (_hours==0) { 
return BA.NumberToString(_minutes)+" دقیقه";
 }else {
return BA.NumberToString(_hours)+" ساعت و "+BA.NumberToString(_minutes)+" دقیقه";
 }
}
}

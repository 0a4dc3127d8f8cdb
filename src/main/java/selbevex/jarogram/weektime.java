/*
 * Shows time-of-use figures stored in an SQLite database on external storage: a line chart of the
 * last seven days that have a row, the total of those days, today's time and this month's total.
 * Each row of the week table holds a day key built from the Persian year, month and day, and a
 * minutes value. The lifecycle methods follow the same pattern as vosi: wait for the first layout,
 * raise globals, then activity_create, which runs the queries, and activity_resume. The database
 * handle is static and opened once per process.
 */
package selbevex.jarogram;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Telegram time of the week (layout weektime).
 */
public class weektime extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance now in front; set on create and resume, cleared on pause, and read by the
	 * static subs to reach the views.
	 */
	public static weektime mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * One per process; the first onCreate builds it and loads the subs that the events call by
	 * name.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * An instance paused without finishing, which the next onCreate finishes; onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	private Boolean onKeySubExist = null;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Later creates reuse processBA and close any instance left from an earlier pause.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.jarogram", "selbevex.jarogram.weektime");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (weektime).");
				p.finish();
			}
		}
		// Events stay paused and no activity BA is registered until the first layout is handled.
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Retries every 5 ms while the layout width is 0, then fixes the layout size and runs
	 * afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Raises globals before activity_create because create fills the view and chart objects
	 * _globals allocates; after create, the resume only runs if this is still the instance in
	 * front.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.jarogram", "selbevex.jarogram.weektime");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (weektime) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (weektime) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		invalidateOptionsMenu();
	}
	/**
	 * Gathered here and turned into the menu by onCreateOptionsMenu after invalidateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (bmi.addToBar)
				mi.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
			mi.setOnMenuItemClickListener(new android.view.MenuItem.OnMenuItemClickListener() {
				public boolean onMenuItemClick(android.view.MenuItem item) {
					// A click raises the lower-cased event name plus _click, with the title as
					// sender.
					processBA.raiseEventFromUI(item.getTitle(), bmi.eventName.toLowerCase(BA.cul) + "_click");
					return true;
				}});
		}
		return true;
	}
	public static Class<?> getObject() {
		return weektime.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// back runs from the message queue, other keys at once
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				// Back is consumed at once; the posted handleKey may later finish the activity.
				BA.handler.post(new Runnable() {
					public void run() {
						handleKey(keyCode);
					}});
				return true;
			}
			if (handleKey(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/** Raises activity_keypress; null or true consumes the key, false lets back finish the activity. */
	private boolean handleKey(int keyCode) {
		Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true)
			return true;
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Nothing is raised for a pause before afterFirstLayout or for a replaced instance.
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (weektime) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		if (!isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// activityBA is null while the create waits for the first layout, which then resumes
		if (activityBA != null) {
			// The weak reference lets the posted resume skip an instance that is no longer in
			// front.
			final WeakReference<Activity> current = new WeakReference<Activity>(this);
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent == null || mostCurrent != current.get())
						return;
					processBA.setActivityPaused(false);
					BA.LogInfo("** Activity (weektime) Resume **");
					processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
				}});
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * One activity_permissionresult event per permission, with a granted flag.
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++)
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
	}
/**
 * Static, so the open database stays with the process across instances.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_nmodar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_khat = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_tarikh = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_emrooz = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_week = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_mah = null;
public ir.torrovik.archarts.ARLineChart _arlinechart1 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._panel_nmodar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview_khat = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label_tarikh = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_emrooz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_week = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_mah = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._arlinechart1 = new ir.torrovik.archarts.ARLineChart();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
ir.anamsoftware.persiandateultimate.ManamPDUltimate _dt = null;
String _emrooz = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
float[] _x = null;
float[] _y = null;
int _i = 0;
int _kol = 0;
float _max = 0f;
mostCurrent._activity.LoadLayout("weektime",mostCurrent.activityBA);
mostCurrent._font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iran.ttf"));
if (anywheresoftware.b4a.keywords.Common.Not(_sql1.IsInitialized())) { 
// Opened only when not yet initialized; the third argument is false, so the database file is not
// created if it is missing.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/","data.db",anywheresoftware.b4a.keywords.Common.False);};
_dt = new ir.anamsoftware.persiandateultimate.ManamPDUltimate();
// the day key of tm._lod and main._time
_emrooz = BA.NumberToString(_dt.getPersianYear())+anywheresoftware.b4a.keywords.Common.NumberFormat(_dt.getPersianMonth(),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(_dt.getPersianDay(),(int) (2),(int) (0));
mostCurrent._label_tarikh.setText(BA.ObjectToCharSequence("تاریخ امروز : "+BA.NumberToString(_dt.getPersianYear())+"/"+BA.NumberToString(_dt.getPersianMonth())+"/"+BA.NumberToString(_dt.getPersianDay())));
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The last seven days that have a row, oldest first: rows are added day by day, so rowid keeps their order.
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT rooz FROM (SELECT rowid AS id, rooz FROM week ORDER BY id DESC LIMIT 7) ORDER BY id")));
// The arrays are as long as the rows returned, at most seven and zero for an empty table.
_x = new float[_cu.getRowCount()];
_y = new float[_cu.getRowCount()];
for (_i = 0; _i <= _cu.getRowCount()-1; _i++) {
_cu.setPosition(_i);
_x[_i] = (float) (_i);
// rooz is stored as text and parsed as a double; _kol drops any fraction each time it adds.
_y[_i] = (float) (Double.parseDouble(_cu.GetString("rooz")));
_kol = (int) (_kol+_y[_i]);
// For rows of 30, 45 and 20, _kol becomes 95 and _max 45.
_max = Math.max(_max,_y[_i]);
 }
_cu.Close();
// room above the highest day for its value label
_max = Math.max(_max*1.3f,10);
// _x runs from 0 to at most 6 because of LIMIT 7, matching the 0 and 6 passed here.
mostCurrent._arlinechart1.InitializeSimple(mostCurrent.activityBA,_x,_y,(float) (0),(float) (6),(float) (0),_max,(float) (1),(float) (6),(float) (1),_max,(int) (0xff424242),(int) (0xff33c3ff),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (4),(int) (0xff33c3ff),(float) (12),(float) (2),(android.graphics.Typeface)(mostCurrent._font.getObject()));
// The chart fills the panel's width and reaches down to the top of _imageview_khat.
mostCurrent._panel_nmodar.AddView((android.view.View)(mostCurrent._arlinechart1.getObject()),(int) (0),(int) (0),mostCurrent._panel_nmodar.getWidth(),mostCurrent._imageview_khat.getTop());
// The week total is the sum of the charted rows only, not of calendar days.
mostCurrent._label_week.setText(BA.ObjectToCharSequence("زمان کل هفته : "+_timeconvert(BA.NumberToString(_kol))));
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT rooz FROM week WHERE tarikh = ?",new String[]{_emrooz})));
// No row for today's key means no use yet today, shown as a message.
if (_cu.getRowCount()>0) { 
_cu.setPosition((int) (0));
mostCurrent._label_emrooz.setText(BA.ObjectToCharSequence("زمان استفاده امروز : "+_timeconvert(_cu.GetString("rooz"))));
 }else {
mostCurrent._label_emrooz.setText(BA.ObjectToCharSequence("امروز هنوز از تلگرام استفاده نشده است"));
 };
_cu.Close();
// This month's keys start with the year and the two-digit month.
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT IFNULL(SUM(rooz), 0) AS kol FROM week WHERE tarikh LIKE ?",new String[]{BA.NumberToString(_dt.getPersianYear())+anywheresoftware.b4a.keywords.Common.NumberFormat(_dt.getPersianMonth(),(int) (2),(int) (0))+"%"})));
_cu.setPosition((int) (0));
mostCurrent._label_mah.setText(BA.ObjectToCharSequence("زمان کل ماه : "+_timeconvert(_cu.GetString("kol"))));
_cu.Close();
return "";
}
public static String  _timeconvert(String _d) throws Exception{
int _saat = 0;
int _daghighe = 0;
// minutes to hours and minutes, as tm._timeconvert
_saat = (int) (Double.parseDouble(_d)/(double)60);
_daghighe = (int) (Double.parseDouble(_d)-_saat*60);
// With no whole hours only the minutes are shown.
if (_saat==0) { 
return BA.NumberToString(_daghighe)+" دقیقه";
 }else {
return BA.NumberToString(_saat)+" ساعت و "+BA.NumberToString(_daghighe)+" دقیقه";
 }
}
/**
 * Closes this screen and returns to the one below it.
 */
public static String  _imageview_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}

/*
 * An activity for the settings screen that reads and writes the single row of the tnz table in
 * data.db. activity_create loads the layout, sizes the scroll panel to its content, opens the
 * database if needed, restores a missing row and copies the row into two switches, a third switch
 * and two seek bars. Each switch change and each user move of a bar then writes that one column.
 * The lifecycle handling matches the help screen's: Android callbacks become framework events, the
 * first layout is awaited before activity_create, and only one live instance is kept.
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
 * Settings screen (layout tnz).
 */
public class tnz extends AppCompatActivity implements B4AActivity{
	/**
	 * Static so the static subs below reach the widgets through the instance in front.
	 */
	public static tnz mostCurrent;
	/**
	 * Checked by WaitForLayout and reset in each onCreate, so a new instance waits for its own
	 * first layout.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static WeakReference<Activity> previousOne;
	private Boolean onKeySubExist = null;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.jarogram", "selbevex.jarogram.tnz");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (tnz).");
				p.finish();
			}
		}
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When startFromActivity returns false, wl has been handed to it and the delayed post is
		// skipped here.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened; the check repeats every 5
			// ms.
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
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.jarogram", "selbevex.jarogram.tnz");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// The globals event makes fresh widget wrappers before activity_create loads the layout
		// into them.
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (tnz) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have opened another activity; resume is then skipped for this
		// instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (tnz) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		invalidateOptionsMenu();
	}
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
					// A menu click raises the lower-case event name plus _click, with the item
					// title as sender.
					processBA.raiseEventFromUI(item.getTitle(), bmi.eventName.toLowerCase(BA.cul) + "_click");
					return true;
				}});
		}
		return true;
	}
	public static Class<?> getObject() {
		return tnz.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Looked up once per instance and cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// back runs from the message queue, other keys at once
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
		// No activity_pause is raised while the first layout is pending or for an instance that
		// was replaced.
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (tnz) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Kept only when pausing without finishing, so a later onCreate can finish this instance.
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
			final WeakReference<Activity> current = new WeakReference<Activity>(this);
			// Resume is posted and dropped if another instance has become current in the meantime.
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent == null || mostCurrent != current.get())
						return;
					processBA.setActivityPaused(false);
					BA.LogInfo("** Activity (tnz) Resume **");
					processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
				}});
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// One activity_permissionresult event per permission, true when the grant result at the
		// same index equals PERMISSION_GRANTED.
		for (int i = 0;i < permissions.length;i++)
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
	}
/**
 * Static and shared: opened once in activity_create and not closed when the screen closes, so
 * later visits skip Initialize.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_backnot = null;
/**
 * The three switches mirror the notf, chktime and hajm columns; hajm holds both the size switch
 * state and the size value.
 */
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswitch_not = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswitch_time = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswitch_hajm = null;
/**
 * Seek bars for the time and hajm columns; their labels show the value followed by a unit suffix.
 */
public de.amberhome.objects.appcompat.ACSeekBarWrapper _acseekbar_time = null;
public de.amberhome.objects.appcompat.ACSeekBarWrapper _acseekbar_hajm = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_addtime = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_addhajm = null;
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel_backnot = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._acswitch_not = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
mostCurrent._acswitch_time = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
mostCurrent._acswitch_hajm = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
mostCurrent._acseekbar_time = new de.amberhome.objects.appcompat.ACSeekBarWrapper();
mostCurrent._acseekbar_hajm = new de.amberhome.objects.appcompat.ACSeekBarWrapper();
mostCurrent._label_addtime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_addhajm = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
mostCurrent._activity.LoadLayout("tnz",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("lodtnz",mostCurrent.activityBA);
// The scroll panel is made as tall as the bottom edge of panel_backnot, so everything down to that
// panel can be scrolled to.
mostCurrent._scrollview1.getPanel().setHeight((int) (mostCurrent._panel_backnot.getTop()+mostCurrent._panel_backnot.getHeight()));
if (anywheresoftware.b4a.keywords.Common.Not(_sql1.IsInitialized())) { 
// Opened from the external storage root under jaroghram with create set to False, so the folder
// and data.db, with its tnz table, must already exist.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/","data.db",anywheresoftware.b4a.keywords.Common.False);};
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// All rows are read but only the first is used.
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM tnz")));
// tm._lod reads the first row: a missing one is put back with data.db's first values.
if (_cu.getRowCount()==0) { 
_cu.Close();
// Values in column order: notf 1, chktime 0, time 60, hajm 0, so a restored row shows the notf
// switch on, chktime off, time at 60 and the size switch off.
_sql1.ExecNonQuery2("INSERT INTO tnz ( notf , chktime , time , hajm ) VALUES ( ? , ? , ? , ? )",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(1),(Object)(0),(Object)(60),(Object)(0)}));
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM tnz")));
 };
// Columns are read as strings and parsed as doubles, so a stored 60 or 60.0 both give the bar 60.
_cu.setPosition((int) (0));
// Events are not raised while the activity is being created: the labels are set here.
mostCurrent._acseekbar_time.setValue((int) (Double.parseDouble(_cu.GetString("time"))));
mostCurrent._acseekbar_hajm.setValue((int) (Double.parseDouble(_cu.GetString("hajm"))));
// Passing userchanged False updates only the labels and writes nothing back to the table.
_acseekbar_time_valuechanged(mostCurrent._acseekbar_time.getValue(),anywheresoftware.b4a.keywords.Common.False);
_acseekbar_hajm_valuechanged(mostCurrent._acseekbar_hajm.getValue(),anywheresoftware.b4a.keywords.Common.False);
// A stored 1 checks the switch; any other value, such as 0 or 2, leaves it off.
mostCurrent._acswitch_not.setChecked(Double.parseDouble(_cu.GetString("notf"))==1);
mostCurrent._acswitch_time.setChecked(Double.parseDouble(_cu.GetString("chktime"))==1);
// hajm 0 is the size warning turned off
mostCurrent._acswitch_hajm.setChecked(Double.parseDouble(_cu.GetString("hajm"))>0);
_cu.Close();
return "";
}
public static String  _acswitch_not_checkedchange(boolean _checked) throws Exception{
// The UPDATE has no WHERE, so it sets every row of tnz, which matters only when more than one row
// exists.
_sql1.ExecNonQuery2("UPDATE tnz SET notf = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_checked ? 1 : 0)}));
return "";
}
public static String  _acswitch_time_checkedchange(boolean _checked) throws Exception{
_sql1.ExecNonQuery2("UPDATE tnz SET chktime = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_checked ? 1 : 0)}));
return "";
}
public static String  _acswitch_hajm_checkedchange(boolean _checked) throws Exception{
// a size of 0 reads back as off, so switching on starts the bar at 1 MB
if (_checked && mostCurrent._acseekbar_hajm.getValue()==0) { 
mostCurrent._acseekbar_hajm.setValue((int) (1));};
// Off stores 0 and leaves the bar where it is on screen; on stores the bar value, for example a
// bar at 0 is first moved to 1 and then 1 is stored.
_sql1.ExecNonQuery2("UPDATE tnz SET hajm = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_checked ? mostCurrent._acseekbar_hajm.getValue() : 0)}));
return "";
}
public static String  _acseekbar_time_valuechanged(int _value,boolean _userchanged) throws Exception{
// The column is written only for user moves, so setValue calls made by the code update the label
// without a write.
mostCurrent._label_addtime.setText(BA.ObjectToCharSequence(BA.NumberToString(_value)+" دقیقه"));
if (_userchanged) { 
_sql1.ExecNonQuery2("UPDATE tnz SET time = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_value)}));};
return "";
}
public static String  _acseekbar_hajm_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._label_addhajm.setText(BA.ObjectToCharSequence(BA.NumberToString(_value)+" مگابایت"));
// While the size switch is off, moving the bar changes only the label: with the bar moved to 5 the
// label shows 5 and hajm stays 0, which still reads back as off.
if (_userchanged && mostCurrent._acswitch_hajm.getChecked()) { 
_sql1.ExecNonQuery2("UPDATE tnz SET hajm = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_value)}));};
return "";
}
public static String  _imageview_back_click() throws Exception{
// Finish marks the activity as finishing, so onPause reports UserClosed true and previousOne is
// not set.
mostCurrent._activity.Finish();
return "";
}
}

/*
 * An activity that shows the help layout, where one label opens the system accessibility settings
 * and an image closes the screen. onCreate sets up an empty BALayout and polls until it has a
 * size; afterFirstLayout then builds the activity BA and raises globals, activity_create and
 * activity_resume in that order. onPause and onResume raise activity_pause and activity_resume,
 * and mostCurrent names the only instance allowed to receive them. The static processBA, isFirst
 * and previousOne persist across instances for the life of the process.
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
 * How to turn on the accessibility service that counts Telegram time (layout help).
 */
public class help extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; afterFirstLayout and the posted resume
	 * runnable compare against it to drop events meant for a stale instance.
	 */
	public static help mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process, which receives it as its firsttime
	 * argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Held weakly so a paused instance can still be collected; a later onCreate finishes it if it
	 * is still alive, so one help screen stays at a time.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Cached on the first key press so the sub table is searched only once per instance.
	 */
	private Boolean onKeySubExist = null;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.jarogram", "selbevex.jarogram.help");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (help).");
				p.finish();
			}
		}
		// Events stay paused and the shared activity BA is dropped until the layout has a size, so
		// no sub runs against views that are not built yet.
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When startFromActivity returns false the delayed post is skipped; wl has been handed to
		// it instead.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened; the check repeats every 5
			// ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params so later layout passes keep it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// The layout can finish after a newer instance was created; the stale one then builds
		// nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.jarogram", "selbevex.jarogram.help");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// View ids restart from 0 for each activity BA that is built.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (help) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can open another activity, which replaces mostCurrent; resume is then
		// skipped for this one.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (help) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		invalidateOptionsMenu();
	}
	/**
	 * Items are kept until the menu is built; the invalidateOptionsMenu call in afterFirstLayout
	 * makes Android call onCreateOptionsMenu again, so items added during activity_create appear.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false shows no menu when no item was ever added.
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
					// A click raises the item's event name in lower case plus _click with the
					// title as sender; for example the event name Save raises save_click.
					processBA.raiseEventFromUI(item.getTitle(), bmi.eventName.toLowerCase(BA.cul) + "_click");
					return true;
				}});
		}
		return true;
	}
	public static Class<?> getObject() {
		return help.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
		// _activity is null while the first layout is pending, and a replaced instance is no
		// longer current; neither raises activity_pause.
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (help) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		// Clearing it makes a resume runnable posted earlier find no current instance and do
		// nothing.
		mostCurrent = null;
		// previousOne is kept only when the activity is paused without finishing, so an instance
		// that is already finishing is not finished again later.
		if (!isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any destroyed instance clears the link, even one that was not the instance stored.
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// activityBA is null while the create waits for the first layout, which then resumes
		if (activityBA != null) {
			// Resume is posted so it runs after the current callbacks; the weak reference lets the
			// runnable check that no other instance took over in the meantime.
			final WeakReference<Activity> current = new WeakReference<Activity>(this);
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent == null || mostCurrent != current.get())
						return;
					processBA.setActivityPaused(false);
					BA.LogInfo("** Activity (help) Resume **");
					processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
				}});
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// One activity_permissionresult event per permission, carrying true when the grant result
		// at the same index equals PERMISSION_GRANTED.
		for (int i = 0;i < permissions.length;i++)
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("help",mostCurrent.activityBA);
return "";
}
public static String  _label_faal_click() throws Exception{
// Android's accessibility settings, where the user turns on the app's service (ACservice)
new ir.privelio.nikravan.pnaccessibilityservice.PNAccessibilityPermission().Enable();
return "";
}
public static String  _imageview_back_click() throws Exception{
// Finish marks the activity as finishing, so onPause raises activity_pause with UserClosed true
// and previousOne is not set.
mostCurrent._activity.Finish();
return "";
}
}

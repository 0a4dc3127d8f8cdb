/*
 * An Android activity that lists the file names containing ".mp4" in one fixed folder under the
 * external storage root as a three-column thumbnail grid. A tapped file plays in an overlaid
 * player, and the user can save, share or delete that file or a long-press selection. The upper
 * half is lifecycle plumbing: onCreate waits for the first layout pass, afterFirstLayout builds
 * the activity's BA and raises "globals", "activity_create" and "activity_resume", and the other
 * overrides forward menu, key, focus, permission and result callbacks to processBA as named
 * events. The static methods below are the handlers those events reach, and they share state
 * through mostCurrent and static fields. _list_imag holds the shown names and grid positions index
 * it, _list_selct holds selected positions while _click_boolen is true, and _position_chk
 * remembers the last played position. Deleting every listed file runs through _task and its event
 * handler, followed by a closing message dialog.
 */
package selbevex.jarogram;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class gif extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance whose lifecycle is current: set in onCreate and onResume, cleared in onPause,
	 * and read by the static handlers below through mostCurrent.<field>, so those handlers only
	 * work while an instance is current.
	 */
	public static gif mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout once the layout has a size, so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the process's first activity_create has been raised; later instances pass
	 * false, which _activity_create copies into _chk_firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A paused instance that was not finishing, held weakly so that a later onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds the process-wide BA, loads the event subs of
        // this class and records the display density; later creations reuse that BA and instead
        // finish an older instance that is still alive.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "selbevex.jarogram", "selbevex.jarogram.gif");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The identity check keeps a new instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (gif).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // calls setActivityPaused(false).
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Dropped here and set again in afterFirstLayout once the new activity BA exists, so in
        // between the shared reference does not point at the previous instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the WaitForLayout of this creation runs afterFirstLayout again.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait starts 5 ms later; otherwise
        // nothing is posted here and wl is only passed into startFromActivity.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once; it
	 * stops early if that already happened or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout parameters before the activity is
			// created, so the root layout keeps that pixel size from then on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced mostCurrent while the layout wait was pending; in
        // that case this one stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.jarogram", "selbevex.jarogram.gif");
        
        // Shared weakly, so the process BA does not keep the activity reachable after it is gone.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode only: "SHELL" is raised once per process and "CREATE" each time, passing
        // both BA objects and this instance, and the wrapper is then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "selbevex.jarogram.gif", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals first, then _globals builds the view wrappers, then
        // activity_create loads the layout into those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (gif) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is set to false, so only the process's first creation sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this activity or open another one, which can move
		// mostCurrent; the resume steps run only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gif) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the system through reflection to rebuild the options menu, so items added during
        // activity_create appear; failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are only collected here; onCreateOptionsMenu turns them into menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; onOptionsItemSelected then raises that event for android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace(); 
		} 
        // A hook returning true takes over the menu, and the collected items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items collected, false is returned and the menu is not shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The call goes through reflection so that it only runs where the method
				        // exists.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul and "_click" is appended, so an item named
            // "mnuSave" raises "mnusave_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the hook can change the menu but cannot stop it from being shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender, and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	public static Class<?> getObject() {
		return gif.class;
	}
	/**
	 * Null until the first key press, then caches whether an activity_keypress sub exists, so the
	 * lookup runs once per instance.
	 */
	private Boolean onKeySubExist = null;


@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

		boolean res = true;
        // A hook returning true consumes the key before the activity_keypress event is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists("activity_keypress");
		}
		if (onKeySubExist) {
            // From SDK 18 the back key is consumed at once and the event runs later from the
            // handler queue, so its return value no longer reaches the system; a false result
            // still finishes the activity inside runDirectly.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the event synchronously; if runDirectly returns false, the
                // default key handling runs.
                HandleKeyDelayed hk = new HandleKeyDelayed();
                if (hk.runDirectly(keyCode))
                    return true;
            }
        }
		res = super.onKeyDown(keyCode, event);
		return res;
}
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * null or true from the event consumes the key; false on back finishes the activity and
	 * consumes it; false on any other key returns false. Example: _activity_keypress returns false
	 * for a volume key, so that key falls through to super.onKeyDown.
	 */
	public boolean runDirectly(int keyCode) {
        Boolean res =(Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        if (res == null || res == true) {
                return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;		
	}
	
}
@Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	// The same caching as onKeySubExist, for activity_keyup.
	if (onKeyUpSubExist == null) {
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	}
	if (onKeyUpSubExist) {
        // As in runDirectly, a null result counts as handled.
        Boolean res =(Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
            return true;
    }
    return super.onKeyUp(keyCode, event);
}
	private Boolean onKeyUpSubExist = null;
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// Replacing the stored intent lets later getIntent calls see the new one.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity raises nothing.
        if (_activity == null)
            return;
		// Once a newer instance has become mostCurrent, the older instance's pause is not
		// reported, because the static handlers read mostCurrent.
		if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is true when the activity is closing rather than going to the background; it
        // is passed to activity_pause as the UserClosed argument.
        BA.LogInfo("** Activity (gif) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here the static handlers see no current instance until onResume or a new onCreate
        // sets one.
        mostCurrent = null;
		// Only an instance that stays alive in the background is remembered, so that a later
		// onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a later onCreate does not try to finish the destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	
   @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first activity_resume comes from afterFirstLayout; this posted message covers each
        // later resume.
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Runs after onResume returns and holds the activity weakly; it does nothing if another
      * instance has become current or this one was paused again in the meantime.
      */
     private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			gif mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (gif) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The process BA gets the full result first; the hook sees only the two codes, not the
        // data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which reaches _globals and builds fresh wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, and grantResults is indexed in step with
            // permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Each event carries the permission name and true only when its grant result is
            // PERMISSION_GRANTED.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    // Process globals are kept in the main module and initialized there
    public static void initializeProcessGlobals() {
        // Loads "<package>.main" by name and calls its static initializeProcessGlobals; any
        // failure, including a missing class or method, becomes a RuntimeException thrown out of
        // afterFirstLayout.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Raw listing of the folder; only names containing ".mp4" are copied into _list_imag.
 */
public anywheresoftware.b4a.objects.collections.List _list_pc = null;
/**
 * Names shown in the grid, in reverse listing order; grid positions, _position_chk and the entries
 * of _list_selct all index this list.
 */
public anywheresoftware.b4a.objects.collections.List _list_imag = null;
/**
 * Positions selected while _click_boolen is true, in the order they were picked.
 */
public anywheresoftware.b4a.objects.collections.List _list_selct = null;
public wir.mellalix.recycler.Mellalix_LayoutView _mellalix_layoutview1 = null;
public com.mellalix_glide.Mellalix_Glide _glide = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_video = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_show = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_set = null;
/**
 * Static and shared by all instances; it cuts the custom toast short, see _tos.
 */
public static anywheresoftware.b4a.objects.Timer _timer_tos = null;
/**
 * Grid position of the file last opened in the player; the single-file save, share and delete
 * actions use it.
 */
public static int _position_chk = 0;
/**
 * True while selection mode is on, from a long press until the selection is emptied or cancelled.
 */
public static boolean _click_boolen = false;
public anywheresoftware.b4a.objects.PanelWrapper _panel_longclick = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_number = null;
/**
 * Number of selected items shown in _label_number; it is kept equal to the size of _list_selct.
 */
public static int _number = 0;
public anywheresoftware.b4a.objects.LabelWrapper _label_titr = null;
public anywheresoftware.b4a.audio.VideoViewWrapper _vd = null;
public it.giuseppe.salvi.notification.core.library.ToastMessageShow _toast = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
public ir.torrovik.arasynctask.ARAsyncTask _task = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_tabligh = null;
public selbevex.jarogram.tabighat _tabligh_cod = null;
/**
 * Copied from activity_create's firstTime argument and cleared on pause; _activity_resume reads
 * it.
 */
public static boolean _chk_firsttime = false;
public selbevex.jarogram.main _main = null;
public selbevex.jarogram.imag _imag = null;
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

public static boolean isRTL() {
    return isRTL(Locale.getDefault());
}

public static boolean isRTL(Locale locale) {
    // getDisplayName is rendered in the default display language, so for isRTL() the test is on
    // the default locale's own name: on a device set to Hebrew the first letter is Hebrew and the
    // result is true, and on an English device it is a Latin letter and the result is false.
    final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
    return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
            || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
}

public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
String _nm = "";
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialogmsg = null;
// Recorded first, so that _activity_resume, which runs right after create, can skip its first
// pass.
_chk_firsttime = _firsttime;
// The lines below assume this layout supplies the views behind _label_titr, _panel_video,
// _imageview_show and _mellalix_layoutview1.
mostCurrent._activity.LoadLayout("imag",mostCurrent.activityBA);
// Runs before the list is built; any failure inside is recorded and swallowed there, so creation
// continues.
_lod_tablighat();
mostCurrent._label_titr.setText(BA.ObjectToCharSequence("\u0645\u062f\u06cc\u0631\u06cc\u062a \u0641\u06cc\u0644\u0645 \u06a9\u0648\u062a\u0627\u0647"));
mostCurrent._font.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iran.ttf"));
mostCurrent._toast.Initialize(processBA,"toast");
// Once enabled, the timer raises Timer_tos_tick after 1500 ms; _timer_tos must already hold the
// Timer made in _process_globals, or this line throws a NullPointerException.
_timer_tos.Initialize(processBA,"Timer_tos",(long) (1500));
// ListFiles returns bare names, not paths, so the file actions below pass this same folder string
// together with each name.
mostCurrent._list_pc = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram Documents/");
// a missing or unreadable folder lists as uninitialized and is shown as empty
if (mostCurrent._list_pc.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._list_pc.Initialize();};
// _globals created these lists, but they must be initialized before Add or Clear.
mostCurrent._list_imag.Initialize();
mostCurrent._list_selct.Initialize();
mostCurrent._task.Initialize(processBA,"task");
// newest files first: walk the listing backwards and keep only the .mp4 files
{
final int step = -1;
final int limit = (int) (0);
// Starts at the last index and steps down to 0: with three names the loop visits 2, 1, 0; with an
// empty listing, size-1 is -1 and the body never runs.
_i = (int) (mostCurrent._list_pc.getSize()-1) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_nm = BA.ObjectToString(mostCurrent._list_pc.Get(_i));
// The match is case sensitive and can occur anywhere in the name, so "clip.MP4" is skipped and
// "a.mp4.bak" is kept.
if (_nm.indexOf(".mp4")!=-1) { 
mostCurrent._list_imag.Add((Object)(_nm));
 };
 }
};
// With nothing to show, only the message dialog appears; its positive button reaches
// _dialogmsg_buttonpressed and finishes the activity, and the grid and player are never set up.
if (mostCurrent._list_imag.getSize()<1) { 
_dialogmsg = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
// The event prefix "Dialogmsg" routes the button press to _dialogmsg_buttonpressed.
_dialogmsg.Initialize(mostCurrent.activityBA,"Dialogmsg");
_dialogmsg.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialogmsg.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogmsg.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogmsg.Typeface(mostCurrent._font.getObject(),mostCurrent._font.getObject());
_dialogmsg.Title(BA.ObjectToCharSequence("\u067e\u06cc\u0627\u0645"));
_dialogmsg.TitleColor((int) (0xfffc3b3b));
_dialogmsg.Content(BA.ObjectToCharSequence("\u0641\u06cc\u0644\u0645 \u06a9\u0648\u062a\u0627\u0647\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"));
_dialogmsg.PositiveText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f"));
_dialogs_rtl(_dialogmsg);
 }else {
// Show starts the grid, whose item count and cells come from the _mellalix_layoutview1_* handlers
// below.
mostCurrent._mellalix_layoutview1.Ripple().Color(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._mellalix_layoutview1.Show();
mostCurrent._imageview_show.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vd.Initialize(mostCurrent.activityBA,"vd");
// The player is added at full width with a height of 56% of the width; on a 1080-pixel-wide screen
// that is about 604 pixels high.
mostCurrent._panel_video.AddView((android.view.View)(mostCurrent._vd.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(56f,mostCurrent.activityBA));
mostCurrent._vd.setMediaControllerEnabled(anywheresoftware.b4a.keywords.Common.False);
// Centers the player vertically: top = panel height / 2 - 28% of the width, which is half of the
// 56% height. With a 1600-pixel panel on a 1080-wide screen, that is 800 - 302 = 498.
mostCurrent._vd.setTop((int) ((mostCurrent._panel_video.getHeight()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(28f,mostCurrent.activityBA)));
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// the player exists only when there were animations to list
if (mostCurrent._vd.IsInitialized()) mostCurrent._vd.Stop();
// Clearing the flag makes each _activity_resume after this pause run its _show_full logic.
_chk_firsttime = anywheresoftware.b4a.keywords.Common.False;
return "";
}

/**
 * The back key is always consumed (true): it closes the player first, otherwise leaves selection
 * mode, and only then finishes the activity. Other keys return false and fall through to the
 * default handling, see runDirectly.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panel_video.getVisible()) { 
mostCurrent._vd.Stop();
mostCurrent._panel_video.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Closing the player with the back key also calls _show_full on _tabligh_cod; the on-screen back
// button in _imageview_back_click does not.
mostCurrent._tabligh_cod._show_full();
 }else if(_click_boolen) {
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
_number = (int) (0);
mostCurrent._list_selct.Clear();
// Slides the selection bar up by its own height, out of view, over 300 ms.
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0-mostCurrent._panel_longclick.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
 }else {
mostCurrent._activity.Finish();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}

/**
 * Drives main's _show_full after the first pass. When it is false, it is set to true and nothing
 * else happens. On a later resume it is true, so _tabligh_cod._show_full runs while that object is
 * initialized; if it is not initialized, the flag goes back to false.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("46684673","chk_FirstTime : "+BA.ObjectToString(_chk_firsttime)+"--show_full : "+BA.ObjectToString(mostCurrent._main._show_full),anywheresoftware.b4a.keywords.Common.Colors.Red);
// Skipped for the resume that follows a creation with firstTime true, because _chk_firsttime stays
// true until the next pause.
if (_chk_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._show_full) { 
if (mostCurrent._tabligh_cod.IsInitialized()) { 
mostCurrent._tabligh_cod._show_full();
 }else {
mostCurrent._main._show_full = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
mostCurrent._main._show_full = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}

/**
 * Handles the buttons of the confirm dialog from _imageview_set_click, whose prefix is "Dialog".
 * switchObjectToInt gives 0, 1 or 2 for positive, negative or neutral; only positive acts, and
 * each press dismisses the dialog.
 */
public static String  _dialog_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog1,String _which) throws Exception{
switch (BA.switchObjectToInt(_which,_dialog1.ACTION_POSITIVE,_dialog1.ACTION_NEGATIVE,_dialog1.ACTION_NEUTRAL)) {
// The underlying java.util.List of _list_imag goes to the task, which reads it back as element 0
// of getDoInBundle in _task_onasyncevent; the names themselves stay in _list_imag.
case 0:
// delete every short film in the background
mostCurrent._task.execute(new Object[]{mostCurrent._list_imag.getObject()});
 break;
case 1:
 break;
case 2:
 break;
}
;
_dialog1.Dismiss();
return "";
}

/**
 * Positive finishes the activity; this dialog appears both when no file matched and after the bulk
 * deletion, so confirming it closes the screen in either case.
 */
public static String  _dialogmsg_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog2,String _which) throws Exception{
switch (BA.switchObjectToInt(_which,_dialog2.ACTION_POSITIVE,_dialog2.ACTION_NEGATIVE,_dialog2.ACTION_NEUTRAL)) {
case 0:
mostCurrent._activity.Finish();
 break;
case 1:
 break;
case 2:
 break;
}
;
_dialog2.Dismiss();
return "";
}

public static String  _dialogs_rtl(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _materialdialogbuilder) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// InitializeContext makes _jo wrap the current activity, and RunMethod finds isRTL by name through
// reflection, so the static isRTL() above is what runs; renaming it breaks this call only at
// runtime.
_jo.InitializeContext(processBA);
// dialogs already follow an RTL layout; otherwise align everything to the end
if ((_jo.RunMethod("isRTL",(Object[]) (anywheresoftware.b4a.keywords.Common.Null))).equals(true)) { 
// equals(true) compares the boxed Boolean that the reflective call returns.
_materialdialogbuilder.Show();
 }else {
_materialdialogbuilder.ContentGravity(_materialdialogbuilder.GRAVITY_END).ButtonsGravity(_materialdialogbuilder.GRAVITY_END).TitleGravity(_materialdialogbuilder.GRAVITY_END).ItemsGravity(_materialdialogbuilder.GRAVITY_END).ButtonStackedGravity(_materialdialogbuilder.GRAVITY_END).Show();
 };
return "";
}

/**
 * Runs once per instance from initializeGlobals, before activity_create. It replaces the
 * per-instance wrappers and resets _position_chk, _click_boolen and _number, so no selection
 * carries over from an earlier instance. The static _timer_tos is not recreated here.
 */
public static String  _globals() throws Exception{
mostCurrent._list_pc = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list_imag = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list_selct = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mellalix_layoutview1 = new wir.mellalix.recycler.Mellalix_LayoutView();
mostCurrent._glide = new com.mellalix_glide.Mellalix_Glide();
mostCurrent._panel_video = new anywheresoftware.b4a.objects.PanelWrapper();
_position_chk = (int) (0);
mostCurrent._imageview_show = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview_set = new anywheresoftware.b4a.objects.ImageViewWrapper();
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panel_longclick = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label_number = new anywheresoftware.b4a.objects.LabelWrapper();
_number = (int) (0);
mostCurrent._label_titr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vd = new anywheresoftware.b4a.audio.VideoViewWrapper();

mostCurrent._toast = new it.giuseppe.salvi.notification.core.library.ToastMessageShow();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._task = new ir.torrovik.arasynctask.ARAsyncTask();
mostCurrent._panel_tabligh = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tabligh_cod = new selbevex.jarogram.tabighat();
_chk_firsttime = false;
return "";
}

/**
 * The count must equal the size of _list_imag, because the positions passed to the other callbacks
 * index that list directly.
 */
public static int  _mellalix_layoutview1_getitemcount() throws Exception{
if (true) return mostCurrent._list_imag.getSize();
return 0;
}

/**
 * In selection mode a tap toggles the item; otherwise it opens the file in the player.
 */
public static String  _mellalix_layoutview1_itemclick(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel_view = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _check = null;
String[] _chk_resalt_video = null;
String _width = "";
String _height = "";
String _x = "";
if (_click_boolen==anywheresoftware.b4a.keywords.Common.True) { 
_panel_view = new anywheresoftware.b4a.objects.PanelWrapper();
// Follows the cell built in _mellalix_layoutview1_oncreateviewholder: child 0 of the cell is a
// panel whose child 0 is the image and child 1 the checkbox; these indexes must match that method.
_panel_view.setObject((android.view.ViewGroup)(_view.GetView((int) (0)).getObject()));
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview1.setObject((android.widget.ImageView)(_panel_view.GetView((int) (0)).getObject()));
_check = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_check.setObject((android.widget.CheckBox)(_panel_view.GetView((int) (1)).getObject()));
// Selecting shrinks the image by 10 dip in each dimension and moves it 5 dip right and down, so it
// stays centered; at density 2 a 352-pixel image becomes 332 wide and its left edge moves 10
// pixels. The unselect branch reverses the same numbers.
if (anywheresoftware.b4a.keywords.Common.Not(_check.getChecked())) { 
_check.setChecked(anywheresoftware.b4a.keywords.Common.True);
_check.setVisible(anywheresoftware.b4a.keywords.Common.True);
_check.setTag((Object)(mostCurrent._list_selct.getSize()));
_imageview1.setWidth((int) (_imageview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_imageview1.setHeight((int) (_imageview1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_imageview1.setTop((int) (_imageview1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_imageview1.setLeft((int) (_imageview1.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._list_selct.Add((Object)(_position));
// The label shows _number followed by a fixed suffix text.
_number = (int) (_number+1);
mostCurrent._label_number.setText(BA.ObjectToCharSequence(BA.NumberToString(_number)+" \u0645\u0648\u0631\u062f"));
 }else {
_check.setChecked(anywheresoftware.b4a.keywords.Common.False);
_check.setVisible(anywheresoftware.b4a.keywords.Common.False);
_imageview1.setWidth((int) (_imageview1.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_imageview1.setHeight((int) (_imageview1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_imageview1.setTop((int) (_imageview1.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_imageview1.setLeft((int) (_imageview1.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// Removes by position: an index stored at selection goes stale once an earlier entry is removed.
mostCurrent._list_selct.RemoveAt(mostCurrent._list_selct.IndexOf((Object)(_position)));
_number = (int) (_number-1);
mostCurrent._label_number.setText(BA.ObjectToCharSequence(BA.NumberToString(_number)+" \u0645\u0648\u0631\u062f"));
// Unselecting the last item leaves selection mode, hides the bar and rebinds the grid, just as
// cancel does.
if (_number==0) { 
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
_number = (int) (0);
mostCurrent._list_selct.Clear();
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0-mostCurrent._panel_longclick.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
 };
 };
 }else {
// Remembered so that the save, share and delete buttons act on this file.
_position_chk = _position;
mostCurrent._vd.LoadVideo(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_imag.Get(_position)));
mostCurrent._vd.Play();
// The result holds width and height as strings in elements 0 and 1.
_chk_resalt_video = new ar.bratatra.arvideodimens()._initialize(processBA,"/telegram/telegram Documents/"+BA.ObjectToString(mostCurrent._list_imag.Get(_position)));
_width = _chk_resalt_video[(int) (0)];
_height = _chk_resalt_video[(int) (1)];
// scale the video width to the fixed player height and center it horizontally
_x = BA.NumberToString(((double)(Double.parseDouble(_width))*anywheresoftware.b4a.keywords.Common.PerXToCurrent(56f,mostCurrent.activityBA))/(double)Double.parseDouble(_height));
// On a 1080-wide screen with a 604-pixel player height, a 1920x1080 video gives x = 1920*604/1080
// ≈ 1073.8 and left = (1080-1073.8)/2 = 3; a 720x1280 video gives x ≈ 339.8 and left = 370.
mostCurrent._vd.setLeft((int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)-Double.parseDouble(_x))/(double)2)));
mostCurrent._panel_video.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

/**
 * Only a long press outside selection mode does anything. It marks the item the same way itemclick
 * does, turns selection mode on, slides the selection bar to top 0 over 300 ms and sets the count
 * to 1. It returns true in every case.
 */
public static boolean  _mellalix_layoutview1_itemlongclick(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel_view = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _check = null;
if (_click_boolen==anywheresoftware.b4a.keywords.Common.False) { 
_panel_view = new anywheresoftware.b4a.objects.PanelWrapper();
_panel_view.setObject((android.view.ViewGroup)(_view.GetView((int) (0)).getObject()));
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview1.setObject((android.widget.ImageView)(_panel_view.GetView((int) (0)).getObject()));
_imageview1.setWidth((int) (_imageview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_imageview1.setHeight((int) (_imageview1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_imageview1.setTop((int) (_imageview1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_imageview1.setLeft((int) (_imageview1.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_check = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_check.setObject((android.widget.CheckBox)(_panel_view.GetView((int) (1)).getObject()));
_check.setChecked(anywheresoftware.b4a.keywords.Common.True);
_check.setVisible(anywheresoftware.b4a.keywords.Common.True);
_check.setTag((Object)(mostCurrent._list_selct.getSize()));
_click_boolen = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._list_selct.Add((Object)(_position));
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
_number = (int) (1);
mostCurrent._label_number.setText(BA.ObjectToCharSequence(BA.NumberToString(_number)+" \u0645\u0648\u0631\u062f"));
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}

/**
 * Each bound cell starts unchecked with its checkbox hidden; this is how notifyDataSetChanged
 * clears the marks after selection mode ends. The thumbnail is loaded through _glide from the
 * folder and center-cropped.
 */
public static String  _mellalix_layoutview1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel_view = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _check = null;
_panel_view = new anywheresoftware.b4a.objects.PanelWrapper();
_panel_view.setObject((android.view.ViewGroup)(_view.GetView((int) (0)).getObject()));
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview1.setObject((android.widget.ImageView)(_panel_view.GetView((int) (0)).getObject()));
_check = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_check.setObject((android.widget.CheckBox)(_panel_view.GetView((int) (1)).getObject()));
_check.setChecked(anywheresoftware.b4a.keywords.Common.False);
_check.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_imag.Get(_position))).CenterCrop().Into(_imageview1);
// Each cell is a square 33% of the screen width, so three fit on a row.
_view.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(33f,mostCurrent.activityBA));
_view.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent(33f,mostCurrent.activityBA));
return "";
}

/**
 * Builds the cell hierarchy that the other callbacks index into: the cell holds a panel inset 1
 * dip on each side, and the panel holds the image at child 0 and the checkbox at child 1.
 */
public static String  _mellalix_layoutview1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel_view = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _check = null;
_panel_view = new anywheresoftware.b4a.objects.PanelWrapper();
_panel_view.Initialize(mostCurrent.activityBA,"pan");
// The panel is 33% of the width minus 2 dip: on a 1080-pixel screen at density 2, that is 356 - 4
// = 352 pixels, leaving a 1-dip gap around it inside the cell.
_view.AddView((android.view.View)(_panel_view.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(33f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(33f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_panel_view.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(33f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(33f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_check = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_check.Initialize(mostCurrent.activityBA,"");
// The checkbox sits 2% of the width in from the top-left corner and is a square 10% of the width.
_panel_view.AddView((android.view.View)(_check.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA));
return "";
}

/**
 * The same three steps as the back key, except that closing the player does not call _show_full.
 */
public static String  _imageview_back_click() throws Exception{
if (mostCurrent._panel_video.getVisible()) { 
mostCurrent._vd.Stop();
mostCurrent._panel_video.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_click_boolen) {
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
_number = (int) (0);
mostCurrent._list_selct.Clear();
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0-mostCurrent._panel_longclick.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
 }else {
mostCurrent._activity.Finish();
 };
return "";
}

/**
 * Does not reset the checkboxes itself; notifyDataSetChanged rebinds the cells, and the bind
 * callback hides them.
 */
public static String  _imageview_cancel_click() throws Exception{
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._list_selct.Clear();
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0-mostCurrent._panel_longclick.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
_number = (int) (0);
return "";
}

/**
 * Deletes the file open in the player, removes its name, tells the grid that one item went away,
 * and closes the player. _position_chk must still point at that file, so _list_imag must not have
 * changed since the tap.
 */
public static String  _imageview_delet_click() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)));
mostCurrent._list_imag.RemoveAt(_position_chk);
mostCurrent._mellalix_layoutview1.notifyItemRemoved(_position_chk);
mostCurrent._vd.Stop();
mostCurrent._panel_video.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}

/**
 * Removes each selected file and its name; _imageview_cancel_click then ends selection mode, and
 * its notifyDataSetChanged redraws the shortened grid.
 */
public static String  _imageview_delete_click() throws Exception{
int _i = 0;
// descending order keeps the remaining indexes valid while removing
mostCurrent._list_selct.Sort(anywheresoftware.b4a.keywords.Common.False);
{
// Example: selecting positions 2, 5 and 3 sorts them to 5, 3, 2; removing index 5 first leaves
// indexes 3 and 2 pointing at the same names as before.
final int step = 1;
final int limit = (int) (mostCurrent._list_selct.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))));
mostCurrent._list_imag.RemoveAt((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))));
 }
};
_imageview_cancel_click();
return "";
}

/**
 * Copies the file open in the player into the "jaroghram" folder under the external root under the
 * same name, registers the copy with the gallery through ARIAlib, and shows a toast.
 */
public static String  _imageview_save_click() throws Exception{
anywheresoftware.b4a.ariagplib.ARIAlib _aria = null;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)),anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)));
_aria = new anywheresoftware.b4a.ariagplib.ARIAlib();
_aria.AddMediaToGallery(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)));
_tos("\u0641\u0627\u06cc\u0644 \u062f\u0631 \u06af\u0627\u0644\u0631\u06cc \u06af\u0648\u0634\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f");
return "";
}

/**
 * Copies each selected file the same way; the selection and selection mode stay as they are
 * afterwards, and a single toast follows the loop.
 */
public static String  _imageview_savekol_click() throws Exception{
int _i = 0;
anywheresoftware.b4a.ariagplib.ARIAlib _aria = null;
{
final int step = 1;
final int limit = (int) (mostCurrent._list_selct.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))),anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))));
_aria = new anywheresoftware.b4a.ariagplib.ARIAlib();
_aria.AddMediaToGallery(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))));
 }
};
_tos("\u0641\u0627\u06cc\u0644 \u0647\u0627 \u062f\u0631 \u06af\u0627\u0644\u0631\u06cc \u06af\u0648\u0634\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f");
return "";
}

/**
 * Only asks for confirmation; deletion of every listed file starts in _dialog_buttonpressed when
 * the positive button is pressed.
 */
public static String  _imageview_set_click() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog = null;
_dialog = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
// The prefix "Dialog" sends the button event to _dialog_buttonpressed.
_dialog.Initialize(mostCurrent.activityBA,"Dialog");
_dialog.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialog.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialog.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialog.Typeface(mostCurrent._font.getObject(),mostCurrent._font.getObject());
_dialog.Title(BA.ObjectToCharSequence("\u062d\u0630\u0641 \u06a9\u0627\u0645\u0644 \u0641\u06cc\u0644\u0645 \u06a9\u0648\u062a\u0627\u0647"));
_dialog.TitleColor((int) (0xfffc3b3b));
_dialog.Content(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0642\u0635\u062f \u062f\u0627\u0631\u06cc\u062f \u0647\u0645\u0647 \u0641\u06cc\u0644\u0645 \u0647\u0627\u06cc \u06a9\u0648\u062a\u0627\u0647 \u0631\u0627 \u067e\u0627\u06a9 \u06a9\u0646\u06cc\u062f\u061f"));
_dialog.PositiveText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f")).NegativeText(BA.ObjectToCharSequence("\u0627\u0646\u0635\u0631\u0627\u0641"));
_dialogs_rtl(_dialog);
return "";
}

/**
 * Builds a share intent with MIME type video/mp4 for the open file through ARIAlib and starts it.
 */
public static String  _imageview_sheir_click() throws Exception{
anywheresoftware.b4a.ariagplib.ARIAlib _ar = null;
_ar = new anywheresoftware.b4a.ariagplib.ARIAlib();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ar.ShareFile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)),"video/mp4","\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc")));
return "";
}

/**
 * Collects the full paths of the selected files, hands them to one multiple-file share, then
 * leaves selection mode.
 */
public static String  _imageview_sheirkol_click() throws Exception{
ar.sylaza.armultipleshare _share = null;
String[] _strarray = null;
anywheresoftware.b4a.objects.collections.List _listx = null;
anywheresoftware.b4j.object.JavaObject _aconcac = null;
int _i = 0;
_share = new ar.sylaza.armultipleshare();
_share._initialize(processBA);
// A zero-length String[] passed to toArray makes the list allocate a String[] of the right size,
// so the cast on the result holds.
_strarray = new String[(int) (0)];
java.util.Arrays.fill(_strarray,"");
_listx = new anywheresoftware.b4a.objects.collections.List();
_listx.Initialize();
_aconcac = new anywheresoftware.b4j.object.JavaObject();
// _aconcac wraps the same java.util.List as _listx, so the paths added below are what toArray
// returns.
_aconcac.setObject(_listx.getObject());
{
final int step = 1;
final int limit = (int) (mostCurrent._list_selct.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_listx.Add((Object)(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))))));
 }
};
// the list is turned into a String[] through java.util.List.toArray
_share._sharemultiplefiles("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc","video/mp4",(String[])(_aconcac.RunMethod("toArray",new Object[]{(Object)(_strarray)})));
_imageview_cancel_click();
return "";
}

/**
 * Initializes _tabligh_cod once per instance and calls _show_baner with _panel_tabligh and then
 * _lod_full only if TestInterntConnection is true at that moment; without a connection they are
 * not retried here. Any exception is stored with setLastException and not rethrown.
 */
public static String  _lod_tablighat() throws Exception{
anywheresoftware.b4a.ariagplib.ARIAlib _aria = null;
try {
if (mostCurrent._tabligh_cod.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._tabligh_cod._initialize(mostCurrent.activityBA,mostCurrent._activity);
_aria = new anywheresoftware.b4a.ariagplib.ARIAlib();
if (_aria.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tabligh_cod._show_baner(mostCurrent._panel_tabligh);
mostCurrent._tabligh_cod._lod_full();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
}
return "";
}

/**
 * Shown after the bulk deletion finishes; it uses the "Dialogmsg" prefix, so confirming it
 * finishes the activity.
 */
public static String  _mseg() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialogmsg = null;
_dialogmsg = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialogmsg.Initialize(mostCurrent.activityBA,"Dialogmsg");
_dialogmsg.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialogmsg.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogmsg.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogmsg.Typeface(mostCurrent._font.getObject(),mostCurrent._font.getObject());
_dialogmsg.Title(BA.ObjectToCharSequence("\u062d\u0630\u0641 \u06a9\u0627\u0645\u0644 \u0641\u06cc\u0644\u0645 \u0647\u0627\u06cc \u06a9\u0648\u062a\u0627\u0647"));
_dialogmsg.TitleColor((int) (0xfffc3b3b));
_dialogmsg.Content(BA.ObjectToCharSequence("\u062a\u0645\u0627\u0645 \u0641\u06cc\u0644\u0645 \u0647\u0627\u06cc \u06a9\u0648\u062a\u0627\u0647 \u062d\u0630\u0641 \u0634\u062f"));
_dialogmsg.PositiveText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f"));
_dialogs_rtl(_dialogmsg);
return "";
}

/**
 * Creates the static timer that _activity_create initializes and _tos enables.
 */
public static String  _process_globals() throws Exception{
_timer_tos = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * switchObjectToInt maps getType values 1, 0 and 3 to cases 0, 1 and 2; any other type matches no
 * case and returns null. Type 1 does the deletion and returns Null, type 0 shows a progress
 * dialog, and type 3 hides it, removes the grid view and shows _mseg.
 */
public static Object  _task_onasyncevent(final ir.torrovik.arasynctask.ARAsyncBundle _result) throws Exception{
anywheresoftware.b4a.objects.collections.List _list_pc = null;
int _i = 0;
String _file_name = "";
switch (BA.switchObjectToInt(_result.getType(),1,0,3)) {
case 0:
// background work: delete every file of the passed list
_list_pc = new anywheresoftware.b4a.objects.collections.List();
// Element 0 is the list passed to execute in _dialog_buttonpressed; the cast requires it to be a
// java.util.List.
_list_pc.setObject((java.util.List)(_result.getDoInBundle()[(int) (0)]));
{
final int step = 1;
final int limit = (int) (_list_pc.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_file_name = BA.ObjectToString(_list_pc.Get(_i));
// Deletes by name in the same folder; _list_imag itself is left unchanged.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram Documents/",_file_name);
 }
};
return anywheresoftware.b4a.keywords.Common.Null;
case 1:
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
 break;
case 2:
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The grid view is removed while _list_imag still holds the deleted names; the message dialog
// shown next finishes the activity when confirmed.
mostCurrent._mellalix_layoutview1.RemoveView();
_mseg();
 break;
}
;
return null;
}
/**
 * Fires 1500 ms after _tos enabled the timer, cancels the toasts of _toast and stops the timer, so
 * it runs once per enabling.
 */
public static String  _timer_tos_tick() throws Exception{
mostCurrent._toast.CancelAll();
_timer_tos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}

/**
 * Below SDK 25, a styled toast is built through _toast with centered gravity, white size-14 text
 * in _font, the "toast_green" background and a 3500 ms duration, and the timer then cancels it
 * after about 1500 ms. From SDK 25 on, a plain short system toast is shown instead.
 */
public static String  _tos(String _m) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
it.giuseppe.salvi.notification.core.library.ToastMessageShow _toast1 = null;
it.giuseppe.salvi.notification.core.library.ToastMessageShow _t = null;
_p = new anywheresoftware.b4a.phone.Phone();
if (_p.getSdkVersion()<25) { 
_toast1 = mostCurrent._toast.create(BA.ObjectToCharSequence(_m));
mostCurrent._toast.getGravity();
_t = _toast1.withGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_t = _t.withTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toast.getAnimation();
_t = _t.withAnimation(android.R.style.Animation_InputMethod);
mostCurrent._toast.getTextSize();
_t = _t.withTextSize((int) (14)).withTextTypeFace((android.graphics.Typeface)(mostCurrent._font.getObject()));
mostCurrent._toast.getDuration();
_t.withDuration(3500).withBackGroundResources("toast_green").Show();
_timer_tos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_m),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

/**
 * When playback reaches the end it starts again, so the open file loops until the player is
 * stopped.
 */
public static String  _vd_complete() throws Exception{
mostCurrent._vd.Play();
return "";
}
}

package selbevex.jarogram;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import ar.sylaza.armultipleshare;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Static fields hold the state shared by the static event handlers; the live views are reached
 * only through mostCurrent, so any handler run with no current instance would have no views to
 * work on.
 */
public class video extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it to drop work meant for an instance that is no longer
	 * current.
	 */
	public static video mostCurrent;
	/**
	 * Reset to false in each onCreate and set true by WaitForLayout just before it calls
	 * afterFirstLayout, so the create sequence runs once per instance even if the poll fires
	 * again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it is passed on as the
	 * FirstTime argument and gates the one-time SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built on the first onCreate in the process and reused by every later instance; all events
	 * below are raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it so
     * that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Created in _process_globals, initialized with a 1500 ms interval in _activity_create, enabled by
 * _tos and disabled again by its own first tick.
 */
public static Timer _timer_tos = null;
/**
 * Index in _list_imag of the video last opened by a plain click; the single-file delete, save and
 * share handlers all act on this index.
 */
public static int _position_chk = 0;
/**
 * True while selection mode is on: item clicks then toggle selection instead of playing, and Back
 * leaves the mode before it would close the activity.
 */
public static boolean _click_boolen = false;
/**
 * Number of selected items shown in _label_number; the click handlers change it by one as each
 * entry is added to or removed from _list_selct.
 */
public static int _number = 0;
/**
 * Holds the FirstTime flag from _activity_create until the first pause clears it; while true,
 * _activity_resume skips its _show_full logic.
 */
public static boolean _chk_firsttime = false;
public Common __c = null;
/**
 * Raw folder listing; replaced by a fresh empty list when the folder cannot be listed.
 */
public anywheresoftware.b4a.objects.collections.List _list_pc = null;
/**
 * File names shown in the grid, indexed by grid position; every file action looks its name up
 * here.
 */
public anywheresoftware.b4a.objects.collections.List _list_imag = null;
/**
 * Grid positions picked in selection mode, kept as numbers in the order they were picked.
 */
public anywheresoftware.b4a.objects.collections.List _list_selct = null;
public wir.mellalix.recycler.Mellalix_LayoutView _mellalix_layoutview1 = null;
public com.mellalix_glide.Mellalix_Glide _glide = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_video = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_show = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_set = null;
/**
 * Player view added to _panel_video in _activity_create; released whenever the video panel closes
 * or the activity pauses.
 */
public ir.mellalix.video.player.Mellalix_StandardVideoPlayer _stvp = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_longclick = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_number = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_titr = null;
public it.giuseppe.salvi.notification.core.library.ToastMessageShow _toast = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
public ir.torrovik.arasynctask.ARAsyncTask _task = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_tabligh = null;
public selbevex.jarogram.tabighat _tabligh_cod = null;
public selbevex.jarogram.main _main = null;
public selbevex.jarogram.imag _imag = null;
public selbevex.jarogram.gif _gif = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in a process builds processBA and sets the device scale; any later
		// instance instead finishes a previous instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.jarogram", "selbevex.jarogram.video");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previousActivity = previousOne.get();
			if (previousActivity != null && previousActivity != this) {
                BA.LogInfo("Killing previous instance (video).");
				previousActivity.finish();
			}
		}
        // Stays paused until afterFirstLayout unpauses it just before raising activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Cleared so that no earlier activity BA stays reachable until afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted after 5 ms only when startFromActivity returns true; otherwise it is not
        // posted here and is left with the wl passed into that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
/**
 * Re-posts itself every 5 ms until the root layout has a nonzero width, then copies the measured
 * width and height into its layout params and calls afterFirstLayout on the current instance.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
        if (mostCurrent == null)
            return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
/**
 * Runs the create steps in order: a new activity BA, process globals, the globals reset,
 * activity_create, then activity_resume; the handlers read view fields that _globals has to create
 * first.
 */
private void afterFirstLayout() {
    // An instance replaced while it was waiting for layout does nothing here.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "selbevex.jarogram", "selbevex.jarogram.video");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode the SHELL event (first create only) and the CREATE event are raised before the
    // normal create.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "selbevex.jarogram.video", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    initializeProcessGlobals();		
    // Raises globals, which runs _globals and recreates every view and list wrapper before
    // activity_create uses them.
    initializeGlobals();
    
    BA.LogInfo("** Activity (video) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared before the re-check below, so a later instance gets FirstTime false even if this one
	// was replaced during activity_create.
	isFirst = false;
	// activity_create may finish or replace this instance; resume is then skipped.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (video) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
            // invalidateOptionsMenu is called by reflection so the options menu is rebuilt from
            // the items added during create.
            android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is made on the first added item, so menuItems stays null when none are added.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// Turns on the action bar home button only when an activity_actionbarhomeclick handler
		// exists, then adds one menu entry per B4AMenuItem; returns false when there are none, so
		// no menu appears.
		boolean result = false;
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu itself stops the default item building.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						// Items marked addToBar go on the action bar when there is room, set by
						// reflection.
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lower-cased to match the handler names used throughout this class,
			// e.g. an item event Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		result = true;
        
		return result;
	}
 /**
  * Raises the item's <eventName>_click event with the item title as sender and always reports the
  * click as handled.
  */
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
    	this.eventName = eventName;
    }
	@Override
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // A menu item with this fixed id raises activity_actionbarhomeclick; every other item goes
        // to the default handling.
        if (item.getItemId() == 16908332) {
        		processBA.raiseEvent(null, "activity_actionbarhomeclick");
        		return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    // Always returns true, so the menu is shown whatever the hook did.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	public static Class<?> getObject() {
		return video.class;
	}
	/**
	 * Cached on the first key event: null means not yet looked up, so subExists runs at most once
	 * per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Back on API 18 and up is posted as a HandleKeyDelayed and consumed at once; other keys
        // raise activity_keypress right away and fall through to the default only when the handler
        // returns false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key; only an explicit false lets the default
			// handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Does nothing for an instance that never finished create or is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (video) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only a pause without finishing records this instance, so the next onCreate can finish
		// it.
		if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate does not try to finish an instance that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted, so it runs after onResume returns; ResumeMessage drops it if
        	// another instance has become current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the target instance weakly and raises activity_resume only if that instance is still
     * mostCurrent, checked both before and after unpausing processBA.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			video mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (video) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook then receives only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising globals runs _globals in this class.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Each permission raises its own event with a granted flag, e.g. two permissions with the second
 * denied raise (first, true) then (second, false).
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // One event is raised per requested permission.
        if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * Delegates by reflection to initializeProcessGlobals on the main class, whose name is built from
 * the package name; any failure is rethrown as a RuntimeException, which stops the create.
 */
public static void initializeProcessGlobals() {
    
    try {
		Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
        cls.getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}

/**
 * Loads the layout, starts the banner code, sets the title, font, toast and timer, then lists the
 * folder: with files it fills _list_imag and builds the grid and player, and with none it shows a
 * message dialog instead.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
_chk_firsttime = _firsttime;
// The layout named imag is loaded before any view field below is used.
mostCurrent._activity.LoadLayout("imag",mostCurrent.activityBA);
_lod_tablighat();
mostCurrent._label_titr.setText(BA.ObjectToCharSequence("مدیریت ویدیو ها"));
// This font is applied to every dialog and custom toast in this class.
mostCurrent._font.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iran.ttf"));
mostCurrent._toast.Initialize(processBA,"toast");
// Each tick of this 1500 ms timer cancels the custom toasts shown by _tos.
_timer_tos.Initialize(processBA,"Timer_tos",(long) (1500));
// Every handler below reads, deletes and shares files from this same folder under the external
// storage root.
mostCurrent._list_pc = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram video/");
// a missing or unreadable folder lists as uninitialized and is shown as empty
if (mostCurrent._list_pc.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._list_pc.Initialize();};
// An empty folder counts as nothing to show. The grid, the player and the work lists are then
// never set up, and the dialog's positive button finishes the activity.
if (mostCurrent._list_pc.getSize()<1) { 
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialogmsg = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
// The event prefix Dialogmsg sends its buttons to _dialogmsg_buttonpressed.
_dialogmsg.Initialize(mostCurrent.activityBA,"Dialogmsg");
_dialogmsg.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialogmsg.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogmsg.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogmsg.Typeface((android.graphics.Typeface)(mostCurrent._font.getObject()),(android.graphics.Typeface)(mostCurrent._font.getObject()));
_dialogmsg.Title(BA.ObjectToCharSequence("پیام"));
_dialogmsg.TitleColor((int) (0xfffc3b3b));
_dialogmsg.Content(BA.ObjectToCharSequence("ویدئوی برای نمایش وجود ندارد"));
_dialogmsg.PositiveText(BA.ObjectToCharSequence("تایید"));
_dialogs_rtl(_dialogmsg);
 }else {
// The work lists and the task are initialized only in this branch.
mostCurrent._list_imag.Initialize();
mostCurrent._list_selct.Initialize();
mostCurrent._task.Initialize(processBA,"task");
// newest files first: copy the listing in reverse order
{
final int step16 = -1;
final int limit16 = (int) (0);
// Counts down from size-1 to 0 in steps of -1, e.g. a listing [a, b, c] becomes [c, b, a] in
// _list_imag.
for (int _i = (int) (mostCurrent._list_pc.getSize()-1) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
mostCurrent._list_imag.Add(mostCurrent._list_pc.Get(_i));
 }
};
mostCurrent._mellalix_layoutview1.Ripple().Color(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._mellalix_layoutview1.Show();
mostCurrent._imageview_show.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._stvp.Initialize(mostCurrent.activityBA,"STVP");
// The player spans the full width with a height of 56%x, close to 16:9; e.g. 1080 px wide gives a
// height of about 605 px.
mostCurrent._panel_video.AddView((android.view.View)(mostCurrent._stvp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (56),mostCurrent.activityBA));
// Top is 50%y minus half the player height (28%x), which centres it vertically; e.g. 1920 px tall
// and 1080 px wide gives about 960 - 302 = 658 px.
mostCurrent._stvp.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA)));
 };
return "";
}
/**
 * Back closes the innermost state first: an open video (releasing the player, then calling
 * _tabligh_cod._show_full), then selection mode, then the activity; Back is always consumed, and
 * every other key returns false so the default runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panel_video.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._stvp.Release();
mostCurrent._panel_video.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabligh_cod._show_full();
 }else if(_click_boolen==anywheresoftware.b4a.keywords.Common.True) { 
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
_number = (int) (0);
mostCurrent._list_selct.Clear();
// Slides the action panel to a top of minus its own height over 300 ms, moving it above the top
// edge.
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (-mostCurrent._panel_longclick.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
// Rebinding resets every cell's checkbox to hidden and unchecked.
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
 }else {
mostCurrent._activity.Finish();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Clears _chk_firsttime so later resumes run the _show_full logic; a playing video is paused
 * first, then the player is released.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_chk_firsttime = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._stvp.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._stvp.getCurrentState()==mostCurrent._stvp.CURRENT_STATE_PLAYING) { 
mostCurrent._stvp.Pause();
 };
mostCurrent._stvp.Release();
 };
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("48519681","chk_FirstTime : "+BA.ObjectToString(_chk_firsttime)+"--show_full : "+BA.ObjectToString(mostCurrent._main._show_full),anywheresoftware.b4a.keywords.Common.Colors.Red);
// After the first create the flag alternates: when _main._show_full is true, _show_full is called
// if _tabligh_cod is initialized and the flag is cleared if not; when it is false, it is set true
// for the next resume.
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
 * Handles the delete-all confirmation: only the positive button (case 0) starts _task with the
 * folder path as its only argument, and the dialog is dismissed whichever button was pressed.
 */
public static String  _dialog_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
// switchObjectToInt gives the index of the matching constant: 0 for positive, 1 for negative, 2
// for neutral.
switch (BA.switchObjectToInt(_action,_dialog.ACTION_POSITIVE,_dialog.ACTION_NEGATIVE,_dialog.ACTION_NEUTRAL)) {
case 0: {
mostCurrent._task.execute(new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram video/")});
 break; }
}
;
_dialog.Dismiss();
return "";
}
/**
 * Used both for the empty-folder message and the delete-all result; in both cases the positive
 * button finishes the activity.
 */
public static String  _dialogmsg_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
switch (BA.switchObjectToInt(_action,_dialog.ACTION_POSITIVE,_dialog.ACTION_NEGATIVE,_dialog.ACTION_NEUTRAL)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
}
;
_dialog.Dismiss();
return "";
}
/**
 * Shows the builder either as it stands or with every gravity set to END first, depending on what
 * isRTL returns.
 */
public static String  _dialogs_rtl(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// isRTL is called by name with no arguments, which reaches the no-argument overload and its
// default locale.
if (_jo.RunMethod("isRTL",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_dialog.Show();
 }else {
// The builder calls chain, so all five gravities are set to END before Show.
_dialog.ContentGravity(_dialog.GRAVITY_END).ButtonsGravity(_dialog.GRAVITY_END).TitleGravity(_dialog.GRAVITY_END).ItemsGravity(_dialog.GRAVITY_END).ButtonStackedGravity(_dialog.GRAVITY_END).Show();
 };
return "";
}
/**
 * Runs on every activity create and replaces each view and list wrapper with a fresh one, so
 * nothing carries over from an earlier instance; of the statics it resets _position_chk,
 * _click_boolen, _number and _chk_firsttime, but not _timer_tos.
 */
public static String  _globals() throws Exception{
mostCurrent._list_pc = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list_imag = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list_selct = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mellalix_layoutview1 = new wir.mellalix.recycler.Mellalix_LayoutView();
mostCurrent._glide = new com.mellalix_glide.Mellalix_Glide();
mostCurrent._panel_video = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview_show = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview_set = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._stvp = new ir.mellalix.video.player.Mellalix_StandardVideoPlayer();
_position_chk = (int) (0);
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panel_longclick = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label_number = new anywheresoftware.b4a.objects.LabelWrapper();
_number = (int) (0);
mostCurrent._label_titr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._toast = new it.giuseppe.salvi.notification.core.library.ToastMessageShow();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._task = new ir.torrovik.arasynctask.ARAsyncTask();
mostCurrent._panel_tabligh = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tabligh_cod = new selbevex.jarogram.tabighat();
_chk_firsttime = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static int  _mellalix_layoutview1_getitemcount() throws Exception{
// The cell count is the size of _list_imag, which stays 0 until _activity_create fills it.
if (true) return mostCurrent._list_imag.getSize();
return 0;
}
public static String  _mellalix_layoutview1_itemclick(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _check = null;
JavaObject _jo = null;
// in selection mode a click toggles the item, otherwise it plays the video
if (_click_boolen==anywheresoftware.b4a.keywords.Common.True) { 
_panl = new anywheresoftware.b4a.objects.PanelWrapper();
// Cells are built by _mellalix_layoutview1_oncreateviewholder: the item view's child 0 is a panel
// whose child 0 is the image and child 1 the checkbox.
_panl.setObject((android.view.ViewGroup)(_itemview.GetView((int) (0)).getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_panl.GetView((int) (0)).getObject()));
_check = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_check.setObject((android.widget.CheckBox)(_panl.GetView((int) (1)).getObject()));
if (_check.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_check.setChecked(anywheresoftware.b4a.keywords.Common.True);
_check.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The tag is the list size before the add, which is the index this entry receives in _list_selct.
_check.setTag((Object)(mostCurrent._list_selct.getSize()));
// Shrinks the image by 10 dip and moves it 5 dip down and right so it stays centred; e.g. at
// density 3 the width drops by 30 px and the left edge moves 15 px.
_iv.setWidth((int) (_iv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_iv.setHeight((int) (_iv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_iv.setTop((int) (_iv.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_iv.setLeft((int) (_iv.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._list_selct.Add((Object)(_position));
_number = (int) (_number+1);
mostCurrent._label_number.setText(BA.ObjectToCharSequence(BA.NumberToString(_number)+" مورد"));
 }else {
_check.setChecked(anywheresoftware.b4a.keywords.Common.False);
_check.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Undoes the shrink exactly, restoring the size and position that selection changed.
_iv.setWidth((int) (_iv.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_iv.setHeight((int) (_iv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_iv.setTop((int) (_iv.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_iv.setLeft((int) (_iv.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// Removes by position: an index stored at selection goes stale once an earlier entry is removed.
mostCurrent._list_selct.RemoveAt(mostCurrent._list_selct.IndexOf((Object)(_position)));
_number = (int) (_number-1);
mostCurrent._label_number.setText(BA.ObjectToCharSequence(BA.NumberToString(_number)+" مورد"));
// Deselecting the last item leaves selection mode, the same way cancel does.
if (_number==0) { 
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
_number = (int) (0);
mostCurrent._list_selct.Clear();
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (-mostCurrent._panel_longclick.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
 };
 };
 }else {
// A plain click records the position for the single-file actions and loads that file into the
// player.
_position_chk = _position;
mostCurrent._stvp.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram video/",BA.ObjectToString(mostCurrent._list_imag.Get(_position)),mostCurrent._stvp.SCREEN_LAYOUT_NORMAL,"");
_jo = new JavaObject();
_jo.setObject((Object)(mostCurrent._stvp.getObject()));
// The player's startButton field is clicked by reflection so playback starts without another tap.
_jo.GetFieldJO("startButton").RunMethod("performClick",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._panel_video.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Enters selection mode only when it is off, with the pressed item as the first selection; a long
 * click while the mode is on changes nothing but is still consumed by returning true.
 */
public static boolean  _mellalix_layoutview1_itemlongclick(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _check = null;
if (_click_boolen==anywheresoftware.b4a.keywords.Common.False) { 
_panl = new anywheresoftware.b4a.objects.PanelWrapper();
_panl.setObject((android.view.ViewGroup)(_itemview.GetView((int) (0)).getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_panl.GetView((int) (0)).getObject()));
// Same 10 dip shrink as in the click handler, so a later click on this item restores the image.
_iv.setWidth((int) (_iv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_iv.setHeight((int) (_iv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_iv.setTop((int) (_iv.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_iv.setLeft((int) (_iv.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_check = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_check.setObject((android.widget.CheckBox)(_panl.GetView((int) (1)).getObject()));
_check.setChecked(anywheresoftware.b4a.keywords.Common.True);
_check.setVisible(anywheresoftware.b4a.keywords.Common.True);
_check.setTag((Object)(mostCurrent._list_selct.getSize()));
_click_boolen = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._list_selct.Add((Object)(_position));
// Slides the action panel down to a top of 0, its shown position, over 300 ms.
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
_number = (int) (1);
mostCurrent._label_number.setText(BA.ObjectToCharSequence(BA.NumberToString(_number)+" مورد"));
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Every bind resets the checkbox to hidden and unchecked, so selection marks do not survive a
 * rebind, then loads the file at this position centre-cropped into the image.
 */
public static String  _mellalix_layoutview1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _check = null;
_panl = new anywheresoftware.b4a.objects.PanelWrapper();
_panl.setObject((android.view.ViewGroup)(_itemview.GetView((int) (0)).getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_panl.GetView((int) (0)).getObject()));
_check = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_check.setObject((android.widget.CheckBox)(_panl.GetView((int) (1)).getObject()));
_check.setChecked(anywheresoftware.b4a.keywords.Common.False);
_check.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram video/",BA.ObjectToString(mostCurrent._list_imag.Get(_position))).CenterCrop().Into(_iv);
// The cell is resized to a 33%x square on every bind, matching the size used in
// _mellalix_layoutview1_oncreateviewholder.
_itemview.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
_itemview.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
return "";
}
/**
 * Builds one cell: a panel inset 1 dip on each side, sized 33%x minus 2 dip square, an image
 * filling it, and a 10%x checkbox 2%x from its top-left; e.g. 1080 px wide at density 3 gives 356
 * - 6 = 350 px.
 */
public static String  _mellalix_layoutview1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _check = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"pan");
_itemview.AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
_pan.AddView((android.view.View)(_iv.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_check = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_check.Initialize(mostCurrent.activityBA,"");
_pan.AddView((android.view.View)(_check.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
/**
 * Closes in the same order as the Back key, but closing the video does not call _show_full.
 */
public static String  _imageview_back_click() throws Exception{
if (mostCurrent._panel_video.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._stvp.Release();
mostCurrent._panel_video.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_click_boolen==anywheresoftware.b4a.keywords.Common.True) { 
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
_number = (int) (0);
mostCurrent._list_selct.Clear();
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (-mostCurrent._panel_longclick.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Leaves selection mode without touching files; the save-all, delete-all-selected and share-all
 * handlers finish by calling this.
 */
public static String  _imageview_cancel_click() throws Exception{
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._list_selct.Clear();
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (-mostCurrent._panel_longclick.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
_number = (int) (0);
return "";
}
/**
 * Deletes the file shown in the player (at _position_chk), removes its name and its grid cell,
 * then closes the player; later grid positions move down by one.
 */
public static String  _imageview_delet_click() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram video/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)));
mostCurrent._list_imag.RemoveAt(_position_chk);
mostCurrent._mellalix_layoutview1.notifyItemRemoved(_position_chk);
mostCurrent._stvp.Release();
mostCurrent._panel_video.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _imageview_delete_click() throws Exception{
int _i = 0;
// descending order so removing an item does not shift the indices still to be removed
mostCurrent._list_selct.Sort(anywheresoftware.b4a.keywords.Common.False);
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._list_selct.getSize()-1);
// Deleting by sorted position keeps earlier indices valid, e.g. a selection [2, 7, 4] sorts to [7,
// 4, 2], and removing 7 first leaves 4 and 2 where they were.
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram video/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))));
mostCurrent._list_imag.RemoveAt((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))));
 }
};
// Leaving selection mode rebinds the grid, which then reflects the shortened _list_imag.
_imageview_cancel_click();
return "";
}
public static String  _imageview_save_click() throws Exception{
ARIAlib _air = null;
// Copies the file under the same name to the jaroghram folder on external storage, then registers
// the copy with the gallery.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram video/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)),anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)));
_air = new ARIAlib();
_air.AddMediaToGallery(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)));
_tos("فایل در گالری گوشی ذخیره شد");
return "";
}
public static String  _imageview_savekol_click() throws Exception{
int _i = 0;
ARIAlib _air = null;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._list_selct.getSize()-1);
// Copies and registers each selected file in the order it was picked; one toast follows at the
// end, then selection mode ends.
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram video/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))),anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))));
_air = new ARIAlib();
_air.AddMediaToGallery(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))));
 }
};
_tos("فایل ها در گالری گوشی ذخیره شد");
_imageview_cancel_click();
return "";
}
/**
 * Asks for confirmation before deleting every video; the event prefix Dialog sends its buttons to
 * _dialog_buttonpressed.
 */
public static String  _imageview_set_click() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog = null;
_dialog = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialog.Initialize(mostCurrent.activityBA,"Dialog");
_dialog.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialog.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialog.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialog.Typeface((android.graphics.Typeface)(mostCurrent._font.getObject()),(android.graphics.Typeface)(mostCurrent._font.getObject()));
_dialog.Title(BA.ObjectToCharSequence("حذف کامل ویدیوها"));
_dialog.TitleColor((int) (0xfffc3b3b));
_dialog.Content(BA.ObjectToCharSequence("آیا قصد دارید همه ویدیوها را پاک کنید؟"));
_dialog.PositiveText(BA.ObjectToCharSequence("تایید")).NegativeText(BA.ObjectToCharSequence("انصراف"));
_dialogs_rtl(_dialog);
return "";
}
public static String  _imageview_sheir_click() throws Exception{
ARIAlib _ari = null;
_ari = new ARIAlib();
// ShareFile builds a share intent of type video/mp4 for the file at _position_chk, and
// StartActivity launches it.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ari.ShareFile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram video/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)),"video/mp4","اشتراک گذاری")));
return "";
}
public static String  _imageview_sheirkol_click() throws Exception{
armultipleshare _ar = null;
java.lang.String[] _filestoshare = null;
anywheresoftware.b4a.objects.collections.List _li = null;
int _i = 0;
JavaObject _jo = null;
_ar = new armultipleshare();
_ar._initialize(processBA);
// The zero-length array only sets the element type for toArray below, which returns a String[] the
// size of the list.
_filestoshare = new java.lang.String[(int) (0)];
java.util.Arrays.fill(_filestoshare,"");
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_jo = new JavaObject();
_jo.setObject((Object)(_li.getObject()));
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._list_selct.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// File.Combine joins folder and file name into the full path of each selected video.
_li.Add((Object)(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram video/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))))));
 }
};
// java.util.List.toArray converts the collected paths into a String[]
_ar._sharemultiplefiles("اشتراک گذاری","video/mp4",(java.lang.String[])(_jo.RunMethod("toArray",new Object[]{(Object)(_filestoshare)})));
_imageview_cancel_click();
return "";
}
/**
 * _tabligh_cod is initialized only once; the banner and the full load run only when the connection
 * test passes, and any exception is stored with setLastException and swallowed, so
 * _activity_create continues.
 */
public static String  _lod_tablighat() throws Exception{
 try {
ARIAlib _ari = null;
if (mostCurrent._tabligh_cod.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._tabligh_cod._initialize(mostCurrent.activityBA,mostCurrent._activity);
_ari = new ARIAlib();
if (_ari.TestInterntConnection()) { 
mostCurrent._tabligh_cod._show_baner(mostCurrent._panel_tabligh);
mostCurrent._tabligh_cod._lod_full();
 };
 };
 }
catch (Exception e4) {
			processBA.setLastException(e4);
 };
return "";
}
public static String  _mseg() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialogmsg = null;
// Final step of delete-all: the progress dialog is hidden and the folder is recreated, since
// deleteRecursive also removes the directory itself.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/","telegram video");
_dialogmsg = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialogmsg.Initialize(mostCurrent.activityBA,"Dialogmsg");
_dialogmsg.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialogmsg.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogmsg.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogmsg.Typeface((android.graphics.Typeface)(mostCurrent._font.getObject()),(android.graphics.Typeface)(mostCurrent._font.getObject()));
_dialogmsg.Title(BA.ObjectToCharSequence("حذف کامل ویدیوها"));
_dialogmsg.TitleColor((int) (0xfffc3b3b));
_dialogmsg.Content(BA.ObjectToCharSequence("تمام ویدیوها حذف شد"));
_dialogmsg.PositiveText(BA.ObjectToCharSequence("تایید"));
_dialogs_rtl(_dialogmsg);
return "";
}
public static String  _process_globals() throws Exception{
// The timer object is created once per process; _globals does not replace it.
_timer_tos = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static Object  _task_onasyncevent(ir.torrovik.arasynctask.ARAsyncBundle _result) throws Exception{
JavaObject _jo = null;
// The type is matched against 1, 0 and 3 in that order, e.g. type 1 gives case 0 (delete), type 0
// gives case 1 (progress dialog) and type 3 gives case 2 (remove the grid and show the result).
switch (BA.switchObjectToInt(_result.getType(),1,0,3)) {
case 0: {
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// deleteRecursive is called by name with the first element of the bundle.
_jo.RunMethod("deleteRecursive",new Object[]{(Object)(_result.getDoInBundle()[(int) (0)])});
return anywheresoftware.b4a.keywords.Common.Null; }
case 1: {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید"));
 break; }
case 2: {
// The grid is removed, since its files are gone.
mostCurrent._mellalix_layoutview1.RemoveView();
_mseg();
 break; }
}
;
return null;
}
// called by name through JavaObject from Dialogs_rtl
public static boolean isRTL(Locale locale) {
// Only the first character of the locale's display name decides the direction.
byte directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
// True for right-to-left and Arabic right-to-left letters only; e.g. a display name starting with
// a Latin letter gives left-to-right and so false.
return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
}
public static boolean isRTL() {
// Uses the default locale; this is the overload that _dialogs_rtl reaches.
return isRTL(Locale.getDefault());
}
public static String  _timer_tos_tick() throws Exception{
// One-shot: the first tick cancels the custom toasts and disables the timer until _tos enables it
// again.
mostCurrent._toast.CancelAll();
_timer_tos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _tos(String _string) throws Exception{
Phone _ph = null;
_ph = new Phone();
// SDK 25 and up use the standard short toast; below that the custom toast is set to 3500 ms, but
// the timer cancels it after 1500 ms.
if (_ph.getSdkVersion()>=25) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_string),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._toast.create(BA.ObjectToCharSequence(_string)).withGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER).withTextColor(anywheresoftware.b4a.keywords.Common.Colors.White).withAnimation(android.R.style.Animation_InputMethod).withTextSize(14).withTextTypeFace((android.graphics.Typeface)(mostCurrent._font.getObject())).withDuration(3500).withBackGroundResources("toast_green").Show();
_timer_tos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

// called by name through JavaObject from task_OnAsyncEvent
public void deleteRecursive(String file){
    java.io.File fl = new java.io.File(file);
    // Depth-first: children are deleted before their directory, because File.delete does not
    // remove a directory that still has entries.
    if (fl.isDirectory()){
        for (java.io.File f : fl.listFiles()){
            deleteRecursive(f.toString());
        }
    }
    fl.delete();
}
	/**
	 * kc is set before the object is posted; runDirectly raises activity_keypress, treats null or
	 * true as consumed, finishes the activity when Back gets false, and returns false for any
	 * other key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
}

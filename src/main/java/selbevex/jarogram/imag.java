/*
 * Runs a screen that shows the image files of a folder under the external storage root as a
 * three-column grid, newest listing entry first, with a full-screen viewer, multi-select, delete,
 * save-to-gallery and share. The Android lifecycle methods forward to a BA runtime, which raises
 * the static underscore-prefixed event subs. Those subs share state through the static fields and
 * the instance reached via mostCurrent. Creation runs in a set order: the layout is measured, then
 * globals are reset, then activity_create loads the file list. The filename list _list_imag is the
 * single source that the grid, viewer, delete, save and share read by index.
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
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import ar.sylaza.armultipleshare;

import java.lang.ref.WeakReference;

public class imag extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance currently in front; set in onCreate and onResume, cleared in onPause. Posted
	 * callbacks compare against it to drop work meant for an instance that has gone.
	 */
	public static imag mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout and run afterFirstLayout for the current
	 * instance; reset in each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firstTime argument, then cleared after the first create in
	 * this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the instance is not finishing, so the next onCreate in the same process
     * can finish that older instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means not looked up yet; onKeyDown caches the subExists answer here on its first call.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in a process builds the process-wide BA and the device scale; later
		// creations reuse them and only finish a leftover earlier instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.jarogram", "selbevex.jarogram.imag");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (imag).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has run the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		// The stale activity BA is cleared here and replaced once the new layout exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout runs afterFirstLayout again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait is handed to the starter helper; only when that call returns true is it also
        // posted here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a non-zero width, then pins its layout params to
     * the measured size and runs afterFirstLayout once.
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
     * Finishes creation once sizes are known. It builds the activity BA, resets globals, raises
     * activity_create and then activity_resume. It returns early if another instance has become
     * current, either before it starts or while create ran.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.jarogram", "selbevex.jarogram.imag");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity before any create event.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "selbevex.jarogram.imag", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity's globals because activity_create uses the timer
        // made by _process_globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (imag) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event may have paused or replaced this instance; resuming then would run
		// events against the wrong activity.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (imag) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the options menu to be rebuilt so that items added during activity_create
        // appear; reflection keeps the call off older API levels.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
		try {
            // The home button is enabled only when a handler for its click exists; reflection
            // keeps the call off API levels without an ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false shows no menu when activity_create added no items.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventName>_click" in lower case; the title goes along as the
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
		return imag.class;
	}
    @Override
	public boolean onKeyDown(final int keyCode, final android.view.KeyEvent event) {
        // Order of handling is hook, then the keypress sub, then the default behaviour.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above, back is consumed at once and the sub runs on a later handler
            // turn; the outcome is applied by HandleKeyDelayed, not by this return value.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A null or true result counts as handled. A false result for back
	 * finishes the activity, and a false result for any other key returns false so the default
	 * handling runs. Example: _activity_keypress returns true for back, so back never reaches the
	 * finish branch here.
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
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(final int keyCode, final android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        // Cached like onKeySubExist; a null or true result from activity_keyup consumes the key.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Null while creation still waits for layout; no pause event is raised for a create that
        // never finished.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (imag) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Dialogs are dismissed first, then activity_pause receives whether the activity is
        // finishing. That is the user-closed flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout callbacks return
        // without acting.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised, so it runs after the rest of onResume and
        // can check that this instance is still current.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly and raises activity_resume only when that same activity is still
      * mostCurrent when the message runs.
      */
     private static class ResumeMessage implements Runnable {
     	private final WeakReference<Activity> activity;
     	public ResumeMessage(Activity activity) {
     		this.activity = new WeakReference<Activity>(activity);
     	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (imag) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The BA result handling runs before the hook sees the codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, with both arrays read at the same index.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up the main class of the app package by name and calls its static
     * initializeProcessGlobals. Any lookup or call failure is rethrown unchecked and stops
     * creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Raw listing of the image folder, in the order File.ListFiles returns.
 */
public anywheresoftware.b4a.objects.collections.List _list_pc = null;
/**
 * The names shown in the grid, in reverse order of _list_pc. Every position used by the grid,
 * viewer and buttons indexes this list.
 */
public anywheresoftware.b4a.objects.collections.List _list_imag = null;
/**
 * Grid positions chosen in selection mode, stored as numbers in the order they were picked.
 */
public anywheresoftware.b4a.objects.collections.List _list_selct = null;
public wir.mellalix.recycler.Mellalix_LayoutView _mellalix_layoutview1 = null;
public com.mellalix_glide.Mellalix_Glide _glide = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_video = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btmap1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_show = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_set = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_longclick = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_number = null;
public it.giuseppe.salvi.notification.core.library.ToastMessageShow _toast = null;
/**
 * Created once per process in _process_globals; each tick cancels the custom toasts.
 */
public static anywheresoftware.b4a.objects.Timer _timer_tos = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
/**
 * Index in _list_imag of the image open in the viewer; swipes move it and single-image delete,
 * save and share act on it.
 */
public static int _position_chk = 0;
/**
 * X position of the last ACTION_DOWN on the viewer, in pixels.
 */
public static int _startx = 0;
/**
 * True while the grid is in selection mode; it decides whether a tap toggles an item or opens the
 * viewer.
 */
public static boolean _click_boolen = false;
/**
 * Count of selected items, shown in _label_number.
 */
public static int _number = 0;
public ir.torrovik.arasynctask.ARAsyncTask _task = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_tabligh = null;
public selbevex.jarogram.tabighat _cod_tabligh = null;
/**
 * Holds firstTime from create until the first pause; _activity_resume only acts on the ad flag
 * once it is false.
 */
public static boolean _chk_firsttime = false;
public selbevex.jarogram.main _main = null;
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
  * Builds the list lazily; onCreateOptionsMenu treats a null list as having no items.
  */
 @Override
		public void addMenuItem(B4AMenuItem item) {
			if (menuItems == null)
				menuItems = new java.util.ArrayList<B4AMenuItem>();
			menuItems.add(item);
		}public static String  _activity_create(boolean _firsttime) throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialogmsg = null;
// Loads the layout, starts the ad panel, font, toast and a 1500 ms toast timer, then lists the
// folder.
_chk_firsttime = _firsttime;
mostCurrent._activity.LoadLayout("imag",mostCurrent.activityBA);
_lod_tablighat();
mostCurrent._font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iran.ttf"));
mostCurrent._toast.Initialize(processBA,"toast");
_timer_tos.Initialize(processBA,"Timer_tos",(long) (1500));
mostCurrent._list_pc = mostCurrent.__c.File.ListFiles(mostCurrent.__c.File.getDirRootExternal()+"/telegram/telegram images/");
// a missing or unreadable folder lists as uninitialized and is shown as empty
if (mostCurrent._list_pc.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._list_pc.Initialize();};
// An empty folder counts as nothing to show. The dialog's positive button finishes the
// activity.
if (mostCurrent._list_pc.getSize()<1) { 
_dialogmsg = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialogmsg.Initialize(mostCurrent.activityBA,"Dialogmsg");
_dialogmsg.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialogmsg.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogmsg.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogmsg.Typeface((android.graphics.Typeface)(mostCurrent._font.getObject()),(android.graphics.Typeface)(mostCurrent._font.getObject()));
_dialogmsg.Title(BA.ObjectToCharSequence("پیام"));
_dialogmsg.TitleColor((int) (0xfffc3b3b));
_dialogmsg.Content(BA.ObjectToCharSequence("تصویری برای نمایش وجود ندارد"));
_dialogmsg.PositiveText(BA.ObjectToCharSequence("تایید"));
_dialogs_rtl(_dialogmsg);
 }else {
mostCurrent._list_imag.Initialize();
mostCurrent._list_selct.Initialize();
// The task is only initialized when there is something to show; the delete-all confirmation runs
// it later.
mostCurrent._task.Initialize(processBA,"task");
 // copy the file names in reverse order
{
final int step = -1;
final int limit = (int) (0);
// Walks from the last index down to 0. Example: listing [a, b, c] gives _list_imag [c, b, a]; an
// empty list is handled by the branch above.
for (int _y = (int) (mostCurrent._list_pc.getSize()-1) ; (step > 0 && _y <= limit) || (step < 0 && _y >= limit); _y = ((int)(0 + _y + step)) ) {
mostCurrent._list_imag.Add(mostCurrent._list_pc.Get(_y));
 }
};
mostCurrent._mellalix_layoutview1.Ripple().Color(anywheresoftware.b4a.keywords.Common.Colors.White);
// The grid reads its count and items back through the _mellalix_layoutview1_ subs below.
mostCurrent._mellalix_layoutview1.Show();
 };
return "";
}
/**
 * Back leaves states one at a time: first the viewer, then selection mode, then the activity. It
 * returns true for back and false for any other key, so HandleKeyDelayed lets other keys reach
 * default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panel_video.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel_video.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Closing the viewer with the back key also shows the full-screen ad; the on-screen back button
// does not.
mostCurrent._cod_tabligh._show_full();
 }else if(_click_boolen) {
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
_number = (int) (0);
mostCurrent._list_selct.Clear();
// Slides the selection bar up by its own height, out of view, at full screen width over 300 ms.
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0-mostCurrent._panel_longclick.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
 }else {
mostCurrent._activity.Finish();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// After the first pause, later resumes take the ad branch in _activity_resume.
_chk_firsttime = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44784129","chk_FirstTime : "+BA.ObjectToString(_chk_firsttime)+"--show_full : "+BA.ObjectToString(mostCurrent._main._show_full /*boolean*/ ),anywheresoftware.b4a.keywords.Common.Colors.Red);
// Runs only on resumes after a pause. The shared flag on main alternates when it is false: this
// resume sets it to true, and the next one shows the full ad if the ad object is ready. If the ad
// object is not ready, the flag is cleared instead.
if (_chk_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._show_full /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._cod_tabligh.IsInitialized()) { 
mostCurrent._cod_tabligh._show_full();
 }else {
mostCurrent._main._show_full /*boolean*/ =anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
mostCurrent._main._show_full /*boolean*/ =anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
public static String  _dialog_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
// switchObjectToInt gives the index of the first matching action: 0 positive, 1 negative, 2
// neutral, -1 none.
switch (BA.switchObjectToInt(_action,_dialog.ACTION_POSITIVE,_dialog.ACTION_NEGATIVE,_dialog.ACTION_NEUTRAL)) {
case 0: 
// Confirming delete-all runs the task on the whole folder path; the task's event sub does the
// deletion and reports back.
mostCurrent._task.execute(new Object[]{(Object)(mostCurrent.__c.File.getDirRootExternal()+"/telegram/telegram images/")});
 break;
case 1: 
 break;
case 2: 
 break;
default: 
 break;
}
;
_dialog.Dismiss();
return "";
}
public static String  _dialogmsg_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
// Used by the empty-folder notice and the delete-finished notice; both are created with the
// "Dialogmsg" event prefix.
switch (BA.switchObjectToInt(_action,_dialog.ACTION_POSITIVE,_dialog.ACTION_NEGATIVE,_dialog.ACTION_NEUTRAL)) {
case 0: 
mostCurrent._activity.Finish();
 break;
case 1: 
 break;
case 2: 
 break;
default: 
 break;
}
;
_dialog.Dismiss();
return "";
}
/**
 * The context's isRTL decides the layout. In a right-to-left locale the dialog is shown as built.
 * Otherwise title, content, items and buttons are aligned to GRAVITY_END before showing.
 */
public static String  _dialogs_rtl(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog1) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
if (_jo.RunMethod("isRTL",(Object[]) (anywheresoftware.b4a.keywords.Common.Null)).equals(true)) { 
_dialog1.Show();
 }else {
_dialog1.ContentGravity(_dialog1.GRAVITY_END).ButtonsGravity(_dialog1.GRAVITY_END).TitleGravity(_dialog1.GRAVITY_END).ItemsGravity(_dialog1.GRAVITY_END).ButtonStackedGravity(_dialog1.GRAVITY_END).Show();
 };
return "";
}
/**
 * Gives each per-activity field a fresh, uninitialized object; it runs before activity_create in
 * afterFirstLayout, so state from an earlier instance never carries over.
 */
public static String  _globals() throws Exception{
mostCurrent._list_pc = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list_imag = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list_selct = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mellalix_layoutview1 = new wir.mellalix.recycler.Mellalix_LayoutView();
mostCurrent._glide = new com.mellalix_glide.Mellalix_Glide();
mostCurrent._panel_video = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._imageview_show = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview_set = new anywheresoftware.b4a.objects.ImageViewWrapper();
_position_chk = 0;
_startx = 0;
_click_boolen = false;
mostCurrent._panel_longclick = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label_number = new anywheresoftware.b4a.objects.LabelWrapper();
_number = 0;
mostCurrent._toast = new it.giuseppe.salvi.notification.core.library.ToastMessageShow();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._task = new ir.torrovik.arasynctask.ARAsyncTask();
mostCurrent._panel_tabligh = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cod_tabligh = new selbevex.jarogram.tabighat();
_chk_firsttime = false;
return "";
}
public static int  _mellalix_layoutview1_getitemcount() throws Exception{
// The grid shows exactly the entries of _list_imag.
if (true) return mostCurrent._list_imag.getSize();
return 0;
}
/**
 * In selection mode a tap toggles that item; otherwise it opens the image in the viewer. Child 0
 * of the item is the panel, and inside it child 0 is the image and child 1 the checkbox, as built
 * in oncreateviewholder.
 */
public static String  _mellalix_layoutview1_itemclick(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
if (_click_boolen==anywheresoftware.b4a.keywords.Common.True) { 
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.setObject((android.view.ViewGroup)(_itemview.GetView((int) (0)).getObject()));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_panel.GetView((int) (0)).getObject()));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.setObject((android.widget.CheckBox)(_panel.GetView((int) (1)).getObject()));
if (_chk.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_chk.setChecked(anywheresoftware.b4a.keywords.Common.True);
_chk.setVisible(anywheresoftware.b4a.keywords.Common.True);
_chk.setTag((Object)(mostCurrent._list_selct.getSize()));
// Shrinking by 10 dip and shifting by 5 dip insets the picture 5 dip on every side as the selected
// look; the else branch reverses it exactly.
_img.setWidth((int) (_img.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_img.setHeight((int) (_img.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_img.setTop((int) (_img.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_img.setLeft((int) (_img.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._list_selct.Add((Object)(_position));
_number = (int) (_number+1);
mostCurrent._label_number.setText(BA.ObjectToCharSequence(BA.NumberToString(_number)+" مورد"));
 }else {
_chk.setChecked(anywheresoftware.b4a.keywords.Common.False);
_chk.setVisible(anywheresoftware.b4a.keywords.Common.False);
_img.setWidth((int) (_img.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_img.setHeight((int) (_img.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_img.setTop((int) (_img.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_img.setLeft((int) (_img.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 // look the position up, earlier removals shift the stored indexes
int _index = mostCurrent._list_selct.IndexOf((Object)(_position));
if (_index >= 0) {
mostCurrent._list_selct.RemoveAt(_index);
 };
_number = (int) (_number-1);
mostCurrent._label_number.setText(BA.ObjectToCharSequence(BA.NumberToString(_number)+" مورد"));
// Deselecting the last item leaves selection mode the same way the back key does.
if (_number==0) { 
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
_number = (int) (0);
mostCurrent._list_selct.Clear();
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0-mostCurrent._panel_longclick.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
 };
 };
 }else {
try {
_position_chk = _position;
// A bitmap that fails to load lands in the catch and shows a message instead of the viewer.
mostCurrent._btmap1.Initialize(mostCurrent.__c.File.getDirRootExternal()+"/telegram/telegram images/",BA.ObjectToString(mostCurrent._list_imag.Get(_position)));
// Height keeps the aspect ratio at full screen width. Example: an 800x600 bitmap on a 1080 px wide
// screen gives 600 * 1080 / 800 = 810 px, and a 1920 px panel then gives top (1920 - 810) / 2 =
// 555.
mostCurrent._imageview_show.setHeight((int) ((mostCurrent._btmap1.getHeight()*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA))/(double)mostCurrent._btmap1.getWidth()));
mostCurrent._imageview_show.setTop((int) ((mostCurrent._panel_video.getHeight()-mostCurrent._imageview_show.getHeight())/(double)2));
// An image taller than the panel would get a negative top; it is pinned to the top and given full
// screen height instead.
if (mostCurrent._imageview_show.getTop()<0) { 
mostCurrent._imageview_show.setTop((int) (0));
mostCurrent._imageview_show.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
mostCurrent._imageview_show.setBitmap((android.graphics.Bitmap)(mostCurrent._btmap1.getObject()));
mostCurrent._panel_video.setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("این تصویر قابل نمایش نیست!!"),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Starts selection mode with the pressed item as the first selected one and slides the selection
 * bar in at top 0. It returns true in every case, so the press is consumed even when selection
 * mode is already on and nothing changes.
 */
public static boolean  _mellalix_layoutview1_itemlongclick(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
if (_click_boolen==anywheresoftware.b4a.keywords.Common.False) { 
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.setObject((android.view.ViewGroup)(_itemview.GetView((int) (0)).getObject()));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_panel.GetView((int) (0)).getObject()));
_img.setWidth((int) (_img.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_img.setHeight((int) (_img.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_img.setTop((int) (_img.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_img.setLeft((int) (_img.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.setObject((android.widget.CheckBox)(_panel.GetView((int) (1)).getObject()));
_chk.setChecked(anywheresoftware.b4a.keywords.Common.True);
_chk.setVisible(anywheresoftware.b4a.keywords.Common.True);
_chk.setTag((Object)(mostCurrent._list_selct.getSize()));
_click_boolen = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._list_selct.Add((Object)(_position));
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
_number = (int) (1);
mostCurrent._label_number.setText(BA.ObjectToCharSequence(BA.NumberToString(_number)+" مورد"));
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _mellalix_layoutview1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.setObject((android.view.ViewGroup)(_itemview.GetView((int) (0)).getObject()));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_panel.GetView((int) (0)).getObject()));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.setObject((android.widget.CheckBox)(_panel.GetView((int) (1)).getObject()));
// The checkbox is hidden and unchecked on every bind, so notifyDataSetChanged clears all checkmarks
// when selection ends and a later tap reads the item as unselected.
_chk.setChecked(anywheresoftware.b4a.keywords.Common.False);
_chk.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each cell loads its file with center-crop scaling into the image, and the item is sized to a
// square of 33% of the screen width.
mostCurrent._glide.Load(mostCurrent.activityBA,mostCurrent.__c.File.getDirRootExternal()+"/telegram/telegram images/",BA.ObjectToString(mostCurrent._list_imag.Get(_position))).CenterCrop().Into(_img);
_itemview.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
_itemview.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
return "";
}
/**
 * Builds the item views in a fixed child order that the click, long-click and bind subs read by
 * index. The panel sits 1 dip inside the item at 33% of width minus 2 dip, the image fills it, and
 * the checkbox sits at 2% of width with 10% size.
 */
public static String  _mellalix_layoutview1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"pan");
_itemview.AddView((android.view.View)(_panel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_panel.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.Initialize(mostCurrent.activityBA,"");
_panel.AddView((android.view.View)(_chk.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
/**
 * Same three-step order as the back key, without showing the ad when the viewer closes.
 */
public static String  _imageview_back_click() throws Exception{
if (mostCurrent._panel_video.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel_video.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_click_boolen) {
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
_number = (int) (0);
mostCurrent._list_selct.Clear();
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0-mostCurrent._panel_longclick.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Leaves selection mode and rebinds the grid, which hides every checkbox through onbindviewholder.
 */
public static String  _imageview_cancel_click() throws Exception{
_click_boolen = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._list_selct.Clear();
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0-mostCurrent._panel_longclick.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
_number = (int) (0);
return "";
}
/**
 * Deletes the image open in the viewer, both the file and its list entry, then closes the viewer.
 * Later entries move down by one index.
 */
public static String  _imageview_delet_click() throws Exception{
mostCurrent.__c.File.Delete(mostCurrent.__c.File.getDirRootExternal()+"/telegram/telegram images/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)));
mostCurrent._list_imag.RemoveAt(_position_chk);
mostCurrent._mellalix_layoutview1.notifyItemRemoved(_position_chk);
mostCurrent._panel_video.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Deletes every selected file and its list entry, then leaves selection mode.
 */
public static String  _imageview_delete_click() throws Exception{
 // descending order keeps the remaining indexes valid while removing
mostCurrent._list_selct.Sort(anywheresoftware.b4a.keywords.Common.False);
{
final int step = 1;
final int limit = (int) (mostCurrent._list_selct.getSize()-1);
// Example: selections [2, 5] sort to [5, 2]; removing 5 first leaves entry 2 at the same index.
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
mostCurrent.__c.File.Delete(mostCurrent.__c.File.getDirRootExternal()+"/telegram/telegram images/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))));
mostCurrent._list_imag.RemoveAt((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))));
 }
};
_imageview_cancel_click();
return "";
}
/**
 * Copies the viewed file under the same name into the destination folder, registers the copy with
 * the gallery, then shows a toast.
 */
public static String  _imageview_save_click() throws Exception{
ARIAlib _aria = null;
mostCurrent.__c.File.Copy(mostCurrent.__c.File.getDirRootExternal()+"/telegram/telegram images/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)),mostCurrent.__c.File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)));
_aria = new ARIAlib();
_aria.AddMediaToGallery(mostCurrent.__c.File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)));
_tos("تصویر در گالری گوشی ذخیره شد");
return "";
}
/**
 * Does the same copy and gallery step for each selected position in pick order, then shows one
 * toast and leaves selection mode.
 */
public static String  _imageview_savekol_click() throws Exception{
int _i = 0;
ARIAlib _aria = null;
{
final int step = 1;
final int limit = (int) (mostCurrent._list_selct.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent.__c.File.Copy(mostCurrent.__c.File.getDirRootExternal()+"/telegram/telegram images/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))),mostCurrent.__c.File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))));
_aria = new ARIAlib();
_aria.AddMediaToGallery(mostCurrent.__c.File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))));
 }
};
_tos("تصاویر در گالری گوشی ذخیره شد");
_imageview_cancel_click();
return "";
}
/**
 * Only asks for confirmation. The positive button of this "Dialog" dialog starts the folder
 * deletion in _dialog_buttonpressed.
 */
public static String  _imageview_set_click() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog = null;
_dialog = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialog.Initialize(mostCurrent.activityBA,"Dialog");
_dialog.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialog.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialog.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialog.Typeface((android.graphics.Typeface)(mostCurrent._font.getObject()),(android.graphics.Typeface)(mostCurrent._font.getObject()));
_dialog.Title(BA.ObjectToCharSequence("حذف کامل تصاویر"));
_dialog.TitleColor((int) (0xfffc3b3b));
_dialog.Content(BA.ObjectToCharSequence("آیا قصد دارید همه تصاویر را پاک کنید؟"));
_dialog.PositiveText(BA.ObjectToCharSequence("تایید")).NegativeText(BA.ObjectToCharSequence("انصراف"));
_dialogs_rtl(_dialog);
return "";
}
public static String  _imageview_sheir_click() throws Exception{
ARIAlib _aria = null;
_aria = new ARIAlib();
// SharePic builds an intent for the file, which is started with a chooser title.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_aria.SharePic(mostCurrent.__c.File.getDirRootExternal()+"/telegram/telegram images/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)),"اشتراک گذاری")));
return "";
}
/**
 * Collects the full paths of all selected files and shares them together, then leaves selection
 * mode.
 */
public static String  _imageview_sheirkol_click() throws Exception{
armultipleshare _share = null;
String[] _typearray = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4j.object.JavaObject _jo1 = null;
int _i = 0;
_share = new armultipleshare();
_share._initialize(processBA);
_typearray = new String[(int) (0)];
java.util.Arrays.fill(_typearray,"");
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
_jo1 = new anywheresoftware.b4j.object.JavaObject();
_jo1.setObject((java.lang.Object)(_list1.getObject()));
{
final int step = 1;
final int limit = (int) (mostCurrent._list_selct.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_list1.Add((Object)(mostCurrent.__c.File.Combine(mostCurrent.__c.File.getDirRootExternal()+"/telegram/telegram images/",BA.ObjectToString(mostCurrent._list_imag.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))))));
 }
};
// Passing a zero-length String[] to List.toArray makes it return a new String[] of the list's
// size, the array type the share call takes.
_share._sharemultipleimages("اشتراک گذاری",(String[]) (_jo1.RunMethod("toArray",new Object[]{(Object)(_typearray)})));
_imageview_cancel_click();
return "";
}
/**
 * Sets up the ad object only while it is still uninitialized. Banner and full ad load only when
 * the connection test passes. Any exception is recorded and swallowed so the screen still opens.
 */
public static String  _lod_tablighat() throws Exception{
try {
if (mostCurrent._cod_tabligh.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cod_tabligh._initialize /*String*/ (mostCurrent.activityBA,mostCurrent._activity);
if (new ARIAlib().TestInterntConnection()) { 
mostCurrent._cod_tabligh._show_baner /*String*/ (mostCurrent._panel_tabligh);
mostCurrent._cod_tabligh._lod_full /*String*/ ();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Runs after the delete-all task: it hides the progress dialog, recreates the image folder, which
 * the recursive delete removed with its contents, and shows a notice whose positive button
 * finishes the activity.
 */
public static String  _mseg() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialogmsg = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent.__c.File.MakeDir(mostCurrent.__c.File.getDirRootExternal()+"/telegram/","telegram images");
_dialogmsg = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialogmsg.Initialize(mostCurrent.activityBA,"Dialogmsg");
_dialogmsg.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialogmsg.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogmsg.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogmsg.Typeface((android.graphics.Typeface)(mostCurrent._font.getObject()),(android.graphics.Typeface)(mostCurrent._font.getObject()));
_dialogmsg.Title(BA.ObjectToCharSequence("حذف کامل تصاویر"));
_dialogmsg.TitleColor((int) (0xfffc3b3b));
_dialogmsg.Content(BA.ObjectToCharSequence("تمام تصاویر حذف شد"));
_dialogmsg.PositiveText(BA.ObjectToCharSequence("تایید"));
_dialogs_rtl(_dialogmsg);
return "";
}
/**
 * Tracks one swipe on the viewer. Down records the x, and up compares against it. The method
 * returns the string form of true for every action.
 */
public static String  _panel_video_touch(int _action,float _x,float _y) throws Exception{
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP)) {
case 0: 
_startx = (int) (_x);
 break;
case 1: 
 // a horizontal swipe moves to the next or previous image
if (anywheresoftware.b4a.keywords.Common.Abs(_x-_startx)>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))) { 
if (_x>_startx) { 
_position_chk = (int) (_position_chk+1);
_show();
 };
if (_x<_startx) { 
_position_chk = (int) (_position_chk-1);
_show();
 };
 };
 break;
}
;
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs once per process, before the activity globals.
 */
public static String  _process_globals() throws Exception{
_timer_tos = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Loads _list_imag at _position_chk into the viewer using the same aspect-ratio sizing as
 * itemclick, without the top clamp.
 */
public static String  _show() throws Exception{
// A swipe past either end leaves the current image on screen and its position, which delete, save
// and share act on.
if (_position_chk<mostCurrent._list_imag.getSize() && _position_chk>=0) { 
mostCurrent._btmap1.Initialize(mostCurrent.__c.File.getDirRootExternal()+"/telegram/telegram images/",BA.ObjectToString(mostCurrent._list_imag.Get(_position_chk)));
mostCurrent._imageview_show.setHeight((int) ((mostCurrent._btmap1.getHeight()*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA))/(double)mostCurrent._btmap1.getWidth()));
mostCurrent._imageview_show.setTop((int) ((mostCurrent._panel_video.getHeight()-mostCurrent._imageview_show.getHeight())/2.0));
mostCurrent._imageview_show.setBitmap((android.graphics.Bitmap)(mostCurrent._btmap1.getObject()));
 }else {
// Clamps into range. Example: -1 becomes 0 and size becomes size - 1. With an empty list min gives
// -1 and max lifts it to 0.
_position_chk = Math.max(0,Math.min(_position_chk,mostCurrent._list_imag.getSize()-1));
 };
return "";
}
public static Object  _task_onasyncevent(ir.torrovik.arasynctask.ARAsyncBundle _event) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
// Maps the event type to a case: type 1 to case 0, type 0 to case 1, type 3 to case 2; any other
// type does nothing.
switch (BA.switchObjectToInt(_event.getType(),1,0,3)) {
case 0: 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
// Deletes the path given to execute. It is the first argument of the in-background bundle and is
// removed by calling deleteRecursive by name through JavaObject.
_jo.RunMethod("deleteRecursive",new Object[]{_event.getDoInBundle()[(int) (0)]});
return anywheresoftware.b4a.keywords.Common.Null;
case 1: 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید"));
 break;
case 2: 
anywheresoftware.b4a.keywords.Common.LogImpl("46422538","POST_EXECUTE",0);
// The grid is removed because its list no longer matches the emptied folder.
mostCurrent._mellalix_layoutview1.RemoveView();
_mseg();
 break;
}
;
return null;
}
/**
 * Armed by _tos; the first tick cancels every custom toast and disables the timer, so it fires
 * once per message.
 */
public static String  _timer_tos_tick() throws Exception{
mostCurrent._toast.CancelAll();
_timer_tos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * On SDK 25 and above the system short toast is used. Below it a styled custom toast is shown,
 * centered, and the 1500 ms timer is started to cancel it.
 */
public static String  _tos(String _msg) throws Exception{
anywheresoftware.b4a.phone.Phone _phone1 = null;
it.giuseppe.salvi.notification.core.library.ToastMessageShow _t = null;
_phone1 = new anywheresoftware.b4a.phone.Phone();
if (_phone1.getSdkVersion()>=25) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),anywheresoftware.b4a.keywords.Common.False);
 }else {
_t = mostCurrent._toast.create(BA.ObjectToCharSequence(_msg)).withGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER).withTextColor(anywheresoftware.b4a.keywords.Common.Colors.White).withAnimation(android.R.style.Animation_InputMethod).withTextSize(14).withTextTypeFace((android.graphics.Typeface)(mostCurrent._font.getObject())).withDuration(3500).withBackGroundResources("toast_green");
_t.Show();
_timer_tos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static boolean isRTL()
{
 return isRTL(java.util.Locale.getDefault());
}

/**
 * Judges direction from the first character of the locale's display name. Example: a display name
 * that starts with an Arabic-script letter gives DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC and so true.
 */
public static boolean isRTL(java.util.Locale locale)
{
 final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
 return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
     directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
}

/**
 * Deletes depth-first: the children of a directory are removed before the directory itself. When
 * listFiles returns null, the children are skipped and only the delete of the node is tried.
 */
public void deleteRecursive(String fileOrDirectory) {

    java.io.File fileOrDir = new java.io.File(fileOrDirectory);
    if (fileOrDir.isDirectory())
    {
        java.io.File[] fileList = fileOrDir.listFiles();

        if (fileList != null)
        {
            for (java.io.File child : fileList)
            {
                this.deleteRecursive(child.toString());
            }
        }
    }
    fileOrDir.delete();
}


}

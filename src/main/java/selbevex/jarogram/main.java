/*
 * Drives the home screen that measures, counts and deletes the files kept under the /telegram/
 * folder of external storage, and turns Android lifecycle callbacks into named events raised on
 * the shared processBA. onCreate waits for the first layout pass; afterFirstLayout then runs
 * process globals, per-activity globals and _activity_create, which loads the layout, builds the
 * drawer and timers and requests the storage permission. A granted permission starts the size
 * task, the folder counts and today's minute count from the copied database, and task completion
 * feeds _amare, which draws the usage chart. Confirming the cleanup dialog runs a second task that
 * deletes the folder, recreates it and reruns _activity_create. The static event subs reach views
 * through mostCurrent, so they expect an instance that has finished afterFirstLayout.
 */
package selbevex.jarogram;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import de.amberhome.materialdialogs.MaterialDialogsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class main extends MaterialDialogsActivity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. onCreate and onResume set it, and onPause clears
	 * it, so static subs and runnables check it before touching views.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero size. It is reset in each onCreate, so
	 * activity_create runs only after sizes are known.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared right after the first call, so
	 * later instances in the same process get false.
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
     * Paused instance that was not finishing, kept weakly so a new onCreate in the same process
     * can finish it rather than leave two copies.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached lookups of whether the key subs exist, so subExists is called at most once per
     * instance for each.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static String _markti = "";
	public static anywheresoftware.b4a.objects.Timer _timer_tos = null;
	public static anywheresoftware.b4a.objects.Timer _timer_celen = null;
	public static anywheresoftware.b4a.objects.Timer _timer_anm = null;
	public static anywheresoftware.b4a.objects.Timer _timer_delet = null;
	public static anywheresoftware.b4a.objects.Timer _timer_lod = null;
	public static float _userfontscale = 0f;
	public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
    public com.maximussoft.msmaterialdrawer.MSMaterialDrawer _md = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _mdb = null;
public selbevex.jarogram.smdraweritem _mdb2 = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _actoolbarlight1 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
public selbevex.jarogram.doubletaptoclose _d = null;
public anywheresoftware.b4a.objects.Accessibility.Accessibility2 _access = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_music = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_vosi = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_pic = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_file = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_gif = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_video = null;
public anywheresoftware.b4a.objects.collections.List _list_pc = null;
public ir.torrovik.ARSlimChart _slimchart = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_ram = null;
public it.giuseppe.salvi.notification.core.library.ToastMessageShow _toast = null;
/**
 * Decides whether _activity_resume shows the full-screen ad. _process_globals sets it to true, and
 * _activity_resume flips it between resumes.
 */
public static boolean _show_full = false;
public static int _admobheight = 0;
public anywheresoftware.b4a.objects.LabelWrapper _label_time = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_celer = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_blue = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_time = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_back = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_celen = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_ramkol = null;
/**
 * Progress percentage advanced by _timer_delet_tick during deletion, from 0 up to 100.
 */
public static int _dr = 0;
public ir.torrovik.arasynctask.ARAsyncTask _task = null;
public ir.torrovik.arasynctask.ARAsyncTask _task2 = null;
/**
 * Folder size returned by the size task in bytes; _amare then replaces it with whole megabytes.
 */
public static long _sd = 0L;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_amn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_lod = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_lod = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_prmesin = null;
public selbevex.jarogram.tabighat _cod_tabligh = null;
/**
 * Copy of the first-time flag from activity_create; _activity_pause clears it so only resumes
 * after a pause can show the full ad.
 */
public static boolean _chk_firsttime = false;
public anywheresoftware.b4a.objects.PanelWrapper _panel_tabligh = null;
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
public selbevex.jarogram.tm _tm = null;
 /**
  * Returns true if any of the listed activity modules has a non-null mostCurrent, meaning at least
  * one of them is between onCreate or onResume and its next onPause.
  */
 public static boolean isAnyActivityVisible() {
     boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (imag.mostCurrent != null);
vis = vis | (gif.mostCurrent != null);
vis = vis | (video.mostCurrent != null);
vis = vis | (music.mostCurrent != null);
vis = vis | (tnz.mostCurrent != null);
vis = vis | (filee.mostCurrent != null);
vis = vis | (vosi.mostCurrent != null);
vis = vis | (help.mostCurrent != null);
vis = vis | (activ.mostCurrent != null);
vis = vis | (weektime.mostCurrent != null);
return vis;}
 
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA lives for the whole process, so only the first instance creates it, loads the
		// sub table and records the display density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.jarogram", "selbevex.jarogram.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events are held back as paused until afterFirstLayout resumes them, because the layout
        // has no size yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // The weak link to the activity BA is cleared until afterFirstLayout builds the new one,
        // so nothing reaches the old instance's views through it.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity returning true means the starter service is already running and the
        // layout wait can be scheduled now; otherwise the starter is given the runnable to run
        // later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins the measured width and height into
	 * its layout params and calls afterFirstLayout once. It quits if the layout already happened
	 * or no instance is current.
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
	 * Builds the activity-level BA over the sized layout, then runs, in order, process globals,
	 * globals, activity_create and activity_resume. Globals must run before activity_create
	 * because LoadLayout binds views into the wrapper objects that _globals creates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.jarogram", "selbevex.jarogram.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance get ids starting again
        // from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "selbevex.jarogram.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or pause this one; if this instance is no
		// longer current, the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called through reflection so the options menu is
				// rebuilt with the items that activity_create added.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items for onCreateOptionsMenu; the list is created on first use, so it stays
	 * null when no item is added.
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
            // When an action-bar home-click sub exists, the home button is enabled through
            // reflection so taps reach onOptionsItemSelected.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
		} 
        // A hook that returns true takes over the menu completely, and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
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
			// The click event is the lowercased item event name plus "_click", so an item added
			// with "Menu1" raises "menu1_click", handled by _menu1_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action-bar home button is routed to a sub; other ids go to the default handling.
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
/**
 * Raises the focus-change event only when a matching sub exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Routes one options-menu item to its click sub and passes the item title as the sender; it
	 * returns true so the framework takes no further action.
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
    /**
     * Returns the class that StartActivity calls in other modules use to open this screen.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null) 
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above the back key is reported as handled at once, and the sub runs
            // later from the handler queue, where a false result finishes the activity.
            if (android.os.Build.VERSION.SDK_INT >= 18 && keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                // the back key is handled later on the message queue
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress either directly or from the handler queue. The stored keyCode field
     * is used only when it runs as a posted Runnable.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result, which happens when the event is not delivered, or a true result
            // consumes the key. A false result for back finishes the activity, and for other keys
            // lets the default handling run.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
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
		if (onKeyUpSubExist == null) 
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key presses, null or true consumes the key-up and only false falls through
			// to the default handling.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one so later getIntent calls see the most recent
		// launch.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout, or on an instance that is no longer current, raises no
        // activity_pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the link avoids finishing an instance that is already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised here so it runs after the framework
        // finishes onResume. During creation afterFirstLayout raises it instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Carries a weak link to the instance that resumed and raises activity_resume only if that
     * instance is still current when the message runs, so a quick pause in between suppresses it.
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
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
    		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first, which delivers them to whatever started the request; the
		// hook only gets the codes and not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which allocates fresh view wrappers and resets the per-activity
	 * state before each activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One activity_permissionresult event is raised per permission.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each result is queued with raiseEventFromDifferentThread instead of raised inline,
            // so _activity_permissionresult runs later on the main thread.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
                
    }

public static String  _activity_click() throws Exception{
 return "";
}
/**
 * Loads the home layout first because every later step reads views from it. Timers get their
 * intervals here: toast cleanup 1500 ms, cleanup-dialog delay 500 ms, pulse 3000 ms, delete
 * progress 500 ms and loader spin 600 ms. The storage permission request at the end is what starts
 * the data loading, through _activity_permissionresult.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_chk_firsttime = _firsttime;
mostCurrent._activity.LoadLayout("home",mostCurrent.activityBA);
_lod_tablighat();
_size_admobheight();
new selbevex.jarogram.initialize_cod()._initialize(processBA);
_ghrafick();
// _font is loaded from assets here and reused by the toasts, dialogs and drawer items created
// later.
mostCurrent._actoolbarlight1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._font.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iran.ttf")));
mostCurrent._toast.Initialize(processBA,"toast");
_timer_tos.Initialize(processBA,"Timer_tos",(long) (1500));
_timer_celen.Initialize(processBA,"timer_celen",(long) (500));
_timer_anm.Initialize(processBA,"Timer_anm",(long) (3000));
_timer_delet.Initialize(processBA,"timer_delet",(long) (500));
_timer_lod.Initialize(processBA,"timer_lod",(long) (600));
_mrtdra();
mostCurrent._d._initialize(processBA,"\u0644\u0637\u0641\u0627 \u06a9\u0644\u06cc\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u0645\u062c\u062f\u062f\u0627 \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f.");
_forsertlsupported();
_rp.CheckAndRequest(processBA,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
return "";
}
/**
 * Back is always consumed, and the first matching state decides the action: an open drawer is
 * closed, the visible delete-progress panel ignores back, the cleanup panel sitting at 25% of the
 * height slides back up, and otherwise the exit prompt is shown. Other keys return false so
 * runDirectly lets default handling run.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.True;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._md.IsDrawerOpen()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._md.CloseDrawer();
 }else if(mostCurrent._panel_amn.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
 // nothing happens while the cleanup panel is shown
 }else {
if (mostCurrent._panel_celen.getTop()==anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)) { 
_bottomdialog_onnegative();
 }else {
mostCurrent._cod_tabligh._show_exit2();
 };
 };
 }else {
_result = anywheresoftware.b4a.keywords.Common.False;
 };
return _result;
}
/**
 * Stops a pending cleanup-dialog timer so no dialog opens over a paused screen, and clears the
 * first-time flag so the next resume counts as a return.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._toast.CancelAll();
_timer_celen.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_chk_firsttime = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _root = null;
// Only the write-storage result is acted on; results for other permissions are ignored.
if ((_permission).equals(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)) {
anywheresoftware.b4a.keywords.Common.LogImpl("4786435",BA.ObjectToString(_result),0);
if (_result) { 
// Grant path: copy first-run data, spin the loader, measure /telegram/ in the background, hide the
// permission panel, fill the usage label and count files. _time reads data.db, which _chk copies,
// so _chk must come first.
_chk();
_timer_lod.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._task.Initialize(processBA,"task");
mostCurrent._task.execute((Object[])(new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/")}));
mostCurrent._panel_prmesin.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Without the accessibility service no usage data is read, and the label instead asks the user to
// tap it; _label_time_click then opens the help screen.
if (anywheresoftware.b4a.keywords.Common.Not(new ir.privelio.nikravan.pnaccessibilityservice.PNAccessibilityPermission().isAccessibilityEnabled())) { 
mostCurrent._label_time.setText(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0641\u0639\u0627\u0644 \u0634\u062f\u0646 \u062f\u0633\u062a\u0631\u0633\u06cc \u0632\u0645\u0627\u0646 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f"));
 }else {
_time();
 };
_lod();
 }else {
// Denial path: shows an error dialog and leaves the permission panel visible, whose label reruns
// the request in _label_parmeshn_click.
_root = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_root.Initialize(mostCurrent.activityBA,"Dialog_ms");
_root.Content(BA.ObjectToCharSequence(" \u0628\u0631\u0627\u06cc \u0627\u062c\u0631\u0627\u06cc \u062f\u0631\u0633\u062a \u060c\u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u0627\u062c\u0627\u0632\u0647 \u0648 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u0631\u062f. "));
_root.PositiveText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f"));
_root.Typeface((android.graphics.Typeface)(mostCurrent._font.getObject()),(android.graphics.Typeface)(mostCurrent._font.getObject()));
_root.Title(BA.ObjectToCharSequence("\u062e\u0637\u0627"));
_root.PositiveColor((int) (0xffb13130));
_root.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialogs_rtl(_root);
mostCurrent._panel_prmesin.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Two DoEvents calls let pending messages run before the ad check. Nothing happens on the resume
 * right after a create. On a later resume, show_full true shows the full ad when the ad helper is
 * initialized, and otherwise sets show_full false; show_full false becomes true, so the next
 * resume can show the ad.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.LogImpl("4196611","chk_FirstTime : "+BA.ObjectToString(_chk_firsttime)+"--show_full : "+BA.ObjectToString(_show_full),anywheresoftware.b4a.keywords.Common.Colors.Red);
try { 
if (_chk_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
if (_show_full==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._cod_tabligh.IsInitialized()) { 
mostCurrent._cod_tabligh._show_full();
 }else {
_show_full = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_show_full = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14); };
return "";
}
/**
 * Estimates the screen size in inches from the activity's pixel size and scale; _size_admobheight
 * compares it against 6.5.
 */
public static double  _activitysize() throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _mylv = null;
_mylv = new anywheresoftware.b4a.keywords.LayoutValues();
_mylv.Height /*int*/  = mostCurrent._activity.getHeight();
_mylv.Width /*int*/  = mostCurrent._activity.getWidth();
_mylv.Scale /*float*/  = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
return _mylv.getApproximateScreenSize();
}
public static String  _actoolbarlight1_navigationitemclick() throws Exception{
mostCurrent._md.OpenDrawer();
return "";
}
/**
 * Turns the byte total from the size task into megabytes, writes the size text, and draws a
 * two-value ring chart of the share of internal storage used. For example, 512 MB against a total
 * of "32,000MB" gives 512*100/32000 = 1.6%.
 */
public static String  _amare() throws Exception{
String _total_size = "";
double _percentusage = 0;
_total_size = new com.telrozo.sh.file.Mfileclass().getTotalspaseIntenal();
// The total text is cleaned to a bare number before parsing, so "32,000MB" becomes "32000".
_total_size = _total_size.replace("MB","");
_total_size = _total_size.replace(",","");
// bytes to megabytes
_sd = (long) (_sd/1024.0/1024);
_sd = (long) (anywheresoftware.b4a.keywords.Common.Round2(_sd,(int) (2)));
// Uses the megabyte value of _sd from the previous step, so this percentage is megabytes of the
// folder over megabytes of internal storage.
_percentusage = anywheresoftware.b4a.keywords.Common.Round2(_sd*100L/Double.parseDouble(_total_size),(int) (2));
_hajm(_sd);
mostCurrent._label_ramkol.setText(BA.ObjectToCharSequence(BA.NumberToString(_percentusage)+"%"));
// The chart is created and added on every call, so each completed size task puts a new chart view
// into _panel_celen.
mostCurrent._slimchart.Initialize(processBA,(android.graphics.Typeface)(mostCurrent._font.getObject()),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._panel_celen.AddView((android.view.View)(mostCurrent._slimchart.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA));
mostCurrent._slimchart.setStats(new float[]{(float) (100),(float) (_percentusage)});
mostCurrent._slimchart.setStartAnimationDuration((int) (2000));
mostCurrent._slimchart.setColors(new int[]{(int) (0xffbfe6fc),(int) (0xff33c3ff)});
mostCurrent._slimchart.setStrokeWidth((int) (7));
mostCurrent._slimchart.setText("");
mostCurrent._slimchart.setTextColor((int) (0xff33c3ff));
mostCurrent._slimchart.setRoundEdges(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._slimchart.playStartAnimation();
return "";
}
/**
 * Plays a single 350 ms scale pulse from 90% to full size on both axes together; _timer_anm calls
 * it every 3 s to draw attention to the cleanup image.
 */
public static String  _animscale(anywheresoftware.b4a.objects.ConcreteViewWrapper _obj) throws Exception{
com.nineoldandroids_b4a.animation.AnimatorSet _as = null;
com.nineoldandroids_b4a.animation.ObjectAnimator _scalex = null;
com.nineoldandroids_b4a.animation.ObjectAnimator _scaley = null;
_as = new com.nineoldandroids_b4a.animation.AnimatorSet();
_scalex = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_scaley = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_scalex.InitializeFloat(mostCurrent.activityBA,_obj.getObject(),"scaleX", (float) (0.9),(float) (1),"AObj");
_scaley.InitializeFloat(mostCurrent.activityBA,_obj.getObject(),"scaleY", (float) (0.9),(float) (1),"AObj");
_scalex.setDuration((long) (350));
_scaley.setDuration((long) (350));
_scalex.setInterpolator(com.nineoldandroids_b4a.animation.ObjectAnimator.INTERPOLATOR_LINEAR());
_scaley.setInterpolator(com.nineoldandroids_b4a.animation.ObjectAnimator.INTERPOLATOR_LINEAR());
_as.Play(_scalex).with(_scaley);
_as.Start();
return "";
}
/**
 * Cancel path of the cleanup dialog: shows the background panel again, slides _panel_celen back to
 * the top over 400 ms and restarts the pulse timer.
 */
public static String  _bottomdialog_onnegative() throws Exception{
mostCurrent._panel_back.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel_celen.SetLayoutAnimated((int) (400),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_celen.getHeight());
_timer_anm.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Confirm path: starts the background delete of /telegram/ in task2, which _imageview_celer_click
 * initialized, runs the progress ticker and shows the blocking panel, during which
 * _activity_keypress ignores back.
 */
public static String  _bottomdialog_onpositive() throws Exception{
mostCurrent._label_ram.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u067e\u0627\u06a9\u0633\u0627\u0632\u06cc \u062a\u0644\u06af\u0631\u0627\u0645"));
mostCurrent._task2.execute((Object[])(new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/")}));
_timer_delet.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel_amn.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Adds up file sizes in one folder. When recursive, each subfolder contributes its own total plus
 * the size File.Size reports for the folder entry itself, so a folder holding files of 100 and 200
 * bytes gives 300 plus that entry value.
 */
public static long  _calcsize(String _dir,boolean _recursive) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
long _size = 0L;
int _i = 0;
String _filename = "";
_l = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dir);
final int limit5 = (int) (_l.getSize()-1);
for (_i = 0; _i <= limit5; _i++) {
_filename = BA.ObjectToString(_l.Get(_i));
if (_recursive) { 
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dir,_filename)) { 
_size = (long) (_size+_calcsize(anywheresoftware.b4a.keywords.Common.File.Combine(_dir,_filename),_recursive));
 };
 };
_size = (long) (anywheresoftware.b4a.keywords.Common.File.Size(_dir,_filename)+_size);
 }
return _size;
}
public static String  _chk() throws Exception{
// first run: copy the database and icon to external storage
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/","icon.png")) { 
// icon.png is copied after data.db, so if a copy fails the marker is still missing and the whole
// first-run step, notification included, repeats on the next grant.
_noft();
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"jaroghram");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"data.db",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/","data.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/","icon.png");
 };
return "";
}
/**
 * Button handler for the update dialog from _updet, selected by its event prefix; every button
 * press passes the package name to _coding._updet.
 */
public static String  _dialog_updet_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _msg) throws Exception{
mostCurrent._coding._updet(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Application.getPackageName());
return "";
}
/**
 * Shows a material dialog, calling the static isRTL by name through the context. When that returns
 * false the content, buttons, title and items are pinned to the end side first.
 */
public static String  _dialogs_rtl(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
if (_jo.RunMethod("isRTL",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).equals(true)) { 
_dialog.Show();}
else {
_dialog.ContentGravity(_dialog.GRAVITY_END).ButtonsGravity(_dialog.GRAVITY_END).TitleGravity(_dialog.GRAVITY_END).ItemsGravity(_dialog.GRAVITY_END).ButtonStackedGravity(_dialog.GRAVITY_END).Show();};
return "";
}
/**
 * Each call lets _taptoclose update _i and exits only once _i exceeds 1.3; below that a toast
 * repeats the prompt.
 */
public static String  _exit_app() throws Exception{
mostCurrent._d._taptoclose();
if (mostCurrent._d._i>1.3) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
mostCurrent._toast.CancelAll();
 }else {
_tos("\u06a9\u0644\u064a\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u0645\u062c\u062f\u062f\u0627 \u0628\u0641\u0634\u0627\u0631\u064a\u062f");
 };
return "";
}
public static String  _forsertlsupported() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _view = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_view = new anywheresoftware.b4j.object.JavaObject();
// The RTL constant is read through reflection from View, like the Build version field, so no API
// 17 member is referenced directly.
_view.InitializeStatic("android.view.View");
// force a right-to-left layout on API 17 and above
if (BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
_jo.InitializeContext(processBA).RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getDecorView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setLayoutDirection",new Object[]{_view.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
/**
 * Scales the home labels against the user's font scale so they keep their designed size; with a
 * scale of 1.3 a 14 sp label is set to about 10.8. On short screens, where the size label would
 * come within 6%x of the middle, the blue and time panels move down 10%x and the cleanup panel
 * grows by the same amount.
 */
public static String  _ghrafick() throws Exception{
_userfontscale = mostCurrent._access.GetUserFontScale();
if (mostCurrent._label_ram.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)) { 
mostCurrent._panel_blue.setTop((int) (mostCurrent._panel_blue.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._panel_time.setTop((int) (mostCurrent._panel_time.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._panel_celen.setHeight((int) (mostCurrent._panel_celen.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
 };
mostCurrent._label_video.setTextSize((float) (14/(double)_userfontscale));
mostCurrent._label_pic.setTextSize((float) (14/(double)_userfontscale));
mostCurrent._label_file.setTextSize((float) (14/(double)_userfontscale));
mostCurrent._label_vosi.setTextSize((float) (14/(double)_userfontscale));
mostCurrent._label_gif.setTextSize((float) (14/(double)_userfontscale));
mostCurrent._label_music.setTextSize((float) (14/(double)_userfontscale));
mostCurrent._label_ram.setTextSize((float) (13/(double)_userfontscale));
mostCurrent._label_ramkol.setTextSize((float) (35/(double)_userfontscale));
mostCurrent._label_time.setTextSize((float) (12/(double)_userfontscale));
return "";
}
/**
 * Creates fresh wrappers for one activity instance before activity_create runs. It also resets _dr
 * and _sd, so each new instance starts its progress and size at zero.
 */
public static String  _globals() throws Exception{
mostCurrent._md = new com.maximussoft.msmaterialdrawer.MSMaterialDrawer();
mostCurrent._mdb = new com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder();
mostCurrent._mdb2 = new selbevex.jarogram.smdraweritem();
mostCurrent._actoolbarlight1 = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._d = new selbevex.jarogram.doubletaptoclose();
mostCurrent._access = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
mostCurrent._label_music = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_vosi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_pic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_file = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_gif = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_video = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._list_pc = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._slimchart = new ir.torrovik.ARSlimChart();
mostCurrent._label_ram = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._toast = new it.giuseppe.salvi.notification.core.library.ToastMessageShow();
mostCurrent._label_time = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview_celer = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel_blue = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_time = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_back = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_celen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label_ramkol = new anywheresoftware.b4a.objects.LabelWrapper();
_dr = (int) (0);
mostCurrent._task = new ir.torrovik.arasynctask.ARAsyncTask();
mostCurrent._task2 = new ir.torrovik.arasynctask.ARAsyncTask();
_sd = (long) (0);
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel_amn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview_lod = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel_lod = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_prmesin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cod_tabligh = new selbevex.jarogram.tabighat();
_chk_firsttime = false;
mostCurrent._panel_tabligh = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Chooses the unit of the size text: below 1024 MB it shows megabytes as is, otherwise gigabytes
 * rounded to two places, so 2560 MB shows as 2.5.
 */
public static String  _hajm(double _megabytes) throws Exception{
double _gigabytes = 0;
if (_megabytes<1024) { 
mostCurrent._label_ram.setText(BA.ObjectToCharSequence("\u062a\u0644\u06af\u0631\u0627\u0645 "+BA.NumberToString(_megabytes)+"\u0645\u06af\u0627\u0628\u0627\u06cc\u062a \u0627\u0632 \u062d\u0627\u0641\u0638\u0647 \u06af\u0648\u0634\u06cc \u0631\u0627 \u0627\u0634\u063a\u0627\u0644 \u06a9\u0631\u062f\u0647 "));
 }else {
_gigabytes = anywheresoftware.b4a.keywords.Common.Round2(_megabytes/(double)1024,(int) (2));
mostCurrent._label_ram.setText(BA.ObjectToCharSequence("\u062a\u0644\u06af\u0631\u0627\u0645 "+BA.NumberToString(_gigabytes)+"\u06af\u06cc\u06af\u0627\u0628\u0627\u06cc\u062a \u0627\u0632 \u062d\u0627\u0641\u0638\u0647 \u06af\u0648\u0634\u06cc \u0631\u0627 \u0627\u0634\u063a\u0627\u0644 \u06a9\u0631\u062f\u0647  "));
 };
return "";
}
/**
 * Opens the cleanup flow: prepares task2 for _bottomdialog_onpositive, hides the background panel
 * and slides _panel_celen down to 25% of the height, the position _activity_keypress checks for.
 * The dialog itself opens 500 ms later from _timer_celen_tick.
 */
public static String  _imageview_celer_click() throws Exception{
mostCurrent._task2.Initialize(processBA,"task2");
mostCurrent._panel_back.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_celen.SetLayoutAnimated((int) (400),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_celen.getHeight());
_timer_celen.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _imageview_file_click() throws Exception{
// Each image and its label open the same screen, so the two click handlers of a pair stay in step.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,filee.getObject());
return "";
}
public static String  _imageview_gif_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,gif.getObject());
return "";
}
public static String  _imageview_muisc_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,music.getObject());
return "";
}
public static String  _imageview_pic_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,imag.getObject());
return "";
}
public static String  _imageview_video_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,video.getObject());
return "";
}
public static String  _imageview_vosi_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,vosi.getObject());
return "";
}
public static String  _label_file_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,filee.getObject());
return "";
}
public static String  _label_gif_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,gif.getObject());
return "";
}
public static String  _label_music_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,music.getObject());
return "";
}
/**
 * Tapping the permission panel reruns the request; its result returns through
 * _activity_permissionresult.
 */
public static String  _label_parmeshn_click() throws Exception{
_rp.CheckAndRequest(processBA,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
return "";
}
public static String  _label_pic_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,imag.getObject());
return "";
}
/**
 * Without the accessibility service the help screen opens; with it the weekly usage screen opens.
 */
public static String  _label_time_click() throws Exception{
if (new ir.privelio.nikravan.pnaccessibilityservice.PNAccessibilityPermission().isAccessibilityEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,help.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,weektime.getObject());
 };
return "";
}
public static String  _label_video_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,video.getObject());
return "";
}
public static String  _label_vosi_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,vosi.getObject());
return "";
}
/**
 * Counts entries in the images, video and audio subfolders, then splits the documents folder into
 * music, animation and other files. The counts use only file names, so subfolders count too.
 */
public static String  _lod() throws Exception{
int _musiccount = 0;
int _gifcount = 0;
int _document_counting = 0;
int _i = 0;
try { 
mostCurrent._list_pc = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram images/");
mostCurrent._label_pic.setText(BA.ObjectToCharSequence("\u062a\u0635\u0627\u0648\u06cc\u0631("+BA.NumberToString(mostCurrent._list_pc.getSize())+")"));
mostCurrent._list_pc = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram video/");
mostCurrent._label_video.setText(BA.ObjectToCharSequence("\u0648\u06cc\u062f\u0626\u0648("+BA.NumberToString(mostCurrent._list_pc.getSize())+")"));
mostCurrent._list_pc = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram Audio/");
mostCurrent._label_vosi.setText(BA.ObjectToCharSequence("\u0645\u06a9\u0627\u0644\u0645\u0627\u062a("+BA.NumberToString(mostCurrent._list_pc.getSize())+")"));
mostCurrent._list_pc = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/telegram Documents/");
// documents: .mp3 counts as music, .mp4 as animation, the rest as files
final int limit33 = (int) (mostCurrent._list_pc.getSize()-1);
for (_i = 0; _i <= limit33; _i++) {
// The test is a case-sensitive substring match anywhere in the name, so "a.mp3.txt" counts as
// music and "A.MP3" as a file. With 10 documents, 3 matching .mp3 and 2 .mp4, the labels show 3, 2
// and 5.
if (BA.ObjectToString(mostCurrent._list_pc.Get(_i)).indexOf(".mp3")!=-1) { 
_musiccount = (int) (_musiccount+1);
 }else if(BA.ObjectToString(mostCurrent._list_pc.Get(_i)).indexOf(".mp4")!=-1) { 
_gifcount = (int) (_gifcount+1);
 };
 }
_document_counting = (int) (mostCurrent._list_pc.getSize()-(_gifcount+_musiccount));
mostCurrent._label_music.setText(BA.ObjectToCharSequence("\u0645\u0648\u0633\u06cc\u0642\u06cc("+BA.NumberToString(_musiccount)+")"));
mostCurrent._label_gif.setText(BA.ObjectToCharSequence("\u0627\u0646\u0645\u06cc\u0634\u0646("+BA.NumberToString(_gifcount)+")"));
mostCurrent._label_file.setText(BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644("+BA.NumberToString(_document_counting)+")"));
_timer_anm.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u0633\u06cc\u0631 \u0641\u0627\u06cc\u0644 \u0647\u0627 \u0631\u0627 \u067e\u06cc\u062f\u0627 \u0646\u0645\u06cc \u06a9\u0646\u062f!!"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"telegram");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/","telegram Audio");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/","telegram video");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/","telegram images");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/","telegram Documents");
mostCurrent._activity.RemoveAllViews();
_activity_create(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Initializes the ad helper only once per instance, and loads the banner, full and exit ads and
 * checks for updates only when the connection test passes. Errors are stored as the last exception
 * rather than thrown, so ads never block activity_create.
 */
public static String  _lod_tablighat() throws Exception{
anywheresoftware.b4a.ariagplib.ARIAlib _lib = null;
try { 
if (mostCurrent._cod_tabligh.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cod_tabligh._initialize(mostCurrent.activityBA,mostCurrent._activity);
_lib = new anywheresoftware.b4a.ariagplib.ARIAlib();
if (_lib.TestInterntConnection()) { 
mostCurrent._cod_tabligh._show_baner(mostCurrent._panel_tabligh);
mostCurrent._cod_tabligh._lod_full();
mostCurrent._cod_tabligh._lod_exit();
mostCurrent._cod_tabligh._chk_updet();
 };
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9); };
return "";
}
/**
 * Identifiers match the numbers given to _addsecondarydraweritem in _mrtdra, not list positions,
 * so the section header does not shift them.
 */
public static String  _md_itemclick(int _position,int _identifier) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
switch (_identifier) {
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,tnz.getObject());
 break; }
case 2: {
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_pi.OpenBrowser("http://dl.publisher.example/app/telegram.php"));
 break; }
case 3: {
_menu3_click();
 break; }
case 4: {
mostCurrent._coding._mahsol(mostCurrent.activityBA);
 break; }
case 5: {
// If the feedback call throws, the error is stored and a web page opens instead.
try { 
mostCurrent._coding._nazar(mostCurrent.activityBA);
 } 
       catch (Exception e392) {
			processBA.setLastException(e392);
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_pi.OpenBrowser("http://www.publisher.example/"));
 };
 break; }
case 6: {
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_pi.OpenBrowser("http://publisher.example/"));
 break; }
}
;
return "";
}
/**
 * Reached from the first options-menu item, whose event name "Menu1" lowercases to this sub.
 */
public static String  _menu1_click() throws Exception{
_label_time_click();
return "";
}
public static String  _menu3_click() throws Exception{
mostCurrent._coding._sheir(mostCurrent.activityBA);
return "";
}
/**
 * Tries to open another app by package name and falls back to a web page when the attempt throws.
 */
public static String  _menu4_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
try { 
mostCurrent._coding._getopenapp(mostCurrent.activityBA,"selbevex.niayesh");
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_pi.OpenBrowser("http://www.publisher.example/"));
 };
return "";
}
/**
 * Builds the right-hand navigation drawer with an image header and items numbered 1 to 5 for
 * _md_itemclick, tints the toolbar menu icon and overflow, and adds three options-menu items.
 * Items are added to _mdb2 before _mdb.Build, since the drawer is built from the builder's items
 * at that point.
 */
public static String  _mrtdra() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder _msiheaderbuilder = null;
com.mikepenz.materialdrawer.accountswitcher.AccountHeader.Result _headerimg = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _d1 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _d2 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _d3 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _d4 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _d5 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _d6 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _d7 = null;
de.amberhome.objects.appcompat.AppCompatBase _tinthelper = null;
anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header.jpg").getObject());
_msiheaderbuilder = new com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder();
_msiheaderbuilder.Initialize(mostCurrent.activityBA,"MSA");
_msiheaderbuilder.withHeaderBackground(_b.getObject());
_headerimg = _msiheaderbuilder.build();
_d1 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_d1.Initialize(processBA,"faw_paper-plane");
_d1.setColor((int) (0xfffc3b3b));
_d2 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_d2.Initialize(processBA,"gmd_drafts");
_d2.setColor((int) (0xfffc3b3b));
_d3 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_d3.Initialize(processBA,"faw_thumbs-up");
_d3.setColor((int) (0xfffc3b3b));
_d4 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_d4.Initialize(processBA,"gmd_settings");
_d4.setColor((int) (0xfffc3b3b));
_d5 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_d5.Initialize(processBA,"faw_star");
_d5.setColor((int) (0xfffc3b3b));
_d6 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_d6.Initialize(processBA,"faw_share-alt");
_d6.setColor((int) (0xfffc3b3b));
_d7 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_d7.Initialize(processBA,"faw_android");
_d7.setColor((int) (0xfffc3b3b));
mostCurrent._mdb.Initialize(mostCurrent.activityBA,"MD");
mostCurrent._mdb.withDrawerGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._mdb.withAccountHeader(_headerimg);
mostCurrent._mdb2._initialize(mostCurrent.activityBA,mostCurrent._mdb);
mostCurrent._mdb2._addsecondarydraweritem("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a",_d4.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (1),mostCurrent._font);
mostCurrent._mdb2._addsecondarydraweritem("\u06a9\u0627\u0646\u0627\u0644 \u062a\u0644\u06af\u0631\u0627\u0645",_d1.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (2),mostCurrent._font);
mostCurrent._mdb2._addsecondarydraweritem("\u0627\u0631\u0633\u0627\u0644 \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 \u062f\u0648\u0633\u062a\u0627\u0646",_d6.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (3),mostCurrent._font);
mostCurrent._mdb2._addsectiondraweritem("Example Studio",anywheresoftware.b4a.keywords.Common.True,mostCurrent._font);
mostCurrent._mdb2._addsecondarydraweritem("\u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u062f\u06cc\u06af\u0631 \u0645\u0627",_d7.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (4),mostCurrent._font);
mostCurrent._mdb2._addsecondarydraweritem("\u0627\u0631\u0633\u0627\u0644 \u0646\u0638\u0631",_d5.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (5),mostCurrent._font);
mostCurrent._md = mostCurrent._mdb.Build();
// -1 matches no item identifier, so the drawer opens with nothing selected.
mostCurrent._md.setSelectionByIdentifier(-1);
_tinthelper = new de.amberhome.objects.appcompat.AppCompatBase();
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_tinthelper.SetDrawableTint(_xml.GetDrawable("ic_menu_white_48dp"),(int) (0xff33c3ff));
mostCurrent._actoolbarlight1.setNavigationIconDrawable(_xml.GetDrawable("ic_menu_white_48dp"));
mostCurrent._actoolbarlight1.InitMenuListener();
new ar.toolbaroverflowcolor.artoolbaroverflowcolor()._initialize(processBA,mostCurrent._actoolbarlight1.getObject(),(int) (0xff33c3ff));
// These event names become menu1_click, menu4_click and menu3_click through
// B4AMenuItemsClickListener.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0634 \u0647\u0641\u062a\u06af\u06cc"),"Menu1");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0648\u06cc\u0698\u0647"),"Menu4");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u0628\u0647 \u062f\u0648\u0633\u062a\u0627\u0646"),"Menu3");
return "";
}
/**
 * Shows a one-off notification with id 10 and schedules a daily repeating alarm at 00:01:03.
 */
public static String  _noft() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _noftt = null;
privelio.nikravan.PNAlarmManager.PNAlarmManager _pnm = null;
long _t5 = 0L;
_noftt = new anywheresoftware.b4a.objects.NotificationWrapper();
_noftt.Initialize();
_noftt.setIcon("kh");
_noftt.setSound(anywheresoftware.b4a.keywords.Common.False);
_noftt.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
_noftt.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_noftt.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_noftt.SetInfo2New(processBA,BA.ObjectToCharSequence("\u0628\u0627 \u062a\u0634\u06a9\u0631 \u0627\u0632 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0645\u0627"),BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0627 \u0646\u0638\u0631\u0627\u062a \u062e\u0648\u062f \u0627\u0632 \u0645\u0627 \u062d\u0645\u0627\u06cc\u062a \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("Notification_Tag"),"tnz");
_noftt.Notify((int) (10));
_pnm = new privelio.nikravan.PNAlarmManager.PNAlarmManager();
// TimeParse gives that clock time on today's date, so the comparison with now decides whether
// today's occurrence is still ahead.
_t5 = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse("00:01:03");
// if today's time has already passed, start from tomorrow; it repeats once a day (86400000 ms)
if (_t5>=anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
_pnm.setNewAlarmRepeating((int) (0),(long) (86400000),_t5);
 }else {
_pnm.setNewAlarmRepeating((int) (0),(long) (86400000),anywheresoftware.b4a.keywords.Common.DateTime.Add(_t5,(int) (0),(int) (0),(int) (1)));
 };
return "";
}
public static String  _panel_amn_click() throws Exception{
return "";
}
/**
 * Runs the process-level setup of every listed module once per process, guarded by
 * processGlobalsRun. A checked exception from any of them is rethrown unchecked from
 * afterFirstLayout.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            imag._process_globals();
            gif._process_globals();
            video._process_globals();
            music._process_globals();
            tnz._process_globals();
            filee._process_globals();
            vosi._process_globals();
            help._process_globals();
            floaty._process_globals();
            coding._process_globals();
            starter._process_globals();
            listentoapps._process_globals();
            activ._process_globals();
            firebasemessaging._process_globals();
            policy._process_globals();
            weektime._process_globals();
            tm._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Sets the process-wide values once per process; they outlive activity instances, unlike the
 * values reset in _globals.
 */
public static String  _process_globals() throws Exception{
_markti = "";
_markti = "googel";
_timer_tos = new anywheresoftware.b4a.objects.Timer();
_timer_celen = new anywheresoftware.b4a.objects.Timer();
_timer_anm = new anywheresoftware.b4a.objects.Timer();
_timer_delet = new anywheresoftware.b4a.objects.Timer();
_timer_lod = new anywheresoftware.b4a.objects.Timer();
_userfontscale = 0f;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_show_full = anywheresoftware.b4a.keywords.Common.True;
_admobheight = (int) (0);
return "";
}
/**
 * Walks a panel's children depth first, giving every TextView, buttons included, the given
 * typeface and recursing into nested view groups. Other views are left unchanged.
 */
public static String  _settypeface(anywheresoftware.b4a.objects.PanelWrapper _stringorobject,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font1) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _obj = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_obj = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
final int limit2 = (int) (_stringorobject.getSize()-1);
for (_i = 0; _i <= limit2; _i++) {
_obj.setObject((android.view.View)(_stringorobject.Get(_i)));
if (_obj.getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_obj.getObject()));
_lb.setTypeface((android.graphics.Typeface)(_font1.getObject()));
 }else if(_obj.getObjectOrNull() instanceof android.view.ViewGroup) { 
_settypeface((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_obj.getObject())),_font1);
 };
 }
return "";
}
/**
 * Chooses the ad band height from the activity height in dips. On screens under 6.5 inches, up to
 * 400 dip gives 32, up to 720 gives 50 and above gives 90; larger screens always get 90. For
 * example, 1280 px at scale 2 is 640 dip, so 50 dip.
 */
public static String  _size_admobheight() throws Exception{
float _act_heightpx = 0f;
_act_heightpx = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
if (_activitysize()<6.5) { 
if (_act_heightpx<=400) { 
_admobheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if(_act_heightpx>400 && _act_heightpx<=720) { 
_admobheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else if(_act_heightpx>720) { 
_admobheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
 }else {
_admobheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
return "";
}
/**
 * Background size measurement of the folder passed to execute. switchObjectToInt returns the index
 * of the type among 1, 0, 3, so case 0 handles type 1 and case 2 handles type 3, while type 0
 * matches index 1 and falls to the default.
 */
public static Object  _task_onasyncevent(ir.torrovik.arasynctask.ARAsyncBundle _bundle) throws Exception{
String _dir = "";
long _size = 0L;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
String _filename = "";
// bundle types: 1 = background work, 0 = post execute, 3 = progress update
switch (BA.switchObjectToInt(_bundle.getType(),1,0,3)) {
case 0: {
// Top-level files are added directly, while each subfolder is summed recursively and reported
// through updateProgress once its total is known.
_dir = BA.ObjectToString(_bundle.getDoInBundle()[(int) (0)]);
_size = 0L;
_l = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dir);
// on a first start telegram/ may not exist yet (_lod creates it): it counts as empty
if (_l.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_l.Initialize();};
final int limit17 = (int) (_l.getSize()-1);
for (_i = 0; _i <= limit17; _i++) {
_filename = BA.ObjectToString(_l.Get(_i));
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dir,_filename)) { 
_size = (long) (_size+_calcsize(anywheresoftware.b4a.keywords.Common.File.Combine(_dir,_filename),anywheresoftware.b4a.keywords.Common.True));
mostCurrent._task.updateProgress(new Object[]{(Object)(_size)});
 };
_size = (long) (anywheresoftware.b4a.keywords.Common.File.Size(_dir,_filename)+_size);
 }
// The returned total becomes the post bundle read by case 2.
return (Object)(_size);
 }
case 2: {
// Stores the byte total and stops the spinner before _amare converts it to megabytes and draws the
// chart.
_sd = BA.ObjectToLongNumber(_bundle.getPostBundle());
mostCurrent._panel_lod.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timer_lod.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_amare();
return null;
 }
default: {
 return null;
}
}
}
/**
 * Background delete for the cleanup flow, using the same index mapping as _task_onasyncevent: the
 * background step calls deleteRecursive by name through the context with the folder path.
 */
public static Object  _task2_onasyncevent(ir.torrovik.arasynctask.ARAsyncBundle _bundle) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
switch (BA.switchObjectToInt(_bundle.getType(),1,0,3)) {
case 0: {
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("deleteRecursive",new Object[]{_bundle.getDoInBundle()[(int) (0)]});
return anywheresoftware.b4a.keywords.Common.Null;
 }
case 2: {
// After deletion the folder tree is recreated empty so _lod and the size task find their paths,
// and the home screen is rebuilt from scratch.
_timer_delet.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"telegram");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/","telegram Audio");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/","telegram video");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/","telegram images");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/telegram/","telegram Documents");
mostCurrent._activity.RemoveAllViews();
_activity_create(anywheresoftware.b4a.keywords.Common.True);
return null;
 }
default: {
 return null;
}
}
}
/**
 * Shows today's usage from data.db, and when today has no single row it inserts one with 0 and
 * shows the not-yet-used text. Reads depend on _chk having copied data.db to the jaroghram folder.
 */
public static String  _time() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
ir.anamsoftware.persiandateultimate.ManamPDUltimate _dt = null;
String _tarikhe_emroz = "";
_sql = new anywheresoftware.b4a.sql.SQL();
if (_sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/","data.db",anywheresoftware.b4a.keywords.Common.False);};
_dt = new ir.anamsoftware.persiandateultimate.ManamPDUltimate();
// Year, then month and day in two digits each, are joined with no separators, e.g. 1402, 3, 5
// gives "14020305", so month 11 day 1 and month 1 day 11 differ. Rows in the week table must use
// the same key form.
_tarikhe_emroz = BA.NumberToString(_dt.getPersianYear())+anywheresoftware.b4a.keywords.Common.NumberFormat(_dt.getPersianMonth(),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(_dt.getPersianDay(),(int) (2),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("41376263",_tarikhe_emroz,(int) (0));
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The key is inserted as text into the query, so the week table's tarikh values must match the
// eight-digit form built above.
_cu.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM week WHERE tarikh='"+_tarikhe_emroz+"' ")));
if (_cu.getRowCount()==1) { 
_cu.setPosition((int) (0));
mostCurrent._label_time.setText(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0645\u0631\u0648\u0632 \u0627\u0632 \u062a\u0644\u06af\u0631\u0627\u0645 : "+_timeconvert(_cu.GetString("rooz"))));
_cu.Close();
 }else {
_cu.Close();
_sql.ExecNonQuery("INSERT INTO week ( rooz , tarikh  ) VALUES ( '0', '"+_tarikhe_emroz+"' )");
mostCurrent._label_time.setText(BA.ObjectToCharSequence("\u0627\u0645\u0631\u0648\u0632 \u0647\u0646\u0648\u0632 \u0627\u0632 \u062a\u0644\u06af\u0631\u0627\u0645 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"));
 };
_sql.Close();
return "";
}
/**
 * Splits a minute count given as text into whole hours and remaining minutes: "150" gives 2 and
 * 30. Below 60 only the minute part is shown, so "45" gives 45 minutes.
 */
public static String  _timeconvert(String _d) throws Exception{
int _zaman_dagigh = 0;
int _daghiqe = 0;
// minutes to hours and minutes
_zaman_dagigh = (int) (Double.parseDouble(_d)/(double)60);
_daghiqe = (int) (Double.parseDouble(_d)-_zaman_dagigh*60);
if (_zaman_dagigh==0) { 
return BA.NumberToString(_daghiqe)+" \u062f\u0642\u06cc\u0642\u0647";
 }else {
return BA.NumberToString(_zaman_dagigh)+" \u0633\u0627\u0639\u062a \u0648 "+BA.NumberToString(_daghiqe)+" \u062f\u0642\u06cc\u0642\u0647";
 }
}
/**
 * Each 3-second tick replays the short scale pulse on the cleanup image.
 */
public static String  _timer_anm_tick() throws Exception{
_animscale((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imageview_celer.getObject())));
return "";
}
/**
 * One-shot: disables itself and the pulse, then shows the confirm dialog whose event prefix routes
 * its buttons to _bottomdialog_onpositive and _bottomdialog_onnegative.
 */
public static String  _timer_celen_tick() throws Exception{
ir.mellalix.bottom.Mellalix_BottomDialog _dia = null;
ir.mellalix.bottom.Mellalix_BottomDialog _built = null;
_timer_celen.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer_anm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_dia = new ir.mellalix.bottom.Mellalix_BottomDialog();
_built = _dia.Initialize(mostCurrent.activityBA,"BottomDialog").Title(BA.ObjectToCharSequence("\u067e\u0627\u06a9\u0633\u0627\u0632\u06cc \u06a9\u0627\u0645\u0644 \u062a\u0644\u06af\u0631\u0627\u0645")).Content(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u06a9\u0644 \u0641\u0627\u06cc\u0644 \u0647\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0647 \u062a\u0644\u06af\u0631\u0627\u0645 \u060c \u0634\u0627\u0645\u0644 \u062a\u0635\u0627\u0648\u06cc\u0631 \u060c\u0645\u0648\u0632\u06cc\u06a9 \u0647\u0627 \u060c \u0641\u06cc\u0644\u0645 \u0647\u0627 \u0648 \u0641\u0627\u06cc\u0644 \u0647\u0627 \u062d\u0630\u0641 \u0634\u0648\u062f\u061f")).SetTypeface(mostCurrent._font);
_built.SetGravity(0).PositiveBackgroundColor((int) (0xff09a4ff)).PositiveText(BA.ObjectToCharSequence("\u062a\u0623\u06cc\u06cc\u062f")).NegativeText(BA.ObjectToCharSequence("\u0627\u0646\u0635\u0631\u0627\u0641"));
_dia.Show();
return "";
}
/**
 * Advances the displayed percentage by one per 500 ms tick, so 0 to 100 takes about 50 seconds. At
 * 100 the text switches to a wait message and the timer stops, while task2's completion rebuilds
 * the screen.
 */
public static String  _timer_delet_tick() throws Exception{
float[] _stats = null;
if (_dr<100) { 
_dr = (int) (_dr+1);
_stats = new float[]{(float) (100),(float) (_dr)};
mostCurrent._label_ramkol.setText(BA.ObjectToCharSequence(BA.NumberToString(_dr)+"%"));
mostCurrent._slimchart.setStats(_stats);
 }else {
mostCurrent._label_ram.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
_timer_delet.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Each 600 ms tick starts a new 700 ms full turn of the loader image, so turns overlap slightly
 * and the spin looks continuous until the size task stops the timer.
 */
public static String  _timer_lod_tick() throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _a2 = null;
_a2 = new flm.b4a.animationplus.AnimationPlusWrapper();
_a2.InitializeRotateCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (360),mostCurrent._imageview_lod.getObject());
_a2.setDuration((long) (700));
_a2.Start(mostCurrent._imageview_lod.getObject());
return "";
}
/**
 * Clears the custom toasts shown by _tos 1500 ms after they appear, and stops itself so it fires
 * once per toast.
 */
public static String  _timer_tos_tick() throws Exception{
mostCurrent._toast.CancelAll();
_timer_tos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _tos(String _msg) throws Exception{
anywheresoftware.b4a.phone.Phone _pp = null;
it.giuseppe.salvi.notification.core.library.ToastMessageShow _msgtoast = null;
_pp = new anywheresoftware.b4a.phone.Phone();
// From API 25 the built-in toast is used; older versions get the styled custom toast, whose
// cleanup timer cuts it short of its 3500 ms duration.
if (_pp.getSdkVersion()>=25) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),anywheresoftware.b4a.keywords.Common.False);
 }else {
_msgtoast = mostCurrent._toast.create(BA.ObjectToCharSequence(_msg));
mostCurrent._toast.getGravity();
_msgtoast = _msgtoast.withGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_msgtoast = _msgtoast.withTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toast.getAnimation();
_msgtoast = _msgtoast.withAnimation(android.R.style.Animation_InputMethod);
mostCurrent._toast.getTextSize();
_msgtoast = _msgtoast.withTextSize((int) (14)).withTextTypeFace((android.graphics.Typeface)(mostCurrent._font.getObject()));
mostCurrent._toast.getDuration();
_msgtoast.withDuration(3500).withBackGroundResources("toast_green").Show();
_timer_tos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Builds the new-version dialog with the starter module's font; its event prefix sends button
 * presses to _dialog_updet_buttonpressed.
 */
public static String  _updet() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dia = null;
_dia = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dia.Initialize(mostCurrent.activityBA,"Dialog_updet");
_dia.Content(BA.ObjectToCharSequence("\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f "+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+" \u0645\u0646\u062a\u0634\u0631 \u0634\u062f!\n\u0628\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0632 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u062c\u062f\u06cc\u062f \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f."));
_dia.PositiveText(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f"));
_dia.Typeface((android.graphics.Typeface)(mostCurrent._starter._font2.getObject()),(android.graphics.Typeface)(mostCurrent._starter._font2.getObject()));
_dia.Title(BA.ObjectToCharSequence("\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f"));
_dia.PositiveColor((int) (0xffb13130));
_dia.ContentColor((int) (0xff000000));
_dialogs_rtl(_dia);
return "";
}
/**
 * Loads every row of the week table in row order into seven slots and sums the raw minutes for the
 * weekly total. The list shows slot 6 first, then slots 0 to 5, then the total, for example 90 +
 * 30 minutes giving 2 hours 0 minutes.
 */
public static String  _week() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
String[] _week = null;
int _weeks = 0;
int _i = 0;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _root = null;
_sql = new anywheresoftware.b4a.sql.SQL();
if (_sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/jaroghram/","data.db",anywheresoftware.b4a.keywords.Common.False);};
_week = new String[(int) (7)];
java.util.Arrays.fill(_week,"");
_weeks = 0;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM week")));
final int limit6 = (int) (_cu.getRowCount()-1);
for (_i = 0; _i <= limit6; _i++) {
_cu.setPosition(_i);
_week[_i] = _timeconvert(_cu.GetString("rooz"));
_weeks = (int) (_weeks+Double.parseDouble(_cu.GetString("rooz")));
 }
_cu.Close();
_sql.Close();
_root = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_root.Initialize(mostCurrent.activityBA,"Dialogmsg");
_root.Title(BA.ObjectToCharSequence("\u0645\u06cc\u0632\u0627\u0646 \u0632\u0645\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0647\u0641\u062a\u06af\u06cc"));
_root.Typeface((android.graphics.Typeface)(mostCurrent._font.getObject()),(android.graphics.Typeface)(mostCurrent._font.getObject()));
_root.Items((CharSequence[])(new String[]{"\u0634\u0646\u0628\u0647 : "+_week[(int) (6)],"\u06cc\u06a9\u0634\u0646\u0628\u0647 : "+_week[(int) (0)],"\u062f\u0648\u0634\u0646\u0628\u0647 : "+_week[(int) (1)],"\u0633\u0647 \u0634\u0646\u0628\u0647 : "+_week[(int) (2)],"\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647 : "+_week[(int) (3)],"\u067e\u0646\u062c\u0634\u0646\u0628\u0647 : "+_week[(int) (4)],"\u062c\u0645\u0639\u0647 : "+_week[(int) (5)],"\u0632\u0645\u0627\u0646 \u06a9\u0644 \u0647\u0641\u062a\u0647 :"+_timeconvert(BA.NumberToString(_weeks))}));
_root.ItemsCallback();
_root.NegativeText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f"));
_dialogs_rtl(_root);
return "";
}
public static String  _word_click(Object _word) throws Exception{
// Matches the tapped word against five fixed labels and opens the policy page for the matching
// one; any other word opens nothing.
switch (BA.switchObjectToInt(_word,"AdmobAds","FireBaseAnalytics","GooglePlayServices","Eu User Consent Policy","pushe")) {
case 0: {
mostCurrent._coding._open_web(mostCurrent.activityBA,"https://support.google.com/admob/answer/6128543?hl=en#");
 break; }
case 1: {
mostCurrent._coding._open_web(mostCurrent.activityBA,"https://firebase.google.com/policies/analytics");
 break; }
case 2: {
mostCurrent._coding._open_web(mostCurrent.activityBA,"https://policies.google.com/privacy");
 break; }
case 3: {
mostCurrent._coding._open_web(mostCurrent.activityBA,"https://www.google.com/about/company/user-consent-policy.html");
 break; }
case 4: {
mostCurrent._coding._open_web(mostCurrent.activityBA,"https://pushe.co/privacy");
 break; }
}
;
return "";
}
/**
 * Looked up by name from _dialogs_rtl through JavaObject, so its name and signature must stay as
 * they are.
 */
public static boolean isRTL() {
    return isRTL(Locale.getDefault());
}
public static boolean isRTL(Locale locale) {
    // directionality of the first character of the locale's display name
    final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
    // Only the two right-to-left classes count, so a display name starting with a Latin letter
    // gives false.
    return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
            directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
}
/**
 * Deletes depth first so each folder is empty when its own delete runs. listFiles can return null
 * for an unreadable folder, and then only the delete of the folder itself is tried. Failures are
 * not reported, because the delete results are ignored.
 */
public void deleteRecursive(String path) {
    java.io.File fileOrDirectory = new java.io.File(path);
    if (fileOrDirectory.isDirectory()) {
        java.io.File[] children = fileOrDirectory.listFiles();
        if (children != null) {
            for (java.io.File child : children)
                deleteRecursive(child.toString());
        }
    }
    fileOrDirectory.delete();
}
/**
 * Returns the public APK path of an installed package, or an empty string after logging when the
 * package is not found.
 */
public String getApplicationPublicSourceDir(String packageName) {
    try {
        return BA.applicationContext.getPackageManager().getApplicationInfo(packageName, 0).publicSourceDir;
    } catch (PackageManager.NameNotFoundException e) {
        BA.Log("Not found");
        return "";
    }
}
}

/*
 * An Android screen lists the .mp3 files found in one fixed folder under the external storage
 * root, and plays, copies, shares or bulk-deletes them. The lifecycle methods build a shared
 * process-wide BA and a per-instance activity BA, then raise named events such as
 * "activity_create" and "mp_complete". The framework routes these to the static underscore methods
 * by name, and those methods all work on the instance held in mostCurrent. Row views carry their
 * list position in their tag, so each click handler can find its file name in _list_music.
 * Playback state moves between _player, the sliding _panel_play and the 1-second _timer1, while
 * deletion runs on an ARAsyncTask that reports back through _task_onasyncevent.
 */
package selbevex.jarogram;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;

import ir.torrovik.arasynctask.ARAsyncTask;
import ir.torrovik.armp3tags.ARTagRetriever;

import it.giuseppe.salvi.notification.core.library.ToastMessageShow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import wir.mellalix.recycler.Mellalix_LayoutView;

/**
 * Activity that implements B4AActivity so the B4A runtime can add menu items and dispatch its
 * events. Its static fields are shared by every instance in the process.
 */
public class music extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance that is currently created or resumed. onCreate and onResume set it and onPause
	 * clears it. Every static handler dereferences it, so it must be non-null while events are
	 * delivered.
	 */
	public static music mostCurrent;
	/**
	 * Set once WaitForLayout has handed off to afterFirstLayout. onCreate resets it, so each new
	 * instance gets its own setup pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to
	 * activity_create as the firsttime flag.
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
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached result of subExists("activity_keypress"). Null means the lookup has not
     * happened yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Process-wide timer created in _process_globals and given a 1000 ms interval in
     * _activity_create. Each tick refreshes _label_time while the player is playing.
     */
    public static Timer _timer1 = null;
/**
 * Given a 1500 ms interval. The custom toast starts it, and its tick cancels toasts and then
 * disables it again.
 */
public static Timer _timer_tos = null;
/**
 * Copies the firsttime flag of the last activity_create. _activity_pause resets it, so later
 * resumes take the ad branch in _activity_resume.
 */
public static boolean _chk_firsttime = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is built only on the first create of the process. Later creates reuse it
		// and finish a still-alive previous instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.jarogram", "selbevex.jarogram.music");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (music).");
				p.finish();
			}
		}
        // The activity is reported as paused until afterFirstLayout has raised create and resume,
        // so no events reach it before its globals exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Clears the shared activity BA reference until afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is started here only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then freezes its measured size
	 * into the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout pass has not happened yet, so the runnable reposts
			// itself and tries again 5 ms later.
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
	 * Second half of creation, run only for the instance that is still current. It builds the
	 * activity BA and wrapper, fills the globals, raises activity_create, and then raises
	 * activity_resume itself, because onResume skipped that while activityBA was null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.jarogram", "selbevex.jarogram.music");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "selbevex.jarogram.music", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then activity globals must exist before activity_create runs,
        // because the handlers read _timer1 and the wrappers made in _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (music) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have paused or replaced this instance, so resume is raised only if
		// it is still the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (music) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called by reflection, and any failure is only printed.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns the class object so other code can refer to this activity.
	 */
	public static Class<?> getObject() {
		return music.class;
	}
	public Common __c = null;
/**
 * Raw result of File.ListFiles on the documents folder. It is replaced by an empty list when the
 * listing is uninitialized.
 */
public List _list_pc = null;
/**
 * The .mp3 names kept from _list_pc. The row position doubles as the index into this list for
 * every tag-based click.
 */
public List _list_music = null;
public Mellalix_LayoutView _mellalix_layoutview1 = null;
public ARTagRetriever _tagretriever = null;
public ir.torrovik.armp3tags.ARTitleRetriever _artitleretriever1 = null;
public MediaPlayerWrapper _player = null;
public ImageViewWrapper _imageview_play = null;
public LabelWrapper _label_time = null;
/**
 * Player bar 30dip tall. Its top equals the toolbar height when it is shown and lies 30dip higher
 * when it is hidden, and _activity_keypress tests exactly that top value.
 */
public PanelWrapper _panel_play = null;
public CanvasWrapper.BitmapWrapper _bitmap_delete = null;
public CanvasWrapper.BitmapWrapper _bitmap_sheir = null;
public LabelWrapper _label_namnusic = null;
public PanelWrapper _panel_toolbar = null;
public TypefaceWrapper _font = null;
public ToastMessageShow _toast = null;
public ARAsyncTask _task = null;
public CanvasWrapper.BitmapWrapper _bitmap_music = null;
public PanelWrapper _panel_tabligh = null;
public tabighat _tabligh_cod = null;
public main _main = null;
public imag _imag = null;
public gif _gif = null;
public video _video = null;
public tnz _tnz = null;
public filee _filee = null;
public vosi _vosi = null;
public help _help = null;
public floaty _floaty = null;
public coding _coding = null;
public starter _starter = null;
public listentoapps _listentoapps = null;
public activ _activ = null;
public firebasemessaging _firebasemessaging = null;
public policy _policy = null;
public weektime _weektime = null;
public tm _tm = null;

/**
 * Builds the screen: ads first, then the player, timers, toast, bitmaps and font, then the file
 * scan. Finally it shows either the list or a message dialog. The font and bitmaps must be loaded
 * here before any dialog or row uses them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
MaterialDialogBuilderWrapper _dialogmsg = null;
_chk_firsttime = _firsttime;
mostCurrent._activity.LoadLayout("music",mostCurrent.activityBA);
// Errors from ad loading are caught inside _lod_tablighat, so they never stop the rest of
// creation.
_lod_tablighat();
// The "mp" event prefix routes playback completion to _mp_complete.
mostCurrent._player.Initialize2(processBA,"mp");
_timer1.Initialize(processBA,"timer1",(long) (1000));
mostCurrent._toast.Initialize(processBA,"toast");
_timer_tos.Initialize(processBA,"Timer_tos",(long) (1500));
mostCurrent._bitmap_delete.Initialize(File.getDirAssets(),"save.png");
mostCurrent._bitmap_sheir.Initialize(File.getDirAssets(),"sheir.png");
mostCurrent._font.setObject((android.graphics.Typeface)(TypefaceWrapper.LoadFromAssets("iran.ttf")));
mostCurrent._bitmap_music.Initialize(File.getDirAssets(),"mah1.png");
mostCurrent._list_music.Initialize();
// Lists the folder directly under the external root. Each file name is later reused as the name
// for load, size, copy, share and delete calls.
mostCurrent._list_pc = File.ListFiles(File.getDirRootExternal()+"/telegram/telegram Documents/");
// a missing or unreadable folder lists as uninitialized and is shown as empty
if (mostCurrent._list_pc.IsInitialized()==Common.False) { 
mostCurrent._list_pc.Initialize();};
mostCurrent._task.Initialize(processBA,"task");
// walk the folder listing from the last entry to the first, keeping the mp3 files
{
// The loop runs from size-1 down to 0, so _list_music ends up in reverse listing order. With an
// empty listing the start index is -1 and the body never runs.
final int step12 = -1;
final int limit12 = (int) (0);
for (int i = (int) (mostCurrent._list_pc.getSize()-1) ;(step12 > 0 && i <= limit12) || (step12 < 0 && i >= limit12) ;i = ((int)(0 + i + step12)) ) {
// The test is a case-sensitive substring match on the whole name, not a check of the extension
// alone.
if (BA.ObjectToString(mostCurrent._list_pc.Get(i)).indexOf(".mp3")!=-1) {
mostCurrent._list_music.Add((Object)(BA.ObjectToString(mostCurrent._list_pc.Get(i))));
 };
 }
};
// With no matching files, a dialog with the "Dialogmsg" prefix is shown, and its positive button
// finishes the activity through _dialogmsg_buttonpressed.
if (mostCurrent._list_music.getSize()<1) {
_dialogmsg = new MaterialDialogBuilderWrapper();
_dialogmsg.Initialize(mostCurrent.activityBA,"Dialogmsg");
_dialogmsg.BackgroundColor(Common.Colors.White);
_dialogmsg.TitleColor(Common.Colors.Black);
_dialogmsg.ContentColor(Common.Colors.Black);
_dialogmsg.Typeface((android.graphics.Typeface)(mostCurrent._font.getObject()),(android.graphics.Typeface)(mostCurrent._font.getObject()));
_dialogmsg.Title(BA.ObjectToCharSequence("\u067e\u06cc\u0627\u0645"));
_dialogmsg.TitleColor((int) (-246981));
_dialogmsg.Content(BA.ObjectToCharSequence("\u0645\u0648\u0632\u06cc\u06a9\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"));
_dialogmsg.PositiveText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f"));
_dialogs_rtl(_dialogmsg);
 }else {
// The list view takes its row count from _mellalix_layoutview1_getitemcount and builds rows
// through the create and bind handlers.
mostCurrent._mellalix_layoutview1.Ripple().Color(((int)0xffeeeeee));
mostCurrent._mellalix_layoutview1.Show();
 };
return "";
}
/**
 * Back is always consumed. If the player bar is open it is closed and the full ad is shown;
 * otherwise the activity finishes. Every other key returns false so the default handling runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
// The bar is open exactly when its top equals the toolbar height, which is the position set by
// every play handler.
if (mostCurrent._panel_play.getTop()==mostCurrent._panel_toolbar.getHeight()) { 
_imageview_cancell_click();
mostCurrent._tabligh_cod._show_full();
 }else {
mostCurrent._activity.Finish();
 };
return Common.True;
 };
return false;
}
/**
 * Stopping the player on every pause means playback does not continue after leaving the screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_chk_firsttime = Common.False;
mostCurrent._player.Stop();
return "";
}
/**
 * Runs only after a pause has cleared _chk_firsttime. It toggles main._show_full: a resume that
 * finds it false sets it true, and the next resume then calls _show_full, provided _tabligh_cod is
 * initialized; otherwise the flag is reset to false.
 */
public static String  _activity_resume() throws Exception{
Common.LogImpl("410289153","chk_FirstTime : "+BA.ObjectToString(_chk_firsttime)+"--show_full : "+BA.ObjectToString(main._show_full),Common.Colors.Red);
if (_chk_firsttime==Common.False) { 
if (main._show_full==Common.True) { 
if (mostCurrent._tabligh_cod.IsInitialized()) { 
mostCurrent._tabligh_cod._show_full();
 }else {
main._show_full = Common.False;
 };
 }else {
main._show_full = Common.True;
 };
 };
return "";
}
/**
 * Callback for the "ARTitleRetriever" prefix. The params array holds the single TextView passed by
 * the play handlers, which receives the title on one line with an ellipsis.
 */
public static String  _artitleretriever_onretrieved(String _title,Object _params) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
final Object[] _param = (Object[])(_params);
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.setObject((android.widget.TextView)(_param[(int) (0)]));
_lab.setText(BA.ObjectToCharSequence(_title));
_truncatelabelcontent(_lab);
// A missing title arrives as the text "null" and is replaced by "music ".
if ((_lab.getText()).equals("null")) { 
_lab.setText(BA.ObjectToCharSequence("music"+" "));
 };
return "";
}
/**
 * Rounds to whole seconds and formats the result as minutes:seconds with two-digit seconds. For
 * example, 125400 ms rounds to 125 s, which gives 2 minutes and 5 seconds and so "2:05".
 */
public static String  _converttotimeformat(int _milliseconds) throws Exception{
int _totalseconds = 0;
int _minutes = 0;
int _seconds = 0;
_totalseconds = (int) (Common.Round(_milliseconds/(double)1000));
_minutes = (int) (Common.Floor(_totalseconds/(double)60));
_seconds = (int) (_totalseconds%60);
return Common.NumberFormat(_minutes,(int) (1),(int) (0))+":"+Common.NumberFormat(_seconds,(int) (2),(int) (0));
}
/**
 * Handles the delete-all confirmation dialog. Only the positive button acts: it shows a progress
 * dialog and hands the music list to the async task.
 */
public static String  _dialog_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
// switchObjectToInt returns the index of the matching action, so case 0 is positive, 1 is negative
// and 2 is neutral.
switch (BA.switchObjectToInt(_action,_dialog.ACTION_POSITIVE,_dialog.ACTION_NEGATIVE,_dialog.ACTION_NEUTRAL)) {
case 0: {
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
// The underlying java.util.List is passed as the first argument, which _task_onasyncevent reads
// back from getDoInBundle()[0].
mostCurrent._task.execute(new Object[]{(Object)(mostCurrent._list_music.getObject())});
 break; }
case 1: {
 break; }
case 2: {
 break; }
}
;
// Every button, including negative and neutral, ends by dismissing the dialog.
_dialog.Dismiss();
return "";
}
/**
 * Shared by the empty-folder dialog and the deletion-done dialog. Its positive button closes the
 * screen.
 */
public static String  _dialogmsg_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
switch (BA.switchObjectToInt(_action,_dialog.ACTION_POSITIVE,_dialog.ACTION_NEGATIVE,_dialog.ACTION_NEUTRAL)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
 break; }
case 2: {
 break; }
}
;
_dialog.Dismiss();
return "";
}
/**
 * Shows a dialog built elsewhere. Under a right-to-left locale it keeps the default gravities;
 * otherwise it sets title, content, items and buttons to GRAVITY_END before showing.
 */
public static String  _dialogs_rtl(MaterialDialogBuilderWrapper _dialog) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// JavaObject initialized with the context calls the static isRTL() below by reflection, and the
// result is compared with Boolean true.
if ((_jo.RunMethod("isRTL",(Object[])(Common.Null))).equals((Object)(true))) { 
_dialog.Show();
 }else {
_dialog.ContentGravity(_dialog.GRAVITY_END).ButtonsGravity(_dialog.GRAVITY_END).TitleGravity(_dialog.GRAVITY_END).ItemsGravity(_dialog.GRAVITY_END).ButtonStackedGravity(_dialog.GRAVITY_END).Show();
 };
return "";
}
/**
 * Raised through initializeGlobals before activity_create, so every new instance gets fresh
 * wrappers. Only _chk_firsttime among the static fields is reset here.
 */
public static String  _globals() throws Exception{
mostCurrent._list_pc = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list_music = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mellalix_layoutview1 = new wir.mellalix.recycler.Mellalix_LayoutView();
mostCurrent._player = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._tagretriever = new ir.torrovik.armp3tags.ARTagRetriever();
mostCurrent._artitleretriever1 = new ir.torrovik.armp3tags.ARTitleRetriever();
mostCurrent._imageview_play = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label_time = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel_play = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bitmap_delete = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitmap_sheir = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._label_namnusic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._toast = new it.giuseppe.salvi.notification.core.library.ToastMessageShow();
mostCurrent._task = new ir.torrovik.arasynctask.ARAsyncTask();
mostCurrent._bitmap_music = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._panel_tabligh = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tabligh_cod = new tabighat();
_chk_firsttime = false;
return "";
}
/**
 * The row count always follows the current size of _list_music.
 */
public static int  _mellalix_layoutview1_getitemcount() throws Exception{
return mostCurrent._list_music.getSize();
}
/**
 * Opens the player bar over 300 ms, plays the file at that position and starts the title lookup
 * and the time timer. _pan_click, _lab_click and _lab1_click repeat these steps using the tag
 * instead.
 */
public static String  _mellalix_layoutview1_itemclick(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
mostCurrent._panel_play.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panel_toolbar.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._player.Load(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_music.Get(_position)));
mostCurrent._player.Play();
// The title is looked up asynchronously, and _artitleretriever_onretrieved then writes it into
// _label_namnusic.
mostCurrent._artitleretriever1.Initialize(processBA,File.Combine(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_music.Get(_position))),"ARTitleRetriever",new Object[]{(Object)(mostCurrent._label_namnusic.getObject())});
_timer1.setEnabled(Common.True);
return "";
}
/**
 * Fills a recycled row for position _pos. Every clickable child gets _pos as its tag, so the click
 * handlers can index _list_music without knowing the row.
 */
public static String  _mellalix_layoutview1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _v,int _pos) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lab0 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_delete = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_sheir = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
// The child order (0 title label, 1 cover image, 2 size label, 4 delete image, 5 share image) must
// match the AddView order in _mellalix_layoutview1_oncreateviewholder. Index 3 is the divider and is
// skipped.
_pan.setObject((android.view.ViewGroup)(_v.GetView((int) (0)).getObject()));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.setObject((android.widget.TextView)(_pan.GetView((int) (0)).getObject()));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_pan.GetView((int) (1)).getObject()));
_lab0 = new anywheresoftware.b4a.objects.LabelWrapper();
_lab0.setObject((android.widget.TextView)(_pan.GetView((int) (2)).getObject()));
_pan.setTag((Object)(_pos));
_img_delete = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_delete.setObject((android.widget.ImageView)(_pan.GetView((int) (4)).getObject()));
_img_delete.setTag((Object)(_pos));
_img_sheir = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_sheir.setObject((android.widget.ImageView)(_pan.GetView((int) (5)).getObject()));
_img_sheir.setTag((Object)(_pos));
// One shared retriever is re-initialized for each bind. The image and title views travel in the
// params, so _retriever_onretrieved fills the row they belong to even when the results arrive
// later.
mostCurrent._tagretriever.Initialize(processBA,File.Combine(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_music.Get(_pos))),"retriever",new Object[]{(Object)(_img.getObject()),(Object)(_lab.getObject())});
_lab.setTag((Object)(_pos));
// Size in megabytes, rounded to 2 decimals. For example, 3,670,016 bytes / 1024 / 1024 = 3.5,
// shown as "3.5 MB".
_lab0.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(File.Size(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_music.Get(_pos)))/(double)1024/(double)1024,(int) (2)))+" MB"));
_lab0.setTag((Object)(_pos));
// 68dip is the 8dip top inset plus the 60dip inner panel added in
// _mellalix_layoutview1_oncreateviewholder.
_v.setHeight(Common.DipToCurrent((int) (68)));
_v.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Builds a row's views once. Their AddView order fixes the child indexes that the bind handler
 * reads, and each event prefix ("pan", "lab1", "lab", "lab2", "img_delete", "img_sheir") selects
 * its click handler.
 */
public static String  _mellalix_layoutview1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _v,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panoo = null;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lab0 = null;
anywheresoftware.b4a.objects.LabelWrapper _lab_geteno = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_delete = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_sheir = null;
_panoo = new anywheresoftware.b4a.objects.PanelWrapper();
_panoo.Initialize(mostCurrent.activityBA,"pan");
_panoo.setColor(((int)0xffebebeb));
// The inner panel is inset 8dip on the left and top and is 16dip narrower than the screen.
_v.AddView((android.view.View)(_panoo.getObject()),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (8)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (16))),Common.DipToCurrent((int) (60)));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(mostCurrent.activityBA,"lab1");
_lab.setTextColor(((int)-12237499));
_lab.setGravity(Common.Gravity.LEFT);
_lab.setTextSize((float) (16));
// Title width is screen width minus 180dip. For example, on a 360dip-wide screen the title is
// 180dip wide, starting at 66dip.
_panoo.AddView((android.view.View)(_lab.getObject()),Common.DipToCurrent((int) (66)),Common.DipToCurrent((int) (10)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (180))),Common.DipToCurrent((int) (27)));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"img");
_img.setGravity(Common.Gravity.FILL);
_panoo.AddView((android.view.View)(_img.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (56)),Common.DipToCurrent((int) (56)));
_lab0 = new anywheresoftware.b4a.objects.LabelWrapper();
_lab0.Initialize(mostCurrent.activityBA,"lab");
_lab0.setTextColor(((int)-4671304));
_lab0.setGravity(Common.Gravity.LEFT);
_lab0.setTextSize((float) (12));
_panoo.AddView((android.view.View)(_lab0.getObject()),Common.DipToCurrent((int) (66)),Common.DipToCurrent((int) (35)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (160))),Common.DipToCurrent((int) (27)));
_lab_geteno = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_geteno.Initialize(mostCurrent.activityBA,"lab2");
_lab_geteno.setColor(((int)0x78bbbbbb));
// A 1dip-wide, 44dip-tall divider at 65dip from the right edge. It gets no tag, and its
// _lab2_click handler does nothing.
_panoo.AddView((android.view.View)(_lab_geteno.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (65))),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (44)));
_img_delete = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_delete.Initialize(mostCurrent.activityBA,"img_delete");
_img_delete.setGravity(Common.Gravity.FILL);
// _bitmap_delete and _bitmap_sheir must already be loaded by _activity_create when rows are
// created.
_img_delete.setBitmap((android.graphics.Bitmap)(mostCurrent._bitmap_delete.getObject()));
_panoo.AddView((android.view.View)(_img_delete.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50))),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)));
_img_sheir = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_sheir.Initialize(mostCurrent.activityBA,"img_sheir");
_img_sheir.setGravity(Common.Gravity.FILL);
_img_sheir.setBitmap((android.graphics.Bitmap)(mostCurrent._bitmap_sheir.getObject()));
_panoo.AddView((android.view.View)(_img_sheir.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (100))),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)));
return "";
}
public static String  _imageview_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Slides the player bar 30dip up from its open position and stops playback. _timer1 is left
 * running, but its tick does nothing while the player is not playing.
 */
public static String  _imageview_cancell_click() throws Exception{
mostCurrent._panel_play.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panel_toolbar.getHeight()-Common.DipToCurrent((int) (30)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._player.Stop();
return "";
}
/**
 * Toggles between playing and paused. The icon is swapped and _timer1 follows the player state, so
 * the time label freezes while paused.
 */
public static String  _imageview_play_click() throws Exception{
if (mostCurrent._player.IsPlaying()==Common.False) { 
mostCurrent._imageview_play.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"puss.png").getObject()));
mostCurrent._player.Play();
_timer1.setEnabled(Common.True);
 }else {
mostCurrent._imageview_play.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"play.png").getObject()));
mostCurrent._player.Pause();
_timer1.setEnabled(Common.False);
 };
return "";
}
/**
 * Asks for confirmation before deleting every listed file. The "Dialog" prefix routes the answer
 * to _dialog_buttonpressed.
 */
public static String  _imageview_set_click() throws Exception{
MaterialDialogBuilderWrapper _dialog = null;
_dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(mostCurrent.activityBA,"Dialog");
_dialog.BackgroundColor(Common.Colors.White);
_dialog.TitleColor(Common.Colors.Black);
_dialog.ContentColor(Common.Colors.Black);
_dialog.Typeface((android.graphics.Typeface)(mostCurrent._font.getObject()),(android.graphics.Typeface)(mostCurrent._font.getObject()));
_dialog.Title(BA.ObjectToCharSequence("\u062d\u0630\u0641 \u06a9\u0627\u0645\u0644 \u0645\u0648\u0632\u06cc\u06a9 \u0647\u0627"));
_dialog.TitleColor((int) (-246981));
_dialog.Content(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0642\u0635\u062f \u062f\u0627\u0631\u06cc\u062f \u0647\u0645\u0647 \u0645\u0648\u0632\u06cc\u06a9 \u0647\u0627 \u0631\u0627 \u067e\u0627\u06a9 \u06a9\u0646\u06cc\u062f\u061f"));
_dialog.PositiveText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f")).NegativeText(BA.ObjectToCharSequence("\u0627\u0646\u0635\u0631\u0627\u0641"));
_dialogs_rtl(_dialog);
return "";
}
public static String  _imageview_sheir_click() throws Exception{
return "";
}
/**
 * Copies the tagged row's file unchanged into a folder named jaroghram under the external root,
 * registers the copy with the gallery and shows a toast. Nothing is removed from the source folder
 * or from the list.
 */
public static String  _img_delete_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
ARIAlib _arialib = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Sender is the ImageView that raised the click, and its tag holds the row position set during
// bind.
_img.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
File.Copy(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_music.Get((int)(BA.ObjectToNumber(_img.getTag())))),File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_music.Get((int)(BA.ObjectToNumber(_img.getTag())))));
_arialib = new ARIAlib();
_arialib.AddMediaToGallery(File.getDirRootExternal()+"/jaroghram/",BA.ObjectToString(mostCurrent._list_music.Get((int)(BA.ObjectToNumber(_img.getTag())))));
_tos("\u0645\u0648\u0633\u06cc\u0642\u06cc \u062f\u0631 \u06af\u0627\u0644\u0631\u06cc \u06af\u0648\u0634\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f");
return "";
}
public static String  _img_sheir_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
ARIAlib _arialib = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
_arialib = new ARIAlib();
// SharePic returns the intent that StartActivity opens, with the file from the documents folder
// and a chooser title.
Common.StartActivity(processBA,_arialib.SharePic(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_music.Get((int)(BA.ObjectToNumber(_img.getTag())))),"\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc"));
return "";
}
/**
 * Click on a row's size label. It plays the tagged row just as _mellalix_layoutview1_itemclick
 * does.
 */
public static String  _lab_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._panel_play.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panel_toolbar.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._player.Load(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_music.Get((int)(BA.ObjectToNumber(_lab.getTag())))));
mostCurrent._player.Play();
mostCurrent._artitleretriever1.Initialize(processBA,File.Combine(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_music.Get((int)(BA.ObjectToNumber(_lab.getTag()))))),"ARTitleRetriever",new Object[]{(Object)(mostCurrent._label_namnusic.getObject())});
_timer1.setEnabled(Common.True);
return "";
}
/**
 * Click on a row's title label, with the same steps as _lab_click.
 */
public static String  _lab1_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._panel_play.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panel_toolbar.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._player.Load(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_music.Get((int)(BA.ObjectToNumber(_lab.getTag())))));
mostCurrent._player.Play();
mostCurrent._artitleretriever1.Initialize(processBA,File.Combine(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_music.Get((int)(BA.ObjectToNumber(_lab.getTag()))))),"ARTitleRetriever",new Object[]{(Object)(mostCurrent._label_namnusic.getObject())});
_timer1.setEnabled(Common.True);
return "";
}
public static String  _lab2_click() throws Exception{
return "";
}
/**
 * Initializes the ad helper only once per instance. The banner and full ad are requested only when
 * the connection test passes.
 */
public static String  _lod_tablighat() throws Exception{
try {
if (mostCurrent._tabligh_cod.IsInitialized()==Common.False) { 
mostCurrent._tabligh_cod._initialize(mostCurrent.activityBA,mostCurrent._activity);
if (new ARIAlib().TestInterntConnection()) { 
mostCurrent._tabligh_cod._show_baner(mostCurrent._panel_tabligh);
mostCurrent._tabligh_cod._lod_full();
 };
 };
 } 
       catch (Exception e7) {
			// Any exception is recorded as the last exception and swallowed, so a failed ad setup
			// leaves the screen working.
			processBA.setLastException(e7); };
return "";
}
/**
 * Raised through the "mp" prefix when playback ends. It stops the clock updates and shows the play
 * icon again.
 */
public static String  _mp_complete() throws Exception{
_timer1.setEnabled(Common.False);
mostCurrent._imageview_play.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"play.png").getObject()));
return "";
}
/**
 * Closes the progress dialog opened for deletion and reports completion. The "Dialogmsg" prefix
 * makes its positive button finish the activity.
 */
public static String  _mseg() throws Exception{
MaterialDialogBuilderWrapper _dialog = null;
Common.ProgressDialogHide();
_dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(mostCurrent.activityBA,"Dialogmsg");
_dialog.BackgroundColor(Common.Colors.White);
_dialog.TitleColor(Common.Colors.Black);
_dialog.ContentColor(Common.Colors.Black);
_dialog.Typeface((android.graphics.Typeface)(mostCurrent._font.getObject()),(android.graphics.Typeface)(mostCurrent._font.getObject()));
_dialog.Title(BA.ObjectToCharSequence("\u062d\u0630\u0641 \u06a9\u0627\u0645\u0644 \u0645\u0648\u0632\u06cc\u06a9 \u0647\u0627"));
_dialog.TitleColor((int) (-246981));
_dialog.Content(BA.ObjectToCharSequence("\u062a\u0645\u0627\u0645 \u0645\u0648\u0632\u06cc\u06a9 \u0647\u0627 \u062d\u0630\u0641 \u0634\u062f"));
_dialog.PositiveText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f"));
_dialogs_rtl(_dialog);
return "";
}
/**
 * Click on the row panel itself. It uses the panel tag set in bind and then follows the same play
 * steps.
 */
public static String  _pan_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._panel_play.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panel_toolbar.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._player.Load(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_music.Get((int)(BA.ObjectToNumber(_pan.getTag())))));
mostCurrent._player.Play();
mostCurrent._artitleretriever1.Initialize(processBA,File.Combine(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_music.Get((int)(BA.ObjectToNumber(_pan.getTag()))))),"ARTitleRetriever",new Object[]{(Object)(mostCurrent._label_namnusic.getObject())});
_timer1.setEnabled(Common.True);
return "";
}
/**
 * Creates the two process-wide timers. They are given their intervals later, in _activity_create.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timer_tos = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Callback for the "retriever" prefix. params[0] is the row image and params[1] the row title
 * label, in the order packed by the bind handler.
 */
public static String  _retriever_onretrieved(String _title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _picture,Object _params) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
Object[] _param = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_param = (Object[])(_params);
_img.setObject((android.widget.ImageView)(_param[(int) (0)]));
_lab.setObject((android.widget.TextView)(_param[(int) (1)]));
// Files without embedded art fall back to _bitmap_music, loaded from the assets.
if (_picture.IsInitialized()) { 
Common.LogImpl("410616837",BA.ObjectToString(_picture),0);
_img.setBitmap((android.graphics.Bitmap)(_picture.getObject()));
 }else {
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._bitmap_music.getObject()));
 };
_lab.setText(BA.ObjectToCharSequence(_title));
_truncatelabelcontent(_lab);
if ((_lab.getText()).equals("null")) { 
_lab.setText(BA.ObjectToCharSequence("music"+" "));};
return "";
}
public static Object  _task_onasyncevent(ir.torrovik.arasynctask.ARAsyncBundle _bundle) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _list = null;
// Bundle type 1 maps to case 0 (the background deletion), type 0 to case 1 (progress dialog) and
// type 3 to case 2 (completion). Any other type falls through and returns null.
switch (BA.switchObjectToInt(_bundle.getType(),1,0,3)) {
case 0: {
// background work: delete every listed file
_list = new anywheresoftware.b4a.objects.collections.List();
_list.setObject((java.util.List)(_bundle.getDoInBundle()[(int) (0)]));
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))) {
File.Delete(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(_list.Get(_i)));
 }
};
return Common.Null; }
case 1: {
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
 break; }
case 2: {
// After deletion the list view is removed rather than refreshed, and _mseg reports the result.
mostCurrent._mellalix_layoutview1.RemoveView();
_mseg();
 break; }
}
;
return null;
}
/**
 * Fires 1500 ms after a custom toast starts. It cancels every shown toast and turns itself off, so
 * it runs once per toast.
 */
public static String  _timer_tos_tick() throws Exception{
mostCurrent._toast.CancelAll();
_timer_tos.setEnabled(Common.False);
return "";
}
/**
 * Updates the label only while playing, shown as total duration first and then current position,
 * for example "3:20 / 0:45".
 */
public static String  _timer1_tick() throws Exception{
if (mostCurrent._player.IsPlaying()) { 
mostCurrent._label_time.setText(BA.ObjectToCharSequence(_converttotimeformat(mostCurrent._player.getDuration())+" / "+_converttotimeformat(mostCurrent._player.getPosition())));
 };
return "";
}
public static String  _tos(String _message) throws Exception{
ToastMessageShow _show = null;
// SDK 25 and above uses the standard toast. Older versions use the custom toast, centered, and
// start _timer_tos.
if (Phone.getSdkVersion()>=25) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(_message),false);
 }else {
_show = mostCurrent._toast.create(BA.ObjectToCharSequence(_message));
mostCurrent._toast.getGravity();
_show = _show.withGravity(Common.Gravity.CENTER);
_show = _show.withTextColor(Common.Colors.White);
mostCurrent._toast.getAnimation();
_show = _show.withAnimation(android.R.style.Animation_InputMethod);
mostCurrent._toast.getTextSize();
_show = _show.withTextSize(14).withTextTypeFace(mostCurrent._font.getObject());
mostCurrent._toast.getDuration();
_show.withDuration(3500).withBackGroundResources("toast_green").Show();
// The custom toast asks for 3500 ms, but the timer started here cancels it after 1500 ms.
_timer_tos.setEnabled(Common.True);
 };
return "";
}
/**
 * Forces one line with an ellipsis at the end, through reflection calls on the underlying
 * TextView.
 */
public static String  _truncatelabelcontent(anywheresoftware.b4a.objects.LabelWrapper _lab) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject(_lab.getObject());
_jo.RunMethod("setSingleLine",new Object[]{(Object)(true)});
_jo.RunMethod("setEllipsize",new Object[]{(Object)("END")});
return "";
}
// called through JavaObject by _dialogs_rtl
public static boolean isRTL() {
    return isRTL(Locale.getDefault());
}
/**
 * Decides from the directionality of the first character of the locale's display name. A display
 * name in Arabic or Hebrew script gives true; a Latin one gives false.
 */
public static boolean isRTL(Locale locale) {
    final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
    return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
           directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
}

/**
 * Raises "<eventname>_click" with the item title as sender and always reports the click as
 * handled.
 */
private static class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener{
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
/**
 * Menu items are collected here and added to the real menu only when onCreateOptionsMenu runs.
 */
@Override
	public void addMenuItem(B4AMenuItem menuItem) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(menuItem);
	}
	/**
	 * Enables the action bar home button when the handler for it exists, lets a hook take over,
	 * and then adds each collected item with its icon, bar flag and click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
				        // applied only to items marked for the bar
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul before being used to build the "_click"
			// event name.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * Selecting that item id raises activity_actionbarhomeclick and is consumed; any other item goes
  * to the default handling.
  */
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
 /**
  * onStart and onStop only forward to the registered hooks after the platform call.
  */
 protected void onStart() {
     super.onStart();
    processBA.runHook("onstart", this, null);
    
 }
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
    
}
    /**
     * Focus changes are raised only when an activity_windowfocuschanged handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises activity_keypress. A null or true result consumes the key; a false result for back
	 * finishes the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int key) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false,  key);
			if (res == null || res == true) {
                return true;
            }
            else if (key == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    /**
     * Hooks get the first chance at the key. When a keypress handler exists, back on SDK 18+ is
     * posted to run later and reported as handled at once, while other keys are handled
     * synchronously.
     */
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);	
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
	 * A null or true result from activity_keyup consumes the key; otherwise the default handling
	 * runs.
	 */
	@Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so later getIntent calls see it, and then runs the hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause only for the current, fully created instance. It then drops
     * mostCurrent so no static handler touches this instance again.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (music) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A pause that is not a finish keeps a weak reference, so the next onCreate can finish
        // this instance if it is still alive.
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
    /**
     * Resume is delivered through a posted ResumeMessage instead of directly, and only once
     * afterFirstLayout has created activityBA.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity only weakly and does nothing if another instance, or none, has become
     * current before it runs.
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
            BA.LogInfo("** Activity (music) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Forwards the result to the BA first and then to the hook; the hook receives only the request
	 * and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which builds the per-instance wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * grantResults[i] belongs to permissions[i], so both arrays are walked with the same index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission raises its own event.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs main's process-global setup by reflection. Any failure is rethrown as a RuntimeException,
 * which aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
    
    
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
}
}

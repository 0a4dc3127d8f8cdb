/*
 * Lists the voice files of an external-storage audio folder in a recycler view, newest first, and
 * lets the user play one in a slide-down panel, share it, delete it, or delete all of them. The
 * lifecycle methods wait for the first layout, then raise globals, activity_create and
 * activity_resume through processBA, which runs the underscore subs below by name. The Opus player
 * and its receiver are static and shared by every instance in the process. Row icons find their
 * file through tags set at bind time, and bulk deletion runs on an async task whose events show
 * and then hide a progress dialog.
 */
package selbevex.jarogram;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import ir.torrovik.aropus.AROpusPlayer;
import ir.torrovik.aropus.AROpusReceiver;

import java.lang.ref.WeakReference;

/**
 * The voice messages of telegram Audio (layout music).
 */
public class vosi extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance now in front: set on create and resume, cleared on pause, and read by every
	 * static sub below to reach the views and lists.
	 */
	public static vosi mostCurrent;
	/**
	 * Shared by WaitForLayout and onCreate so the layout poll stops once the first layout has been
	 * handled.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process, which receives it as its firsttime
	 * argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * One per process, built by the first onCreate; it holds the loaded subs and raises all
	 * events, and it is never cleared here.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Kept by onPause when the activity is not finishing, so the next onCreate can finish that
	 * older instance; onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Looked up on the first key press only, then reused for every later key.
	 */
	private Boolean onKeySubExist = null;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first create of the process builds processBA and loads the subs; later creates
		// instead finish an instance left from an earlier pause.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.jarogram", "selbevex.jarogram.vosi");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (vosi).");
				p.finish();
			}
		}
		// Events stay paused and no activity BA is registered until afterFirstLayout sets both, so
		// no sub runs against views that do not exist yet.
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When startFromActivity returns true the layout poll starts 5 ms later; otherwise wl is
		// left with that helper.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins its layout params to the measured
	 * size and runs afterFirstLayout once.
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
	 * Builds the activity BA and wrapper, then raises globals before activity_create because
	 * create uses the objects _globals allocates; the second mostCurrent check skips the resume
	 * when another instance took over during create.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.jarogram", "selbevex.jarogram.vosi");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// View ids restart from zero before activity_create loads the layout.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (vosi) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (vosi) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		invalidateOptionsMenu();
	}
	/**
	 * Items gathered here are read by onCreateOptionsMenu; invalidateOptionsMenu at the end of
	 * afterFirstLayout rebuilds the menu from this list.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no items the method returns false, so no options menu is shown.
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
					// A click raises the item's event name in lower case plus _click, with the
					// title as the sender.
					processBA.raiseEventFromUI(item.getTitle(), bmi.eventName.toLowerCase(BA.cul) + "_click");
					return true;
				}});
		}
		return true;
	}
	public static Class<?> getObject() {
		return vosi.class;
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
				// Back is consumed at once; the posted handleKey decides later whether the
				// activity finishes.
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
		// A pause before afterFirstLayout has run, or of an instance already replaced, raises no
		// event.
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (vosi) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// A pause that is not a finish leaves this instance for the next onCreate to close.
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
			// The weak reference keeps the posted check from holding the activity; the resume
			// event runs only if this instance is still in front when it runs.
			final WeakReference<Activity> current = new WeakReference<Activity>(this);
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent == null || mostCurrent != current.get())
						return;
					processBA.setActivityPaused(false);
					BA.LogInfo("** Activity (vosi) Resume **");
					processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
				}});
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises one activity_permissionresult per permission, paired with whether that permission was
	 * granted.
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++)
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
	}
/**
 * Static, so one player and one receiver outlive each activity instance; _process_globals creates
 * them.
 */
public static AROpusPlayer _player = null;
public static AROpusReceiver _receiver = null;
/**
 * Full path of the voice shown in the play panel; set by an item click and read by the play
 * toggle.
 */
public static String _path_vosi = "";
/**
 * Holds activity_create's firsttime flag until the first pause; while it is true, _activity_resume
 * skips the full-screen ad logic.
 */
public static boolean _chk_firsttime = false;
/**
 * Raw folder listing; _list_vosi below holds the reversed order that the rows, the deletes and the
 * share read.
 */
public List _list_pc = null;
public List _list_vosi = null;
public wir.mellalix.recycler.Mellalix_LayoutView _mellalix_layoutview1 = null;
public PanelWrapper _panel_play = null;
public PanelWrapper _panel_toolbar = null;
public ImageViewWrapper _imageview_play = null;
public LabelWrapper _label_namnusic = null;
public LabelWrapper _label_time = null;
public LabelWrapper _label_titr = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap_sheir = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
public ir.torrovik.arasynctask.ARAsyncTask _task = null;
public PanelWrapper _panel_tabligh = null;
public tabighat _tabligh_cod = null;
public static String  _process_globals() throws Exception{
_player = new AROpusPlayer();
_receiver = new AROpusReceiver();
return "";
}
/**
 * Runs before every activity_create, so each new instance starts with empty lists and _path_vosi
 * is reset.
 */
public static String  _globals() throws Exception{
mostCurrent._list_pc = new List();
mostCurrent._list_vosi = new List();
mostCurrent._bitmap_sheir = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._task = new ir.torrovik.arasynctask.ARAsyncTask();
mostCurrent._tabligh_cod = new tabighat();
_path_vosi = "";
_chk_firsttime = false;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
_chk_firsttime = _firsttime;
// LoadLayout fills the view fields above, such as the recycler, the play panel and the toolbar,
// which the later lines use.
mostCurrent._activity.LoadLayout("music",mostCurrent.activityBA);
// The ad helper is set up before the list so a failure in it, caught there, does not stop the
// screen from loading.
_lod_tablighat();
mostCurrent._label_titr.setText(BA.ObjectToCharSequence("مدیریت مکالمات"));
if (_firsttime) { 
// one player and one receiver of its events for the process
_player.Initialize(processBA);
_receiver.Initialize(processBA,"opus");
 };
// The font must be loaded here before any dialog, since _newdialog applies it.
mostCurrent._font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iran.ttf"));
mostCurrent._bitmap_sheir.Initialize(File.getDirAssets(),"sheir.png");
mostCurrent._list_vosi.Initialize();
// The event name task routes the task's events to _task_onasyncevent.
mostCurrent._task.Initialize(processBA,"task");
mostCurrent._list_pc = File.ListFiles(File.getDirRootExternal()+"/telegram/telegram Audio/");
// a missing or unreadable folder lists as uninitialized and is shown as empty
if (mostCurrent._list_pc.IsInitialized()==Common.False) { 
mostCurrent._list_pc.Initialize();};
// newest first
for (int _i = mostCurrent._list_pc.getSize()-1; _i >= 0; _i--) {
mostCurrent._list_vosi.Add(mostCurrent._list_pc.Get(_i));
 }
if (mostCurrent._list_vosi.getSize()<1) { 
// Uses the Dialogmsg event, so its OK button finishes the activity through
// _dialogmsg_buttonpressed.
_dialogs_rtl(_newdialog("Dialogmsg","پیام","مکالمه ای برای نمایش وجود ندارد"));
 }else {
mostCurrent._mellalix_layoutview1.Ripple().Color(((int)0xffeeeeee));
mostCurrent._mellalix_layoutview1.Show();
 };
return "";
}
/**
 * Back always returns true, so handleKey never finishes the activity itself; other keys return
 * false and go to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
// an open play panel closes first
if (mostCurrent._panel_play.getTop()==mostCurrent._panel_toolbar.getHeight()) { 
_imageview_cancell_click();
mostCurrent._tabligh_cod._show_full();
 }else {
mostCurrent._activity.Finish();
 };
return Common.True;
 };
return Common.False;
}
/**
 * Clearing the flag makes every later resume run the ad logic; playback stops when the screen
 * leaves.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_chk_firsttime = Common.False;
_player.stop();
return "";
}
public static String  _activity_resume() throws Exception{
// as on the other media screens: a full-screen ad on every other later resume
if (_chk_firsttime==Common.False) { 
if (main._show_full) { 
if (mostCurrent._tabligh_cod.IsInitialized()) { 
mostCurrent._tabligh_cod._show_full();
 }else {
main._show_full = Common.False;
 };
 }else {
// When no ad was due, the flag is set so the next later resume shows one.
main._show_full = Common.True;
 };
 };
return "";
}
/**
 * Rounds to whole seconds, then splits them into minutes and two-digit seconds; 125400 ms gives
 * 125 s, then 2 and 5, so "2:05".
 */
public static String  _converttotimeformat(long _milliseconds) throws Exception{
int _totalseconds = 0;
_totalseconds = (int) (Common.Round(_milliseconds/(double)1000));
return Common.NumberFormat(Common.Floor(_totalseconds/(double)60),(int) (1),(int) (0))+":"+Common.NumberFormat(_totalseconds%60,(int) (2),(int) (0));
}
/**
 * Builds the dialog without showing it; the event name picks the handler, Dialog for
 * _dialog_buttonpressed and Dialogmsg for _dialogmsg_buttonpressed.
 */
public static MaterialDialogBuilderWrapper  _newdialog(String _eventname,String _title,String _content) throws Exception{
MaterialDialogBuilderWrapper _dialog = null;
_dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(mostCurrent.activityBA,_eventname);
_dialog.BackgroundColor(Common.Colors.White);
_dialog.ContentColor(Common.Colors.Black);
_dialog.Typeface((android.graphics.Typeface)(mostCurrent._font.getObject()),(android.graphics.Typeface)(mostCurrent._font.getObject()));
_dialog.Title(BA.ObjectToCharSequence(_title));
_dialog.TitleColor((int) (0xfffc3b3b));
_dialog.Content(BA.ObjectToCharSequence(_content));
_dialog.PositiveText(BA.ObjectToCharSequence("تایید"));
return _dialog;
}
/**
 * Handles the delete-all confirmation from _imageview_set_click; the negative button only
 * dismisses.
 */
public static String  _dialog_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(_dialog.ACTION_POSITIVE)) { 
// delete every listed voice in the background
mostCurrent._task.execute(new Object[]{(Object)(mostCurrent._list_vosi.getObject())});
 };
_dialog.Dismiss();
return "";
}
/**
 * Handles the plain message dialogs: OK closes the screen, as after an empty folder or a finished
 * bulk delete.
 */
public static String  _dialogmsg_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(_dialog.ACTION_POSITIVE)) { 
mostCurrent._activity.Finish();
 };
_dialog.Dismiss();
return "";
}
public static String  _dialogs_rtl(MaterialDialogBuilderWrapper _dialog) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
// isRTL is the static method at the end of this class, reached through JavaObject on the process
// context.
if ((_jo.RunMethod("isRTL",(Object[])(Common.Null))).equals((Object)(true))) { 
_dialog.Show();
 }else {
// When isRTL returns false, title, content, items and buttons are all set to end gravity before
// showing.
_dialog.ContentGravity(_dialog.GRAVITY_END).ButtonsGravity(_dialog.GRAVITY_END).TitleGravity(_dialog.GRAVITY_END).ItemsGravity(_dialog.GRAVITY_END).ButtonStackedGravity(_dialog.GRAVITY_END).Show();
 };
return "";
}
public static String  _imageview_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _imageview_cancell_click() throws Exception{
// slides the play panel back behind the toolbar
mostCurrent._panel_play.SetLayoutAnimated((int) (300),(int) (0),(int) (mostCurrent._panel_toolbar.getHeight()-Common.DipToCurrent((int) (30))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
// Stopping sets the icon back to play through the receiver's paused or finished event.
_player.stop();
return "";
}
public static String  _imageview_play_click() throws Exception{
// pauses, resumes or plays again the voice of the panel; the player's events set the icon
_player.toggle(_path_vosi);
return "";
}
/**
 * Asks before deleting every voice; its Dialog event name sends the answer to
 * _dialog_buttonpressed.
 */
public static String  _imageview_set_click() throws Exception{
MaterialDialogBuilderWrapper _dialog = null;
_dialog = _newdialog("Dialog","حذف کامل مکالمات","آیا قصد دارید همه مکالمات را پاک کنید؟");
_dialog.NegativeText(BA.ObjectToCharSequence("انصراف"));
_dialogs_rtl(_dialog);
return "";
}
public static String  _img_delete_click() throws Exception{
ImageViewWrapper _img = null;
int _pos = 0;
_img = new ImageViewWrapper();
// Sender is the delete icon tapped; its tag holds the row position set in onbindviewholder.
_img.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
_pos = (int) (BA.ObjectToNumber(_img.getTag()));
// The name is read before RemoveAt, so the file deleted is the one shown at that row; tapping row
// 2 deletes that file and then rows 3 onward move up by one.
File.Delete(File.getDirRootExternal()+"/telegram/telegram Audio/",BA.ObjectToString(mostCurrent._list_vosi.Get(_pos)));
mostCurrent._list_vosi.RemoveAt(_pos);
// every row is bound again, so the tags follow the shorter list
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
return "";
}
public static String  _img_sheir_click() throws Exception{
ImageViewWrapper _img = null;
_img = new ImageViewWrapper();
_img.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
Common.StartActivity(processBA,new anywheresoftware.b4a.ariagplib.ARIAlib().ShareFile(File.getDirRootExternal()+"/telegram/telegram Audio/",BA.ObjectToString(mostCurrent._list_vosi.Get((int) (BA.ObjectToNumber(_img.getTag())))),"audio/*","اشتراک گذاری"));
return "";
}
public static String  _lod_tablighat() throws Exception{
try {
// Set up once per ad helper object; a new activity gets a new helper from _globals and sets it up
// again.
if (mostCurrent._tabligh_cod.IsInitialized()==Common.False) { 
mostCurrent._tabligh_cod._initialize(mostCurrent.activityBA,mostCurrent._activity);
// The banner is shown and the full ad loaded only when the connection test passes; otherwise only
// the setup above is done.
if (new anywheresoftware.b4a.ariagplib.ARIAlib().TestInterntConnection()) { 
mostCurrent._tabligh_cod._show_baner(mostCurrent._panel_tabligh);
mostCurrent._tabligh_cod._lod_full();
 };
 };
 } 
       catch (Exception e) {
			// Errors are recorded on processBA and not thrown, so activity_create goes on.
			processBA.setLastException(e); };
return "";
}
/**
 * Reads the list size on each call, so a RemoveAt followed by notifyDataSetChanged shrinks the
 * recycler.
 */
public static int  _mellalix_layoutview1_getitemcount() throws Exception{
return mostCurrent._list_vosi.getSize();
}
public static String  _mellalix_layoutview1_oncreateviewholder(PanelWrapper _v,int _viewtype) throws Exception{
PanelWrapper _pan = null;
LabelWrapper _lab = null;
ImageViewWrapper _img = null;
_pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_pan.setColor(((int)0xffebebeb));
// A 60dip card inset 8dip from the left and top, 16dip narrower than the screen; with the 68dip
// row height set in bind, 8dip stays between cards.
_v.AddView((android.view.View)(_pan.getObject()),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (8)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (16))),Common.DipToCurrent((int) (60)));
// the order name, size, delete, share is what the bind sub reads
_lab = new LabelWrapper();
_lab.Initialize(mostCurrent.activityBA,"");
// First child, index 0: the file name label, 6dip from the card top.
_lab.setTextColor(((int)-12237499));
_lab.setTextSize((float) (16));
_pan.AddView((android.view.View)(_lab.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (6)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (130))),Common.DipToCurrent((int) (27)));
_lab = new LabelWrapper();
_lab.Initialize(mostCurrent.activityBA,"");
// Second child, index 1: the smaller size label, 33dip from the card top.
_lab.setTextColor(((int)-4671304));
_lab.setTextSize((float) (12));
_pan.AddView((android.view.View)(_lab.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (33)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (130))),Common.DipToCurrent((int) (22)));
_img = new ImageViewWrapper();
// Event name img_delete sends taps to _img_delete_click; the 20dip icon sits 20dip down, centred
// in the 60dip card.
_img.Initialize(mostCurrent.activityBA,"img_delete");
_img.setBackground(android.support.v4.content.ContextCompat.getDrawable(mostCurrent.activityBA.context,BA.applicationContext.getResources().getIdentifier("icon_delete","drawable",BA.packageName)));
_pan.AddView((android.view.View)(_img.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50))),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)));
_img = new ImageViewWrapper();
// Event name img_sheir sends taps to _img_sheir_click; placed 50dip left of the delete icon.
_img.Initialize(mostCurrent.activityBA,"img_sheir");
_img.setGravity(Common.Gravity.FILL);
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._bitmap_sheir.getObject()));
_pan.AddView((android.view.View)(_img.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (100))),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)));
return "";
}
public static String  _mellalix_layoutview1_onbindviewholder(PanelWrapper _v,int _pos) throws Exception{
PanelWrapper _pan = null;
LabelWrapper _lab = null;
ImageViewWrapper _img = null;
// The row's file name comes from _list_vosi at this position, the same list the icons' subs read.
String _nm = BA.ObjectToString(mostCurrent._list_vosi.Get(_pos));
_pan = new PanelWrapper();
// _v's first child is the card built in oncreateviewholder; its children are read by their order
// there.
_pan.setObject((android.view.ViewGroup)(_v.GetView((int) (0)).getObject()));
_lab = new LabelWrapper();
_lab.setObject((android.widget.TextView)(_pan.GetView((int) (0)).getObject()));
_lab.setText(BA.ObjectToCharSequence(_nm));
_lab.setObject((android.widget.TextView)(_pan.GetView((int) (1)).getObject()));
// Bytes divided by 1024 and rounded to one decimal; 15872 bytes gives 15.5 KB.
_lab.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(File.Size(File.getDirRootExternal()+"/telegram/telegram Audio/",_nm)/(double)1024,(int) (1)))+" KB"));
// the icons' tags tell their subs the row's position
_img = new ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_pan.GetView((int) (2)).getObject()));
_img.setTag((Object)(_pos));
_img.setObject((android.widget.ImageView)(_pan.GetView((int) (3)).getObject()));
_img.setTag((Object)(_pos));
// 8dip margin plus the 60dip card gives the 68dip row.
_v.setHeight(Common.DipToCurrent((int) (68)));
_v.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
public static String  _mellalix_layoutview1_itemclick(PanelWrapper _view,int _position) throws Exception{
// opens the 30dip play panel below the toolbar and plays the voice
_path_vosi = File.Combine(File.getDirRootExternal()+"/telegram/telegram Audio/",BA.ObjectToString(mostCurrent._list_vosi.Get(_position)));
// Sliding the top to the toolbar height is the open state that _activity_keypress checks for.
mostCurrent._panel_play.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panel_toolbar.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._label_namnusic.setText(BA.ObjectToCharSequence(mostCurrent._list_vosi.Get(_position)));
// The time label stays empty until the receiver's first progress event fills it.
mostCurrent._label_time.setText(BA.ObjectToCharSequence(""));
_player.play(_path_vosi);
return "";
}
/**
 * Called after the bulk delete; hides the progress dialog shown when the task began and shows a
 * Dialogmsg dialog whose OK closes the screen.
 */
public static String  _mseg() throws Exception{
Common.ProgressDialogHide();
_dialogs_rtl(_newdialog("Dialogmsg","حذف کامل مکالمات","تمام مکالمات حذف شد"));
return "";
}
public static String  _opus_onevent(int _type,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
// switchObjectToInt gives the index of the matching receiver constant, so progress maps to 0,
// started to 1, paused to 2, finished to 3 and failed to 4; any other type matches no case.
switch (BA.switchObjectToInt(_type,_receiver.PLAY_PROGRESS_UPDATE,_receiver.PLAYING_STARTED,_receiver.PLAYING_PAUSED,_receiver.PLAYING_FINISHED,_receiver.PLAYING_FAILED)) {
case 0: {
// for example "0:42 / 0:05": the length, then how far it played
mostCurrent._label_time.setText(BA.ObjectToCharSequence(_converttotimeformat(_intent.getObject().getLongExtra(_player.EVENT_PLAY_DURATION,0))+" / "+_converttotimeformat(_intent.getObject().getLongExtra(_player.EVENT_PLAY_PROGRESS_POSITION,0))));
 break; }
case 1: {
// Playing started: the icon switches to the pause image.
mostCurrent._imageview_play.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"puss.png").getObject()));
 break; }
case 2: 
case 3: {
// Paused or finished: the icon goes back to the play image.
mostCurrent._imageview_play.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"play.png").getObject()));
 break; }
case 4: {
mostCurrent._imageview_play.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"play.png").getObject()));
// A failed voice resets the icon and shows an error box.
Common.Msgbox(BA.ObjectToCharSequence("این پیام صوتی قابل پخش نیست!!"),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
 break; }
}
;
return "";
}
public static Object  _task_onasyncevent(ir.torrovik.arasynctask.ARAsyncBundle _bundle) throws Exception{
List _list = null;
// Bundle type 1 maps to case 0, type 0 to case 1, and type 3 to case 2; other types return null
// without work.
switch (BA.switchObjectToInt(_bundle.getType(),1,0,3)) {
case 0: {
// background work: delete every voice of the passed list
_list = new List();
// Reads the list passed to execute in _dialog_buttonpressed.
_list.setObject((java.util.List<Object>)(_bundle.getDoInBundle()[(int) (0)]));
for (int _i = 0; _i < _list.getSize(); _i++) {
File.Delete(File.getDirRootExternal()+"/telegram/telegram Audio/",BA.ObjectToString(_list.Get(_i)));
 }
return Common.Null; }
case 1: {
// Type 0 shows the progress dialog that _mseg later hides.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید"));
 break; }
case 2: {
// Type 3 removes the recycler view from the screen, then shows the closing message.
mostCurrent._mellalix_layoutview1.RemoveView();
_mseg();
 break; }
}
;
return null;
}
// called through JavaObject by _dialogs_rtl
public static boolean isRTL() {
	// Only the first character of the default locale's display name decides; a name that begins
	// with a Hebrew or Arabic-script letter returns true.
	final int directionality = Character.getDirectionality(java.util.Locale.getDefault().getDisplayName().charAt(0));
	return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
		directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
}
}

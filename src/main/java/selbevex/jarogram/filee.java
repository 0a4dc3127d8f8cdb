/*
 * A B4A activity that lists the documents in the telegram Documents folder under external storage,
 * leaving out .mp3 and .mp4 names, in a recycler whose callbacks read _list_file by position. The
 * lifecycle code at the top creates the process BA once and waits for the first layout. It then
 * raises globals, activity_create and activity_resume into the static subs below, which reach the
 * instance through mostCurrent. A long press enters a selection mode kept in _click_boolen and
 * _list_selct, with share, delete and cancel actions. The delete-all dialog hands the whole list
 * to an ARAsyncTask, whose events show progress, delete in the background and then report back.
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

import java.lang.ref.WeakReference;

/**
 * The files of telegram Documents (layout imag).
 */
public class filee extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs and the layout waiter
	 * act only on this instance, so it is null while none is in front.
	 */
	public static filee mostCurrent;
	/**
	 * Reset to false by every onCreate and set once WaitForLayout sees a non-zero width, which
	 * stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create of the process, and cleared right after that event.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * One per process, created by the first onCreate with the application context and kept across
	 * activity instances.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * The instance that paused without finishing. The next onCreate finishes it, so only one filee
	 * stays alive.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Null until the first key press, then caches whether activity_keypress exists.
	 */
	private Boolean onKeySubExist = null;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.jarogram", "selbevex.jarogram.filee");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (filee).");
				p.finish();
			}
		}
		// Events stay paused and activityBA is dropped until afterFirstLayout builds a new one for
		// this instance.
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// wl is posted only when the starter helper returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the layout was already handled or the activity has gone away in the
			// meantime.
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means no layout pass has run yet, so it tries again every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the size measured in the first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance may have become current while this one waited; only mostCurrent goes
		// on.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.jarogram", "selbevex.jarogram.filee");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals are initialised before globals, and then activity_create gets isFirst.
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (filee) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have left this activity or made another one current, in which case
		// no resume is raised.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (filee) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		invalidateOptionsMenu();
	}
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected before the options menu is built; invalidateOptionsMenu in
		// afterFirstLayout rebuilds the menu.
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
					// The event sub name is the item's event name in lower case plus _click, with
					// the title as the sender.
					processBA.raiseEventFromUI(item.getTitle(), bmi.eventName.toLowerCase(BA.cul) + "_click");
					return true;
				}});
		}
		return true;
	}
	public static Class<?> getObject() {
		return filee.class;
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
		// Nothing has been raised yet if the first layout hasn't run, and a stale instance must
		// not pause the current one's events.
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (filee) Pause, UserClosed = " + isFinishing() + " **");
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
		// Clears the reference whichever instance is destroyed.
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
			BA.handler.post(new Runnable() {
				public void run() {
					// Skips the resume if another instance became current, or this one paused,
					// before the post ran.
					if (mostCurrent == null || mostCurrent != current.get())
						return;
					processBA.setActivityPaused(false);
					BA.LogInfo("** Activity (filee) Resume **");
					processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
				}});
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult event per permission, with granted as a Boolean.
		// grantResults needs at least as many entries as permissions.
		for (int i = 0;i < permissions.length;i++)
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
	}
/**
 * True while selection mode is on: the long-click panel is shown, and taps toggle files instead of
 * opening them.
 */
public static boolean _click_boolen = false;
/**
 * Holds activity_create's firstTime until the next pause, so the resume that follows creation
 * shows no ad.
 */
public static boolean _chk_firsttime = false;
/**
 * The raw folder listing; _list_file keeps the filtered names that the recycler shows by position.
 */
public List _list_pc = null;
public List _list_file = null;
/**
 * Selected row positions as boxed ints, kept in tap order until the delete sorts them.
 */
public List _list_selct = null;
/**
 * Nothing in this class assigns this view or the other view fields below.
 */
public wir.mellalix.recycler.Mellalix_LayoutView _mellalix_layoutview1 = null;
public PanelWrapper _panel_longclick = null;
public LabelWrapper _label_number = null;
public LabelWrapper _label_titr = null;
public ImageViewWrapper _imageview_savekol = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
public ir.torrovik.arasynctask.ARAsyncTask _task = null;
public PanelWrapper _panel_tabligh = null;
public tabighat _tabligh_cod = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Raised once per instance from afterFirstLayout, before activity_create. It also resets the two
 * static flags, so a new instance starts outside selection mode.
 */
public static String  _globals() throws Exception{
mostCurrent._list_pc = new List();
mostCurrent._list_file = new List();
mostCurrent._list_selct = new List();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._task = new ir.torrovik.arasynctask.ARAsyncTask();
mostCurrent._tabligh_cod = new tabighat();
_click_boolen = false;
_chk_firsttime = false;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
_chk_firsttime = _firsttime;
mostCurrent._activity.LoadLayout("imag",mostCurrent.activityBA);
_lod_tablighat();
mostCurrent._label_titr.setText(BA.ObjectToCharSequence("مدیریت فایل ها"));
// the files are only opened, shared and deleted here
mostCurrent._imageview_savekol.setVisible(Common.False);
mostCurrent._font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iran.ttf"));
mostCurrent._list_file.Initialize();
mostCurrent._list_selct.Initialize();
mostCurrent._task.Initialize(processBA,"task");
// Lists the folder under the root of external storage. The names are bare file names, which every
// later file operation joins with this same folder path.
mostCurrent._list_pc = File.ListFiles(File.getDirRootExternal()+"/telegram/telegram Documents/");
// a missing or unreadable folder lists as uninitialized and is shown as empty
if (mostCurrent._list_pc.IsInitialized()==Common.False) { 
mostCurrent._list_pc.Initialize();};
// newest first, leaving out what main counts as music (.mp3) and animation (.mp4)
for (int _i = mostCurrent._list_pc.getSize()-1; _i >= 0; _i--) {
String _nm = BA.ObjectToString(mostCurrent._list_pc.Get(_i));
// indexOf matches anywhere in the name and is case-sensitive: a.mp3.txt is left out, but A.MP3 is
// kept.
if (_nm.indexOf(".mp3")==-1 && _nm.indexOf(".mp4")==-1) { 
mostCurrent._list_file.Add((Object)(_nm));
 };
 }
if (mostCurrent._list_file.getSize()<1) { 
// With nothing to show, the Dialogmsg dialog's OK finishes the activity.
_dialogs_rtl(_newdialog("Dialogmsg","پیام","فایلی برای نمایش وجود ندارد"));
 }else {
mostCurrent._mellalix_layoutview1.Ripple().Color(((int)0xffeeeeee));
// The recycler callbacks below read _list_file, so the list is filled before Show.
mostCurrent._mellalix_layoutview1.Show();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back in selection mode only leaves that mode; otherwise it finishes the activity. Returning true
// for back keeps handleKey from finishing the activity again, and other keys return false so they
// reach the default handling.
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (_click_boolen) { 
_imageview_cancel_click();
 }else {
mostCurrent._activity.Finish();
 };
return Common.True;
 };
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// From here on, every resume counts as a later one.
_chk_firsttime = Common.False;
return "";
}
public static String  _activity_resume() throws Exception{
// as on the other media screens: a full-screen ad on every other later resume
if (_chk_firsttime==Common.False) { 
// main._show_full is shared across screens. On a later resume a false flag is only set to true, so
// the next later resume shows the ad.
if (main._show_full) { 
if (mostCurrent._tabligh_cod.IsInitialized()) { 
mostCurrent._tabligh_cod._show_full();
 }else {
// Without the ad code, the flag is cleared, so the next resume sets it again instead of trying to
// show an ad.
main._show_full = Common.False;
 };
 }else {
main._show_full = Common.True;
 };
 };
return "";
}
/**
 * The event name picks the callback: Dialog leads to _dialog_buttonpressed and Dialogmsg to
 * _dialogmsg_buttonpressed. Title and content both use _font, so it must be loaded first.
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
public static String  _dialog_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(_dialog.ACTION_POSITIVE)) { 
// delete every listed file in the background
mostCurrent._task.execute(new Object[]{(Object)(mostCurrent._list_file.getObject())});
 };
_dialog.Dismiss();
return "";
}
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
// In an RTL locale the default gravity is kept. Otherwise every part is set to END gravity, which
// is the right edge in a left-to-right layout.
if ((_jo.RunMethod("isRTL",(Object[])(Common.Null))).equals((Object)(true))) { 
_dialog.Show();
 }else {
_dialog.ContentGravity(_dialog.GRAVITY_END).ButtonsGravity(_dialog.GRAVITY_END).TitleGravity(_dialog.GRAVITY_END).ItemsGravity(_dialog.GRAVITY_END).ButtonStackedGravity(_dialog.GRAVITY_END).Show();
 };
return "";
}
public static String  _imageview_back_click() throws Exception{
// Works the same as the back key: it cancels selection mode or finishes the activity.
_activity_keypress(Common.KeyCodes.KEYCODE_BACK);
return "";
}
public static String  _imageview_cancel_click() throws Exception{
_click_boolen = Common.False;
mostCurrent._list_selct.Clear();
// Slides the panel up to a top of minus its own height, just off screen, over 300 ms; the long
// click slides it back to a top of 0.
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0-mostCurrent._panel_longclick.getHeight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
// Rebinds the rows so their checkboxes clear.
mostCurrent._mellalix_layoutview1.notifyDataSetChanged();
return "";
}
public static String  _imageview_delete_click() throws Exception{
// descending order keeps the remaining indexes valid while removing
mostCurrent._list_selct.Sort(Common.False);
for (int _i = 0; _i < mostCurrent._list_selct.getSize(); _i++) {
// Selected positions [1, 4] sort to [4, 1]. Removing index 4 first leaves index 1 pointing at the
// same file.
int _pos = (int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i)));
File.Delete(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_file.Get(_pos)));
mostCurrent._list_file.RemoveAt(_pos);
 }
// Leaving selection mode also refreshes the list, so the removals show.
_imageview_cancel_click();
return "";
}
public static String  _imageview_set_click() throws Exception{
MaterialDialogBuilderWrapper _dialog = null;
_dialog = _newdialog("Dialog","حذف کامل فایل ها","آیا قصد دارید همه فایل ها را پاک کنید؟");
_dialog.NegativeText(BA.ObjectToCharSequence("انصراف"));
_dialogs_rtl(_dialog);
return "";
}
public static String  _imageview_sheirkol_click() throws Exception{
String[] _paths = null;
_paths = new String[mostCurrent._list_selct.getSize()];
for (int _i = 0; _i < _paths.length; _i++) {
// Each selected position becomes the full path of its file in the documents folder.
_paths[_i] = File.Combine(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(mostCurrent._list_file.Get((int) (BA.ObjectToNumber(mostCurrent._list_selct.Get(_i))))));
 }
ar.sylaza.armultipleshare _share = new ar.sylaza.armultipleshare();
_share._initialize(processBA);
_share._sharemultiplefiles("اشتراک گذاری","*/*",_paths);
_imageview_cancel_click();
return "";
}
public static String  _lod_tablighat() throws Exception{
try {
// Only the first call per ad object sets it up. The banner and the full ad load only when an
// internet test passes, and any failure is recorded and swallowed, so the screen still opens.
if (mostCurrent._tabligh_cod.IsInitialized()==Common.False) { 
mostCurrent._tabligh_cod._initialize(mostCurrent.activityBA,mostCurrent._activity);
if (new anywheresoftware.b4a.ariagplib.ARIAlib().TestInterntConnection()) { 
mostCurrent._tabligh_cod._show_baner(mostCurrent._panel_tabligh);
mostCurrent._tabligh_cod._lod_full();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
public static int  _mellalix_layoutview1_getitemcount() throws Exception{
// The row count follows _list_file, so removals show after notifyDataSetChanged.
return mostCurrent._list_file.getSize();
}
public static String  _mellalix_layoutview1_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
PanelWrapper _panel = null;
LabelWrapper _lab = null;
LabelWrapper _lab0 = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
_panel = new PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.setColor(((int)0xffebebeb));
// The card is inset 8 dip on each side, 100%x minus 16 dip wide and 60 dip high.
_itemview.AddView((android.view.View)(_panel.getObject()),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (8)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (16))),Common.DipToCurrent((int) (60)));
// the order name, check box, size is what the bind and click subs read
_lab = new LabelWrapper();
_lab.Initialize(mostCurrent.activityBA,"");
_lab.setTextColor(((int)-12237499));
_lab.setTextSize((float) (16));
_panel.AddView((android.view.View)(_lab.getObject()),Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (6)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (72))),Common.DipToCurrent((int) (27)));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.Initialize(mostCurrent.activityBA,"");
_panel.AddView((android.view.View)(_chk.getObject()),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_lab0 = new LabelWrapper();
_lab0.Initialize(mostCurrent.activityBA,"");
_lab0.setTextColor(((int)-4671304));
_lab0.setTextSize((float) (12));
_panel.AddView((android.view.View)(_lab0.getObject()),Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (33)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (72))),Common.DipToCurrent((int) (22)));
return "";
}
public static String  _mellalix_layoutview1_onbindviewholder(PanelWrapper _itemview,int _position) throws Exception{
PanelWrapper _panel = null;
LabelWrapper _lab = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
String _nm = BA.ObjectToString(mostCurrent._list_file.Get(_position));
_panel = new PanelWrapper();
// Finds the card as child 0 of the row, then reaches the card's own children by index.
_panel.setObject((android.view.ViewGroup)(_itemview.GetView((int) (0)).getObject()));
_lab = new LabelWrapper();
_lab.setObject((android.widget.TextView)(_panel.GetView((int) (0)).getObject()));
_lab.setText(BA.ObjectToCharSequence(_nm));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.setObject((android.widget.CheckBox)(_panel.GetView((int) (1)).getObject()));
// a reused row shows the check of the position it now holds
_chk.setChecked(mostCurrent._list_selct.IndexOf((Object)(_position))>-1);
// The checkbox appears only when checked, so unselected rows show none.
_chk.setVisible(_chk.getChecked());
_lab.setObject((android.widget.TextView)(_panel.GetView((int) (2)).getObject()));
// The size in MB is the byte count divided by 1024 twice, rounded to 2 places: 1572864 bytes shows
// 1.5 MB.
_lab.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(File.Size(File.getDirRootExternal()+"/telegram/telegram Documents/",_nm)/(double)1024/(double)1024,(int) (2)))+" MB"));
_itemview.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
// 68 dip is the 60 dip card plus its 8 dip top margin.
_itemview.setHeight(Common.DipToCurrent((int) (68)));
return "";
}
public static boolean  _mellalix_layoutview1_itemlongclick(PanelWrapper _itemview,int _position) throws Exception{
// a long press starts selecting with this file
if (_click_boolen==Common.False) { 
_click_boolen = Common.True;
mostCurrent._panel_longclick.SetLayoutAnimated((int) (300),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_longclick.getHeight());
// With the flag already set, passing on to itemclick adds this position as the first selection.
_mellalix_layoutview1_itemclick(_itemview,_position);
 };
// A long press while already selecting changes nothing here.
return Common.True;
}
public static String  _mellalix_layoutview1_itemclick(PanelWrapper _itemview,int _position) throws Exception{
PanelWrapper _panel = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
String _nm = "";
String _mime = null;
android.content.Intent _in = null;
if (_click_boolen) { 
// selecting: a tap checks or unchecks the file, the last uncheck ends selecting
if (mostCurrent._list_selct.IndexOf((Object)(_position))==-1) { 
mostCurrent._list_selct.Add((Object)(_position));
 }else {
// Removes by the index of the position within the list, not by the position value itself.
mostCurrent._list_selct.RemoveAt(mostCurrent._list_selct.IndexOf((Object)(_position)));
 };
_panel = new PanelWrapper();
_panel.setObject((android.view.ViewGroup)(_itemview.GetView((int) (0)).getObject()));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.setObject((android.widget.CheckBox)(_panel.GetView((int) (1)).getObject()));
_chk.setChecked(mostCurrent._list_selct.IndexOf((Object)(_position))>-1);
_chk.setVisible(_chk.getChecked());
// The header shows how many rows are selected.
mostCurrent._label_number.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._list_selct.getSize())+" مورد"));
if (mostCurrent._list_selct.getSize()==0) { 
_imageview_cancel_click();
 };
 }else {
try {
// open it in the app that views its type, found from the extension
_nm = BA.ObjectToString(mostCurrent._list_file.Get(_position));
// The extension is the text after the last dot, in lower case. A name with no dot uses the whole
// name, since lastIndexOf gives -1 and the substring then starts at 0.
_mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(_nm.substring(_nm.lastIndexOf(".")+1).toLowerCase(BA.cul));
if (_mime==null) { 
// An unknown extension falls back to any type, leaving the choice of app to the system.
_mime = "*/*";
 };
_in = new android.content.Intent(android.content.Intent.ACTION_VIEW);
_in.setDataAndType(android.net.Uri.fromFile(new java.io.File(File.getDirRootExternal()+"/telegram/telegram Documents/",_nm)),_mime);
Common.StartActivity(processBA,_in);
 } 
       catch (Exception e) {
			// Any failure while building or starting the intent is recorded and reported in a
			// message box.
			processBA.setLastException(e);
Common.Msgbox(BA.ObjectToCharSequence("برنامه ای برای باز کردن این فایل پیدا نشد!!"),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
 };
 };
return "";
}
public static String  _mseg() throws Exception{
// Hides the progress dialog shown when the task began; the Dialogmsg dialog's OK then finishes the
// activity.
Common.ProgressDialogHide();
_dialogs_rtl(_newdialog("Dialogmsg","حذف کامل فایل ها","تمام فایل ها حذف شد"));
return "";
}
public static Object  _task_onasyncevent(ir.torrovik.arasynctask.ARAsyncBundle _bundle) throws Exception{
List _list = null;
// switchObjectToInt gives the position of the bundle type in 1, 0, 3: type 1 runs case 0, type 0
// runs case 1 and type 3 runs case 2. Any other type matches no case and returns null.
switch (BA.switchObjectToInt(_bundle.getType(),1,0,3)) {
case 0: {
// background work: delete every file of the passed list
_list = new List();
// The list passed to execute arrives as the first element of the background arguments.
_list.setObject((java.util.List<Object>)(_bundle.getDoInBundle()[(int) (0)]));
for (int _i = 0; _i < _list.getSize(); _i++) {
File.Delete(File.getDirRootExternal()+"/telegram/telegram Documents/",BA.ObjectToString(_list.Get(_i)));
 }
return Common.Null; }
case 1: {
// Case 1 shows a progress dialog, which _mseg hides again.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید"));
 break; }
case 2: {
// Case 2 removes the recycler view, since its files are gone, and reports the result.
mostCurrent._mellalix_layoutview1.RemoveView();
_mseg();
 break; }
}
;
return null;
}
// called through JavaObject by _dialogs_rtl
public static boolean isRTL() {
	// The default locale's display name is written in that locale's own language, so the direction
	// of its first letter stands for the locale: names in Arabic script give true.
	final int directionality = Character.getDirectionality(java.util.Locale.getDefault().getDisplayName().charAt(0));
	return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
		directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
}
}

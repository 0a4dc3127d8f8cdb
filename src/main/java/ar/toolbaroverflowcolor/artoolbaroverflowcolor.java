/*
 * Lets B4A code tint a Toolbar's overflow icon: _initialize sets up the class and applies the
 * colour at once through setOverflowColor. The tint uses SRC_ATOP, so the icon keeps its shape and
 * takes on the new colour.
 */
package ar.toolbaroverflowcolor;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Tints a toolbar's overflow (three dots) icon.
 */
public class artoolbaroverflowcolor extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The BA is built on the first call only, and the sub table once per class through the static
	 * htSubs. class_globals is raised on every call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ar.toolbaroverflowcolor.artoolbaroverflowcolor");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _toolbar,int _color) throws Exception{
innerInitialize(_ba);
// _toolbar must be an android.widget.Toolbar, or the cast throws.
setOverflowColor((Toolbar) _toolbar,_color);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched here; every name is answered with SubNotFound.
return BA.SubDelegator.SubNotFound;
}
public void setOverflowColor(Toolbar _toolbar, int _color) {
Drawable _icon = _toolbar.getOverflowIcon();
// null until the toolbar has an overflow menu view
if (_icon != null)
_icon.setColorFilter(_color, PorterDuff.Mode.SRC_ATOP);
}
}

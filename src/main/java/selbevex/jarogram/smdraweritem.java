/*
 * Wraps an MSMaterialDrawerBuilder so drawer items are added with a typeface. _initialize must run
 * first: it builds the class BA and replaces the placeholder builder made in class_globals with
 * the caller's. Both add methods unwrap the font to a Typeface and pass every other argument
 * straight on to the builder.
 */
package selbevex.jarogram;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Adds drawer items, each in the given font, to an MSMaterialDrawerBuilder. A click on an item
 * raises <builder event>_itemclick(position, identifier).
 */
public class smdraweritem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first to initialize loads the sub table and later instances
     * reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "selbevex.jarogram.smdraweritem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // class_globals runs on every initialize, so _builder is recreated before _initialize puts
        // the caller's builder in its place.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // No sub is dispatched here: every name returns SubNotFound after the sender is recorded.
        return BA.SubDelegator.SubNotFound;
    }
public com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _builder = null;
public String  _class_globals() throws Exception{
_builder = new com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _mdb) throws Exception{
innerInitialize(_ba);
_builder = _mdb;
return "";
}
public String  _addsecondarydraweritem(String _name,Object _icon,Object _selectedicon,String _badge,boolean _enabled,int _identifier,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
// Icons are cast to Drawable, so a non-null icon of any other type fails the cast; name and badge
// are converted to CharSequence.
_builder.AddSecondaryDrawerItem(BA.ObjectToCharSequence(_name),(android.graphics.drawable.Drawable)(_icon),(android.graphics.drawable.Drawable)(_selectedicon),BA.ObjectToCharSequence(_badge),_enabled,_identifier,(android.graphics.Typeface)(_font.getObject()));
return "";
}
public String  _addsectiondraweritem(String _name,boolean _divider,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
_builder.AddSectionDrawerItem(BA.ObjectToCharSequence(_name),_divider,(android.graphics.Typeface)(_font.getObject()));
return "";
}
}

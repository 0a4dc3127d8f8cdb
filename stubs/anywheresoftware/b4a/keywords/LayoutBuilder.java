// Stand-in for the B4A runtime's LayoutBuilder: loads a designer layout and scales it.
// A layout is the Android layout res/layout/<name>.xml (name lower-cased; "layout_" in front when it
// does not start with a letter). Each child of its root is placed at layout_marginLeft/Top with
// layout_width/height (match_parent fills the rest of the parent, wrap_content is measured). A
// FrameLayout is a designer panel: it becomes a BALayout holding its own children. A view's
// android:id is its designer name: it goes into the module's field _<name> and raises <name>_click etc.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    /** Screens up to this diagonal (inches) are phones, whose layouts are not scaled. */
    private static final double PHONE_INCHES = 6.5;
    private static double scaleRate;

    /**
     * B4A's class also carries the view's horizontal and vertical anchors, which this stub does
     * not keep; it holds the wrapper only.
     */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** The approximate diagonal of the device's screen in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv.getApproximateScreenSize();
    }

    /** Scales position, size and text of each view by 1 + rate * (diagonal / PHONE_INCHES - 1) on screens above PHONE_INCHES. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        // B4A's auto scale factor is 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1), which
        // can also shrink views on small screens; here every screen up to PHONE_INCHES keeps the
        // factor 1.
        double f = 1 + scaleRate * Math.max(0, getScreenSize() / PHONE_INCHES - 1);
        if (f == 1)
            return;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * f));
            w.setTop((int) (w.getTop() * f));
            w.setWidth((int) (w.getWidth() * f));
            w.setHeight((int) (w.getHeight() * f));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
            }
        }
    }

    /** Loads the layout into parent (an activity's or a panel's BALayout), then runs designerscripts.LS_<name>. */
    public static void loadLayout(String layoutName, BA ba, ViewGroup parent) throws Exception {
        // B4A reads a .bal asset and picks the layout variant nearest the device, returning its
        // LayoutValues; this stub has one layout per name, no variants, and returns nothing.
        String name = layoutName.toLowerCase(BA.cul);
        Context c = ba.context;
        int id = c.getResources().getIdentifier(Character.isLetter(name.charAt(0)) ? name : "layout_" + name, "layout", BA.packageName);
        if (id == 0)
            throw new RuntimeException("Layout not found: " + layoutName);
        ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(id, null);
        if (root.getBackground() != null)
            parent.setBackground(root.getBackground());
        ConcreteViewWrapper p = new ConcreteViewWrapper();
        p.setObject(parent);
        int width = p.getWidth(), height = p.getHeight();
        Loader loader = new Loader(ba);
        loader.move(root, parent, width, height);
        Class<?> script;
        try {
            script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            // B4A also runs the chosen variant's designer script, but this stub only ever calls
            // LS_general.
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, loader.views, width, height, c.getResources().getDisplayMetrics().density);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
        }
    }

    private static class Loader {
        final BA ba;
        /** The activity or class instance whose fields get the views; null fields are static. */
        final Object module;
        final Class<?> moduleClass;
        final LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();

        Loader(BA ba) throws ClassNotFoundException {
            this.ba = ba;
            module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
            moduleClass = ba.eventsTarget != null ? ba.eventsTarget.getClass() : Class.forName(ba.className);
        }

        /** Moves the children of xml into target (pw x ph pixels) at absolute positions. */
        void move(ViewGroup xml, ViewGroup target, int pw, int ph) throws Exception {
            while (xml.getChildCount() > 0) {
                View v = xml.getChildAt(0);
                ViewGroup.LayoutParams xlp = v.getLayoutParams();
                int left = 0, top = 0;
                if (xlp instanceof ViewGroup.MarginLayoutParams) {
                    left = ((ViewGroup.MarginLayoutParams) xlp).leftMargin;
                    top = ((ViewGroup.MarginLayoutParams) xlp).topMargin;
                }
                v.measure(0, 0);
                int w = size(xlp.width, pw - left, v.getMeasuredWidth());
                int h = size(xlp.height, ph - top, v.getMeasuredHeight());
                xml.removeViewAt(0);
                BALayout.LayoutParams lp = new BALayout.LayoutParams(left, top, w, h);
                String name = v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
                Field f = field(name);
                if (f != null && Common.DesignerCustomView.class.isAssignableFrom(f.getType())) {
                    customView(name, f, v, target, lp);
                    continue;
                }
                View placed = v.getClass() == FrameLayout.class ? panel(v) : v;
                target.addView(placed, lp);
                if (placed != v)
                    move((ViewGroup) v, (ViewGroup) placed, w, h);
                if (name != null)
                    bind(name, f, placed);
            }
        }

        static int size(int xmlSize, int rest, int measured) {
            return xmlSize == ViewGroup.LayoutParams.MATCH_PARENT ? rest : xmlSize == ViewGroup.LayoutParams.WRAP_CONTENT ? measured : xmlSize;
        }

        Field field(String name) {
            if (name == null)
                return null;
            try {
                return moduleClass.getField("_" + name);
            } catch (NoSuchFieldException e) {
                return null;
            }
        }

        /** A BALayout standing for the designer panel x. */
        static BALayout panel(View x) {
            BALayout p = new BALayout(x.getContext());
            p.setId(x.getId());
            p.setBackground(x.getBackground());
            p.setVisibility(x.getVisibility());
            p.setClickable(x.isClickable());
            p.setTag(x.getTag());
            return p;
        }

        /** Wraps view in a new wrapper of the field's type, wires its events and sets the field. */
        @SuppressWarnings("unchecked")
        void bind(String name, Field f, View view) throws Exception {
            AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) (f != null ? f.getType().getDeclaredConstructor().newInstance()
                    : view instanceof ViewGroup ? new PanelWrapper() : new ConcreteViewWrapper());
            w.setObject(view);
            ViewWrapper<?> vw = w instanceof ViewWrapper ? (ViewWrapper<?>) w : concrete(view);
            vw.innerInitialize(ba, name, true);
            if (f != null)
                f.set(module, w);
            views.put(name, new ViewWrapperAndAnchor(vw));
        }

        static ConcreteViewWrapper concrete(View view) {
            ConcreteViewWrapper cv = new ConcreteViewWrapper();
            cv.setObject(view);
            return cv;
        }

        /** Creates the custom view on a base panel placed as the xml view was; a TextView there becomes its label. */
        void customView(String name, Field f, View xmlView, ViewGroup target, BALayout.LayoutParams lp) throws Exception {
            Common.DesignerCustomView cv = (Common.DesignerCustomView) f.getType().getDeclaredConstructor().newInstance();
            cv._initialize(ba, module, name);
            PanelWrapper base = new PanelWrapper();
            base.Initialize(ba, "");
            base.getObject().setBackground(xmlView.getBackground());
            base.getObject().setVisibility(xmlView.getVisibility());
            target.addView(base.getObject(), lp);
            int index = target.indexOfChild(base.getObject());
            LabelWrapper label = new LabelWrapper();
            if (xmlView instanceof TextView)
                label.setObject((TextView) xmlView);
            else
                label.Initialize(ba, "");
            // The map stays empty in this stub, while B4A fills it with the custom view's
            // properties set in the designer.
            Map props = new Map();
            props.Initialize();
            cv.DesignerCreateView(base, label, props);
            f.set(module, cv);
            View shown = base.getObject().getParent() == target ? base.getObject() : target.getChildAt(index);
            views.put(name, new ViewWrapperAndAnchor(concrete(shown)));
        }
    }
}

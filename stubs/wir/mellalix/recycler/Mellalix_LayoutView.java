// Stand-in for the B4A library wir.mellalix.recycler's Mellalix_LayoutView (also sold as wir.hitex.recycler's
// Hitex_LayoutView): a designer view listing items the module makes. It asks <event>_getitemcount,
// <event>_oncreateviewholder(panel, viewType) and <event>_onbindviewholder(panel, position), and raises
// <event>_itemclick(panel, position) / <event>_itemlongclick(panel, position). Here a recycling GridView whose
// column count is the grid's width over the width the module gives a bound item.
package wir.mellalix.recycler;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class Mellalix_LayoutView extends ViewWrapper<GridView> implements Common.DesignerCustomView {
    private String eventName;
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            Object n = ask("_getitemcount");
            return n == null ? 0 : ((Number) n).intValue();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            PanelWrapper item = convertView == null ? newItem() : wrap(convertView);
            ask("_onbindviewholder", item, position);
            return item.getObject();
        }
    };

    public void _initialize(BA ba, Object activityClass, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        GridView grid = new GridView(ba.context);
        grid.setOnItemClickListener((p, v, position, id) -> ba.raiseEvent(this, eventName + "_itemclick", wrap(v), position));
        if (ba.subExists(eventName + "_itemlongclick"))
            grid.setOnItemLongClickListener((p, v, position, id) -> {
                ba.raiseEvent(this, eventName + "_itemlongclick", wrap(v), position);
                return true;
            });
        setObject(grid);
        CustomViewWrapper.replaceBaseWithView2(base, grid);
    }

    /** Asks the module for the list's content, also while the activity is paused (as in activity_create). */
    private Object ask(String event, Object... params) {
        return ba.raiseEvent2(this, true, eventName + event, false, params);
    }

    /** An empty item panel filled by the module; its children never take focus, so taps reach the grid. */
    private PanelWrapper newItem() {
        BALayout item = new BALayout(ba.context);
        item.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        PanelWrapper p = wrap(item);
        ask("_oncreateviewholder", p, 0);
        return p;
    }

    private static PanelWrapper wrap(View item) {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) item);
        return p;
    }

    /** Fits the columns to the width of a first bound item, then shows the items. */
    public void Show() {
        if (adapter.getCount() > 0) {
            PanelWrapper probe = newItem();
            ask("_onbindviewholder", probe, 0);
            int width = getWidth() > 0 ? getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
            getObject().setNumColumns(probe.getWidth() > 0 ? Math.max(1, Math.round((float) width / probe.getWidth())) : 1);
        }
        getObject().setAdapter(adapter);
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The position is ignored here and the whole grid is rebound, whereas a RecyclerView adapter's
     * notifyItemRemoved updates only the item at that position.
     */
    public void notifyItemRemoved(int position) {
        adapter.notifyDataSetChanged();
    }

    public Ripple Ripple() {
        return new Ripple();
    }

    /** The touch feedback drawn over a pressed item. */
    public class Ripple {
        public void Color(int color) {
            getObject().setSelector(new RippleDrawable(ColorStateList.valueOf(color), null, new ColorDrawable(0xff000000)));
            getObject().setDrawSelectorOnTop(true);
        }
    }
}

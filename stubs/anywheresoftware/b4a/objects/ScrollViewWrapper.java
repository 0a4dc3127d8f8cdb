// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView whose one child, created in code, is the
// panel (a BALayout) that holds the scrolled views; the panel's height is the scrolled height.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (getObject().getChildCount() == 0)
            getObject().addView(new BALayout(ba.context) {
                // ScrollView measures its child without a height limit: the panel keeps the height it was given.
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));
                }
            }, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** The panel, given the scroll view's current width (layouts load into it by its width in pixels). */
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        p.setWidth(getWidth());
        return p;
    }
}

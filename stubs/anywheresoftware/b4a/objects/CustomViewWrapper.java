// Stand-in for the B4A runtime's CustomViewWrapper: puts a designer custom view in place of its base panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
    /** Removes base from its parent and adds view at the same index, position and visibility. */
    public static void replaceBaseWithView2(PanelWrapper base, View view) {
        ViewGroup b = base.getObject();
        ViewGroup parent = (ViewGroup) b.getParent();
        int index = parent.indexOfChild(b);
        parent.removeViewAt(index);
        view.setVisibility(b.getVisibility());
        parent.addView(view, index, b.getLayoutParams());
    }
}

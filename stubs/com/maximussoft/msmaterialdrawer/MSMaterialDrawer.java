// Stand-in for the MSMaterialDrawer B4A library's MSMaterialDrawer: the built side drawer (see MSMaterialDrawerBuilder).
package com.maximussoft.msmaterialdrawer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class MSMaterialDrawer {
    ArrayList<MSMaterialDrawerBuilder.Item> items;
    final ArrayList<LinearLayout> rows = new ArrayList<LinearLayout>();
    FrameLayout root;
    View panel;
    boolean right, open;

    public void OpenDrawer() {
        open = true;
        root.setVisibility(View.VISIBLE);
        root.bringToFront();
        root.getChildAt(0).setAlpha(0);
        root.getChildAt(0).animate().alpha(1).setDuration(250);
        panel.setTranslationX(right ? panel.getLayoutParams().width : -panel.getLayoutParams().width);
        panel.animate().translationX(0).setDuration(250);
    }

    public void CloseDrawer() {
        open = false;
        root.getChildAt(0).animate().alpha(0).setDuration(250);
        panel.animate().translationX(right ? panel.getWidth() : -panel.getWidth()).setDuration(250).withEndAction(() -> {
            if (!open)
                root.setVisibility(View.GONE);
        });
    }

    public boolean IsDrawerOpen() {
        return open;
    }

    /** Highlights the item with this identifier (none when no item has it). */
    public void setSelectionByIdentifier(int identifier) {
        for (int i = 0; i < rows.size(); i++) {
            MSMaterialDrawerBuilder.Item it = items.get(i);
            boolean selected = !it.section && it.identifier == identifier;
            rows.get(i).setBackgroundColor(selected ? 0x1f000000 : 0);
            if (!it.section)
                ((ImageView) rows.get(i).getChildAt(0)).setImageDrawable(selected && it.selectedIcon != null ? it.selectedIcon : it.icon);
        }
    }
}

// Stand-in for the MSMaterialDrawer B4A library's IconicDrawable: the icon font is not available, so each icon name the
// app uses maps to the nearest Android system icon (a dot for the others), tinted with the colour.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import anywheresoftware.b4a.BA;

public class IconicDrawable {
    private BA ba;
    private String name;
    private int color = 0xff000000;

    public void Initialize(BA ba, String iconName) {
        this.ba = ba;
        name = iconName;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Drawable getDrawable() {
        int id;
        switch (name) {
            case "faw_paper-plane": id = android.R.drawable.ic_menu_send; break;
            case "gmd_drafts": id = android.R.drawable.ic_dialog_email; break;
            case "gmd_settings": id = android.R.drawable.ic_menu_preferences; break;
            case "faw_star": id = android.R.drawable.star_big_on; break;
            case "faw_share-alt": id = android.R.drawable.ic_menu_share; break;
            case "faw_android": id = android.R.drawable.sym_def_app_icon; break;
            default: id = 0;
        }
        Drawable d;
        if (id != 0) {
            d = ba.context.getDrawable(id).mutate();
        } else {
            int size = (int) (24 * ba.context.getResources().getDisplayMetrics().density);
            ShapeDrawable s = new ShapeDrawable(new OvalShape());
            s.setIntrinsicWidth(size);
            s.setIntrinsicHeight(size);
            d = s;
        }
        d.setTint(color);
        return d;
    }
}

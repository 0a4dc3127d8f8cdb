// Stand-in for the MSMaterialDrawer B4A library's MSAccountHeaderBuilder: builds the drawer's header image.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

import anywheresoftware.b4a.BA;

public class MSAccountHeaderBuilder {
    private BA ba;
    private Drawable background;

    /**
     * eventName is not kept, so this header raises no events. The B4A library's builder uses the
     * event name to raise its header events.
     */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
    }

    public void withHeaderBackground(Drawable d) {
        background = d;
    }

    public AccountHeader.Result build() {
        ImageView v = new ImageView(ba.context);
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        v.setImageDrawable(background);
        return new AccountHeader.Result(v);
    }
}

// Stand-in for the AppCompat B4A library's ACToolbarLight: an android.widget.Toolbar whose navigation icon raises
// <event>_navigationitemclick.
package de.amberhome.objects.appcompat;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
    private View.OnClickListener nav;

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new Toolbar(ba.context));
        super.innerInitialize(ba, eventName, keepOldObject);
        final String event = eventName.toLowerCase(BA.cul) + "_navigationitemclick";
        nav = v -> ba.raiseEvent(getObject(), event);
        getObject().setNavigationOnClickListener(nav);
    }

    public void setNavigationIconDrawable(Drawable icon) {
        getObject().setNavigationIcon(icon);
    }

    /** Makes the toolbar the activity's action bar, so the activity's menu items show in it and raise their own events. */
    public void InitMenuListener() {
        Toolbar t = getObject();
        Drawable icon = t.getNavigationIcon();
        CharSequence title = t.getTitle();
        try {
            ba.activity.setActionBar(t);
            ActionBar bar = ba.activity.getActionBar();
            // The toolbar keeps the title it was given (none in the layouts), not the activity's label.
            bar.setDisplayShowTitleEnabled(title != null);
            bar.setDisplayHomeAsUpEnabled(icon != null);
            bar.setHomeAsUpIndicator(icon);
        } catch (IllegalStateException e) {
            BA.LogInfo("toolbar not set as action bar: " + e.getMessage());
        }
        t.setNavigationOnClickListener(nav);
    }
}

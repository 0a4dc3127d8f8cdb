// Stand-in for the AppCompat B4A library's ACSwitch: a plain android.widget.Switch (from a layout) raising
// <event>_checkedchange(checked).
package de.amberhome.objects.appcompat;

import android.widget.Switch;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;

/**
 * The stub builds on the framework android.widget.Switch, whereas ACSwitch wraps the support
 * library's SwitchCompat, so this switch is drawn in the platform's own style.
 */
public class ACSwitchCompatWrapper extends CompoundButtonWrapper<Switch> {
    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String event = eventName + "_checkedchange";
        if (ba.subExists(event))
            getObject().setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, event, checked));
    }
}

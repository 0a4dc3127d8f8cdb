// Stand-in for the B4A runtime's CompoundButtonWrapper: checkable views (the CheckBox type).
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper<T> {
    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    /**
     * Unlike B4A's CheckBox, no CheckedChange event is raised in this stub.
     */
    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
            if (!keepOldObject)
                setObject(new CheckBox(ba.context));
            super.innerInitialize(ba, eventName, keepOldObject);
        }
    }
}

// Stand-in for the B4A runtime's IntentWrapper: the Intent handed to Service_Start and to intent events.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** The extra of that name, or null. */
    @SuppressWarnings("deprecation")
    public Object GetExtra(String name) {
        return getObject().getExtras() == null ? null : getObject().getExtras().get(name);
    }
}

// Stand-in for the B4A runtime's IntentWrapper: the Intent handed to Service_Start and to intent events.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
}

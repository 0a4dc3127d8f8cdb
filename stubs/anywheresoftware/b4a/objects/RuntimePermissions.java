// Stand-in for the B4A runtime's RuntimePermissions: checks a permission and asks the current activity for it.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /** Held: raises activity_permissionresult(permission, true); else the activity's permission result raises it. */
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromUI(this, "activity_permissionresult", permission, true);
            return;
        }
        BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        Activity activity = activityBA != null && activityBA.activity != null ? activityBA.activity : ba.activity;
        if (activity == null)
            throw new IllegalStateException("No activity to ask for " + permission);
        activity.requestPermissions(new String[] {permission}, 1);
    }
}

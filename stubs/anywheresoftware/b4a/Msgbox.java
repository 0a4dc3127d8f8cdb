// Stand-in for the B4A runtime's Msgbox: keeps the dialogs that B4A shows so that a pause can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    static final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();

    public static void track(Dialog d) {
        dialogs.add(d);
    }

    /** Closes every dialog shown through the runtime. */
    public static void dismiss(boolean onlyProgress) {
        // onlyProgress is ignored, so message boxes close too, unlike B4A, where
        // ProgressDialogHide leaves them open.
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(dialogs)) {
            if (d.isShowing())
                d.dismiss();
        }
        dialogs.clear();
        isDismissing = false;
    }
}

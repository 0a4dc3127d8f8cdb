// Stand-in for the B4A runtime's ProgressBarWrapper: the ViewWrapper of a ProgressBar.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

/**
 * Has no Progress or Indeterminate property here, unlike B4A's ProgressBar.
 */
public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
}

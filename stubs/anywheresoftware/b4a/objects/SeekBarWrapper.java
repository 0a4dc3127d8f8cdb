// Stand-in for the B4A runtime's SeekBarWrapper: the ViewWrapper of a SeekBar.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

/**
 * Has no Value or Max property and no ValueChanged event here, unlike B4A's SeekBar.
 */
public class SeekBarWrapper extends ViewWrapper<SeekBar> {
}

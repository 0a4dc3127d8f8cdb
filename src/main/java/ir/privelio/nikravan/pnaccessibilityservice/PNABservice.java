/*
 * Accessibility service that hands the package name of each event to the listener stored by
 * setOnAppOpen.
 */
package ir.privelio.nikravan.pnaccessibilityservice;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import anywheresoftware.b4a.BA;

@BA.Hide
public class PNABservice extends AccessibilityService {
    private OnAppOpen mListener;

    public void setOnAppOpen(OnAppOpen mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // setOnAppOpen has to be called before events arrive, because mListener is used without a
        // null check.
        mListener.OnAppOpened2(event.getPackageName().toString());
    }

    @Override
    public void onInterrupt() {

    }

    public interface OnAppOpen {
        public void OnAppOpened2(String packagename);
    }
}

// Stand-in for the NineOldAndroids B4A library's ObjectAnimator: android.animation.ObjectAnimator.
package com.nineoldandroids_b4a.animation;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ObjectAnimator extends AbsObjectWrapper<android.animation.ObjectAnimator> {
    public static TimeInterpolator INTERPOLATOR_LINEAR() {
        return new LinearInterpolator();
    }

    /**
     * ba and eventName are ignored, so this stub never raises animation events. In the B4A
     * library, the event name is what the animator raises its events under.
     */
    public void InitializeFloat(BA ba, Object target, String property, float from, float to, String eventName) {
        setObject(android.animation.ObjectAnimator.ofFloat(target, property, from, to));
    }

    public void setDuration(long ms) {
        getObject().setDuration(ms);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        getObject().setInterpolator(interpolator);
    }
}

// Stand-in for MPAndroidChart's ChartAnimator: the chart hands it to its renderer; the project starts no chart animation.
package com.github.mikephil.charting.animation;

/**
 * Has no members here; MPAndroidChart's animator offers animateX and animateY.
 */
public class ChartAnimator {
}

// Stand-in for the B4A runtime's ViewWrapper: the common members of every view type (position in a
// BALayout, visibility, background, click events).
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.WeakHashMap;

/**
 * Unlike B4A's View type, this stub has no Enabled, SetLayout, BringToFront or SendToBack.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The id last given to a view created in code (the activity resets it). */
    public static int lastId;
    private static final WeakHashMap<View, ValueAnimator> layoutAnimations = new WeakHashMap<View, ValueAnimator>();
    protected BA ba;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Subclasses create their view first when keepOldObject is false; events are wired only for existing subs. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        if (!keepOldObject)
            getObject().setId(++lastId);
        if (ba.subExists(eventName + "_click"))
            getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
        if (ba.subExists(eventName + "_longclick"))
            getObject().setOnLongClickListener(v -> {
                ba.raiseEvent(v, eventName + "_longclick");
                return true;
            });
    }

    /** The layout params holding the position, made absolute (BALayout) when they are not yet. */
    private BALayout.LayoutParams position() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        BALayout.LayoutParams p = lp == null ? new BALayout.LayoutParams(0, 0, v.getWidth(), v.getHeight())
                : new BALayout.LayoutParams(v.getLeft(), v.getTop(), lp.width, lp.height);
        v.setLayoutParams(p);
        return p;
    }

    private ViewGroup.LayoutParams size() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null ? position() : lp;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null || lp.width < 0 ? getObject().getWidth() : lp.width;
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null || lp.height < 0 ? getObject().getHeight() : lp.height;
    }

    public void setLeft(int left) {
        position().left = left;
        getObject().requestLayout();
    }

    public void setTop(int top) {
        position().top = top;
        getObject().requestLayout();
    }

    public void setWidth(int width) {
        size().width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        size().height = height;
        getObject().requestLayout();
    }

    /** Moves and resizes the view step by step over duration ms, ending exactly at the target. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        final View v = getObject();
        ValueAnimator running = layoutAnimations.remove(v);
        if (running != null)
            running.cancel();
        final BALayout.LayoutParams lp = position();
        final int l0 = lp.left, t0 = lp.top, w0 = getWidth(), h0 = getHeight();
        ValueAnimator a = ValueAnimator.ofFloat(0, 1);
        a.setDuration(duration);
        a.setInterpolator(new LinearInterpolator());
        a.addUpdateListener(anim -> {
            float f = (Float) anim.getAnimatedValue();
            lp.left = l0 + Math.round((left - l0) * f);
            lp.top = t0 + Math.round((top - t0) * f);
            lp.width = w0 + Math.round((width - w0) * f);
            lp.height = h0 + Math.round((height - h0) * f);
            v.setLayoutParams(lp);
        });
        layoutAnimations.put(v, a);
        a.start();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Sets the visibility at once and fades the view in or out over duration ms. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        setVisible(visible);
        AlphaAnimation a = new AlphaAnimation(visible ? 0 : 1, visible ? 1 : 0);
        a.setDuration(duration);
        getObject().startAnimation(a);
    }

    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }
}

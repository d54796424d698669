/*
 * Slide-away panel that the user drags to the right; on release it either springs back to scroll X
 * 0 or animates to minus its own width, where computeScroll sets it GONE. onInterceptTouchEvent
 * takes the gesture from children once the finger moves mostly sideways, onTouchEvent moves the
 * content and picks the target from speed and distance, and slideTo hands the move to a Scroller
 * that computeScroll advances frame by frame. leftMenuWidth holds the measured width, refreshed on
 * layout and on each touch-down.
 */
package com.norratec.watch.view.choosewatch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class ChooseWatchSlideView extends LinearLayout {

    /**
     * true when the last slide ended at scroll X 0, false for any other end point.
     */
    public boolean closed;
    /**
     * Fractional pixels left from the previous move, added to the next one so slow drags are not
     * lost to int truncation.
     */
    protected float scrollRemainder;
    public int leftMenuWidth;
    private ReadyCallback hideCallback;
    /**
     * 1 once a sideways drag is detected, which makes onInterceptTouchEvent claim the gesture;
     * reset to 0 on down and up.
     */
    private int dragState;
    private VelocityTracker velocityTracker;
    private final int OPEN_VALUE = 0, CLOSE_VALUE = 1;
    private Scroller scroller;

    public ChooseWatchSlideView(Context context) {
        super(context);
        init();
    }

    public ChooseWatchSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private final int FLING_VELOCITY = 1500;
    private final int SCROLL_DURATION = 600;
    private int touchSlop;

    private void init() {
        closed = true;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scroller = new Scroller(getContext());
    }

    private void smoothSlideTo(int value) {
        slideTo(true, value);
    }

    private void slideTo(boolean isSmooth, int value) {
        // value is a delta, not a target, so the slide ends at getScrollX() + value; ending at 0
        // counts as closed, and any other end runs the callback before the animation starts.
        if (getScrollX() + value == 0) {
            closed = true;
        } else {
            closed = false;
            if (hideCallback != null) {//终点回调
                hideCallback.onReady();
            }
        }
        startSlide(getScrollX(), value, isSmooth ? SCROLL_DURATION : 0);
    }

    private VelocityTracker getVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        return velocityTracker;
    }

    // degrees between the value1 axis and the movement given by the distances value1 and value2
    double calcAngle(int value1, int value2) {
        return ((Math.atan2(Math.abs(value2), Math.abs(value1))) / Math.PI * 180);
    }

    public void startSlide(int fromXDelta, int toXDelta, int duration) {
        scroller.startScroll(fromXDelta, 0,
                toXDelta, 0, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs each frame while the Scroller is active; invalidate keeps frames coming until it
        // finishes.
        if (scroller.computeScrollOffset()) {
            if (getScrollX() != scroller.getCurrX()
                    || getScrollY() != scroller.getCurrY())
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
        // Checked even when no scroll is running, so the view hides as soon as it sits exactly one
        // full width off its origin.
        if (getScrollX() == -leftMenuWidth) {//x为负数才让当前view隐藏
            setVisibility(View.GONE);
        }
    }

    public int getLeftMenuViewWidth() {
        return leftMenuWidth;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private float lastX;
    float lastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float py = ev.getRawY();
                float px = ev.getRawX();
                lastX = px;
                lastY = py;
                dragState = 0;
                // Width is read again at touch-down so the release thresholds use the current
                // size.
                leftMenuWidth = getMeasuredWidth();
                break;
            case MotionEvent.ACTION_UP:
                dragState = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                py = ev.getRawY();
                px = ev.getRawX();
                // Intercept only after more than twice the touch slop sideways and an angle over
                // 30 degrees from vertical, e.g. dx 40 and dy 10 give about 76 degrees.
                if ((int) Math.abs(px - lastX) > touchSlop * 2//有进行过该方向的手动滚动
                        && calcAngle((int) Math.abs(py - lastY),
                        (int) Math.abs(px - lastX)) > 30) {
                    lastX = px;
                    dragState = 1;
                }
                break;
        }
        if (dragState == 1) {
            result = true;
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        leftMenuWidth = getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                scrollRemainder = 0;
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker = getVelocityTracker();
                velocityTracker.addMovement(event);
                float currentX = event.getRawX();
                // Positive when the finger moves left; the remainder carries fractions, e.g. lastX
                // 100 to 97.4 gives 2.6, scrolls by 2 and keeps 0.6 for the next move.
                float diffX = lastX + scrollRemainder - currentX;
                if (Math.abs(diffX) >= 1) {
                    // Rightward moves pass through unchanged; a leftward move becomes
                    // -getScrollX() once scroll X is at or above 0, which brings the content back
                    // to 0.
                    if (diffX < 0 && getScrollX() + diffX <= 0) {// 向右拉
                    } else if (diffX > 0 && getScrollX() >= 0) {// 向左拉
                        diffX = -getScrollX();
                    }
                    scrollBy((int) diffX, 0);
                    lastX = currentX;
                    scrollRemainder = diffX - (int) diffX;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                velocityTracker = getVelocityTracker();
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                // Choose a delta that ends at 0 (spring back) or at -width (slide off): with width
                // 900, scroll X -400 and velocity 200, 400 is not under 300, so value is -500 and
                // the slide ends at -900, hiding the view.
                int value = -getScrollX();
                // Positive velocity is in pixels per second toward the right; at 1500 or more the
                // panel slides off whatever the distance.
                if (velocity > 0) {
                    if (!(velocity >= FLING_VELOCITY) //velocity未够而且还没rollback
                            && Math.abs(getScrollX()) < getLeftMenuViewWidth() / 3) {//右拉没有大于1/3
                        value = -getScrollX();
                    } else {
                        value = -(getScrollX() + getLeftMenuViewWidth());
                    }
                } else {
                    // For zero or leftward velocity, a fling of -1500 or faster always springs
                    // back; otherwise more than a third of the width slides off.
                    if (!(velocity <= -FLING_VELOCITY)
                            && Math.abs(getScrollX()) > getLeftMenuViewWidth() / 3) {
                        value = -(getScrollX() + getLeftMenuViewWidth());
                    } else {
                        value = -getScrollX();
                    }
                }
                smoothSlideTo(value);
                lastX = 0;
                velocityTracker.recycle();
                // Recycled and nulled so the next gesture obtains a fresh tracker.
                velocityTracker = null;
                break;
        }
        return true;
    }

    /**
     * 终点回调
     */
    public void setHideCallback(ReadyCallback hideCallback) {
        this.hideCallback = hideCallback;
    }
}

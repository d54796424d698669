/*
 * Implements a draggable panel that slides sideways between fully shown at scrollX 0 and fully
 * slid out at scrollX -menuWidth, settling with a Scroller. onInterceptTouchEvent takes over a
 * gesture once it moves far enough sideways, onTouchEvent then scrolls with the finger, and on
 * release it chooses show or hide from position and fling speed. computeScroll runs the animation
 * and keeps the host activity's overlay in step: a MainActivity mask or a WatchFilterActivity fade
 * appears near the shown position and fades out when the panel is fully slid out, after which the
 * panel goes GONE.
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

import com.norratec.watch.MainActivity;
import com.norratec.watch.activity.WatchFilterActivity;
import com.torrevan.framework.utils.LogUtils;

public class ChooseConditionSlideView extends LinearLayout {
    private int touchSlop;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastX;
    float downY;
    /**
     * Distance the panel slides; copied from the measured width on each layout and touch-down, so
     * it is 0 until first measured.
     */
    public int menuWidth;
    public boolean menuShown;
    private ChooseWatchListener hideCallback;
    /**
     * Fraction of a pixel left from the last scrollBy, added to the next move so slow drags are
     * not lost.
     */
    protected float scrollRemainder;
    /**
     * restState or draggingState; draggingState makes onInterceptTouchEvent take the gesture from
     * the children.
     */
    private int touchState;
    private final int restState = 0;
    private final int draggingState = 1;
    boolean pendingHide = false;
    /**
     * Release speed in pixels per second at or beyond which the fling direction alone decides show
     * or hide.
     */
    private final int flingThreshold = 1500;
    /**
     * Length in milliseconds of animated slides.
     */
    private final int scrollDuration = 600;

    public ChooseConditionSlideView(Context context) {
        super(context);
        initScroller();
    }

    public ChooseConditionSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void scrollWithAnimation(int toX) {
        scrollMenu(true, toX);
    }

    private void scrollMenu(boolean animate, int toX) {
        LogUtils.d("menuslide", "toX== " + toX);
        // toX is a distance added to the current scrollX, not a target; any end point other than 0
        // clears menuShown.
        if (getScrollX() + toX != 0) {
            menuShown = false;
        }
        startScroll(this.getScrollX(), toX, animate ? scrollDuration : 0);
    }

    private void initScroller() {
        this.menuShown = true;
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
        scroller = new Scroller(this.getContext());
    }

    private VelocityTracker getVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        return velocityTracker;
    }

    double angleDegrees(int y, int x) {
        // Angle of the move away from the vertical axis in degrees, 0 for straight up or down and
        // 90 for level: x 20 with y 20 gives 45, and x 10 with y 20 gives about 26.6.
        return Math.atan2(Math.abs(x), Math.abs(y)) / Math.PI * 180.0;
    }

    public void show() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            // Jumping to the slid-out position first makes every show start from hidden; the next
            // call then animates by +menuWidth back to 0.
            scrollTo(-menuWidth, 0);
            scrollMenu(true, -getScrollX());
            if (getContext() instanceof MainActivity) {
                MainActivity.showMask(300);
            } else if (getContext() instanceof WatchFilterActivity) {
                WatchFilterActivity.fadeIn(300);
            }
        }
    }

    public void startScroll(int startX, int dx, int duration) {
        scroller.startScroll(startX, 0, dx, 0, duration);
        invalidate();
    }

    public void hide(boolean animate) {
        // Adding menuWidth gives the distance left to -menuWidth: scrollX -100 with width 600
        // scrolls by -500.
        int distance = getScrollX() + this.menuWidth;
        scrollMenu(animate, -distance);
    }

    @Override
    public void computeScroll() {
        LogUtils.d("menuslide", "computeScroll= ");
        // The view moves and another frame is requested only while the Scroller is running; the
        // checks below run on every call.
        if (scroller.computeScrollOffset()) {
            if (getScrollX() != scroller.getCurrX() || getScrollY() != scroller.getCurrY()) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
            }
            invalidate();
        }
        // Set only while the panel is within 10 pixels of hidden, so dragging it back clears it.
        pendingHide = Math.abs(getScrollX()) > this.menuWidth - 10;
        // Reaching exactly -menuWidth fades out the matching overlay, unless it is already
        // animating or hidden, and sets the panel GONE so show() can run again.
        if (getScrollX() == -this.menuWidth && getVisibility() == View.VISIBLE) {
            if (getContext() instanceof MainActivity) {
                if (!MainActivity.isMaskAnimating && MainActivity.isMaskVisible()) {
                    MainActivity.hideMask(100);
                }
            } else if (getContext() instanceof WatchFilterActivity) {
                if (!WatchFilterActivity.animating && WatchFilterActivity.isFilterVisible()) {
                    WatchFilterActivity.fadeOut(100);
                }
            }
            setVisibility(View.GONE);
            pendingHide = false;
        }
        if (getContext() instanceof MainActivity) {
            // Once less than a third is slid out (under 200 of 600 px), the overlay is brought
            // back if hidden; this also runs during drags.
            if (Math.abs(getScrollX()) < this.menuWidth / 3 && !MainActivity.isMaskVisible()) {
                MainActivity.showMask(100);
            }
        } else if (getContext() instanceof WatchFilterActivity) {
            if (Math.abs(getScrollX()) < this.menuWidth / 3 && !WatchFilterActivity.isFilterVisible()) {
                WatchFilterActivity.fadeIn(100);
            }
        }
    }

    public int getLeftMenuViewWidth() {
        return menuWidth;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getRawX();
                downY = ev.getRawY();
                touchState = restState;
                // Refreshed here so that release decisions use the current measured width.
                menuWidth = getMeasuredWidth();
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getRawX();
                float y = ev.getRawY();
                int xDiff = (int) Math.abs(x - lastX);
                int yDiff = (int) Math.abs(y - downY);
                // Needs more than twice the touch slop sideways and more than 30 degrees from
                // vertical: x 20 with y 20 gives 45 and qualifies when the slop is under 10.
                if (xDiff > 2 * touchSlop
                        && angleDegrees(yDiff, xDiff) > 30) {// angleDegrees:
                    // 水平方向移动大于垂直方向
                    lastX = x;
                    touchState = draggingState;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                touchState = restState;
                break;
        }
        return touchState == draggingState;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        menuWidth = getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                scrollRemainder = 0;
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                // Created lazily because a drag taken over by onInterceptTouchEvent arrives here
                // without ACTION_DOWN.
                final VelocityTracker velocityTracker = getVelocityTracker();
                velocityTracker.addMovement(event);
                float x = event.getRawX();
                // Positive when the finger moves left, which scrolls toward 0 (shown); negative
                // moves toward -menuWidth.
                float deltX = lastX + scrollRemainder - x;
                if (Math.abs(deltX) >= 1.0f) {
                    if (deltX < 0 && getScrollX() + deltX <= 0) {
                        LogUtils.i("menuslide", "scroll1");
                    } else if (deltX > 0 && getScrollX() >= 0) {
                        deltX = -getScrollX();
                        LogUtils.i("menuslide", "scroll2");
                    }
                    LogUtils.i("menuslide", "scroll deltX = " + deltX);
                    scrollBy((int) deltX, 0);
                    lastX = x;
                    // Keeps the part lost to the int cast: deltX 3.7 scrolls 3 and carries 0.7.
                    scrollRemainder = deltX - (int) deltX;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                final VelocityTracker velocityTracker1 = getVelocityTracker();
                velocityTracker1.addMovement(event);
                velocityTracker1.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker1.getXVelocity();
                LogUtils.d("menuslide", "[LeftMenuListener] xVelocity=" + xVelocity);
                int toX;
                // A rightward release returns to 0 only when slow and less than a third out,
                // otherwise slides out: width 600, scrollX -150 and velocity 800 return; velocity
                // 1600 hides.
                if (xVelocity > 0) {
                    if (xVelocity < flingThreshold
                            && Math.abs(getScrollX()) < getLeftMenuViewWidth() / 3) {
                        toX = -getScrollX();
                    } else {
                        toX = -(getScrollX() + getLeftMenuViewWidth());
                    }
                } else {
                    // A leftward or still release slides out only when slow and more than a third
                    // out: scrollX -300 with velocity -500 hides, with -2000 shows.
                    if (xVelocity > -flingThreshold
                            && Math.abs(getScrollX()) > getLeftMenuViewWidth() / 3) {
                        toX = -(getScrollX() + getLeftMenuViewWidth());
                    } else {
                        toX = -getScrollX();
                    }
                }
                // No settle animation starts if the last computeScroll set pendingHide, meaning
                // the panel stopped within 10 px of slid out.
                if (!pendingHide) {
                    scrollWithAnimation(toX);
                }
                lastX = 0;
                // Recycled and cleared so the next gesture obtains a fresh tracker.
                velocityTracker1.recycle();
                velocityTracker = null;
                break;
            }
        }
        // Always consumes the event, so touches reaching this view stop here.
        return true;
    }

    public void setHideCallback(ChooseWatchListener hideCallback) {
        this.hideCallback = hideCallback;
    }
}

/*
 * Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout, not served here): the
 * helper an activity creates to be closed by a swipe from the screen's edge. It holds the
 * activity, its Delegate and the swipe settings, and swipeBackward() closes the activity without
 * an exit animation (the swipe has already moved it off screen). It adds no edge-drag layout to
 * the window, so the Delegate's callbacks come only from whoever drives the swipe.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class BGASwipeBackHelper {

    private final Activity mActivity;
    private final Delegate mDelegate;

    private boolean mSwipeBackEnable = true;
    private boolean mIsOnlyTrackingLeftEdge = true;
    private boolean mIsWeChatStyle = true;
    private int mShadowResId;
    private boolean mIsNeedShowShadow = true;
    private boolean mIsShadowAlphaGradient = true;
    /**
     * Share of the width past which a released swipe closes the activity.
     */
    private float mSwipeBackThreshold = 0.3f;
    private boolean mIsNavigationBarOverlap;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        mSwipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        mIsOnlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        mIsWeChatStyle = isWeChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        mShadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        mIsNeedShowShadow = isNeedShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        mIsShadowAlphaGradient = isShadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        mSwipeBackThreshold = threshold;
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        mIsNavigationBarOverlap = overlap;
        return this;
    }

    /**
     * Hides the soft keyboard and finishes the activity with no exit animation.
     */
    public void swipeBackward() {
        View focus = mActivity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    public interface Delegate {

        /**
         * Whether this activity can be closed by a swipe.
         */
        boolean isSupportSwipeBack();

        /**
         * @param slideOffset how far the swipe has gone, 0 to 1
         */
        void onSwipeBackLayoutSlide(float slideOffset);

        /**
         * The swipe was released short of the threshold: the activity stays.
         */
        void onSwipeBackLayoutCancel();

        /**
         * The swipe passed the threshold: the activity should close (swipeBackward).
         */
        void onSwipeBackLayoutExecuted();
    }
}

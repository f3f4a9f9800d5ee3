/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served here): a FrameLayout around its content that
 * starts a refresh when the content, already at its top, is pulled down past the header height,
 * or when autoRefresh() is called. Starting a refresh calls OnRefreshListener.onRefresh and keeps
 * the content lowered by the header height, painted in the first primary color, until
 * finishRefresh(). Load more is only held as a flag: every caller turns it off.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mHeaderPaint = new Paint();
    private final int mHeaderHeight;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    /**
     * Share of the finger's travel that the content follows while pulled.
     */
    private float mDragRate = 0.5f;
    private int[] mPrimaryColors;

    private boolean mRefreshing;
    private boolean mDragging;
    private float mTouchX;
    private float mTouchY;
    /**
     * How far the content is lowered now, in pixels.
     */
    private float mSpinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * The listener hears the refreshes; its onLoadmore is never called, as load more is off for
     * every caller.
     */
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    /**
     * The first color paints the header area shown above the lowered content.
     */
    public SmartRefreshLayout setPrimaryColors(int... colors) {
        mPrimaryColors = colors;
        invalidate();
        return this;
    }

    /**
     * Starts a refresh as a pull would. onRefresh is called from the main thread's queue, after
     * the caller returns. Does nothing while refresh is disabled or already running.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing) {
            return false;
        }
        startRefresh(true);
        return true;
    }

    private void startRefresh(boolean posted) {
        mRefreshing = true;
        moveSpinner(mHeaderHeight);
        if (posted) {
            mHandler.post(this::notifyRefresh);
        } else {
            notifyRefresh();
        }
    }

    private void notifyRefresh() {
        if (mRefreshing && mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        if (delayed > 0) {
            mHandler.postDelayed(this::endRefresh, delayed);
        } else {
            endRefresh();
        }
        return this;
    }

    private void endRefresh() {
        mRefreshing = false;
        moveSpinner(0);
    }

    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        invalidate();
    }

    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A pull starts when the finger moves down past the touch slop, mostly vertically, while no
     * part of the content can scroll further up.
     */
    private boolean isPullStart(MotionEvent ev) {
        float dy = ev.getY() - mTouchY;
        float dx = ev.getX() - mTouchX;
        return mEnableRefresh && !mRefreshing && dy > mTouchSlop && Math.abs(dy) > Math.abs(dx)
                && !canScrollUp(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && isPullStart(ev)) {
                    mDragging = true;
                    mTouchY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                return mEnableRefresh && !mRefreshing;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && isPullStart(ev)) {
                    mDragging = true;
                    mTouchY = ev.getY();
                }
                if (mDragging) {
                    moveSpinner(Math.max(0, ev.getY() - mTouchY) * mDragRate);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSpinner >= mHeaderHeight) {
                        startRefresh(false);
                    } else {
                        moveSpinner(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mSpinner > 0 && mPrimaryColors != null && mPrimaryColors.length > 0) {
            mHeaderPaint.setColor(mPrimaryColors[0]);
            canvas.drawRect(0, 0, getWidth(), mSpinner, mHeaderPaint);
        }
        super.dispatchDraw(canvas);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}

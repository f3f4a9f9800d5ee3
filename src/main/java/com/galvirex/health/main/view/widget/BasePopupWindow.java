package com.galvirex.health.main.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the app's pop-ups. The constructor inflates getLayoutId(), sets it as the content view
 * and then calls initView and initData, so a subclass sets its fields there; fields with an
 * initializer would be reset after the constructor.
 */
public abstract class BasePopupWindow extends PopupWindow {
    /**
     * setMeasure types: wrap the content, fill the screen, or full width with wrapped height.
     */
    public static final int MEASURE_WRAP = 0;
    public static final int MEASURE_MATCH = 1;
    public static final int MEASURE_MATCH_WIDTH = 2;

    private static final float SHOW_ALPHA = 0.5f;

    private final Context mContext;
    private boolean mShowAlpha;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        initView(contentView);
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView(View contentView);

    /**
     * Runs after initView. Subclasses set their animation, size and dimming here.
     */
    public void initData() {
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Dims the activity behind the pop-up while it is shown.
     */
    public BasePopupWindow setShowAlpha(boolean showAlpha) {
        mShowAlpha = showAlpha;
        return this;
    }

    /**
     * Sizes the pop-up by type: MEASURE_WRAP, MEASURE_MATCH or MEASURE_MATCH_WIDTH.
     */
    public BasePopupWindow setMeasure(int type) {
        switch (type) {
            case MEASURE_MATCH:
                return setMeasure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            case MEASURE_MATCH_WIDTH:
                return setMeasure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            case MEASURE_WRAP:
            default:
                return setMeasure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Sets the size in pixels or as MATCH_PARENT / WRAP_CONTENT, and measures the content view
     * with it so getContentView().getMeasuredHeight() can place the pop-up before it is shown.
     */
    public BasePopupWindow setMeasure(int width, int height) {
        setWidth(width);
        setHeight(height);
        View contentView = getContentView();
        if (contentView != null) {
            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
            contentView.measure(makeMeasureSpec(width, screenWidth), makeMeasureSpec(height, screenHeight));
        }
        return this;
    }

    private static int makeMeasureSpec(int size, int screenSize) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screenSize, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(screenSize, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    /**
     * With true a touch outside the pop-up closes it.
     */
    public BasePopupWindow setOutsideTouch(boolean outsideTouch) {
        setOutsideTouchable(outsideTouch);
        setFocusable(outsideTouch);
        return this;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        dimBackground(true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The shorter showAsDropDown overloads end here.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        dimBackground(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dimBackground(false);
    }

    private void dimBackground(boolean dim) {
        if (!mShowAlpha) {
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = dim ? SHOW_ALPHA : 1.0f;
        window.setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

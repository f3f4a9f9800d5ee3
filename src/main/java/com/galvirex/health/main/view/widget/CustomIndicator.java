/*
 * Shows a centred horizontal row of small dots, one per page, drawing the dot at the current
 * position with the selected drawable and the rest with the unselected one. Each change of count
 * or position removes all dots and rebuilds the row from mNum and mPosition. setViewPager takes
 * the count from the pager's adapter and rebuilds the row on each page selection.
 */
package com.galvirex.health.main.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.galvirex.health.main.R;

public class CustomIndicator extends LinearLayout {

    private int mNum;
    private int mUnselected;
    private int mSelected;
    private int mPosition;

    public CustomIndicator(Context context) {
        this(context, null);
    }

    public CustomIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mNum = 0;
        mPosition = 0;
        // Drawables come from the Mcutonm attributes, with the bundled indicator drawables as
        // defaults.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.Mcutonm);
        mUnselected = t.getResourceId(R.styleable.Mcutonm_mUnSeleted, R.drawable.indicator_unselected);
        mSelected = t.getResourceId(R.styleable.Mcutonm_mSelected, R.drawable.indicator_selected);
        t.recycle();
        this.initView();
    }

    private View createCircleView() {
        View view = new View(getContext());
        // Each dot is 5 by 5 dp with a 5 dp gap on its right, so the last dot also carries a
        // trailing gap.
        LayoutParams params = new LayoutParams(dip2px(getContext(), 5), dip2px(getContext(), 5));
        params.rightMargin = dip2px(getContext(), 5);
        view.setLayoutParams(params);
        view.setBackgroundResource(mUnselected);
        return view;
    }

    private View createView() {
        View view = new View(getContext());
        LayoutParams params = new LayoutParams(dip2px(getContext(), 5), dip2px(getContext(), 5));
        params.rightMargin = dip2px(getContext(), 5);
        view.setLayoutParams(params);
        view.setBackgroundResource(mSelected);
        return view;
    }

    /**
     * Converts dp to whole pixels, rounding to nearest by adding 0.5 before truncation: at density
     * 2.75, 5 dp gives 13.75 + 0.5 = 14.25, so 14 pixels.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * A position outside 0 to mNum - 1 leaves every dot unselected, and a count of zero or less
     * adds no dots.
     */
    private void initChild() {
        if (mNum == 0) return;
        for (int i = 0; i < mNum; i++) {
            if (mPosition == i) {
                this.addView(createView());
            } else {
                this.addView(createCircleView());
            }
        }
    }

    private void initView() {
        this.setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setNum(int num) {
        this.mNum = num;
        this.removeAllViews();
        this.initChild();
    }

    public void setPosition(int position) {
        this.mPosition = position;
        this.removeAllViews();
        this.initChild();
    }

    public void setViewPager(ViewPager viewpager) {
        // The page count is read once, from an adapter that must already be set on the pager.
        this.mNum = viewpager.getAdapter().getCount();
        this.removeAllViews();
        this.initChild();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                CustomIndicator.this.removeAllViews();
                initChild();
            }
        });
    }
}

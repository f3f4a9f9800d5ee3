/*
 * Shows a centered horizontal row of dot views with one dot per item, highlighting the dot at the
 * 1-based position `mPositom`. The dot count and position come from setnum/setPositon, from a
 * RecyclerView through RecyclerViewListenerHelper, or from a ViewPager's page listener. Every
 * change removes all children and rebuilds them in initChild.
 */
package com.galvirex.health.main.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.recycler.RecyclerViewListenerHelper;

public class PowerIndicator extends LinearLayout {
    /**
     * Number of dots; zero leaves the row empty.
     */
    public int mNum = 0;
    /**
     * 1-based selected dot; 0 selects none.
     */
    private int mPositom = 0;
    int unselectedBackgroundRes;
    int selectedBackgroundRes;

    public PowerIndicator(Context context) {
        this(context, null);
    }

    /**
     * Each dot is a 5dp square with a 5dp right margin, so the last dot also carries trailing
     * space. The unselected and selected builders differ only in background.
     */
    private View creatCircleView() {
        View childview = new View(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip2px(getContext(), 5), dip2px(getContext(),
                5));
        lp.rightMargin = dip2px(getContext(), 5);
        childview.setLayoutParams(lp);
        childview.setBackgroundResource(unselectedBackgroundRes);
        return childview;
    }

    private View creatView() {
        View childview = new View(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip2px(getContext(), 5), dip2px(getContext(),
                5));
        lp.rightMargin = dip2px(getContext(), 5);
        childview.setLayoutParams(lp);
        childview.setBackgroundResource(selectedBackgroundRes);
        return childview;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results to the nearest pixel: 5dp at density 1.5 gives 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Builds mNum dots with 1-based index i. Dot i is selected when it equals mPositom; with
     * mPositom above mNum, every dot is selected. Position 0 matches none.
     */
    private void initChild() {
        if (mNum == 0)
            return;
        for (int i = 1; i < mNum + 1; i++) {
            if (mPositom <= mNum && i != mPositom) {
                this.addView(creatCircleView());
            } else {
                this.addView(creatView());
            }
        }
    }

    private void initView() {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
    }

    /**
     * Expects a 1-based position.
     */
    public void setPositon(int positon) {
        mPositom = positon;
        removeAllViews();
        initChild();
    }

    /**
     * Reads the item count once, and each call adds another scroll listener to the RecyclerView.
     */
    public void setRv(RecyclerView rv, SnapHelper snaphelper) {
        mNum = rv.getAdapter().getItemCount();
        removeAllViews();
        initChild();
        RecyclerViewListenerHelper recyclerViewListenerHelper = new RecyclerViewListenerHelper(snaphelper,
                (positon) -> setPositon(positon + 1));
        rv.addOnScrollListener(recyclerViewListenerHelper);
    }

    public void setViewPager(ViewPager vp) {
        mNum = vp.getAdapter().getCount();
        // Starts on the pager's current page, converted to 1-based.
        mPositom = vp.getCurrentItem() + 1;
        removeAllViews();
        initChild();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page i selects the dot at 1-based index i + 1.
                mPositom = i + 1;
                removeAllViews();
                initChild();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Keeps the current selection, so a position above the new count marks every dot selected.
     */
    public void setnum(int num) {
        mNum = num;
        removeAllViews();
        initChild();
    }

    public PowerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Mcutonm);
        // Falls back to the bundled indicator drawables when the attributes are absent.
        unselectedBackgroundRes = a.getResourceId(R.styleable.Mcutonm_mUnSeleted, R.drawable.indicator_unselected);
        selectedBackgroundRes = a.getResourceId(R.styleable.Mcutonm_mSelected, R.drawable.indicator_selected);
        a.recycle();
        initView();
    }

}

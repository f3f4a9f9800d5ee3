/*
 * Holds plan-entry rows and labels each one with a step name taken by position from a fixed
 * six-entry array. addPlanView labels a new row from the current child count and refuses a seventh
 * row. remove drops a child by index and then relabels the remaining rows, so the labels keep
 * following position order.
 */
package com.galvirex.health.main.view.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 一个LinearLayout, 最多包含6个CommonAddPlanView
 */
public class CommonAddPlanLinearLayout extends LinearLayout {
    private String[] strs = new String[]{"步骤一", "步骤二", "步骤三", "步骤四",
            "步骤五", "步骤六"};

    public CommonAddPlanLinearLayout(Context context) {
        this(context, null);
    }

    public CommonAddPlanLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonAddPlanLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Relabels by index. For example, after row 1 of 3 is removed, the row that moves to index 1
     * gets strs[1]. Children that are not CommonAddPlanView still occupy an index.
     */
    private void update() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = this.getChildAt(i);
            if (view instanceof CommonAddPlanView) {
                ((CommonAddPlanView) view).setStep(strs[i]);
            }
        }
    }

    public void addPlanView(CommonAddPlanView view) {
        int childCount = getChildCount();
        // The cap of six matches the length of strs, so strs[childCount] stays in range for rows
        // added through this method.
        if (childCount == 6)
            return;
        view.setStep(strs[childCount]);
        addView(view);
    }

    public void remove(int index) {
        removeViewAt(index);
        update();
    }
}

/*
 * One plan-entry row that inflates four CommonButton selectors (mode, time, power and place), a
 * step label and a remove control. Tapping the remove control asks the enclosing
 * CommonAddPlanLinearLayout to remove this row by its child index, and that layout then relabels
 * the rows that remain. setData pushes one AddPlanVO into all four buttons. setStep is called by
 * the parent layout with a position-based label.
 */
package com.galvirex.health.main.view.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.AddPlanVO;

/*
  计划录入条
 */
public class CommonAddPlanView extends LinearLayout {
    private static final String TAG = "CommonAddPlanView";
    CommonButton modeButton;
    CommonButton timeButton;
    CommonButton powerButton;
    CommonButton placeButton;
    TextView stepText;
    View rootView;
    View rightView;

    public CommonAddPlanView(Context context) {
        this(context, null);

    }

    public CommonAddPlanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonAddPlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When attachToRoot is true, inflate returns the root passed in, so rootView is this row
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.common_addplan_layout, this, true);
        initView();
    }

    private void initView() {
        modeButton = rootView.findViewById(R.id.btn_mode);
        timeButton = rootView.findViewById(R.id.btn_time);
        powerButton = rootView.findViewById(R.id.btn_power);
        placeButton = rootView.findViewById(R.id.btn_place);
        // Each button builds its own option list from its data type. Mode, power and place show
        // their first option at once, and time shows a zero-seconds text.
        powerButton.setDataType(CommonButton.POWER_TYPE);
        placeButton.setDataType(CommonButton.PLACE_TYPE);
        modeButton.setDataType(CommonButton.MODE_TYPE);
        timeButton.setDataType(CommonButton.TIME_TYPE);
        stepText = findViewById(R.id.tv_step);
        rightView = findViewById(R.id.right);
        // Logs the current index before removal, because the index is no longer meaningful once
        // the row is detached.
        rightView.setOnClickListener(v -> {
            DebugLog.d(TAG, "initView() index = " + getIndex());
            remove();
        });
    }

    /**
     * Does nothing when there is no parent or when the parent is another kind of ViewGroup.
     */
    private void remove() {
        ViewParent viewParent = getParent();
        if (viewParent instanceof CommonAddPlanLinearLayout) {
            CommonAddPlanLinearLayout parent = (CommonAddPlanLinearLayout) viewParent;
            parent.remove(getIndex());
        }
    }

    /**
     * Casts the parent without a check, so the row must be attached to a ViewGroup. indexOfChild
     * returns -1 if this view is not among that group's children.
     */
    public int getIndex() {
        ViewGroup viewParent = (ViewGroup) getParent();
        return viewParent.indexOfChild(this);
    }

    /**
     * Each button receives the same object and displays its name.
     */
    public void setData(AddPlanVO addPlanVO) {
        modeButton.setData(addPlanVO);
        timeButton.setData(addPlanVO);
        powerButton.setData(addPlanVO);
        placeButton.setData(addPlanVO);
    }

    public void setStep(String step) {
        stepText.setText(step);
    }
}

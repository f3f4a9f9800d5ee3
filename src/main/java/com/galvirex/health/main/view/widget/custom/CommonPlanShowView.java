/*
 * A read-only row that shows one PlanDTO's mode, time, power and place in four labels, plus a step
 * label set separately through setStep. setData substitutes a fixed placeholder text for any field
 * that is null or empty, because TextUtils.isEmpty treats both cases alike. The layout is inflated
 * in the three-argument constructor that the other constructors chain to, and init and onClick
 * have empty bodies.
 */
package com.galvirex.health.main.view.widget.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirex.health.base.bean.network.PlanDTO;
import com.galvirex.health.main.R;

public class CommonPlanShowView extends LinearLayout implements View.OnClickListener {
    TextView modeText;
    TextView timeText;
    TextView powerText;
    TextView placeText;
    TextView stepText;

    public CommonPlanShowView(Context context) {
        this(context, null);
    }

    public CommonPlanShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPlanShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.common_planshow_layout, this, true);
        initView();
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    private void initView() {
        modeText = findViewById(R.id.tv_mode);
        timeText = findViewById(R.id.tv_time);
        powerText = findViewById(R.id.tv_power);
        placeText = findViewById(R.id.tv_place);
        // setData leaves this label untouched, so it changes only through setStep.
        stepText = findViewById(R.id.tv_step);
    }

    @Override
    public void onClick(View view) {
    }

    public void setData(PlanDTO data) {
        // For example, a mode of null or "" shows the placeholder, while a mode made of a single
        // space is shown as it is, because isEmpty does not trim.
        modeText.setText(TextUtils.isEmpty(data.getMode()) ? "暂无" : data.getMode());
        timeText.setText(TextUtils.isEmpty(data.getTime()) ? "暂无" : data.getTime());
        powerText.setText(TextUtils.isEmpty(data.getPower()) ? "暂无" : data.getPower());
        placeText.setText(TextUtils.isEmpty(data.getPlace()) ? "暂无" : data.getPlace());
    }

    public void setStep(String step) {
        stepText.setText(step);
    }
}

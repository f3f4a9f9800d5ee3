/*
 * Popup with a vertical range seek bar. Its left value is shown as an integer label and sent to
 * the IOnclick listener on every change. The seek bar listener is attached in setContentView. The
 * IOnclick field is read each time a change fires, so setOnclick can be called at any point after
 * construction.
 */
package com.galvirex.health.main.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.BasePopupWindow;

/**
 * @Description: 设定计划 EMS选项框
 */
public class AddPlanTimePop extends BasePopupWindow {
    private IOnclick iOnclick;

    public AddPlanTimePop(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popu_add_plan_time;
    }

    @Override
    public void initView(View contentView) {
        setAnimationStyle(R.style.pop_as_drop_anim_style);
        setShowAlpha(false);
        setMeasure(0);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        TextView tvName = contentView.findViewById(R.id.tv_name);
        VerticalRangeSeekBar seekbar = contentView.findViewById(R.id.seekbar);
        seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The float is truncated toward zero, for example 12.8 becomes 12, and both the
                // label and the callback receive that integer as text.
                int position = (int) leftValue;
                String mTitle = position + "";
                tvName.setText(mTitle);
                // isFromUser is not checked, so the callback fires for programmatic changes as
                // well as drags, and num is always 0.
                if (AddPlanTimePop.this.iOnclick != null) {
                    iOnclick.onClick(0, "" + position);
                }
            }

            // Only value changes matter here; the start and end of a touch are ignored.
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) { }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) { }
        });
    }

    public interface IOnclick {
        void onClick(int num, Object tag);
    }

    public static AddPlanTimePop newInstance(Context context) {
        AddPlanTimePop fragment = new AddPlanTimePop(context);
        return fragment;
    }

    public BasePopupWindow setOnclick(IOnclick iOnclick) {
        this.iOnclick = iOnclick;
        return this;
    }

    public IOnclick getOnclick() {
        return iOnclick;
    }
}

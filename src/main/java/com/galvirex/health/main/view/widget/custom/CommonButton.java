/*
 * A selector button in the plan-entry row. Tapping its content text opens a drop-down pop below an
 * anchor view, and a choice in the pop updates the text and is reported to an optional Onclick
 * listener. The pop that opens is picked by btnType, read from the buttonType XML attribute, while
 * setDataType separately fills the option list and the initial text for one of four data kinds.
 * Both pops are built once in initView. The normal pop's callback also stores the chosen AddPlanVO
 * for getSelectItem, while the time pop's callback only changes the text.
 */
package com.galvirex.health.main.view.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.AddPlanVO;
import com.galvirex.health.main.view.pop.AddPlanNormalPop;
import com.galvirex.health.main.view.pop.AddPlanTimePop;

import java.util.ArrayList;
import java.util.List;

/**
 * 分案 录入条的按钮 功能入口
 */
public class CommonButton extends RelativeLayout implements View.OnClickListener {
    /**
     * NORMAL_TYPE and TIMES_TYPE choose which pop opens, while MODE_TYPE to PLACE_TYPE choose the
     * option list. The two sets share the values 0 and 1 but are read from different places.
     */
    private static final int NORMAL_TYPE = 0;
    private static final int TIMES_TYPE = 1;
    public static final int MODE_TYPE = 0;
    public static final int TIME_TYPE = 1;
    public static final int POWER_TYPE = 2;
    public static final int PLACE_TYPE = 3;
    private TextView tv_content;
    private View view_top;
    private AddPlanNormalPop addPlanNormalPop;
    private AddPlanTimePop addPlanTimePop;
    private AddPlanVO addPlanVO;
    private int btnType;
    private Onclick onclick;


    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before inflation, so btnType is set before any click can reach
        // onClick.
        init(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.common_buttom, this, true);
        initView();
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonButtom, defStyleAttr, 0);
        if (a != null) {
            // When the attribute is not given, for example for a button built in code, getInteger
            // returns the NORMAL_TYPE default.
            btnType = a.getInteger(R.styleable.CommonButtom_buttonType, NORMAL_TYPE);
            // Recycling returns the array to the pool, so it must not be read after this call.
            a.recycle();
        }
    }

    private void initView() {
        tv_content = findViewById(R.id.tv_content);
        view_top = findViewById(R.id.view_top);
        tv_content.setOnClickListener(this);
        // The pop's callback hands over an untyped object that is cast to AddPlanVO. The listener
        // is told first, and then the text and the stored selection are updated.
        addPlanNormalPop = (AddPlanNormalPop) AddPlanNormalPop.newInstance(getContext()).setOnClick((index, object) -> {
            if (onclick != null) {
                onclick.onSelected((AddPlanVO) object);
            }
            update((AddPlanVO) object);
        });
        addPlanTimePop = (AddPlanTimePop) AddPlanTimePop.newInstance(getContext()).setOnclick((index, select) -> {
            if (onclick != null) {
                onclick.onSelected(select);
            }
            // Shows the selection's toString followed by a seconds suffix. For example, a
            // selection that prints as 30 gives "30秒". The stored selection is not updated on this
            // path.
            tv_content.setText(String.format("%s秒", select.toString()));
        });
    }

    /**
     * Shared by the normal pop's callback and by setDataType, which uses it to show and store the
     * first option as the default.
     */
    private void update(AddPlanVO addPlanVO) {
        this.addPlanVO = addPlanVO;
        tv_content.setText(addPlanVO.getName());
    }

    /**
     * Stays null for a button given TIME_TYPE until a choice is made in the normal pop.
     */
    public AddPlanVO getSelectItem() {
        return addPlanVO;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_content) {
            // A btnType other than 0 or 1 opens nothing.
            switch (btnType) {
                case NORMAL_TYPE:
                    if (addPlanNormalPop == null)
                        return;
                    addPlanNormalPop.showAsDropDown(view_top);
                    break;
                case TIMES_TYPE:
                    if (addPlanTimePop == null)
                        return;
                    addPlanTimePop.showAsDropDown(view_top);
                    break;
            }
        }
    }

    public void setCommonOnclick(Onclick onclick) {
        this.onclick = onclick;
    }

    /**
     * Changes only the visible text and leaves the stored selection returned by getSelectItem as
     * it was.
     */
    public CommonButton setData(AddPlanVO data) {
        tv_content.setText(data.getName());
        return this;
    }

    public void setDataType(int type) {
        // Each option id is its 1-based position in the list, as a string. A type outside the four
        // constants leaves the button unchanged.
        List<AddPlanVO> data = new ArrayList<>();
        switch (type) {
            case MODE_TYPE:
                data.add(AddPlanVO.builder()
                        .name("清洁")
                        .id("1")
                        .build());
                data.add(AddPlanVO.builder()
                        .name("亮白")
                        .id("2")
                        .build());
                data.add(AddPlanVO.builder()
                        .name("按摩")
                        .id("3")
                        .build());
                data.add(AddPlanVO.builder()
                        .name("呵护")
                        .id("4")
                        .build());
                setList(data);
                update(data.get(0));
                break;
            case TIME_TYPE:
                // No option list is set for this type. The text starts at zero seconds, and the
                // stored selection stays as it was.
                tv_content.setText("0秒");
                break;
            case POWER_TYPE:
                data.add(AddPlanVO.builder()
                        .name("1档")
                        .id("1")
                        .build());
                data.add(AddPlanVO.builder()
                        .name("2档")
                        .id("2")
                        .build());
                data.add(AddPlanVO.builder()
                        .name("3档")
                        .id("3")
                        .build());
                setList(data);
                update(data.get(0));
                break;
            case PLACE_TYPE:
                data.add(AddPlanVO.builder()
                        .name("右牙外侧")
                        .id("1")
                        .build());
                data.add(AddPlanVO.builder()
                        .name("右牙内侧")
                        .id("2")
                        .build());
                data.add(AddPlanVO.builder()
                        .name("左牙外侧")
                        .id("3")
                        .build());
                data.add(AddPlanVO.builder()
                        .name("左牙内侧")
                        .id("4")
                        .build());
                setList(data);
                update(data.get(0));
                break;
        }
    }

    public void setList(List<AddPlanVO> list) {
        // Both pops are created together in initView, so after construction this check passes and
        // the list reaches the normal pop.
        if (addPlanTimePop != null) {
            addPlanNormalPop.setData(list);
        }
    }

    /**
     * Receives either an AddPlanVO from the normal pop or the raw selection from the time pop, so
     * implementers must check the type of the argument.
     */
    public interface Onclick {
        void onSelected(Object obj);
    }
}

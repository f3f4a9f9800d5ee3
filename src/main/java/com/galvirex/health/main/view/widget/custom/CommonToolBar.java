/*
 * A custom title bar that inflates a layout with an AndroidX Toolbar, a back area, a title, left
 * and right images and texts, and a second right-side text. Clicks on the right text, the right
 * image and the back area go through one onClick and are dispatched by view id to an optional
 * Onclick listener. Two data-binding adapters let layouts set the right title and the second right
 * title, turning null into an empty string. setLeftText, setRightIcon and setRightSecondText make
 * their view VISIBLE as they set its content, and no method here hides those views again.
 */
package com.galvirex.health.main.view.widget.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BindingAdapter;

import com.galvirex.health.main.R;

/**
 * 自定义的ToolBar
 */
public class CommonToolBar extends RelativeLayout implements View.OnClickListener {
    private Toolbar toolbar;
    private ImageView img_left;
    private ImageView img_right;
    private TextView tv_title;
    private TextView tv_right;
    private TextView tv_right_second;
    private TextView tv_left;
    private RelativeLayout layout_back;
    private CommonToolBar.Onclick onclick;


    public CommonToolBar(Context context) {
        this(context, null);
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate with attachToRoot true returns this toolbar view, so initView searches its own
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.common_toolbar, this, true);
        initView(view);
    }

    private void initView(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        layout_back = view.findViewById(R.id.layout_back);
        tv_title = view.findViewById(R.id.tv_title);
        img_left = view.findViewById(R.id.img_left);
        tv_right = view.findViewById(R.id.tv_right);
        tv_left = view.findViewById(R.id.tv_left);
        img_right = view.findViewById(R.id.img_right);
        tv_right_second = view.findViewById(R.id.tv_right_second);
        // Only these three views get the listener, so the title, the left text and the second
        // right text do not dispatch clicks.
        tv_right.setOnClickListener(this);
        img_right.setOnClickListener(this);
        layout_back.setOnClickListener(this);
    }

    @BindingAdapter(value = {"rightTitle"}, requireAll = false)
    public static void setRightTitle(CommonToolBar toolBar, String title) {
        // Null is mapped to an empty string, so a binding that evaluates to null clears the text.
        toolBar.setRightTitle(title == null ? "" : title);
    }

    @BindingAdapter(value = {"rightSecondTitle"}, requireAll = false)
    public static void setRightSecondTitle(CommonToolBar toolBar, String title) {
        // Unlike the right-title adapter, this path also makes the second right text visible, even
        // when the string is empty.
        toolBar.setRightSecondText(title == null ? "" : title);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getTvTitle() {
        return tv_title;
    }

    @Override
    public void onClick(View view) {
        // All three branches are ignored while no listener has been set.
        int id = view.getId();
        if (id == R.id.tv_right) {
            if (onclick != null) {
                // Passes the text showing at click time.
                onclick.onRightTextOnclick(view, tv_right.getText().toString());
            }
        } else if (id == R.id.img_right) {
            if (onclick != null) {
                onclick.onRightIconOnclick(view);
            }
        }else if (id == R.id.layout_back) {
            if (onclick != null) {
                onclick.onLeftIconOnclick(view);
            }
        }
    }

    /*
    设置左右两侧view点击事件
     */
    public void setCommonOnclick(CommonToolBar.Onclick onclick) {
        this.onclick = onclick;
    }

    public void setLefImageVisible(boolean visible) {
        // Hides or shows the whole back area, including its image, and a GONE back area can no
        // longer receive back clicks.
        layout_back.setVisibility(visible? VISIBLE:GONE);
    }

    public void setLeftIcon(int imgResourceId) {
        img_left.setImageResource(imgResourceId);
    }
    public void setLeftText(String title) {
        tv_left.setVisibility(VISIBLE);
        tv_left.setText(title);
    }
    public void setLeftTextColor(int colorResID) {
        tv_left.setTextColor(colorResID);
    }

    public void setLeftTextSize(float sizeResID) {
        // TextView.setTextSize(float) reads the number as sp, so 14 means 14sp. The same holds for
        // the other size setters in this class.
        tv_left.setTextSize(sizeResID);
    }
    public void setNavigationIcon(Drawable drawable) {
        toolbar.setNavigationIcon(drawable);
    }

    public void setNavigationIcon(int drawableId) {
        toolbar.setNavigationIcon(drawableId);
    }
    public void setRightIcon(int imgResourceId) {
        img_right.setVisibility(VISIBLE);
        img_right.setImageResource(imgResourceId);
    }

    public void setRightSecondColor(int colorResID) {
        tv_right_second.setTextColor(colorResID);
    }

    public void setRightSecondSize(int sizeResID) {
        tv_right_second.setTextSize(sizeResID);
    }

    public void setRightSecondText(String title) {
        tv_right_second.setVisibility(VISIBLE);
        tv_right_second.setText(title);
    }

    public void setRightTextDrawable(Drawable drawable) {
        // setCompoundDrawables uses the drawable's own bounds, so the caller must set the bounds
        // first or nothing is drawn.
        tv_right.setCompoundDrawables(drawable,null,null,null);
    }
    public void setRightTextDrawablePandding(int drawablePandding) {
        // The padding is in pixels and is placed between the left drawable and the text.
        tv_right.setCompoundDrawablePadding(drawablePandding);
    }

    public void setRightTitle(String title) {
        tv_right.setText(title);
    }

    public void setRightTitleColor(int colorResID) {
        tv_right.setTextColor(colorResID);
    }

    public void setRightTitleSize(int sizeResID) {
        tv_right.setTextSize(sizeResID);
    }
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setTitleColor(int colorResID) {
        tv_title.setTextColor(colorResID);
    }

    public void setTitleSize(float sizeResID) {
        tv_title.setTextSize(sizeResID);
    }

    public void setToolbar(Toolbar toolbar) {
        // Replaces only the stored reference. getToolbar and the navigation-icon setters then act
        // on the given Toolbar, while the inflated one stays in the layout.
        this.toolbar = toolbar;
    }

    public void setTvTitle(TextView tv_title) {
        this.tv_title = tv_title;
    }

    /**
     * onLeftIconOnclick is the only abstract method, so a lambda can implement this interface to
     * handle just the back action.
     */
    public interface Onclick {
        void onLeftIconOnclick(View view);

        default void onRightIconOnclick(View view) {}

        default void onRightTextOnclick(View view, String text) {}
    }
}

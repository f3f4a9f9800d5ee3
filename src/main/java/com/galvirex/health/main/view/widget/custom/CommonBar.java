/*
 * A title bar wrapping an AndroidX Toolbar, with a title, an optional icon and a clickable
 * right-hand text, all inflated from one layout in the three-argument constructor. Clicks on the
 * right text go through onClick to a single Onclick listener, together with the text currently
 * shown. setIcon hides the icon for resource id 0 and shows it for any other id.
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

import com.galvirex.health.main.R;

/**
 * 自定义的ToolBar
 */
public class CommonBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Filled once by initView. setToolbar and setTv_title later replace only these references and
     * leave the inflated layout as it is.
     */
    Toolbar toolbar;
    ImageView iconImage;
    TextView titleText;
    TextView rightText;
    /**
     * Stays null until setCommonOnclick is called, and clicks are ignored while it is null.
     */
    Onclick clickListener;

    public CommonBar(Context context) {
        this(context, null);
    }

    public CommonBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.common_bar, this, true);
        initView();
    }

    private void initView() {
        toolbar = findViewById(R.id.common_toolbar);
        titleText = findViewById(R.id.tv_title);
        iconImage = findViewById(R.id.img_icon);
        rightText = findViewById(R.id.tv_right);
        // Only the right text is wired to onClick, so nothing in this class calls
        // onRightIconOnclick.
        rightText.setOnClickListener(this);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getTv_title() {
        return titleText;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            if (clickListener != null) {
                // Passes the text showing at click time, so a listener can tell which label was
                // set by setrightTitle.
                clickListener.onRightTextOnclick(view, rightText.getText().toString());
            }
        }
    }

    /*
    设置右侧view点击事件
     */
    public void setCommonOnclick(Onclick onclick) {
        this.clickListener = onclick;
    }

    /*
    设置图标
    以及
    决定图标是否显示
     */
    public void setIcon(int imgResourceId) {
        // Zero is treated as "no icon" and removes the icon from layout with GONE instead of
        // loading a resource.
        if (imgResourceId == 0) {
            iconImage.setVisibility(GONE);
        } else {
            iconImage.setVisibility(VISIBLE);
            iconImage.setImageResource(imgResourceId);
        }
    }

    public void setNavigationIcon(Drawable drawable) {
        toolbar.setNavigationIcon(drawable);
    }

    public void setNavigationIcon(int drawableId) {
        toolbar.setNavigationIcon(drawableId);
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void setTv_title(TextView tv_title) {
        this.titleText = tv_title;
    }

    public void setrightTitle(String title) {
        rightText.setText(title);
    }

    public void setrightTitleColor(int colorResID) {
        rightText.setTextColor(colorResID);
    }

    public void settitle(String title) {
        titleText.setText(title);
    }

    /**
     * Both methods are abstract, so implementers must provide onRightIconOnclick as well, even
     * though only onRightTextOnclick is delivered here.
     */
    public interface Onclick {
        void onRightIconOnclick(View view);

        void onRightTextOnclick(View view, String text);
    }

}

/*
 * A tab cell that inflates a layout holding a label and an icon, and is then filled in by initData
 * with a title, a fixed default icon that may be tinted from a colour state list, and a selected
 * state. The one-argument constructor chains to the two-argument one, which inflates the layout
 * before any setter can touch the child views. initData, setTextSize and getView all depend on
 * that construction having run.
 */
package com.galvirex.health.main.view.widget.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.galvirex.health.main.R;

public class BaseTabItem extends LinearLayout {
    private TextView mText;
    private ImageView mImage;
    private String name;
    public BaseTabItem(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        // With attachToRoot true, the inflated children become children of this layout, so the
        // findViewById calls below search this view's own subtree.
        LayoutInflater.from(context).inflate(R.layout.widget_tab_item,this,true);
        this.setGravity(Gravity.CENTER);
        this.setOrientation(VERTICAL);
        mText = findViewById(R.id.text1);
        mImage = findViewById(R.id.image1);
    }

    public String getName() {
        return name;
    }

    public View getView(){
        return mImage;
    }

    /**
     * Returns this so calls can be chained. The showRedPoint flag drives only the selected state,
     * and no separate badge view is used.
     */
    public BaseTabItem initData(String title,boolean showRedPoint,boolean tinted){
        name = title;
        mText.setText(title);
        mImage.setImageResource(R.drawable.tab_default_bg);
        if (tinted){
            // mutate() gives this image its own drawable state, so the tint does not spread to
            // other users of the same resource. wrap lets DrawableCompat apply the tint list on
            // older platform levels.
            Drawable drawable = DrawableCompat.wrap(mImage.getDrawable().mutate());
            DrawableCompat.setTintList(drawable, ResourcesCompat.getColorStateList(getResources(), R.color.tint_colors_gray2main, null));
            mImage.setImageDrawable(drawable);
        }
        // setSelected on a ViewGroup is passed down to its children, so the tinted icon can switch
        // to its selected colour when the flag is true.
        setSelected(showRedPoint);
        return this;
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setTextSize(float textSize) {
        mText.setTextSize(textSize);
    }

    /**
     * Overrides the vertical orientation set during inflation and returns this for chaining.
     */
    public BaseTabItem setHor() {
        setOrientation(HORIZONTAL);
        return this;
    }
}

/*
 * A label over a background image whose text and size can come from the customText and
 * customTextSize XML attributes. init resolves those values into fields before the layout is
 * inflated, and initView then applies them, so the constructor order of init, inflate, then
 * initView is required. The size is held in pixels throughout: the 16sp default is converted with
 * the current display metrics, and the XML dimension arrives already in pixels.
 */
package com.galvirex.health.main.view.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvirex.health.main.R;

public class CommonTextView extends RelativeLayout implements View.OnClickListener {
    TextView nameText;
    ImageView bgImage;
    /**
     * Stays the empty string unless the customText attribute is set.
     */
    String text = "";
    float textSize = 16f;

    public CommonTextView(Context context) {
        this(context, null);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.custom_tv_layout, this, true);
        initView();
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The default size is given in sp and is kept in pixels, like values read from XML.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTextView, defStyleAttr, 0);
        if (a != null) {
            // Only the attributes actually present are iterated, so any attribute that was not
            // given leaves its default untouched.
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = a.getIndex(i);
                if (index == R.styleable.CommonTextView_customText) {
                    text = a.getString(index);
                } else if (index == R.styleable.CommonTextView_customTextSize) {
                    // getDimension converts the XML value to pixels. For example, 20sp at a scaled
                    // density of 2 gives 40.
                    textSize = a.getDimension(index, 16f);
                }
            }
            a.recycle();
        }
    }

    private void initView() {
        nameText = findViewById(R.id.tv_name);
        bgImage = findViewById(R.id.img_bg);
        nameText.setText(text);
        // The stored size is applied in pixels.
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }


    /**
     * Replaces the XML text at runtime and keeps the size set at construction.
     */
    public void setText(String text) {
        nameText.setText(text);
    }

    public void setImageResource(int resourceId) {
        bgImage.setImageResource(resourceId);
    }

    @Override
    public void onClick(View view) {

    }

    public interface Onclick {

    }
}

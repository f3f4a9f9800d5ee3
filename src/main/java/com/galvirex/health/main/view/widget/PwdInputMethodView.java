/*
 * Builds a numeric keypad in code, without a layout file. initKeys turns each KEYS row into a
 * horizontal LinearLayout of three equally weighted keys, and createKey gives each key its text
 * and click action. The grey background shows through the 1dp margins between rows and keys,
 * forming the grid lines. Input goes to the receiver set with setInputReceiver; with none set,
 * digit and backspace taps do nothing.
 */
package com.galvirex.health.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字密码键盘. Four rows of three keys: 1 to 9, then hide, 0 and backspace. A digit key sends
 * the digit to the InputReceiver, backspace sends "-1", hide calls IDissm.
 */
public class PwdInputMethodView extends LinearLayout {
    /**
     * Sent as-is for backspace, and also compared in createKey to choose the backspace label.
     */
    private static final String KEY_DELETE = "-1";
    /**
     * The empty string at the bottom left marks the hide key; createKey tells it apart with
     * isEmpty.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", KEY_DELETE}
    };

    private InputReceiver inputReceiver;
    private IDissm iDissm;

    public PwdInputMethodView(Context context) {
        this(context, null);
    }

    public PwdInputMethodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdInputMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeys();
    }

    private void initKeys() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#E4E4E4"));
        // dip2px rounds: at density 2 the 54dp rows are 108px (108.5 truncated) and the gaps are
        // 2px (2.5 truncated).
        int gap = dip2px(1);
        int keyHeight = dip2px(54);
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
            // Every row gets a gap above it, the first row included, so the grey also shows as a
            // line along the top.
            rowParams.topMargin = gap;
            addView(rowLayout, rowParams);
            for (int i = 0; i < row.length; i++) {
                // Width 0 with weight 1 splits the row into three equal keys.
                LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                if (i > 0) {
                    keyParams.leftMargin = gap;
                }
                rowLayout.addView(createKey(row[i]), keyParams);
            }
        }
    }

    private TextView createKey(final String key) {
        TextView keyView = new TextView(getContext());
        keyView.setGravity(Gravity.CENTER);
        keyView.setTextColor(Color.BLACK);
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        keyView.setBackgroundColor(Color.WHITE);
        if (KEY_DELETE.equals(key)) {
            keyView.setText("⌫");
        } else if (key.isEmpty()) {
            // 收起键盘
            keyView.setText("▽");
        } else {
            keyView.setText(key);
        }
        keyView.setOnClickListener(v -> {
            // The hide key never reaches the InputReceiver; without an IDissm, it hides the keypad
            // itself with GONE.
            if (key.isEmpty()) {
                if (iDissm != null) {
                    iDissm.dismiss();
                } else {
                    setVisibility(GONE);
                }
            } else if (inputReceiver != null) {
                // Digits and "-1" go through the same call; the receiver tells them apart by the
                // string.
                inputReceiver.receive(key);
            }
        });
        return keyView;
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setInputReceiver(InputReceiver inputReceiver) {
        this.inputReceiver = inputReceiver;
    }

    public void setiDissm(IDissm iDissm) {
        this.iDissm = iDissm;
    }

    /**
     * Receives each key: a digit "0" to "9", or "-1" for backspace.
     */
    public interface InputReceiver {
        void receive(String key);
    }

    /**
     * Called by the hide key.
     */
    public interface IDissm {
        void dismiss();
    }
}

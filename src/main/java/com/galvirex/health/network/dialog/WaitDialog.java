/*
 * A dialog with a transparent window background that shows a single line of message text. The
 * message is held in a field and copied into the TextView only in onCreate, so it has to be set
 * before the dialog is first shown. It defaults to the network_loading string, and
 * ProgressDialogHandler replaces it.
 */
package com.galvirex.health.network.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.network.R;

public class WaitDialog extends Dialog
{
    Context context;
    View    dialogView;
    TextView messageView;
    String  message;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the layout's root layout parameters are not applied.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wait_layout, null);
        setContentView(dialogView);
        initConfig();
        initView(dialogView);
    }

    public WaitDialog(Context context)
    {
        super(context, R.style.default_dialog_theme);
        this.context = context;
        this.message = ResourceUtils.getString(R.string.network_loading);
    }

    private void initConfig()
    {
        // A transparent background means only the inflated layout is visible, without the theme's
        // window frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initView(View dialogView)
    {
        messageView = (TextView) dialogView.findViewById(R.id.tv_message);
        messageView.setText(message);
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        // Only updates the field; after onCreate has run, the TextView keeps showing the earlier
        // text.
        this.message = message;
    }
}

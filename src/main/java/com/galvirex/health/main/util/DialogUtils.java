/*
 * Shows a DialogX message dialog with confirm and cancel buttons, taking title and button texts
 * from string resources, and passes only the confirm press on to the listener.
 */
package com.galvirex.health.main.util;

import android.content.Context;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.galvirex.health.main.R;

public class DialogUtils {


    public interface DialogListener {
        public void onConfirm();
        public void onCancel();
    }

    public static void showDialog(Context context, String content, DialogListener listener){
        MessageDialog.build()
                .setTitle(context.getString(R.string.common_tip))
                .setMessage(content)
                .setOkButton(context.getString(R.string.common_confirm))
                .setCancelButton(context.getString(R.string.common_cancel))
                .setOkButtonClickListener((baseDialog, v) -> {
                    listener.onConfirm();
                    // Returning false lets DialogX close the dialog after the click.
                    return false;
                }).show();
    }
}

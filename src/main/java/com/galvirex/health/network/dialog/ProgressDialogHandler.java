/*
 * Owns one WaitDialog and shows or dismisses it when SHOW_PROGRESS_DIALOG or
 * DISMISS_PROGRESS_DIALOG messages arrive, so the subscriber only posts messages and never touches
 * the dialog directly. The dialog is built once in the constructor from ProgressProp. The context
 * is held weakly, and once it has been collected every dialog action is skipped.
 */
package com.galvirex.health.network.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;

import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.network.R;

import java.lang.ref.WeakReference;

public class ProgressDialogHandler extends Handler
{
    public static final int                        SHOW_PROGRESS_DIALOG    = 1;
    public static final int                        DISMISS_PROGRESS_DIALOG = 2;
    private final       WeakReference<Context>     mActivity;
    private final       ProgressCancelListener     mProgressCancelListener;
    private final       ProgressProp               mProgressProp;
    private             WaitDialog mWaitDialog;

    public ProgressDialogHandler(Context context, ProgressCancelListener progressCancelListener, ProgressProp prop)
    {
        // The no-argument Handler binds to the Looper of the constructing thread and throws if
        // that thread has none, so messages are handled on that thread.
        super();
        this.mActivity = new WeakReference<>(context);
        this.mProgressCancelListener = progressCancelListener;
        this.mProgressProp = prop;
        initProgressDialog();
    }

    private void dismissProgressDialog()
    {
        Context context = mActivity.get();
        // Skipped when the context is gone or the dialog is not showing, so repeated dismiss
        // messages do no harm.
        if (context != null && mWaitDialog != null && mWaitDialog.isShowing())
        {
            mWaitDialog.dismiss();
        }
    }

    private void initProgressDialog()
    {
        final Context context = mActivity.get();
        // If the context was already collected here, mWaitDialog stays null, and later show and
        // dismiss messages do nothing.
        if (mWaitDialog == null && context != null)
        {
            mWaitDialog = new WaitDialog(context);
            if (!mProgressProp.isShowTitle())
            {
                // The window feature has to be requested before the dialog's content is set, which
                // WaitDialog only does in onCreate on its first show.
                mWaitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            // A null or empty message from the props falls back to the network_wait string
            // resource.
            if (!TextUtils.isEmpty(mProgressProp.getMessage()))
            {
                mWaitDialog.setMessage(mProgressProp.getMessage());
            }
            else
            {
                mWaitDialog.setMessage(ResourceUtils.getString(R.string.network_wait));
            }
            mWaitDialog.getWindow().setGravity(Gravity.CENTER);

            mWaitDialog.setCancelable(mProgressProp.isCancelable());
            // Touches outside the dialog never cancel it, even when it is cancelable, so only the
            // back key can cancel it.
            mWaitDialog.setCanceledOnTouchOutside(false);
            if (mProgressProp.isCancelable())
            {
                // Registered only for cancelable dialogs, since a non-cancelable one can never
                // fire a cancel event.
                mWaitDialog.setOnCancelListener(dialog -> mProgressCancelListener.onCancelProgress());
            }
        }
    }

    private void showProgressDialog()
    {
        Context context = mActivity.get();
        // The isShowing check stops a second show message from calling show again.
        if (mWaitDialog != null && context != null && !mWaitDialog.isShowing())
        {
            mWaitDialog.show();
        }
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case SHOW_PROGRESS_DIALOG:
                showProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }
}

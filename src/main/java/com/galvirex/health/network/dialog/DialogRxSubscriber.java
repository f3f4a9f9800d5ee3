/*
 * An RxSubscriber that shows a wait dialog while a request runs. The constructor creates a
 * ProgressDialogHandler, which builds the dialog. onStart posts a show message, and onCompleted or
 * onError posts a dismiss message and drops the handler. When the dialog is cancelable, cancelling
 * it calls onCancelProgress, which unsubscribes from the request.
 */
package com.galvirex.health.network.dialog;

import android.content.Context;
import android.os.Handler;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.network.helper.RxSubscriber;

/**
 * 网络请求订阅者, 带有进度条的出响状态
 */
public abstract class DialogRxSubscriber<T> extends RxSubscriber<T> implements ProgressCancelListener
{
    private static final String TAG                   = "ProgressDialogRxSubscriber";

    private ProgressDialogHandler mProgressDialogHandler;

    public DialogRxSubscriber(Context context, ProgressProp prop)
    {
        mProgressDialogHandler = new ProgressDialogHandler(context, this, prop);
    }

    private void dismissProgressDialog()
    {
        if (mProgressDialogHandler != null)
        {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the handler makes a second dismiss a no-op, and it also makes an onStart
            // after completion show nothing.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onCancelProgress()
    {
        // The check avoids unsubscribing twice when the dialog is cancelled after the subscription
        // has already ended.
        if (!this.isUnsubscribed())
        {
            this.unsubscribe();
        }
    }

    @Override
    public void onCompleted()
    {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e)
    {
        super.onError(e);
        dismissProgressDialog();
        DebugLog.d(TAG, "onError() ex = " + e.getMessage());
    }

    @Override
    public void onStart()
    {
        if (mProgressDialogHandler != null)
        {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

}

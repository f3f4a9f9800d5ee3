package com.ralmetro.ble.libcomx.trx;

/**
 * One stage of a TrxChain. Outgoing data passes the handlers from the tail to the head (onTx),
 * incoming data from the head to the tail (onRx); each handler then gets the completion callback on
 * the way back. In onTx/onRx a handler must post(), skip(), pend() or done() the message.
 */
public interface ITrxHandler {

    void onOpen(TrxChain chain);

    void onClose(TrxChain chain);

    void onReady(TrxChain chain, boolean ready);

    void onPause(TrxChain chain, boolean paused);

    void onTx(TrxMsgCtx msgCtx, Object data);

    void onPostTxComplete(TrxMsgCtx msgCtx, Object data, Object extra);

    void onRx(TrxMsgCtx msgCtx, Object data);

    void onPostRxComplete(TrxMsgCtx msgCtx, Object data, Object extra);

    void onException(TrxMsgCtx msgCtx, Throwable error);

    /**
     * Called when the chain closes while a message held by this handler is still busy.
     */
    void onPrepareToClose(TrxMsgCtx msgCtx);
}

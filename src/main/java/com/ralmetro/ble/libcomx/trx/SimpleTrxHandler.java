package com.ralmetro.ble.libcomx.trx;

/**
 * A TRX handler with default implementation of ITrxHandler.
 * <p>
 * The sub class only need to override the methods on demand.
 */
public class SimpleTrxHandler implements ITrxHandler {

    /**
     * Called when tx/rx pipeline is opened.
     */
    @Override
    public void onOpen(TrxChain chain) {
    }

    /**
     * Called when tx/rx pipeline is closed.
     *
     * @param chain the chain which is closed.
     */
    @Override
    public void onClose(TrxChain chain) {
    }

    /**
     * Called when the pipeline is ready/un-ready to TX/RX
     *
     * @param chain the pipeline
     * @param ready indicate the pipe is ready now.
     */
    @Override
    public void onReady(TrxChain chain, boolean ready) {
    }

    /**
     * Called when pause flag changed.
     *
     * @param chain the pipeline
     * @param paused indicate paused status of handler
     */
    @Override
    public void onPause(TrxChain chain, boolean paused) {
    }

    /**
     * Default TX pass-through: the data is posted on unchanged, with this handler given as the one
     * posting it.
     */
    @Override
    public void onTx(TrxMsgCtx msgCtx, Object data) {
        msgCtx.post(this, data);
    }

    /**
     * Called when outgoing data posted to the pipeline
     */
    @Override
    public void onPostTxComplete(TrxMsgCtx msgCtx, Object data, Object extra) {
        // Default completion only reports this handler as done with the message. An override
        // should also call done(this), as every default callback here does.
        msgCtx.done(this);
    }

    /**
     * Called when incoming data posted to the pipeline
     */
    @Override
    public void onRx(TrxMsgCtx msgCtx, Object data) {
        msgCtx.post(this, data);
    }

    /**
     * Called when incoming data is processed by all TrxHandler in chain.
     */
    @Override
    public void onPostRxComplete(TrxMsgCtx msgCtx, Object data, Object extra) {
        msgCtx.done(this);
    }

    /**
     * The error is logged and the message is still handed back with done(this), so an unhandled
     * error never skips completion.
     */
    @Override
    public void onException(TrxMsgCtx msgCtx, Throwable error) {
        error.printStackTrace();
        msgCtx.done(this);
    }

    /**
     * Called when the chain is closed while a msgCtx managed by this handler is still busy.
     * <p>
     * The default implementation cannot handle the remaining message and throws.
     *
     * @param msgCtx the msgCtx object which is still busy.
     */
    @Override
    public void onPrepareToClose(TrxMsgCtx msgCtx) {
        // Class name plus hashCode identifies the exact handler instance. TrxChain.close() catches
        // this, finishes closing every handler, then rethrows it wrapped.
        throw new RuntimeException("<" + this.getClass().getSimpleName() + "@" + hashCode() + "> Unable to handle remaining message in onPrepareToClose()."
                + " The message will be leaked: " + msgCtx);
    }
}

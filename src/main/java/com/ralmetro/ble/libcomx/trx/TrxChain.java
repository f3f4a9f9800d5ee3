package com.ralmetro.ble.libcomx.trx;

import com.ralmetro.ble.libcomx.event.Event;
import com.ralmetro.ble.libcomx.util.CallUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A trx channel (aka chain) which process in/out data.
 *   tx -----------------------+
 *                           chain
 *   rx <----------------------+
 */
public class TrxChain implements ITrx {

    /**
     * Copy-on-write so that open(), close(), setReady() and get() can iterate without the lock
     * while add() runs. Each loop sees a snapshot.
     */
    CopyOnWriteArrayList<HandlerHolder> handlerHolders = new CopyOnWriteArrayList<>();
    HashMap<ITrxHandler, HandlerHolder> holderByHandler = new HashMap<>();
    /**
     * Origin for send(). It is never put in handlerHolders, so it gets no open, close, ready or
     * pause callbacks.
     */
    final ChainTailHandler tailHandler = new ChainTailHandler();
    boolean ready = false;
    boolean open = false;
    boolean closePending = false;

    private final Event<Boolean> eventReady = new Event<>(this, -274142511);
    private final Event<Object> eventTx = new Event<>(this, -274142509);
    private final Event<Object> eventRx = new Event<>(this, -274142510);

    /*
     * Message context recycler
     */
    private final ArrayList<TrxMsgCtx> msgCtxIdlePool = new ArrayList<>(64);
    /**
     * Holds a strong reference to every message in flight. close() uses it to find unfinished
     * messages.
     */
    private final HashSet<TrxMsgCtx> msgCtxBusyPool = new HashSet<>(64);


    /**
     * Flag and pool move happen under the same lock as obtainMsgCtx(), so a context is never in
     * both pools at once.
     */
    void recycleMsgCtx(TrxMsgCtx msgCtx) {
        synchronized (this) {
            msgCtx.recycled = true;
            // move to idle pool
            msgCtxBusyPool.remove(msgCtx);
            msgCtxIdlePool.add(msgCtx);
        }
    }

    /**
     * Add a TRX handler to this chain after tail of this chain.
     */
    public TrxChain add(String name, final ITrxHandler handler) {
        synchronized (this) {
            // Duplicates are checked only by handler identity. Names may repeat, and get() returns
            // the first match.
            if (holderByHandler.containsKey(handler)) {
                throw new IllegalArgumentException("The handler is already existed: " + name + "  " + handler);
            }
            HandlerHolder holder = new HandlerHolder();
            holder.name = name;
            holder.handler = handler;
            handlerHolders.add(holder);
            holderByHandler.put(handler, holder);
        }
        return this;
    }

    /**
     * Close this chain.
     * <p>
     * A closed TRX will not send or receive anything.
     *
     * @param cancelBusyMsg true to cancel the busy message which crossed with TRX handler, false to wait
     */
    public void close(boolean cancelBusyMsg) {
        // Without cancelling, close is deferred while any message is busy. Only closePending is
        // set; open stays true and no callback runs.
        if (!cancelBusyMsg) {
            synchronized (this) {
                if (!msgCtxBusyPool.isEmpty()) {
                    closePending = true;
                    return;
                }
            }
        }

        boolean closeEvent = false;
        RuntimeException exception = null;
        ArrayList<TrxMsgCtx> busyList = null;

        // The msgCtxBusyPool is for record the active message,
        // and it also can prevent the gc before complete.
        synchronized (this) {
            // Only the first close of an open chain fires callbacks. A second call, or closing a
            // never-opened chain, returns without doing anything.
            if (open) {
                closeEvent = true;
                open = false;
                closePending = false;

                // Snapshot taken under the lock. onPrepareToClose() runs outside it and may
                // recycle contexts, which changes the busy pool.
                int copySiz = msgCtxBusyPool.size();
                if (copySiz > 0) {
                    busyList = new ArrayList<>(copySiz);
                    busyList.addAll(msgCtxBusyPool);
                }
            }
        }

        if (!closeEvent) {
            return;
        }

        // Call @onPrepareToClose()
        // Note: RuntimeException may raise. It is that is should crash when the implemented
        // onPrepareToClose() failed. Because a message object is leaked in this case.
        // The exception will be raised after the normal close process.
        if (null != busyList) {
            // maybe the onPrepareToClose() will modify, the local copy should be used.
            System.out.println("## call onPrepareToClose(): " + CallUtil.trace(6));
            for (TrxMsgCtx msgCtx:busyList) {
                System.out.println("  ----  onPrepareToClose(" + msgCtx.handler().hashCode() + "): " + msgCtx);
                // A context may have completed between the snapshot and this point.
                if (msgCtx.recycled || msgCtx.finished) {
                    // already recycled or finished
                    continue;
                }
                try {
                    msgCtx.handler().onPrepareToClose(msgCtx);
                } catch (Exception exp) {
                    // Only the last failure is kept. The loop continues so every busy message gets
                    // its callback.
                    exception =new RuntimeException("Error on process remaining message: " + msgCtx.toString(), exp);
                }
            }
        }

        // Call close() on each trx handler
        for (HandlerHolder holder : handlerHolders) {
            // Runs even when onPrepareToClose() failed. The exception is thrown only after all
            // handlers are closed.
            holder.handler.onClose(this);
        }

        // raise for the onPrepareToClose() message leak
        if (null != exception) {
            throw exception;
        }
    }

    /**
     * The context is registered busy before the post, so a close() racing with the post still sees
     * it.
     */
    public TrxMsgCtx emitRx(ITrxHandler fromHandler, Object data) {
        TrxMsgCtx txMsgCtx = obtainMsgCtx(fromHandler, false);
        txMsgCtx.post(fromHandler, data);
        return txMsgCtx;
    }

    public TrxMsgCtx emitTx(ITrxHandler fromHandler, Object data) {
        TrxMsgCtx txMsgCtx = obtainMsgCtx(fromHandler, true);
        txMsgCtx.post(fromHandler, data);
        return txMsgCtx;
    }


    /**
     * Get Event object which to be notified when the chain ready state changed.
     */
    @Override
    public Event<Boolean> evtReady() {
        return eventReady;
    }

    /**
     * Get Event object which to be notified when data received from device.
     */
    @Override
    public Event<Object> evtRx() {
        return eventRx;
    }

    /**
     * Get Event object which to be notified when data sent to device.
     */
    @Override
    public Event<Object> evtTx() {
        return eventTx;
    }

    /**
     * Get the TrxHandler object by name
     * @param name specified name
     */
    public ITrxHandler get(String name) {
        if (null == name) {
            return null;
        }
        ITrxHandler out = null;
        for (HandlerHolder holder : handlerHolders) {
            if (name.equals(holder.name)) {
                out = holder.handler;
                break;
            }
        }
        return out;
    }

    /**
     * outList may be null when only the count is wanted.
     */
    public synchronized int getBusyMsgCtx(List<TrxMsgCtx> outList) {
        if (outList != null) {
            outList.addAll(msgCtxBusyPool);
        }
        return msgCtxBusyPool.size();
    }

    /**
     * Counts every context created so far. A new context enters the idle pool only after it is
     * recycled.
     */
    public synchronized int getMsgCtxPoolUsage() {
        int out = msgCtxIdlePool.size();
        out += msgCtxBusyPool.size();
        return out;
    }

    public Object getTag(ITrxHandler handler) {
        HandlerHolder holder;
        synchronized (this) {
            holder = holderByHandler.get(handler);
        }
        if (holder != null) {
            return holder.tag;
        }
        return null;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Get ready state of the TRX chain.
     */
    @Override
    public boolean isReady() {
        return ready;
    }

    public TrxMsgCtx obtainMsgCtx(ITrxHandler fromHandler, boolean isTx) {
        synchronized (this) {
            TrxMsgCtx msgCtx = null;

            // Find idle msgCtx firstly.
            // If the msgCtx is recycled, it can be reused.
            for (int i = msgCtxIdlePool.size(); i > 0; i--) {
                // Scans from the end of the list. Entries not flagged recycled move to the busy
                // pool. The first recycled entry stops the scan and is reused.
                msgCtx = msgCtxIdlePool.remove(i - 1);
                if (!msgCtx.recycled) {
                    msgCtxBusyPool.add(msgCtx);
                } else {
                    break;
                }
            }

            // no idle msgCtx, create a new one.
            if (msgCtx == null) {
                msgCtx = new TrxMsgCtx(this);
            }
            msgCtx.reset(fromHandler, isTx);
            // Cleared after reset() so the context counts as in use before it is returned.
            msgCtx.recycled = false;
            msgCtxBusyPool.add(msgCtx);
            return msgCtx;
        }
    }

    /**
     * Open this chain.
     */
    public void open() {
        boolean openEvent = false;
        synchronized (this) {
            if (!open) {
                openEvent = true;
                open = true;
            }
        }

        if (openEvent) {
            for (HandlerHolder holder : handlerHolders) {
                holder.handler.onOpen(this);
            }
        }
    }

    @Override
    public void send(Object obj) {
        emitTx(tailHandler, obj);
    }

    /**
     * @deprecated instead by {@link #send(Object) TrxChain.send(Object)}
     */
    @Deprecated
    public void receive(Object obj) {
        throw new RuntimeException("Not implemented.");
    }

    public void setPause(ITrxHandler handler, boolean paused) {
        HandlerHolder holder;
        synchronized (this) {
            holder = holderByHandler.get(handler);
        }

        // onPause fires only on an actual change. Unknown handlers are ignored.
        if (holder != null && holder.paused != paused) {
            holder.paused = paused;
            handler.onPause(this, paused);
        }
    }

    public void setReady(boolean ready) {
        boolean readyEvent = false;
        synchronized (this) {
            if (this.ready != ready) {
                this.ready = ready;
                readyEvent = true;
            }
        }
        // Callbacks run outside the lock with the value captured here. A concurrent setReady() may
        // already have changed the field.
        if (readyEvent) {
            for (HandlerHolder holder : handlerHolders) {
                holder.handler.onReady(this, ready);
            }
        }
    }

    public void setTag(ITrxHandler handler, Object tag) {
        HandlerHolder holder;
        synchronized (this) {
            holder = holderByHandler.get(handler);
        }
        if (holder != null) {
            holder.tag = tag;
        }
    }

    static class HandlerHolder {
        String name;
        boolean paused;
        Object tag;
        ITrxHandler handler;
    }

    static class ChainTailHandler extends SimpleTrxHandler {
        @Override
        public void onPostTxComplete(TrxMsgCtx msgCtx, Object data, Object chainRet) {
            // A TX message that finishes at the tail is published on evtTx: the tail's own slot holds
            // what send() posted as its output (chainRet); it had no input.
            msgCtx.getChain().evtTx().postEvent(chainRet);
            msgCtx.done(this);
        }

        @Override
        public void onRx(TrxMsgCtx msgCtx, Object data) {
            // RX reaching the tail is published on evtRx and ends here, without posting further.
            msgCtx.getChain().evtRx().postEvent(data);
            msgCtx.done(this);
        }
    }
}

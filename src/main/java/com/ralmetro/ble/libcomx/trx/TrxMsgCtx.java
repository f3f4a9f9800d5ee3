/*
 * Tracks one message's trip through a TrxChain's handlers, using a fixed array of per-handler
 * state holders filled in the order the message will visit them. dispatch runs the forward pass,
 * calling onTx or onRx on the current position, and each handler moves the message on with post,
 * skip, done or pend. Once a handler calls done, or the last position posts, the pass turns
 * backwards and onPostTxComplete or onPostRxComplete runs down to position 0. A pend stops the
 * loop until a later post or done, from any thread, resumes it. When position 0 finishes, the
 * context goes back to the chain for reuse.
 */
package com.ralmetro.ble.libcomx.trx;

import java.util.HashMap;

public class TrxMsgCtx {

    /**
     * State of one stack position for the current message; prepareStack calls reset on every
     * holder before each new message.
     */
    static class HandlerStateHolder {
        boolean posted;
        boolean finished;
        boolean pending;
        boolean pendingInBackwards;
        boolean skipped;
        Object tag;
        int tagValue;
        /**
         * output is what this handler posted, and input is what the previous position posted,
         * copied over when that post moves the position forward.
         */
        Object output;//msg
        Object input;//msg
        public String name;
        public long timeToExpire = 0;
        ITrxHandler handler;

        public void reset() {
            posted = false;
            finished = false;
            pending = false;
            pendingInBackwards = false;
            skipped = false;
            tag = null;
            tagValue = 0;
            output = null;
            input = null;
            handler = null;
            name = null;
        }
    }

    private final TrxChain trxChain;
    private final HandlerStateHolder[] handlerStateStack;
    /**
     * handlerStackSize counts the filled slots, and handlerStackPos is the index of the handler
     * now holding the message.
     */
    private int handlerStackSize;
    private int handlerStackPos;
    private boolean txMsg;

    boolean closed = false;
    boolean backwards = false;
    boolean complete = false;
    /**
     * True while the dispatch loop runs, so post and done called from inside a handler callback
     * only move the position and return, leaving the running loop to take the next step instead of
     * recursing.
     */
    boolean dispatching = false;
    /** Set by TrxChain while this context sits in the idle pool. */
    boolean recycled = false;
    /** Set when the message has passed the whole chain (the pass is complete). */
    boolean finished = false;

    HashMap<Object, Object> tags = null;

    TrxMsgCtx(TrxChain trxChain) {
        this.trxChain = trxChain;

        // One slot more than the chain's handler count, for the tail handler, which prepareStack
        // adds on top of the listed handlers.
        handlerStateStack = new HandlerStateHolder[trxChain.handlerHolders.size() + 1];
        for (int i = 0; i < handlerStateStack.length; i++) {
            handlerStateStack[i] = new HandlerStateHolder();
        }
        handlerStackSize = 0;
        handlerStackPos = 0;
    }

    // Runs handlers forward (onTx/onRx) and then backward (onPost*Complete) until one pends or the chain completes.
    void dispatch() {
        dispatching = true;
        while (!complete) {
            HandlerStateHolder holder = handlerStateStack[handlerStackPos];
            ITrxHandler handler = holder.handler;
            Object input = holder.input;
            if (backwards) {
                Object output = holder.output;
                // A skipped holder gets done at once on the way back, without its onPost*Complete
                // callback.
                if (holder.skipped) {
                    done(handler);
                } else {
                    try {
                        if (txMsg) {
                            handler.onPostTxComplete(this, input, output);
                        } else {
                            handler.onPostRxComplete(this, input, output);
                        }
                    } catch (Throwable e) {
                        // A thrown callback is routed to the same handler's onException, which
                        // still has to post, done or pend for the loop to go on.
                        handler.onException(this, e);
                    }
                }

                // The handler pended during its completion callback, so the loop stops until that
                // handler calls done.
                if (holder.pendingInBackwards) {
                    break;
                }
            } else {
                try {
                    if (txMsg) {
                        handler.onTx(this, input);
                    } else {
                        handler.onRx(this, input);
                    }
                } catch (Throwable e) {
                    handler.onException(this, e);
                }
            }

            // After a forward callback the handler must have posted, skipped, called done or
            // pended; a pend parks the message, and anything else is an error.
            if (!holder.finished && !holder.posted) {
                if (!holder.pending) {
                    throw new RuntimeException("The handler did NOT handle the message by calling msgCtx.post() or " +
                            " msgCtx.pend() or msgCtx.done(): <" + holder.name + "@" + handler.hashCode() + ">  " + this + "  #" + Thread.currentThread().getId());
                }
                break;
            }
        }
        dispatching = false;
        // Recycling happens only after the loop exits, and a close the chain deferred while the
        // message was in flight runs now.
        if (complete) {
            trxChain.recycleMsgCtx(this);
            if (trxChain.closePending) {
                trxChain.close(false);
            }
        }
    }

    /**
     * The handler the message is at now, i.e. the one holding it while it is busy.
     */
    ITrxHandler handler() {
        return getCurrentHandler();
    }

    /**
     * Readies a new or recycled context for a message that fromHandler is about to post.
     */
    void reset(ITrxHandler fromHandler, boolean isTx) {
        prepareStack(fromHandler, isTx);
        closed = false;
        finished = false;
        dispatching = false;
    }

    ITrxHandler getCurrentHandler() {
        synchronized (this) {
            return handlerStateStack[handlerStackPos].handler;
        }
    }

    void prepareStack(ITrxHandler heStart, boolean txMsg) {
        int chainSize = trxChain.handlerHolders.size();
        // The array must hold at least every chain handler.
        if (handlerStateStack.length < chainSize) {
            throw new RuntimeException("handlerStack.length < " + chainSize);
        }
        for (HandlerStateHolder holder : handlerStateStack) {
            holder.reset();
        }

        int stackPos = 0;
        // A sent message walks the chain from the end toward the start, beginning at heStart, with
        // the tail first if heStart is the tail. With handlers A, B, C, starting at B gives [B,
        // A], and starting at the tail gives [tail, C, B, A]. Paused handlers are left out, and if
        // heStart matches none, the stack is empty.
        if (txMsg) {
            if (trxChain.tailHandler == heStart) {
                HandlerStateHolder holder = handlerStateStack[stackPos++];
                holder.handler = heStart;
                holder.name = "__tail__";
            }
            boolean found = trxChain.tailHandler == heStart;
            for (int i = trxChain.handlerHolders.size() - 1; i >= 0; i--) {
                TrxChain.HandlerHolder hh = trxChain.handlerHolders.get(i);
                if (hh.paused) {
                    continue;
                }

                if (found || hh.handler == heStart) {
                    found = true;
                    HandlerStateHolder holder = handlerStateStack[stackPos++];
                    holder.handler = hh.handler;
                    holder.name = hh.name;
                }
            }
        } else {
            // A received message walks from heStart toward the end, and the tail is always
            // appended last. Starting at B with A, B, C gives [B, C, tail].
            boolean found = false;
            for (TrxChain.HandlerHolder hh : trxChain.handlerHolders) {
                if (hh.paused) {
                    continue;
                }

                if (found || hh.handler == heStart) {
                    found = true;
                    HandlerStateHolder holder = handlerStateStack[stackPos++];
                    holder.handler = hh.handler;
                    holder.name = hh.name;
                }
            }

            HandlerStateHolder holder = handlerStateStack[stackPos++];
            holder.handler = trxChain.tailHandler;
            holder.name = "__tail__";
        }
        this.handlerStackSize = stackPos;
        this.handlerStackPos = 0;
        this.txMsg = txMsg;

        this.backwards = false;
        this.complete = false;
        this.tags = null;
    }


    public void done(ITrxHandler handler) {
        // After close, done does nothing.
        if (closed) {
            return;
        }

        synchronized (this) {
            HandlerStateHolder[] hss = handlerStateStack;
            int pos = handlerStackPos;
            HandlerStateHolder hs = hss[pos];
            // Only the handler at the current position can finish, and a repeated done is ignored.
            if (hs.handler != handler) {
                return;
            }

            if (hs.finished) {
                return;
            }

            // The first done ends the forward pass for the whole message, and from then on post
            // throws.
            if (!backwards) {
                backwards = true;
            }
            hs.finished = true;

            // Hands the message back to the previous position, and finishing position 0 completes
            // the whole message.
            if (pos > 0) {
                handlerStackPos = pos - 1;
            } else {
                complete = true;
                finished = true;
            }

            if (dispatching) {
                return;
            }

            // Called from outside the loop, for example after a pend, so this thread resumes
            // dispatch while holding the lock.
            dispatch();
        }
    }


    public TrxChain getChain() {
        return trxChain;
    }

    public Object getInputMsg() {
        // Reads the position without the lock and returns null when it is out of range, as with an
        // empty stack.
        int pos = handlerStackPos;
        if (pos < handlerStackSize && pos >= 0) {
            HandlerStateHolder holder = handlerStateStack[pos];
            return holder.input;
        }
        return null;
    }

    public Object getOutputMsg() {
        int pos = handlerStackPos;
        if (pos < handlerStackSize && pos >= 0) {
            HandlerStateHolder holder = handlerStateStack[pos];
            return holder.output;
        }
        return null;
    }

    /**
     * Message-wide tags are shared by all handlers; prepareStack drops the map, so tags never
     * carry over to the next message.
     */
    public synchronized Object getTag(Object key) {
        if (tags != null) {
            return tags.get(key);
        }
        return null;
    }

    public synchronized Object setTag(Object key, Object tag) {
        if (tags == null) {
            tags = new HashMap<>();
        }
        return tags.put(key, tag);
    }

    /**
     * The per-handler slot is visible only while that handler holds the message; any other caller
     * gets 0.
     */
    public int getTagValue(ITrxHandler handler) {
        synchronized (this) {
            HandlerStateHolder hs = handlerStateStack[handlerStackPos];
            if (hs.handler == handler) {
                return hs.tagValue;
            }
        }
        return 0;
    }

    public boolean setTagValue(ITrxHandler handler, int tagValue) {
        synchronized (this) {
            HandlerStateHolder hs = handlerStateStack[handlerStackPos];
            if (hs.handler == handler) {
                hs.tagValue = tagValue;
                return true;
            }
        }
        return false;
    }

    public boolean isCurrent(ITrxHandler handler) {
        synchronized (this) {
            HandlerStateHolder hs = handlerStateStack[handlerStackPos];
            return hs.handler == handler;
        }
    }

    public Object getTag(ITrxHandler handler) {
        synchronized (this) {
            HandlerStateHolder hs = handlerStateStack[handlerStackPos];
            if (hs.handler == handler) {
                return hs.tag;
            }
        }
        return null;
    }

    public boolean setTag(ITrxHandler handler, Object tag) {
        synchronized (this) {
            HandlerStateHolder hs = handlerStateStack[handlerStackPos];
            if (hs.handler == handler) {
                hs.tag = tag;
                return true;
            }
        }
        return false;
    }


    public void pend(ITrxHandler handler) {
        synchronized (this) {
            HandlerStateHolder hh = handlerStateStack[handlerStackPos];
            if (hh.handler != handler) {
                return;
            }

            // A handler that has already called done cannot pend again.
            if (hh.finished) {
                throw new RuntimeException("the handler has already finished: " + hh.name + "  @  " + this);
            }

            // The same call means "wait" in both passes, but a backward pend is kept apart so
            // dispatch stops right after the completion callback.
            if (backwards) {
                hh.pendingInBackwards = true;
            } else {
                hh.pending = true;
            }
        }
    }

    public void post(ITrxHandler handler, Object msg) {
        post(handler, msg, false);
    }

    public void skip(ITrxHandler handler) {
        post(handler, null, true);
    }

    private void post(ITrxHandler handler, Object msg, boolean skipped) {
        if (closed) {
            return;
        }

        synchronized (this) {
            // Posting is only allowed in the forward pass.
            if (backwards) {
                throw new RuntimeException("In state of backwards, failed to deliver message.");
            }

            HandlerStateHolder[] hss = handlerStateStack;
            int pos = handlerStackPos;
            HandlerStateHolder hh = hss[pos];
            if (hh.handler != handler) {
                return;
            }

            // Each handler may post or skip once per message.
            if (hh.posted) {
                throw new RuntimeException("the handler has already posted the message: " + hh.name + "  @  " + this);
            }
            // skip forwards the unchanged input and marks the holder, so the backward pass
            // bypasses this handler's completion callback.
            if (skipped) {
                msg = hh.input;
            }
            hh.output = msg;
            hh.posted = true;
            hh.skipped = skipped;

            // The next position receives msg as its input. At the last position there is nothing
            // to forward to, so the post becomes a done; with 3 filled slots, a post at position 2
            // moves the message back to position 1.
            if (pos + 1 < handlerStackSize) {
                handlerStackPos = pos + 1;
                hss[pos + 1].input = msg;
            } else {
                done(handler);
                return;
            }
            // Inside a callback, the running loop picks up the new position itself.
            if (dispatching) {
                return;
            }
            dispatch();
        }
    }

    @Override
    public String toString() {
        // Builds a debug dump with the direction, the current position, the pass flags, and the
        // name, hash and flags of every slot, including unused ones.
        StringBuilder builder = new StringBuilder(1024);
        builder.append(txMsg ? "Tx[" : "Rx[").append(handlerStackPos).append("]");
        if (backwards) {
            builder.append("<backwards>");
        }
        if (complete) {
            builder.append("<Complete>");
        }

        builder.append("@").append(hashCode()).append(": ");
        int i = 0;
        for (HandlerStateHolder holder : this.handlerStateStack) {
            builder.append("[").append(i++).append("]")
                    .append("<").append(holder.name)
                    .append("@").append(holder.handler != null ? holder.handler.hashCode() : 0)
                    .append(">{");
            builder.append("-");
            if (holder.pending) {
                builder.append("pending-");
            }
            if (holder.posted) {
                builder.append("posted-");
            }
            if (holder.skipped) {
                builder.append("skipped-");
            }

            if (holder.pendingInBackwards) {
                builder.append("pendingInBackwards-");
            }
            if (holder.finished) {
                builder.append("finished-");
            }
            builder.append("}, ");
        }

        return builder.toString();
    }
}

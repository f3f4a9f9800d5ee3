/*
 * Exercises TrxChain with two SimpleTrxHandler subclasses, link added first and codec second,
 * recording what reaches the wire and what the chain's evtTx and evtRx listeners report. The first
 * test traces one send and one receive through the codec's case changes. The second shows that a
 * paused handler is passed over and that close(false) waits for a pended message context to be
 * posted.
 */
package com.ralmetro.ble.libcomx.trx;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The chain's job: data sent at the tail passes every handler to the head, data received at the head comes out at the tail. */
public class TrxChainTest {

    @Test
    public void sendPassesEveryHandlerAndReceiveComesBack() {
        List<Object> wire = new ArrayList<>();
        List<Object> sent = new ArrayList<>();
        List<Object> received = new ArrayList<>();
        SimpleTrxHandler link = new SimpleTrxHandler() {   // the head: the device's end
            @Override
            public void onTx(TrxMsgCtx msgCtx, Object data) {
                wire.add(data);
                // Posting hands the data on past this handler; link records it first, so wire
                // shows what left the codec.
                msgCtx.post(this, data);
            }
        };
        SimpleTrxHandler codec = new SimpleTrxHandler() {
            @Override
            public void onTx(TrxMsgCtx msgCtx, Object data) {
                // On send the codec uppercases, so hello becomes HELLO before link sees it.
                msgCtx.post(this, data.toString().toUpperCase());
            }

            @Override
            public void onRx(TrxMsgCtx msgCtx, Object data) {
                // On receive it lowercases, so PONG from link becomes pong.
                msgCtx.post(this, data.toString().toLowerCase());
            }
        };
        TrxChain chain = new TrxChain().add("link", link).add("codec", codec);
        // evtTx reports the data as passed to send (hello), not the codec's HELLO, as the
        // assertions below show.
        chain.evtTx().addListener((event, data) -> sent.add(data));
        chain.evtRx().addListener((event, data) -> received.add(data));
        chain.open();

        chain.send("hello");
        // emitRx starts a receive at link, from which it passes through the codec to evtRx.
        chain.emitRx(link, "PONG");

        assertEquals(List.of("HELLO"), wire);
        assertEquals(List.of("hello"), sent);
        assertEquals(List.of("pong"), received);
        // No message context is left busy once both passes have ended.
        assertEquals(0, chain.getBusyMsgCtx(null));
    }

    @Test
    public void pausedHandlerIsPassedAndCloseWaitsForAPendingMessage() {
        List<Object> wire = new ArrayList<>();
        TrxMsgCtx[] held = new TrxMsgCtx[1];
        boolean[] closed = new boolean[1];
        SimpleTrxHandler link = new SimpleTrxHandler() {
            @Override
            public void onTx(TrxMsgCtx msgCtx, Object data) {
                wire.add(data);
                // Keeps the pended context so the test can finish it later.
                held[0] = msgCtx;
                msgCtx.pend(this);                     // waits for the device's acknowledgement
            }

            @Override
            public void onClose(TrxChain chain) {
                closed[0] = true;
            }
        };
        SimpleTrxHandler codec = new SimpleTrxHandler() {
            @Override
            public void onTx(TrxMsgCtx msgCtx, Object data) {
                msgCtx.post(this, data + "!");
            }
        };
        TrxChain chain = new TrxChain().add("link", link).add("codec", codec);
        chain.open();
        // With the codec paused, its onTx is passed over: wire gets a, not a!.
        chain.setPause(codec, true);

        chain.send("a");
        assertEquals(List.of("a"), wire);
        // close(false) with a message still pended leaves the chain open.
        chain.close(false);
        assertEquals(true, chain.isOpen());
        // Posting the held context ends the pending message; the waiting close then completes and
        // calls link's onClose.
        held[0].post(link, "a");
        assertEquals(false, chain.isOpen());
        assertEquals(true, closed[0]);
    }
}

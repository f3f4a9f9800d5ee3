package com.ralmetro.ble.libcomx.trx;

import com.ralmetro.ble.libcomx.event.Event;

/**
 * A TRX end point: data goes out with send(); readiness, sent data and received data are announced
 * on the three events.
 */
public interface ITrx {

    /**
     * Notified with the new state when the ready state changes.
     */
    Event<Boolean> evtReady();

    /**
     * Notified with each piece of data received from the device.
     */
    Event<Object> evtRx();

    /**
     * Notified with each piece of data sent to the device.
     */
    Event<Object> evtTx();

    boolean isReady();

    void send(Object obj);
}

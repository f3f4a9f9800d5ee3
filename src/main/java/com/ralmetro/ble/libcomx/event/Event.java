package com.ralmetro.ble.libcomx.event;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A notification source owned by one object and told apart by its id. postEvent() hands the data
 * to every listener on the posting thread, in the order they were added.
 */
public class Event<T> {

    public interface Listener<T> {
        void onEvent(Event<T> event, T data);
    }

    private final Object owner;
    private final int id;
    private final CopyOnWriteArrayList<Listener<T>> listeners = new CopyOnWriteArrayList<>();

    public Event(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    public Object getOwner() {
        return owner;
    }

    public int getId() {
        return id;
    }

    public void addListener(Listener<T> listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener<T> listener) {
        listeners.remove(listener);
    }

    public void postEvent(T data) {
        for (Listener<T> listener : listeners) {
            listener.onEvent(this, data);
        }
    }
}

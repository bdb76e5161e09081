/*
 * Holds a one-shot value: get returns it and resets it to the constructor's value, so a second get
 * without an intervening set returns that default.
 */
package com.evvotia.common.mvp.base;

import java.io.Serializable;

public class Consumable<T> implements Serializable {
    private final T defaultValue;
    private T value;

    public Consumable(T value) {
        this.value = value;
        this.defaultValue = value;
    }

    public T get() {
        T res = this.value;
        this.value = defaultValue;
        return res;
    }

    public void set(T value) {
        this.value = value;
    }
}

/*
 * Holds a value meant to be read once: get returns the current value and resets it to the default.
 */
package com.evvotia.mticketing.view.mvp.base;

import java.io.Serializable;

public class Consumable<T> implements Serializable {

	private T value;
	private final T defaultValue;

	public Consumable(T defaultValue) {
		this.value = defaultValue;
		this.defaultValue = defaultValue;
	}

	/**
	 * For example, on a Consumable built with false, set(true) makes get return true, then false.
	 */
	public T get() {
		T result = value;
		value = defaultValue;
		return result;
	}

	public void set(T value) {
		this.value = value;
	}

}

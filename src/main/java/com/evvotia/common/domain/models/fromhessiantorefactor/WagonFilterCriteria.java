/*
 * Each count is 0 until its setter runs, and the setters store any int unchanged, negatives
 * included.
 */
package com.evvotia.common.domain.models.fromhessiantorefactor;

import java.io.Serializable;

/**
 * Passenger counts a wagon must have room for.
 */
public class WagonFilterCriteria implements Serializable {
	private int adultCount;
	private int childCount;
	private int infantCount;

	public void setAdultCount(int adultCount) {
		this.adultCount = adultCount;
	}

	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}

	public void setInfantCount(int infantCount) {
		this.infantCount = infantCount;
	}
}

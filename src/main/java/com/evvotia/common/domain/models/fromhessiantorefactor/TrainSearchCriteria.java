/*
 * Holds the parameters of a train search: a list of segment criteria, passenger counts by age
 * group, and how the results are grouped. The counts are plain fields with getters and setters.
 * getWagonFilterCriteria copies the three counts into a new WagonFilterCriteria on each call, so
 * later changes to this object do not reach a filter returned earlier. toString joins the
 * segments' own text with commas.
 */
package com.evvotia.common.domain.models.fromhessiantorefactor;

import java.io.Serializable;
import java.util.List;

public class TrainSearchCriteria implements Serializable {			
	private List<SegmentSearchCriteria> segments;
	/**
	 * Starts at one adult when the no-argument constructor is used; the full constructor
	 * overwrites it with whatever is passed, zero included.
	 */
	private int adultCount = 1;
	private int childCount;
	private int infantCount;
	private ResultGroupingType resultGroupingType;
	
	public TrainSearchCriteria() {
		super();
	}

	public TrainSearchCriteria(List<SegmentSearchCriteria> segments, int adultCount, int childCount,
			int infantCount, ResultGroupingType resultGroupingType) {
		super();
		this.segments = segments;
		this.adultCount = adultCount;
		this.childCount = childCount;
		this.infantCount = infantCount;
		this.resultGroupingType = resultGroupingType;
	}

	@Override
	public String toString() {
		StringBuilder resultSegments = new StringBuilder();
		boolean isFirst = true;
		// Throws NullPointerException when segments was never set, as after the no-argument
		// constructor. Segments A and B give "A, B", and an empty list gives an empty string.
		for (SegmentSearchCriteria searchCriteria : segments) {
			if (isFirst) isFirst = false;
			else resultSegments.append(", ");
			resultSegments.append(searchCriteria);
		}
		
		return resultSegments.toString();
	}

	public int getAdultCount() {
		return adultCount;
	}

	public int getChildCount() {
		return childCount;
	}

	public int getInfantCount() {
		return infantCount;
	}

	public ResultGroupingType getResultGroupingType() {
		return resultGroupingType;
	}

	public List<SegmentSearchCriteria> getSegments() {
		return segments;
	}

	public WagonFilterCriteria getWagonFilterCriteria() {
		WagonFilterCriteria result = new WagonFilterCriteria();
		result.setAdultCount(adultCount);
		result.setChildCount(childCount);
		result.setInfantCount(infantCount);
		return result;
	}


	public void setAdultCount(int adultCount) {
		this.adultCount = adultCount;
	}

	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}

	public void setInfantCount(int infantCount) {
		this.infantCount = infantCount;
	}

	public void setResultGroupingType(ResultGroupingType resultGroupingType) {
		this.resultGroupingType = resultGroupingType;
	}

	public void setSegments(List<SegmentSearchCriteria> segments) {
		this.segments = segments;
	}

	/**
	 * Each constant carries a one-character code string that getSymbol returns, e.g. BY_CLASS
	 * gives "1".
	 */
	public enum ResultGroupingType {
		BY_TYPE("0"),
		BY_CLASS("1"),
		BY_VIP("2");

		private final String resultGroupingType;

		ResultGroupingType(String resultGroupingType) {
			this.resultGroupingType = resultGroupingType;
		}

		public String getSymbol() { return resultGroupingType;}
	}
}

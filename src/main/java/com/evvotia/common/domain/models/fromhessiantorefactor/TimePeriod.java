/*
 * Hour window whose start and end are stored as nullable Integers, and a new object has both
 * unset. equals and hashCode compare both hours null-safely, so two periods with the same hours,
 * or with both unset, are equal and hash alike.
 */
package com.evvotia.common.domain.models.fromhessiantorefactor;

import java.io.Serializable;

public class TimePeriod implements Serializable {
	
	private Integer hourStart;
	private Integer hourEnd;
	public Integer getHourEnd() {
		return hourEnd;
	}
	public Integer getHourStart() {
		return hourStart;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TimePeriod other = (TimePeriod) obj;
		if (hourStart == null) {
			if (other.hourStart != null)
				return false;
		} else if (!hourStart.equals(other.hourStart))
			return false;
		if (hourEnd == null) {
			if (other.hourEnd != null)
				return false;
		} else if (!hourEnd.equals(other.hourEnd))
			return false;
		return true;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null hour contributes 0, consistent with equals treating two nulls as equal.
		result = prime * result + ((hourStart == null) ? 0 : hourStart.hashCode());
		result = prime * result + ((hourEnd == null) ? 0 : hourEnd.hashCode());
		return result;
	}
	public void setHourEnd(Integer hourEnd) {
		this.hourEnd = hourEnd;
	}
	public void setHourStart(Integer hourStart) {
		this.hourStart = hourStart;
	}

}

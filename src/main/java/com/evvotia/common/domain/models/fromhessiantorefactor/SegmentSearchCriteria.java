/*
 * Search criteria for one trip segment: the departure and arrival cities with their codes, a start
 * date and an optional hour window. The fields have plain getters and setters, and toString holds
 * the only logic.
 */
package com.evvotia.common.domain.models.fromhessiantorefactor;

import com.google.common.base.Joiner;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SegmentSearchCriteria implements Serializable {

	private String startCity;
	private String endCity;
	private String startCityCode;
	private String endCityCode;
	private Date startDate;
	private TimePeriod startTimePeriod;
	
	public String getEndCity() {
		return endCity;
	}
	public String getEndCityCode() {
		return endCityCode;
	}
	public String getStartCity() {
		return startCity;
	}
	public String getStartCityCode() {
		return startCityCode;
	}
	public Date getStartDate() {
		return startDate;
	}
	public TimePeriod getStartTimePeriod() {
		return startTimePeriod;
	}
	public void setEndCity(String endCity) {
		this.endCity = endCity;
	}
	public void setEndCityCode(String endCityCode) {
		this.endCityCode = endCityCode;
	}
	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}
	public void setStartCityCode(String startCityCode) {
		this.startCityCode = startCityCode;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public void setStartTimePeriod(TimePeriod startTimePeriod) {
		this.startTimePeriod = startTimePeriod;
	}
	@Override
	public String toString() {
		// Formats the date as day.month.year in the fixed GMT+4 zone, so the printed day does not
		// follow the device's zone. startDate must be set before calling toString. skipNulls drops
		// null cities or codes but keeps the separators around them. The time window is not
		// printed.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+4"));
		return Joiner.on("").skipNulls().join(startCity, " ", startCityCode , " - ", 
				endCity, " ", endCityCode, " ", sdf.format(startDate));
	}

}

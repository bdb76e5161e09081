/*
 * Gson-mapped container holding a list of RefundingService entries and one RefundAmountDetails
 * value. Entries are appended one at a time with addServicesItem or replaced as a list, and
 * equals, hashCode and toString cover both fields.
 */
package com.evvotia.mticketing.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * список услуг для возврата
 **/
public class RefundingServices {

	@SerializedName("services")
	private List<RefundingService> services = null;

	@SerializedName("amountDetails")
	private RefundAmountDetails amountDetails = null;

	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Add services
	 * 
	 * @param servicesItem
	 * @return RefundingServices
	 **/
	public RefundingServices addServicesItem(RefundingService servicesItem) {
		// The list is created on the first add; until then services is null. A list given through
		// services or setServices is appended to directly rather than copied.
		if (this.services == null) {
			this.services = new ArrayList<RefundingService>();
		}
		this.services.add(servicesItem);
		return this;
	}

	public RefundingServices amountDetails(RefundAmountDetails amountDetails) {
		this.amountDetails = amountDetails;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RefundingServices refundingServices = (RefundingServices) o;
		// Compares the service lists element by element and in order, using each
		// RefundingService's equals, then compares amountDetails.
		return Objects.equals(this.services, refundingServices.services) && Objects.equals(this.amountDetails, refundingServices.amountDetails);
	}

	/**
	 * Get amountDetails
	 * 
	 * @return amountDetails
	 **/
	public RefundAmountDetails getAmountDetails() {
		return amountDetails;
	}

	/**
	 * услуга, возврат по которой будет выполнен
	 * 
	 * @return services
	 **/
	public List<RefundingService> getServices() {
		return services;
	}

	@Override
	public int hashCode() {
		return Objects.hash(services, amountDetails);
	}

	public RefundingServices services(List<RefundingService> services) {
		this.services = services;
		return this;
	}

	public void setAmountDetails(RefundAmountDetails amountDetails) {
		this.amountDetails = amountDetails;
	}

	public void setServices(List<RefundingService> services) {
		this.services = services;
	}

	@Override
	public String toString() {
		// Nested RefundingService dumps are indented by toIndentedString, which shifts every line
		// after the first by four spaces.
		return "class RefundingServices {\n    services: " + toIndentedString(services) + "\n    amountDetails: " + toIndentedString(amountDetails) + "\n}";
	}
}

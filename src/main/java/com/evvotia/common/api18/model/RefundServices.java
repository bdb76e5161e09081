/*
 * Gson-mapped container that pairs a list of RefundService items under services with a
 * RefundServiceAmount under total. Items can be supplied as a whole list or appended one at a
 * time, and equals, hashCode and toString all cover both fields.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * список услуг
 **/
public class RefundServices {

	@SerializedName("services")
	private List<RefundService> services = null;

	@SerializedName("total")
	private RefundServiceAmount total = null;

	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Add service
	 * 
	 * @param servicesItem
	 * @return RefundServices
	 **/
	public RefundServices addServicesItem(RefundService servicesItem) {
		// The list is created lazily on the first add, so services stays null until something is
		// added or set. A list passed to services or setServices is appended to directly, not
		// copied.
		if (this.services == null) {
			this.services = new ArrayList<RefundService>();
		}
		this.services.add(servicesItem);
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
		RefundServices refundServices = (RefundServices) o;
		return Objects.equals(this.services, refundServices.services) && Objects.equals(this.total, refundServices.total);
	}

	/**
	 * Get services
	 * 
	 * @return services
	 **/
	public List<RefundService> getServices() {
		return services;
	}

	/**
	 * Get total
	 * 
	 * @return total
	 **/
	public RefundServiceAmount getTotal() {
		return total;
	}

	@Override
	public int hashCode() {
		return Objects.hash(services, total);
	}

	public RefundServices services(List<RefundService> services) {
		this.services = services;
		return this;
	}

	public void setServices(List<RefundService> services) {
		this.services = services;
	}

	public void setTotal(RefundServiceAmount total) {
		this.total = total;
	}

	@Override
	public String toString() {
		// Nested values go through toIndentedString, so a multi-line element toString lines up
		// under services.
		return "class RefundServices {\n    services: " + toIndentedString(services) + "\n    total: " + toIndentedString(total) + "\n}";
	}

	public RefundServices total(RefundServiceAmount total) {
		this.total = total;
		return this;
	}
}

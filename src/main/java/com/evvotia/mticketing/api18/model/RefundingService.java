/*
 * Gson-mapped entry with a Long id, a list of Long passenger ids and a RefundAmountDetails value.
 * Passenger ids can be appended one by one or replaced as a whole list. equals, hashCode and
 * toString cover all three fields.
 */
package com.evvotia.mticketing.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * услуга, возврат по которой будет выполнен
 **/
public class RefundingService {

	@SerializedName("id")
	private Long id = null;

	/**
	 * Null until the first addPassengersIdsItem call or an explicit set, so readers must handle a
	 * null list as well as an empty one.
	 */
	@SerializedName("passengersIds")
	private List<Long> passengersIds = null;

	@SerializedName("amountDetails")
	private RefundAmountDetails amountDetails = null;

	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Add passengers_ids
	 * 
	 * @param passengersIdsItem
	 * @return RefundingService
	 **/
	public RefundingService addPassengersIdsItem(Long passengersIdsItem) {
		// Lazy creation lets addPassengersIdsItem work on a fresh object. A list handed in through
		// passengersIds or setPassengersIds is appended to in place, so the caller's list changes
		// too.
		if (this.passengersIds == null) {
			this.passengersIds = new ArrayList<Long>();
		}
		this.passengersIds.add(passengersIdsItem);
		return this;
	}

	public RefundingService amountDetails(RefundAmountDetails amountDetails) {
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
		RefundingService refundingService = (RefundingService) o;
		// List equality is element-wise and order-sensitive, so ids [1, 2] and [2, 1] make two
		// entries unequal.
		return Objects.equals(this.id, refundingService.id) && Objects.equals(this.passengersIds, refundingService.passengersIds) && Objects.equals(this.amountDetails, refundingService.amountDetails);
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
	 * ИД услуги
	 * 
	 * @return id
	 **/
	public Long getId() {
		return id;
	}

	/**
	 * Get passengersIds
	 * 
	 * @return passengersIds
	 **/
	public List<Long> getPassengersIds() {
		return passengersIds;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, passengersIds, amountDetails);
	}

	public RefundingService id(Long id) {
		this.id = id;
		return this;
	}

	public RefundingService passengersIds(List<Long> passengersIds) {
		this.passengersIds = passengersIds;
		return this;
	}

	public void setAmountDetails(RefundAmountDetails amountDetails) {
		this.amountDetails = amountDetails;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPassengersIds(List<Long> passengersIds) {
		this.passengersIds = passengersIds;
	}

	@Override
	public String toString() {
		// Passenger ids print through the list's own toString inside the indented dump.
		return "class RefundingService {\n    id: " + toIndentedString(id) + "\n    passengersIds: " + toIndentedString(passengersIds) + "\n    amountDetails: " + toIndentedString(amountDetails) + "\n}";
	}
}

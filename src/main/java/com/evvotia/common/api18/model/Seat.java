/*
 * Gson-mapped seat record of three strings, number, layer and description. They are set through
 * chainable methods or void setters, and equals, hashCode and toString cover all three.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Место
 **/
public class Seat {

	/**
	 * Kept as a String, so any text, including leading zeros or letters, survives unchanged;
	 * nothing here parses it as a number.
	 */
	@SerializedName("number")
	private String number = null;

	@SerializedName("layer")
	private String layer = null;

	@SerializedName("description")
	private String description = null;

	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	public Seat description(String description) {
		this.description = description;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The getClass check means a subclass instance never equals a Seat. Objects.equals below
		// treats two null fields as a match.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Seat seat = (Seat) o;
		return Objects.equals(this.number, seat.number) && Objects.equals(this.layer, seat.layer) && Objects.equals(this.description, seat.description);
	}

	/**
	 * Описание
	 * 
	 * @return description
	 **/
	public String getDescription() {
		return description;
	}

	/**
	 * Отсек
	 * 
	 * @return layer
	 **/
	public String getLayer() {
		return layer;
	}

	/**
	 * Номер
	 * 
	 * @return number
	 **/
	public String getNumber() {
		return number;
	}

	@Override
	public int hashCode() {
		return Objects.hash(number, layer, description);
	}

	public Seat layer(String layer) {
		this.layer = layer;
		return this;
	}

	public Seat number(String number) {
		this.number = number;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLayer(String layer) {
		this.layer = layer;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	@Override
	public String toString() {
		// Each field goes through toIndentedString, so a null prints as the word null.
		return "class Seat {\n    number: " + toIndentedString(number) + "\n    layer: " + toIndentedString(layer) + "\n    description: " + toIndentedString(description) + "\n}";
	}
}

/*
 * Gson-mapped scheme record with a string code, a movement direction and a pt string. The nested
 * enum and its adapter convert the direction between the constant and its wire string, returning
 * null for text that matches no constant. Fields are filled through Gson, the chainable methods
 * that return this, or the set methods.
 */
package com.evvotia.common.api18.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * Схема
 **/
public class Scheme {
	/**
	 * направление
	 */
	@JsonAdapter(MovementDirectionEnum.Adapter.class)
	public enum MovementDirectionEnum {
		/**
		 * Wire strings equal the constant names. Lookup compares the stored string, so only the
		 * exact, case-sensitive texts DOWN and UP match.
		 */
		DOWN("DOWN"), UP("UP");

		public static class Adapter extends TypeAdapter<MovementDirectionEnum> {
			@Override
			public MovementDirectionEnum read(JsonReader jsonReader) throws IOException {
				// An unmatched string such as "down" yields null rather than an exception, so
				// movementDirection may be null after reading.
				return MovementDirectionEnum.fromValue(String.valueOf(jsonReader.nextString()));
			}

			@Override
			public void write(JsonWriter jsonWriter, MovementDirectionEnum enumeration) throws IOException {
				jsonWriter.value(enumeration.getValue());
			}
		}

		public static MovementDirectionEnum fromValue(String value) {
			for (MovementDirectionEnum direction : MovementDirectionEnum.values()) {
				if (String.valueOf(direction.value).equals(value)) {
					return direction;
				}
			}
			return null;
		}

		private String value;

		MovementDirectionEnum(String value) {
			this.value = value;
		}

		/**
		 * Get value
		 * 
		 * @return value
		 **/
		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	@SerializedName("code")
	private String code = null;

	@SerializedName("movementDirection")
	private MovementDirectionEnum movementDirection = null;

	@SerializedName("pt")
	private String pt = null;

	/**
	 * Adds four spaces after each newline so nested multi-line output stays aligned; null prints
	 * as the text null.
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	public Scheme code(String code) {
		this.code = code;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Requires an exact class match, so a subclass instance never equals a Scheme.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Scheme scheme = (Scheme) o;
		return Objects.equals(this.code, scheme.code) && Objects.equals(this.movementDirection, scheme.movementDirection);
	}

	/**
	 * Код схемы
	 * 
	 * @return code
	 **/
	public String getCode() {
		return code;
	}

	/**
	 * направление
	 * 
	 * @return movementDirection
	 **/
	public MovementDirectionEnum getMovementDirection() {
		return movementDirection;
	}

	public String getPt() {
		return pt;
	}

	public void setPt(String pt) {
		this.pt = pt;
	}

	@Override
	public int hashCode() {
		// The hash covers the same two fields that equals compares, so equal objects always get
		// equal hashes.
		return Objects.hash(code, movementDirection);
	}

	public Scheme movementDirection(MovementDirectionEnum movementDirection) {
		this.movementDirection = movementDirection;
		return this;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMovementDirection(MovementDirectionEnum movementDirection) {
		this.movementDirection = movementDirection;
	}

	@Override
	public String toString() {
		return "class Scheme {\n    code: " + toIndentedString(code) + "\n    movementDirection: " + toIndentedString(movementDirection) + "\n}";
	}
}

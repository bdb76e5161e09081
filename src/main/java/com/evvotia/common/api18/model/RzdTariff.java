/*
 * Holds one Gson-mapped tariff record: an Integer code, nameRu/nameEn/nameDe strings, a type,
 * ageFrom and ageTo with two enable flags, two sets of Ru/En/De description strings, a sortOrder
 * and a nonrefundable flag. Values come in through Gson's field mapping, through the chainable
 * one-argument methods that return this, or through the void set methods, and the get and is
 * methods return the stored objects. The nested enum and its adapter turn the type field into a
 * fixed wire string and back. equals, hashCode and toString all cover the same seventeen fields,
 * so all three must change together when a field is added.
 */
package com.evvotia.common.api18.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class RzdTariff {
	/**
	 * Gets or Sets type
	 */
	@JsonAdapter(TypeEnum.Adapter.class)
	public enum TypeEnum {
		/**
		 * Each constant keeps its JSON string in value. Here it matches the constant name, but
		 * fromValue and the adapter compare against value, not name(), so renaming a constant
		 * alone does not change the wire format.
		 */
		GENERAL("GENERAL"), SPECIAL("SPECIAL");

		public static class Adapter extends TypeAdapter<TypeEnum> {
			@Override
			public TypeEnum read(JsonReader jsonReader) throws IOException {
				// nextString also accepts a JSON number token and returns its text, so 5 is looked
				// up as "5". A string that matches no constant, such as "general" in lower case,
				// comes back as null instead of failing.
				return TypeEnum.fromValue(String.valueOf(jsonReader.nextString()));
			}

			@Override
			public void write(JsonWriter jsonWriter, TypeEnum enumeration) throws IOException {
				// Writes the constant's stored string, so GENERAL is emitted as the JSON string
				// "GENERAL".
				jsonWriter.value(enumeration.getValue());
			}
		}

		/**
		 * Linear search over values() with an exact, case-sensitive comparison. A null argument
		 * matches nothing, because equals on a non-null string returns false for null.
		 */
		public static TypeEnum fromValue(String value) {
			for (TypeEnum typeEnum : TypeEnum.values()) {
				if (String.valueOf(typeEnum.value).equals(value)) {
					return typeEnum;
				}
			}
			// Unknown input yields null rather than an exception, so callers and the type field
			// must allow a missing type.
			return null;
		}

		private String value;

		TypeEnum(String value) {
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
			// Prints the wire string, which is what toIndentedString shows for the type field in
			// RzdTariff.toString.
			return String.valueOf(value);
		}
	}

	@SerializedName("code")
	private Integer code = null;

	@SerializedName("nameRu")
	private String nameRu = null;

	@SerializedName("nameEn")
	private String nameEn = null;

	@SerializedName("nameDe")
	private String nameDe = null;

	/**
	 * Read through TypeEnum.Adapter, so it stays null when the JSON value names no known constant.
	 */
	@SerializedName("type")
	private TypeEnum type = null;

	/**
	 * Every field starts as null, so an object built with new has no values until Gson or a setter
	 * fills them. Boxed types let absent JSON members stay distinct from 0 or false.
	 */
	@SerializedName("ageFrom")
	private Integer ageFrom = null;

	@SerializedName("ageTo")
	private Integer ageTo = null;

	/**
	 * Stored independently of ageFrom; nothing here ties the flag to whether ageFrom is set.
	 */
	@SerializedName("ageFromEnabled")
	private Boolean ageFromEnabled = null;

	@SerializedName("ageToEnabled")
	private Boolean ageToEnabled = null;

	@SerializedName("chooseDescriptionRu")
	private String chooseDescriptionRu = null;

	@SerializedName("chooseDescriptionEn")
	private String chooseDescriptionEn = null;

	@SerializedName("chooseDescriptionDe")
	private String chooseDescriptionDe = null;

	@SerializedName("confirmDescriptionRu")
	private String confirmDescriptionRu = null;

	@SerializedName("confirmDescriptionEn")
	private String confirmDescriptionEn = null;

	@SerializedName("confirmDescriptionDe")
	private String confirmDescriptionDe = null;

	@SerializedName("sortOrder")
	private Integer sortOrder = null;

	@SerializedName("nonrefundable")
	private Boolean nonrefundable = null;

	/**
	 * Indents each line after the first by four spaces, so a nested value's multi-line toString
	 * lines up under its field name. For example, "a\nb" becomes "a\n    b", and a null value
	 * prints as the text null.
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Each one-argument method named after a field stores the value and returns this, so calls can
	 * be chained, e.g. new RzdTariff().code(1).ageFrom(0).ageTo(10).
	 */
	public RzdTariff ageFrom(Integer ageFrom) {
		this.ageFrom = ageFrom;
		return this;
	}

	public RzdTariff ageFromEnabled(Boolean ageFromEnabled) {
		this.ageFromEnabled = ageFromEnabled;
		return this;
	}

	public RzdTariff ageTo(Integer ageTo) {
		this.ageTo = ageTo;
		return this;
	}

	public RzdTariff ageToEnabled(Boolean ageToEnabled) {
		this.ageToEnabled = ageToEnabled;
		return this;
	}

	public RzdTariff chooseDescriptionDe(String chooseDescriptionDe) {
		this.chooseDescriptionDe = chooseDescriptionDe;
		return this;
	}

	public RzdTariff chooseDescriptionEn(String chooseDescriptionEn) {
		this.chooseDescriptionEn = chooseDescriptionEn;
		return this;
	}

	public RzdTariff chooseDescriptionRu(String chooseDescriptionRu) {
		this.chooseDescriptionRu = chooseDescriptionRu;
		return this;
	}

	public RzdTariff code(Integer code) {
		this.code = code;
		return this;
	}

	public RzdTariff confirmDescriptionDe(String confirmDescriptionDe) {
		this.confirmDescriptionDe = confirmDescriptionDe;
		return this;
	}

	public RzdTariff confirmDescriptionEn(String confirmDescriptionEn) {
		this.confirmDescriptionEn = confirmDescriptionEn;
		return this;
	}

	public RzdTariff confirmDescriptionRu(String confirmDescriptionRu) {
		this.confirmDescriptionRu = confirmDescriptionRu;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		// The same reference skips the field-by-field comparison.
		if (this == o) {
			return true;
		}
		// A getClass comparison rather than instanceof means a subclass instance never equals an
		// RzdTariff, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RzdTariff rzdTariff = (RzdTariff) o;
		// Objects.equals treats two nulls as equal, so two freshly created instances compare
		// equal. Every one of the fields must match for true.
		return Objects.equals(this.code, rzdTariff.code) && Objects.equals(this.nameRu, rzdTariff.nameRu) && Objects.equals(this.nameEn, rzdTariff.nameEn) && Objects.equals(this.nameDe, rzdTariff.nameDe)
				&& Objects.equals(this.type, rzdTariff.type) && Objects.equals(this.ageFrom, rzdTariff.ageFrom) && Objects.equals(this.ageTo, rzdTariff.ageTo) && Objects.equals(this.ageFromEnabled, rzdTariff.ageFromEnabled)
				&& Objects.equals(this.ageToEnabled, rzdTariff.ageToEnabled) && Objects.equals(this.chooseDescriptionRu, rzdTariff.chooseDescriptionRu) && Objects.equals(this.chooseDescriptionEn, rzdTariff.chooseDescriptionEn)
				&& Objects.equals(this.chooseDescriptionDe, rzdTariff.chooseDescriptionDe) && Objects.equals(this.confirmDescriptionRu, rzdTariff.confirmDescriptionRu) && Objects.equals(this.confirmDescriptionEn, rzdTariff.confirmDescriptionEn)
				&& Objects.equals(this.confirmDescriptionDe, rzdTariff.confirmDescriptionDe) && Objects.equals(this.sortOrder, rzdTariff.sortOrder) && Objects.equals(this.nonrefundable, rzdTariff.nonrefundable);
	}

	/**
	 * Get ageFrom
	 * 
	 * @return ageFrom
	 **/
	public Integer getAgeFrom() {
		// Returns the boxed value, which is null when the JSON had no ageFrom; assigning it to an
		// int would throw NullPointerException.
		return ageFrom;
	}

	/**
	 * Get ageTo
	 * 
	 * @return ageTo
	 **/
	public Integer getAgeTo() {
		return ageTo;
	}

	/**
	 * Get chooseDescriptionDe
	 * 
	 * @return chooseDescriptionDe
	 **/
	public String getChooseDescriptionDe() {
		return chooseDescriptionDe;
	}

	/**
	 * Get chooseDescriptionEn
	 * 
	 * @return chooseDescriptionEn
	 **/
	public String getChooseDescriptionEn() {
		return chooseDescriptionEn;
	}

	/**
	 * Get chooseDescriptionRu
	 * 
	 * @return chooseDescriptionRu
	 **/
	public String getChooseDescriptionRu() {
		return chooseDescriptionRu;
	}

	/**
	 * Get code
	 * 
	 * @return code
	 **/
	public Integer getCode() {
		return code;
	}

	/**
	 * Get confirmDescriptionDe
	 * 
	 * @return confirmDescriptionDe
	 **/
	public String getConfirmDescriptionDe() {
		return confirmDescriptionDe;
	}

	/**
	 * Get confirmDescriptionEn
	 * 
	 * @return confirmDescriptionEn
	 **/
	public String getConfirmDescriptionEn() {
		return confirmDescriptionEn;
	}

	/**
	 * Get confirmDescriptionRu
	 * 
	 * @return confirmDescriptionRu
	 **/
	public String getConfirmDescriptionRu() {
		return confirmDescriptionRu;
	}

	/**
	 * Get nameDe
	 * 
	 * @return nameDe
	 **/
	public String getNameDe() {
		return nameDe;
	}

	/**
	 * Get nameEn
	 * 
	 * @return nameEn
	 **/
	public String getNameEn() {
		return nameEn;
	}

	/**
	 * Get nameRu
	 * 
	 * @return nameRu
	 **/
	public String getNameRu() {
		return nameRu;
	}

	/**
	 * Get sortOrder
	 * 
	 * @return sortOrder
	 **/
	public Integer getSortOrder() {
		return sortOrder;
	}

	/**
	 * Get type
	 * 
	 * @return type
	 **/
	public TypeEnum getType() {
		// May be null, either because type was absent or because its string matched no TypeEnum
		// constant.
		return type;
	}

	@Override
	public int hashCode() {
		// Hashes the same seventeen fields that equals compares, so equal objects produce equal
		// hashes. Changing a field after the object has been used as a HashSet element or HashMap
		// key leaves it filed under the old hash.
		return Objects.hash(code, nameRu, nameEn, nameDe, type, ageFrom, ageTo, ageFromEnabled, ageToEnabled, chooseDescriptionRu, chooseDescriptionEn, chooseDescriptionDe, confirmDescriptionRu, confirmDescriptionEn,
				confirmDescriptionDe, sortOrder, nonrefundable);
	}

	/**
	 * Get ageFromEnabled
	 * 
	 * @return ageFromEnabled
	 **/
	public Boolean isAgeFromEnabled() {
		// Boxed Boolean, so null, true and false are three distinct states. Using the result
		// directly in an if condition unboxes it and throws NullPointerException on null.
		return ageFromEnabled;
	}

	/**
	 * Get ageToEnabled
	 * 
	 * @return ageToEnabled
	 **/
	public Boolean isAgeToEnabled() {
		return ageToEnabled;
	}

	/**
	 * Get nonrefundable
	 * 
	 * @return nonrefundable
	 **/
	public Boolean isNonrefundable() {
		// The same three-state Boolean as the age flags; callers must decide how to treat null.
		return nonrefundable;
	}

	public RzdTariff nameDe(String nameDe) {
		this.nameDe = nameDe;
		return this;
	}

	public RzdTariff nameEn(String nameEn) {
		this.nameEn = nameEn;
		return this;
	}

	public RzdTariff nameRu(String nameRu) {
		this.nameRu = nameRu;
		return this;
	}

	public RzdTariff nonrefundable(Boolean nonrefundable) {
		this.nonrefundable = nonrefundable;
		return this;
	}

	/**
	 * Set ageFrom
	 * 
	 * @param ageFrom
	 **/
	public void setAgeFrom(Integer ageFrom) {
		// No range check is made: any Integer, including a negative one, null, or a value above
		// ageTo, is stored as given.
		this.ageFrom = ageFrom;
	}

	/**
	 * Set ageFromEnabled
	 * 
	 * @param ageFromEnabled
	 **/
	public void setAgeFromEnabled(Boolean ageFromEnabled) {
		this.ageFromEnabled = ageFromEnabled;
	}

	/**
	 * Set ageTo
	 * 
	 * @param ageTo
	 **/
	public void setAgeTo(Integer ageTo) {
		this.ageTo = ageTo;
	}

	/**
	 * Set ageToEnabled
	 * 
	 * @param ageToEnabled
	 **/
	public void setAgeToEnabled(Boolean ageToEnabled) {
		this.ageToEnabled = ageToEnabled;
	}

	/**
	 * Set chooseDescriptionDe
	 * 
	 * @param chooseDescriptionDe
	 **/
	public void setChooseDescriptionDe(String chooseDescriptionDe) {
		this.chooseDescriptionDe = chooseDescriptionDe;
	}

	/**
	 * Set chooseDescriptionEn
	 * 
	 * @param chooseDescriptionEn
	 **/
	public void setChooseDescriptionEn(String chooseDescriptionEn) {
		this.chooseDescriptionEn = chooseDescriptionEn;
	}

	/**
	 * Set chooseDescriptionRu
	 * 
	 * @param chooseDescriptionRu
	 **/
	public void setChooseDescriptionRu(String chooseDescriptionRu) {
		this.chooseDescriptionRu = chooseDescriptionRu;
	}

	/**
	 * Set code
	 * 
	 * @param code
	 **/
	public void setCode(Integer code) {
		this.code = code;
	}

	/**
	 * Set confirmDescriptionDe
	 * 
	 * @param confirmDescriptionDe
	 **/
	public void setConfirmDescriptionDe(String confirmDescriptionDe) {
		this.confirmDescriptionDe = confirmDescriptionDe;
	}

	/**
	 * Set confirmDescriptionEn
	 * 
	 * @param confirmDescriptionEn
	 **/
	public void setConfirmDescriptionEn(String confirmDescriptionEn) {
		this.confirmDescriptionEn = confirmDescriptionEn;
	}

	/**
	 * Set confirmDescriptionRu
	 * 
	 * @param confirmDescriptionRu
	 **/
	public void setConfirmDescriptionRu(String confirmDescriptionRu) {
		this.confirmDescriptionRu = confirmDescriptionRu;
	}

	/**
	 * Set nameDe
	 * 
	 * @param nameDe
	 **/
	public void setNameDe(String nameDe) {
		this.nameDe = nameDe;
	}

	/**
	 * Set nameEn
	 * 
	 * @param nameEn
	 **/
	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	/**
	 * Set nameRu
	 * 
	 * @param nameRu
	 **/
	public void setNameRu(String nameRu) {
		this.nameRu = nameRu;
	}

	/**
	 * Set nonrefundable
	 * 
	 * @param nonrefundable
	 **/
	public void setNonrefundable(Boolean nonrefundable) {
		this.nonrefundable = nonrefundable;
	}

	/**
	 * Set sortOrder
	 * 
	 * @param sortOrder
	 **/
	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * Set type
	 * 
	 * @param type
	 **/
	public void setType(TypeEnum type) {
		// Accepts null, which is also what an unknown wire string produces when reading.
		this.type = type;
	}

	public RzdTariff sortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
		return this;
	}

	@Override
	public String toString() {
		// Builds a multi-line dump with one indented "name: value" line per field. Values go
		// through toIndentedString so nested line breaks keep the indentation.
		return "class RzdTariff {\n    code: " + toIndentedString(code) + "\n    nameRu: " + toIndentedString(nameRu) + "\n    nameEn: " + toIndentedString(nameEn) + "\n    nameDe: " + toIndentedString(nameDe) + "\n    type: " + toIndentedString(type) + "\n    ageFrom: "
				+ toIndentedString(ageFrom) + "\n    ageTo: " + toIndentedString(ageTo) + "\n    ageFromEnabled: " + toIndentedString(ageFromEnabled) + "\n    ageToEnabled: " + toIndentedString(ageToEnabled) + "\n    chooseDescriptionRu: "
				+ toIndentedString(chooseDescriptionRu) + "\n    chooseDescriptionEn: " + toIndentedString(chooseDescriptionEn) + "\n    chooseDescriptionDe: " + toIndentedString(chooseDescriptionDe) + "\n    confirmDescriptionRu: "
				+ toIndentedString(confirmDescriptionRu) + "\n    confirmDescriptionEn: " + toIndentedString(confirmDescriptionEn) + "\n    confirmDescriptionDe: " + toIndentedString(confirmDescriptionDe) + "\n    sortOrder: "
				+ toIndentedString(sortOrder) + "\n    nonrefundable: " + toIndentedString(nonrefundable) + "\n}";
	}

	/**
	 * Fluent counterpart of setType; returns this for chaining.
	 */
	public RzdTariff type(TypeEnum type) {
		this.type = type;
		return this;
	}
}

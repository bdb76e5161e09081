/*
 * Holds one wagon's attributes as a mutable Gson model. Each field is bound to a JSON key by
 * @SerializedName and starts as null, so any key missing from the input stays null, and each
 * Boolean flag has three states: true, false or unknown. Values are written either through fluent
 * methods that return this for chaining or through void setters, and both styles write the same
 * fields. Getters come in get- and is-prefixed forms. equals, hashCode and toString all cover the
 * same 28 fields. Each nested enum pairs a constant with its wire string and carries its own Gson
 * adapter, which turns an unrecognised string into null instead of failing.
 */
package com.evvotia.common.api18.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Wagon {
	@SerializedName("number")
	private String number = null;
	@SerializedName("type")
	private TypeEnum type = null;
	@SerializedName("subtype")
	private SubtypeEnum subtype = null;
	@SerializedName("displayType")
	private String displayType = null;
	@SerializedName("displaySubtype")
	private String displaySubtype = null;
	@SerializedName("owner")
	private String owner = null;
	/**
	 * Boxed wrappers let an absent key stay null, distinct from false. Check for null before
	 * auto-unboxing into a primitive boolean, because unboxing a null throws NullPointerException.
	 */
	@SerializedName("twoStorey")
	private Boolean twoStorey = null;
	@SerializedName("passengerBoardingControl")
	private Boolean passengerBoardingControl = null;
	@SerializedName("suburban")
	private Boolean suburban = null;
	@SerializedName("eRegistrationSupported")
	private Boolean eRegistrationSupported = null;
	@SerializedName("isPreBooking")
	private Boolean isPreBooking = null;
	@SerializedName("serviceClass")
	private String serviceClass = null;
	@SerializedName("serviceClassByUFS")
	private String serviceClassByUFS = null;
	@SerializedName("interServiceClass")
	private String interServiceClass = null;
	@SerializedName("isSpecialSaleMode")
	private Boolean isSpecialSaleMode = null;
	/**
	 * Also boxed, so it is null when the key was absent; unboxing it into a double without a check
	 * throws.
	 */
	@SerializedName("refundServiceFee")
	private Double refundServiceFee = null;
	@SerializedName("hasNonRefundableTariff")
	private Boolean hasNonRefundableTariff = null;
	/**
	 * Stays null until it is set or until the first addServicesItem call. A null list and an empty
	 * list are different values for equals.
	 */
	@SerializedName("services")
	private List<ServicesEnum> services = null;
	@SerializedName("luggageTypes")
	private List<LuggageTypesEnum> luggageTypes = null;
	@SerializedName("vip")
	private VipEnum vip = null;
	/**
	 * equals, hashCode and toString delegate to Scheme's own implementations for this field.
	 */
	@SerializedName("scheme")
	private Scheme scheme = null;
	@SerializedName("animals")
	private Boolean animals = null;
	@SerializedName("seatsForPassengersWithChild")
	private Boolean seatsForPassengersWithChild = null;
	@SerializedName("seatsForPassengersWithAnimals")
	private Boolean seatsForPassengersWithAnimals = null;
	@SerializedName("withDiner")
	private Boolean withDiner = null;
	@SerializedName("fullKupe")
	private Boolean fullKupe = null;
	@SerializedName("description")
	private String description = null;
	@SerializedName("schemaReverse")
	private Boolean schemaReverse = null;

	/**
	 * Creates the list lazily on the first add, so a wagon built without luggage types keeps a
	 * null list rather than an empty one. If the list came from luggageTypes(List) or
	 * setLuggageTypes, the item is appended to that same caller-owned list object, and an
	 * unmodifiable list throws UnsupportedOperationException here.
	 */
	public Wagon addLuggageTypesItem(LuggageTypesEnum luggageTypesItem) {
		if (luggageTypes == null) {
			luggageTypes = new ArrayList<>();
		}
		luggageTypes.add(luggageTypesItem);
		return this;
	}

	/**
	 * Add the given item to the list of services
	 *
	 * @param serviceItem item to be added
	 * @return this object
	 */
	public Wagon addServicesItem(ServicesEnum serviceItem) {
		// Uses the same lazy creation as addLuggageTypesItem. Duplicates are kept, so adding WIFI
		// twice yields [WIFI, WIFI].
		if (services == null) {
			services = new ArrayList<>();
		}
		services.add(serviceItem);
		return this;
	}

	public Wagon animals(Boolean animals) {
		this.animals = animals;
		return this;
	}

	public Wagon description(String description) {
		this.description = description;
		return this;
	}

	public Wagon displaySubtype(String displaySubtype) {
		this.displaySubtype = displaySubtype;
		return this;
	}

	public Wagon displayType(String displayType) {
		this.displayType = displayType;
		return this;
	}

	public Wagon eRegistrationSupported(Boolean eRegistrationSupported) {
		this.eRegistrationSupported = eRegistrationSupported;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Uses getClass rather than instanceof, so an instance of a Wagon subclass never equals a
		// plain Wagon, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Wagon wagon = (Wagon) o;
		// Compares every field with Objects.equals, so two nulls match. Lists are compared element
		// by element in order: [WIFI, TV] differs from [TV, WIFI], and a null list differs from an
		// empty one. The fee uses Double.equals, so 0.0 and -0.0 differ while NaN equals NaN. The
		// field set here must stay identical to hashCode's.
		return Objects.equals(number, wagon.number)
				       && Objects.equals(type, wagon.type)
				       && Objects.equals(subtype, wagon.subtype)
				       && Objects.equals(displayType, wagon.displayType)
				       && Objects.equals(displaySubtype, wagon.displaySubtype)
				       && Objects.equals(owner, wagon.owner)
				       && Objects.equals(twoStorey, wagon.twoStorey)
				       && Objects.equals(passengerBoardingControl, wagon.passengerBoardingControl)
				       && Objects.equals(suburban, wagon.suburban)
				       && Objects.equals(eRegistrationSupported, wagon.eRegistrationSupported)
				       && Objects.equals(isPreBooking, wagon.isPreBooking)
				       && Objects.equals(serviceClass, wagon.serviceClass)
				       && Objects.equals(serviceClassByUFS, wagon.serviceClassByUFS)
				       && Objects.equals(interServiceClass, wagon.interServiceClass)
				       && Objects.equals(isSpecialSaleMode, wagon.isSpecialSaleMode)
				       && Objects.equals(refundServiceFee, wagon.refundServiceFee)
				       && Objects.equals(hasNonRefundableTariff, wagon.hasNonRefundableTariff)
				       && Objects.equals(services, wagon.services)
				       && Objects.equals(luggageTypes, wagon.luggageTypes)
				       && Objects.equals(vip, wagon.vip)
				       && Objects.equals(scheme, wagon.scheme)
				       && Objects.equals(animals, wagon.animals)
				       && Objects.equals(seatsForPassengersWithChild, wagon.seatsForPassengersWithChild)
				       && Objects.equals(seatsForPassengersWithAnimals, wagon.seatsForPassengersWithAnimals)
				       && Objects.equals(withDiner, wagon.withDiner)
				       && Objects.equals(fullKupe, wagon.fullKupe)
				       && Objects.equals(description, wagon.description)
				       && Objects.equals(schemaReverse, wagon.schemaReverse);
	}

	public Wagon fullKupe(Boolean fullKupe) {
		this.fullKupe = fullKupe;
		return this;
	}

	/**
	 * wagon description
	 *
	 * @return description
	 **/
	public String getDescription() {
		return description;
	}

	public String getDisplaySubtype() {
		return displaySubtype;
	}

	public String getDisplayType() {
		return displayType;
	}

	public String getInterServiceClass() {
		return interServiceClass;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes to it alter this wagon and
	 * its equals and hashCode results.
	 */
	public List<LuggageTypesEnum> getLuggageTypes() {
		return luggageTypes;
	}

	/**
	 * Number of the wagon
	 *
	 * @return number
	 **/
	public String getNumber() {
		return number;
	}

	public String getOwner() {
		return owner;
	}

	public Double getRefundServiceFee() {
		return refundServiceFee;
	}

	public Scheme getScheme() {
		return scheme;
	}

	public String getServiceClass() {
		return serviceClass;
	}

	public String getServiceClassByUFS() {
		return serviceClassByUFS;
	}

	/**
	 * List of services
	 *
	 * @return services
	 **/
	public List<ServicesEnum> getServices() {
		// Like getLuggageTypes, this returns the live list, or null if services were never set.
		return services;
	}

	public SubtypeEnum getSubtype() {
		return subtype;
	}

	public TypeEnum getType() {
		return type;
	}

	public VipEnum getVip() {
		return vip;
	}

	public Wagon hasNonRefundableTariff(Boolean hasNonRefundableTariff) {
		this.hasNonRefundableTariff = hasNonRefundableTariff;
		return this;
	}

	@Override
	public int hashCode() {
		// Hashes the same 28 fields that equals compares, so equal wagons hash equally. Every
		// field is mutable, so changing a wagon after using it as a HashMap key or HashSet element
		// changes its hash, and the entry can no longer be found.
		return Objects.hash(number, type, subtype, displayType, displaySubtype, owner, twoStorey, passengerBoardingControl, suburban, eRegistrationSupported, isPreBooking, serviceClass, serviceClassByUFS, interServiceClass, isSpecialSaleMode, refundServiceFee, hasNonRefundableTariff, services, luggageTypes, vip, scheme, animals, seatsForPassengersWithChild, seatsForPassengersWithAnimals, withDiner, fullKupe, description, schemaReverse);
	}

	public Wagon interServiceClass(String interServiceClass) {
		this.interServiceClass = interServiceClass;
		return this;
	}

	/**
	 * The is-prefixed getters return the boxed field, so they can return null as well as true or
	 * false.
	 */
	public Boolean isAnimals() {
		return animals;
	}

	public Boolean isERegistrationSupported() {
		return eRegistrationSupported;
	}

	public Boolean isFullKupe() {
		return fullKupe;
	}

	public Boolean isHasNonRefundableTariff() {
		return hasNonRefundableTariff;
	}

	/**
	 * The doubled prefix comes from the field name isPreBooking. The method named
	 * isPreBooking(Boolean) is the fluent setter, not a getter.
	 */
	public Boolean isIsPreBooking() {
		return isPreBooking;
	}

	/**
	 * Has the same doubled prefix as isIsPreBooking; isSpecialSaleMode(Boolean) is the setter.
	 */
	public Boolean isIsSpecialSaleMode() {
		return isSpecialSaleMode;
	}

	public Boolean isPassengerBoardingControl() {
		return passengerBoardingControl;
	}

	/**
	 * Despite the is prefix, this sets the flag and returns this for chaining. Read the flag back
	 * with isIsPreBooking or getIsPreBooking.
	 */
	public Wagon isPreBooking(Boolean isPreBooking) {
		this.isPreBooking = isPreBooking;
		return this;
	}

	/**
	 * If this wagon has reverse schema
	 *
	 * @return schemaReverse
	 **/
	public Boolean isSchemaReverse() {
		return schemaReverse;
	}

	public Boolean isSeatsForPassengersWithAnimals() {
		return seatsForPassengersWithAnimals;
	}

	public Boolean isSeatsForPassengersWithChild() {
		return seatsForPassengersWithChild;
	}

	/**
	 * This is the fluent setter for the flag, despite its getter-like name.
	 */
	public Wagon isSpecialSaleMode(Boolean isSpecialSaleMode) {
		this.isSpecialSaleMode = isSpecialSaleMode;
		return this;
	}

	public Boolean isSuburban() {
		return suburban;
	}

	public Boolean isTwoStorey() {
		return twoStorey;
	}

	public Boolean isWithDiner() {
		return withDiner;
	}

	/**
	 * Stores the given list by reference, and later addLuggageTypesItem calls append to it.
	 * Passing null returns the field to its unset state.
	 */
	public Wagon luggageTypes(List<LuggageTypesEnum> luggageTypes) {
		this.luggageTypes = luggageTypes;
		return this;
	}

	public Wagon number(String number) {
		this.number = number;
		return this;
	}

	public Wagon owner(String owner) {
		this.owner = owner;
		return this;
	}

	public Wagon passengerBoardingControl(Boolean passengerBoardingControl) {
		this.passengerBoardingControl = passengerBoardingControl;
		return this;
	}

	public Wagon refundServiceFee(Double refundServiceFee) {
		this.refundServiceFee = refundServiceFee;
		return this;
	}

	public Wagon schemaReverse(Boolean schemaReverse) {
		this.schemaReverse = schemaReverse;
		return this;
	}

	public Wagon scheme(Scheme scheme) {
		this.scheme = scheme;
		return this;
	}

	public Wagon seatsForPassengersWithAnimals(Boolean seatsForPassengersWithAnimals) {
		this.seatsForPassengersWithAnimals = seatsForPassengersWithAnimals;
		return this;
	}

	public Wagon seatsForPassengersWithChild(Boolean seatsForPassengersWithChild) {
		this.seatsForPassengersWithChild = seatsForPassengersWithChild;
		return this;
	}

	public Wagon serviceClass(String serviceClass) {
		this.serviceClass = serviceClass;
		return this;
	}

	public Wagon serviceClassByUFS(String serviceClassByUFS) {
		this.serviceClassByUFS = serviceClassByUFS;
		return this;
	}

	/**
	 * Stores the list by reference, as luggageTypes(List) does, so addServicesItem later appends
	 * to the caller's list.
	 */
	public Wagon services(List<ServicesEnum> services) {
		this.services = services;
		return this;
	}

	/**
	 * The void setters write the same fields as the fluent methods, so either style gives an
	 * identical object.
	 */
	public void setAnimals(Boolean animals) {
		this.animals = animals;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplaySubtype(String displaySubtype) {
		this.displaySubtype = displaySubtype;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public void setERegistrationSupported(Boolean eRegistrationSupported) {
		this.eRegistrationSupported = eRegistrationSupported;
	}

	public void setFullKupe(Boolean fullKupe) {
		this.fullKupe = fullKupe;
	}

	public void setHasNonRefundableTariff(Boolean hasNonRefundableTariff) {
		this.hasNonRefundableTariff = hasNonRefundableTariff;
	}

	public void setInterServiceClass(String interServiceClass) {
		this.interServiceClass = interServiceClass;
	}

	public void setIsPreBooking(Boolean isPreBooking) {
		this.isPreBooking = isPreBooking;
	}

	public void setIsSpecialSaleMode(Boolean isSpecialSaleMode) {
		this.isSpecialSaleMode = isSpecialSaleMode;
	}

	public void setLuggageTypes(List<LuggageTypesEnum> luggageTypes) {
		this.luggageTypes = luggageTypes;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setPassengerBoardingControl(Boolean passengerBoardingControl) {
		this.passengerBoardingControl = passengerBoardingControl;
	}

	public void setRefundServiceFee(Double refundServiceFee) {
		this.refundServiceFee = refundServiceFee;
	}

	public void setSchemaReverse(Boolean schemaReverse) {
		this.schemaReverse = schemaReverse;
	}

	public void setScheme(Scheme scheme) {
		this.scheme = scheme;
	}

	public void setSeatsForPassengersWithAnimals(Boolean seatsForPassengersWithAnimals) {
		this.seatsForPassengersWithAnimals = seatsForPassengersWithAnimals;
	}

	public void setSeatsForPassengersWithChild(Boolean seatsForPassengersWithChild) {
		this.seatsForPassengersWithChild = seatsForPassengersWithChild;
	}

	public void setServiceClass(String serviceClass) {
		this.serviceClass = serviceClass;
	}

	public void setServiceClassByUFS(String serviceClassByUFS) {
		this.serviceClassByUFS = serviceClassByUFS;
	}

	public void setServices(List<ServicesEnum> services) {
		this.services = services;
	}

	public void setSubtype(SubtypeEnum subtype) {
		this.subtype = subtype;
	}

	public void setSuburban(Boolean suburban) {
		this.suburban = suburban;
	}

	public void setTwoStorey(Boolean twoStorey) {
		this.twoStorey = twoStorey;
	}

	public void setType(TypeEnum type) {
		this.type = type;
	}

	public void setVip(VipEnum vip) {
		this.vip = vip;
	}

	public void setWithDiner(Boolean withDiner) {
		this.withDiner = withDiner;
	}

	public Wagon subtype(SubtypeEnum subtype) {
		this.subtype = subtype;
		return this;
	}

	public Wagon suburban(Boolean suburban) {
		this.suburban = suburban;
		return this;
	}

	@Override
	public String toString() {

		// Prints all 28 fields one per line, each indented four spaces. Every value goes through
		// toIndentedString, so nulls print as null and nested multi-line values stay aligned. Enum
		// fields print their wire string through each enum's toString.
		return "class Wagon {\n" +
				       "    number: " + toIndentedString(number) + "\n" +
				       "    type: " + toIndentedString(type) + "\n" +
				       "    subtype: " + toIndentedString(subtype) + "\n" +
				       "    displayType: " + toIndentedString(displayType) + "\n" +
				       "    displaySubtype: " + toIndentedString(displaySubtype) + "\n" +
				       "    owner: " + toIndentedString(owner) + "\n" +
				       "    twoStorey: " + toIndentedString(twoStorey) + "\n" +
				       "    passengerBoardingControl: " + toIndentedString(passengerBoardingControl) + "\n" +
				       "    suburban: " + toIndentedString(suburban) + "\n" +
				       "    eRegistrationSupported: " + toIndentedString(eRegistrationSupported) + "\n" +
				       "    isPreBooking: " + toIndentedString(isPreBooking) + "\n" +
				       "    serviceClass: " + toIndentedString(serviceClass) + "\n" +
				       "    serviceClassByUFS: " + toIndentedString(serviceClassByUFS) + "\n" +
				       "    interServiceClass: " + toIndentedString(interServiceClass) + "\n" +
				       "    isSpecialSaleMode: " + toIndentedString(isSpecialSaleMode) + "\n" +
				       "    refundServiceFee: " + toIndentedString(refundServiceFee) + "\n" +
				       "    hasNonRefundableTariff: " + toIndentedString(hasNonRefundableTariff) + "\n" +
				       "    services: " + toIndentedString(services) + "\n" +
				       "    luggageTypes: " + toIndentedString(luggageTypes) + "\n" +
				       "    vip: " + toIndentedString(vip) + "\n" +
				       "    scheme: " + toIndentedString(scheme) + "\n" +
				       "    animals: " + toIndentedString(animals) + "\n" +
				       "    seatsForPassengersWithChild: " + toIndentedString(seatsForPassengersWithChild) + "\n" +
				       "    seatsForPassengersWithAnimals: " + toIndentedString(seatsForPassengersWithAnimals) + "\n" +
				       "    withDiner: " + toIndentedString(withDiner) + "\n" +
				       "    fullKupe: " + toIndentedString(fullKupe) + "\n" +
				       "    description: " + toIndentedString(description) + "\n" +
				       "    schemaReverse: " + toIndentedString(schemaReverse) + "\n" +
				       "}";
	}

	public Wagon twoStorey(Boolean twoStorey) {
		this.twoStorey = twoStorey;
		return this;
	}

	public Wagon type(TypeEnum type) {
		this.type = type;
		return this;
	}

	public Wagon vip(VipEnum vip) {
		this.vip = vip;
		return this;
	}

	public Wagon withDiner(Boolean withDiner) {
		this.withDiner = withDiner;
		return this;
	}

	private String toIndentedString(Object o) {
		// Prints a null as the literal text null instead of throwing.
		if (o == null) {
			return "null";
		}
		// Adds four spaces after every newline so a nested object's lines sit under its field. For
		// example, the text a, newline, b becomes a, newline, four spaces, b.
		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Gets or Sets type
	 */
	@JsonAdapter(TypeEnum.Adapter.class)
	public enum TypeEnum {
		/**
		 * Each constant carries its JSON string, which here equals the constant's name. getValue
		 * and toString return that string, and fromValue looks it up.
		 */
		COACH("COACH"),

		SEDENTARY("SEDENTARY"),

		RESERVED("RESERVED"),

		COUPE("COUPE"),

		SOFT("SOFT"),

		LUX("LUX");

		/**
		 * Set once in the constructor from a non-null literal, so String.valueOf in fromValue and
		 * toString never receives null.
		 */
		private String value;

		TypeEnum(String value) {
			this.value = value;
		}

		/**
		 * Scans the constants in declaration order and compares case-sensitively. For example,
		 * COUPE returns COUPE, while coupe, an unknown name or null all return null rather than
		 * throwing.
		 */
		public static TypeEnum fromValue(String text) {
			for (TypeEnum b : TypeEnum.values()) {
				if (String.valueOf(b.value).equals(text)) {
					return b;
				}
			}
			return null;
		}

		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		public static class Adapter extends TypeAdapter<TypeEnum> {
			@Override
			public TypeEnum read(final JsonReader jsonReader) throws IOException {
				// Gson's nextString also accepts a number token and returns its text. That text
				// matches no constant here, so it yields null.
				String value = jsonReader.nextString();
				return TypeEnum.fromValue(String.valueOf(value));
			}

			@Override
			public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
				// Writes the wire string, the inverse of read, so COUPE goes out as the JSON
				// string "COUPE".
				jsonWriter.value(enumeration.getValue());
			}
		}
	}

	/**
	 * Gets or Sets subtype
	 */
	@JsonAdapter(SubtypeEnum.Adapter.class)
	public enum SubtypeEnum {
		/**
		 * Follows the same pattern as TypeEnum: the wire string equals the constant name, and any
		 * other string in the subtype key reads as null.
		 */
		COUPE_NEGOTIATION("COUPE_NEGOTIATION"),

		FIRST_CLASS("FIRST_CLASS"),

		BUSINESS_CLASS("BUSINESS_CLASS"),

		ECONOMICAL_PLUS("ECONOMICAL_PLUS"),

		ECONOMY_CLASS("ECONOMY_CLASS"),

		BASE_CLASS("BASE_CLASS"),

		WAGON_BISTRO("WAGON_BISTRO"),

		COUPE_SUIT("COUPE_SUIT"),

		FAMILY("FAMILY");

		private String value;

		SubtypeEnum(String value) {
			this.value = value;
		}

		public static SubtypeEnum fromValue(String text) {
			for (SubtypeEnum b : SubtypeEnum.values()) {
				if (String.valueOf(b.value).equals(text)) {
					return b;
				}
			}
			return null;
		}

		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		public static class Adapter extends TypeAdapter<SubtypeEnum> {
			@Override
			public SubtypeEnum read(final JsonReader jsonReader) throws IOException {
				String value = jsonReader.nextString();
				return SubtypeEnum.fromValue(String.valueOf(value));
			}

			@Override
			public void write(final JsonWriter jsonWriter, final SubtypeEnum enumeration) throws IOException {
				jsonWriter.value(enumeration.getValue());
			}
		}
	}

	/**
	 * Gets or Sets vip
	 */
	@JsonAdapter(VipEnum.Adapter.class)
	public enum VipEnum {
		/**
		 * Only these two strings are recognised; any other vip value reads as null.
		 */
		DOUBLE("DOUBLE"),

		QUADRO("QUADRO");

		private String value;

		VipEnum(String value) {
			this.value = value;
		}

		public static VipEnum fromValue(String text) {
			for (VipEnum b : VipEnum.values()) {
				if (String.valueOf(b.value).equals(text)) {
					return b;
				}
			}
			return null;
		}

		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		public static class Adapter extends TypeAdapter<VipEnum> {
			@Override
			public VipEnum read(final JsonReader jsonReader) throws IOException {
				String value = jsonReader.nextString();
				return VipEnum.fromValue(String.valueOf(value));
			}

			@Override
			public void write(final JsonWriter jsonWriter, final VipEnum enumeration) throws IOException {
				jsonWriter.value(enumeration.getValue());
			}
		}
	}

	/**
	 * Gets or Sets luggageTypes
	 */
	@JsonAdapter(LuggageTypesEnum.Adapter.class)
	public enum LuggageTypesEnum {
		/**
		 * These values are used as list elements. Gson applies this adapter to each element, so an
		 * unrecognised entry becomes a null item in luggageTypes rather than aborting the parse.
		 */
		ELECTRONIC_EQUIPMENT("ELECTRONIC_EQUIPMENT"),

		HOUSE_HOLD_EQUIPMENT("HOUSE_HOLD_EQUIPMENT"),

		AUDIO_VISUAL_EQUIPMENT("AUDIO_VISUAL_EQUIPMENT"),

		DEMOUNTABLE_KAYAK("DEMOUNTABLE_KAYAK"),

		INDIVISIBLE_KAYAK_OR_OARS("INDIVISIBLE_KAYAK_OR_OARS"),

		BICYCLE_WITHOUT_MOTOR("BICYCLE_WITHOUT_MOTOR"),

		PRAM_OR_WHEEL_CHAIR("PRAM_OR_WHEEL_CHAIR"),

		HUNTING_RIFLE_OR_SPORTS_GUN("HUNTING_RIFLE_OR_SPORTS_GUN"),

		SPORTS_POLE("SPORTS_POLE");

		private String value;

		LuggageTypesEnum(String value) {
			this.value = value;
		}

		public static LuggageTypesEnum fromValue(String text) {
			for (LuggageTypesEnum b : LuggageTypesEnum.values()) {
				if (String.valueOf(b.value).equals(text)) {
					return b;
				}
			}
			return null;
		}

		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		public static class Adapter extends TypeAdapter<LuggageTypesEnum> {
			@Override
			public LuggageTypesEnum read(final JsonReader jsonReader) throws IOException {
				String value = jsonReader.nextString();
				return LuggageTypesEnum.fromValue(String.valueOf(value));
			}

			@Override
			public void write(final JsonWriter jsonWriter, final LuggageTypesEnum enumeration) throws IOException {
				jsonWriter.value(enumeration.getValue());
			}
		}
	}

	/**
	 * Gets or Sets services
	 */
	@JsonAdapter(ServicesEnum.Adapter.class)
	public enum ServicesEnum {
		/**
		 * Like LuggageTypesEnum, these are list elements, so an unrecognised string becomes a null
		 * entry inside services. Matching is exact, so each wire string must be sent exactly as
		 * spelled here.
		 */
		CONDITION("CONDITION"),

		BEDDING("BEDDING"),

		EATING("EATING"),

		MF("MF"),

		TV("TV"),

		TRANSFER("TRANSFER"),

		NEWSPAPPER("NEWSPAPPER"),

		HYGKIT("HYGKIT"),

		WIFI("WIFI"),

		EXTRA_HAND_LUGGAGE("EXTRA_HAND_LUGGAGE"),

		LUGGAGE_IN_BAGGAGE_ROOM("LUGGAGE_IN_BAGGAGE_ROOM"),

		FEE_REFUND_SERVICE("FEE_REFUND_SERVICE"),

		ADDITIONAL_MEALS("ADDITIONAL_MEALS"),

		PET_TRANSPORTATION("PET_TRANSPORTATION"),

		SAPSAN_OR_LASTOCHKA("SAPSAN_OR_LASTOCHKA");

		private String value;

		ServicesEnum(String value) {
			this.value = value;
		}

		/**
		 * A linear scan over the 15 constants; a miss returns null, and the adapter stores that
		 * null.
		 */
		public static ServicesEnum fromValue(String text) {
			for (ServicesEnum b : ServicesEnum.values()) {
				if (String.valueOf(b.value).equals(text)) {
					return b;
				}
			}
			return null;
		}

		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		public static class Adapter extends TypeAdapter<ServicesEnum> {
			@Override
			public ServicesEnum read(final JsonReader jsonReader) throws IOException {
				String value = jsonReader.nextString();
				return ServicesEnum.fromValue(String.valueOf(value));
			}

			@Override
			public void write(final JsonWriter jsonWriter, final ServicesEnum enumeration) throws IOException {
				jsonWriter.value(enumeration.getValue());
			}
		}
	}

	// Bean getters, so Kotlin callers can also assign these flags by their plain names.
	public Boolean getTwoStorey() {
		// Each of these returns the same boxed field as the matching is-prefixed getter, so both
		// forms may return null.
		return twoStorey;
	}

	public Boolean getPassengerBoardingControl() {
		return passengerBoardingControl;
	}

	public Boolean getSuburban() {
		return suburban;
	}

	public Boolean getERegistrationSupported() {
		return eRegistrationSupported;
	}

	public Boolean getIsSpecialSaleMode() {
		return isSpecialSaleMode;
	}

	public Boolean getAnimals() {
		return animals;
	}

	public Boolean getSeatsForPassengersWithChild() {
		return seatsForPassengersWithChild;
	}

	public Boolean getSeatsForPassengersWithAnimals() {
		return seatsForPassengersWithAnimals;
	}

	public Boolean getWithDiner() {
		return withDiner;
	}

	public Boolean getSchemaReverse() {
		return schemaReverse;
	}

	/**
	 * Reads the same field as isIsPreBooking and pairs with setIsPreBooking. In JSON the flag
	 * keeps the key isPreBooking.
	 */
	public Boolean getIsPreBooking() {
		return isPreBooking;
	}
}

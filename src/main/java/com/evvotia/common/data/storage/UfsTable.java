/*
 * Holds the SQLite table names and, in nested classes, the column names that UfsStationStorage
 * uses to build queries and ContentValues. Only CITIES and the Cities column names are public
 * fields, so only they can be named outside this package.
 */
package com.evvotia.common.data.storage;

public class UfsTable {


	static final String COUNTRIES = "countries";
	/**
	 * UfsStationStorage also imports this statically as CITIES.
	 */
	public static final String CITIES = "cities";
	static final String PASSENGERS = "passengers";
	static final String RAIL_TERMINALS = "rail_terminal";
  static final String GEOCITY = "geocity";

    //countries_cols
	public static class Countries {
		static final String COUNTRY_ID = "countryID";
		static final String NAME_RU = "name_Ru";
		static final String NAME_EN = "name_En";
		static final String ALPHA3_CODE = "alpha3_Code";
		static final String RZHD_CODE = "rzhd_Code";
		/**
		 * Countries and Cities both use the column name range, and in the storage queries a higher
		 * range sorts first.
		 */
		static final String RANGE = "range";
	}
	//end countries_cols

	public static class Cities {
		public static final String CITY_ID = "cityID";
		public static final String CITY_NAME_RU = "cityNameRu";
		public static final String STATION_NAME_RU = "stationNameRu";
		public static final String CITY_NAME_EN = "cityNameEn";
		public static final String CITY_NAME_DE = "cityNameDe";
		public static final String COUNTRY_ID = "countryId";
		public static final String COUNTRY_CODE = "countryCode";
		public static final String STATION_CODE = "stationCode";
		/**
		 * Cities with a range below 2 are left out of the coordinate search in
		 * UfsStationStorage.searchCities.
		 */
		public static final String RANGE = "range";
		public static final String LATITUDE = "latitude";
		public static final String LONGITUDE = "longitude";
	}
  /**
   * Columns of the geocity table, which lives in the separate geocity database file rather than
   * the main one.
   */
  public static class GeoCity {
    // Код IsoCode
    static final String ISO_CODE = "IsoCode";
    // Код CrtCode
    static final String CRT_CODE = "CrtCode";
    // Код IataCode
    static final String IATA_CODE = "IataCode";
    // Идентификатор GeoStateID
    static final String GEO_STATE_ID = "GeoStateID";
    static final String IS_USED = "IsUsed";
    // Идентификатор страны, к которой относится город
    static final String GEO_COUNTRY_ID = "GeoCountryId";
    static final String OBJECT_TYPE = "ObjectType";

    // Идентификатор GeoCityId
    static final String GEO_CITY_ID = "GeoCityId";
    // Название города на русском языке
    static final String CITY_NAME_RU = "NameRu";
    // Название города на английском языке
    static final String CITY_NAME_EN = "NameEn";
    // Название города на немецком языке
    static final String CITY_NAME_DE = "NameDe";
    // Широта
    static final String LATITUDE = "Latitude";
    // Долгота
    static final String LONGITUDE = "Longitude";
    /**
     * Sort key for searchGeoCities, highest first.
     */
    static final String RANGE = "Range";

  }

	//rail_terminals_cols
	public static class RailTerminals {
		/**
		 * Lookup key used by UfsStationStorage.getRailTerminal.
		 */
		static final String STATION_CODE = "stationCode";
		static final String ORIGINAL_SHORT_NAME = "originalShortName";
		static final String TERMINAL_NAME_EN = "terminalNameEn";
		static final String TERMINAL_NAME_RU = "terminalNameRu";
	}
	//end rail_terminals_cols

	//passenger_profile
	public static class Passenger {
		static final String ID = "id";
		static final String LOYALITY_CARDS = "loyalityCards";
		static final String COUNTRY_CODE = "countryCode";
		static final String DOCUMENT_TYPE = "documentType";

		static final String DOCUMENT_ID = "documentId";
		static final String FIRST_NAME = "firstName";
		static final String MIDDLE_NAME = "middleName";
		static final String LAST_NAME = "lastName";
		static final String BIRTH_DATE = "birthDate";
		static final String GENDER = "gender";
	}
	//passenger_profile
}

/*
 * Holds the SQLite table and column names used by the storage classes, with one nested class per
 * table. Queries join these values into SQL, and cursor lookups find columns by them, so each one
 * must match the schema of the bundled database files exactly.
 */
package com.evvotia.mticketing.data.storage;

/**
 * Имена таблиц и колонок.
 */
public class UfsTable {
    static final String PASSENGERS = "passengers";
    /**
     * Only the cities table name is public; the other table names can be reached only from within
     * this package.
     */
    public static final String CITIES = "cities";
    static final String COUNTRIES = "countries";
    static final String RAIL_TERMINALS = "rail_terminal";
    static final String GEOCITY = "geocity";

    /**
     * Column names of the table named by PASSENGERS.
     */
    public static class Passenger {
        static final String ID = "id";
        static final String FIRST_NAME = "firstName";
        static final String MIDDLE_NAME = "middleName";
        static final String LAST_NAME = "lastName";
        static final String GENDER = "gender";
        static final String BIRTH_DATE = "birthDate";
        static final String COUNTRY_CODE = "countryCode";
        static final String DOCUMENT_TYPE = "documentType";
        static final String DOCUMENT_ID = "documentId";
        static final String LOYALITY_CARDS = "loyalityCards";
    }

    /**
     * These names must match the literal keys that prepareContentValues uses for the "cities"
     * layout, so renaming one here needs the same change there.
     */
    public static class Cities {
        public static final String CITY_ID = "cityID";
        public static final String CITY_NAME_RU = "cityNameRu";
        public static final String CITY_NAME_EN = "cityNameEn";
        public static final String CITY_NAME_DE = "cityNameDe";
        public static final String COUNTRY_ID = "countryId";
        public static final String COUNTRY_CODE = "countryCode";
        public static final String STATION_CODE = "stationCode";
        public static final String RANGE = "range";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String STATION_NAME_RU = "stationNameRu";
    }

    /**
     * The key column here is countryID, spelled differently from countryId in Cities.
     */
    public static class Countries {
        static final String COUNTRY_ID = "countryID";
        static final String NAME_RU = "name_Ru";
        static final String NAME_EN = "name_En";
        static final String ALPHA3_CODE = "alpha3_Code";
        static final String RZHD_CODE = "rzhd_Code";
        static final String RANGE = "range";
    }

    public static class RailTerminals {
        static final String ORIGINAL_SHORT_NAME = "originalShortName";
        static final String STATION_CODE = "stationCode";
        static final String TERMINAL_NAME_RU = "terminalNameRu";
        static final String TERMINAL_NAME_EN = "terminalNameEn";
    }

    /**
     * Columns of the geocity table, capitalised differently from the cities table (NameRu against
     * cityNameRu), so the two sets are not interchangeable.
     */
    public static class GeoCity {
        static final String GEO_CITY_ID = "GeoCityId";
        static final String CITY_NAME_RU = "NameRu";
        static final String CITY_NAME_EN = "NameEn";
        static final String CITY_NAME_DE = "NameDe";
        static final String OBJECT_TYPE = "ObjectType";
        static final String RANGE = "Range";
        static final String GEO_STATE_ID = "GeoStateID";
        static final String GEO_COUNTRY_ID = "GeoCountryId";
        static final String ISO_CODE = "IsoCode";
        static final String CRT_CODE = "CrtCode";
        static final String IATA_CODE = "IataCode";
        static final String LATITUDE = "Latitude";
        static final String LONGITUDE = "Longitude";
        static final String IS_USED = "IsUsed";
    }
}

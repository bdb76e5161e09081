/*
 * Serializable country record; the name and the alpha-3 code start as empty strings.
 */
package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

public class CountryModel implements Serializable {
    public int id;
    public String name = "";
    public String alpha3Code = "";
}

/*
 * Serializable holder for a country's name, code and numeric id; both strings start empty, not
 * null.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

public class CountryModel implements Serializable {
    public String name = "";
    public String alpha3Code = "";
    public int id;
}

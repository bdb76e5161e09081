/*
 * Serializable holder for a station's data: a numeric id, several codes, a display name with a map
 * of further names, a country, a location point and type, an enabled flag and a modification date.
 * It has no logic of its own. Each field has a getter and a setter that store and return the
 * reference as given.
 */
package com.evvotia.common.domain.models.to50;

import com.evvotia.common.mvp.UfsLocation;
import com.evvotia.common.mvp.UfsLocationType;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class StationModel implements Serializable {

    private UfsLocation point;

    /**
     * Zero until setId is called, because a primitive long has no unset state.
     */
    private long id;
    private String code;
    private String name;
    private String country;
    private UfsLocationType locationType;
    private boolean enabled;
    /**
     * Stored as passed in; this class neither fills nor checks the map, so its keys and values are
     * whatever the caller put there.
     */
    private Map<String, String> names;

    private String railwayCode;

    private String fromCode;
    private String toCode;

    /**
     * A mutable Date held by reference, so changing the caller's Date after setModificationDate
     * also changes this model's value.
     */
    private Date modificationDate;


    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getFromCode() {
        return fromCode;
    }

    public long getId() {
        return id;
    }

    public UfsLocationType getLocationType() {
        return locationType;
    }

    public Date getModificationDate() {
        return modificationDate;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getNames() {
        return names;
    }

    public UfsLocation getPoint() {
        return point;
    }

    public String getRailwayCode() {
        return railwayCode;
    }

    public String getToCode() {
        return toCode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFromCode(String fromCode) {
        this.fromCode = fromCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocationType(UfsLocationType locationType) {
        this.locationType = locationType;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNames(Map<String, String> names) {
        this.names = names;
    }

    public void setPoint(UfsLocation point) {
        this.point = point;
    }

    public void setRailwayCode(String railwayCode) {
        this.railwayCode = railwayCode;
    }

    public void setToCode(String toCode) {
        this.toCode = toCode;
    }
}

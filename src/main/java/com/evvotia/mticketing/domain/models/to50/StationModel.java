/*
 * Plain serializable holder for a station's identity, codes, country, names, location and
 * modification date. Every setter stores the value it gets and every getter returns the stored
 * value, with no checks or copying. Callers therefore share the same Date, Map and location
 * instances with this object. The class defines no equals or hashCode, so instances compare by
 * identity.
 */
package com.evvotia.mticketing.domain.models.to50;

import com.evvotia.mticketing.view.mvp.UfsLocation;
import com.evvotia.mticketing.view.mvp.UfsLocationType;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class StationModel implements Serializable {
    /**
     * Defaults to 0 until setId runs. Two instances with the same id are still unequal, because
     * equals is not overridden.
     */
    private long id;
    private String code;
    private String country;
    /**
     * false until setEnabled(true) is called.
     */
    private boolean enabled;
    private String fromCode;
    /**
     * The Date is held by reference, so a caller that changes it after setModificationDate also
     * changes this station's value.
     */
    private Date modificationDate;
    private String name;
    /**
     * The map is stored and returned by reference, so changes made through getNames or to the map
     * passed to setNames are visible to every holder.
     */
    private Map<String, String> names;
    private UfsLocation point;
    private String railwayCode;
    private String toCode;
    /**
     * null until setLocationType runs; no default type is chosen.
     */
    private UfsLocationType locationType;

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

/*
 * Holds a rail terminal's id, station code and three names as public, mutable fields.
 */
package com.evvotia.common.domain.models;

public class RailTerminalModel {
    public String originalShortName;
    public String terminalNameEn;
    public String terminalNameRu;
    public int id;
    public String stationCode;
}

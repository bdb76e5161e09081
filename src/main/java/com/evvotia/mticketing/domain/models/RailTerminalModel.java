/*
 * Plain mutable holder for a terminal's station code, numeric id and display names.
 */
package com.evvotia.mticketing.domain.models;

public class RailTerminalModel {
    /**
     * Код станции
     */
    public String stationCode;

    public int id;

    public String terminalNameEn;

    public String terminalNameRu;

    public String originalShortName;
}

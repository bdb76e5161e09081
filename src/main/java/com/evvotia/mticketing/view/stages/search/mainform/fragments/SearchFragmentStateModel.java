/*
 * Carries the search form's screen state as public mutable fields on top of BaseStateModel: a pair
 * of dates with their station timezones, origin and destination city codes, a result grouping
 * choice, and flags for the error banner, the date chooser, the station adjustment chooser and the
 * departure dialog.
 */
package com.evvotia.mticketing.view.stages.search.mainform.fragments;

import com.evvotia.mticketing.domain.models.StationModel;
import com.evvotia.mticketing.domain.models.StationTimezone;
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.TrainSearchCriteria;
import com.evvotia.mticketing.view.mvp.BaseStateModel;

import java.util.Date;
import java.util.List;

public class SearchFragmentStateModel extends BaseStateModel {

    public String referrer;

    /**
     * Starts as two slots, both null until filled.
     */
    public Date[] date = new Date[2];
    public StationTimezone[] timezone;

    public Boolean btnGpsClicked = false;

    public boolean showDateChooser;
    public boolean showStationAdjustmentChooser;
    public boolean isOriginStationAdjustment;
    public List<StationModel> adjustmentStations;

    public String originCityCode_A = null;
    public String destCityCode_A = null;

    public TrainSearchCriteria.ResultGroupingType groupingType = null;

    public boolean hideError = false;              // Флаг указывает нужно ли скрыть плашку с ошибкой, если она есть

    public boolean showDepartureDialog = false;
    public int currentSegmentIdForSelectDate = 0;
    public boolean backRoute = false;

}

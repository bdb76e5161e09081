package com.evvotia.common.view.stages.search.mainform.fragments;

import com.evvotia.common.domain.models.StationModel;
import com.evvotia.common.domain.models.StationTimezone;
import com.evvotia.common.domain.models.fromhessiantorefactor.TrainSearchCriteria;
import com.evvotia.common.mvp.BaseStateModel;

import java.util.Date;
import java.util.List;

/**
 * Search screen state that is kept across view recreation.
 */
public class SearchFragmentStateModel extends BaseStateModel {
  public List<StationModel> adjustmentStations; // текущие станции-аналоги, доступные для избрания в качестве станции отправления или назначения
  public boolean backRoute;
  /**
   * Boxed, so it may be null if assigned elsewhere. Unboxing null throws.
   */
  public Boolean btnGpsClicked = false; // нажата ли кнопка определения местоположения на экране поиска
  public String referrer;
  public int currentSegmentIdForSelectDate = 0;
  /**
   * Always two slots. Either entry may still be null.
   */
  public Date[] date = new Date[2];
  public StationTimezone[] timezone;
  /**
   * Null means no grouping type has been chosen.
   */
  public TrainSearchCriteria.ResultGroupingType groupingType = null;
  public boolean hideError = false;
  public boolean isOriginStationAdjustment; // станцию какого типа будем изменять: отправления или назначения
  public boolean showDepartureDialog = false;
  public boolean showStationAdjustmentChooser;

  public String originCityCode_A = null;
  public String destCityCode_A = null;
}

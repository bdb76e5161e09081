/*
 * Checked exception whose details are public mutable fields, all null until the thrower sets them;
 * the message field is separate from getMessage(), which stays null because no constructor passes
 * a message.
 */
package com.evvotia.common.data.services.web;

import com.evvotia.common.api18.model.TransferStation;

import java.util.List;

public class AvailableTrainsException extends Exception {
  public Integer code = null;
  public String message = null;
  public Integer segmentIndex = null;
  public String departureCityName = null;
  public String arrivalCityName = null;
  public String departureCityCode = null;
  public String arrivalCityCode = null;
  public String altDepartureDates = null;
  public List<TransferStation> transferStations = null;
}

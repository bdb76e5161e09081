/*
 * Range item for an hour, displayed as the hour followed by ":00" with no zero padding (9 gives
 * "9:00", 14 gives "14:00"). The text is built once in the constructor. Equality and hash use only
 * the hour, not the selected flag.
 */
package com.evvotia.common.view.dialogs;

public class TimeRangeDialogItem extends RangeDialogItem {

  private final String time;
  private final int hour;

  public TimeRangeDialogItem(int hour, boolean isSelected) {
    super(isSelected);
    this.hour = hour;
    this.time = String.format("%s:00", hour);
  }

  @Override
  public String getString() {
    return time;
  }

  public int getHour() {
    return hour;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TimeRangeDialogItem)) {
      return false;
    }

    TimeRangeDialogItem other = (TimeRangeDialogItem) obj;
    return hour == other.hour;
  }

  @Override
  public int hashCode() {
    return hour;
  }
}

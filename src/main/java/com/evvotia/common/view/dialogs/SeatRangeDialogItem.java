/*
 * Range item holding an integer, displayed as plain decimal text (12 shows as "12"). Equality and
 * hash use only that number and ignore the selected flag, so RangeAdapter.setSelected can match
 * items by value.
 */
package com.evvotia.common.view.dialogs;

public class SeatRangeDialogItem extends RangeDialogItem {

  private final int number;

  public SeatRangeDialogItem(int num, boolean isSelected) {
    super(isSelected);
    this.number = num;
  }

  @Override
  public String getString() {
    return String.valueOf(number);
  }

  public int getNumber() {
    return number;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SeatRangeDialogItem)) {
      return false;
    }

    SeatRangeDialogItem other = (SeatRangeDialogItem) obj;
    return number == other.number;
  }

  @Override
  public int hashCode() {
    return number;
  }
}

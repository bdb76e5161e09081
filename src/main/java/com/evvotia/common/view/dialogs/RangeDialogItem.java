/*
 * Subclasses only supply the row text through getString. The selection flag is set at construction
 * and can be changed freely with setSelected.
 */
package com.evvotia.common.view.dialogs;

/**
 * One row of a RangeDialog list: the text it shows and whether it is the chosen one.
 */
public abstract class RangeDialogItem {

  private boolean isSelected;

  protected RangeDialogItem(boolean isSelected) {
    this.isSelected = isSelected;
  }

  public abstract String getString();

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }
}

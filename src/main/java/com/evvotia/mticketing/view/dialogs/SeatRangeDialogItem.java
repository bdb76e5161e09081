/*
 * Range item for a seat number: it shows the number as its text. Two items are equal when their
 * numbers match, regardless of selection, so RangeAdapter.setSelected finds an item by number
 * alone.
 */
package com.evvotia.mticketing.view.dialogs;

public class SeatRangeDialogItem extends RangeDialogItem {
    private final int number;

    public SeatRangeDialogItem(int number, boolean selected) {
        super(selected);
        this.number = number;
    }

    @Override
    public String getString() {
        return String.valueOf(number);
    }

    public int getNumber() {
        return number;
    }

    /**
     * The number itself serves as the hash, consistent with equals.
     */
    @Override
    public int hashCode() {
        return number;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof SeatRangeDialogItem))
            return false;

        SeatRangeDialogItem item = (SeatRangeDialogItem) obj;
        return this.number == item.number;
    }
}

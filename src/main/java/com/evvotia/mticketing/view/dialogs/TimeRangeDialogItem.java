/*
 * Range item for a whole hour: it shows the hour with ":00" appended as its text. equals and
 * hashCode use only the hour and ignore selection, so RangeAdapter.setSelected finds an item by
 * hour.
 */
package com.evvotia.mticketing.view.dialogs;

public class TimeRangeDialogItem extends RangeDialogItem {
    private final int hour;
    private final String time;

    public TimeRangeDialogItem(int hour, boolean selected) {
        super(selected);
        this.hour = hour;
        // Example: hour 7 gives "7:00" and hour 14 gives "14:00", with no leading zero added.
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
    public int hashCode() {
        return hour;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TimeRangeDialogItem))
            return false;

        TimeRangeDialogItem item = (TimeRangeDialogItem) obj;
        return this.hour == item.hour;
    }
}

/*
 * Spinner adapter for a string list with a caller-given label shown above the selected value. It
 * keeps its own list, refilled by setItems, and reuses views through holders stored in view tags.
 * setEnabled toggles the label, value and bottom line of the closed view and redraws it. When
 * isHideFromVideoAnalytic is true, each holder passes itself to
 * ForbiddenForRecordVideoAnnotationHandler, and a failure there is only logged.
 */
package com.evvotia.common.view.stages.passengers.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvotia.common.R;
import com.evvotia.common.view.utils.ForbiddenForRecordVideo;
import com.evvotia.common.view.utils.ForbiddenForRecordVideoAnnotationHandler;

import java.util.ArrayList;
import java.util.List;

public class StringSpinnerAdapter extends ArrayAdapter<String> {

    private final LayoutInflater inflater;
    private final List<String> docList = new ArrayList<>();
    private final String upperText;
    private final boolean isHideFromVideoAnalytic;
    /**
     * Starts true and changes only through setEnabled. getView applies it on every bind.
     */
    private boolean isEnabled = true;

    @Override
    public int getCount() {
        return docList.size();
    }

    public StringSpinnerAdapter(Context context, int resourceId, List<String> items, String upperText) {
        // Defaults isHideFromVideoAnalytic to false.
        this(context, resourceId, items, upperText, false);
    }

    public StringSpinnerAdapter(Context context, int resourceId, List<String> items, String upperText, boolean isHideFromVideoAnalytic) {
        super(context, resourceId);

        // This is safe before the other assignments because docList's field initializer runs right
        // after super returns.
        setItems(items);

        this.upperText = upperText;
        this.isHideFromVideoAnalytic = isHideFromVideoAnalytic;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropDownViewHolder holder;
        if (convertView != null) {
            holder = (DropDownViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.country_list_item, parent, false);
            // The holder is built once per inflated view, so the annotation handler runs once per
            // view, not on every bind.
            holder = new DropDownViewHolder(convertView, isHideFromVideoAnalytic);
            convertView.setTag(holder);
        }
        holder.text.setText(docList.get(position));

        return convertView;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        // notifyDataSetChanged makes the spinner bind again, which is how getView applies the new
        // state.
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the adapter empty. Nothing is notified here, so a spinner already on
     * screen shows the new items only after a separate notifyDataSetChanged.
     */
    public void setItems(final List<String> items) {
        docList.clear();
        if (items != null) {
            docList.addAll(items);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder holder;
        if (convertView != null) {
            holder = (SpinnerViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.spinner_view, parent, false);
            holder = new SpinnerViewHolder(convertView, isHideFromVideoAnalytic);
            convertView.setTag(holder);
        }
        holder.upperText.setText(upperText);
        // The check lets the label render when the list is empty or the position is stale. With
        // position 0 and an empty list, the value text keeps whatever the recycled view already
        // had.
        if (position >= 0 && position < docList.size()) {
            holder.contentText.setText(docList.get(position));
        }
        // Set on every bind so recycled views match the current enabled state.
        holder.upperText.setEnabled(isEnabled);
        holder.contentText.setEnabled(isEnabled);
        holder.bottomLine.setEnabled(isEnabled);

        return convertView;
    }

    @Override
    public String getItem(int position) {
        return docList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only text is annotated, so only it is offered to the handler.
     */
    public static class DropDownViewHolder {
        @ForbiddenForRecordVideo
        TextView text;

        public DropDownViewHolder(View view, Boolean isHideFromVideoAnalytic) {
            text = (TextView) view.findViewById(R.id.text);
            if (isHideFromVideoAnalytic) {
                // Catching the exception keeps a handler failure from stopping the row from being
                // built.
                try {
                    new ForbiddenForRecordVideoAnnotationHandler().handle(this);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "Unable to check @ForbiddenForRecordVideo", e);
                }
            }
        }
    }

    public static class SpinnerViewHolder {
        @ForbiddenForRecordVideo
        TextView contentText;
        @ForbiddenForRecordVideo
        TextView upperText;
        /**
         * Not annotated, so the handler covers only the two text views.
         */
        View bottomLine;

        public SpinnerViewHolder(View view, Boolean isHideFromVideoAnalytic) {
            contentText = (TextView) view.findViewById(R.id.content_text);
            upperText = (TextView) view.findViewById(R.id.upper_text);
            bottomLine = view.findViewById(R.id.bottomLine);
            if (isHideFromVideoAnalytic) {
                try {
                    // Run after all three fields are assigned, so the handler sees the found views
                    // rather than nulls.
                    new ForbiddenForRecordVideoAnnotationHandler().handle(this);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "Unable to check @ForbiddenForRecordVideo", e);
                }
            }
        }
    }
}

/*
 * ArrayAdapter base that renders spinners with two layouts. The closed spinner uses
 * base_spinner_view and shows a caption from getUpperText above the item text from getItemText.
 * Dropdown rows use base_spinner_item_view and show only getItemText. Subclasses supply both
 * texts, and the backing array or list is passed to ArrayAdapter. Each inflated view keeps its
 * holder in its tag, so a recycled view skips findViewById.
 */
package com.evvotia.common.mvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvotia.common.R;

import java.util.List;

public abstract class BaseSpinnerAdapter<T> extends ArrayAdapter<T> {

    private LayoutInflater inflater;

    public BaseSpinnerAdapter(Context context, T[] objects) {
        super(context, R.layout.base_spinner_view, objects);
        init(context);
    }

    public BaseSpinnerAdapter(Context context, List<T> objects) {
        super(context, R.layout.base_spinner_view, objects);
        init(context);
    }

    private void init(Context ctx) {
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropDownViewHolder dropDownViewHolder;

        // A recycled view reuses the holder that was stored in its tag when it was inflated in the
        // else branch.
        if (convertView != null) {
            dropDownViewHolder = (DropDownViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.base_spinner_item_view, parent, false);
            dropDownViewHolder = new DropDownViewHolder(convertView);
            convertView.setTag(dropDownViewHolder);
        }

        dropDownViewHolder.text.setText(getItemText(position));

        return convertView;
    }

    public abstract String getItemText(int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder spinnerViewHolder;

        if (convertView != null) {
            spinnerViewHolder = (SpinnerViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.base_spinner_view, parent, false);
            spinnerViewHolder = new SpinnerViewHolder(convertView);
            convertView.setTag(spinnerViewHolder);
        }

        // The caption ignores position, so it is the same for every item; only the content line
        // changes.
        spinnerViewHolder.upperText.setText(getUpperText());
        spinnerViewHolder.contentText.setText(getItemText(position));

        return convertView;
    }

    public abstract String getUpperText();

    public static class DropDownViewHolder {
        TextView text;

        public DropDownViewHolder(View view) {
            text = view.findViewById(R.id.text);
        }
    }

    /**
     * Holds the two text views of base_spinner_view, looked up by the content_text and upper_text
     * ids.
     */
    public static class SpinnerViewHolder {
        TextView upperText;
        TextView contentText;

        public SpinnerViewHolder(View view) {
            contentText = view.findViewById(R.id.content_text);
            upperText = view.findViewById(R.id.upper_text);
        }
    }

}

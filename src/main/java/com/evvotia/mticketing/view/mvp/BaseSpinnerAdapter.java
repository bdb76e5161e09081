/*
 * ArrayAdapter base for two-line spinners. The closed spinner row (base_spinner_view) shows a
 * shared label from getUpperText above the item text from getItemText. The drop-down row
 * (base_spinner_item_view) shows only the item text. Both views reuse rows by keeping a Butter
 * Knife holder in the view's tag, and subclasses decide what text each position shows.
 */
package com.evvotia.mticketing.view.mvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.mticketing.R;

import java.util.List;

public abstract class BaseSpinnerAdapter<T> extends ArrayAdapter<T> {

    private LayoutInflater inflater;

    public BaseSpinnerAdapter(Context context, T[] objects) {
        // Both getView and getDropDownView inflate their own layouts, so this resource id is not
        // what draws the rows.
        super(context, R.layout.base_spinner_view, objects);
        init(context);
    }

    public BaseSpinnerAdapter(Context context, List<T> objects) {
        super(context, R.layout.base_spinner_view, objects);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public abstract String getUpperText();

    public abstract String getItemText(int position);

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row;
        DropDownViewHolder holder;
        // A reused row already carries its holder in its tag. The cast relies on the row having
        // been made here, because drop-down rows and spinner rows use different holder classes.
        if (convertView != null) {
            row = convertView;
            holder = (DropDownViewHolder) row.getTag();
        } else {
            row = inflater.inflate(R.layout.base_spinner_item_view, parent, false);
            holder = new DropDownViewHolder(row);
            row.setTag(holder);
        }
        String item = getItemText(position);
        holder.text.setText(item);
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        SpinnerViewHolder holder;
        if (convertView != null) {
            row = convertView;
            holder = (SpinnerViewHolder) row.getTag();
        } else {
            row = inflater.inflate(R.layout.base_spinner_view, parent, false);
            holder = new SpinnerViewHolder(row);
            row.setTag(holder);
        }
        // The upper label is the same for every position; only the content line changes.
        String upperText = getUpperText();
        holder.upperText.setText(upperText);
        String item = getItemText(position);
        holder.contentText.setText(item);
        return row;
    }

    public static class SpinnerViewHolder {
        @BindView(R.id.content_text)
        TextView contentText;
        @BindView(R.id.upper_text)
        TextView upperText;

        public SpinnerViewHolder(View row) {
            ButterKnife.bind(this, row);
        }
    }

    public static class DropDownViewHolder {
        @BindView(R.id.text)
        TextView text;

        public DropDownViewHolder(View row) {
            ButterKnife.bind(this, row);
        }
    }
}

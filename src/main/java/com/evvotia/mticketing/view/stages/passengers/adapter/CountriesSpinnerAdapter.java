/*
 * Supplies spinner rows for a list of CountryModel entries: getView draws the collapsed spinner
 * with a fixed heading above the selected country's name, and getDropDownView draws each entry of
 * the open list. Both inflate a layout only when no view is handed back for reuse, then keep a
 * holder in the view's tag so later calls read the TextViews from it. Position 0 is drawn in
 * main_color_g and every other position in main_color_b.
 */
package com.evvotia.mticketing.view.stages.passengers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.domain.models.CountryModel;

import java.util.ArrayList;
import java.util.List;

public class CountriesSpinnerAdapter extends ArrayAdapter<CountryModel> {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Own copy of the constructor's list; later changes to the caller's list don't reach the
     * adapter, and every read below uses this copy.
     */
    private final List<CountryModel> countries;

    public CountriesSpinnerAdapter(Context context, int viewID, List<CountryModel> countries) {
        // The base adapter gets no items, so counts and items come only from the overrides below;
        // countries must not be null, since addAll throws on null.
        super(context, viewID);
        this.context = context;
        this.countries = new ArrayList<>();
        this.countries.clear();
        this.countries.addAll(countries);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, e.g. the third country has id 2.
        return position;
    }

    @Override
    public CountryModel getItem(int position) {
        return countries.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropDownViewHolder holder;
        if (convertView != null) {
            holder = (DropDownViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.country_list_item, parent, false);
            holder = new DropDownViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.text.setText(countries.get(position).name);
        // The colour is set in both branches because a reused view keeps the colour of its earlier
        // position; e.g. a view first drawn for position 0 and reused for position 3 switches to
        // main_color_b.
        if (position == 0) {
            holder.text.setTextColor(context.getResources().getColor(R.color.main_color_g));
        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.main_color_b));

        }
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder holder;
        if (convertView != null) {
            holder = (SpinnerViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.spinner_view, parent, false);
            holder = new SpinnerViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.upperText.setText(context.getString(R.string.сountry_of_document));
        holder.contentText.setText(countries.get(position).name);
        if (position == 0) {
            holder.contentText.setTextColor(context.getResources().getColor(R.color.main_color_g));
        } else {
            holder.contentText.setTextColor(context.getResources().getColor(R.color.main_color_b));
        }
        return convertView;
    }

    public static class DropDownViewHolder {
        @BindView(R.id.text)
        TextView text;

        public DropDownViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class SpinnerViewHolder {
        @BindView(R.id.content_text)
        TextView contentText;

        @BindView(R.id.upper_text)
        TextView upperText;

        public SpinnerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

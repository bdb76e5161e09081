/*
 * Spinner adapter for document countries, backed by its own copy of the given CountryModel list
 * rather than the ArrayAdapter's storage. getView draws the closed spinner with a fixed
 * country-of-document label above the chosen name, and getDropDownView draws each open-list row.
 * Both reuse views through a holder kept in the view tag. Both paint position 0 in main_color_g
 * and every other position in main_color_b.
 */
package com.evvotia.common.view.stages.passengers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvotia.common.R;
import com.evvotia.common.domain.models.CountryModel;

import java.util.ArrayList;
import java.util.List;

public class CountriesSpinnerAdapter extends ArrayAdapter<CountryModel> {

    private final LayoutInflater inflater;
    private final List<CountryModel> countries = new ArrayList<>();
    private final Context context;

    /**
     * super was given no items, so without this override the base count would be 0 and the spinner
     * would show nothing.
     */
    @Override
    public int getCount() {
        return countries.size();
    }

    public CountriesSpinnerAdapter(Context context, int resourceId, List<CountryModel> countries) {
        super(context, resourceId);
        this.context = context;

        // Copying means later changes to the caller's list do not show here. The clear has no
        // effect on the freshly created list.
        this.countries.clear();
        this.countries.addAll(countries);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropDownViewHolder holder;
        // A recycled view already carries its holder in its tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView != null) {
            holder = (DropDownViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.country_list_item, parent, false);
            holder = new DropDownViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.text.setText(countries.get(position).name);

        // The colour is set in both branches because a recycled view may still carry the other
        // colour, for example a row reused from position 0 for position 3.
        if (position == 0) {
            holder.text.setTextColor(context.getResources().getColor(R.color.main_color_g));
        } else { holder.text.setTextColor(context.getResources().getColor(R.color.main_color_b)); }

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
        } else { holder.contentText.setTextColor(context.getResources().getColor(R.color.main_color_b)); }

        return convertView;
    }

    /**
     * Reads from the local list, so a position outside 0..getCount()-1 throws
     * IndexOutOfBoundsException.
     */
    @Override
    public CountryModel getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids shift if the list is rebuilt.
        return position;
    }

    public static class DropDownViewHolder {
        TextView text;

        public DropDownViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.text);
        }
    }

    public static class SpinnerViewHolder {
        TextView contentText;
        TextView upperText;

        public SpinnerViewHolder(View view) {
            contentText = (TextView) view.findViewById(R.id.content_text);
            upperText = (TextView) view.findViewById(R.id.upper_text);
        }
    }
}

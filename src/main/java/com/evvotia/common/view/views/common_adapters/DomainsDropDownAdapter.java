/*
 * Offers e-mail domain completions for a drop-down text field. Once the typed text contains '@',
 * the filter keeps each stored entry that starts with the typed part from '@' onward and prefixes
 * it with the part before '@'. Filtering reads only itemsAll. publishResults replaces the shown
 * list with the matches, and getView writes each shown string into an inflated TextView.
 */
package com.evvotia.common.view.views.common_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

public class DomainsDropDownAdapter extends ArrayAdapter<String> {
    private ArrayList<String> items;
    private ArrayList<String> itemsAll;
    private ArrayList<String> suggestions;
    private int viewResourceId;

    public DomainsDropDownAdapter(Context context, int viewResourceId, ArrayList<String> items) {
        super(context, viewResourceId, items);
        this.items = items;
        // ArrayAdapter works on the list it is given, so clear() and add() in publishResults
        // change items; the clone keeps the full entry list for later filtering passes.
        this.itemsAll = (ArrayList<String>) items.clone();
        this.suggestions = new ArrayList<String>();
        this.viewResourceId = viewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(viewResourceId, null);
        }
        String i = items.get(position);
        if (i != null) {
            // The inflated resource's root must itself be a TextView, because the view is cast
            // directly.
            TextView text = (TextView) v;
            if (text != null) {
                text.setText(i);
            }
        }
        return v;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            return (String) resultValue;
        }
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                String str = constraint.toString();
                if (str == null || str.indexOf("@") == -1)
                    return new FilterResults();

                String domain = str.substring(str.indexOf("@"));
                String local = "";
                try {
                    local = str.substring(0, str.indexOf("@"));
                } catch (Exception e) {

                }
                ArrayList<String> suggestions = new ArrayList<String>();
                for (String us: itemsAll) {
                    // When the text already equals a complete suggestion, ignoring case, the
                    // filter returns an empty result and no list is offered.
                    if (str.compareToIgnoreCase(local+us) == 0) {
                        return new FilterResults();
                    }
                    if (us.toLowerCase().startsWith(domain.toString().toLowerCase())) {
                        suggestions.add(local+us);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // This is the list built by this filtering pass alone.
            ArrayList<String> filteredList = (ArrayList<String>) results.values;
            // An empty result changes nothing, so the shown list keeps its earlier suggestions.
            if (results.count > 0) {
                clear();
                for (String c : filteredList) {
                    add(c);
                }
                notifyDataSetChanged();
            }
        }
    };
}

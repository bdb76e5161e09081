/*
 * Suggests completions for the part of typed text that follows an "@". Each stored entry whose
 * start matches the typed "@..." fragment is offered as the text before "@" joined to that entry.
 * The filter searches a snapshot of the list taken at construction. publishResults replaces the
 * adapter's shown contents, and getView renders each shown string into the inflated row, which
 * must itself be a TextView.
 */
package com.evvotia.mticketing.view.views.common_adapters;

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
    /**
     * Copy of the starting entries, so the filter always searches the full original set even after
     * earlier passes have replaced the shown list.
     */
    private ArrayList<String> itemsAll;
    private ArrayList<String> suggestions;
    private int viewResourceId;

    public DomainsDropDownAdapter(Context context, int viewResourceId, ArrayList<String> items) {
        super(context, viewResourceId, items);
        this.items = items;
        this.itemsAll = (ArrayList<String>) items.clone();
        this.suggestions = new ArrayList<String>();
        this.viewResourceId = viewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the whole row is cast to TextView below, so the layout's
            // root view has to be a TextView.
            v = vi.inflate(viewResourceId, null);
        }
        String customer = items.get(position);
        if (customer != null) {
            TextView customerNameLabel = (TextView) v;
            if (customerNameLabel != null) {
                customerNameLabel.setText(customer);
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
            String str = ((String) (resultValue));
            return str;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint != null) {
                String textForSearch = constraint.toString();
                if (textForSearch != null && textForSearch.indexOf("@") != -1) {

                    String domain = textForSearch.substring(textForSearch.indexOf("@"));
                    String prefix = "";
                    try {
                        prefix = textForSearch.substring(0, textForSearch.indexOf("@"));
                    }
                    catch (Exception ex){
                    }


                    ArrayList<String> suggestions = new ArrayList<String>();
                    for (String domainItem : itemsAll) {
                        // When the typed text already equals a full suggestion, ignoring case, an
                        // empty result is returned, so the shown list is not updated.
                        if (textForSearch.compareToIgnoreCase(prefix + domainItem) == 0) {
                            return filterResults;
                        }
                        if (domainItem.toLowerCase().startsWith(domain.toString().toLowerCase())) {
                            suggestions.add(prefix + domainItem);
                        }
                    }
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                }
            }
            // A null constraint, or text with no "@", gives an empty result with count 0.
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<String> filteredList = (ArrayList<String>) results.values;
            // A count of 0 leaves the shown list as it was instead of emptying it.
            if (results.count > 0) {
                clear();
                for (String dir : filteredList) {
                    add(dir);
                }
                notifyDataSetChanged();
            }
        }
    };
}

/*
 * Shows a list of cities in a RecyclerView under one heading row and reports which city the user
 * taps. setItems rebuilds the internal list as a title entry followed by one GeoCityItem per city,
 * then tells the view to redraw. RecyclerView then calls onCreateViewHolder and onBindViewHolder,
 * which choose the holder type from the row position alone. Bound city rows show the formatted
 * city name and forward clicks to the listener stored by setOnItemClick, while the Resources given
 * to the constructor supply the heading text.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.domain.models.GeoCityModel;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

import java.util.ArrayList;
import java.util.List;

public class GeoCityAdapter extends RecyclerView.Adapter {
    /**
     * Index 0 holds the TitleItem whenever the list is non-empty, which is what lets
     * getItemViewType decide by position alone.
     */
    private final List<GeoCityAdapterItem> items = new ArrayList<>();
    private LayoutInflater inflater;
    private GeoCityClickListener onItemClick;
    public static final int TYPE_TITLE = 4;
    public static final int TYPE_GEO_CITY = 5;
    private Resources resources;


    public GeoCityAdapter(Resources resources) {
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // The first row is always the title, all others are cities
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_TITLE;
        else
            return TYPE_GEO_CITY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This uses the position-based type rather than the holder's class, so the casts below
        // rely on onCreateViewHolder having built a holder of the same type for that position.
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                onBindTitleHolder((TitleViewHolder) holder, position);
                break;
            case TYPE_GEO_CITY:
                onBindGeoCityHolder((GeoCityHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_direction_title, parent, false));
            case TYPE_GEO_CITY:
                return new GeoCityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_direction, parent, false));
        }
        return null;
    }

    private void onBindGeoCityHolder(GeoCityHolder holder, int position) {
        // The cast holds because position 0 is the title and setItems filled every later index
        // with a GeoCityItem.
        holder.bindHolder((GeoCityItem) items.get(position), onItemClick);

    }

    /**
     * The heading text is fixed and the clear button is always hidden, so the position argument is
     * not used.
     */
    private void onBindTitleHolder(TitleViewHolder holder, int position) {
        holder.title.setText(resources.getString(R.string.lk_city));
        holder.clearBtn.setVisibility(View.GONE);
    }



    public interface GeoCityAdapterItem {
        int getViewType();
    }

    public static class GeoCityHolder extends RecyclerView.ViewHolder implements GeoCityAdapterItem {

        @BindView(R.id.direction_text)
        public TextView directionNameTextView;

        public GeoCityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * The click handler captures the listener passed here. A listener set later through
         * setOnItemClick reaches this row only after the row is bound again.
         */
        public void bindHolder(GeoCityItem geoCityItem, GeoCityClickListener onItemClick) {

            directionNameTextView.setText(MvpStringFormatter.INSTANCE.formatCityCase(geoCityItem.getName()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onGeoCityClick(geoCityItem.city);
                }
            });
        }


        @Override
        public int getViewType() {
            return TYPE_GEO_CITY;
        }
    }

    /**
     * Wraps one GeoCityModel, and the same model object is handed back to the listener when the
     * row is clicked.
     */
    public static class GeoCityItem implements GeoCityAdapterItem {

        public final GeoCityModel city;

        public GeoCityItem(GeoCityModel geoCity) {
            this.city = geoCity;
        }

        public String getName() {
            return city.name;
        }


        @Override
        public int getViewType() {
            return TYPE_GEO_CITY;
        }
    }

    public static class TitleItem implements GeoCityAdapterItem {
        private TitleItem() {}

        @Override
        public int getViewType() {
            return TYPE_TITLE;
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message)
        TextView title;
        @BindView (R.id.llClearBtn)
        LinearLayout clearBtn;


        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface GeoCityClickListener {

        void onGeoCityClick(GeoCityModel direction);
    }

    /**
     * For example, three cities give four rows: the title, then the cities in input order. An
     * empty list gives only the title. Null gives no rows at all, not even the title.
     */
    public void setItems(List<GeoCityModel> geoCities) {
        items.clear();

        if (geoCities == null) {
            notifyDataSetChanged();
            return;
        }
        items.add(new TitleItem());

        for (GeoCityModel city : geoCities) {
            items.add(new GeoCityItem(city));
        }
        notifyDataSetChanged();
    }

    public void setOnItemClick(GeoCityClickListener onItemClick) {
        this.onItemClick = onItemClick;}
}

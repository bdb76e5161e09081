/*
 * Shows a scrollable list of cities for a FROM or TO direction, made of title rows, city rows and
 * history rows. Popular and nearest sections are built by their own setters and kept in separate
 * lists. setItems or setHistoryItems then rebuild the shown list as the popular section, the
 * nearest section, a title and the given cities. Each row's type is worked out from the class of
 * its item, which selects the layout and the holder that binds it, and holders report taps to the
 * listeners set on the adapter. The section setters clear the shown list, so they must run before
 * setItems or setHistoryItems.
 */
package com.evvotia.mticketing.view.views.directions.adapter;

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
import com.evvotia.mticketing.domain.models.CityModel;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

import java.util.ArrayList;
import java.util.List;

public class DirectionsAdapter extends RecyclerView.Adapter {

    /**
     * Row type codes returned by getItemViewType; they only need to be distinct, since
     * onCreateViewHolder maps each to its own layout.
     */
    public static final int TYPE_DIRECTION = 5;
    public static final int TYPE_HISTORY_ITEM = 6;
    public static final int TYPE_TITLE = 4;

    private Direction direction;
    /**
     * Rows in display order. popularItems and nearestItems hold ready-made sections, each starting
     * with its own title, that are copied into this list.
     */
    private final List<DirectionAdapterItem> items = new ArrayList<>();
    private final List<DirectionAdapterItem> popularItems = new ArrayList<>();
    private final List<DirectionAdapterItem> nearestItems = new ArrayList<>();
    private DirectionClickListener onItemClick;
    private DirectionRemoveClickListener onItemRemoveClick;
    private Resources resources;

    /**
     * Index of the title row above the main city list. It starts at -1; setItems sets it to that
     * title's index, or to 0 when it gets null.
     */
    private int scrollOffset = -1;

    public DirectionsAdapter(Resources resources) {
        this.resources = resources;
    }

    private void onBindDirectionHolder(DirectionHolder holder, int position) {
        holder.bindHolder((DirectionItem) items.get(position), onItemClick);
    }

    private void onBindHistoryItemHolder(HistoryItemHolder holder, int position) {
        holder.bindHolder((HistoryItem) items.get(position), onItemClick);
    }

    private void onBindTitleHolder(TitleViewHolder holder, int position) {
        // Only the first row can get a section-specific heading: the nearest heading for FROM when
        // a nearest section exists, or the popular heading for TO when a popular section exists.
        // Every other title row gets the plain FROM or TO heading.
        if (direction == Direction.FROM) {
            if (position == 0) {
                if(nearestItems != null && nearestItems.size() > 0){
                    holder.title.setText(resources.getString(R.string.nearest_direction_from_title));
                }
                else {
                    holder.title.setText(resources.getString(R.string.direction_from_title));
                }
            } else {
                holder.title.setText(resources.getString(R.string.direction_from_title));
            }
        } else {
            if (position == 0) {
                if( popularItems != null && popularItems.size()>0){
                    holder.title.setText(resources.getString(R.string.popular_directions_title));
                }
                else {
                    holder.title.setText(resources.getString(R.string.direction_to_title));
                }
            } else {
                holder.title.setText(resources.getString(R.string.direction_to_title));
            }
        }
        // In this adapter only setHistoryItems creates a title with a clear button. Its tap goes
        // to onItemRemoveClick, which must be set by then.
        if (((TitleItem) items.get(position)).isWithClearBtn()) {
            holder.llClearBtn.setVisibility(View.VISIBLE);
            holder.llClearBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemRemoveClick.onDirectionItemRemove();
                }
            });
        }
        else {
            // Hiding the button and dropping its listener matters because holders are reused; a
            // holder that last showed the history title would otherwise keep a working clear
            // button.
            holder.llClearBtn.setVisibility(View.GONE);
            holder.llClearBtn.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item's class, not from getViewType. Anything that is neither a
        // title nor a DirectionItem is treated as a history row.
        if (items.get(position) instanceof TitleItem) {
            return TYPE_TITLE;
        } else if (items.get(position) instanceof DirectionItem){
            return TYPE_DIRECTION;
        }
        else {
            return TYPE_HISTORY_ITEM;
        }
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on onCreateViewHolder having built the matching holder class for the
        // same type code.
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                onBindTitleHolder((TitleViewHolder) holder, position);
                break;
            case TYPE_DIRECTION:
                onBindDirectionHolder((DirectionHolder) holder, position);
                break;
            case TYPE_HISTORY_ITEM:
                onBindHistoryItemHolder((HistoryItemHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_direction_title, parent, false));
            case TYPE_DIRECTION:
                return new DirectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_direction, parent, false));
            case TYPE_HISTORY_ITEM:
                return new HistoryItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_direction_history, parent, false));
            // An unknown view type produces no holder.
            default:
                return null;
        }
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /**
     * Builds the shown list as popular section, nearest section, a title with a clear button, then
     * one history row per city. cities must not be null.
     */
    public void setHistoryItems(List<CityModel> cities) {
        items.clear();
        if( nearestItems.size() > 0){
            items.addAll(0, nearestItems);
        }
        if(popularItems.size() > 0){
            // Inserted at the front after the nearest section, so popular rows end up above
            // nearest rows.
            items.addAll(0, popularItems);
        }

        items.add(new TitleItem(true));

        for (CityModel city : cities) {
            items.add(new HistoryItem(city));
        }
        notifyDataSetChanged();
    }

    public void setItems(List<CityModel> cities) {
        items.clear();
        if( nearestItems.size() > 0){
            items.addAll(0, nearestItems);
        }
        if(popularItems.size() > 0){
            items.addAll(0, popularItems);
        }

        // With no cities, only the cached sections are shown, with no extra title.
        if (cities == null) {
            notifyDataSetChanged();
            scrollOffset = 0;
            return;
        }

        items.add(new TitleItem());

        // Example: a popular section of a title plus three cities and a nearest section of a title
        // plus one city give six rows. The new title lands at index 6, so scrollOffset becomes 6,
        // and the city rows follow it.
        scrollOffset = items.size() - 1;

        for (CityModel city : cities) {
            items.add(new DirectionItem(city));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the nearest section with a title and this one city and shows only that section. The
     * popular section stays cached but is not shown until setItems or setHistoryItems runs.
     */
    public void setNearestItem(CityModel city){
        items.clear();
        nearestItems.clear();
        if (city == null) {
            notifyDataSetChanged();
            return;
        }
        nearestItems.add(new TitleItem());

        nearestItems.add(new DirectionItem(city));

        items.addAll(0, nearestItems);

        notifyDataSetChanged();
    }

    /**
     * Works like setNearestItem for a list of cities. A null list removes the nearest section,
     * while an empty list leaves a lone title row.
     */
    public void setNearestItems(List<CityModel> cities){
        items.clear();
        nearestItems.clear();
        if (cities == null) {
            notifyDataSetChanged();
            return;
        }
        nearestItems.add(new TitleItem());

        for (CityModel city : cities) {
            nearestItems.add(new DirectionItem(city));
        }
        items.addAll(0, nearestItems);

        notifyDataSetChanged();
    }

    public void setOnItemClick(DirectionClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemRemoveClick(DirectionRemoveClickListener onItemRemoveClick) {
        this.onItemRemoveClick = onItemRemoveClick;
    }

    public void setPopularItems(List<CityModel> entities) {
        items.clear();
        popularItems.clear();
        // A null or empty list removes the popular section, so the TO heading for the first row
        // falls back to the plain one.
        if (entities == null || entities.size() == 0) {
            notifyDataSetChanged();
            return;
        }
        popularItems.add(new TitleItem());
        for (CityModel city : entities) {
            popularItems.add(new DirectionItem(city));
        }
        items.addAll(0, popularItems);
        notifyDataSetChanged();
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public static class DirectionItem implements DirectionAdapterItem {

        private final CityModel city;

        public DirectionItem(CityModel city) {
            this.city = city;
        }

        public double getDistanceD(){
            return city.distance;
        }

        public String getDistanceS() {
            // A coordinate of exactly 0 is taken as unknown and gives an empty distance text.
            if(city.lat == 0 || city.lon == 0){
                return "";
            }
            double dist = getDistanceD();
            // The distance is treated as metres: 2500 gives "2.5 км", while 1000 or less is cut to
            // whole metres, so 850.7 gives "850 м". The decimal separator follows the default
            // locale.
            if(dist > 1000){
                return String.format("%.1f км", dist / 1000);
            }
            else{
                return String.format("%d м", (int)dist);
            }
        }

        @Override
        public int getViewType() {
            return TYPE_DIRECTION;
        }

        public String getName() {
            return city.name;
        }
    }

    public static class HistoryItem implements DirectionAdapterItem {

        private final CityModel city;

        public HistoryItem(CityModel city) {
            this.city = city;
        }

        public double getDistanceD(){
            return city.distance;
        }

        /**
         * Same rules as DirectionItem.getDistanceS.
         */
        public String getDistanceS(){
            if(city.lat == 0 || city.lon == 0){
                return "";
            }
            double dist = getDistanceD();
            if(dist > 1000){
                return String.format("%.1f км", dist / 1000);
            }
            else{
                return String.format("%d м", (int)dist);
            }
        }

        @Override
        public int getViewType() {
            return TYPE_HISTORY_ITEM;
        }

        public String getName() {
            return city.name;
        }
    }

    public static class TitleItem implements DirectionAdapterItem {

        @Override
        public int getViewType() {
            return TYPE_TITLE;
        }

        private boolean withClearBtn = false;

        /**
         * Passing true makes onBindTitleHolder show the clear button for this title.
         */
        public TitleItem(boolean withClearBtn){
            this.withClearBtn = withClearBtn;
        }

        public TitleItem(){

        }

        public boolean isWithClearBtn(){
            return withClearBtn;
        }
    }

    public enum Direction {FROM, TO}

    public interface DirectionAdapterItem {

        int getViewType();
    }

    public interface DirectionClickListener {

        void onDirectionClick(CityModel city);
    }

    public interface DirectionRemoveClickListener{
        void onDirectionItemRemove();
    }

    public static class DirectionHolder extends RecyclerView.ViewHolder implements DirectionAdapterItem {
        @BindView(R.id.direction_item_container)
        View directionsItemContainer;
        @BindView(R.id.direction_text)
        public TextView directionNameTextView;

        @BindView(R.id.tvDistance)
        TextView tvDistance;

        @Override
        public int getViewType(){
            return TYPE_DIRECTION;
        }

        public DirectionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Writes the formatted city name and shows the distance only when it is above zero. The
         * whole row then reports the city to onItemClick. The listener is captured when the row
         * binds, so setOnItemClick must be called before rows bind.
         */
        public void bindHolder(final DirectionItem cityItem, final DirectionClickListener onItemClick) {

            String cityName = cityItem.getName();
            cityName = MvpStringFormatter.INSTANCE.formatCityCase(cityName);
            directionNameTextView.setText(cityName);

            if(cityItem.getDistanceD() > 0){
                String distance = cityItem.getDistanceS();
                tvDistance.setText(distance);
            }
            else{
                // Cleared explicitly because a reused holder may still show the distance from the
                // row it last displayed.
                tvDistance.setText("");
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onDirectionClick(cityItem.city);
                }
            });
        }
    }

    public static class HistoryItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView name;
        @BindView(R.id.tvDistance)
        TextView tvDistance;

        public HistoryItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindHolder(final HistoryItem cityItem, final DirectionClickListener onItemClick) {

            String cityName = cityItem.getName();
            cityName = MvpStringFormatter.INSTANCE.formatCityCase(cityName);
            name.setText(cityName);

            // Both the name label and the whole row report the same city to the same listener.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    onItemClick.onDirectionClick(cityItem.city);
                }
            });

            if(cityItem.getDistanceD() > 0){
                String distance = cityItem.getDistanceS();
                tvDistance.setText(distance);
            }
            else{
                tvDistance.setText("");
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    onItemClick.onDirectionClick(cityItem.city);
                }
            });
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message)
        TextView title;
        @BindView(R.id.llClearBtn)
        LinearLayout llClearBtn;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

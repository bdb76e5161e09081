/*
 * Feeds a RecyclerView with a flat list of city rows grouped into titled sections: popular,
 * nearest, search results and history. Each setter rebuilds or edits the shared items list from
 * the cached section lists, then calls notifyDataSetChanged, so what is shown is whatever the last
 * setter produced. getItemViewType maps each entry's class to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes the entry to its holder. Title text
 * depends on the Direction that was set and on whether the title is the first row.
 */
package com.evvotia.common.view.views.directions.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;
import com.evvotia.common.domain.models.CityModel;
import com.evvotia.common.mvp.MvpStringFormatter;

import java.util.ArrayList;
import java.util.List;

public class DirectionsAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_DIRECTION = 5;
    public static final int TYPE_HISTORY_ITEM = 6;
    public static final int TYPE_TITLE = 4;

    /**
     * Cached nearest section, with its title entry first, kept so that later setters can put it
     * back at the top of items.
     */
    private final List<DirectionAdapterItem> nearestItems = new ArrayList<DirectionAdapterItem>();

    /**
     * Cached history rows without their title; the title with the clear button is added to items
     * separately.
     */
    private final List<DirectionAdapterItem> historyItems = new ArrayList<DirectionAdapterItem>();
    private DirectionClickListener onItemClick;
    private DirectionRemoveClickListener onItemRemoveClick;

    /**
     * The list actually displayed; every position RecyclerView passes in indexes into it.
     */
    private final List<DirectionAdapterItem> items = new ArrayList<DirectionAdapterItem>();
    private final List<DirectionAdapterItem> popularItems = new ArrayList<DirectionAdapterItem>();
    private Resources resources;

    /**
     * Index in items of the title row above search results, set by setItems; it stays -1 until
     * that method runs.
     */
    private int scrollOffset = -1;

    /**
     * Null until setDirection is called; a null value takes the TO branch when titles are bound.
     */
    private Direction direction;

    /**
     * The resources supply the heading strings in onBindTitleHolder.
     */
    public DirectionsAdapter(Resources res) {
        this.resources = res;
    }

    /**
     * The cast holds because getItemViewType returns TYPE_DIRECTION only for DirectionItem
     * entries.
     */
    private void onBindDirectionHolder(DirectionHolder holder, int position) {
        holder.bindHolder((DirectionItem) this.items.get(position), onItemClick);
    }

    private void onBindHistoryItemHolder(HistoryItemHolder holder, int position) {
        holder.bindHolder((HistoryItem) this.items.get(position), onItemClick);
    }

    /**
     * The heading depends only on direction and position. Row 0 gets the nearest heading (FROM) or
     * the popular heading (TO) when that cache is non-empty. Every other title row gets the plain
     * from or to heading.
     */
    private void onBindTitleHolder(DirectionsAdapter.TitleViewHolder holder, int position) {

            if(direction == Direction.FROM){
                if (position == 0) {    // is First
                    if(nearestItems!=null && nearestItems.size()>0) {
                        holder.title.setText(resources.getString(R.string.nearest_direction_from_title));
                    }else{
                        holder.title.setText(resources.getString(R.string.direction_from_title));
                    }
                } else {
                    holder.title.setText(resources.getString(R.string.direction_from_title));
                }
            }else {
                if (position == 0) {    // is First
                    if(popularItems!=null && popularItems.size()>0) {
                        holder.title.setText(resources.getString(R.string.popular_directions_title));
                    }else{
                        holder.title.setText(resources.getString(R.string.direction_to_title));
                    }
                } else {
                    holder.title.setText(resources.getString(R.string.direction_to_title));
                }
            }

            // The listener reads onItemRemoveClick at click time, so a listener set after binding
            // is still used. Without a clear button the listener is removed, because holders are
            // recycled across title rows.
            final TitleItem titleItem = (TitleItem) this.items.get(position);
            if(titleItem.isWithClearBtn()){
                holder.llClearBtn.setVisibility(View.VISIBLE);
                holder.llClearBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemRemoveClick.onDirectionItemRemove();
                    }
                });
            }else {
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
        // Any entry that is neither a TitleItem nor a DirectionItem is treated as history, so
        // HistoryItem falls to the last branch.
        final DirectionsAdapter.DirectionAdapterItem item = items.get(position);
        if(item instanceof TitleItem){
            return TYPE_TITLE;
        }else if(item instanceof DirectionItem){
            return TYPE_DIRECTION;
        }else{
            return TYPE_HISTORY_ITEM;
        }
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts to the holder class that onCreateViewHolder creates for the same type.
        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_DIRECTION:
                onBindDirectionHolder((DirectionHolder) holder, position);
                break;
            case TYPE_HISTORY_ITEM:
                onBindHistoryItemHolder((HistoryItemHolder) holder, position);
                break;
            case TYPE_TITLE:
                onBindTitleHolder((TitleViewHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DIRECTION:
                return new DirectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_direction, parent, false));
            case TYPE_HISTORY_ITEM:
                return new HistoryItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_direction_history, parent, false));
            case TYPE_TITLE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_direction_title, parent, false));
        }
        return null;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /**
     * Rebuilds items as popular rows, then nearest rows, then a clear-button title and one
     * HistoryItem per city. The title is added even when the list is empty. Popular ends up first
     * because it is inserted at index 0 after nearest.
     */
    public void setHistoryItems(List<CityModel> strings) {
        historyItems.clear();
        items.clear();

        if (nearestItems.size() > 0) {
            items.addAll(0,nearestItems);
        }

        if(popularItems.size() > 0) {
            this.items.addAll(0, popularItems);
        }

        this.items.add(new TitleItem(true));


        for (CityModel cur: strings) {
            this.historyItems.add(new DirectionsAdapter.HistoryItem(cur));
        }

        this.items.addAll(historyItems);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds items as popular rows, nearest rows, a plain title and one DirectionItem per
     * result; history rows are not included. With a null list only the cached sections remain and
     * scrollOffset becomes 0.
     */
    public void setItems(List<CityModel> strings) {
        items.clear();

        if (nearestItems.size() > 0) {
            items.addAll(0,nearestItems);
        }

        if(popularItems.size() > 0){
            items.addAll(0,popularItems);
        }

        if (strings == null) {
            notifyDataSetChanged();
            scrollOffset = 0;
            return;
        }

        items.add(new DirectionsAdapter.TitleItem());
        // Records the title's index so the caller can scroll to the results. Example: with 2
        // popular cities (3 entries) and 1 nearest city (2 entries), items holds 5 entries before
        // the title, so scrollOffset is 5.
        scrollOffset = items.size()-1;
        for (CityModel cur : strings) {
            items.add(new DirectionsAdapter.DirectionItem(cur));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the nearest section with a title and one city and makes items exactly that section,
     * so popular and history rows leave the display. A null city leaves both items and the nearest
     * cache empty.
     */
    public void setNearestItem(CityModel strings) {
        items.clear();
        nearestItems.clear();

        if (strings == null) {
            notifyDataSetChanged();
            return;
        }

        nearestItems.add(new DirectionsAdapter.TitleItem());

        nearestItems.add(new DirectionsAdapter.DirectionItem(strings));

        items.addAll(0,nearestItems);

        notifyDataSetChanged();
    }

    /**
     * Like setNearestItem but for a list, and it re-appends the history section with its
     * clear-button title when history is cached; popular rows are not re-added.
     */
    public void setNearestItems(List<CityModel> strings) {
        items.clear();
        nearestItems.clear();

        if (strings == null) {
            notifyDataSetChanged();
            return;
        }

        nearestItems.add(new DirectionsAdapter.TitleItem());
        for(CityModel curr : strings){
            nearestItems.add(new DirectionsAdapter.DirectionItem(curr));
        }

        items.addAll(0,nearestItems);

        // Unlike setHistoryItems, the history title is added here only when there are history
        // rows.
        if(historyItems.size()>0) {
            items.add(new DirectionsAdapter.TitleItem(true));
            items.addAll(historyItems);
        }

        notifyDataSetChanged();
    }

    public void setOnItemClick(DirectionClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemRemoveClick(DirectionRemoveClickListener onItemRemoveClick) {
        this.onItemRemoveClick = onItemRemoveClick;
    }

    /**
     * Removes the previous popular rows, then prepends the new section to whatever items holds now.
     * Null or empty removes the previous popular rows and clears the cache.
     */
    public void setPopularItems(List<CityModel> strings) {
        // removeAll matches by equals, which these item classes inherit from Object. So only the
        // exact entries of the previous popular section are removed, and the rest of items keeps
        // its order.
        items.removeAll(popularItems);
        popularItems.clear();

        if (strings == null || strings.isEmpty()) {
            notifyDataSetChanged();
            return;
        }

        popularItems.add(new DirectionsAdapter.TitleItem());
        for(CityModel cur: strings){
            popularItems.add(new DirectionsAdapter.DirectionItem(cur));
        }

        // The new section goes to the top whatever items already holds.
        items.addAll(0,popularItems);
        notifyDataSetChanged();
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /**
     * Изменение НАПРАВЛЕНИЙ
     */
    public enum Direction {FROM, TO}


    public interface DirectionAdapterItem {
        int getViewType();
    }
    /**
     * Receives the city behind a tapped direction or history row.
     */
    public interface DirectionClickListener{
        void onDirectionClick(CityModel item);
    }
    public interface DirectionRemoveClickListener{
        void onDirectionItemRemove();
    }

    /**
     * Holds the name and distance views of a direction row.
     */
    public static class DirectionHolder extends RecyclerView.ViewHolder implements DirectionsAdapter.DirectionAdapterItem {
        public TextView directionNameTextView;
        TextView tvDistance;

        public DirectionHolder(View itemView) {
            super(itemView);
            directionNameTextView = itemView.findViewById(R.id.direction_text);
            tvDistance = itemView.findViewById(R.id.tvDistance);
        }

        /**
         * The click listener captures the callback passed here, so a row keeps the listener it was
         * bound with until it is bound again.
         */
        public void bindHolder(final DirectionItem cityItem, final DirectionClickListener onItemClick){
            final String name = cityItem.getName();
            directionNameTextView.setText(MvpStringFormatter.INSTANCE.formatCityCase(name));

            // Distance text is shown only for a positive distance; otherwise the field is cleared,
            // because the view may hold text from a recycled row.
            if(cityItem.getDistanceD()>0.0) {
                final String distanceS = cityItem.getDistanceS();

                tvDistance.setText(distanceS);
            }else{
                tvDistance.setText("");
            }

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onDirectionClick(DirectionsAdapter.DirectionItem.getCity(cityItem));
                }
            });
        }


        @Override
        public int getViewType() {
            return DirectionsAdapter.TYPE_DIRECTION;
        }
    }

    /**
     * Wraps a city from the history list; it differs from DirectionItem only in its view type and
     * the holder it binds to.
     */
    public static class HistoryItem implements DirectionsAdapter.DirectionAdapterItem {

        private final CityModel city;

        public HistoryItem(CityModel city) {
            this.city = city;
        }

        public static CityModel getCity(DirectionsAdapter.HistoryItem object) {
            return object.city;
        }

        public double getDistanceD() {
            return this.city.distance;
        }

        /**
         * Returns kilometres with one decimal above 1000 and whole, truncated metres otherwise:
         * 2500 gives 2.5 км, and 999.9 gives 999 м. String.format uses the default locale, so the
         * decimal separator can differ. A zero latitude or longitude gives an empty string.
         */
        public String getDistanceS() {
            if(this.city.lat!=0&&this.city.lon!=0) {
                if (this.city.distance > 1000) {
                    return String.format("%.1f км", (this.city.distance / 1000));
                } else {
                    return String.format("%d м", (int) (this.city.distance));
                }
            }else{
                return "";
            }
        }

        public String getName() {
            return this.city.name;
        }

        @Override
        public int getViewType() {
            return TYPE_HISTORY_ITEM;
        }
    }

    /**
     * Carries only whether its clear button shows; onBindTitleHolder works out which section it
     * heads from its position.
     */
    public static class TitleItem implements DirectionsAdapter.DirectionAdapterItem {
        private  boolean withClearBtn = false;

        public TitleItem() {
        }

        public TitleItem(boolean withClearBtn) {
            this.withClearBtn = withClearBtn;
        }

        public boolean isWithClearBtn() {
            return withClearBtn;
        }

        @Override
        public int getViewType() {
            return TYPE_TITLE;
        }
    }

    public static class DirectionItem implements DirectionsAdapter.DirectionAdapterItem {

        private final CityModel city;

        public DirectionItem(CityModel city) {
            this.city = city;
        }

        public static CityModel getCity(DirectionsAdapter.DirectionItem object) {
            return object.city;
        }

        public double getDistanceD() {
            return this.city.distance;
        }

        /**
         * Same rules as HistoryItem.getDistanceS: 1500 gives 1.5 км, 300.7 gives 300 м, and a zero
         * coordinate gives an empty string.
         */
        public String getDistanceS() {
            if(this.city.lat!=0&&this.city.lon!=0) {
                if (this.city.distance > 1000) {
                    return String.format("%.1f км", (this.city.distance / 1000));
                } else {
                    return String.format("%d м", (int) (this.city.distance));
                }
            }else{
                return "";
            }
        }


        public String getName() {
            return this.city.name;
        }

        @Override
        public int getViewType() {
            return TYPE_DIRECTION;
        }
    }

    public static class HistoryItemHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView tvDistance;

        public HistoryItemHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text);
            tvDistance = itemView.findViewById(R.id.tvDistance);
        }

        public void bindHolder(final HistoryItem cityItem, final DirectionClickListener onItemClick){
            final String name = cityItem.getName();
            this.name.setText(MvpStringFormatter.INSTANCE.formatCityCase(name));

            // The name text and the whole row both report the same city, so a tap on the name
            // reaches the callback through this listener as well.
            this.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onDirectionClick(HistoryItem.getCity(cityItem));
                }
            });

            if(cityItem.getDistanceD()>0.0) {
                final String distanceS = cityItem.getDistanceS();

                tvDistance.setText(distanceS);
            }else{
                tvDistance.setText("");
            }

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onDirectionClick(DirectionsAdapter.HistoryItem.getCity(cityItem));
                }
            });
        }

    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        LinearLayout llClearBtn;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.message);
            // Both views come from the title layout, and onBindTitleHolder sets both of them on
            // every bind.
            llClearBtn = itemView.findViewById(R.id.llClearBtn);
        }
    }


}

/*
 * Feeds a RecyclerView with one title row followed by one row per station. setItems rebuilds the
 * backing list from StationModel objects, putting a TitleItem at index 0 and a StationItem for
 * each model, then notifies the view. getItemViewType relies on that order, treating position 0 as
 * the title and every other position as a station. Tapping a station row reports that model's
 * hashCode to the listener passed to the constructor, and the dialog uses that value to find the
 * chosen model again.
 */
package com.evvotia.mticketing.view.stages.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.domain.models.StationModel;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;
import com.evvotia.mticketing.view.stages.search.dialogs.StationAdjustmentDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class StationListAdapter extends RecyclerView.Adapter {
    /**
     * These view type codes are returned by getItemViewType and dispatched on in
     * onCreateViewHolder and onBindViewHolder; each item also reports its code through
     * getViewType.
     */
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_STATION = 3;
    private StationAdjustmentDialogFragment.OnStationItemClick onStationItemClickListener;
    private List<StationListAdapterItem> stationAdapterItemsList;

    public StationListAdapter(StationAdjustmentDialogFragment.OnStationItemClickListener onStationItemClickListener) {
        this.onStationItemClickListener = onStationItemClickListener;
        this.stationAdapterItemsList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return stationAdapterItemsList == null ? 0 : stationAdapterItemsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided by position, not by the item's getViewType, so it is right only
        // while setItems keeps the TitleItem at index 0. With stations A and B, position 0 maps to
        // the title, 1 to A and 2 to B.
        return position == 0 ? TYPE_TITLE : TYPE_STATION;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast matches the holder class that onCreateViewHolder built for the same type code
        // at this position.
        if (getItemViewType(position) == TYPE_TITLE)
            onBindTitleViewHolder((TitleViewHolder) holder, position);
        else
            onBindStationViewHolder((StationViewHolder) holder, position);
    }

    private void onBindStationViewHolder(StationViewHolder holder, int position) {
        StationItem stationItem = (StationItem) stationAdapterItemsList.get(position);
        MvpStringFormatter formatter = MvpStringFormatter.INSTANCE;
        // formatStationName first combines the name and the railway code, and formatCityCase is
        // then applied to that result before it is shown.
        holder.stationNameView.setText(formatter.formatCityCase(formatter.formatStationName(stationItem.name,
                stationItem.railway)));
        // A new listener is set on every bind, so a recycled row reports the hash code of the
        // station it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStationItemClickListener.onClick(stationItem.getHashcode());
            }
        });
    }

    private void onBindTitleViewHolder(TitleViewHolder holder, int position) {
        TitleItem titleItem = (TitleItem) stationAdapterItemsList.get(position);
        String title = titleItem.getTitle();
        holder.title.setText(title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        switch (i) {
            case TYPE_STATION:
                return new StationViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.station_adjustment_list_item, parent, false));
            case TYPE_TITLE:
                return new TitleViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.station_adjustment_title, parent, false));
        }
        return null;
    }

    public void setItems(List<StationModel> stationModels, String title) {
        // Clearing first makes each call replace the list instead of appending to it. The title
        // row is added even when stationModels is empty, which gives an item count of one.
        stationAdapterItemsList.clear();
        stationAdapterItemsList.add(new TitleItem(title));
        for (StationModel stationModel : stationModels)
            stationAdapterItemsList.add(new StationItem(stationModel.name, stationModel.railwayCode, stationModel.hashCode()));
        notifyDataSetChanged();
    }

    public class StationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.station_name)
        public TextView stationNameView;

        public StationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class StationItem implements StationListAdapterItem {
        private final String name;
        private final String railway;
        private final int hashcode;

        public StationItem(String name, String railway, int hashcode) {
            this.name = name;
            this.railway = railway;
            this.hashcode = hashcode;
        }

        public int getHashcode() {
            return hashcode;
        }

        public String getName() {
            return name;
        }

        @Override
        public int getViewType() {
            return TYPE_STATION;
        }
    }

    public class TitleItem implements StationListAdapterItem {
        String title;

        public TitleItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getViewType() {
            return TYPE_TITLE;
        }
    }

    public interface StationListAdapterItem {
        int getViewType();
    }
}

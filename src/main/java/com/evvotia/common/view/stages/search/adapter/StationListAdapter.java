/*
 * Shows a station search result as a RecyclerView list. setItems rebuilds the backing list as one
 * title row followed by one row per station, then notifies the view. The row type depends only on
 * position, with 0 being the title, and onCreateViewHolder and onBindViewHolder switch on that
 * type to pick the matching layout and holder. Tapping a station row hands the station model's
 * hashCode to the click listener, which is how the caller identifies the chosen station.
 */
package com.evvotia.common.view.stages.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;
import com.evvotia.common.domain.models.StationModel;
import com.evvotia.common.mvp.MvpStringFormatter;
import com.evvotia.common.view.stages.search.dialogs.StationAdjustmentDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Адаптер списка найденных станций
 */
public class StationListAdapter extends RecyclerView.Adapter {
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_STATION = 3;

    public interface StationListAdapterItem {
        int getViewType();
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

    public class StationItem implements StationListAdapterItem {
        private final String name;
        private final String railway;
        /**
         * Holds the source StationModel's hashCode(), taken when setItems ran. It is the only
         * identity the click listener receives.
         */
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

    /**
     * Слушатель нажатий на элементы списка.
     */
    private StationAdjustmentDialogFragment.OnStationItemClick onStationItemClickListener;
    private List<StationListAdapterItem> stationAdapterItemsList;

    public StationListAdapter(StationAdjustmentDialogFragment.OnStationItemClickListener onStationItemClickListener) {
        this.onStationItemClickListener = onStationItemClickListener;
        stationAdapterItemsList = new ArrayList<>();
    }

    private void onBindTitleViewHolder(TitleViewHolder holder, int position) {
        TitleItem item = (TitleItem) stationAdapterItemsList.get(position);
        String title = item.getTitle();

        holder.title.setText(title);
    }

    private void onBindStationViewHolder(final StationViewHolder holder, int position) {
        final StationItem stationItem = (StationItem) stationAdapterItemsList.get(position);
        // formatStationName combines the name with the railway code, and formatCityCase then
        // adjusts the result's case before display.
        holder.stationNameView.setText(MvpStringFormatter.INSTANCE.formatCityCase(MvpStringFormatter.INSTANCE.formatStationName(stationItem.name, stationItem.railway))
        );
        // A new listener is set on every bind, so a recycled holder always reports the station it
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStationItemClickListener.onClick(stationItem.getHashcode());
            }
        });
    }

    @Override
    public int getItemCount() {
        // After any setItems call the count is at least 1, because the title row is added even
        // when the station list is empty.
        return (stationAdapterItemsList != null ? stationAdapterItemsList.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case TYPE_TITLE:
                onBindTitleViewHolder((TitleViewHolder) holder, position);
                break;

            // Anything other than TYPE_TITLE is bound as a station, which matches getItemViewType
            // because it only yields the two codes.
            default:
                onBindStationViewHolder((StationViewHolder) holder, position);
                break;
        }
    }

    /**
     * Вставляет список станций в адаптер
     */
    public void setItems(List<StationModel> stations, String title) {
        // Clearing first makes each call replace the list rather than append to it. With three
        // stations, the list becomes the title plus three rows, four items in all, with the
        // stations at positions 1 to 3.
        stationAdapterItemsList.clear();
        stationAdapterItemsList.add(new TitleItem(title));

        for (StationModel s : stations) {
            stationAdapterItemsList.add(new StationItem(s.name, s.railwayCode, s.hashCode()));
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.station_adjustment_title, parent, false));
            case TYPE_STATION:
                return new StationViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.station_adjustment_list_item, parent, false));
            // getItemViewType only produces TYPE_TITLE and TYPE_STATION, so this adapter's own
            // rows never reach this branch.
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type depends on position alone. This relies on setItems always putting the single title
        // first, so the casts in the bind methods match the stored items.
        if (position == 0) {
            return TYPE_TITLE;

        } else {
            return TYPE_STATION;
        }
    }

    public class StationViewHolder extends RecyclerView.ViewHolder {
      public TextView stationNameView;

        public StationViewHolder(View itemView) {
            super(itemView);
            stationNameView  = (TextView) itemView.findViewById(R.id.station_name);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }
}

/*
 * Shows a list of stations in a dialog and returns the tapped one, or no station, through a
 * Callback when the dialog goes away. Callers set the stations, title, origin flag and callback
 * before it is shown. onViewCreated builds a StationListAdapter whose click listener passes a
 * station's hashCode to onStationItemClick, which looks up the model and dismisses. onDismiss then
 * picks the Callback method according to whether a station was found.
 */
package com.evvotia.mticketing.view.stages.search.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.domain.models.StationModel;
import com.evvotia.mticketing.view.stages.search.adapter.StationListAdapter;

import java.util.List;

public class StationAdjustmentDialogFragment extends DialogFragment {
    Callback callback;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btnClose)
    Button btnClose;
    private List<StationModel> stations;
    private StationListAdapter adapter;
    private StationModel chosenStation;
    /**
     * Defaults to true, so unless a caller sets it otherwise, the result is reported as an
     * origin-station adjustment.
     */
    private boolean isOriginStationAdjustment = true;
    private String title;

    /**
     * A linear scan matching on hashCode returns the first match, or null when nothing matches,
     * and onDismiss treats null as no choice.
     */
    private StationModel getStationModel(int hashCode) {
        for (StationModel stationModel : stations) {
            if (stationModel.hashCode() == hashCode)
                return stationModel;
        }
        return null;
    }

    @OnClick(2131362022)
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_adjustment_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both the close button and a station tap dismiss the dialog, so both end here. Whether
        // chosenStation is set decides which Callback overload is called.
        super.onDismiss(dialog);
        if (callback != null) {
            if (chosenStation != null)
                callback.onStationAdjustment(isOriginStationAdjustment, chosenStation);
            else callback.onStationAdjustment();
        }
    }

    public void onStationItemClick(int hashCode) {
        chosenStation = getStationModel(hashCode);
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StationListAdapter(new OnStationItemClickListener());
        recyclerView.setAdapter(adapter);

        // If setStations was not called before the view was created, the list stays empty until
        // updateStations supplies the stations.
        if (stations != null)
            adapter.setItems(stations, title);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setIsOriginStationAdjustment(boolean originStationAdjustment) {
        isOriginStationAdjustment = originStationAdjustment;
    }

    public void setStations(List<StationModel> stations) {
        this.stations = stations;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This uses adapter directly, so it may be called only after onViewCreated has created the
     * adapter.
     */
    public void updateStations(List<StationModel> stations) {
        this.stations = stations;
        adapter.setItems(stations, title);
    }

    public interface Callback {
        void onStationAdjustment();

        void onStationAdjustment(boolean isOriginStationAdjustment, StationModel station);
    }

    public class OnStationItemClickListener implements OnStationItemClick {

        @Override
        public void onClick(int hashcode) {
            onStationItemClick(hashcode);
        }
    }

    public interface OnStationItemClick {
        void onClick(int hashcode);
    }
}

/*
 * Shows a list of stations in a RecyclerView and reports the user's pick through Callback when the
 * dialog closes. The caller sets stations, title, callback and the origin flag before the view is
 * created, and onViewCreated then builds the adapter and loads the list. A row tap passes the
 * station's hash code back through OnStationItemClickListener, which looks up the matching model,
 * stores it and dismisses. Both that path and the close button end in onDismiss. It sends either
 * the chosen station with the origin flag or, when none was picked, the no-argument callback.
 */
package com.evvotia.common.view.stages.search.dialogs;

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

import com.evvotia.common.R;
import com.evvotia.common.domain.models.StationModel;
import com.evvotia.common.view.stages.search.adapter.StationListAdapter;

import java.util.List;

public class StationAdjustmentDialogFragment extends DialogFragment {

  //region binding
  RecyclerView recyclerView;
  Button btnClose;
  //endregion

  Callback callback;

  private String title;
  private List<StationModel> stations;
  private StationListAdapter adapter;

  private StationModel chosenStation;
  /**
   * Defaults to true, so a dialog whose flag is never set reports its choice as an origin station.
   */
  private boolean isOriginStationAdjustment = true;

  //region onClick
  public void onStationItemClick(int stationHash) {
    // If no station has this hash code, the lookup yields null, and onDismiss then sends the
    // no-argument callback as if the dialog had simply been closed.
    chosenStation = getStationModel(stationHash);
    dismiss();
  }
  //endregion onClick

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_station_adjustment_dialog, container, false);
    recyclerView = view.findViewById(R.id.recycler_view);
    btnClose = view.findViewById(R.id.btnClose);

    btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    return view;
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);

    // With no callback set, the choice is dropped without any report.
    if (callback != null) {
      if (chosenStation != null) {
        callback.onStationAdjustment(isOriginStationAdjustment, chosenStation);
      } else {
        callback.onStationAdjustment();
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new StationListAdapter(new OnStationItemClickListener());
    recyclerView.setAdapter(adapter);

    // Stations left null keep the list empty until updateStations is called.
    if (stations != null) {
      adapter.setItems(stations, title);
    }
  }

  //region private methods
  // Items are identified by the hash code of their station model.
  private StationModel getStationModel(int stationHash) {
    // Linear scan in list order, so if two models share a hash code the first one is returned.
    for (StationModel stationModel : stations) {
      if (stationModel.hashCode() == stationHash) {
        return stationModel;
      }
    }

    return null;
  }
  //endregion private methods

  //region public methods
  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public void setIsOriginStationAdjustment(boolean isOriginStationAdjustment) {
    this.isOriginStationAdjustment = isOriginStationAdjustment;
  }

  public void setStations(List<StationModel> stations) {
    this.stations = stations;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void updateStations(List<StationModel> stations) {
    this.stations = stations;
    // The adapter only exists after onViewCreated, so calling this earlier throws
    // NullPointerException; the last title passed to setTitle is reused.
    adapter.setItems(stations, title);
  }
  //endregion public methods

  //region OnStationItemClickListener
  public class OnStationItemClickListener implements OnStationItemClick {
    @Override
    public void onClick(int stationHash) {
      onStationItemClick(stationHash);
    }
  }
  //endregion OnStationItemClickListener

  //region OnStationItemClick
  public interface OnStationItemClick {
    void onClick(int stationHash);
  }
  //endregion OnStationItemClick

  //region Callback
  public interface Callback {
    void onStationAdjustment(boolean isOriginStationModel, StationModel stationModel);
    void onStationAdjustment();
  }
  //endregion Callback
}

/*
 * Wires a TrainWagonInfoView to the twenty child views it fills: caption, train logo and name,
 * times, dates, cities, stations, descriptions, a route frame with progress bar and ring image,
 * and a list. The constructor resolves each id below the source view into a field of the view.
 * unbind later nulls those same fields and the stored target. After that, a further unbind call
 * throws.
 */
package com.evvotia.common.view.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class TrainWagonInfoView_ViewBinding implements Unbinder {
  private TrainWagonInfoView target;

  /**
   * The view searches its own subtree, so this must run after the view's content has been inflated
   * or added.
   */
  public TrainWagonInfoView_ViewBinding(TrainWagonInfoView target) {
    this(target, target);
  }

  public TrainWagonInfoView_ViewBinding(TrainWagonInfoView target, View source) {
    this.target = target;

    // Only tvCaption resolves its id through the R class imported above. Every other lookup names
    // com.evvotia.common.R explicitly, so the tree must hold ids from both classes.
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'tvCaption'", TextView.class);
    target.trainLogoView = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.train_logo, "field 'trainLogoView'", ImageView.class);
    // Stored as a plain View, so no cast check applies to the route row.
    target.llTrainRoute = Utils.findRequiredView(source, com.evvotia.common.R.id.llTrainRoute, "field 'llTrainRoute'");
    target.tvTrainName = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.train_name, "field 'tvTrainName'", TextView.class);
    target.tvTrainTwoStoreyText = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.train_two_storey_text, "field 'tvTrainTwoStoreyText'", TextView.class);
    target.tvTrainTimeStart = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.train_time_start, "field 'tvTrainTimeStart'", TextView.class);
    target.tvTrainDateStart = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.train_date_start, "field 'tvTrainDateStart'", TextView.class);
    target.tvTrainTimeTrip = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.train_time_trip, "field 'tvTrainTimeTrip'", TextView.class);
    target.tvTrainTimeEnd = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.train_time_end, "field 'tvTrainTimeEnd'", TextView.class);
    target.tvTrainDateEnd = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.train_date_end, "field 'tvTrainDateEnd'", TextView.class);
    target.tvStartCity = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.tvStartCity, "field 'tvStartCity'", TextView.class);
    target.tvEndCity = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.tvEndCity, "field 'tvEndCity'", TextView.class);
    target.tvStartStation = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.tvStartStation, "field 'tvStartStation'", TextView.class);
    target.tvEndStation = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.tvEndStation, "field 'tvEndStation'", TextView.class);
    target.tvWagonDescription = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.tvWagonDescription, "field 'tvWagonDescription'", TextView.class);
    target.tvSeatsDescription = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.tvSeatsDescription, "field 'tvSeatsDescription'", TextView.class);
    // The route frame, progress bar and ring are looked up separately and each is cast. If a
    // layout change swaps any of them away from FrameLayout, ProgressBar or ImageView, binding
    // throws.
    target.routeLayout = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.fl_train_route, "field 'routeLayout'", FrameLayout.class);
    target.routeProgress = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.pb_train_route, "field 'routeProgress'", ProgressBar.class);
    target.routeRing = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.iv_train_route, "field 'routeRing'", ImageView.class);
    // The cast checks against the androidx RecyclerView class, so the layout must use that class
    // for this id.
    target.rvAdditionalInfoList = Utils.findRequiredViewAsType(source, com.evvotia.common.R.id.rvAdditionalInfoList, "field 'rvAdditionalInfoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainWagonInfoView target = this.target;
    // Because this.target is set to null right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty fields leaves the TrainWagonInfoView with no references to its child
    // views, so any code that reads them after unbind sees null.
    target.tvCaption = null;
    target.trainLogoView = null;
    target.llTrainRoute = null;
    target.tvTrainName = null;
    target.tvTrainTwoStoreyText = null;
    target.tvTrainTimeStart = null;
    target.tvTrainDateStart = null;
    target.tvTrainTimeTrip = null;
    target.tvTrainTimeEnd = null;
    target.tvTrainDateEnd = null;
    target.tvStartCity = null;
    target.tvEndCity = null;
    target.tvStartStation = null;
    target.tvEndStation = null;
    target.tvWagonDescription = null;
    target.tvSeatsDescription = null;
    target.routeLayout = null;
    target.routeProgress = null;
    target.routeRing = null;
    target.rvAdditionalInfoList = null;
  }
}

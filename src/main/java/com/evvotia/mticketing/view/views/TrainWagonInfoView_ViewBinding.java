/*
 * Looks up the child views of a TrainWagonInfoView by id, stores them directly into its fields,
 * and sets those fields back to null in unbind. The binding holds the target until unbind, and
 * unbind can succeed only once.
 */
package com.evvotia.mticketing.view.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class TrainWagonInfoView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private TrainWagonInfoView target;

  /**
   * Passes the target as its own source, so the ids are searched among the target view's own
   * children.
   */
  public TrainWagonInfoView_ViewBinding(TrainWagonInfoView target) {
    this(target, target);
  }

  public TrainWagonInfoView_ViewBinding(TrainWagonInfoView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class, and
    // the quoted field name goes into the error message. If a lookup fails, the fields set before
    // it stay set and the later ones are left untouched.
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.caption, "field 'tvCaption'", TextView.class);
    target.trainLogoView = Utils.findRequiredViewAsType(source, R.id.train_logo, "field 'trainLogoView'", ImageView.class);
    // findRequiredView does no class check, so llTrainRoute stays a plain View.
    target.llTrainRoute = Utils.findRequiredView(source, R.id.llTrainRoute, "field 'llTrainRoute'");
    target.tvTrainName = Utils.findRequiredViewAsType(source, R.id.train_name, "field 'tvTrainName'", TextView.class);
    target.tvTrainTwoStoreyText = Utils.findRequiredViewAsType(source, R.id.train_two_storey_text, "field 'tvTrainTwoStoreyText'", TextView.class);
    target.tvTrainTimeStart = Utils.findRequiredViewAsType(source, R.id.train_time_start, "field 'tvTrainTimeStart'", TextView.class);
    target.tvTrainDateStart = Utils.findRequiredViewAsType(source, R.id.train_date_start, "field 'tvTrainDateStart'", TextView.class);
    target.tvTrainTimeTrip = Utils.findRequiredViewAsType(source, R.id.train_time_trip, "field 'tvTrainTimeTrip'", TextView.class);
    target.tvTrainTimeEnd = Utils.findRequiredViewAsType(source, R.id.train_time_end, "field 'tvTrainTimeEnd'", TextView.class);
    target.tvTrainDateEnd = Utils.findRequiredViewAsType(source, R.id.train_date_end, "field 'tvTrainDateEnd'", TextView.class);
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tvStartCity, "field 'tvStartCity'", TextView.class);
    target.tvEndCity = Utils.findRequiredViewAsType(source, R.id.tvEndCity, "field 'tvEndCity'", TextView.class);
    target.tvStartStation = Utils.findRequiredViewAsType(source, R.id.tvStartStation, "field 'tvStartStation'", TextView.class);
    target.tvEndStation = Utils.findRequiredViewAsType(source, R.id.tvEndStation, "field 'tvEndStation'", TextView.class);
    target.tvWagonDescription = Utils.findRequiredViewAsType(source, R.id.tvWagonDescription, "field 'tvWagonDescription'", TextView.class);
    target.tvSeatsDescription = Utils.findRequiredViewAsType(source, R.id.tvSeatsDescription, "field 'tvSeatsDescription'", TextView.class);
    target.routeLayout = Utils.findRequiredViewAsType(source, R.id.fl_train_route, "field 'routeLayout'", FrameLayout.class);
    target.routeProgress = Utils.findRequiredViewAsType(source, R.id.pb_train_route, "field 'routeProgress'", ProgressBar.class);
    target.routeRing = Utils.findRequiredViewAsType(source, R.id.iv_train_route, "field 'routeRing'", ImageView.class);
    target.rvAdditionalInfoList = Utils.findRequiredViewAsType(source, R.id.rvAdditionalInfoList, "field 'rvAdditionalInfoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainWagonInfoView target = this.target;
    // Copying target into a local lets the check and the clearing use one value; a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty fields that the constructor set, so the target no longer holds these child
    // views through them.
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

/*
 * Connects a SelectSeatsParametersFragment to the views of its seat-selection layout and to the
 * click handler of its next button. The constructor resolves each view by id from the given root
 * and writes it into the fragment's fields. Unbind reverses that, clearing every field and
 * detaching the listener, and may be called only once per binding. All views except the passengers
 * button are optional, so a layout lacking one leaves that field null and fragment code must check
 * it before use.
 */
package com.evvotia.mticketing.view.stages.seats.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.MTicketingRangeSeekBar;
import com.evvotia.mticketing.view.views.SeatsCountPicker;
import com.evvotia.mticketing.view.views.WagonSeats;

public final class SelectSeatsParametersFragment_ViewBinding implements Unbinder {
  private SelectSeatsParametersFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's own button field has
   * been cleared just before.
   */
  private View selectPassengersButtonView;

  public SelectSeatsParametersFragment_ViewBinding(final SelectSeatsParametersFragment target,
      View source) {
    this.target = target;

    // Optional lookups return null when the id is absent from this layout, so one binding can
    // serve layouts that contain only some of these views; a view that has the id but another type
    // still fails the cast with an exception.
    target.containerView = Utils.findOptionalViewAsType(source, R.id.container, "field 'containerView'", ScrollView.class);
    target.wagonIdView = Utils.findOptionalViewAsType(source, R.id.wagon_id_text, "field 'wagonIdView'", TextView.class);
    target.mSeatsCostDescription = Utils.findOptionalViewAsType(source, R.id.seats_cost_description, "field 'mSeatsCostDescription'", TextView.class);
    target.lowPriceView = Utils.findOptionalViewAsType(source, R.id.tv_low_price, "field 'lowPriceView'", TextView.class);
    target.lowPriceNonRefundView = Utils.findOptionalViewAsType(source, R.id.tv_low_nonrefund_price, "field 'lowPriceNonRefundView'", TextView.class);
    target.wagonSeatsView = Utils.findOptionalViewAsType(source, R.id.wagon_seats, "field 'wagonSeatsView'", WagonSeats.class);
    target.wagonInfoIcon = Utils.findOptionalViewAsType(source, R.id.ic_button_info, "field 'wagonInfoIcon'", ImageButton.class);
    target.seekBarRangeView = Utils.findOptionalViewAsType(source, R.id.diapason_seekbar, "field 'seekBarRangeView'", MTicketingRangeSeekBar.class);
    View view;
    // The only required view, because it carries the onClickNext handler; a layout without this id
    // fails here with a message naming that method.
    view = Utils.findRequiredView(source, R.id.select_passengers_button, "method 'onClickNext'");
    // The same view is cast separately to fill the fragment's button field, so a non-Button view
    // with this id throws here.
    target.mSelectPassengersButton = Utils.castView(view, R.id.select_passengers_button, "field 'mSelectPassengersButton'", Button.class);
    selectPassengersButtonView = view;
    // The debouncing listener ignores a tap that comes before the previous one has been released,
    // so a quick double tap does not call onClickNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNext();
      }
    });
    target.infantDescription = Utils.findOptionalViewAsType(source, R.id.tv_infant_description, "field 'infantDescription'", AppCompatTextView.class);
    target.seatsCountPicker = Utils.findOptionalViewAsType(source, R.id.seats_count_picker, "field 'seatsCountPicker'", SeatsCountPicker.class);
    target.rangeLayout = Utils.findOptionalViewAsType(source, R.id.cl_range, "field 'rangeLayout'", ConstraintLayout.class);
    target.layerLayout = Utils.findOptionalViewAsType(source, R.id.fl_layer, "field 'layerLayout'", FrameLayout.class);
    target.locationLayout = Utils.findOptionalViewAsType(source, R.id.fl_location, "field 'locationLayout'", FrameLayout.class);
    target.storeyLayout = Utils.findOptionalViewAsType(source, R.id.fl_storey, "field 'storeyLayout'", FrameLayout.class);
    target.genderLayout = Utils.findOptionalViewAsType(source, R.id.fl_gender, "field 'genderLayout'", FrameLayout.class);
    target.layerSelectedText = Utils.findOptionalViewAsType(source, R.id.tv_layer_selected, "field 'layerSelectedText'", TextView.class);
    target.locationSelectedText = Utils.findOptionalViewAsType(source, R.id.tv_location_selected, "field 'locationSelectedText'", TextView.class);
    target.genderSelectedText = Utils.findOptionalViewAsType(source, R.id.tv_gender_selected, "field 'genderSelectedText'", TextView.class);
    target.storeySelectedText = Utils.findOptionalViewAsType(source, R.id.tv_storey_selected, "field 'storeySelectedText'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSeatsParametersFragment target = this.target;
    // The target is cleared right after this check, so any repeat call fails fast instead of
    // writing into a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
    target.wagonIdView = null;
    target.mSeatsCostDescription = null;
    target.lowPriceView = null;
    target.lowPriceNonRefundView = null;
    target.wagonSeatsView = null;
    target.wagonInfoIcon = null;
    target.seekBarRangeView = null;
    target.mSelectPassengersButton = null;
    target.infantDescription = null;
    target.seatsCountPicker = null;
    target.rangeLayout = null;
    target.layerLayout = null;
    target.locationLayout = null;
    target.storeyLayout = null;
    target.genderLayout = null;
    target.layerSelectedText = null;
    target.locationSelectedText = null;
    target.genderSelectedText = null;
    target.storeySelectedText = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the
    // button no longer keeps the fragment reachable.
    selectPassengersButtonView.setOnClickListener(null);
    selectPassengersButtonView = null;
  }
}

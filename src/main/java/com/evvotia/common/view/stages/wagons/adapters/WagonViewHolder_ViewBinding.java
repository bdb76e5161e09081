/*
 * Fills the view fields of a wagon row holder from an inflated row view, then clears them again on
 * unbind. The constructor copies each view found under an id into the matching holder field. Every
 * lookup but two is optional and type-checked, so a row layout may leave out any of these views.
 * Nothing in the constructor keeps a reference to source after it returns, which leaves target as
 * the only state unbind needs. Unbind writes null into the same fields and forgets target, and a
 * second call throws.
 */
package com.evvotia.common.view.stages.wagons.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.common.R;
import com.evvotia.common.view.views.RubleView;

/**
 * Only this binding writes and clears these holder fields, and it attaches no listeners, so
 * unbinding only drops references.
 */
public final class WagonViewHolder_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind, which uses this field to tell a second
     * unbind apart from the first.
     */
    private WagonViewHolder target;

    /**
     * Binding order carries no meaning, because each field is set independently. A field whose id
     * is absent from the inflated layout is left null, so holder code reading it after binding may
     * meet null.
     */
    public WagonViewHolder_ViewBinding(final WagonViewHolder target, View source) {
        this.target = target;

        // An optional lookup yields null when the id is missing but still fails if the found view
        // is not a TextView. The quoted text only names the field in that failure message.
        target.wagonNumber = Utils.findOptionalViewAsType(source, R.id.wagon_number, "field 'wagonNumber'", TextView.class);
        target.wagonInfo = Utils.findOptionalViewAsType(source, R.id.wagon_info, "field 'wagonInfo'", TextView.class);
        target.tvNoElReg = Utils.findOptionalViewAsType(source, R.id.tvNoElReg, "field 'tvNoElReg'", TextView.class);
        target.ivSpecSale = Utils.findOptionalViewAsType(source, R.id.ivSpecSale, "field 'ivSpecSale'", ImageView.class);
        // This field and wagonSelectClickable use findViewById directly, so a missing id gives
        // null with no descriptive message, as the optional lookups do.
        target.wagonInfoClickable = source.findViewById(R.id.wagon_info_clickable);

        // The following lookups bind one ImageView per wagon feature icon, plus an ImageButton for
        // info. Each may be absent in a given row layout.
        target.infoIcon = Utils.findOptionalViewAsType(source, R.id.ic_button_info, "field 'infoIcon'", ImageButton.class);
        target.icCarriageNonRefundable = Utils.findOptionalViewAsType(source, R.id.ic_carriage_non_refundable, "field 'icCarriageNonRefundable'", ImageView.class);
        target.icCarriageBed = Utils.findOptionalViewAsType(source, R.id.ic_carriage_bed, "field 'icCarriageBed'", ImageView.class);
        target.icCarriageCar = Utils.findOptionalViewAsType(source, R.id.ic_carriage_car, "field 'icCarriageCar'", ImageView.class);
        target.icCarriageConditioner = Utils.findOptionalViewAsType(source, R.id.ic_carriage_conditioner, "field 'icCarriageConditioner'", ImageView.class);
        target.icCarriageFood = Utils.findOptionalViewAsType(source, R.id.ic_carriage_food, "field 'icCarriageFood'", ImageView.class);
        target.icCarriageHygiene = Utils.findOptionalViewAsType(source, R.id.ic_carriage_hygiene, "field 'icCarriageHygiene'", ImageView.class);
        target.icCarriagePress = Utils.findOptionalViewAsType(source, R.id.ic_carriage_press, "field 'icCarriagePress'", ImageView.class);
        target.icCarriageTv = Utils.findOptionalViewAsType(source, R.id.ic_carriage_tv, "field 'icCarriageTv'", ImageView.class);
        target.icCarriageWifi = Utils.findOptionalViewAsType(source, R.id.ic_carriage_wifi, "field 'icCarriageWifi'", ImageView.class);
        target.ic_granted_refund = Utils.findOptionalViewAsType(source, R.id.ic_granted_refund, "field 'ic_granted_refund'", ImageView.class);
        target.ic_baggage = Utils.findOptionalViewAsType(source, R.id.ic_baggage, "field 'ic_baggage'", ImageView.class);
        // The field name and the id differ here, so renaming either side means changing this line.
        target.ic_pet_transportation = Utils.findOptionalViewAsType(source, R.id.ic_carriage_pet_transportation, "field 'ic_pet_transportation'", ImageView.class);
        target.ic_meals = Utils.findOptionalViewAsType(source, R.id.ic_meals, "field 'ic_meals'", ImageView.class);
        // This id does not share the field's name. The binding is purely by R.id, so this field
        // shows whatever view carries ic_services_return_always.
        target.icPassengerBoardingControl = Utils.findOptionalViewAsType(source, R.id.ic_services_return_always, "field 'icPassengerBoardingControl'", ImageView.class);

        // This is the second unchecked lookup, so its value is whatever view the id resolves to,
        // or null.
        target.wagonSelectClickable = source.findViewById(R.id.wagon_select_clickable);
        // The VIP background and label are optional, like the seat summary views that follow.
        target.flVipBg = Utils.findOptionalViewAsType(source, R.id.flVipBg, "field 'flVipBg'", FrameLayout.class);
        target.tvVip = Utils.findOptionalViewAsType(source, R.id.tvVip, "field 'tvVip'", TextView.class);
        target.seatsTotal = Utils.findOptionalViewAsType(source, R.id.seats_total, "field 'seatsTotal'", TextView.class);
        target.seatsList = Utils.findOptionalViewAsType(source, R.id.seats_types_list, "field 'seatsList'", LinearLayout.class);

        // The upper-berth block is one container holding a seat count, a price row, the price
        // text, its prefix and a RubleView sign. The next three blocks repeat that six-view shape
        // for upper side, lower and lower side seats.
        target.clUpper = Utils.findOptionalViewAsType(source, R.id.clUpper, "field 'clUpper'", ConstraintLayout.class);
        target.tvSeatsUpperCount = Utils.findOptionalViewAsType(source, R.id.seats_upper_count, "field 'tvSeatsUpperCount'", TextView.class);
        target.llUpperPrice = Utils.findOptionalViewAsType(source, R.id.llUpperPrice, "field 'llUpperPrice'", LinearLayout.class);
        target.tvLowUpperPrice = Utils.findOptionalViewAsType(source, R.id.low_upper_price, "field 'tvLowUpperPrice'", TextView.class);
        target.tvLowUpperPref = Utils.findOptionalViewAsType(source, R.id.low_upper_price_prefix, "field 'tvLowUpperPref'", TextView.class);
        target.rvUpperRubleSign = Utils.findOptionalViewAsType(source, R.id.rvUpperRubleSign, "field 'rvUpperRubleSign'", RubleView.class);

        // The field tvLowUppeSidePrice is spelled as it stands and must keep that spelling here
        // and in unbind, or the holder will not compile.
        target.clUpperSide = Utils.findOptionalViewAsType(source, R.id.clUpperSide, "field 'clUpperSide'", ConstraintLayout.class);
        target.tvSeatsUpperSideCount = Utils.findOptionalViewAsType(source, R.id.seats_upper_side_count, "field 'tvSeatsUpperSideCount'", TextView.class);
        target.llUpperSidePrice = Utils.findOptionalViewAsType(source, R.id.llUpperSidePrice, "field 'llUpperSidePrice'", LinearLayout.class);
        target.tvLowUppeSidePrice = Utils.findOptionalViewAsType(source, R.id.low_upper_side_price, "field 'tvLowUppeSidePrice'", TextView.class);
        target.tvLowUpperSidePref = Utils.findOptionalViewAsType(source, R.id.low_upper_side_price_prefix, "field 'tvLowUpperSidePref'", TextView.class);
        target.rvUpperSideRubleSign = Utils.findOptionalViewAsType(source, R.id.rvUpperSideRubleSign, "field 'rvUpperSideRubleSign'", RubleView.class);

        // This is the lower-berth block, with the same six-view layout as the upper block.
        target.clLower = Utils.findOptionalViewAsType(source, R.id.clLower, "field 'clLower'", ConstraintLayout.class);
        target.tvSeatsLowerCount = Utils.findOptionalViewAsType(source, R.id.seats_lower_count, "field 'tvSeatsLowerCount'", TextView.class);
        target.llLowerPrice = Utils.findOptionalViewAsType(source, R.id.llLowerPrice, "field 'llLowerPrice'", LinearLayout.class);
        target.tvLowLowerPrice = Utils.findOptionalViewAsType(source, R.id.low_lower_price, "field 'tvLowLowerPrice'", TextView.class);
        target.tvLowLowerPref = Utils.findOptionalViewAsType(source, R.id.low_lower_price_prefix, "field 'tvLowLowerPref'", TextView.class);
        target.rvLowerRubleSign = Utils.findOptionalViewAsType(source, R.id.rvLowerRubleSign, "field 'rvLowerRubleSign'", RubleView.class);

        // This is the lower side block, the last of the four seat groups.
        target.clLowerSide = Utils.findOptionalViewAsType(source, R.id.clLowerSide, "field 'clLowerSide'", ConstraintLayout.class);
        target.tvSeatsLowerSideCount = Utils.findOptionalViewAsType(source, R.id.seats_lower_side_count, "field 'tvSeatsLowerSideCount'", TextView.class);
        target.llLowerSidePrice = Utils.findOptionalViewAsType(source, R.id.llLowerSidePrice, "field 'llLowerSidePrice'", LinearLayout.class);
        target.tvLowLowerSidePrice = Utils.findOptionalViewAsType(source, R.id.low_lower_side_price, "field 'tvLowLowerSidePrice'", TextView.class);
        target.tvLowLowerSidePref = Utils.findOptionalViewAsType(source, R.id.low_lower_side_price_prefix, "field 'tvLowLowerSidePref'", TextView.class);
        target.rvLowerSideRubleSign = Utils.findOptionalViewAsType(source, R.id.rvLowerSideRubleSign, "field 'rvLowerSideRubleSign'", RubleView.class);

        // These views lie outside the four seat groups: the overall price row and text, an arrow,
        // the VIP blocker FrameLayout and a debug seats scheme label.
        target.llPrice = Utils.findOptionalViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
        target.tvLowPrice = Utils.findOptionalViewAsType(source, R.id.low_price, "field 'tvLowPrice'", TextView.class);
        target.ivUpperSideArrow = Utils.findOptionalViewAsType(source, R.id.ivUpperSideArrow, "field 'ivUpperSideArrow'", ImageView.class);
        target.vip_blocker_clickable = Utils.findOptionalViewAsType(source, R.id.vip_blocker_clickable, "field 'vip_blocker_clickable'", FrameLayout.class);
        target.tvDebugSeatsScheme = Utils.findOptionalViewAsType(source, R.id.tvDebugSeatsScheme, "field 'tvDebugSeatsScheme'", TextView.class);
    }

    /**
     * Unbind is meant to be called once, after the row's views are no longer used.
     */
    @Override
    public void unbind() {
        WagonViewHolder target = this.target;
        // A second unbind, or one after a failed clear, hits this throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the fields are nulled means any later call sees null and
        // throws, even when the nulling below is only partly done.
        this.target = null;

        // Every field that the constructor set is written to null here, in the same grouping, so
        // that the holder keeps no view references.
        target.wagonNumber = null;
        target.wagonInfo = null;
        target.tvNoElReg = null;
        target.ivSpecSale = null;
        target.wagonInfoClickable = null;
        target.infoIcon = null;
        target.icCarriageNonRefundable = null;
        target.icCarriageBed = null;
        target.icCarriageCar = null;
        target.icCarriageConditioner = null;
        target.icCarriageFood = null;
        target.icCarriageHygiene = null;
        target.icCarriagePress = null;
        target.icCarriageTv = null;
        target.icCarriageWifi = null;
        target.ic_granted_refund = null;
        target.ic_baggage = null;
        target.ic_pet_transportation = null;
        target.ic_meals = null;
        target.icPassengerBoardingControl = null;

        // The two findViewById fields are cleared like the rest, although they were bound without
        // a type check.
        target.wagonSelectClickable = null;
        target.flVipBg = null;
        target.tvVip = null;
        target.seatsTotal = null;
        target.seatsList = null;

        // Each seat group is cleared as a full set of six, matching the blocks bound in the
        // constructor.
        target.clUpper = null;
        target.tvSeatsUpperCount = null;
        target.llUpperPrice = null;
        target.tvLowUpperPrice = null;
        target.tvLowUpperPref = null;
        target.rvUpperRubleSign = null;

        target.clUpperSide = null;
        target.tvSeatsUpperSideCount = null;
        target.llUpperSidePrice = null;
        target.tvLowUppeSidePrice = null;
        target.tvLowUpperSidePref = null;
        target.rvUpperSideRubleSign = null;

        target.clLower = null;
        target.tvSeatsLowerCount = null;
        target.llLowerPrice = null;
        target.tvLowLowerPrice = null;
        target.tvLowLowerPref = null;
        target.rvLowerRubleSign = null;

        target.clLowerSide = null;
        target.tvSeatsLowerSideCount = null;
        target.llLowerSidePrice = null;
        target.tvLowLowerSidePrice = null;
        target.tvLowLowerSidePref = null;
        target.rvLowerSideRubleSign = null;

        // Adding a bound field in the constructor needs a matching null here, or the holder keeps
        // that view after unbind.
        target.llPrice = null;
        target.tvLowPrice = null;
        target.ivUpperSideArrow = null;
        target.vip_blocker_clickable = null;
        // This last line clears the debug label, so all the bound fields end up null together.
        target.tvDebugSeatsScheme = null;
    }
}

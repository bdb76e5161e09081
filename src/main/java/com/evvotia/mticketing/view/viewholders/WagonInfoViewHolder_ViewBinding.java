/*
 * Wires a WagonInfoViewHolder to its layout. The constructor looks up each bound id in the source
 * view and assigns the holder's fields, using a typed lookup for the LinearLayout and TextView
 * fields and an untyped one for plain Views. unbind clears every one of those fields and drops the
 * holder reference, so the holder's views are no longer reachable through it; a second unbind
 * throws. The lookups and the nulling must list the same fields, or a field would be left set
 * after unbinding or never assigned.
 */
package com.evvotia.mticketing.view.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class WagonInfoViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind; null afterwards marks the bindings as cleared.
     */
    private WagonInfoViewHolder target;

    public WagonInfoViewHolder_ViewBinding(WagonInfoViewHolder target, View source) {
        this.target = target;

        // The typed lookup fails if the id is absent or the view is not of the given class; the
        // quoted field name is used in that failure's message.
        target.llServiceClass = Utils.findRequiredViewAsType(source, R.id.llServiceClass, "field 'llServiceClass'", LinearLayout.class);
        target.serviceClass = Utils.findRequiredViewAsType(source, R.id.service_class, "field 'serviceClass'", TextView.class);
        // Untyped lookup for fields declared as View, so only the presence of the id is checked.
        target.descriptionContainer = Utils.findRequiredView(source, R.id.description_container, "field 'descriptionContainer'");
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.twoStorey = Utils.findRequiredView(source, R.id.two_storey, "field 'twoStorey'");

        target.icCarriageNonRefundable = Utils.findRequiredView(source, R.id.ic_carriage_non_refundable, "field 'icCarriageNonRefundable'");
        target.icCarriageBed = Utils.findRequiredView(source, R.id.ic_carriage_bed, "field 'icCarriageBed'");
        target.icCarriageCar = Utils.findRequiredView(source, R.id.ic_carriage_car, "field 'icCarriageCar'");
        target.icCarriageConditioner = Utils.findRequiredView(source, R.id.ic_carriage_conditioner, "field 'icCarriageConditioner'");
        target.icCarriageFood = Utils.findRequiredView(source, R.id.ic_carriage_food, "field 'icCarriageFood'");
        target.icCarriageHygiene = Utils.findRequiredView(source, R.id.ic_carriage_hygiene, "field 'icCarriageHygiene'");
        target.icCarriagePress = Utils.findRequiredView(source, R.id.ic_carriage_press, "field 'icCarriagePress'");
        target.icCarriageTv = Utils.findRequiredView(source, R.id.ic_carriage_tv, "field 'icCarriageTv'");
        target.icCarriageWifi = Utils.findRequiredView(source, R.id.ic_carriage_wifi, "field 'icCarriageWifi'");
        target.icGrantedRefund = Utils.findRequiredView(source, R.id.ic_granted_refund, "field 'icGrantedRefund'");
        target.icCarriageBaggage = Utils.findRequiredView(source, R.id.ic_carriage_baggage, "field 'icCarriageBaggage'");
        target.icCarriagePetTransportation = Utils.findRequiredView(source, R.id.ic_carriage_pet_transportation, "field 'icCarriagePetTransportation'");
        target.icCarriageMeals = Utils.findRequiredView(source, R.id.ic_carriage_meals, "field 'icCarriageMeals'");

        target.icServicesReturnAlways = Utils.findRequiredView(source, R.id.ic_services_return_always, "field 'icServicesReturnAlways'");
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local first so the holder can still be cleared after the field is
        // reset to null.
        WagonInfoViewHolder target = this.target;
        if (target == null) {
            // A second unbind fails loudly here rather than doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases each view reference the constructor assigned, so the holder no longer keeps the
        // layout reachable.
        target.llServiceClass = null;
        target.serviceClass = null;
        target.descriptionContainer = null;
        target.description = null;
        target.twoStorey = null;

        target.icCarriageNonRefundable = null;
        target.icCarriageBed = null;
        target.icCarriageCar = null;
        target.icCarriageConditioner = null;
        target.icCarriageFood = null;
        target.icCarriageHygiene = null;
        target.icCarriagePress = null;
        target.icCarriageTv = null;
        target.icCarriageWifi = null;
        target.icGrantedRefund = null;
        target.icCarriageBaggage = null;
        target.icCarriagePetTransportation = null;
        target.icCarriageMeals = null;
        target.icServicesReturnAlways = null;
        target.price = null;
    }
}

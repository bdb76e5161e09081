/*
 * Binds one wagon's summary (class label, service icons, description and starting price) into
 * views that the constructor finds once. bindViewModel reads a WagonInfoViewModel and sets the
 * visibility of each icon and block on every call. Because of that, a holder reused for another
 * wagon does not keep icons from the previous one. Icons follow either the model's boolean flags
 * or whether its service list holds a given WagonModel.Service constant.
 */
package com.evvotia.common.view.viewholders;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;
import com.evvotia.common.domain.models.to50.WagonInfoViewModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.mvp.MvpStringFormatter;
import com.evvotia.common.view.dialogs.OnTariffHelpClickListener;

import java.util.List;

public class WagonInfoViewHolder {

    TextView price;

    LinearLayout llServiceClass;
    TextView serviceClass;
    View icServicesReturnAlways;

    View descriptionContainer;
    TextView description;
    View icCarriageNonRefundable;
    View icCarriageBed;
    View icCarriageCar;
    View icCarriageConditioner;
    View icCarriageFood;
    View icCarriageHygiene;
    View icCarriagePress;
    View icCarriageTv;
    View icCarriageWifi;
    View icGrantedRefund;
    View icCarriageBaggage;
    View twoStorey;
    View icCarriagePetTransportation;
    View icCarriageMeals;

    /**
     * Every id is looked up under sourceView; if the layout lacks one, findViewById returns null
     * and bindViewModel later throws NullPointerException for that view.
     */
    public WagonInfoViewHolder(View sourceView) {
        llServiceClass = sourceView.findViewById(R.id.llServiceClass);
        serviceClass = sourceView.findViewById(R.id.service_class);
        descriptionContainer = sourceView.findViewById(R.id.description_container);
        description = sourceView.findViewById(R.id.description);
        twoStorey = sourceView.findViewById(R.id.two_storey);
        icCarriageNonRefundable = sourceView.findViewById(R.id.ic_carriage_non_refundable);
        icCarriageBed = sourceView.findViewById(R.id.ic_carriage_bed);
        icCarriageCar = sourceView.findViewById(R.id.ic_carriage_car);
        icCarriageConditioner = sourceView.findViewById(R.id.ic_carriage_conditioner);
        icCarriageFood = sourceView.findViewById(R.id.ic_carriage_food);
        icCarriageHygiene = sourceView.findViewById(R.id.ic_carriage_hygiene);
        icCarriagePress = sourceView.findViewById(R.id.ic_carriage_press);
        icCarriageTv = sourceView.findViewById(R.id.ic_carriage_tv);
        icCarriageWifi = sourceView.findViewById(R.id.ic_carriage_wifi);
        icGrantedRefund = sourceView.findViewById(R.id.ic_granted_refund);
        icCarriageBaggage = sourceView.findViewById(R.id.ic_carriage_baggage);
        icCarriagePetTransportation = sourceView.findViewById(R.id.ic_carriage_pet_transportation);
        icCarriageMeals = sourceView.findViewById(R.id.ic_carriage_meals);
        icServicesReturnAlways = sourceView.findViewById(R.id.ic_services_return_always);
        price = sourceView.findViewById(R.id.price);

    }

    public void bindViewModel(WagonInfoViewModel wagonInfoViewModel, Resources resources, OnTariffHelpClickListener onTariffHelpClickListener) {


        // The list may be null; every service check below tests for null first, so a null list
        // hides all service icons rather than failing.
        List<WagonModel.Service> services = wagonInfoViewModel.services;
        // TextUtils.isEmpty treats null and an empty string alike. With a class, the row is shown
        // and the optional service class is appended after a space, e.g. wagonClass "A" and
        // getServiceClassByUFS "B" give "A B". With no class, the whole row is hidden and its text
        // is left as it was.
        if (!TextUtils.isEmpty(wagonInfoViewModel.wagonClass) ) {
            this.llServiceClass.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(wagonInfoViewModel.getServiceClassByUFS)) {
                this.serviceClass.setText(wagonInfoViewModel.wagonClass + " " + wagonInfoViewModel.getServiceClassByUFS);
            }
            else{
                this.serviceClass.setText(wagonInfoViewModel.wagonClass);
            }
        }
        else{
            this.llServiceClass.setVisibility(View.GONE);
        }
        // Boolean flags map straight to VISIBLE or GONE; GONE also removes the icon from layout,
        // so the remaining icons close up.
        this.icServicesReturnAlways.setVisibility(wagonInfoViewModel.passengerBoardingControl?View.VISIBLE:View.GONE);
        this.icCarriageNonRefundable.setVisibility(wagonInfoViewModel.isNonRefundable?View.VISIBLE:View.GONE);
        // contains compares enum constants, so each icon appears exactly when its constant is in
        // the list, whatever the order or duplicates.
        this.icCarriageBed.setVisibility(services != null && services.contains(WagonModel.Service.BEDDING) ? View.VISIBLE : View.GONE);
        this.icCarriageCar.setVisibility(services != null && services.contains(WagonModel.Service.TRANSFER) ? View.VISIBLE : View.GONE);
        this.icCarriageConditioner.setVisibility(services != null && services.contains(WagonModel.Service.CONDITION) ? View.VISIBLE : View.GONE);
        this.icCarriageFood.setVisibility(services != null && services.contains(WagonModel.Service.EATING) ? View.VISIBLE : View.GONE);
        this.icCarriageHygiene.setVisibility(services != null && services.contains(WagonModel.Service.HYGKIT) ? View.VISIBLE : View.GONE);
        this.icCarriagePress.setVisibility(services != null && services.contains(WagonModel.Service.NEWSPAPPER) ? View.VISIBLE : View.GONE);
        this.icCarriageTv.setVisibility(services != null && services.contains(WagonModel.Service.TV) ? View.VISIBLE : View.GONE);
        this.icCarriageWifi.setVisibility(services != null && services.contains(WagonModel.Service.WIFI) ? View.VISIBLE : View.GONE);
        this.icGrantedRefund.setVisibility(services != null && services.contains(WagonModel.Service.FEE_REFUND_SERVICE) ? View.VISIBLE : View.GONE);
        // One icon covers two services: it shows if either extra hand luggage or luggage in the
        // baggage room is listed.
        this.icCarriageBaggage.setVisibility(services != null && (services.contains(WagonModel.Service.EXTRA_HAND_LUGGAGE) || services.contains(WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM)) ? View.VISIBLE : View.GONE);
        this.icCarriagePetTransportation.setVisibility(services != null && services.contains(WagonModel.Service.PET_TRANSPORTATION) ? View.VISIBLE : View.GONE);
        this.icCarriageMeals.setVisibility(services != null && services.contains(WagonModel.Service.MEALS) ? View.VISIBLE : View.GONE);
        this.twoStorey.setVisibility(wagonInfoViewModel.isTwoStorey ? View.VISIBLE : View.GONE);
        // Text is set even when empty, so a reused holder never shows an earlier wagon's
        // description.
        this.description.setText(wagonInfoViewModel.description);
        // The block stays visible for a two-storey wagon even without description text, and is
        // hidden only when both are absent.
        this.descriptionContainer.setVisibility(!TextUtils.isEmpty(wagonInfoViewModel.description) || wagonInfoViewModel.isTwoStorey ? View.VISIBLE : View.GONE);
        // A priceInt of 0 is treated as no price yet and shows a string resource; any other value,
        // e.g. 1500, shows the literal prefix "от " followed by MvpStringFormatter.priceD(1500).
        if (wagonInfoViewModel.priceInt == 0) {
            this.price.setText(R.string.seats_cost_not_available_yet_title);
        } else {
            this.price.setText(String.format("от %s", MvpStringFormatter.INSTANCE.priceD(wagonInfoViewModel.priceInt)));
        }
    }
}

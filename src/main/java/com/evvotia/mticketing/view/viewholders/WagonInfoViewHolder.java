/*
 * Fills a wagon summary layout from a WagonInfoViewModel. The constructor binds the view fields
 * through ButterKnife, and bindViewModel then sets the class label, shows or hides one icon per
 * service and flag, and sets the description and the price line. Every field is assigned by the
 * binding, so bindViewModel must only be called on an instance built with a view that contains all
 * the ids.
 */
package com.evvotia.mticketing.view.viewholders;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.domain.models.to50.WagonInfoViewModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.view.dialogs.OnTariffHelpClickListener;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

import java.util.List;

public class WagonInfoViewHolder {

    @BindView(R.id.llServiceClass)
    LinearLayout llServiceClass;
    @BindView(R.id.service_class)
    TextView serviceClass;
    @BindView(R.id.description_container)
    View descriptionContainer;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.two_storey)
    View twoStorey;
    /**
     * Driven by the isNonRefundable flag rather than by the services list.
     */
    @BindView(R.id.ic_carriage_non_refundable)
    View icCarriageNonRefundable;
    @BindView(R.id.ic_carriage_bed)
    View icCarriageBed;
    @BindView(R.id.ic_carriage_car)
    View icCarriageCar;
    @BindView(R.id.ic_carriage_conditioner)
    View icCarriageConditioner;
    @BindView(R.id.ic_carriage_food)
    View icCarriageFood;
    @BindView(R.id.ic_carriage_hygiene)
    View icCarriageHygiene;
    @BindView(R.id.ic_carriage_press)
    View icCarriagePress;
    @BindView(R.id.ic_carriage_tv)
    View icCarriageTv;
    @BindView(R.id.ic_carriage_wifi)
    View icCarriageWifi;
    @BindView(R.id.ic_granted_refund)
    View icGrantedRefund;
    @BindView(R.id.ic_carriage_baggage)
    View icCarriageBaggage;
    @BindView(R.id.ic_carriage_pet_transportation)
    View icCarriagePetTransportation;
    @BindView(R.id.ic_carriage_meals)
    View icCarriageMeals;
    /**
     * Driven by passengerBoardingControl rather than by the services list.
     */
    @BindView(R.id.ic_services_return_always)
    View icServicesReturnAlways;
    @BindView(R.id.price)
    TextView price;

    public WagonInfoViewHolder(View itemView) {
        // ButterKnife resolves WagonInfoViewHolder_ViewBinding for this class, which assigns every
        // field below; a missing id fails here rather than later in bindViewModel.
        ButterKnife.bind(this, itemView);
    }

    public void bindViewModel(WagonInfoViewModel wagonInfoViewModel,
                              Resources res, OnTariffHelpClickListener tariffHelpClickListener) {
        // Each icon check below guards against a null list, so a null services list hides every
        // service icon instead of throwing.
        List<WagonModel.Service> services = wagonInfoViewModel.services;
        if (!TextUtils.isEmpty(wagonInfoViewModel.wagonClass)) {
            llServiceClass.setVisibility(View.VISIBLE);
            // Joins the class and the second label with a single space; with an empty second label
            // only wagonClass is shown.
            if (!TextUtils.isEmpty(wagonInfoViewModel.getServiceClassByUFS)) {
                serviceClass.setText(wagonInfoViewModel.wagonClass + " " + wagonInfoViewModel.getServiceClassByUFS);
            } else {
                serviceClass.setText(wagonInfoViewModel.wagonClass);
            }
        } else {
            llServiceClass.setVisibility(View.GONE);
        }

        icServicesReturnAlways.setVisibility(wagonInfoViewModel.passengerBoardingControl ? View.VISIBLE : View.GONE);

        //Признак блокировки возврата
        icCarriageNonRefundable.setVisibility(wagonInfoViewModel.isNonRefundable ?
                View.VISIBLE : View.GONE);

        icCarriageBed.setVisibility(services != null && services.contains(WagonModel.Service.BEDDING) ? View.VISIBLE : View.GONE);
        icCarriageCar.setVisibility(services != null && services.contains(WagonModel.Service.TRANSFER) ? View.VISIBLE : View.GONE);
        icCarriageConditioner.setVisibility(services != null && services.contains(WagonModel.Service.CONDITION) ? View.VISIBLE : View.GONE);
        icCarriageFood.setVisibility(services != null && services.contains(WagonModel.Service.EATING) ? View.VISIBLE : View.GONE);
        icCarriageHygiene.setVisibility(services != null && services.contains(WagonModel.Service.HYGKIT) ? View.VISIBLE : View.GONE);
        icCarriagePress.setVisibility(services != null && services.contains(WagonModel.Service.NEWSPAPPER) ? View.VISIBLE : View.GONE);
        icCarriageTv.setVisibility(services != null && services.contains(WagonModel.Service.TV) ? View.VISIBLE : View.GONE);
        icCarriageWifi.setVisibility(services != null && services.contains(WagonModel.Service.WIFI) ? View.VISIBLE : View.GONE);
        icGrantedRefund.setVisibility(services != null && services.contains(WagonModel.Service.FEE_REFUND_SERVICE) ? View.VISIBLE : View.GONE);
        // The baggage icon is shown when either luggage service is present.
        icCarriageBaggage.setVisibility(services != null && (services.contains(WagonModel.Service.EXTRA_HAND_LUGGAGE) || services.contains(WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM)) ? View.VISIBLE : View.GONE);
        icCarriagePetTransportation.setVisibility(services != null && services.contains(WagonModel.Service.PET_TRANSPORTATION) ? View.VISIBLE : View.GONE);
        icCarriageMeals.setVisibility(services != null && services.contains(WagonModel.Service.MEALS) ? View.VISIBLE : View.GONE);

        twoStorey.setVisibility(wagonInfoViewModel.isTwoStorey ? View.VISIBLE : View.GONE);

        description.setText(wagonInfoViewModel.description);
        boolean isDescriptionEmpty = TextUtils.isEmpty(wagonInfoViewModel.description);
        // The container is hidden only when the description is empty and the wagon is not
        // two-storey; an empty description on a two-storey wagon keeps it visible.
        descriptionContainer.setVisibility(isDescriptionEmpty && !wagonInfoViewModel.isTwoStorey ? View.GONE : View.VISIBLE);

        double priceInt = wagonInfoViewModel.priceInt;
        // Exact comparison on a double: only 0 shows the "not available yet" resource, and any
        // other value, negative included, is shown as "от " followed by the formatted price.
        if (0 == priceInt) {
            price.setText(R.string.seats_cost_not_available_yet_title);
        } else {
            price.setText(String.format("от %s", MvpStringFormatter.INSTANCE.priceD(priceInt)));
        }
    }
}

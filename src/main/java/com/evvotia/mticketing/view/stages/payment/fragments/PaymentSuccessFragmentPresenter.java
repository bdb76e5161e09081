/*
 * Presents the screen shown after a successful payment and sends purchase analytics. On first
 * creation it reads the segment count passed through navigation, then loads the selected trains
 * and wagons into the state model and, only after that, loads the booking results and builds two
 * parallel event maps from them for AppsFlyer and AppMetrica. A separate Firebase purchase event
 * is built from DataForAnalytics. Both booking trackers read the first train and wagon from the
 * shared state model, which is why the booking-result subscription is nested inside the
 * trains-and-wagons one. The other public methods handle navigation, the how-to-use dialog flag
 * and a stored first-purchase flag.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.mticketing.data.services.mappers.PaymentCallbackRedirectionInfoMapper;
import com.evvotia.mticketing.domain.commands.CommandFactory;
import com.evvotia.mticketing.domain.models.BookingResultModel;
import com.evvotia.mticketing.domain.models.PaymentDataModel;
import com.evvotia.mticketing.domain.models.TicketModel;
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.PromoCode;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;
import com.evvotia.mticketing.view.navigation.PageOrdersFromPaymentNavigationUnit;
import com.evvotia.mticketing.view.navigation.PaymentSuccessNavigationUnit;
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit;
import com.evvotia.mticketing.view.stages.payment.service.DataForAnalytics;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentSuccessFragmentPresenter extends BasePresenter<PaymentSuccessFragmentStateModel, BaseViewModel> {

    private SchedulersProvider schedulersProvider;
    /**
     * Source of the user search parameters, the selected trains and wagons and the booking results
     * used below.
     */
    private CommandFactory commandFactory;
    private AnalyticsService analyticsService;


    public PaymentSuccessFragmentPresenter(CommandFactory commandFactory,
                                           AnalyticsService analyticsService) {
        this.commandFactory = commandFactory;
        this.analyticsService = analyticsService;
    }

    /**
     * Reads the customer id saved under "customerId" in the "last_auth_info" preferences of the
     * application instance. It returns -1 when the preferences are unavailable or hold no such
     * value, and the result goes into both booking events.
     */
    private long getCustomerId(){
        SharedPreferences preferences = MTicketingApplication.INSTANCE.getSharedPreferences(
                "last_auth_info", Context.MODE_PRIVATE);
        if (preferences != null){
            return preferences.getLong("customerId", -1);
        }
        return -1;
    }

    /**
     * Builds the AppMetrica travel_booking event from the booking results and the first train and
     * wagon in the state model, and does nothing when there is no state model. Each booking result
     * feeds the total price and the passenger counts.
     */
    private void trackAppMetrica(List<BookingResultModel> bookingResultModelList) {
        PaymentSuccessFragmentStateModel state = getStateModel();
        if (state != null) {

            HashMap<String, Object> values = new HashMap<>();
            values.put("trans_id", PaymentCallbackRedirectionInfoMapper.INSTANCE.getIdTrans());
            values.put("content_type", "\u0416\u0414");
            values.put("currency", "RUB");
            values.put("success", true);

            AgeTypeCalculationService ageTypeCalculationService =
                    new AgeTypeCalculationService();

            double totalPrice = 0;


            int adultCount = 0;
            int childCount = 0;

            PromoCode code = null;
            // A promo code on a result replaces the running total with its discounted price, and
            // ticket full prices are then added only while there is no promo code or that price is
            // not positive. For a single result with no promo code and tickets of 1500 and 2000
            // the total is 3500; a promo code with a discounted price of 3000 leaves it at 3000.
            for (BookingResultModel result : bookingResultModelList) {

                PaymentDataModel paymentData = result.paymentData;
                if (paymentData != null) {

                    code = paymentData.getPromoCode();

                    if (code != null) {
                        totalPrice = code.getDiscountedPrice().toDouble();
                    }
                }
                List<TicketModel> tickets = result.tickets;

                if (tickets != null) {
                    // The passenger counts start again from zero for every booking result, whether
                    // or not it has a ticket list.
                    adultCount = 0;
                    childCount = 0;
                    for (TicketModel ticket : tickets) {

                        if (ticket != null) {

                            if (code == null || totalPrice <= 0) {
                                totalPrice += ticket.fullPrice;
                            }

                            if (ticket.passenger != null) {

                                // A missing age type is computed from the result's train, wagon
                                // and birth date and stored back on the passenger, so the second
                                // tracker call over the same list finds it already set.
                                if (ticket.passenger.getCalculatedAgeType() == null) {

                                    ticket.passenger.setCalculatedAgeType(
                                            ageTypeCalculationService.getType(
                                                    result.train,
                                                    result.wagon,
                                                    ticket.passenger.getBirthDate()
                                            )
                                    );
                                }

                                // ALL and ADULT count as adults; CHILD and INFANT count as
                                // children.
                                switch (ticket.passenger.getCalculatedAgeType()) {
                                    case ALL:
                                    case ADULT:
                                        adultCount++;
                                        break;
                                    case CHILD:
                                    case INFANT:
                                        childCount++;
                                }
                            }
                        }
                    }
                } else {
                    adultCount = 0;
                    childCount = 0;
                }
            }

            TrainTripModel train = null;
            WagonModel wagon = null;

            // Only the first selected train and wagon describe the trip; an empty or missing array
            // leaves the related keys out of the event.
            if (state.trains != null && state.trains.length > 0) {
                train = state.trains[0];
            }

            if (state.wagons != null && state.wagons.length > 0) {
                wagon = state.wagons[0];
            }

            // Price drops the spaces from the formatted total, and revenue also turns commas into
            // dots. If the formatter produced "3 500,00", price would be "3500,00" and revenue
            // "3500.00".
            values.put("price", MvpStringFormatter.INSTANCE.priceD(totalPrice).replace(" ", ""));
            values.put("revenue", MvpStringFormatter.INSTANCE.priceD(totalPrice)
                    .replace(",", ".").replace(" ", ""));

            if (wagon != null) {
                values.put("class", wagon.getDisplayType());
            }

            if (train != null) {
                values.put("content_id", train.getDisplayTrainNumber());
                values.put("date_a", train.getStartDate());
                values.put("date_b", train.getEndDate());
                values.put("destination_a", train.getCodeFrom());
                values.put("destination_b", train.getCodeTo());
            }

            values.put("num_adults", adultCount);
            values.put("num_children", childCount);

            String tripType = "one_way";

            // Any count other than one, including zero or three results, is reported as
            // round_trip.
            if (bookingResultModelList.size() != 1) {
                tripType = "round_trip";
            }

            values.put("description", tripType);
            values.put("customer_user_id", getCustomerId());

            analyticsService.trackAppMetrica("travel_booking", values);
        }
    }

    /**
     * Builds the AppsFlyer af_travel_booking event with the same price, passenger and trip rules
     * as trackAppMetrica, but with af_-prefixed keys. It is called first, so it is the pass that
     * fills in any missing passenger age types.
     */
    private void trackAppsFlyer(List<BookingResultModel> bookingResultModelList) {
        PaymentSuccessFragmentStateModel state = getStateModel();
        if (state != null) {

            HashMap<String, Object> values = new HashMap<>();
            values.put("af_trans_id", PaymentCallbackRedirectionInfoMapper.INSTANCE.getIdTrans());
            values.put("af_content_type", "\u0416\u0414");
            values.put("af_currency", "RUB");
            values.put("af_success", true);

            AgeTypeCalculationService ageTypeCalculationService =
                    new AgeTypeCalculationService();

            double totalPrice = 0;


            int adultCount = 0;
            int childCount = 0;

            PromoCode code = null;
            for (BookingResultModel result : bookingResultModelList) {

                PaymentDataModel paymentData = result.paymentData;
                if (paymentData != null) {

                    code = paymentData.getPromoCode();

                    if (code != null) {
                        totalPrice = code.getDiscountedPrice().toDouble();
                    }
                }
                List<TicketModel> tickets = result.tickets;

                if (tickets != null) {
                    adultCount = 0;
                    childCount = 0;
                    for (TicketModel ticket : tickets) {

                        if (ticket != null) {

                            if (code == null || totalPrice <= 0) {
                                totalPrice += ticket.fullPrice;
                            }

                            if (ticket.passenger != null) {

                                if (ticket.passenger.getCalculatedAgeType() == null) {

                                    ticket.passenger.setCalculatedAgeType(
                                            ageTypeCalculationService.getType(
                                                    result.train,
                                                    result.wagon,
                                                    ticket.passenger.getBirthDate()
                                            )
                                    );
                                }

                                switch (ticket.passenger.getCalculatedAgeType()) {
                                    case ALL:
                                    case ADULT:
                                        adultCount++;
                                        break;
                                    case CHILD:
                                    case INFANT:
                                        childCount++;
                                }
                            }
                        }
                    }
                } else {
                    adultCount = 0;
                    childCount = 0;
                }
            }

            TrainTripModel train = null;
            WagonModel wagon = null;

            if (state.trains != null && state.trains.length > 0) {
                train = state.trains[0];
            }

            if (state.wagons != null && state.wagons.length > 0) {
                wagon = state.wagons[0];
            }

            values.put("af_price", MvpStringFormatter.INSTANCE.priceD(totalPrice).replace(" ", ""));
            values.put("af_revenue", MvpStringFormatter.INSTANCE.priceD(totalPrice)
                    .replace(",", ".").replace(" ", ""));

            if (wagon != null) {
                values.put("af_class", wagon.getDisplayType());
            }

            if (train != null) {
                values.put("af_content_id", train.getDisplayTrainNumber());
                values.put("af_date_a", train.getStartDate());
                values.put("af_date_b", train.getEndDate());
                values.put("af_destination_a", train.getCodeFrom());
                values.put("af_destination_b", train.getCodeTo());
            }

            values.put("af_num_adults", adultCount);
            values.put("af_num_children", childCount);

            String tripType = "one_way";

            if (bookingResultModelList.size() != 1) {
                tripType = "round_trip";
            }

            values.put("af_description", tripType);
            values.put("af_customer_user_id", getCustomerId());

            analyticsService.trackAppsFlyer("af_travel_booking", values);
        }
    }

    /**
     * Sends the Firebase purchase event from DataForAnalytics rather than from booking results, so
     * it does not wait for the booking data. Every value is sent as a string, with spaces removed
     * from the formatted total.
     */
    private void trackFirebase() {
        PaymentSuccessFragmentStateModel state = getStateModel();
        if (state != null) {
            HashMap<String, String> eventParameters = new HashMap<String, String>();
            eventParameters.put("transaction_id", PaymentCallbackRedirectionInfoMapper.INSTANCE
                    .getIdTrans());
            eventParameters.put("value", MvpStringFormatter.INSTANCE.priceD(DataForAnalytics.INSTANCE
                    .getTotalPrice()).replace(" ", ""));
            eventParameters.put("Insurance", String.valueOf(DataForAnalytics.INSTANCE
                    .getInsurance()));
            eventParameters.put("food", String.valueOf(DataForAnalytics.INSTANCE
                    .getFood()));
            eventParameters.put("gr", String.valueOf(DataForAnalytics.INSTANCE
                    .getGv()));

            analyticsService.trackFireBaseEvent(R.string.purchase, eventParameters, null);
        }
    }

    /**
     * Flags the user search for the return route, then opens search with a cleared back stack and
     * a nearest-trip check before closing this screen. Without a navigation object only the flag
     * is set.
     */
    public void buyBackTickets() {
        commandFactory.getUserSearchParamsService().setRouteBack(true);
        if (getNavigation() != null) {
            SearchNavigationUnit unit = new SearchNavigationUnit();
            unit.setClearStack(true);
            unit.checkNearestTripOrder(true);
            getNavigation().open(unit);
            getNavigation().close();
        }
    }

    /**
     * Returns the stored first-purchase flag. It is false when the context or preferences are
     * missing or when setFirstSuccessBuyCompleted has never written it.
     */
    public boolean isFirstSuccessBuyCompleted(Context context) {
        boolean isCompleted = false;

        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("PAYMENT_SUCCSESS_PREF", Context.MODE_PRIVATE);
            if (pref != null) {
                isCompleted = pref.getBoolean("PAYMENT_SUCCSESS", false);
            }
        }
        return isCompleted;
    }

    /**
     * Opens search the same way as buyBackTickets, but without the return-route flag and without
     * closing this screen.
     */
    public void onClose(Context context) {
        if (getNavigation() != null) {
            SearchNavigationUnit unit = new SearchNavigationUnit();
            unit.setClearStack(true);
            unit.checkNearestTripOrder(true);
            getNavigation().open(unit);
        }
    }

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // The navigation data for this screen, when present, carries the segment count, and the
        // state is sent so the view receives it.
        if (getNavigation() != null) {
            PaymentSuccessNavigationUnit.FeeData feeData = (PaymentSuccessNavigationUnit.FeeData) getNavigation()
                    .getData(new PaymentSuccessNavigationUnit());
            if (feeData != null) {
                getStateModel().segmentCount = feeData.getSegmentCount();
                sendStateModel();
            }
        }

        // Trains and wagons are loaded on the IO scheduler and delivered on the main thread. The
        // booking results are requested only inside this callback, so both trackers see the trains
        // and wagons already stored in the state. Errors in either chain are only printed.
        commandFactory.getUserSearchParamsCommand50().getSelectedTrainsAndWagonsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (t != null) {
                        if (t.first != null) {
                            getStateModel().trains = t.first;
                        }
                        if (t.second != null) {
                            getStateModel().wagons = t.second;
                        }
                    }
                    commandFactory.getBookingResultCommand().getResultObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bookingResultModels -> {
                                if (bookingResultModels != null) {
                                    trackAppsFlyer(bookingResultModels);
                                    trackAppMetrica(bookingResultModels);
                                }
                            }, Throwable::printStackTrace);
                }, Throwable::printStackTrace);
        // Runs right after the subscription is set up, independently of the asynchronous chain
        // above.
        trackFirebase();
    }

    public void onHowToUseClicked() {
        // Each change to the dialog flag is pushed to the view through sendStateModel and stays
        // set until onHowToUseDialogDismissed clears it.
        getStateModel().showHowToUseDialog = true;
        sendStateModel();
    }

    public void onHowToUseDialogDismissed() {
        getStateModel().showHowToUseDialog = false;
        sendStateModel();
    }

    /**
     * Opens the orders page; unlike the search paths, it neither sets clear-stack nor closes this
     * screen.
     */
    public void onShowMoiBiletyClicked() {
        if (getNavigation() != null) {
            PageOrdersFromPaymentNavigationUnit unit = new PageOrdersFromPaymentNavigationUnit();
            getNavigation().open(unit);
        }
    }

    /**
     * Stores the first-purchase flag that isFirstSuccessBuyCompleted reads; nothing is written
     * when the context is null.
     */
    public void setFirstSuccessBuyCompleted(Context context) {

        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("PAYMENT_SUCCSESS_PREF", Context.MODE_PRIVATE);
            if (pref != null) {
                SharedPreferences.Editor editor = pref.edit();
                if (editor != null) {
                    editor.putBoolean("PAYMENT_SUCCSESS", true).apply();
                    editor.commit();
                }
            }
        }
    }

    public void setSchedulersProvider(SchedulersProvider schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

}

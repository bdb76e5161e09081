/*
 * Builds the state model objects for the app's activities and fragments, one getter per screen
 * model type. Every getter constructs a fresh instance with new, so repeated calls never hand out
 * a shared object, and the factory itself keeps nothing between calls. Only the search fragment
 * model is changed after construction: its newSearchAllowed flag is set to false before it is
 * returned.
 */
package com.evvotia.common.mvp;

import com.evvotia.common.view.pages.about.activity.AboutActivityStateModel;
import com.evvotia.common.view.pages.about.fragments.AboutFragmentStateModel;
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivityStateModel;
import com.evvotia.common.view.pages.contacts.activity.ContactsActivityStateModel;
import com.evvotia.common.view.pages.contacts.fragments.ContactsFragmentStateModel;
import com.evvotia.common.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivityStateModel;
import com.evvotia.common.view.pages.promo_actions.activity.PreferencesActivityStateModel;
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivityStateModel;
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivityStateModel;
import com.evvotia.common.view.pages.return_tickets.activity.ReturnTicketsActivityStateModel;
import com.evvotia.common.view.pages.sysinfo.activity.SysInfoActivityStateModel;
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivityStateModel;
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragmentStateModel;
import com.evvotia.common.view.stages.filters.activity.FiltersActivityStateModel;
import com.evvotia.common.view.stages.filters.fragments.FiltersFragmentStateModel;
import com.evvotia.common.view.stages.passengers.activity.NewPassengerActivityStateModel;
import com.evvotia.common.view.stages.passengers.activity.PassengersActivityStateModel;
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivityStateModel;
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentStateModel;
import com.evvotia.common.view.stages.payment.activity.PaymentSuccessActivityStateModel;
import com.evvotia.common.view.stages.payment.fragments.PaymentSuccessFragmentStateModel;
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragmentStateModel;
import com.evvotia.common.view.stages.search.tablet.TabletSearchStateModel;
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivityStateModel;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsParametersFragmentStateModel;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeFragmentStateModel;
import com.evvotia.common.view.stages.trainroute.fragments.TrainRouteFragmentStateModel;
import com.evvotia.common.view.stages.trains.activity.TrainsActivityStateModel;
import com.evvotia.common.view.stages.wagons.activity.WagonsActivityStateModel;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListFragmentStateModel;
import com.evvotia.common.view.views.countries.activity.CountryActivityStateModel;
import com.evvotia.common.view.views.countries.fragment.CountryFragmentStateModel;

/**
 * Has no fields and only the implicit no-argument constructor, so any number of callers can share
 * one instance or each create their own with the same result.
 */
public class StateModelFactory {
    /**
     * Like the getters below, returns a new object that is never null and keeps its constructor
     * defaults; the search fragment getter is the one exception to the defaults.
     */
    public AboutActivityStateModel getAboutActivityStateModel() {
        return new AboutActivityStateModel();
    }

    public AboutFragmentStateModel getAboutFragmentStateModel() {
        return new AboutFragmentStateModel();
    }

    /**
     * The shortened name still yields a plain AuthorizationCommonActivityStateModel, built with
     * its constructor defaults.
     */
    public AuthorizationCommonActivityStateModel getAuthCommActivityStateModel() {
        return new AuthorizationCommonActivityStateModel();
    }

    /**
     * The booking confirmation activity and fragment models come from separate calls, so nothing
     * created here links the two objects.
     */
    public BookingConfirmationActivityStateModel getBookingConfirmationActivityStateModel() {
        return new BookingConfirmationActivityStateModel();
    }
    public BookingConfirmationFragmentStateModel getBookingConfirmationFragmentStateModel() {
        return new BookingConfirmationFragmentStateModel();
    }
    public CountryActivityStateModel getCountryActivityStateModel() {
        return new CountryActivityStateModel();
    }

    public CountryFragmentStateModel getCountryFragmentStateModel() {
        return new CountryFragmentStateModel();
    }

    /**
     * The Feedback prefix notwithstanding, this returns the contacts activity model, so code that
     * needs a ContactsActivityStateModel calls this getter.
     */
    public ContactsActivityStateModel getFeedbackActivityStateModel() {
        return new ContactsActivityStateModel();
    }
    /**
     * Likewise yields the contacts fragment model, not a distinct feedback type.
     */
    public ContactsFragmentStateModel getFeedbackFragmentStateModel() {
        return new ContactsFragmentStateModel();
    }

    public FiltersActivityStateModel getFiltersActivityStateModel() {
        return new FiltersActivityStateModel();
    }

    public FiltersFragmentStateModel getFiltersFragmentStateModel() {
        return new FiltersFragmentStateModel();
    }

    /**
     * The new passenger screen has an activity model and a fragment model, each built by its own
     * getter with no shared state.
     */
    public NewPassengerActivityStateModel getNewPassengerActivityStateModel() {
        return new NewPassengerActivityStateModel();
    }

    public NewPassengerFragmentStateModel getNewPassengerFragmentStateModel() {
        return new NewPassengerFragmentStateModel();
    }

    public PassengersActivityStateModel getPassengersActivityStateModel() {
        return new PassengersActivityStateModel();
    }

    public PassengersListActivityStateModel getPassengersListActivityStateModel() {
        return new PassengersListActivityStateModel();
    }

    public PaymentSuccessActivityStateModel getPaymentSuccessActivityStateModel() {
        return new PaymentSuccessActivityStateModel();
    }

    public PaymentSuccessFragmentStateModel getPaymentSuccessFragmentStateModel() {
        return new PaymentSuccessFragmentStateModel();
    }

    /**
     * The preferences model is imported from the promo actions activity package, the same package
     * as the promo list model two getters below.
     */
    public PreferencesActivityStateModel getPreferencesActivityStateModel() {
        return new PreferencesActivityStateModel();
    }

    /**
     * The singular Detail in the method name maps to PromoActionDetailsActivityStateModel.
     */
    public PromoActionDetailsActivityStateModel getPromoActionDetailActivityStateModel() {
        return new PromoActionDetailsActivityStateModel();
    }

    public PromoActionsListActivityStateModel getPromoActionsListActivityStateModel() {
        return new PromoActionsListActivityStateModel();
    }

    public RemoveGdprActivityStateModel getRemoveGdprActivityStateModel() {
        return new RemoveGdprActivityStateModel();
    }

    public ReturnTicketsActivityStateModel getReturnTicketsActivityStateModel() {
        return new ReturnTicketsActivityStateModel();
    }

    public SearchFragmentStateModel getSearchFragmentStateModel() {
        SearchFragmentStateModel smodel = new SearchFragmentStateModel();
        // Forces newSearchAllowed to false whatever the constructor set, so a search model from
        // this factory starts with new search disallowed until a caller sets the field to true.
        smodel.newSearchAllowed = false;
        return smodel;
    }

    /**
     * The seat selection screen draws on three models: this activity model and the parameters and
     * scheme fragment models after it, each built independently.
     */
    public SelectSeatsActivityStateModel getSelectSeatsActivityStateModel() {
        return new SelectSeatsActivityStateModel();
    }
    public SelectSeatsParametersFragmentStateModel getSelectSeatsParametersFragmentStateModel() {
        return new SelectSeatsParametersFragmentStateModel();
    }

    public SelectSeatsSchemeFragmentStateModel getSelectSeatsSchemeFragmentStateModel() {
        return new SelectSeatsSchemeFragmentStateModel();
    }

    public SysInfoActivityStateModel getSysInfoActivityStateModel() {
        return new SysInfoActivityStateModel();
    }

    /**
     * Unlike the search fragment model above, the tablet search model is returned exactly as its
     * constructor leaves it.
     */
    public TabletSearchStateModel getTabletSearchStateModel() {
        return new TabletSearchStateModel();
    }

    public TrainRouteFragmentStateModel getTrainRouteFragmentStateModel() {
        return new TrainRouteFragmentStateModel();
    }

    public TrainsActivityStateModel getTrainsActivityStateModel() {
        return new TrainsActivityStateModel();
    }
    /**
     * The wagons activity and wagons list fragment models, like every pair here, are separate
     * instances with nothing set by this class.
     */
    public WagonsActivityStateModel getWagonsActivityStateModel() {
        return new WagonsActivityStateModel();
    }

    public WagonsListFragmentStateModel getWagonsListFragmentStateModel() {
        return new WagonsListFragmentStateModel();
    }
}

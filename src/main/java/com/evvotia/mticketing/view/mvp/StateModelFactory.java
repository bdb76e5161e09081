/*
 * Creates the starting state model for each screen and fragment. Each getter builds a brand-new
 * object with its no-argument constructor, so nothing is cached or shared between callers, and
 * every call starts from the model's default field values. The search fragment model is the one
 * case changed before it is returned. The class has no fields, so its methods can be called in any
 * order, any number of times, from any holder of an instance.
 */
package com.evvotia.mticketing.view.mvp;

import com.evvotia.mticketing.view.pages.about.activity.AboutActivityStateModel;
import com.evvotia.mticketing.view.pages.about.fragments.AboutFragmentStateModel;
import com.evvotia.mticketing.view.pages.authorization.activity.AuthorizationCommonActivityStateModel;
import com.evvotia.mticketing.view.pages.contacts.activity.ContactsActivityStateModel;
import com.evvotia.mticketing.view.pages.contacts.fragments.ContactsFragmentStateModel;
import com.evvotia.mticketing.view.pages.help.activity.HelpActivityStateModel;
import com.evvotia.mticketing.view.pages.help.fragments.HelpFragmentStateModel;
import com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivityStateModel;
import com.evvotia.mticketing.view.pages.promo_actions.activity.PreferencesActivityStateModel;
import com.evvotia.mticketing.view.pages.promo_actions.activity.PromoActionsListActivityStateModel;
import com.evvotia.mticketing.view.pages.promo_actions.activity.details.PromoActionDetailsActivityStateModel;
import com.evvotia.mticketing.view.pages.return_tickets.activity.ReturnTicketsActivityStateModel;
import com.evvotia.mticketing.view.pages.sysinfo.activity.SysInfoActivityStateModel;
import com.evvotia.mticketing.view.pages.sysinfo.fragment.SysInfoFragmentStateModel;
import com.evvotia.mticketing.view.stages.bookingconfirmation.activity.BookingConfirmationActivityStateModel;
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.BookingConfirmationFragmentStateModel;
import com.evvotia.mticketing.view.stages.filters.activity.FiltersActivityStateModel;
import com.evvotia.mticketing.view.stages.filters.fragments.FiltersFragmentStateModel;
import com.evvotia.mticketing.view.stages.passengers.activity.NewPassengerActivityStateModel;
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersActivityStateModel;
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersListActivityStateModel;
import com.evvotia.mticketing.view.stages.passengers.fragments.NewPassengerFragmentStateModel;
import com.evvotia.mticketing.view.stages.passengers.fragments.PassengersListFragmentStateModel;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentActivityStateModel;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentInProgressActivityStateModel;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentReturnedActivityStateModel;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentSuccessActivityStateModel;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentUnConfirmedActivityStateModel;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentUnSuccessActivityStateModel;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentFragmentStateModel;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentInProgressFragmentStateModel;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentReturnedFragmentStateModel;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentSuccessFragmentStateModel;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentUnConfirmedFragmentStateModel;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentUnSuccessFragmentStateModel;
import com.evvotia.mticketing.view.stages.search.departure.fragment.DepartureDateFragmentStateModel;
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivityStateModel;
import com.evvotia.mticketing.view.stages.search.mainform.fragments.SearchFragmentStateModel;
import com.evvotia.mticketing.view.stages.search.tablet.TabletSearchStateModel;
import com.evvotia.mticketing.view.stages.seats.activity.SelectSeatsActivityStateModel;
import com.evvotia.mticketing.view.stages.seats.fragments.SelectSeatsParametersFragmentStateModel;
import com.evvotia.mticketing.view.stages.seats.fragments.SelectSeatsSchemeFragmentStateModel;
import com.evvotia.mticketing.view.stages.splash.SplashActivityStateModel;
import com.evvotia.mticketing.view.stages.trainroute.fragments.TrainRouteFragmentStateModel;
import com.evvotia.mticketing.view.stages.trains.activity.TrainsActivityStateModel;
import com.evvotia.mticketing.view.stages.wagons.activity.WagonsActivityStateModel;
import com.evvotia.mticketing.view.stages.wagons.fragments.WagonsListFragmentStateModel;
import com.evvotia.mticketing.view.views.countries.activity.CountryActivityStateModel;
import com.evvotia.mticketing.view.views.countries.fragment.CountryFragmentStateModel;
import com.evvotia.mticketing.view.views.directions.activity.DirectionActivityStateModel;
import com.evvotia.mticketing.view.views.directions.fragments.DirectionFragmentStateModel;

public class StateModelFactory {

	/**
	 * The wagons activity and its list fragment get separate model objects, so a value written
	 * into one is not visible through the other; the same holds for every activity and fragment
	 * pair below.
	 */
	public WagonsActivityStateModel getWagonsActivityStateModel() {
		return new WagonsActivityStateModel();
	}

	public WagonsListFragmentStateModel getWagonsListFragmentStateModel() {
		return new WagonsListFragmentStateModel();
	}

	/**
	 * The direction activity and fragment models come from two independent calls; a caller that
	 * needs both must request each one.
	 */
	public DirectionActivityStateModel getDirectionActivityStateModel() {
		return new DirectionActivityStateModel();
	}

	public DirectionFragmentStateModel getDirectionFragmentStateModel() {
		return new DirectionFragmentStateModel();
	}

	/**
	 * The filters activity model is declared here and its fragment model two methods later, with
	 * the trains model in between; declaration order has no effect, since no getter depends on
	 * another.
	 */
	public FiltersActivityStateModel getFiltersActivityStateModel() {
		return new FiltersActivityStateModel();
	}

	/**
	 * The trains screen has only an activity model in this factory; there is no matching fragment
	 * getter.
	 */
	public TrainsActivityStateModel getTrainsActivityStateModel() {
		return new TrainsActivityStateModel();
	}

	public FiltersFragmentStateModel getFiltersFragmentStateModel() {
		return new FiltersFragmentStateModel();
	}

	/**
	 * Returns the preferences activity model, which is imported from the promo actions package
	 * rather than a package of its own.
	 */
	public PreferencesActivityStateModel getPreferencesActivityStateModel() {
		return new PreferencesActivityStateModel();
	}

	/**
	 * The new-passenger fragment model is created here and its activity counterpart further down;
	 * the passengers screen also has its own separate activity model.
	 */
	public NewPassengerFragmentStateModel getNewPassengerFragmentStateModel() {
		return new NewPassengerFragmentStateModel();
	}

	public PassengersListActivityStateModel getPassengersListActivityStateModel() {
		return new PassengersListActivityStateModel();
	}

	public PassengersListFragmentStateModel getPassengersListFragmentStateModel() {
		return new PassengersListFragmentStateModel();
	}

	/**
	 * Seat selection has one activity model and two fragment models, scheme and parameters, each
	 * created independently.
	 */
	public SelectSeatsActivityStateModel getSelectSeatsActivityStateModel() {
		return new SelectSeatsActivityStateModel();
	}

	public SelectSeatsSchemeFragmentStateModel getSelectSeatsSchemeFragmentStateModel() {
		return new SelectSeatsSchemeFragmentStateModel();
	}

	public SelectSeatsParametersFragmentStateModel getSelectSeatsParametersFragmentStateModel() {
		return new SelectSeatsParametersFragmentStateModel();
	}

	/**
	 * The booking confirmation fragment model is listed before its activity model; both are plain
	 * new instances.
	 */
	public BookingConfirmationFragmentStateModel getBookingConfirmationFragmentStateModel() {
		return new BookingConfirmationFragmentStateModel();
	}

	public BookingConfirmationActivityStateModel getBookingConfirmationActivityStateModel() {
		return new BookingConfirmationActivityStateModel();
	}

	public NewPassengerActivityStateModel getNewPassengerActivityStateModel() {
		return new NewPassengerActivityStateModel();
	}

	public PassengersActivityStateModel getPassengersActivityStateModel() {
		return new PassengersActivityStateModel();
	}

	/**
	 * First of six payment pairs (plain, success, unsuccess, in progress, returned, unconfirmed),
	 * each with its own activity and fragment model; their getters are scattered through the rest
	 * of the class.
	 */
	public PaymentFragmentStateModel getPaymentFragmentStateModel() {
		return new PaymentFragmentStateModel();
	}

	public PaymentActivityStateModel getPaymentActivityStateModel() {
		return new PaymentActivityStateModel();
	}

	/**
	 * The train route exists here only as a fragment model, with no activity getter.
	 */
	public TrainRouteFragmentStateModel getTrainRouteFragmentStateModel() {
		return new TrainRouteFragmentStateModel();
	}

	/**
	 * This is the only getter that changes a field before returning. A fresh search fragment model
	 * always carries newSearchAllowed as false, no matter how SearchFragmentStateModel initialises
	 * it.
	 */
	public SearchFragmentStateModel getSearchFragmentStateModel() {
		SearchFragmentStateModel searchFragmentStateModel = new SearchFragmentStateModel();
		searchFragmentStateModel.newSearchAllowed = false;
		return searchFragmentStateModel;
	}

	/**
	 * The departure date picker has only a fragment model in this factory.
	 */
	public DepartureDateFragmentStateModel getDepartureDateFragmentStateModel() {
		return new DepartureDateFragmentStateModel();
	}

	/**
	 * The search activity model is returned unchanged; only its fragment model gets
	 * newSearchAllowed preset.
	 */
	public SearchActivityStateModel getSearchActivityStateModel() {
		return new SearchActivityStateModel();
	}

	/**
	 * The splash screen has only an activity model.
	 */
	public SplashActivityStateModel getSplashActivityStateModel() {
		return new SplashActivityStateModel();
	}

	public AboutActivityStateModel getAboutActivityStateModel() {
		return new AboutActivityStateModel();
	}

	public PaymentSuccessActivityStateModel getPaymentSuccessActivityStateModel() {
		return new PaymentSuccessActivityStateModel();
	}

	public PaymentSuccessFragmentStateModel getPaymentSuccessFragmentStateModel() {
		return new PaymentSuccessFragmentStateModel();
	}

	/**
	 * Returns AuthorizationCommonActivityStateModel; this factory has no fragment getter for it.
	 */
	public AuthorizationCommonActivityStateModel getAuthCommActivityStateModel() {
		return new AuthorizationCommonActivityStateModel();
	}

	public CountryFragmentStateModel getCountryFragmentStateModel() {
		return new CountryFragmentStateModel();
	}

	public CountryActivityStateModel getCountryActivityStateModel() {
		return new CountryActivityStateModel();
	}

	public HelpActivityStateModel getHelpActivityStateModel() {
		return new HelpActivityStateModel();
	}

	/**
	 * The method name says Feedback, but it returns the contacts activity model. Search by the
	 * type when tracing where contacts state comes from.
	 */
	public ContactsActivityStateModel getFeedbackActivityStateModel() {
		return new ContactsActivityStateModel();
	}

	public PaymentUnSuccessActivityStateModel getPaymentUnSuccessActivityStateModel() {
		return new PaymentUnSuccessActivityStateModel();
	}

	public PaymentInProgressActivityStateModel getPaymentInProgressActivityStateModel() {
		return new PaymentInProgressActivityStateModel();
	}

	/**
	 * Like the getter above, this one is named Feedback but returns the contacts fragment model.
	 */
	public ContactsFragmentStateModel getFeedbackFragmentStateModel() {
		return new ContactsFragmentStateModel();
	}

	public AboutFragmentStateModel getAboutFragmentStateModel() {
		return new AboutFragmentStateModel();
	}

	public HelpFragmentStateModel getHelpFragmentStateModel() {
		return new HelpFragmentStateModel();
	}

	public PaymentReturnedFragmentStateModel getPaymentReturnedFragmentStateModel() {
		return new PaymentReturnedFragmentStateModel();
	}

	public PaymentUnConfirmedFragmentStateModel getPaymentUnConfirmedFragmentStateModel() {
		return new PaymentUnConfirmedFragmentStateModel();
	}

	public PaymentReturnedActivityStateModel getPaymentReturnedActivityStateModel() {
		return new PaymentReturnedActivityStateModel();
	}

	public PaymentUnSuccessFragmentStateModel getPaymentUnSuccessFragmentStateModel() {
		return new PaymentUnSuccessFragmentStateModel();
	}

	public PaymentUnConfirmedActivityStateModel getPaymentUnConfirmedActivityStateModel() {
		return new PaymentUnConfirmedActivityStateModel();
	}

	public PaymentInProgressFragmentStateModel getPaymentInProgressFragmentStateModel() {
		return new PaymentInProgressFragmentStateModel();
	}

	/**
	 * The GDPR removal screen has only an activity model here.
	 */
	public RemoveGdprActivityStateModel getRemoveGdprActivityStateModel() {
		return new RemoveGdprActivityStateModel();
	}

	public PromoActionsListActivityStateModel getPromoActionsListActivityStateModel() {
		return new PromoActionsListActivityStateModel();
	}

	/**
	 * The method name uses Detail while the returned type is PromoActionDetailsActivityStateModel;
	 * callers must use the method name as written.
	 */
	public PromoActionDetailsActivityStateModel getPromoActionDetailActivityStateModel() {
		return new PromoActionDetailsActivityStateModel();
	}

	public SysInfoActivityStateModel getSysInfoActivityStateModel() {
		return new SysInfoActivityStateModel();
	}

	public SysInfoFragmentStateModel getSysInfoFragmentStateModel() {
		return new SysInfoFragmentStateModel();
	}

	/**
	 * The tablet search model is not split into activity and fragment models. Unlike the search
	 * fragment model, no field is preset before it is returned.
	 */
	public TabletSearchStateModel getTabletSearchStateModel() {
		return new TabletSearchStateModel();
	}

	/**
	 * The return tickets screen has only an activity model, created with default fields.
	 */
	public ReturnTicketsActivityStateModel getReturnTicketsActivityStateModel() {
		return new ReturnTicketsActivityStateModel();
	}
}

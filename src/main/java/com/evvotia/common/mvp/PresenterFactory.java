/*
 * Central place where screens obtain their presenters. It is built once with nine shared services
 * and repositories. Each getter constructs a new presenter and passes in only the dependencies
 * that presenter's constructor takes. Nothing is cached, so two calls to the same getter return
 * distinct presenters that share the injected services. Many presenters take no arguments; every
 * one that does receives commandFactory first, followed by analytics, repository or scheduler
 * objects as needed.
 */
package com.evvotia.common.mvp;

import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.data.services.common.WagonAnalyticsService;
import com.evvotia.common.data.services.common.to50.WagonLinenService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.domain.commands.CommandFactory;
import com.evvotia.common.domain.processors.PaymentUrlProcessorFactory;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.repository.stations.StationsRepository;
import com.evvotia.common.model.repository.wagons.WagonsRepository;
import com.evvotia.common.view.pages.about.activity.AboutActivityPresenter;
import com.evvotia.common.view.pages.about.fragments.AboutFragmentPresenter;
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivityPresenter;
import com.evvotia.common.view.pages.contacts.activity.ContactsActivityPresenter;
import com.evvotia.common.view.pages.help.activity.HelpActivityPresenter;
import com.evvotia.common.view.pages.help.fragments.HelpFragmentPresenter;
import com.evvotia.common.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivityPresenter;
import com.evvotia.common.view.pages.promo_actions.activity.PreferencesActivityPresenter;
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivityPresenter;
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivityPresenter;
import com.evvotia.common.view.pages.return_tickets.activity.ReturnTicketsActivityPresenter;
import com.evvotia.common.view.pages.sysinfo.activity.SysInfoActivityPresenter;
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivityPresenter;
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragmentPresenter;
import com.evvotia.common.view.stages.filters.activity.FiltersActivityPresenter;
import com.evvotia.common.view.stages.filters.fragments.FiltersFragmentPresenter;
import com.evvotia.common.view.stages.passengers.activity.NewPassengerActivityPresenter;
import com.evvotia.common.view.stages.passengers.activity.PassengersActivityPresenter;
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivityPresenter;
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragmentPresenter;
import com.evvotia.common.view.stages.payment.activity.PaymentSuccessActivityPresenter;
import com.evvotia.common.view.stages.payment.fragments.PaymentSuccessFragmentPresenter;
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivityPresenter;
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragmentPresenter;
import com.evvotia.common.view.stages.search.tablet.TabletSearchPresenter;
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivityPresenter;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsParametersFragmentPresenter;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeFragmentPresenter;
import com.evvotia.common.view.stages.trainroute.activity.TrainRouteActivityPresenter;
import com.evvotia.common.view.stages.trainroute.fragments.TrainRouteFragmentPresenter;
import com.evvotia.common.view.stages.trains.activity.TrainsActivityPresenter;
import com.evvotia.common.view.stages.trains.fragments.TrainsFragmentPresenter;
import com.evvotia.common.view.stages.wagons.activity.WagonsActivityPresenter;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListFragmentPresenter;
import com.evvotia.common.view.views.countries.activity.CountryActivityPresenter;
import com.evvotia.common.view.views.countries.fragment.CountryFragmentPresenter;
import com.evvotia.common.view.views.directions.activity.DirectionActivityPresenter;
import com.evvotia.common.view.views.directions.fragments.DirectionFragmentPresenter;

public class PresenterFactory {

    /**
     * Shared by every presenter built here that takes arguments; each of them gets this same
     * instance as its first constructor argument.
     */
    private final CommandFactory commandFactory;

    /**
     * Used in this class only by getPassengersFragmentPresenter, together with commandFactory and
     * analyticsService.
     */
    private final WagonLinenService wagonLinenService;
    private final PaymentUrlProcessorFactory paymentUrlProcessorFactory;
    /**
     * Passed to the passengers, search, trains, payment-success and booking-confirmation fragment
     * presenters. It comes right after commandFactory everywhere except in
     * PassengersFragmentPresenter, where it is the third argument.
     */
    private final AnalyticsService analyticsService;
    /**
     * Given only to WagonsListFragmentPresenter.
     */
    private final WagonAnalyticsService wagonAnalyticsService;
    /**
     * Package-private, unlike the other fields, so classes in com.evvotia.common.mvp can read it
     * directly.
     */
    final UserSearchParamsService userSearchParamsService;
    /**
     * One instance is passed to both seat-selection fragment presenters, the scheme presenter and
     * the parameters presenter.
     */
    private final WagonsRepository wagonsRepository;
    /**
     * Passed to the two seat-selection fragment presenters and to DirectionFragmentPresenter.
     */
    private final SchedulersProvider schedulersProvider;
    /**
     * Used by the search and direction fragment presenters.
     */
    private final StationsRepository stationsRepository;


    /**
     * Only stores its arguments. There are no null checks, so a null dependency is handed on to
     * whichever presenters receive it.
     */
    public PresenterFactory(CommandFactory commandFactory, WagonLinenService wagonLinenService, PaymentUrlProcessorFactory paymentUrlProcessorFactory, AnalyticsService analyticsService, WagonAnalyticsService wagonAnalyticsService, UserSearchParamsService userSearchParamsService, WagonsRepository wagonsRepository, SchedulersProvider schedulersProvider, StationsRepository stationsRepository) {
        this.commandFactory = commandFactory;
        this.wagonLinenService = wagonLinenService;
        this.paymentUrlProcessorFactory = paymentUrlProcessorFactory;
        this.analyticsService = analyticsService;
        this.wagonAnalyticsService = wagonAnalyticsService;
        this.userSearchParamsService = userSearchParamsService;
        this.wagonsRepository = wagonsRepository;
        this.schedulersProvider = schedulersProvider;
        this.stationsRepository = stationsRepository;
    }

    /**
     * Like the other getters without arguments, this returns a fresh presenter on every call, and
     * that presenter gets none of the injected dependencies from this factory.
     */
    public SearchActivityPresenter getSearchActivityPresenter() {
        return new SearchActivityPresenter();
    }

    /**
     * Among the activity presenters, this one and the preferences, return-tickets, seat-selection
     * and promo-details ones take commandFactory; the rest take nothing.
     */
    public TrainsActivityPresenter getTrainsActivityPresenter() {
        return new TrainsActivityPresenter(commandFactory);
    }

    public FiltersActivityPresenter getFiltersActivityPresenter() {
        return new FiltersActivityPresenter();
    }

    public WagonsActivityPresenter getWagonsActivityPresenter() {
        // The wagons activity presenter takes no dependencies, while its fragment counterpart gets
        // commandFactory and wagon analytics.
        return new WagonsActivityPresenter();
    }

    public PassengersActivityPresenter getPassengersActivityPresenter() {
        return new PassengersActivityPresenter();
    }

    public PassengersListActivityPresenter getPassengersListActivityPresenter() {
        return new PassengersListActivityPresenter();
    }

    public NewPassengerActivityPresenter getNewPassengerActivityPresenter() {
        return new NewPassengerActivityPresenter();
    }

    public TrainRouteActivityPresenter getTrainRouteActivityPresenter() {
        // Both train-route presenters, the activity one here and the fragment one below, are built
        // without arguments.
        return new TrainRouteActivityPresenter();
    }

    public BookingConfirmationActivityPresenter getBookingConfirmationActivityPresenter() {
        return new BookingConfirmationActivityPresenter();
    }

    public PaymentSuccessActivityPresenter getPaymentSuccessActivityPresenter() {
        return new PaymentSuccessActivityPresenter();
    }

    public AboutActivityPresenter getAboutActivityPresenter() {
        return new AboutActivityPresenter();
    }

    public HelpActivityPresenter getHelpActivityPresenter() {
        return new HelpActivityPresenter();
    }

    public RemoveGdprActivityPresenter getRemoveGdprActivityPresenter() {
        return new RemoveGdprActivityPresenter();
    }

    /**
     * Returns a ContactsActivityPresenter even though the getter is named for feedback.
     */
    public ContactsActivityPresenter getFeedbackActivityPresenter() {
        return new ContactsActivityPresenter();
    }

    public SysInfoActivityPresenter getSysInfoActivityPresenter() {
        return new SysInfoActivityPresenter();
    }

    public PreferencesActivityPresenter getPreferencesActivityPresenter() {
        return new PreferencesActivityPresenter(commandFactory);
    }

    public ReturnTicketsActivityPresenter getReturnTicketsActivityPresenter() {
        // The return-tickets activity presenter receives commandFactory, one of the few activity
        // presenters that take any dependency.
        return new ReturnTicketsActivityPresenter(commandFactory);
    }

    public AuthorizationCommonActivityPresenter getAuthCommActivityPresenter() {
        return new AuthorizationCommonActivityPresenter();
    }

    public TrainRouteFragmentPresenter getTrainRouteFragmentPresenter() {
        return new TrainRouteFragmentPresenter();
    }

    public WagonsListFragmentPresenter getWagonsListFragmentPresenter() {
        // Takes commandFactory and then wagonAnalyticsService.
        return new WagonsListFragmentPresenter(commandFactory,wagonAnalyticsService);
    }

    public PassengersFragmentPresenter getPassengersFragmentPresenter() {
        // The only presenter that receives wagonLinenService. The argument order is
        // commandFactory, wagonLinenService, analyticsService.
        return new PassengersFragmentPresenter(commandFactory, wagonLinenService,analyticsService);
    }

    public SearchFragmentPresenter getSearchFragmentPresenter() {
        // Gets four dependencies, the most of any presenter here, including
        // userSearchParamsService, the field that is package-private on this class.
        return new SearchFragmentPresenter(commandFactory,analyticsService, stationsRepository, userSearchParamsService);
    }

    public TrainsFragmentPresenter getTrainsFragmentPresenter() {
        return new TrainsFragmentPresenter(commandFactory, analyticsService);
    }

    public FiltersFragmentPresenter getFiltersFragmentPresenter() {
        // Receives commandFactory alone, while FiltersActivityPresenter receives nothing.
        return new FiltersFragmentPresenter(commandFactory);
    }

    public PaymentSuccessFragmentPresenter getPaymentSuccessFragmentPresenter() {
        // The payment-success fragment presenter gets commandFactory and analyticsService, while
        // its activity presenter gets none.
        return new PaymentSuccessFragmentPresenter(commandFactory,analyticsService);
    }

    public HelpFragmentPresenter getHelpFragmentPresenter() {
        return new HelpFragmentPresenter();
    }

    public AboutFragmentPresenter getAboutFragmentPresenter() {
        return new AboutFragmentPresenter();
    }

    public BookingConfirmationFragmentPresenter getBookingConfirmationFragmentPresenter() {
        // Like the trains and payment-success fragment presenters, this takes commandFactory
        // followed by analyticsService.
        return new BookingConfirmationFragmentPresenter(commandFactory, analyticsService);
    }

    public SelectSeatsActivityPresenter getSelectSeatsActivityPresenter() {
        return new SelectSeatsActivityPresenter(commandFactory);
    }

    public SelectSeatsSchemeFragmentPresenter getSelectSeatsSchemeFragmentPresenter() {
        // The scheme and parameters presenters get the same three arguments in the same order:
        // commandFactory, wagonsRepository, schedulersProvider.
        return new SelectSeatsSchemeFragmentPresenter(commandFactory, wagonsRepository, schedulersProvider);
    }

    public SelectSeatsParametersFragmentPresenter getSelectSeatsParametersFragmentPresenter() {
        return new SelectSeatsParametersFragmentPresenter(commandFactory, wagonsRepository, schedulersProvider);
    }

    /**
     * The tablet search presenter is built with no arguments, unlike SearchFragmentPresenter.
     */
    public TabletSearchPresenter getTabletSearchPresenter() {
        return new TabletSearchPresenter();
    }

    public CountryActivityPresenter getCountryActivityPresenter() {
        return new CountryActivityPresenter();
    }

    public DirectionActivityPresenter getDirectionActivityPresenter() {
        return new DirectionActivityPresenter();
    }

    /**
     * The country presenters take no arguments, whereas the direction fragment presenter needs
     * stations and schedulers.
     */
    public CountryFragmentPresenter getCountryFragmentPresenter() {
        return new CountryFragmentPresenter();
    }

    public DirectionFragmentPresenter getDirectionFragmentPresenter() {
        // The order here is commandFactory, schedulersProvider, stationsRepository, with
        // schedulers before the repository, unlike the seat presenters.
        return new DirectionFragmentPresenter(commandFactory, schedulersProvider, stationsRepository);
    }

    public PromoActionDetailsActivityPresenter getPromoActionDetailActivityPresenter() {
        // Takes commandFactory, while the list presenter below takes nothing.
        return new PromoActionDetailsActivityPresenter(commandFactory);
    }

    public PromoActionsListActivityPresenter getPromoActionsListActivityPresenter() {
        // Returns a fresh list presenter on each call, with no injected dependencies.
        return new PromoActionsListActivityPresenter();
    }
}

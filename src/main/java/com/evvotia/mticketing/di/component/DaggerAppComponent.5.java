/*
 * Builds the application's dependency graph once and then hands out per-screen injectors for
 * activities, fragments and a dialog. The constructor stores two modules and runs two
 * initialization passes, so every provider field is ready before any other method runs. The map
 * method pairs each screen class with a provider of that screen's subcomponent factory. A factory
 * creates a subcomponent, whose inject method writes dependencies into the screen's fields through
 * the matching members-injector helper, reading shared providers from the enclosing component. The
 * preferences subcomponent also builds its interactor from a module it holds itself.
 */
package com.evvotia.mticketing.di.component;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAboutTrainActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAdviceDetailsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAdvicesActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAuthorizationCommonActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindBookingConfirmationActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindOrdersActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPassengersListActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPreferencesActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPromoActionDetailsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPromoActionsListActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindTrainReviewActivity;
import com.evvotia.mticketing.di.module.common.AppModule;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindBookingConfirmationFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindBusFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindContactsFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewOrdersTabFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewPassengerFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewTicketsFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPassengersFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPassengersListFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentInProgressFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentReturnedFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentSuccessFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentUnConfirmedFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPreloadFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPromoActionsListFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindRateDialog;
import com.evvotia.mticketing.di.module.common.GsonModule;
import com.evvotia.mticketing.di.module.common.NetworkModule;
import com.evvotia.mticketing.di.module.common.RepositoryModule;
import com.evvotia.mticketing.di.module.common.RoomModule;
import com.evvotia.mticketing.di.module.common.StorageModule;
import com.evvotia.mticketing.di.module.preference.PreferenceInteractorModule;
import com.evvotia.mticketing.di.module.preference.PreferenceInteractorModule_ProvidePreferenceInteractorFactory;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import com.evvotia.mticketing.view.dialogs.RateDialog;
import com.evvotia.mticketing.view.pages.advice.activity.AdviceDetailsActivity;
import com.evvotia.mticketing.view.pages.advice.activity.AdvicesActivity;
import com.evvotia.mticketing.view.pages.authorization.activity.AuthorizationCommonActivity;
import com.evvotia.mticketing.view.pages.contacts.fragments.ContactsFragment;
import com.evvotia.mticketing.view.pages.orders.activity.OrdersActivity;
import com.evvotia.mticketing.view.pages.orders.fragments.OrdersTabFragment;
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileActivity;
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileChangePasswordActivity;
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileEditActivity;
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileChangePasswordFragment;
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileCityFragment;
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileEditFragment;
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileFragment;
import com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity;
import com.evvotia.mticketing.view.pages.promo_actions.activity.PreferencesActivity;
import com.evvotia.mticketing.view.pages.promo_actions.activity.PreferencesActivity_MembersInjector;
import com.evvotia.mticketing.view.pages.promo_actions.activity.PromoActionsListActivity;
import com.evvotia.mticketing.view.pages.promo_actions.activity.details.PromoActionDetailsActivity;
import com.evvotia.mticketing.view.pages.promo_actions.fragment.PromoActionsListFragment;
import com.evvotia.mticketing.view.pages.return_tickets.activity.ReturnTicketsActivity;
import com.evvotia.mticketing.view.pages.sysinfo.fragment.SysInfoFragment;
import com.evvotia.mticketing.view.pages.tickets.activity.TicketsActivity;
import com.evvotia.mticketing.view.pages.tickets.fragments.NewTicketsFragment;
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment;
import com.evvotia.mticketing.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment;
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersListActivity;
import com.evvotia.mticketing.view.stages.passengers.fragments.NewPassengerFragment;
import com.evvotia.mticketing.view.stages.passengers.fragments.PassengersFragment;
import com.evvotia.mticketing.view.stages.passengers.fragments.PassengersListFragment;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentFragment;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentInProgressFragment;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentReturnedFragment;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentSuccessFragment;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentUnConfirmedFragment;
import com.evvotia.mticketing.view.stages.search.mainform.fragments.SearchFragment;
import com.evvotia.mticketing.view.stages.search.mainform.fragments.bus.BusFragment;
import com.evvotia.mticketing.view.stages.seats.fragments.SelectSeatsSchemeFragment;
import com.evvotia.mticketing.view.stages.splash.SplashActivity;
import com.evvotia.mticketing.view.stages.trainreviews.activity.TrainReviewActivity;
import com.evvotia.mticketing.view.stages.trainreviews.activity.TrainReviewActivity_MembersInjector;
import com.evvotia.mticketing.view.stages.trains.activity.AboutTrainActivity;
import com.evvotia.mticketing.view.stages.trains.activity.AboutTrainActivity_MembersInjector;
import com.evvotia.mticketing.view.stages.trains.fragments.TrainsListFragment;
import com.evvotia.mticketing.view.stages.wagons.fragments.WagonsListFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root Dagger component: the only instance is created through the private constructor, and the
 * inner subcomponent classes are non-static so they can reach its providers through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Kept as a field, not just passed to the initialize steps, so it stays available to code that
   * runs after construction.
   */
  private final AppModule appModule;

  /**
   * Each provider field of this kind supplies the factory for one screen's subcomponent; the
   * fields are read only when the injector map is built, so they must be filled during
   * construction.
   */
  private Provider<ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent.Factory>
      advicesActivitySubcomponentFactoryProvider;

  private
  Provider<ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent.Factory>
      adviceDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindAuthorizationCommonActivity
      .AuthorizationCommonActivitySubcomponent.Factory>
      authorizationCommonActivitySubcomponentFactoryProvider;

  private
  Provider<ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory>
      bookingConfirmationActivitySubcomponentFactoryProvider;

  private
  Provider<ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent.Factory>
      passengersListActivitySubcomponentFactoryProvider;

  private
  Provider<ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent.Factory>
      promoActionsListActivitySubcomponentFactoryProvider;

  private
  Provider<ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent.Factory>
      promoActionDetailsActivitySubcomponentFactoryProvider;

  private
  Provider<ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent.Factory>
      ordersActivitySubcomponentFactoryProvider;

  private
  Provider<ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent.Factory>
      preferencesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent.Factory>
      aboutTrainActivitySubcomponentFactoryProvider;

  /**
   * Fragment-level factories follow the same pattern as the activity ones above: one provider per
   * fragment class, later wrapped into the injector map under that class.
   */
  private
  Provider<FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent.Factory>
      bookingConfirmationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent.Factory>
      busFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent.Factory>
      contactsFragmentSubcomponentFactoryProvider;

  private
  Provider<FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent.Factory>
      newPassengerFragmentSubcomponentFactoryProvider;

  private
  Provider<FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent.Factory>
      newTicketsFragmentSubcomponentFactoryProvider;

  private
  Provider<FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent.Factory>
      ordersTabFragmentSubcomponentFactoryProvider;

  private
  Provider<FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent.Factory>
      passengersFragmentSubcomponentFactoryProvider;

  private
  Provider<FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent.Factory>
      passengersListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory>
      paymentFragmentSubcomponentFactoryProvider;

  private
  Provider<FragmentBindingModule_BindPaymentInProgressFragment.PaymentInProgressFragmentSubcomponent.Factory>
      paymentInProgressFragmentSubcomponentFactoryProvider;

  private
  Provider<FragmentBindingModule_BindPaymentReturnedFragment.PaymentReturnedFragmentSubcomponent.Factory>
      paymentReturnedFragmentSubcomponentFactoryProvider;

  private
  Provider<FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent.Factory>
      paymentSuccessFragmentSubcomponentFactoryProvider;

  private
  Provider<FragmentBindingModule_BindPaymentUnConfirmedFragment.PaymentUnConfirmedFragmentSubcomponent.Factory>
      paymentUnConfirmedFragmentSubcomponentFactoryProvider;

  private
  Provider<FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent.Factory>
      preloadFragmentSubcomponentFactoryProvider;

  private
  Provider<FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent.Factory>
      promoActionsListFragmentSubcomponentFactoryProvider;

  /**
   * The dialog is handled exactly like a fragment; it gets its own subcomponent factory and map
   * entry.
   */
  private Provider<FragmentBindingModule_BindRateDialog.RateDialogSubcomponent.Factory>
      rateDialogSubcomponentFactoryProvider;

  /**
   * Argument order matters to the callers that build this component: the modules come first and
   * the application instance comes last.
   */
  private DaggerAppComponent(
      AppModule appModuleParam, GsonModule gsonModuleParam,
      RepositoryModule repositoryModuleParam, NetworkModule networkModuleParam,
      StorageModule storageModuleParam, RoomModule roomModuleParam,
      AuthorizationInteractorModule authorizationInteractorModuleParam,
      MTicketingApplication applicationArg0) {
    // Both module fields are assigned before the initialize passes, so anything those passes read
    // from the fields is already set.
    this.authorizationInteractorModule = authorizationInteractorModuleParam;
    this.appModule = appModuleParam;
    // The first of two initialization passes; initialize2 must follow it in the same order,
    // because the second pass continues filling the provider fields the first one started.
    initialize(appModuleParam, gsonModuleParam, repositoryModuleParam, networkModuleParam,
        storageModuleParam, roomModuleParam, authorizationInteractorModuleParam,
        applicationArg0);
    // After this returns, every provider read by the injector map and by the subcomponent inject
    // methods is expected to be non-null.
    initialize2(appModuleParam, gsonModuleParam, repositoryModuleParam, networkModuleParam,
        storageModuleParam, roomModuleParam, authorizationInteractorModuleParam,
        applicationArg0);
  }

  /**
   * Returns a new immutable map on each call, keyed by concrete screen class; lookup is by exact
   * class, so a subclass of a listed screen finds no entry.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The size hint of 43 equals the number of put calls below, so the builder never grows.
    // Guava's build() throws IllegalArgumentException if a key is repeated; each class appears
    // once. The raw (Provider) casts are needed because Java generics are invariant: a provider of
    // a specific subcomponent factory is not a Provider<AndroidInjector.Factory<?>>, and the cast
    // skips that check without any conversion at run time.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(43)
        .put(PassengersFragment.class, (Provider) passengersFragmentSubcomponentFactoryProvider)
        .put(UserProfileChangePasswordFragment.class, (Provider)
            userProfileChangePasswordFragmentSubcomponentFactoryProvider)
        .put(UserProfileEditFragment.class, (Provider) userProfileEditFragmentSubcomponentFactoryProvider)
        .put(UserProfileCityFragment.class, (Provider) userProfileCityFragmentSubcomponentFactoryProvider)
        .put(PassengersListFragment.class, (Provider) passengersListFragmentSubcomponentFactoryProvider)
        .put(PromoActionsListFragment.class,
            (Provider) promoActionsListFragmentSubcomponentFactoryProvider)
        .put(OrdersTabFragment.class, (Provider) ordersTabFragmentSubcomponentFactoryProvider)
        .put(NewPassengerFragment.class, (Provider) newPassengerFragmentSubcomponentFactoryProvider)
        .put(NewTicketsFragment.class, (Provider) newTicketsFragmentSubcomponentFactoryProvider)
        .put(SysInfoFragment.class, (Provider) sysInfoFragmentSubcomponentFactoryProvider)
        .put(PreloadFragment.class, (Provider) preloadFragmentSubcomponentFactoryProvider)
        .put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider)
        .put(BusFragment.class, (Provider) busFragmentSubcomponentFactoryProvider)
        .put(BookingConfirmationFragment.class,
            (Provider) bookingConfirmationFragmentSubcomponentFactoryProvider)
        .put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentFactoryProvider)
        .put(PaymentSuccessFragment.class, (Provider) paymentSuccessFragmentSubcomponentFactoryProvider)
        .put(SelectSeatsSchemeFragment.class,
            (Provider) selectSeatsSchemeFragmentSubcomponentFactoryProvider)
        .put(PaymentInProgressFragment.class, (Provider) paymentInProgressFragmentSubcomponentFactoryProvider)
        .put(PaymentReturnedFragment.class, (Provider) paymentReturnedFragmentSubcomponentFactoryProvider)
        .put(PaymentUnConfirmedFragment.class, (Provider) paymentUnConfirmedFragmentSubcomponentFactoryProvider)
        .put(RateDialog.class, (Provider) rateDialogSubcomponentFactoryProvider)
        .put(TrainsListFragment.class, (Provider) trainsListFragmentSubcomponentFactoryProvider)
        .put(WagonsListFragment.class, (Provider) wagonsListFragmentSubcomponentFactoryProvider)
        .put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentFactoryProvider)
        .put(UserProfileActivity.class, (Provider) userProfileActivitySubcomponentFactoryProvider)
        .put(UserProfileFragment.class, (Provider) userProfileFragmentSubcomponentFactoryProvider)
        .put(OrdersActivity.class, (Provider) ordersActivitySubcomponentFactoryProvider)
        .put(PassengersListActivity.class,
            (Provider) passengersListActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(TicketsActivity.class, (Provider) ticketsActivitySubcomponentFactoryProvider)
        .put(UserProfileEditActivity.class, (Provider) userProfileEditActivitySubcomponentFactoryProvider)
        .put(UserProfileChangePasswordActivity.class,
            (Provider) userProfileChangePasswordActivitySubcomponentFactoryProvider)
        .put(AdvicesActivity.class, (Provider) advicesActivitySubcomponentFactoryProvider)
        .put(AdviceDetailsActivity.class, (Provider) adviceDetailsActivitySubcomponentFactoryProvider)
        .put(AuthorizationCommonActivity.class,
            (Provider) authorizationCommonActivitySubcomponentFactoryProvider)
        .put(RemoveGdprActivity.class, (Provider) removeGdprActivitySubcomponentFactoryProvider)
        .put(BookingConfirmationActivity.class,
            (Provider) bookingConfirmationActivitySubcomponentFactoryProvider)
        .put(PromoActionsListActivity.class,
            (Provider) promoActionsListActivitySubcomponentFactoryProvider)
        .put(PromoActionDetailsActivity.class,
            (Provider) promoActionDetailsActivitySubcomponentFactoryProvider)
        .put(ReturnTicketsActivity.class, (Provider) returnTicketsActivitySubcomponentFactoryProvider)
        .put(PreferencesActivity.class, (Provider) preferencesActivitySubcomponentFactoryProvider)
        .put(AboutTrainActivity.class, (Provider) aboutTrainActivitySubcomponentFactoryProvider)
        .put(TrainReviewActivity.class, (Provider) trainReviewActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * Entry point for injecting the application object; all the work is delegated so the same helper
   * can return the instance if needed.
   */
  @Override
  public void inject(MTicketingApplication application) {
    injectMTicketingApplication(application);
  }

  /**
   * Creates TrainReviewActivity subcomponents; its constructor is private, so only the enclosing
   * component can create it.
   */
  public final class TrainReviewActivitySubcomponentFactory implements
      ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent.Factory {
    private TrainReviewActivitySubcomponentFactory() {
    }

    /**
     * Produces a new subcomponent on every call; nothing is cached between screens.
     */
    @Override
    public ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent create(TrainReviewActivity activity) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on a null activity, so a
      // bad call fails here instead of later inside inject.
      Preconditions.checkNotNull(activity);
      return new TrainReviewActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds no state of its own: the activity passed to the constructor is not stored, and every
   * dependency comes from the enclosing component's providers at injection time.
   */
  public final class TrainReviewActivitySubcomponentImpl implements
      ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent {
    /**
     * The activity argument matches the factory's signature but is unused, because no binding in
     * this subcomponent depends on the activity instance.
     */
    private TrainReviewActivitySubcomponentImpl(TrainReviewActivity activity) {
    }

    /**
     * Called by the screen to fill its injectable fields; the returned instance from the helper is
     * discarded here.
     */
    @Override
    public void inject(TrainReviewActivity activity) {
      injectTrainReviewActivity(activity);
    }

    @CanIgnoreReturnValue
    private TrainReviewActivity injectTrainReviewActivity(TrainReviewActivity instance) {
      // Each field is set from a provider's get() at the moment of injection, in this order:
      // schedulers, API service, last-authorized storage, additional-data repository. Whether
      // repeated injections share instances depends on how each provider is scoped.
      TrainReviewActivity_MembersInjector.injectSchedulersProvider(instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      TrainReviewActivity_MembersInjector.injectApiService(instance, DaggerAppComponent.this.provideApi18ServiceProvider.get());
      TrainReviewActivity_MembersInjector.injectLastAuthorizedStorage(instance, DaggerAppComponent.this.provideLastAuthorizedStorageProvider.get());
      TrainReviewActivity_MembersInjector.injectAdditionalDataRepository(instance, DaggerAppComponent.this.additionalDataRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Same shape as the train review factory: rejects null, then returns a new subcomponent for
   * AboutTrainActivity.
   */
  public final class AboutTrainActivitySubcomponentFactory implements
      ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent.Factory {
    private AboutTrainActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent create(AboutTrainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AboutTrainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Stateless like the train review subcomponent; the activity is accepted but not kept.
   */
  public final class AboutTrainActivitySubcomponentImpl implements
      ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent {
    private AboutTrainActivitySubcomponentImpl(AboutTrainActivity activity) {
    }

    @Override
    public void inject(AboutTrainActivity activity) {
      injectAboutTrainActivity(activity);
    }

    /**
     * Injects the same four dependencies, in the same order and from the same shared providers, as
     * the train review screen, so both screens see whatever instances those providers hand out.
     */
    @CanIgnoreReturnValue
    private AboutTrainActivity injectAboutTrainActivity(AboutTrainActivity instance) {
      AboutTrainActivity_MembersInjector.injectSchedulersProvider(instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      AboutTrainActivity_MembersInjector.injectApiService(instance, DaggerAppComponent.this.provideApi18ServiceProvider.get());
      AboutTrainActivity_MembersInjector.injectLastAuthorizedStorage(instance, DaggerAppComponent.this.provideLastAuthorizedStorageProvider.get());
      AboutTrainActivity_MembersInjector.injectAdditionalDataRepository(instance, DaggerAppComponent.this.additionalDataRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Differs from the other subcomponents shown here because it carries its own module, which it
   * uses to build the preference interactor rather than taking one from the enclosing component.
   */
  public final class PreferencesActivitySubcomponentImpl implements
      ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent {
    /**
     * Final, and set once by the constructor, so every interactor this subcomponent builds comes
     * from the same module instance.
     */
    private final PreferenceInteractorModule preferenceInteractorModule;

    /**
     * The module is stored and the activity is ignored, because only the module is needed later
     * for injection.
     */
    private PreferencesActivitySubcomponentImpl(PreferenceInteractorModule preferenceInteractorModule,
        PreferencesActivity activity) {
      this.preferenceInteractorModule = preferenceInteractorModule;
    }

    @Override
    public void inject(PreferencesActivity activity) {
      injectPreferencesActivity(activity);
    }

    /**
     * The interactor is injected first, then the schedulers provider; neither step depends on the
     * other, so the order affects only which field is set first.
     */
    @CanIgnoreReturnValue
    private PreferencesActivity injectPreferencesActivity(PreferencesActivity instance) {
      // Calls preferenceInteractor() directly instead of through a provider, so each injection
      // builds a new interactor.
      PreferencesActivity_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      PreferencesActivity_MembersInjector.injectSchedulersProvider(instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      return instance;
    }

    /**
     * Combines the stored module with a repository fetched from the enclosing component, so the
     * repository the interactor receives is whatever preferenceRepositoryProvider returns at that
     * moment.
     */
    private PreferenceInteractor preferenceInteractor() {
      // Delegates to the module's static factory helper, passing the module explicitly because the
      // provide method is an instance method on PreferenceInteractorModule.
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, DaggerAppComponent.this.preferenceRepositoryProvider.get());
    }
  }
}

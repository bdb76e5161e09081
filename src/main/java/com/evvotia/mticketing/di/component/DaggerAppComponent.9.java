/*
 * Wires dependencies into the ticketing screens (train list, wagon list, seat scheme, payment
 * stages and a rating dialog) using Dagger's subcomponent pattern. Provider fields on the outer
 * component hold shared sources such as repositories, the API service and the schedulers provider.
 * For each screen type, a factory checks that the screen object is non-null and builds a
 * subcomponent with fresh module instances. That subcomponent's inject method then pulls each
 * dependency from the outer providers and hands it to the screen's MembersInjector. Interactors
 * are not held in fields but are assembled on demand from a module plus provider values during
 * injection, so every provider must be ready before any inject call.
 */
package com.evvotia.mticketing.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentInProgressFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentReturnedFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentSuccessFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentUnConfirmedFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindRateDialog;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindSelectSeatsSchemeFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindTrainListFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindWagonsListFragment;
import com.evvotia.mticketing.di.module.min_prices.MinPricesModule;
import com.evvotia.mticketing.di.module.min_prices.MinPricesModule_ProvideMinPricesInteractorFactory;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule;
import com.evvotia.mticketing.di.module.order.OrderInteractorModule_ProvideOrderInteractorFactory;
import com.evvotia.mticketing.di.module.payment.PaymentInteractorModule;
import com.evvotia.mticketing.di.module.payment.PaymentInteractorModule_ProvidePaymentInteractorFactory;
import com.evvotia.mticketing.di.module.preference.PreferenceInteractorModule;
import com.evvotia.mticketing.di.module.preference.PreferenceInteractorModule_ProvidePreferenceInteractorFactory;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractor;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.min_prices.MinPricesRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;
import com.evvotia.mticketing.model.repository.trains.TrainsRepository;
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository;
import com.evvotia.mticketing.view.dialogs.RateDialog;
import com.evvotia.mticketing.view.dialogs.RateDialog_MembersInjector;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentFragment;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentInProgressFragment;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentInProgressFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentReturnedFragment;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentReturnedFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentSuccessFragment;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentSuccessFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentUnConfirmedFragment;
import com.evvotia.mticketing.view.stages.payment.fragments.PaymentUnConfirmedFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.seats.fragments.SelectSeatsSchemeFragment;
import com.evvotia.mticketing.view.stages.trains.fragments.TrainsListFragment;
import com.evvotia.mticketing.view.stages.trains.fragments.TrainsListFragment_MembersInjector;
import com.evvotia.mticketing.view.stages.wagons.fragments.WagonsListFragment;
import com.evvotia.mticketing.view.stages.wagons.fragments.WagonsListFragment_MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Every nested subcomponent and factory is an inner (non-static) class, so each reads the Provider
 * fields below directly instead of receiving them through a constructor.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider fields are read with get() only at injection time and never when a subcomponent is
   * created, so a field that is still null surfaces as a NullPointerException only once inject
   * runs.
   */
  private Provider<ReauthorizationService> provideReauthorizationServiceProvider;

  /**
   * The only reader of this provider is paymentInteractor() in PaymentFragmentSubcomponentImpl.
   */
  private Provider<ApiService> provideApi18ServiceProvider;

  private Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<WagonsRepository> wagonsRepositoryProvider;

  private Provider<AuthSuggestionStorage> provideAuthSuggestionStorageProvider;

  /**
   * Typed as OrderCachedRepository and read by each orderCachedInteractor() method as the second
   * value after the auth suggestion storage.
   */
  private Provider<OrderCachedRepository> orderRepositoryProvider;

  private Provider<InsuranceRepository> insuranceRepositoryProvider;

  private Provider<MinPricesRepository> minPricesRepositoryProvider;

  private Provider<PreferenceRepository> preferenceRepositoryProvider;

  private Provider<TrainsRepository> trainRepositoryProvider;

  /**
   * Injects a wagon list screen with a preference interactor, the schedulers provider and the
   * wagons repository.
   */
  public final class WagonsListFragmentSubcomponentImpl implements FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent {
    /**
     * Module instance belonging to this subcomponent alone; it is the receiver passed to the
     * preference interactor factory method each time one is built.
     */
    private final PreferenceInteractorModule preferenceInteractorModule;

    /**
     * Only the module is stored and no provider is touched here, so creating the subcomponent does
     * not depend on the outer providers being ready yet.
     */
    private WagonsListFragmentSubcomponentImpl(PreferenceInteractorModule preferenceInteractorModuleParam,
        WagonsListFragment fragment) {
      this.preferenceInteractorModule = preferenceInteractorModuleParam;
    }

    /**
     * Returns the instance it was given; inject discards that value, and the annotation marks
     * ignoring it as acceptable.
     */
    @CanIgnoreReturnValue
    private WagonsListFragment injectWagonsListFragment(WagonsListFragment instance) {
      // Calls run in this order and each provider get() happens here, so a provider that throws
      // stops injection part-way, leaving the earlier members already set.
      WagonsListFragment_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      WagonsListFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      WagonsListFragment_MembersInjector.injectWagonsRepository(instance, wagonsRepositoryProvider.get());
      return instance;
    }

    /**
     * Passes this subcomponent's module and the current preference repository to the module's
     * static provide method; it runs once per injection and the result is not cached in a field.
     */
    private PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, preferenceRepositoryProvider.get());
    }

    /**
     * Interface entry point; it delegates to the private injector and ignores the instance it
     * returns.
     */
    @Override
    public void inject(WagonsListFragment fragment) {
      injectWagonsListFragment(fragment);
    }
  }

  /**
   * Its private constructor lets only code inside DaggerAppComponent create this factory.
   */
  public final class WagonsListFragmentSubcomponentFactory implements FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent.Factory {
    private WagonsListFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent create(
        WagonsListFragment fragment) {
      // Rejects a null fragment through Dagger's Preconditions before any subcomponent or module
      // is created.
      Preconditions.checkNotNull(fragment);
      // A new PreferenceInteractorModule per create call means two wagon-list subcomponents never
      // share a module object.
      return new WagonsListFragmentSubcomponentImpl(new PreferenceInteractorModule(), fragment);
    }
  }

  /**
   * Builds train-list subcomponents, each with its own preference module and min prices module.
   */
  public final class TrainsListFragmentSubcomponentFactory implements FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent.Factory {
    private TrainsListFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent create(
        TrainsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Argument order matches the constructor: preference module first, then the min prices
      // module, then the fragment.
      return new TrainsListFragmentSubcomponentImpl(new PreferenceInteractorModule(), new MinPricesModule(), fragment);
    }
  }

  /**
   * Sets five members on the train list screen, two of them interactors built on the fly from this
   * subcomponent's modules.
   */
  public final class TrainsListFragmentSubcomponentImpl implements FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent {
    private final PreferenceInteractorModule preferenceInteractorModule;

    private final MinPricesModule minPricesModule;

    private TrainsListFragmentSubcomponentImpl(PreferenceInteractorModule preferenceInteractorModuleParam,
        MinPricesModule minPricesModuleParam, TrainsListFragment fragment) {
      this.preferenceInteractorModule = preferenceInteractorModuleParam;
      this.minPricesModule = minPricesModuleParam;
    }

    /**
     * The schedulers provider's get() runs twice per injection, once directly and once inside
     * minPricesInteractor(), so whether both members share one object depends on that provider.
     */
    @CanIgnoreReturnValue
    private TrainsListFragment injectTrainsListFragment(TrainsListFragment instance) {
      TrainsListFragment_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      TrainsListFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      TrainsListFragment_MembersInjector.injectMinPricesInteractor(instance, minPricesInteractor());
      TrainsListFragment_MembersInjector.injectTrainsRepository(instance, trainRepositoryProvider.get());
      TrainsListFragment_MembersInjector.injectWagonsRepository(instance, wagonsRepositoryProvider.get());
      return instance;
    }

    private PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, preferenceRepositoryProvider.get());
    }

    /**
     * Hands the factory method the module, then the min prices repository, the additional data
     * repository and the schedulers, in exactly the order its parameters expect.
     */
    private MinPricesInteractor minPricesInteractor() {
      return MinPricesModule_ProvideMinPricesInteractorFactory.provideMinPricesInteractor(minPricesModule, minPricesRepositoryProvider.get(), additionalDataRepositoryProvider.get(), provideSchedulersProvider.get());
    }

    @Override
    public void inject(TrainsListFragment fragment) {
      injectTrainsListFragment(fragment);
    }
  }

  /**
   * Builds rating dialog subcomponents, which need no module because every member comes straight
   * from the outer providers.
   */
  public final class RateDialogSubcomponentFactory implements FragmentBindingModule_BindRateDialog.RateDialogSubcomponent.Factory {
    private RateDialogSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindRateDialog.RateDialogSubcomponent create(RateDialog dialog) {
      // Same null guard as the fragment factories, applied to the dialog.
      Preconditions.checkNotNull(dialog);
      return new RateDialogSubcomponentImpl(dialog);
    }
  }

  /**
   * Keeps no state; the dialog passed to the constructor is not retained.
   */
  public final class RateDialogSubcomponentImpl implements FragmentBindingModule_BindRateDialog.RateDialogSubcomponent {
    private RateDialogSubcomponentImpl(RateDialog dialog) {
    }

    /**
     * Four values are fetched directly from the outer providers with no interactor in between:
     * feedback repository, additional data repository, client settings repository and schedulers.
     */
    @CanIgnoreReturnValue
    private RateDialog injectRateDialog(RateDialog instance) {
      RateDialog_MembersInjector.injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
      RateDialog_MembersInjector.injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
      RateDialog_MembersInjector.injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
      RateDialog_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(RateDialog dialog) {
      injectRateDialog(dialog);
    }
  }

  /**
   * Builds the subcomponent for the unconfirmed payment screen with a fresh OrderInteractorModule
   * on every create call.
   */
  public final class PaymentUnConfirmedFragmentSubcomponentFactory implements FragmentBindingModule_BindPaymentUnConfirmedFragment.PaymentUnConfirmedFragmentSubcomponent.Factory {
    private PaymentUnConfirmedFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindPaymentUnConfirmedFragment.PaymentUnConfirmedFragmentSubcomponent create(
        PaymentUnConfirmedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PaymentUnConfirmedFragmentSubcomponentImpl(new OrderInteractorModule(), fragment);
    }
  }

  /**
   * Gives the unconfirmed payment screen the schedulers provider and an order interactor.
   */
  public final class PaymentUnConfirmedFragmentSubcomponentImpl implements FragmentBindingModule_BindPaymentUnConfirmedFragment.PaymentUnConfirmedFragmentSubcomponent {
    private final OrderInteractorModule orderInteractorModule;

    private PaymentUnConfirmedFragmentSubcomponentImpl(OrderInteractorModule orderInteractorModuleParam,
        PaymentUnConfirmedFragment fragment) {
      this.orderInteractorModule = orderInteractorModuleParam;
    }

    /**
     * The interactor is built inside this call, so its five provider reads happen only when inject
     * runs, after schedulers have already been set.
     */
    @CanIgnoreReturnValue
    private PaymentUnConfirmedFragment injectPaymentUnConfirmedFragment(PaymentUnConfirmedFragment instance) {
      PaymentUnConfirmedFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      PaymentUnConfirmedFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      return instance;
    }

    /**
     * Arguments follow the module: auth suggestion storage, order repository, authorization
     * repository, reauthorization service and insurance repository; the same list appears in the
     * in-progress and payment subcomponents, so a change to the factory signature must be made in
     * all three.
     */
    private OrderCachedInteractor orderCachedInteractor() {
      return OrderInteractorModule_ProvideOrderInteractorFactory.provideOrderInteractor(orderInteractorModule, provideAuthSuggestionStorageProvider.get(), orderRepositoryProvider.get(), authorizationRepositoryProvider.get(), provideReauthorizationServiceProvider.get(), insuranceRepositoryProvider.get());
    }

    @Override
    public void inject(PaymentUnConfirmedFragment fragment) {
      injectPaymentUnConfirmedFragment(fragment);
    }
  }

  /**
   * Builds subcomponents for the returned payment screen, which needs no module.
   */
  public final class PaymentReturnedFragmentSubcomponentFactory implements FragmentBindingModule_BindPaymentReturnedFragment.PaymentReturnedFragmentSubcomponent.Factory {
    private PaymentReturnedFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindPaymentReturnedFragment.PaymentReturnedFragmentSubcomponent create(
        PaymentReturnedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PaymentReturnedFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds nothing, since the screen only needs the schedulers provider.
   */
  public final class PaymentReturnedFragmentSubcomponentImpl implements FragmentBindingModule_BindPaymentReturnedFragment.PaymentReturnedFragmentSubcomponent {
    private PaymentReturnedFragmentSubcomponentImpl(PaymentReturnedFragment fragment) {
    }

    @CanIgnoreReturnValue
    private PaymentReturnedFragment injectPaymentReturnedFragment(PaymentReturnedFragment instance) {
      PaymentReturnedFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(PaymentReturnedFragment fragment) {
      injectPaymentReturnedFragment(fragment);
    }
  }

  /**
   * Builds the in-progress payment subcomponent with its own OrderInteractorModule.
   */
  public final class PaymentInProgressFragmentSubcomponentFactory implements FragmentBindingModule_BindPaymentInProgressFragment.PaymentInProgressFragmentSubcomponent.Factory {
    private PaymentInProgressFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindPaymentInProgressFragment.PaymentInProgressFragmentSubcomponent create(
        PaymentInProgressFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PaymentInProgressFragmentSubcomponentImpl(new OrderInteractorModule(), fragment);
    }
  }

  /**
   * Wired like the unconfirmed screen: schedulers plus an order interactor from a module owned by
   * this subcomponent.
   */
  public final class PaymentInProgressFragmentSubcomponentImpl implements FragmentBindingModule_BindPaymentInProgressFragment.PaymentInProgressFragmentSubcomponent {
    private final OrderInteractorModule orderInteractorModule;

    private PaymentInProgressFragmentSubcomponentImpl(OrderInteractorModule orderInteractorModuleParam,
        PaymentInProgressFragment fragment) {
      this.orderInteractorModule = orderInteractorModuleParam;
    }

    @CanIgnoreReturnValue
    private PaymentInProgressFragment injectPaymentInProgressFragment(
        PaymentInProgressFragment instance) {
      PaymentInProgressFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      PaymentInProgressFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      return instance;
    }

    /**
     * Same argument list as the other orderCachedInteractor() methods, but uses this
     * subcomponent's own module instance.
     */
    private OrderCachedInteractor orderCachedInteractor() {
      return OrderInteractorModule_ProvideOrderInteractorFactory.provideOrderInteractor(orderInteractorModule, provideAuthSuggestionStorageProvider.get(), orderRepositoryProvider.get(), authorizationRepositoryProvider.get(), provideReauthorizationServiceProvider.get(), insuranceRepositoryProvider.get());
    }

    @Override
    public void inject(PaymentInProgressFragment fragment) {
      injectPaymentInProgressFragment(fragment);
    }
  }

  /**
   * Builds the success screen subcomponent, which needs only schedulers and therefore takes no
   * module.
   */
  public final class PaymentSuccessFragmentSubcomponentFactory implements FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent.Factory {
    private PaymentSuccessFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent create(
        PaymentSuccessFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PaymentSuccessFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects only the schedulers provider into the success screen.
   */
  public final class PaymentSuccessFragmentSubcomponentImpl implements FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent {
    private PaymentSuccessFragmentSubcomponentImpl(PaymentSuccessFragment fragment) {
    }

    @CanIgnoreReturnValue
    private PaymentSuccessFragment injectPaymentSuccessFragment(PaymentSuccessFragment instance) {
      PaymentSuccessFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(PaymentSuccessFragment fragment) {
      injectPaymentSuccessFragment(fragment);
    }
  }

  /**
   * Builds the seat scheme subcomponent after the usual null check.
   */
  public final class SelectSeatsSchemeFragmentSubcomponentFactory implements FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent.Factory {
    private SelectSeatsSchemeFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent create(
        SelectSeatsSchemeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectSeatsSchemeFragmentSubcomponentImpl(fragment);
    }
  }

  public final class SelectSeatsSchemeFragmentSubcomponentImpl implements FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent {
    private SelectSeatsSchemeFragmentSubcomponentImpl(SelectSeatsSchemeFragment fragment) {
    }

    @Override
    public void inject(SelectSeatsSchemeFragment fragment) {
    }
  }

  /**
   * Keeps two modules, order and payment, each used to build one interactor during injection.
   */
  public final class PaymentFragmentSubcomponentImpl implements FragmentBindingModule_BindPaymentFragment.PaymentFragmentSubcomponent {
    private final OrderInteractorModule orderInteractorModule;

    private final PaymentInteractorModule paymentInteractorModule;

    private PaymentFragmentSubcomponentImpl(OrderInteractorModule orderInteractorModuleParam,
        PaymentInteractorModule paymentInteractorModuleParam, PaymentFragment fragment) {
      this.orderInteractorModule = orderInteractorModuleParam;
      this.paymentInteractorModule = paymentInteractorModuleParam;
    }

    /**
     * Sets schedulers, then the order interactor, then the payment interactor; the authorization
     * repository and reauthorization service providers are each read twice per injection, once for
     * each interactor.
     */
    @CanIgnoreReturnValue
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      PaymentFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      PaymentFragment_MembersInjector.injectPaymentInteractor(instance, paymentInteractor());
      return instance;
    }

    private OrderCachedInteractor orderCachedInteractor() {
      return OrderInteractorModule_ProvideOrderInteractorFactory.provideOrderInteractor(orderInteractorModule, provideAuthSuggestionStorageProvider.get(), orderRepositoryProvider.get(), authorizationRepositoryProvider.get(), provideReauthorizationServiceProvider.get(), insuranceRepositoryProvider.get());
    }

    /**
     * Passes the payment module, additional data repository, authorization repository,
     * reauthorization service and API service, in that order, to the module's static provide
     * method.
     */
    private PaymentInteractor paymentInteractor() {
      return PaymentInteractorModule_ProvidePaymentInteractorFactory.providePaymentInteractor(paymentInteractorModule, additionalDataRepositoryProvider.get(), authorizationRepositoryProvider.get(), provideReauthorizationServiceProvider.get(), provideApi18ServiceProvider.get());
    }

    @Override
    public void inject(PaymentFragment fragment) {
      injectPaymentFragment(fragment);
    }
  }
}

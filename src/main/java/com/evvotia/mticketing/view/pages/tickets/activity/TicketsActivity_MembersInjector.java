/*
 * Fills the five dependency fields of a TicketsActivity through Dagger's MembersInjector contract.
 * The constructor or create keeps the Providers, and injectMembers resolves each once per call and
 * hands the value to the matching static setter. Four of these fields, namely the order
 * interactor, schedulers provider, resource manager and error handler, match fields that the
 * ReturnTicketsActivity injector also fills. Only the PreferenceInteractor is specific to this
 * activity.
 */
package com.evvotia.mticketing.view.pages.tickets.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

public final class TicketsActivity_MembersInjector implements MembersInjector<TicketsActivity> {
  private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The Provider yields a PreferenceInteractor, which is assigned to the activity field named
   * preferencesInteractor, with a plural s. A rename on either side must keep the setter in step.
   */
  private final Provider<PreferenceInteractor> preferencesInteractorProvider;

  public TicketsActivity_MembersInjector(
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferenceInteractor> preferencesInteractorProvider) {
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesInteractorProvider = preferencesInteractorProvider;
  }

  public static MembersInjector<TicketsActivity> create(
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferenceInteractor> preferencesInteractorProvider) {
    // Arguments pass to the constructor in the same order. The static factory lets callers obtain
    // the injector typed as the MembersInjector interface.
    return new TicketsActivity_MembersInjector(
        orderCachedInteractorProvider,
        schedulersProvider,
        resourceManagerProvider,
        errorHandlerProvider,
        preferencesInteractorProvider);
  }

  @Override
  public void injectMembers(TicketsActivity instance) {
    // Fields are set in order. If the SchedulersProvider Provider throws, only
    // orderCachedInteractor has been assigned, and the remaining four keep their old values.
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPreferencesInteractor(instance, preferencesInteractorProvider.get());
  }

  public static void injectOrderCachedInteractor(TicketsActivity instance,
      OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectSchedulersProvider(TicketsActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectResourceManager(TicketsActivity instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectErrorHandler(TicketsActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPreferencesInteractor(TicketsActivity instance,
      PreferenceInteractor preferencesInteractor) {
    // The field is overwritten with no null check, so passing null leaves the activity without a
    // PreferenceInteractor until it is set again.
    instance.preferencesInteractor = preferencesInteractor;
  }
}

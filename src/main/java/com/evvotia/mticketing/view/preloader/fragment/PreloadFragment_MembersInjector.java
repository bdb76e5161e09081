/*
 * Sets the three dependency fields of an existing PreloadFragment. Providers are stored by the
 * constructor or by create, and injectMembers resolves each one with get() and assigns it through
 * the matching static inject method. The static methods can also be used alone to set a single
 * field.
 */
package com.evvotia.mticketing.view.preloader.fragment;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.advice.AdviceInteractor;
import javax.inject.Provider;

/**
 * Used when the fragment is created outside the component, so its fields are filled after
 * construction.
 */
public final class PreloadFragment_MembersInjector implements MembersInjector<PreloadFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AdviceInteractor> adviceInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Stores the providers without checking them; a null one fails only when injectMembers calls
   * get().
   */
  public PreloadFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AdviceInteractor> adviceInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.adviceInteractorProvider = adviceInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<PreloadFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AdviceInteractor> adviceInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PreloadFragment_MembersInjector(errorHandlerProvider, adviceInteractorProvider, schedulersProvider);
  }

  public static void injectAdviceInteractor(PreloadFragment instance,
      AdviceInteractor adviceInteractor) {
    instance.adviceInteractor = adviceInteractor;
  }

  public static void injectErrorHandler(PreloadFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectSchedulersProvider(PreloadFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * Assignments happen one at a time in this sequence, so an exception from a later provider
   * leaves the earlier fields already set.
   */
  @Override
  public void injectMembers(PreloadFragment instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAdviceInteractor(instance, adviceInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }
}

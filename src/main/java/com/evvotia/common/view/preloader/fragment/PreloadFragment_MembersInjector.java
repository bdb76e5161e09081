/*
 * Dagger members injector that fills three fields of a PreloadFragment: an ErrorHandler, an
 * AdviceInteractor and a SchedulersProvider. injectMembers pulls one value from each provider and
 * passes it to a static setter that writes the field directly. Because the setters assign fields
 * rather than call methods, those fields on PreloadFragment must be visible from this package.
 */
package com.evvotia.common.view.preloader.fragment;

import dagger.MembersInjector;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.advice.AdviceInteractor;
import javax.inject.Provider;

/**
 * Keeps only providers, not values, so each injected fragment gets whatever its providers return
 * at injection time.
 */
public final class PreloadFragment_MembersInjector implements MembersInjector<PreloadFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AdviceInteractor> adviceInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public PreloadFragment_MembersInjector(
      Provider<ErrorHandler> errorHandlerProvider,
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
    return new PreloadFragment_MembersInjector(
        errorHandlerProvider, adviceInteractorProvider, schedulersProvider);
  }

  /**
   * Fields are set in a fixed order, error handler, advice interactor, then schedulers; each
   * provider's get is called exactly once per injected instance.
   */
  @Override
  public void injectMembers(PreloadFragment instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAdviceInteractor(instance, adviceInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Static so that a generated component, or a test, can set this single field without building
   * the whole injector.
   */
  public static void injectErrorHandler(
      PreloadFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAdviceInteractor(
      PreloadFragment instance, AdviceInteractor adviceInteractor) {
    instance.adviceInteractor = adviceInteractor;
  }

  /**
   * Overwrites any value the fragment already holds, with no null check on the argument.
   */
  public static void injectSchedulersProvider(
      PreloadFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}

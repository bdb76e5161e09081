package com.evvotia.common.view.preloader.fragment;

import cc.a_2;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.advice.AdviceInteractor;

/**
 * Assigns PreloadFragment's dependency fields directly. It must stay in the fragment's package,
 * because the fields it writes are not private.
 */
public final class PreloadFragment_MembersInjector implements a_2<PreloadFragment> {
  private final nc.a_2<ErrorHandler> errorHandlerProvider;

  private final nc.a_2<AdviceInteractor> adviceInteractorProvider;

  private final nc.a_2<SchedulersProvider> schedulersProvider;

  public PreloadFragment_MembersInjector(
      nc.a_2<ErrorHandler> errorHandlerProvider,
      nc.a_2<AdviceInteractor> adviceInteractorProvider,
      nc.a_2<SchedulersProvider> schedulersProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.adviceInteractorProvider = adviceInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static a_2<PreloadFragment> create(
      nc.a_2<ErrorHandler> errorHandlerProvider,
      nc.a_2<AdviceInteractor> adviceInteractorProvider,
      nc.a_2<SchedulersProvider> schedulersProvider) {
    return new PreloadFragment_MembersInjector(
        errorHandlerProvider, adviceInteractorProvider, schedulersProvider);
  }

  /**
   * Each provider is queried once per injection, in this order: error handler, advice interactor,
   * schedulers.
   */
  @Override
  public void injectMembers(PreloadFragment instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAdviceInteractor(instance, adviceInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * The static setters let a single field be assigned without going through the providers.
   */
  public static void injectErrorHandler(
      PreloadFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAdviceInteractor(
      PreloadFragment instance, AdviceInteractor adviceInteractor) {
    instance.adviceInteractor = adviceInteractor;
  }

  public static void injectSchedulersProvider(
      PreloadFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}

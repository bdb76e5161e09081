/*
 * Dagger factory that builds a WeatherRepository from the API service alone. create wraps the
 * ApiService provider. get resolves it on each call and passes it to newInstance, which constructs
 * a new repository every time.
 */
package com.evvotia.common.model.repository.weather;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;

public final class WeatherRepository_Factory implements Factory<WeatherRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private WeatherRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WeatherRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static WeatherRepository_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new WeatherRepository_Factory(apiServiceProvider);
  }

  public static WeatherRepository newInstance(ApiService apiService) {
    return new WeatherRepository(apiService);
  }
}

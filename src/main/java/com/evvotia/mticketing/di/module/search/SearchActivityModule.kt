/*
 * Empty Dagger module interface that contributes no bindings when included.
 */
package com.evvotia.mticketing.di.module.search

import dagger.Module

@Module
interface SearchActivityModule

package com.evvotia.common.di.module.common

import dagger.Module

/**
 * Named by ActivityBindingModule for TrainReviewActivity. It declares no bindings; that screen's
 * subcomponent takes what it injects from the app graph and its own interactor modules.
 */
@Module
class TicketsSearchInfoListModule

package com.evvotia.common.di.component

import com.evvotia.common.MTicketingApplication
import dagger.android.AndroidInjector

interface AppComponent : AndroidInjector<MTicketingApplication> {

    /**
     * Takes the application; activities and fragments go through their own subcomponents.
     */
    override fun inject(instance: MTicketingApplication)

    abstract class Builder : AndroidInjector.Builder<MTicketingApplication>()
}

package com.evvotia.mticketing.di.component

import com.evvotia.mticketing.MTicketingApplication
import dagger.android.AndroidInjector

/**
 * The component's contract comes entirely from AndroidInjector. This interface adds no members.
 */
interface AppComponent : AndroidInjector<MTicketingApplication> {

    /**
     * Builder is fixed to MTicketingApplication as the type it is seeded with.
     */
    abstract class Builder : AndroidInjector.Builder<MTicketingApplication>()

}

package com.evvotia.mticketing.di.component

import com.evvotia.mticketing.MTicketingApplication
import dc.b_2

/**
 * The component's contract comes entirely from b_2. This interface adds no members.
 */
interface AppComponent : b_2 {

    /**
     * Builder is fixed to MTicketingApplication as the type it is seeded with.
     */
    abstract class Builder : b_2.a_2<MTicketingApplication>()

}

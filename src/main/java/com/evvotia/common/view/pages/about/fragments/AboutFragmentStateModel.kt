/*
 * Fields the presenter sets and the fragment reads; the fragment clears both dialog flags once it
 * has acted on them.
 */
package com.evvotia.common.view.pages.about.fragments

import com.evvotia.common.mvp.BaseStateModel

class AboutFragmentStateModel: BaseStateModel() {
    var versionName: String? = null
    var versionCode = 0

    var showOnce: Boolean = false
    var showOfertaDialog: Boolean = false
    var showOfertaPDADDialog: Boolean = false
}

/*
 * Presenter for the gallery screen that resets its shared view model to defaults when
 * onFirstCreate is called.
 */
package com.evvotia.common.view.stages.trainreviews.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.stages.trainreviews.viewmodel.GalleryViewModel

class GalleryListActivityPresenter : BasePresenter<BaseStateModel, GalleryViewModel>() {

    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.setDefaults()
    }

}

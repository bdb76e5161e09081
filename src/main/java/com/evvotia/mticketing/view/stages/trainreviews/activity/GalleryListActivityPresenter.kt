/*
 * The gallery screen's presenter resets its GalleryViewModel to defaults in the onFirstCreate hook
 * and in no other hook.
 */
package com.evvotia.mticketing.view.stages.trainreviews.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.stages.trainreviews.viewmodel.GalleryViewModel

class GalleryListActivityPresenter : BasePresenter<BaseStateModel, GalleryViewModel>() {
    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.setDefaults()
    }
}

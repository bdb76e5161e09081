package com.evvotia.mticketing.view.stages.passengers.fragments

import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersViewModel
import com.evvotia.mticketing.view.views.PassengersDirectionInfoView

/**
 * Acts as the preloader's cancel-loading listener and the direction info view's edit-click
 * listener.
 */
class PassengersFragment :
    BaseFragment<PassengersFragmentPresenter, PassengersFragmentStateModel, PassengersViewModel>(),
    PreloadFragment.OnCancelLoadingListener,
    PassengersDirectionInfoView.OnDirectionEditClickListener {

    /**
     * Empty, but still lets extensions be declared on PassengersFragment.Companion.
     */
    companion object
}

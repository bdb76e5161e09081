/*
 * Loads advice items from the interactor on the IO scheduler and puts them into the view model as
 * UI entities on the UI scheduler. It also keeps a progress flag and sends failures to setError.
 * On first creation it reads the list and starts a non-forced update. A successful update reads
 * the list again, and marking an advice shown rereads it with isGetFromCache set. Every
 * subscription is disposed with the presenter, through disposeOnDestroyWith or autoDispose.
 */
package com.evvotia.common.view.pages.advice.activity

import com.evvotia.common.entity.advice.domain.AdviceDomainEntity
import com.evvotia.common.entity.advice.ui.AdviceUiEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.interactor.advice.AdviceInteractorImpl
import com.evvotia.common.model.mapper.advice.toUi
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.view.navigation.AdviceDetailNavigationUnit
import com.evvotia.common.view.pages.advice.viewmodel.AdvicesViewModel

class AdvicesActivityPresenter(
    private val adviceInteractor: AdviceInteractorImpl,
    private val schedulersProvider: SchedulersProvider
) : BasePresenter<BaseStateModel, AdvicesViewModel>() {

    override fun onFirstCreate() {
        super.onFirstCreate()
        getAdvices()
        // Runs after the first getAdvices call, so the stored list can appear before the update's
        // Loading, Success or Failure results arrive.
        update(false)
    }

    fun setShownState(id: Long, pos: Int) {
        // On success the list is read again with isGetFromCache true. A failure sends the message
        // of the exception's cause, which is null when there is no cause.
        adviceInteractor.setAdviceShown(id)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ resource ->
                when (resource) {

                    is Resource.Success -> {
                        getAdvices(isGetFromCache = true)
                    }
                    is Resource.Failure -> setError(resource.exception.cause?.localizedMessage)
                    else -> {}
                }
            }, Throwable::printStackTrace)
            .disposeOnDestroyWith(this)
    }

    fun showAdviceDetail(adviceUiEntity: AdviceUiEntity) {
        // The advice is stored before navigation opens. Because navigation is nullable, nothing
        // opens while it is null.
        viewModel.advice = adviceUiEntity
        navigation?.open(AdviceDetailNavigationUnit())
    }

    /**
     * The default of false is used by onFirstCreate and by a successful update.
     */
    private fun getAdvices(isGetFromCache: Boolean = false) {
        val disposable = adviceInteractor.getAdvices(isGetFromCache, RoomObserveStrategy.SINGLE)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Success -> {
                        // A null payload keeps the previous list but still clears progress. The
                        // ArrayList cast depends on the list type that map returns.
                        resource.data?.let { adviceList ->
                            viewModel.advicesList = adviceList.map(AdviceDomainEntity::toUi) as ArrayList<AdviceUiEntity>
                        }
                        viewModel.isProgress = false
                    }
                    is Resource.Failure -> setError(resource.exception.cause?.localizedMessage)
                    else -> {}
                }
            }, Throwable::printStackTrace)
        autoDispose(disposable)
    }

    fun update(isForce: Boolean) {
            adviceInteractor.updateAdvices(isForce)
                    .observeOn(schedulersProvider.ui())
                    .subscribeOn(schedulersProvider.io())

                    .subscribe({ resource ->
                           when (resource) {
                               is Resource.Success ->{
                                   viewModel.isProgress = false
                                   // Progress is cleared before the reload, and the reload then
                                   // clears it again once it succeeds.
                                   getAdvices()
                               }
                               is Resource.Failure -> {
                                   setError(resource.exception.cause?.localizedMessage)
                                   viewModel.isProgress = false
                               }
                               is Resource.Loading ->{
                                   // Loading is the only branch that sets the progress flag to
                                   // true.
                                   viewModel.isProgress = true
                               }
                           }
                       },
                            { throwable ->
                                throwable.printStackTrace()
                            }
                        )
            .disposeOnDestroyWith(this)
    }

}

package com.evvotia.mticketing.view.stages.passengers.fragments

import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import androidx.fragment.app.d_2
import com.evvotia.mticketing.R.string
import com.evvotia.mticketing.databinding.FragmentPassengersBinding
import com.evvotia.mticketing.entity.user.ui.UserUIEntity
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.passengers.dialogs.PassengerActionsDialog
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersViewModel
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.PassengersDirectionInfoView
import io.reactivex.disposables.Disposable
import v1.p_2

class PassengersFragment : BaseFragment<PassengersFragmentPresenter,
        PassengersFragmentStateModel, PassengersViewModel>(),
    PreloadFragment.OnCancelLoadingListener,
    PassengersDirectionInfoView.OnDirectionEditClickListener {

    lateinit var binding: FragmentPassengersBinding
    private var lastKeyboardHeight = 0
    private var passengerActionsBottomSheet: PassengerActionsDialog? = null

    private var putPassengerDisposable: Disposable? = null
    var isAuthorized: Boolean? = false


    private fun initViewModel(model: PassengersViewModel) {
        model.setDefaults()


        model.openBookingConfirmationLiveData.observe(viewLifecycleOwner, object : p_2<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                // Unlike the dialog flags below, which skip null through == true, this and the
                // other !! observers throw on a null emission.
                if (aBoolean!!) {
                    presenter.openBookingConfirmation()
                    // The flag is reset once handled, so the request is treated as one-shot.
                    model.openBookingConfirmation = false
                }
            }
        })
        model.isInProgressLiveData.observe(viewLifecycleOwner, object : p_2<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                showProgress(aBoolean!!)
            }
        })
        model.showPDAgreementDialogLiveData.observe(viewLifecycleOwner, object : p_2<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                // Each dialog flag is reset right after the dialog is shown, the same way as the
                // booking flag.
                if (aBoolean == true) {
                    showPDAgreementDialog()
                    model.showPDAgreementDialog = false
                }
            }
        })
        model.showPDPoliticDialogLiveData.observe(viewLifecycleOwner, object : p_2<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean == true) {
                    showPDPoliticDialog()
                    model.showPDPoliticDialog = false
                }
            }
        })
        model.showADAgreementDialogLiveData.observe(viewLifecycleOwner, object : p_2<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean == true) {
                    showADAgreementDialog()
                    model.showADAgreementDialog = false
                }
            }
        })
        model.showConfirmationNewSearchDialogLiveData.observe(viewLifecycleOwner, object : p_2<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                this@PassengersFragment.showConfirmationNewSearchDialog(aBoolean!!)
            }
        })
        model.isUserDataLoadedLiveData.observe(viewLifecycleOwner, object : p_2<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean!!) {
                    // The contact layout is refreshed only once user data reports loaded. A false
                    // emission leaves it as is.
                    updateContactLayout(presenter.stateModel)
                }
            }
        })
        model.isAllowBookingLiveData.observe(viewLifecycleOwner, object : p_2<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                binding.swAllowBooking.setChecked(aBoolean!!)
            }
        })
        model.isAllowSpamLiveData.observe(viewLifecycleOwner, object : p_2<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                binding.swAllowSpam.setChecked(aBoolean!!)
                // The allow-spam row is hidden only for a loaded user who already agreed to ads.
                // Without a user it is always shown.
                val user: UserUIEntity? = model.user
                if (user != null) {
                    binding.flAllowSpam
                        .setVisibility(if (user.agreementForAds.defaultValueIfNull()) GONE else VISIBLE)
                } else {
                    binding.flAllowSpam.setVisibility(VISIBLE)
                }
            }
        })
        model.showSelectTariffDialogLiveData.observe(viewLifecycleOwner, object : p_2<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                showSelectTariffDialog(aBoolean!!)
            }
        })
        model.showPaymentCancelDialogLiveData.observe(viewLifecycleOwner, object : p_2<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                this@PassengersFragment.showPaymentCancelDialog(aBoolean!!)
            }
        })
        model.showTransactionInfoErrorDialogLiveData.observe(viewLifecycleOwner,
            object : p_2<Boolean?> {
                override fun onChanged(aBoolean: Boolean?) {
                    showTransactionInfoErrorDialog(aBoolean!!)

                }
            })
        model.showTransactionInfoTimeoutDialogLiveData.observe(viewLifecycleOwner,
            object : p_2<Boolean?> {
                override fun onChanged(aBoolean: Boolean?) {
                    showTransactionInfoTimeoutDialog(aBoolean!!)

                }
            })
        model.showNoRegDialogLiveData.observe(viewLifecycleOwner, object : p_2<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                showNoRegDialog(aBoolean!!)

            }
        })
        model.additionalPassengerVisibilityLiveData.observe(viewLifecycleOwner,
            object : p_2<Boolean?> {
                override fun onChanged(aBoolean: Boolean?) {
                    if (aBoolean!!) {
                        binding.btnAddPassenger.setVisibility(VISIBLE)
                        binding.btnAddPassenger.setText(
                            model.getAdditionalPassengerButtonText(
                                getResources(),
                                presenter.stateModel.selectedTrains[0].directionType
                            )
                        )
                        binding.btnAddPassenger.setOnClickListener(object : OnClickListener {
                            override fun onClick(v: View?) {
                                presenter.onAdditionalPassengerPassageClick()
                            }
                        })
                        // While the additional-passenger button is shown, the kids transportation
                        // row is hidden and made unclickable, so the two options never appear
                        // together.
                        binding.llKidsTransportation.setVisibility(GONE)
                        binding.tvKidsDescription.setVisibility(GONE)
                        binding.llKidsTransportation.setOnClickListener(null)
                        binding.tvChild5Description.setVisibility(VISIBLE)
                        val childDescription: String
                        // Ages 5 and 7 share one text. Any other age hides the description, but
                        // still picks a text so that childDescription is always assigned.
                        when (model.additionalPassengerInfantAge) {
                            4 ->
                                childDescription = getResources().getString(
                                    string.seats_infant4_description_with_help
                                )

                            5, 7 -> childDescription = getResources().getString(
                                string.seats_infant5_description_with_help
                            )

                            6 -> childDescription = getResources().getString(
                                string.seats_infant6_description_with_help
                            )

                            else -> {
                                binding.tvChild5Description.setVisibility(GONE)
                                childDescription = getResources().getString(
                                    string.seats_infant5_description_with_help
                                )
                            }
                        }
                        if (childDescription.length != 0) {
                            setTextViewHTML(binding.tvChild5Description, childDescription)
                        }
                    } else {
                        // Text and listener are cleared as well as visibility, so a hidden button
                        // keeps no stale action.
                        binding.btnAddPassenger.setVisibility(GONE)
                        binding.btnAddPassenger.setText("")
                        binding.btnAddPassenger.setOnClickListener(null)
                        binding.tvChild5Description.setVisibility(GONE)
                        val info: Array<Boolean?> = model.showKidsTransportation()
                        // Example: info [true, null] gives true, [true, false] gives false and
                        // [false, anything] gives false. So info[1], when set, overrides the
                        // default only while info[0] is true. A null info[0] throws here.
                        var showKidsTransportation = info[0]!! && info.get(1) == null
                        if (info.get(0)!! && info.get(1) != null) {
                            showKidsTransportation = info.get(1)!!
                        }
                        // When false, the row is left untouched; it stays whatever an earlier
                        // emission left it.
                        if (showKidsTransportation) {
                            binding.llKidsTransportation.setVisibility(VISIBLE)
                            binding.tvKidsDescription.setVisibility(GONE)
                            binding.llKidsTransportation
                                .setOnClickListener(KidsTransportationClickListener(this@PassengersFragment))
                        }
                    }
                }
            })
    }

    private fun createPaymentErrorDialog(errorResId: Int): BaseDialog {
        return app.dialogFactory.createPaymentErrorDialog(
            getResources(),
            errorResId,
            object : BaseDialog.BaseDialogButtonClickListener {
                override fun onClick(dialog: d_2) {
                    onPaymentErrorOkClick()
                }
            }, object : BaseDialog.BaseDialogDismissListener {
                override fun onDismiss(dialog: d_2) {
                    onPaymentErrorDismiss()
                }
            })
    }

    private fun createTransactionInfoErrorDialog(): BaseDialog {
        return app.dialogFactory.createTransactionInfoErrorDialog(resources,
            object : BaseDialog.BaseDialogDismissListener {
                override fun onDismiss(dialog: d_2) {
                    onTransactionInfoErrorDialogDismiss()
                }
            })
    }

    private fun createTransactionInfoTimeoutDialog(): BaseDialog {
        return app.dialogFactory.createTransactionInfoTimeoutDialog(resources,
            object : BaseDialog.BaseDialogButtonClickListener {
                override fun onClick(dialog: d_2) {
                    onTransactionInfoTimeoutCallClicked()
                }
            }, object : BaseDialog.BaseDialogButtonClickListener {
                override fun onClick(dialog: d_2) {
                    onTransactionInfoTimeoutSendMessageClicked()
                }
            }, object : BaseDialog.BaseDialogDismissListener {
                override fun onDismiss(dialog: d_2) {
                    onTransactionInfoTimeoutDismiss()
                }
            })
    }

    internal fun disposePutPassengerDisposable() {
        if (putPassengerDisposable == null) {
            return
        }

        // The reference is nulled only when it is disposed here. A reference that was already
        // disposed stays set, and a repeat call then does nothing.
        if (!putPassengerDisposable!!.isDisposed) {
            putPassengerDisposable!!.dispose()
            putPassengerDisposable = null
        }
    }

    private fun hideErrors() {
        dismissSnackbar()
        clearSegmentInfoEditViewErrors()
    }

    private fun isContactsWithError(): Boolean {
        val stateModel: PassengersFragmentStateModel? = presenter.stateModel
        // A null state model counts as no error. Either a non-empty email error or a non-empty
        // phone error is enough.
        return (stateModel != null && (!TextUtils.isEmpty(stateModel.emailError)
                || !TextUtils.isEmpty(stateModel.phoneError)))
    }

    /**
     * This returns the index of the first passage without a passenger. If every passage has one,
     * it returns the last index, for example [A, null, null] gives 1 and [A, B] gives 1. It
     * returns -1 when there is no state or list, and also for an empty list (size - 1).
     */
    internal val isNeedToScroll: Int
        /**
         * Если нет пассажира, то скроллим к нему
         */
        get() {
            val stateModel: PassengersFragmentStateModel? = presenter.stateModel
            if (stateModel != null && stateModel.passengerPassages != null) {
                var badPassagePosition: Int = -1
                for (passage in stateModel.passengerPassages!!) {
                    if (passage.passenger == null && badPassagePosition == -1) {
                        badPassagePosition = stateModel.passengerPassages!!.indexOf(passage)
                    }
                }
                return if (badPassagePosition == -1) stateModel.passengerPassages!!.size - 1 else badPassagePosition
            } else {
                return -1
            }
        }

    /**
     * Only null counts here; an empty string in any of these fields passes.
     */
    private fun isPassengersDirectionNullOrEmpty(stateModel: PassengersFragmentStateModel): Boolean {
        return (stateModel.cityFrom == null
                || stateModel.cityTo == null
                || stateModel.departureDate == null
                || stateModel.departureTime == null
                || stateModel.arrivalDate == null
                || stateModel.arrivalTime == null)
    }

    private fun onAuthorizationResource(resource: Resource<*>?) {
        // Only a Success updates isAuthorized; other resources keep the previous value. A
        // non-Boolean payload makes the cast throw ClassCastException.
        if (resource is Resource.Success) {
            val isAuthorized: Boolean? =
                (resource as Resource.Success<*>).data as Boolean?
            this.isAuthorized = isAuthorized


        }
    }

    private fun onDismissPassengerActions() {
        // Dropping the reference on dismiss lets a new actions sheet be created next time.
        passengerActionsBottomSheet = null
    }

    private fun onKeyboardVisibilityChanged(opened: Boolean, keyboardHeight: Int) {
        // The height is stored on close too, so lastKeyboardHeight reflects the latest change,
        // which is 0 or the last reported value.
        lastKeyboardHeight = keyboardHeight
        if (opened) {
            // Scrolls so the contact phone field stays visible above the opened keyboard.
            UiUtils.scrollToView(binding.svPassengers, binding.tietContactPhone)
        }
    }
}

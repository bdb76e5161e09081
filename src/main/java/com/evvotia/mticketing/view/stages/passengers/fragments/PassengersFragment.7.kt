package com.evvotia.mticketing.view.stages.passengers.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Selection
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.FragmentPassengersBinding
import com.evvotia.mticketing.model.repository.booking.BookingRepository
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository
import com.evvotia.mticketing.model.repository.trains.TrainsRepository
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersViewModel
import com.evvotia.mticketing.view.utils.PhoneHelper
import com.evvotia.mticketing.view.views.PassengersDirectionInfoView
import com.evvotia.mticketing.view.views.common_adapters.DomainsDropDownAdapter
import io.reactivex.disposables.Disposable
import mask.BirthDateChangeListener

// View setup of PassengersFragment (view creation, listeners, repositories and dialog handling).
// Members declared elsewhere in this class and used here:
// private fun createConfirmationNewSearchDialog(): BaseDialog
// private fun initViewModel(viewModel: PassengersViewModel)
// private fun onViewGlobalLayout(view: View, fragment: PassengersFragment)
// private fun setTextViewHTML(text: TextView, errorMsg: String)
// inner class OnPhoneChanged : TextWatcher
// inner class OnEmailChanged : TextWatcher
// inner class PassengersListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>
class PassengersFragment
    : BaseFragment<PassengersFragmentPresenter, PassengersFragmentStateModel, PassengersViewModel>()
    , PreloadFragment.OnCancelLoadingListener, PassengersDirectionInfoView.OnDirectionEditClickListener {

	lateinit var trainsRepository: TrainsRepository

	lateinit var wagonsRepository: WagonsRepository

	lateinit var bookingRepository: BookingRepository

	lateinit var insuranceRepository: InsuranceRepository

	lateinit var binding: FragmentPassengersBinding

	lateinit var adapter: PassengersListAdapter
	private val onEmailChanged = OnEmailChanged()
	private val onPhoneChanged = OnPhoneChanged()
	private var onPhoneChangedListener: BirthDateChangeListener? = null
	private var newSearchDialog: BaseDialog? = null

	var lastScrollPos = 0

	var putPassengerDisposable: Disposable? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val fnt: PassengersFragment = this
		// This runs on every layout pass, not once, and is not removed here.
		view.viewTreeObserver.addOnGlobalLayoutListener {
			onViewGlobalLayout(view, fnt)
		}

		val layoutManager = LinearLayoutManager(context)
		layoutManager.isAutoMeasureEnabled = true
		binding.rvPassengers.layoutManager = layoutManager
		adapter = PassengersListAdapter()
		binding.rvPassengers.adapter = adapter
		binding.rvPassengers.isNestedScrollingEnabled = false
		binding.rvPassengers.isFocusable = false

		binding.cbBedding.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
			if (button.isPressed) {
				userSettings.isCheckSheetWithTea = isChecked
				bookingStateModel.ticketsForBooking?.let {
					getPresenter().updateOptions(it)
				}
			}
		}

		val notMandatoryColor = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))

		binding.tilContactPhone.isHintAnimationEnabled = false
		binding.tilContactPhone.setDefaultHintTextColor(notMandatoryColor)

		binding.tilContactEmail.isHintAnimationEnabled = false
		binding.tilContactEmail.setDefaultHintTextColor(notMandatoryColor)
		binding.tilContactEmail.setBackgroundColor(resources.getColor(R.color.transparent))
		binding.actvContactEmail.setTextColor(resources.getColor(R.color.main_color_b))

		onEmailChanged.setEdit(binding.actvContactEmail)
		binding.actvContactEmail.addTextChangedListener(onEmailChanged)

		binding.actvContactEmail.onFocusChangeListener = object : View.OnFocusChangeListener {
			override fun onFocusChange(v: View, hasFocus: Boolean) {
				if (hasFocus) {
					// While unfocused, an empty email field holds a single space; focusing clears
					// it so typing doesn't start after that space.
					if (binding.actvContactEmail.text.toString() == " ") {
						binding.actvContactEmail.setText("")
					}

					dismissSnackbar()
				} else {
					if (TextUtils.isEmpty(binding.actvContactEmail.text)) {
						// Puts the one-space placeholder back when focus leaves an empty field.
						binding.actvContactEmail.setText(" ")
					}
				}
			}

		}

		// Domain suggestions appear after one typed character.
		binding.actvContactEmail.threshold = 1
		val domainsList: ArrayList<String> = arrayListOf()
		domainsList.add("@yandex.ru")
		domainsList.add("@gmail.com")
		domainsList.add("@mail.ru")
		domainsList.add("@icloud.com")
		domainsList.add("@rambler.ru")
		domainsList.add("@inbox.ru")
		domainsList.add("@list.ru")
		domainsList.add("@outlook.com")
		domainsList.add("@me.com")
		domainsList.add("@bk.ru")
		domainsList.add("@yahoo.com")

		// This local adapter feeds the email dropdown and hides the adapter field holding the
		// passengers list.
		val adapter = DomainsDropDownAdapter(context, R.layout.item_domain_dropdown, domainsList)
		binding.actvContactEmail.setAdapter(adapter)

		// MASKED PHONE LISTENER
		binding.tilContactPhone.setBackgroundColor(resources.getColor(R.color.transparent))
		binding.tietContactPhone.setTextColor(resources.getColor(R.color.main_color_b))
		// The phone field always starts with "+", and the cursor is put after it (length 1), or at
		// 0 if text is null.
		binding.tietContactPhone.setText("+")
		Selection.setSelection(binding.tietContactPhone.text, binding.tietContactPhone.text?.length
				?: 0)

		// The mask listener gets the first registration, ahead of onPhoneChanged.
		onPhoneChangedListener = PhoneHelper.getMaskedListener(binding.tietContactPhone) {
			if (it.isNotEmpty()) {
				// Empty values are never saved; leading and trailing spaces and control characters
				// are trimmed off first.
				presenter.savePhone(it.trim { char -> char <= ' ' })
			}
		}
		binding.tietContactPhone.addTextChangedListener(onPhoneChangedListener)
		binding.tietContactPhone.addTextChangedListener(onPhoneChanged)

		binding.tietContactPhone.onFocusChangeListener = object : View.OnFocusChangeListener {
			override fun onFocusChange(v: View, hasFocus: Boolean) {
				if (hasFocus) {
					dismissSnackbar()
				}
			}
		}

		binding.flPhoneTap.setOnClickListener {
			// Taps here only explain why the field is locked; an enabled phone field ignores them.
			if (!binding.tietContactPhone.isEnabled) {
				showSnackbar(app.getString(R.string.kick_manager_to_change_phone))
			}
		}

		val allowBookingStr = getString(R.string.passengers_text_allow_booking)
		setTextViewHTML(binding.tvAllowBooking, allowBookingStr)

		val allowSpamStr = getString(R.string.passengers_text_allow_spam)
		setTextViewHTML(binding.tvAllowSpam, allowSpamStr)

		binding.swAllowBooking.setOnCheckedChangeListener { _, isChecked -> presenter.onAllowBookingChanged(isChecked) }
		binding.swAllowSpam.setOnCheckedChangeListener { _, isChecked -> presenter.onAllowSpamChanged(isChecked) }

		// Block touches on the passengers list while a sync is in progress
		binding.rvPassengers.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
			override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
				// Returning true swallows every touch on the list rows while a sync runs; a null
				// stateModel lets touches through.
				return presenter.stateModel != null && presenter.stateModel.isSyncInProgress
			}
		})

		binding.tvRZDInfo.setTextViewHTML(app.resources.getString(R.string.rzd_wagons_info_text), null)

		val viewModel = presenter.viewModel
		initViewModel(viewModel as PassengersViewModel)
	}

    fun showConfirmationNewSearchDialog(showConfirmationNewSearchDialog: Boolean) {
        // Reuse a dialog the child FragmentManager already holds under the tag, e.g. one restored
        // after recreation, instead of building a second one.
        if (newSearchDialog == null) {
            newSearchDialog = childFragmentManager.findFragmentByTag(NEWSEARCH_DIALOG_TAG) as BaseDialog?
        }

        if (!showConfirmationNewSearchDialog) {
            // Dismisses and forgets the dialog only when one exists; with none, false does
            // nothing.
            newSearchDialog?.let {
                it.dismiss()
                newSearchDialog = null
            }
        } else {
            if (newSearchDialog == null) {
                newSearchDialog = createConfirmationNewSearchDialog()
            }
            // Skips show() when the dialog is already added, so repeated calls with true never
            // stack copies.
            if (!newSearchDialog!!.isAdded) {
                newSearchDialog!!.show(childFragmentManager, NEWSEARCH_DIALOG_TAG)
            }
        }
    }
}

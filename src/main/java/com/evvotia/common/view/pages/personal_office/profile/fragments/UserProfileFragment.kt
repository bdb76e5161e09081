/*
 * Shows the signed-in user's profile screen and sends every user action to
 * UserProfileFragmentPresenter. The presenter pushes StateModel snapshots into onStateChanged,
 * which swaps the progress and content layouts and then fills the name, email, city, birth date
 * and phone fields from the snapshot. The edit, tickets and passengers buttons and the logout menu
 * item each call a presenter method, and the logout item shows a confirmation dialog. Fragment
 * arguments decide whether the profile is fetched when the view is created and what flag the
 * toolbar gets.
 */
package com.evvotia.common.view.pages.personal_office.profile.fragments

import dagger.android.support.AndroidSupportInjection
import com.evvotia.common.view.preloader.fragment.PreloadFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentUserprofileBinding
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.utils.PhoneHelper
import com.evvotia.common.view.views.DebouncedOnClickListener
import javax.inject.Inject

class UserProfileFragment : BaseFragment<UserProfileFragmentPresenter, UserProfileFragment.StateModel, BaseViewModel>(),
    PreloadFragment.OnCancelLoadingListener {
    /**
     * The two dialog tags are the keys used to find an already shown dialog in
     * childFragmentManager.
     */
    companion object {
        const val IS_FROM_AUTH_ARG = "IS_FROM_AUTH_ARG"
        const val IS_FROM_PROMO_ARG = "IS_FROM_PROMO_ARG"
        const val LOGOUT_DIALOG_TAG = "LOGOUT_DIALOG_TAG"
        const val DISALLOW_AGREEMENT_DIALOG_TAG = "DISALLOW_AGREEMENT_DIALOG_TAG"
    }

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    private lateinit var binding: FragmentUserprofileBinding

    /**
     * A missing arguments bundle counts as false.
     */
    private fun isCameFromAuthorization(): Boolean {
        return arguments?.getBoolean(IS_FROM_AUTH_ARG) ?: false
    }

    /**
     * Returns false when arguments are absent, which is also the case after onViewCreated has
     * cleared them.
     */
    private fun isCameFromPromo(): Boolean {
        val arguments = arguments ?: return false
        (presenter.stateModel as StateModel).copy(fromPromo = arguments.getBoolean(IS_FROM_PROMO_ARG))
        return arguments.getBoolean(IS_FROM_PROMO_ARG)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so for a fragment opened from authorization
        // the arguments are already null here and the promo flag passed to the toolbar is false.
        ToolbarBinder().bind(activity as AppCompatActivity,
            R.id.toolbar,
            R.string.lk_profile_title, isCameFromPromo())
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before
        // onCreatePresenter reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserprofileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Only the logout item is handled here; every other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.lk_profile_logout -> {
                showLogOutDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Cancelling the preloader stops the profile request through the presenter.
     */
    override fun onPreloaderCancelled() {
        presenter.onGetProfileInfoCanceled()
    }


    override fun onResume() {
        super.onResume()
        // Re-enables the edit button, which its click handler disables, so it works again once the
        // fragment is back in front.
        binding.lkProfileEditBtn.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lkProfileEditBtn.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Disabling the button before navigating blocks a second edit request until
                // onResume runs again.
                binding.lkProfileEditBtn.isEnabled = false
                presenter.editProfile()
            }
        })
        binding.lkProfileTicketsBtn.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                presenter.showTickets()
            }
        })
        binding.lkProfilePassengersBtn.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                presenter.showPassengers()
            }
        })

        // Coming from authorization skips the fetch. Arguments are cleared, so the next view
        // creation on this instance, such as a return from the back stack, calls
        // updateProfileInfo.
        if (isCameFromAuthorization()) {
            arguments = null
        } else {
            presenter.updateProfileInfo()
        }
    }

    fun showLogOutDialog() {
        // The logout item works as a toggle: it shows the dialog when none is tagged, and
        // dismisses the one already shown otherwise.
        val isdAlertDialog =
            childFragmentManager.findFragmentByTag(LOGOUT_DIALOG_TAG) as BaseDialog?
        if (isdAlertDialog == null) {
            // The second and third callbacks both go to onLogOutNo, so only the first action
            // confirms logout.
            app.dialogFactory.createLogOutDialog(
                resources,
                presenter::onLogOutYes,
                presenter::onLogOutNo,
                presenter::onLogOutNo
            ).show(childFragmentManager, LOGOUT_DIALOG_TAG)
        } else {
            isdAlertDialog.dismiss()
        }
    }

    override fun onCreatePresenter(): UserProfileFragmentPresenter {
        val commandFactory: CommandFactory = app.commandFactory
        return UserProfileFragmentPresenter(
            commandFactory,
            userInteractor,
            errorHandler,
            schedulersProvider
        )
    }

    override fun onCreateStateModel(): StateModel {
        return StateModel()
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onStateChanged(stateModel: StateModel) {
        super.onStateChanged(stateModel)
        if (stateModel.isInProgress) {
            binding.progressLayout.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the content's space in the layout while the
            // progress layout is shown.
            binding.contentLayout.visibility = View.INVISIBLE
        } else {
            binding.progressLayout.visibility = View.INVISIBLE
            binding.contentLayout.visibility = View.VISIBLE
        }
        // The fields are rendered on every state change, including while progress is shown.
        renderView(stateModel)
    }

    @SuppressLint("SetTextI18n")
    private fun renderView(sm: StateModel) {
        // Example of the name line: firstName "Anna" and middleName "Maria" give "Anna Maria",
        // while a blank middleName gives just "Anna".
        applyText(binding.lkProfileLastName, sm.lastName)
        // concat string FirstName and MiddleName
        binding.lkProfileFMName.text =
            if (sm.middleName.isNullOrBlank()) sm.firstName else sm.firstName + " " + sm.middleName
        // The whole name block is hidden only when both the last-name text and the combined first
        // and middle name text are empty.
        binding.flProfileUserFIO.visibility =
            if (binding.lkProfileLastName.text.isNullOrEmpty() && binding.lkProfileFMName.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.lkProfileEmail.text = sm.email
        binding.llCityLayout.visibility = if (TextUtils.isEmpty(sm.city)) View.GONE else View.VISIBLE
        applyText(binding.lkProfileCity, if (TextUtils.isEmpty(sm.city)) "" else sm.city)
        applyText(binding.lkProfileBirthDate, sm.birthDate)
        // A null phone is formatted as an empty string, and an empty result hides the phone view
        // through applyText.
        val phone = PhoneHelper.formatWithMask(sm.phone ?: "")
        applyText(binding.lkProfilePhone, if (phone.isNotEmpty()) phone else "")
    }

    private fun applyText(v: TextView, text: String?) {
        // A blank value hides the view but leaves its old text in place.
        if (text.isNullOrBlank()) {
            v.visibility = View.GONE
        } else {
            v.text = text
            v.visibility = View.VISIBLE
        }
    }

    /**
     * Only email is non-null, with an empty default. isInProgress controls which of the progress
     * and content layouts is visible.
     */
    data class StateModel(
        val email: String = "",
        val firstName: String? = null,
        val lastName: String? = null,
        val middleName: String? = null,
        val birthDate: String? = null,
        val city: String? = null,
        val phone: String? = null,
        val isInProgress: Boolean = false,
        val fromPromo: Boolean = false
    ) : BaseStateModel()
}

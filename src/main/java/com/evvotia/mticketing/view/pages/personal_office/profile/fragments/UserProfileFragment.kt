/*
 * Shows the user's profile, which a presenter supplies as a state model, and sends taps back to
 * that presenter. In onCreate, Dagger injects the interactor, error handler and schedulers, and
 * onCreatePresenter passes them to the presenter. Each onStateChanged call switches between the
 * progress and content panels, then writes the StateModel fields into text views and hides any
 * whose value is blank. Taps on edit, tickets and passengers call presenter methods, and the
 * toolbar logout item opens a dialog whose buttons call back into the presenter. The profile is
 * loaded when the view is created, unless the arguments say the user has just come from
 * authorization.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.utils.PhoneHelper
import com.evvotia.mticketing.view.views.DebouncedOnClickListener

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class UserProfileFragment :
    BaseFragment<UserProfileFragmentPresenter, UserProfileFragment.StateModel, BaseViewModel>(), PreloadFragment.OnCancelLoadingListener {
    companion object {
        /**
         * Тэг алертДиалога «выйти из профиля»
         */
        const val LOGOUT_DIALOG_TAG = "LOGOUT_DIALOG_TAG"

        /**
         * Тэг алерт диалога «запретить получение сообщений»
         */
        const val DISALLOW_AGREEMENT_DIALOG_TAG = "DISALLOW_AGREEMENT_DIALOG_TAG"

        /**
         * Boolean argument keys that isCameFromAuthorization and isCameFromPromo read from the
         * fragment's arguments.
         */
        const val IS_FROM_AUTH_ARG = "IS_FROM_AUTH_ARG"
        const val IS_FROM_PROMO_ARG = "IS_FROM_PROMO_ARG"
    }

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    val profileEditClickListener = object :DebouncedOnClickListener(){
        override fun onDebouncedClick(v: View) {
            TODO("Not yet implemented")
        }
    }

    /**
     * Immutable snapshot that renderView draws. Null or blank strings mean the field is absent, so
     * its view is hidden. isInProgress selects the progress panel instead of the content.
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

    /**
     * A null or blank value hides the view without changing its text. Any other value is written
     * and the view is shown, so the same view can switch back and forth as the state changes.
     */
    private fun applyText(v: TextView, text: String?) {
        if (text.isNullOrBlank()) {
            v.visibility = View.GONE
        } else {
            v.text = text
            v.visibility = View.VISIBLE
        }
    }

    private fun isCameFromAuthorization(): Boolean {
        // Missing arguments or a missing key both give false.
        return arguments?.getBoolean(IS_FROM_AUTH_ARG) ?: false
    }

    private fun isCameFromPromo(): Boolean {
        val args = arguments ?: return false
        // The copied state is not applied anywhere
        (presenter.stateModel as StateModel).copy(fromPromo = args.getBoolean(IS_FROM_PROMO_ARG))
        return args.getBoolean(IS_FROM_PROMO_ARG)
    }

    @SuppressLint("SetTextI18n")
    private fun renderView(sm: StateModel) {
        applyText(requireView().findViewById(R.id.lkProfileLastName), sm.lastName)
        when{
            // With first name Anna and middle name Maria the view shows Anna Maria; with a blank
            // middle name it shows only Anna.
            sm.middleName.isNullOrBlank() -> requireView().findViewById<TextView>(R.id.lkProfileFMName).text = sm.firstName
            else -> requireView().findViewById<TextView>(R.id.lkProfileFMName).text = "${sm.firstName} ${sm.middleName}"
        }
        // The whole name frame is hidden only when both name views hold empty text.
        if (requireView().findViewById<TextView>(R.id.lkProfileLastName).text.isNullOrEmpty() && requireView().findViewById<TextView>(R.id.lkProfileFMName).text.isNullOrEmpty()){
            requireView().findViewById<FrameLayout>(R.id.flProfileUserFIO).visibility= View.GONE
        }else{
            requireView().findViewById<FrameLayout>(R.id.flProfileUserFIO).visibility= View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.lkProfileEmail).text = sm.email

        // TextUtils.isEmpty treats null and the empty string as empty and hides the whole city
        // row. A city of only spaces passes this check, but applyText then hides just the value
        // view.
        if (TextUtils.isEmpty(sm.city)) {
            requireView().findViewById<LinearLayout>(R.id.llCityLayout).visibility = View.GONE
            applyText(requireView().findViewById(R.id.lkProfileCity), "")
        } else {
            requireView().findViewById<LinearLayout>(R.id.llCityLayout).visibility = View.VISIBLE
            applyText(requireView().findViewById(R.id.lkProfileCity), sm.city)
        }
        applyText(requireView().findViewById(R.id.lkProfileBirthDate), sm.birthDate)
        // A null phone becomes the empty string before masking, and a blank result hides the phone
        // view through applyText.
        val phoneEdit = ((sm.phone ?: "")).let { PhoneHelper.formatWithMask(it) }.toString()
        applyText(requireView().findViewById(R.id.lkProfilePhone), phoneEdit)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The promo flag from the arguments is passed as the last toolbar binding argument.
        ToolbarBinder().bind(activity as AppCompatActivity, R.id.lk_profile_toolbar, R.string.lk_profile_title, isCameFromPromo())
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are injected before the base onCreate runs. onCreatePresenter reads them, so
        // they must already be set when the presenter is built.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_userprofile,container,false)

    }

    override fun onCreatePresenter(): UserProfileFragmentPresenter {
        return UserProfileFragmentPresenter(
            app.commandFactory,
            userInteractor,
            errorHandler,
            schedulersProvider
        )
    }

    override fun onCreateStateModel(): UserProfileFragment.StateModel {
        return UserProfileFragment.StateModel()
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the logout item is handled here; every other item goes to the default handling.
        return if (item.itemId == R.id.lk_profile_logout) {
            showLogOutDialog()
            true
        } else
            super.onOptionsItemSelected(item)

    }

    /**
     * Cancelling the preloader tells the presenter to stop the profile request.
     */
    override fun onPreloaderCancelled() {
        presenter.onGetProfileInfoCanceled()
    }

    override fun onResume() {
        super.onResume()
        // Turns the edit button back on after the tap handler disabled it, once the user returns
        // to this screen.
        requireView().findViewById<ImageView>(R.id.lkProfileEditBtn).isEnabled = true
    }

    override fun onStateChanged(state: StateModel) {
        super.onStateChanged(state)
        // INVISIBLE, unlike GONE, keeps each panel's layout space, so the screen does not shift
        // when loading starts or ends.
        if (state.isInProgress) {
            requireView().findViewById<FrameLayout>(R.id.progressLayout).visibility = View.VISIBLE
            requireView().findViewById<ScrollView>(R.id.contentLayout).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<FrameLayout>(R.id.progressLayout).visibility = View.INVISIBLE
            requireView().findViewById<ScrollView>(R.id.contentLayout).visibility = View.VISIBLE
        }
        renderView(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.lkProfileEditBtn).setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Disables the button before editing starts so that further taps do nothing until
                // onResume enables it again.
                requireView().findViewById<ImageView>(R.id.lkProfileEditBtn).isEnabled = false
                presenter.editProfile()
            }
        })

        requireView().findViewById<LinearLayout>(R.id.lkProfileTicketsBtn).setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                presenter.showTickets()
            }
        })

        requireView().findViewById<LinearLayout>(R.id.lkProfilePassengersBtn).setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                presenter.showPassengers()
            }
        })

        // After a login the arguments are cleared, so no load happens now. On a later view
        // creation isCameFromAuthorization returns false and the profile is loaded. Clearing them
        // also makes isCameFromPromo return false from then on.
        if (isCameFromAuthorization()) arguments = null else presenter.updateProfileInfo()
    }

    fun showLogOutDialog() {
        // The tag lookup in the child fragment manager finds a logout dialog that is already
        // showing.
        val dialog = childFragmentManager.findFragmentByTag(LOGOUT_DIALOG_TAG) as BaseDialog?
        if (dialog == null) {
            app
                .dialogFactory
                .createLogOutDialog(
                        resources,
                        BaseDialog.BaseDialogButtonClickListener(presenter::onLogOutYes),
                        BaseDialog.BaseDialogButtonClickListener(presenter::onLogOutNo),
                        BaseDialog.BaseDialogButtonClickListener(presenter::onLogOutNo)
                )
                .show(childFragmentManager, LOGOUT_DIALOG_TAG)
        } else {
            // Choosing logout while the dialog is showing closes it instead of opening a second
            // one.
            dialog.dismiss()
        }
    }

}

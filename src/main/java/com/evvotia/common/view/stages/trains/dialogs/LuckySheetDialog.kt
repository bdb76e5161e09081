/*
 * Shows a bottom sheet where the user asks to be notified about seats on a chosen trip, then posts
 * that request through LuckyRepository. newInstance puts the trip, contact details and agreement
 * flags into fields, and onCreateView copies them into the layout and attaches input listeners.
 * onViewCreated connects to an activity-scoped LuckyViewModel: the listeners write error and
 * agreement flags into it, and its observers restyle fields and enable the start button. A click
 * checks the form, builds a LuckyRequestBody and follows the Resource stream, ending in a success
 * sheet, an offline snackbar or a toast.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.LuckyRequestBody
import com.evvotia.common.data.services.common.AgreementService
import com.evvotia.common.databinding.BottomsheetLuckyBinding
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.repository.lucky.LuckyRepository
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.digits
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.pages.personal_office.profile.viewmodel.UserProfileEditViewModel
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.bookingconfirmation.fragments.ConfFuncs
import com.evvotia.common.view.stages.trains.viewmodel.LuckyViewModel
import com.evvotia.common.view.utils.PhoneHelper
import com.evvotia.common.view.views.DebouncedOnClickListener
import com.evvotia.common.view.views.common_adapters.DomainsDropDownAdapter

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.LocalDate

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Every field must be set through newInstance before the fragment is shown, because onCreateView
 * reads them directly.
 */
class LuckySheetDialog : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance; a rebuilt instance has none, so onCreate closes it and getLucky
     * sends nothing.
     */
    private var luckyRepository: LuckyRepository? = null

    /**
     * Obtained in initViewModel from the activity's ViewModelProvider, so it is null during
     * onCreateView and shared with other fragments of the same activity.
     */
    internal var viewModel: LuckyViewModel? = null

    private lateinit var binding: BottomsheetLuckyBinding

    /**
     * These are read when the object is constructed, so MTicketingApplication.INSTANCE must
     * already exist when newInstance runs.
     */
    private val app: MTicketingApplication = MTicketingApplication.INSTANCE

    private val agreementService: AgreementService = app.commandFactory.agreementService

    private val screenHeight = MTicketingApplication.INSTANCE.resources.displayMetrics.heightPixels

    /**
     * Screen height minus one sixth, used as the sheet's peek height; for example, 1920 px gives
     * 1920 - 320 = 1600 px.
     */
    private val defaultHeight = screenHeight - screenHeight / 6

    /**
     * Found in setBehaviourState after layout; until then the scroll listener leaves dragging
     * alone.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Non-null while a postLucky subscription is active; onDestroyView uses this to reset the
     * progress flag.
     */
    var postLuckyDisposable: Disposable? = null

    /* DATA */
    private var name = ""
    /**
     * Prefilled contact values; phone is later overwritten by the mask listener with the finished
     * value, or with an empty string while the mask is incomplete.
     */
    private var email = ""
    private var phone = ""
    /**
     * -1 until newInstance supplies the real codes, which are sent unchanged in the request body.
     */
    private var fromStationCode = -1
    private var toStationCode = -1

    private var directionString: String = ""
    private var descriptionString: String = ""

    /**
     * Train number sent in the request; null means no particular train, and the header then shows
     * the placeholder string.
     */
    private var selectedTrainNumber: String? = null
    /**
     * Each pair holds the number to send (first) and the label to show (second).
     */
    private var trainNumbers: List<Pair<String, String>>? = null

    /**
     * Set from wantedDate in newInstance and sent as departureDate.
     */
    private var departureDate: DateTime? = null

    /**
     * Both enums get defaults in init, which newInstance then replaces with its arguments.
     */
    private var notificationFrequency: LuckyRequestBody.NotificationFrequencyTypeEnum
    private var luckyRequestType: LuckyRequestBody.LuckyRequestTypeEnum

    /**
     * Dialogfragment
     */
    private var trainsSelectorSheetDialog: TrainsSelectorSheetDialog? = null

    private var luckySuccessSheetDialog: LuckySuccessSheetDialog? = null

    /**
     * Agreement state passed in by the caller; a row whose agreement is already true is hidden in
     * onCreateView.
     */
    private var pdAgreement = false
    private var adAgreement = false

    init {
        notificationFrequency =
            LuckyRequestBody.NotificationFrequencyTypeEnum.ONLY_ONCE
        luckyRequestType = LuckyRequestBody.LuckyRequestTypeEnum.START_OF_SALES
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Without a repository the sheet cannot send a request, so an instance built without
        // newInstance closes itself.
        if (luckyRepository == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to its parent yet, so sheet behaviour setup is deferred to the
        // post call at the end.
        binding = BottomsheetLuckyBinding.inflate(inflater, container, false)

        binding.tvClose.setOnClickListener { dismiss() }

        binding.tvWantedDirectionCaption.text = directionString

        binding.tvLuckyDescription.text = descriptionString

        /**
         * Header
         */
        val trainsCount = trainNumbers?.size.defaultValueIfNull(0)
        // Since a size is never negative, this branch runs only for exactly one train: that train
        // is shown and selected automatically, and the selector below never opens.
        if (trainsCount != 0 && trainsCount <= 1) {
            binding.tvSelectedTrain.text = trainNumbers?.get(0)?.second.defaultValueIfNull(
                resources.getString(R.string.lucky_all_trains_holder_text)
            )
            selectedTrainNumber = trainNumbers?.get(0)?.first.defaultValueIfNull()
        } else {
            binding.tvSelectedTrain.text = selectedTrainNumber.defaultValueIfNull(
                resources.getString(R.string.lucky_all_trains_holder_text)
            )
        }
        // The selector opens only when there are two or more trains to choose from.
        binding.clTrainSelector.setOnClickListener {
            if (trainNumbers?.size.defaultValueIfNull(0) > 1) {
                showTrainsSelectorSheetDialog()
            }
        }

        /**
         * Counters
         */
        binding.pSeatsCount.minValue = 1
        // The picker range matches the range the listener accepts, so the view model stores only
        // counts from 1 to 8.
        binding.pSeatsCount.maxValue = 8
        binding.pSeatsCount.value = 1
        // Only viewModel.selectedSeats is updated here; the request body reads the count straight
        // from the picker.
        binding.pSeatsCount.onChangeListener = {
            if (it in 1..8) {
                viewModel?.selectedSeats = it
            }
        }

        /**
         * Agreements
         */
        if (pdAgreement.defaultValueIfNull()) {
            // An agreement the user has already given needs no switch, so its row is hidden and
            // its switch stays checked.
            binding.llAllowBooking.visibility = View.GONE
        } else {
            binding.llAllowBooking.visibility = View.VISIBLE
        }
        // isChecked is set before the listeners are attached, so this does not call
        // onAllowAgreementChanged; the first sync happens in onViewCreated, once viewModel exists.
        binding.swAllowBooking.isChecked = pdAgreement

        if (adAgreement.defaultValueIfNull()) {
            binding.llAllowSpam.visibility = View.GONE
        } else {
            binding.llAllowSpam.visibility = View.VISIBLE
        }
        binding.swAllowSpam.isChecked = adAgreement

        binding.tvAllowBooking.setTextViewHTML(resources.getString(R.string.auth_text_allow_booking))
        binding.tvAllowSpam.setTextViewHTML(resources.getString(R.string.auth_text_allow_spam))

        // Either switch re-sends both current states, so the view model and agreementService
        // always get the pair together.
        binding.swAllowBooking.setOnCheckedChangeListener { _, _ ->
            onAllowAgreementChanged(binding.swAllowBooking.isChecked, binding.swAllowSpam.isChecked)
        }

        // The spam flag is also written inside onAllowAgreementChanged, so the value written here
        // is overwritten straight away.
        binding.swAllowSpam.setOnCheckedChangeListener { _, isChecked ->
            UserProfileEditViewModel.instance.spamAgreementFromAuthScreen = isChecked
            onAllowAgreementChanged(binding.swAllowBooking.isChecked, binding.swAllowSpam.isChecked)
        }

        /**
         * Credentials
         */
        // name
        binding.tietName.setText(name)
        // email
        binding.actvEmail.setText(email)
        // A prefilled email locks the field; only an empty email can be typed in.
        binding.actvEmail.isEnabled = email.isNullOrEmpty()
        // phone
        binding.tietPhone.setText(phone)

        // Hint padding is fixed once for the prefilled text, because the focus listeners below
        // fire only when focus changes.
        updateHintPosition(
            binding.tilName,
            binding.tietName,
            binding.tietName.hasFocus(),
            binding.tietName.text.isNullOrEmpty().not()
        )

        updateHintPosition(
            binding.tilEmail,
            binding.actvEmail,
            binding.actvEmail.hasFocus(),
            binding.actvEmail.text.isNullOrEmpty().not()
        )

        updateHintPosition(
            binding.tilPhone,
            binding.tietPhone,
            binding.tietPhone.hasFocus(),
            binding.tietPhone.text.isNullOrEmpty().not()
        )

        // Uses the name field from newInstance rather than the text typed since, so a field
        // cleared by typing still counts as filled when it loses focus.
        binding.tietName.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            updateHintPosition(binding.tilName, binding.tietName, hasFocus, this.name.isBlank().not())
        }

        binding.tietName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    //Empty
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    //Empty
                }

                // Any empty name marks an error, which through the view model's observer turns the
                // field red and re-checks the start button.
                override fun afterTextChanged(s: Editable) {
                    viewModel?.nameError = s.toString().isEmpty()
                }
            }
        )

        // Like the name field, this checks the prefilled email rather than the typed text.
        binding.actvEmail.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            updateHintPosition(binding.tilEmail, binding.actvEmail, hasFocus, this.email.isBlank().not())
        }

        binding.actvEmail.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    //Empty
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    //Empty
                }

                override fun afterTextChanged(s: Editable) {
                    viewModel?.emailError = s.toString().isEmpty()
                }
            }
        )

        // The mask listener keeps the phone field current: it is empty while the mask is
        // incomplete and set to the reported value once input is finished.
        binding.tietPhone.addTextChangedListener(
            PhoneHelper.getMaskedListener(
                binding.tietPhone,
                object : PhoneHelper.PhoneInputListener() {
                    override fun onInputPhoneMask(mask: String?) {
                        // Clearing the value here makes an unfinished number count as empty for
                        // the phone focus listener.
                        this@LuckySheetDialog.phone = ""
                        updateHintPosition(
                            binding.tilPhone,
                            binding.tietPhone,
                            binding.tietPhone.hasFocus(),
                            binding.tietPhone.text.isNullOrEmpty().not()
                        )
                    }

                    override fun onInputPhoneFinished(value: String?) {
                        this@LuckySheetDialog.phone = value ?: ""
                        updateHintPosition(
                            binding.tilPhone,
                            binding.tietPhone,
                            binding.tietPhone.hasFocus(),
                            binding.tietPhone.text.isNullOrEmpty().not()
                        )
                    }
                }
            )
        )

        // While focused the hint is cleared, so only the mask text shows; when focus leaves, the
        // hint text comes back.
        binding.tietPhone.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                binding.tilPhone.hint = ""
            } else {
                binding.tilPhone.hint = resources.getString(R.string.auth_code_hint)
            }
            updateHintPosition(binding.tilPhone, binding.tietPhone, hasFocus, this.phone.isBlank().not())
        }

        // A threshold of 1 makes suggestions appear after the first typed character, taken from
        // the fixed list of domain suffixes below.
        binding.actvEmail.threshold = 1

        val domains = ArrayList<String>()
        domains.add("@yandex.ru")
        domains.add("@gmail.com")
        domains.add("@mail.ru")
        domains.add("@icloud.com")
        domains.add("@rambler.ru")
        domains.add("@inbox.ru")
        domains.add("@list.ru")
        domains.add("@outlook.com")
        domains.add("@me.com")
        domains.add("@bk.ru")
        domains.add("@yahoo.com")

        val adapter: DomainsDropDownAdapter = DomainsDropDownAdapter(
            context,
            R.layout.item_domain_dropdown,
           domains
        )
        binding.actvEmail.setAdapter<DomainsDropDownAdapter?>(adapter)

        // Stays disabled until setBtnLuckyEnabled, called from the view model observers, finds
        // name, email and both switches filled in.
        binding.btnStartLucky.isEnabled = false
        binding.btnStartLucky.setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    // A click is ignored while a request is already running, so one sheet never
                    // has two requests in flight.
                    if (!viewModel?.luckyInProgress.defaultValueIfNull()) {
                        getLucky()
                    }
                }
            }
        )

        // Dragging the sheet is allowed only when the content is scrolled to the top, so an upward
        // scroll inside the form does not pull the sheet down.
        binding.svContent.viewTreeObserver.addOnScrollChangedListener {
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior!!.isDraggable = binding.svContent.scrollY == 0
            }
        }

        // Posted so it runs after the view has been added to the sheet container, whose layout
        // params carry the BottomSheetBehavior.
        binding.root.post { setBehaviourState(true) }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        if (view != null) {
            view!!.requestFocus()
        }
    }

    override fun onDestroyView() {
        // A running request is about to be dropped, so the shared progress flag is reset;
        // otherwise it would stay true in the activity-scoped view model and block the next
        // sheet's clicks.
        if (postLuckyDisposable != null) {
            viewModel?.luckyInProgress = false
        }
        disposePostLuckyDisposable()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist before the lines below, whose writes reach the observers
        // registered here.
        initViewModel()

        // The view model can outlive this sheet, so error flags left from an earlier sheet are
        // cleared.
        viewModel?.nameError = false
        viewModel?.emailError = false
        viewModel?.phoneError = false

        // Sends the starting agreement states to the view model and to agreementService; the
        // switch listeners handle later changes.
        onAllowAgreementChanged(pdAgreement, adAgreement)
    }

    private fun showTrainsSelectorSheetDialog() {
        // Reuses a selector already registered under the tag, so repeated taps do not stack
        // copies.
        trainsSelectorSheetDialog =
            requireActivity().supportFragmentManager.findFragmentByTag(TRAINS_SELECTOR_SHEET) as TrainsSelectorSheetDialog?
        if (trainsSelectorSheetDialog == null) {
            // The callback keeps the pair's first value as the train to send and shows its second
            // value; a null pair sets no train and shows the placeholder.
            trainsSelectorSheetDialog = TrainsSelectorSheetDialog.newInstance(selectedTrainNumber, trainNumbers) {
                // Get selected train
                selectedTrainNumber = it?.first
                binding.tvSelectedTrain.text = it?.second.defaultValueIfNull(
                    resources.getString(R.string.lucky_all_trains_holder_text)
                )
            }
        }
        // The isAdded check keeps an already shown selector from being shown a second time.
        if (!trainsSelectorSheetDialog!!.isAdded) {
            trainsSelectorSheetDialog!!.show(requireActivity().supportFragmentManager, TRAINS_SELECTOR_SHEET)
        }
    }

    private fun showLuckySuccessSheetDialog() {
        // Looked up by tag as with the selector; an existing instance keeps the callback it was
        // created with.
        luckySuccessSheetDialog =
            requireActivity().supportFragmentManager.findFragmentByTag(LUCKY_SELECTOR_SHEET) as LuckySuccessSheetDialog?
        if (luckySuccessSheetDialog == null) {
            // Closing the success sheet also closes this sheet.
            luckySuccessSheetDialog = LuckySuccessSheetDialog.newInstance { this.dismiss() }
        }
        if (!luckySuccessSheetDialog!!.isAdded) {
            luckySuccessSheetDialog!!.show(requireActivity().supportFragmentManager, LUCKY_SELECTOR_SHEET)
        }
    }

    private fun initViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on each recreation.
        viewModel = ViewModelProvider(requireActivity()).get<LuckyViewModel>(LuckyViewModel::class.java)
        // The phone error observer only restyles its field; name, email and both agreements also
        // re-evaluate the start button.
        viewModel?.luckyInProgressLiveData?.observe(viewLifecycleOwner) {
            luckyInProgress(it)
        }
        viewModel?.nameErrorLiveData?.observe(viewLifecycleOwner) {
            setBtnLuckyEnabled()
            setNameError(it)
        }
        viewModel?.emailErrorLiveData?.observe(viewLifecycleOwner) {
            setBtnLuckyEnabled()
            setEmailError(it)
        }
        viewModel?.phoneErrorLiveData?.observe(viewLifecycleOwner) {
            setPhoneError(it)
        }

        viewModel?.pdAgreementLiveData?.observe(
            viewLifecycleOwner
        ) {
            setBtnLuckyEnabled()
        }
        viewModel?.pdAgreementErrorLiveData?.observe(
            viewLifecycleOwner
        ) {
            setBtnLuckyEnabled()
        }
        viewModel?.adAgreementLiveData?.observe(viewLifecycleOwner) {
            setBtnLuckyEnabled()
        }
        viewModel?.adAgreementErrorLiveData?.observe(viewLifecycleOwner) {
            setBtnLuckyEnabled()
        }
    }

    private fun luckyInProgress(value: Boolean) {
        if (value) {
            // The label is cleared so the progress indicator inside the button shows alone.
            binding.btnStartLucky.text = ""
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.btnStartLucky.text = app.resources.getString(R.string.lucky_button_text)
            binding.progress.visibility = View.GONE
        }
    }

    /**
     * Agreements
     */
    private fun onAllowAgreementChanged(allowBooking: Boolean, allowSpam: Boolean) {
        // Writing these values reaches the agreement observers, which re-check the start button.
        viewModel?.pdAgreement = allowBooking
        viewModel?.adAgreement = allowSpam

        // Only a given agreement clears its error text; withdrawing it leaves any earlier text in
        // place.
        if (allowBooking) {
            viewModel?.pdAgreementError = ""
        }
        UserProfileEditViewModel.instance.spamAgreementFromAuthScreen = allowSpam

        // The result is ignored and failures are only logged, so the form does not wait on this
        // call.
        agreementService.putAgreement(allowBooking, allowSpam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // no-op
            }, {
                ThrowableHelper.logError(it, true)
            })
    }

    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan) {
        // The new spans reuse the original URL span's range and flags, so they cover exactly the
        // same text.
        val start = builder.getSpanStart(url)
        val end = builder.getSpanEnd(url)
        val flags = builder.getSpanFlags(url)

        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the terms document that matches the link target
                when {
                    // "politic" is tested first, so a target containing both words opens the
                    // policy document; any other target opens the marketing agreement.
                    url.url.contains("politic") -> showPDPoliticDialog()
                    url.url.contains("personal") -> showPDAgreementDialog()
                    else -> showADAgreementDialog()
                }
            }
        }
        builder.setSpan(clickable, start, end, flags)

        // Draws the link text underlined.
        val underlined: CharacterStyle = object : CharacterStyle() {
            override fun updateDrawState(tp: TextPaint) {
                tp.isUnderlineText = true
            }
        }
        builder.setSpan(underlined, start, end, flags)

        // Removing the URLSpan leaves only the custom click handler, so LinkMovementMethod does
        // not open the raw link.
        builder.removeSpan(url)
    }

    private fun isFormValid(): Boolean {
        // Without a view model nothing can be recorded, and the form counts as invalid.
        val viewModel = this.viewModel ?: return false
        // Name is checked from the field's current text; each of the three checks below writes its
        // flag, and the observers restyle the fields.
        viewModel.nameError = binding.tietName.text.toString().isEmpty()
        validateEmail()
        validatePhone()
        if (
            viewModel.nameError ||
            viewModel.emailError ||
            viewModel.phoneError
        ) {
            return false
        }
        // Missing agreements only set error texts and do not change the result; the start button
        // is already enabled only when both switches are on.
        if (!viewModel.pdAgreement) {
            viewModel.pdAgreementError = resources.getString(R.string.lucky_pd_agreement_error)
        }
        if (!viewModel.adAgreement) {
            viewModel.adAgreementError =
                resources.getString(R.string.lucky_ad_agreement_error)
        }
        return true
    }

    private fun validateEmail() {
        // Any non-empty message from the validator counts as an error; a null or empty message
        // clears it.
        val error = ConfFuncs.commandFactory.validationCommand50.getEmailValidationError(
            binding.actvEmail.text.toString()
        )
        if (error != null && error.isNotEmpty()) {
            // Error
            viewModel?.emailError = true
        } else {
            viewModel?.emailError = false
        }
    }

    internal fun validatePhone() {
        // Only digits and '+' are kept before validation; for example, "+7 (912) 345-67-89"
        // becomes "+79123456789".
        val tmpPhone = StringBuilder()
        binding.tietPhone.text.toString().forEach { char ->
            if (char.isDigit() || char == '+') {
                tmpPhone.append(char)
            }
        }
        val error =
            ConfFuncs.commandFactory.validationCommand50.getPhoneValidationError(tmpPhone.toString())
        // An empty field, or one holding only "+", is never flagged, so the phone stays optional;
        // getLucky sends null in the same two cases.
        if (error != null && error.isNotEmpty() && !TextUtils.isEmpty(binding.tietPhone.text) && binding.tietPhone.text.toString() != "+") {
            // Error
            viewModel?.phoneError = true
        } else {
            viewModel?.phoneError = false
        }
    }

    private fun setNameError(isError: Boolean) {
        if (isError) {
            // In error, the container gets the red filled background, and the hint and text switch
            // to the active color; otherwise the normal background and colors return.
            binding.llNameContainer.background =
                resources.getDrawable(R.drawable.rounded_corners_red_4_with_error_fill)
            val colorStateList =
                ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
            binding.tilName.defaultHintTextColor = colorStateList
            binding.tietName.setTextColor(resources.getColor(R.color.main_color_active))
        } else {
            binding.llNameContainer.background =
                resources.getDrawable(R.drawable.rounded_corners_4)
            val colorStateList =
                ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
            binding.tilName.defaultHintTextColor = colorStateList
            binding.tietName.setTextColor(resources.getColor(R.color.main_color_b))
        }
    }

    private fun setEmailError(isError: Boolean) {
        if (isError) {
            binding.llEmailContainer.background =
                resources.getDrawable(R.drawable.rounded_corners_red_4_with_error_fill)
            val colorStateList =
                ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
            binding.tilEmail.defaultHintTextColor = colorStateList
            binding.actvEmail.setTextColor(resources.getColor(R.color.main_color_active))
        } else {
            binding.llEmailContainer.background =
                resources.getDrawable(R.drawable.rounded_corners_4)
            val colorStateList =
                ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
            binding.tilEmail.defaultHintTextColor = colorStateList
            binding.actvEmail.setTextColor(resources.getColor(R.color.main_color_b))
        }
    }

    private fun setPhoneError(isError: Boolean) {
        if (isError) {
            binding.llPhoneContainer.background =
                resources.getDrawable(R.drawable.rounded_corners_red_4_with_error_fill)
            val colorStateList =
                ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
            binding.tilPhone.defaultHintTextColor = colorStateList
            binding.tietPhone.setTextColor(resources.getColor(R.color.main_color_active))
        } else {
            binding.llPhoneContainer.background =
                resources.getDrawable(R.drawable.rounded_corners_4)
            val colorStateList =
                ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
            binding.tilPhone.defaultHintTextColor = colorStateList
            binding.tietPhone.setTextColor(resources.getColor(R.color.main_color_b))
        }
    }

    private fun setBtnLuckyEnabled() {
        // Only name and email must be non-empty, and both agreement switches must be on; the phone
        // is not required here.
        binding.btnStartLucky.isEnabled = binding.tietName.text.toString().length != 0 &&
            binding.actvEmail.text.toString().length != 0 &&
            binding.swAllowBooking.isChecked &&
            binding.swAllowSpam.isChecked
    }

    /**
     * Two overloads with the same body, because TextInputEditText is not an AutoCompleteTextView.
     * An empty, unfocused field puts 10 dp of padding under the text; otherwise the layout and the
     * field each get 5 dp of top padding.
     */
    internal fun updateHintPosition(
        editTextInputLayout: TextInputLayout,
        editText: AutoCompleteTextView,
        hasFocus: Boolean,
        textNotEmpty: Boolean,
    ) {
        if (!hasFocus && !textNotEmpty) {
            editTextInputLayout.setPadding(0, 0, 0, 0)
            editText.setPadding(0, 0, 0, PixelUtil.dpToPx(requireContext(), 10))
        } else {
            editTextInputLayout.setPadding(0, PixelUtil.dpToPx(requireContext(), 5), 0, 0)
            editText.setPadding(0, PixelUtil.dpToPx(requireContext(), 5), 0, 0)
        }
    }

    internal fun updateHintPosition(
        editTextInputLayout: TextInputLayout,
        editText: TextInputEditText,
        hasFocus: Boolean,
        textNotEmpty: Boolean,
    ) {
        if (!hasFocus && !textNotEmpty) {
            editTextInputLayout.setPadding(0, 0, 0, 0)
            editText.setPadding(0, 0, 0, PixelUtil.dpToPx(requireContext(), 10))
        } else {
            editTextInputLayout.setPadding(0, PixelUtil.dpToPx(requireContext(), 5), 0, 0)
            editText.setPadding(0, PixelUtil.dpToPx(requireContext(), 5), 0, 0)
        }
    }

    private fun TextView.setTextViewHTML(msg: String?) {
        // From API N on, the legacy flag gives the same parsing as the older call.
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(msg)
        }
        text?.let {
            // Empty HTML output returns early and leaves the view's text unchanged.
            if (this == null || text == null || text.length <= 0) return
            val strBuilder = SpannableStringBuilder(text)
            // Each link in the parsed text is swapped for an in-app handler, and
            // LinkMovementMethod is set so those spans receive taps.
            val urls = strBuilder.getSpans(0, text.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(strBuilder, span)
            }
            this.text = strBuilder
            this.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Only ever called with true here: height WRAP_CONTENT with peek height defaultHeight; false
     * would pin the view to defaultHeight.
     */
    private fun setBehaviourState(isScrollAllowed: Boolean = false) {
        // The direct parent of the fragment view is the sheet container; its layout params must be
        // CoordinatorLayout.LayoutParams, or the cast throws.
        view?.parent?.let { parent ->
            (parent as? View)?.let { parentParent ->
                bottomSheetBehavior =
                    ((parentParent.layoutParams) as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>?
                bottomSheetBehavior?.let {
                    if (isScrollAllowed) {
                        it.peekHeight = defaultHeight
                        view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        it.peekHeight = defaultHeight
                        view?.layoutParams?.height = defaultHeight
                    }
                    bottomSheetBehavior?.let {
                        // The sheet fits its content and opens fully expanded; the callback added
                        // here does nothing.
                        it.isFitToContents = true
                        it.state = BottomSheetBehavior.STATE_EXPANDED
                        it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            }
                        })
                    }
                }
            }
        }
    }

    internal fun showPDPoliticDialog() {
        // Each of these three methods opens the terms screen from dialogFactory with a fixed PDF
        // address and the same title.
        val dialogIntent: Intent = MTicketingApplication.INSTANCE.dialogFactory
            .createTermsPDADDialogIntent(
                "https://static.company.example/offers/personal-politika-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)
            )
        startActivity(dialogIntent)
    }

    internal fun showPDAgreementDialog() {
        val dialogIntent: Intent = MTicketingApplication.INSTANCE.dialogFactory
            .createTermsPDADDialogIntent(
                "https://static.company.example/offers/personal-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)
            )
        startActivity(dialogIntent)
    }

    internal fun showADAgreementDialog() {
        val dialogIntent: Intent = MTicketingApplication.INSTANCE.dialogFactory
            .createTermsPDADDialogIntent(
                "https://static.company.example/offers/marketing-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)
            )
        startActivity(dialogIntent)
    }

    private fun getPhone(text: String): String {
        // Input that lacks "+7", or has at most 11 digits, is formatted by PhoneHelper, or stays
        // "" when empty; a "+7" number with more than 11 digits, such as "+7123456789012" with 13,
        // is returned as typed.
        val result = if (!text.contains("+7") || text.digits().length <= 11) {
            if (text.isNotEmpty()) {
                PhoneHelper.formatWithMaskForConfirmation(text)
            } else {
                ""
            }
        } else {
            text
        }

        return result
    }

    private fun getLucky() {
        // isFormValid also refreshes the error flags, so an invalid form stops here with its
        // fields highlighted.
        if (isFormValid()) {
            if (luckyRepository != null) {
                val body = LuckyRequestBody()

                body.firstName = binding.tietName.text.toString()
                body.email = binding.actvEmail.text.toString()
                // The masked text is reduced to the characters passed to digits, and a blank or
                // "+"-only field becomes null, the same cases validatePhone accepts.
                body.phoneNumber = if (binding.tietPhone.text.toString().isNotEmpty() && binding.tietPhone.text.toString() != "+") {
                    binding.tietPhone.text.toString().digits("+0123456789")
                } else {
                    null
                }
                body.luckyRequestType = luckyRequestType

                body.fromStationCode = fromStationCode
                body.toStationCode = toStationCode

                body.trainNumber = selectedTrainNumber
                body.departureDate = departureDate

                body.carTypes = null
                body.lowerPlacesCount = null
                body.upperPlacesCount = null
                body.lowerSidePlacesCount = null
                body.upperSidePlacesCount = null
                body.anyPlacesCount = binding.pSeatsCount.value

                body.minAmount = null
                body.maxAmount = null

                body.notificationFrequencyType = notificationFrequency

                // Both agreements give the combined offer type, a single agreement gives its own
                // type, and neither gives NONE.
                body.offerType = when {
                    viewModel?.pdAgreement.defaultValueIfNull() &&
                        viewModel?.adAgreement.defaultValueIfNull() -> LuckyRequestBody.OfferTypeEnum.MARKETING_AND_PERSONAL_CONFIRM
                    viewModel?.pdAgreement.defaultValueIfNull() -> LuckyRequestBody.OfferTypeEnum.PERSONAL_CONFIRM
                    viewModel?.adAgreement.defaultValueIfNull() -> LuckyRequestBody.OfferTypeEnum.MARKETING_CONFIRM
                    else -> LuckyRequestBody.OfferTypeEnum.NONE
                }

                // Results are delivered on the UI scheduler, since every branch below updates
                // views or the view model.
                postLuckyDisposable = luckyRepository!!.postLucky(body)
                    ?.observeOn(app.schedulersProvider!!.ui())
                    ?.subscribeOn(app.schedulersProvider!!.io())
                    ?.subscribe { resource ->
                        if (resource is Resource.Loading<*>) {
                            // Loading shows the spinner and makes further clicks be ignored
                            // through luckyInProgress.
                            viewModel?.luckyInProgress = true
                        } else if (resource is Resource.Success<*>) {
                            // Success opens the success sheet and ends the subscription; closing
                            // that sheet then closes this one.
                            viewModel?.luckyInProgress = false
                            showLuckySuccessSheetDialog()
                            disposePostLuckyDisposable()
                        } else if (resource is Resource.Failure<*>) {
                            viewModel?.luckyInProgress = false
                            // A missing connection gets a snackbar, an HTTP error a toast with the
                            // server message or a fixed fallback text; any other failure only
                            // clears the spinner.
                            if (resource.exception is MTException.OfflineException) {
                                showOfflineError()
                            } else if (resource.exception is MTException.HttpException) {
                                Toast.makeText(
                                    requireContext(),
                                    (
                                        (resource.exception as MTException.HttpException).serverMessage?.message
                                            .defaultValueIfNull("Неизвестная ошибка")
                                        ),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            disposePostLuckyDisposable()
                        }
                    }
            } else {
                // Without a repository no request is sent and nothing is held.
                postLuckyDisposable = null
            }
        }
    }

    private fun showOfflineError() {
        // The snackbar stays until tapped, because its duration is indefinite and the tap handler
        // below dismisses it.
        val snackbar = Snackbar.make(
            binding.content,
            resources.getString(R.string.connection_error_dialog_text),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.anchorView = binding.anchor
        val sbView = snackbar.view

        val textView: TextView =
            sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        val font: Typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resources.getFont(R.font.font_400)
        } else {
            Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Regular.ttf")
        }
        textView.typeface = font
        // A large line limit lets a long connection message wrap instead of being cut off.
        textView.maxLines = 99
        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.snackbar_text_color
            )
        )
        sbView.setOnClickListener { snackbar.dismiss() }
        sbView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.snackbar_background_color
            )
        )
        snackbar.show()
    }

    fun disposePostLuckyDisposable() {
        // Disposes and clears the subscription only if it is still active; an already disposed one
        // stays referenced.
        if (postLuckyDisposable != null && !postLuckyDisposable!!.isDisposed) {
            postLuckyDisposable!!.dispose()
            postLuckyDisposable = null
        }
    }

    companion object {

        private const val TRAINS_SELECTOR_SHEET = "TRAINS_SELECTOR_SHEET"
        private const val LUCKY_SELECTOR_SHEET = "LUCKY_SELECTOR_SHEET"

        /**
         * All state goes straight into fields rather than into arguments, so only instances built
         * here carry data; one the system rebuilds closes.
         */
        @Suppress("DEPRECATION")
        fun newInstance(
            name: String,
            email: String,
            phone: String,
            pdAgreement: Boolean,
            adAgreement: Boolean,
            luckyRepository: LuckyRepository,
            cityFrom: String,
            cityTo: String,
            fromStationCode: Int,
            toStationCode: Int,
            wantedDate: Date,
            selectedTrainNumber: String?,
            trainNumbers: List<Pair<String, String>>,
            notificationFrequencyType: LuckyRequestBody.NotificationFrequencyTypeEnum,
            luckyRequestType: LuckyRequestBody.LuckyRequestTypeEnum,
        ): LuckySheetDialog {
            // Everything is set on a fresh instance before it is attached, so onCreateView sees
            // the final values.
            val fragment = LuckySheetDialog()

            fragment.luckyRepository = luckyRepository
            // The date format uses the default locale and UTC; its output is lowercased for both
            // the heading and the description.
            val sdf = SimpleDateFormat("d MMMM yyyy").also {
                it.timeZone = TimeZone.getTimeZone("UTC")
            }
            fragment.name = name
            fragment.email = email
            // getPhone needs no context, so it can run on the fragment before it is attached.
            fragment.phone = fragment.getPhone(phone)

            fragment.pdAgreement = pdAgreement
            fragment.adAgreement = adAgreement

            fragment.fromStationCode = fromStationCode
            fragment.toStationCode = toStationCode

            fragment.selectedTrainNumber = selectedTrainNumber
            fragment.trainNumbers = trainNumbers

            // Built from the calendar day of wantedDate in the default time zone, so the time of
            // day is dropped.
            fragment.departureDate = DateTime(LocalDate(wantedDate).toDate())

            // The heading joins both city names, each formatted by MvpStringFormatter, with " - ",
            // then adds " • " and the formatted date.
            fragment.directionString = MvpStringFormatter.formatCityCase(cityFrom) +
                " - " +
                MvpStringFormatter.formatCityCase(cityTo) +
                " • " +
                sdf.format(wantedDate).lowercase(Locale.ROOT)

            // The formatted date fills the placeholder in the sales-start description string.
            fragment.descriptionString = String.format(
                fragment.app
                    .resources
                    .getString(R.string.lucky_selling_start_description),
                sdf.format(wantedDate)
                    .lowercase(Locale.ROOT)
            )

            fragment.notificationFrequency = notificationFrequencyType
            fragment.luckyRequestType = luckyRequestType

            return fragment
        }
    }
}

/*
 * A DialogFragment runs an in-app rating flow by swapping one content layout at a time inside a
 * fixed container: a star picker, a store prompt, a "what's wrong" feedback form and a thanks
 * screen. setLayout inflates the requested layout, fades it in over the old one and calls the
 * matching init method, which finds and wires that screen's views. The feedback form checks its
 * input and posts a FeedBackMessage through FeedbackRepository, and a success switches to the
 * thanks layout. Dismissal paths record the prompt's state (a counter, a not-now flag, a
 * next-screen string and a thanks flag) in the RATE_PREF preferences, and the companion reads
 * those values back. RxJava 1 and RxJava 2 subscriptions are kept in separate containers, and both
 * are cleared when the view is destroyed.
 */
package com.evvotia.mticketing.view.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.snackbar.Snackbar
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.MarketsUtils
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.ClientSettingsItem
import com.evvotia.mticketing.api18.model.FeedBackMessage
import com.evvotia.mticketing.api18.model.ServerInfo
import com.evvotia.mticketing.data.services.mappers.ServerInfoModelMapper
import com.evvotia.mticketing.data.services.validation.ValidationServiceException
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.ServerInfoModel
import com.evvotia.mticketing.domain.models.to50.UserDataModel
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository
import com.evvotia.mticketing.utils.TechInfo
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.navigation.PageContactsNavigationUnit
import com.evvotia.mticketing.view.utils.Anim
import com.evvotia.mticketing.view.utils.UiUtils
import dagger.android.support.AndroidSupportInjection
import androidx.core.content.ContextCompat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmField
import org.joda.time.DateTime
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class RateDialog : DialogFragment() {

    /**
     * Called from onDismiss after the preferences have been updated and before super.onDismiss
     * runs.
     */
    interface OnDismissListener {
        fun onDismiss(dialog: DialogFragment)
    }

    /**
     * Callback type stored on a BaseDialogButton by setNegativeButton and setPositiveButton.
     */
    interface OnButtonClickListener {
        fun onClick(dialog: DialogFragment)
    }

    /**
     * Plain holder for a button's label, visibility and click callback, filled only through
     * setButton.
     */
    inner class BaseDialogButton {
        var text: String? = null
        var isVisible = false
        var onClickListener: OnButtonClickListener? = null
    }

    /**
     * One message object is reused, and each sendMessage call overwrites its body, email, settings
     * list and refresh time.
     */
    private val message = FeedBackMessage()
    /**
     * Starts on the star picker, and onCreateView inflates whatever value this holds. setLayout
     * overwrites it, and setRateLater reads it to tell whether the thanks screen is showing.
     */
    private var contentLayoutId = R.layout.dialog_rate_stars
    /**
     * Cached error dialog, which showSendErrorDialog can also recover from the child fragment
     * manager by tag.
     */
    private var feedbackSendErrorDialog: BaseDialog? = null
    private val noButton = BaseDialogButton()
    private val yesButton = BaseDialogButton()

    /**
     * When true, the next onDismiss skips setRateLater. Only dismiss(Boolean) sets it, and the
     * value persists for the onDismiss that follows.
     */
    private var onlyDismiss = false

    /**
     * Records which exit the user last chose. The button handlers write "none", "market" or
     * "support".
     */
    var external_redirect = "none"

    @Inject
    lateinit var additionalDataRepository: AdditionalDataRepository

    @Inject
    lateinit var clientSettingsRepository: ClientSettingsRepository

    @Inject
    lateinit var feedbackRepository: FeedbackRepository

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    var commandFactory: CommandFactory? = null
    var contact_email: EditText? = null
    var dismissListener: OnDismissListener? = null

    /**
     * Bound by ButterKnife in onCreateView, so setLayout cannot run before that bind. After each
     * swap it holds one child.
     */
    @BindView(R.id.content)
    @JvmField
    var content: LinearLayout? = null
    /**
     * Current rating from 0 to 5. The star listener updates it, the rating button uses it to pick
     * its behaviour, and it is sent as the feedback rating.
     */
    var numStars = 0
    /**
     * Like the other view fields below, each button is looked up only while it is null, so it
     * keeps the first view found even if its layout is inflated again.
     */
    var okBtn: Button? = null
    var rateBtn: Button? = null
    var rateNotNowBtn: Button? = null
    var rateSendBtn: Button? = null
    var ratingBtn: Button? = null
    var star1: ImageButton? = null
    var star2: ImageButton? = null
    var star3: ImageButton? = null
    var star4: ImageButton? = null
    var star5: ImageButton? = null
    /**
     * Created in onCreateView; serverInfoConsumer copies the server version into it.
     */
    private var techInfo: TechInfo? = null
    var whatsWrongEdit: EditText? = null
    /**
     * Holds the last successful client-settings list and stays null until one arrives. sendMessage
     * copies a filtered version of it into the message.
     */
    private var clientSettingsItems: List<ClientSettingsItem>? = null
    private var serverInfoModel: ServerInfoModel? = null
    /**
     * Holds RxJava 2 work (server info, client settings and feedback sending).
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds RxJava 1 work, here the profile lookup that prefills the email field.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Loading is ignored. Success maps the server info to a model and copies its version into
     * techInfo, creating techInfo first if needed. Failure logs the cause.
     */
    var serverInfoConsumer = Consumer { response: Resource<ServerInfo> ->
        if (response is Resource.Loading) {

        } else if (response is Resource.Success) {
            serverInfoModel = ServerInfoModelMapper().map(response.data)
            if (techInfo == null) {
                // requireView throws without a view. The subscription feeding this consumer is
                // cleared in onDestroyView.
                techInfo = TechInfo(requireView().context)
            }
            val info = techInfo
            val serverInfo = serverInfoModel
            if (info != null && serverInfo != null) {
                info.srvVersion = serverInfo.version
            }
        } else if (response is Resource.Failure) {
            // A Failure whose exception has no cause logs nothing.
            response.exception.cause?.let { ThrowableHelper.logError(it, true) }
        }
    }

    /**
     * Last snackbar created. Tapping or editing either text field dismisses it while it is shown.
     */
    private var snackbar: Snackbar? = null

    /**
     * The first callback dismisses the error dialog when confirmed, and the second does nothing.
     */
    private fun createSendErrorDialog(errorMessage: String?): BaseDialog {
        return MTicketingApplication.getInstance().dialogFactory.createFeedbackSendErrorDialog(
            resources,
            errorMessage,
            { dialog -> dialog.dismiss() },
            { })
    }

    /**
     * Anchors an indefinite snackbar to the fragment's root view and styles it. v only sets the
     * width, so a 600 px view gives a 600 px bar and a null view gives 0.
     */
    private fun createSnackbar(v: View?, text: String): Snackbar {
        snackbar = Snackbar.make(requireView(), text, Snackbar.LENGTH_INDEFINITE)
        // Both overrides only delegate to the base callback.
        val callback: Snackbar.Callback = object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                super.onDismissed(transientBottomBar, event)
            }

            override fun onShown(sb: Snackbar) {
                super.onShown(sb)
            }
        }
        snackbar?.addCallback(callback)
        val view: View = snackbar?.view!!
        val textView: TextView = view.findViewById<View>(R.id.snackbar_text) as TextView

        val typeFace: Typeface
        // Resources.getFont exists from API 26. Older devices load the same family from the app's
        // assets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeFace = resources.getFont(R.font.font_400)
        } else {
            typeFace = Typeface.createFromAsset(
                requireContext().assets, "fonts/Roboto-Regular.ttf"
            )
        }
        textView.typeface = typeFace
        // Allows long validation messages to wrap instead of being cut to the default line count.
        textView.maxLines = 99
        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.snackbar_text_color
            )
        )
        // LENGTH_INDEFINITE never times out, so tapping the bar is a way to close it.
        view.setOnClickListener { snackbar!!.dismiss() }
        view.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.snackbar_background_color
            )
        )
        view.layoutParams.width = v?.width ?: 0
        return snackbar!!
    }

    /**
     * A rating of 4f yields "\nUser rating: 4.0".
     */
    private fun formatRatingString(rating: Float): String {
        var result = ""
        result += "\n"
        result += "User rating: $rating"
        return result
    }

    /**
     * Wires the store prompt. "Not now" closes the dialog, while "rate" opens the store through
     * MarketsUtils and leaves the dialog open.
     */
    private fun initRateNow(v: View?) {
        if (v == null) return
        if (rateNotNowBtn == null) {
            rateNotNowBtn = v.findViewById<View>(R.id.rateNotNowBtn) as Button
        }
        if (rateBtn == null) {
            rateBtn = v.findViewById<View>(R.id.rateBtn) as Button
        }
        rateNotNowBtn?.apply {
            isSelected = false
            setOnClickListener {
                external_redirect = "none"
                // The no-argument dismiss leaves onlyDismiss as it is, so with the default false,
                // onDismiss records a "later".
                dismiss()
            }
        }
        rateBtn?.apply {
            isSelected = true
            setOnClickListener {
                external_redirect = "market"
                MarketsUtils.rateApp(requireView().context)
            }
        }
    }

    /**
     * Resets all five stars to unselected outlines, attaches one shared listener and puts the
     * rating button in its "later" state. numStars itself is not reset here.
     */
    private fun initRateStars(rateView: View?) {
        if (rateView == null) return
        if (star1 == null) {
            star1 = rateView.findViewById<View>(R.id.star1) as ImageButton
        }
        if (star2 == null) {
            star2 = rateView.findViewById<View>(R.id.star2) as ImageButton
        }
        if (star3 == null) {
            star3 = rateView.findViewById<View>(R.id.star3) as ImageButton
        }
        if (star4 == null) {
            star4 = rateView.findViewById<View>(R.id.star4) as ImageButton
        }
        if (star5 == null) {
            star5 = rateView.findViewById<View>(R.id.star5) as ImageButton
        }
        star1?.isSelected = false
        star2?.isSelected = false
        star3?.isSelected = false
        star4?.isSelected = false
        star5?.isSelected = false
        star1?.background = resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
        star2?.background = resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
        star3?.background = resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
        star4?.background = resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
        star5?.background = resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)

        // Tapping star k selects all stars before k and clears all stars after it. Star k is kept
        // if the old rating was above k, otherwise it toggles, so numStars ends as k or k-1. For
        // example, from 4, tapping star 2 gives 2, and tapping star 2 again gives 1.
        val onStarClick = View.OnClickListener { v ->
            val rs = resources
            if (v == null) return@OnClickListener
            val id = v.id
            when (id) {
                R.id.star1 -> {
                    // From a rating of 1 or 0, star1 toggles, so tapping it at 1 clears the rating
                    // to 0.
                    if (numStars > 1) {
                        star1?.isSelected = true
                    } else star1?.isSelected = !star1?.isSelected!!
                    star2?.isSelected = false
                    star3?.isSelected = false
                    star4?.isSelected = false
                    star5?.isSelected = false
                    numStars = if (star1?.isSelected!!) 1 else 0
                    star1?.background = if (star1?.isSelected!!) {
                        rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    } else {
                        rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    }
                    star2?.background = rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    star3?.background = rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    star4?.background = rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    star5?.background = rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                }
                R.id.star2 -> {
                    star1?.isSelected = true
                    if (numStars > 2) {
                        star2?.isSelected = true
                    } else star2?.isSelected = !star2?.isSelected!!
                    star3?.isSelected = false
                    star4?.isSelected = false
                    star5?.isSelected = false
                    numStars = if (!star2?.isSelected!!) 1 else 2
                    star1?.background = rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star2?.background = if (star2?.isSelected!!) {
                        rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    } else {
                        rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    }
                    star3?.background = rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    star4?.background = rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    star5?.background = rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                }
                R.id.star3 -> {
                    star1?.isSelected = true
                    star2?.isSelected = true
                    if (numStars > 3) {
                        star3?.isSelected = true
                    } else star3?.isSelected = !star3?.isSelected!!
                    star4?.isSelected = false
                    star5?.isSelected = false
                    numStars = if (!star3?.isSelected!!) 2 else 3
                    star1?.background = rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star2?.background = rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star3?.background = if (star3?.isSelected!!) {
                        rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    } else {
                        rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    }
                    star4?.background = rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    star5?.background = rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                }
                R.id.star4 -> {
                    star1?.isSelected = true
                    star2?.isSelected = true
                    star3?.isSelected = true
                    if (numStars > 4) {
                        star4?.isSelected = true
                    } else star4?.isSelected = !star4?.isSelected!!
                    star5?.isSelected = false
                    numStars = if (!star4?.isSelected!!) 3 else 4
                    star1?.background = rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star2?.background = rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star3?.background = rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star4?.background = if (star4?.isSelected!!) {
                        rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    } else {
                        rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    }
                    star5?.background = rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                }
                R.id.star5 -> {
                    star1?.isSelected = true
                    star2?.isSelected = true
                    star3?.isSelected = true
                    star4?.isSelected = true
                    // numStars never exceeds 5, so star5 toggles on every tap: 4 becomes 5 and 5
                    // becomes 4.
                    if (numStars > 5) {
                        star5?.isSelected = true
                    } else star5?.isSelected = !star5?.isSelected!!
                    numStars = if (star5?.isSelected!!) {
                        5
                    } else 4
                    star1?.background = rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star2?.background = rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star3?.background = rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star4?.background = rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star5?.background = if (star5?.isSelected!!) {
                        rs.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    } else {
                        rs.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    }
                }
            }

            // After every tap the rating button is rewired: a rating above 0 gives the OK label
            // and a handler, and 0 restores the "later" behaviour.
            if (ratingBtn != null) {
                if (numStars > 0) {
                    ratingBtn!!.isSelected = true
                    ratingBtn!!.requestFocus()
                    ratingBtn!!.setText(R.string.rate_ok)
                    ratingBtn!!.setOnClickListener {
                        // A rating of 1 to 3 (say 2) dismisses the dialog and opens the contacts
                        // page intent. The layout swap below runs for every rating, including
                        // after that dismiss.
                        if (numStars in 1..3) {
                            dismiss()

                            // When no intent is returned, nothing is started.
                            val intent = PageContactsNavigationUnit().getIntentForRate(requireActivity())
                            if (intent != null) {
                                requireActivity().startActivity(intent)
                            }
                        }
                        contentLayoutId = R.layout.dialog_rate_now
                        val inflater = layoutInflater
                        setLayout(inflater, contentLayoutId)
                    }
                } else {
                    setRatingBtnDefaultBehavior()
                }
            }
        }

        // All five stars share the listener, which tells them apart by view id.
        star1?.setOnClickListener(onStarClick)
        star2?.setOnClickListener(onStarClick)
        star3?.setOnClickListener(onStarClick)
        star4?.setOnClickListener(onStarClick)
        star5?.setOnClickListener(onStarClick)
        // The rating button is the view with id button in the star layout.
        if (ratingBtn == null) {
            ratingBtn = rateView.findViewById<View>(R.id.button) as Button
        }
        if (ratingBtn != null) {
            setRatingBtnDefaultBehavior()
        }
    }

    /**
     * Showing the thanks screen clears the stored thanks flag. The OK button stores the never-show
     * value and closes the dialog.
     */
    private fun initRateThanks(v: View?) {
        if (v == null) return
        setShowThanks(v.context, false)
        if (okBtn == null) {
            okBtn = v.findViewById<View>(R.id.okBtn) as Button
        }
        okBtn?.apply {
            isSelected = true
            setOnClickListener {
                // The dismiss that follows reaches setRateLater(true), which sees the thanks
                // layout and writes the never-show value again, so the counter stays at 10.
                setNoMoRate()
                dismiss()
            }
        }
    }

    /**
     * Wires the feedback form. A send goes through checks in order (empty message, empty email,
     * email format, connectivity) and stops at the first that fails, showing a snackbar.
     */
    private fun initWhatsWrong(whatsWrongView: View?) {
        if (whatsWrongView == null) return
        if (rateNotNowBtn == null) {
            rateNotNowBtn = whatsWrongView.findViewById<View>(R.id.rateNotNowBtn) as Button
        }
        if (rateSendBtn == null) {
            rateSendBtn = whatsWrongView.findViewById<View>(R.id.rateSendBtn) as Button
        }
        if (contact_email == null) {
            contact_email = whatsWrongView.findViewById<View>(R.id.contact_email) as EditText
            // The Done action hides the keyboard and consumes the event. Other actions return
            // false so that default handling still runs.
            contact_email?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    UiUtils.hideSoftKeyboard(contact_email!!.context, contact_email)
                    return@setOnEditorActionListener true
                }
                false
            }

            // Any tap or edit in the email field hides a shown snackbar, so an old error does not
            // stay over new input.
            contact_email?.setOnClickListener(View.OnClickListener {
                if (snackbar != null) {
                    if (snackbar!!.isShown) {
                        snackbar!!.dismiss()
                    }
                }
            })
            contact_email?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable) {
                    if (snackbar != null) {
                        if (snackbar!!.isShown) {
                            snackbar!!.dismiss()
                        }
                    }
                }

                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            })
        }

        // Prefill the contact e-mail from the user's profile
        subscriptions.add(MTicketingApplication.getInstance().commandFactory.getUserDataModelCommand50()
            .userDataModelObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userDataModel: UserDataModel ->
                contact_email!!.setText(userDataModel.clientEmail!!.trim { ch -> ch <= ' ' })
            }, {
                // The lookup subscription is added on every initWhatsWrong call, unlike the
                // listeners, which are attached once per cached field.
                ThrowableHelper.logError(it, true)
            }))

        if (whatsWrongEdit == null) {
            whatsWrongEdit = whatsWrongView.findViewById<View>(R.id.edit_whats_wrong) as EditText
            // Next on the message field moves focus to the email field if that is empty, and
            // otherwise just hides the keyboard.
            whatsWrongEdit?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (TextUtils.isEmpty(contact_email!!.text)) {
                        contact_email!!.requestFocus()
                    } else {
                        UiUtils.hideSoftKeyboard(context, whatsWrongEdit)
                    }
                    return@setOnEditorActionListener true
                }
                false
            }

            // Same snackbar-hiding rule as the email field.
            whatsWrongEdit?.setOnClickListener(View.OnClickListener {
                if (snackbar != null) {
                    if (snackbar!!.isShown) {
                        snackbar!!.dismiss()
                    }
                }
            })
            whatsWrongEdit?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable) {
                    if (snackbar != null) {
                        if (snackbar!!.isShown) {
                            snackbar!!.dismiss()
                        }
                    }
                }

                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            })
        }
        // This field is shared with initRateNow, so whichever layout filled it first keeps its
        // button.
        rateNotNowBtn?.apply {
            isSelected = false
            setOnClickListener {
                external_redirect = "none"
                UiUtils.hideSoftKeyboard(it.context, it)
                dismiss()
            }
        }
        rateSendBtn?.apply {
            isSelected = true
            setOnClickListener {
                // The redirect is marked "support" before validation, so it stays set even when
                // the checks below stop the send.
                external_redirect = "support"
                UiUtils.hideSoftKeyboard(it.context, it)
                // A null Editable ends the click silently.
                val whatsWrongText = whatsWrongEdit!!.text ?: return@setOnClickListener
                // Trimming drops characters at or below space at both ends, so "  hi \n" becomes
                // "hi".
                val msg = whatsWrongText.toString().trim { ch -> ch <= ' ' }
                if (TextUtils.isEmpty(msg)) {
                    createSnackbar(view, getString(R.string.rate_whats_wrong_snackbar_message)).show()
                    return@setOnClickListener
                }
                val contactText = contact_email!!.text
                val contact: String
                if (contactText != null) {
                    contact = contactText.toString().trim { ch -> ch <= ' ' }
                    if (TextUtils.isEmpty(contact)) {
                        createSnackbar(view, getString(R.string.rate_whats_wrong_email_snackbar_message)).show()
                        return@setOnClickListener
                    }

                    // A ValidationServiceException means the format was rejected and the user sees
                    // the pattern error. Any other exception is only logged, with nothing shown.
                    try {
                        MTicketingApplication.getInstance().commandFactory
                            .validationService
                            .validateContactEmail(contact)
                    } catch (e: ValidationServiceException) {
                        createSnackbar(view, getString(R.string.lk_email_pattern_error)).show()
                        ThrowableHelper.logError(e, false)
                        return@setOnClickListener
                    } catch (e: Exception) {
                        ThrowableHelper.logError(e, true)
                        return@setOnClickListener
                    }
                } else {
                    // With no Editable, the message is sent with an empty contact and the email
                    // checks are skipped.
                    contact = ""
                }

                // When offline, a snackbar is shown and nothing is sent. When online, the current
                // star count goes out as the rating.
                if (!Utils.isOnline(this@RateDialog.context)) {
                    createSnackbar(view, getString(R.string.rate_offline_error)).show()
                } else {
                    sendMessage(msg, contact, numStars.toFloat())
                }
            }
        }
    }

    /**
     * Only stores the values; nothing in this class reads them back to draw a button.
     */
    private fun setButton(
        buttonRef: BaseDialogButton, isVisible: Boolean, text: String?,
        clickListener: OnButtonClickListener?
    ) {
        buttonRef.isVisible = isVisible
        buttonRef.text = text
        buttonRef.onClickListener = clickListener
    }

    /**
     * Read-modify-write of the stored counter, so 0 becomes 1. apply queues the write, and commit
     * also writes it synchronously before returning.
     */
    private fun setLaterCnt() {
        val context: Context? = context

        if (context != null) {
            val sharedPreferences = context.getSharedPreferences(RATE_PREF, Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                editor?.apply {
                    val lJDi = sharedPreferences.getInt(TRIJDI_NO, 0)
                    putInt(TRIJDI_NO, lJDi + 1)
                    apply()
                    commit()
                }
            }
        }
    }

    /**
     * The current child starts fading out and the new view is added invisible and faded in. The
     * old child is removed right away. The init method matching the new id then wires its views,
     * and an id with no match is shown unwired.
     */
    private fun setLayout(inflater: LayoutInflater, contentId: Int) {
        contentLayoutId = contentId
        val currentView = content!!.getChildAt(0)
        val newView = inflater.inflate(contentId, content, false)
        if (newView != null) {
            newView.visibility = View.INVISIBLE
            Anim.hideView_Alpha(currentView, 100, 0, View.GONE)
            content!!.addView(newView)
            Anim.showView_Alpha(newView, 0, 0)
            if (currentView != null) content!!.removeView(currentView)
            when (contentLayoutId) {
                R.layout.dialog_rate_stars -> {
                    initRateStars(newView)
                }
                R.layout.dialog_rate_whats_wrong -> {
                    initWhatsWrong(newView)
                }
                R.layout.dialog_rate_thanks -> {
                    initRateThanks(newView)
                }
                R.layout.dialog_rate_now -> {
                    initRateNow(newView)
                }
            }
        }
    }

    /**
     * Stores 10 in the counter, which already meets isLaterCntOver's threshold of 3.
     */
    private fun setNoMoRate() {
        val context: Context? = context

        if (context != null) {
            val sharedPreferences = context.getSharedPreferences(RATE_PREF, Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                editor?.apply {
                    putInt(TRIJDI_NO, 10)//NEVER SHOW
                    apply()
                    commit()
                }
            }
        }
    }

    /**
     * Clears the next-screen value and stores the not-now flag. When later is true, the counter
     * goes up by one, or it becomes 10 if the thanks screen is showing. For example, closing the
     * star screen with the counter at 2 makes it 3, and isLaterCntOver then returns true.
     */
    private fun setRateLater(later: Boolean) {
        setNextShowScreen(requireContext(), "")
        val sharedPreferences = requireContext().getSharedPreferences(RATE_PREF, Context.MODE_PRIVATE)
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            editor?.apply {
                putBoolean(NOT_NOW, later)
                apply()
                commit()
            }
        }
        if (later) {
            if (contentLayoutId != R.layout.dialog_rate_thanks) {
                setLaterCnt()
            } else {
                setNoMoRate()
            }
        }
    }

    /**
     * Resets the button to its "later" label. A click closes the dialog only while the label still
     * matches that string.
     */
    private fun setRatingBtnDefaultBehavior() {
        ratingBtn!!.isSelected = false
        ratingBtn!!.setText(R.string.rate_later)
        ratingBtn!!.setOnClickListener {
            if (ratingBtn!!.text == getString(R.string.rate_later)) {
                dismiss()
            }
        }
    }

    /**
     * With true, the stored flag also makes the following onDismiss skip setRateLater, so the
     * preferences stay untouched. With false, setRateLater(true) runs before the dialog closes.
     */
    fun dismiss(onlyDismiss: Boolean) {
        this@RateDialog.onlyDismiss = onlyDismiss
        if (!onlyDismiss) setRateLater(true)
        super.dismiss()
    }

    /**
     * Returns false when there is no context or the flag was never stored.
     */
    fun getRateLater(c: Context?): Boolean {
        if (c != null) {
            val sharedPreferences = c.getSharedPreferences(RATE_PREF, Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                return sharedPreferences.getBoolean(NOT_NOW, false)
            }
        }
        return false
    }

    /**
     * True once the counter reaches 3 after three later-dismissals, or after the never-show value
     * 10 is stored.
     */
    fun isLaterCntOver(c: Context?): Boolean {
        return getLaterCnt(c) >= 3
    }

    /**
     * Injection runs before super.onCreate, so the repositories are set before onCreateView
     * subscribes to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The title bar is removed before the view is attached, since the window feature must be
     * requested before content is set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The outer layout is inflated with no parent and bound first, because setLayout needs
        // content to insert the current screen.
        val v = inflater.inflate(R.layout.dialog_rate, null)
        ButterKnife.bind(this, v!!)
        setLayout(inflater, contentLayoutId)

        techInfo = TechInfo(v.context)

        // Resource states go to serverInfoConsumer, and errors that end the stream go to
        // onErrorConsumer.
        disposables.add(clientSettingsRepository.serverInfo
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { resource -> serverInfoConsumer.accept(resource) },
                { throwable -> onErrorConsumer.accept(throwable) }
            ))

        // A Success stores the list for sendMessage, and a Failure logs only a present cause.
        disposables.add(clientSettingsRepository.clientSettings
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { result: Resource<List<ClientSettingsItem>> ->
                    if (result is Resource.Loading) {
                        //none
                    } else if (result is Resource.Success) {
                        clientSettingsItems = result.data
                    } else if (result is Resource.Failure) {
                        result.exception.cause?.let {
                            ThrowableHelper.logError(
                                it,
                                true
                            )
                        }
                    }
                },
                { throwable ->
                    ThrowableHelper.logError(
                        throwable,
                        true
                    )
                }))

        return v
    }

    /**
     * Records a "later" unless onlyDismiss is set, then notifies the listener before the base
     * class finishes dismissing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!onlyDismiss) setRateLater(true)
        if (dismissListener != null) dismissListener!!.onDismiss(this)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Cleared here rather than disposed, so both containers can accept new work if the view is
     * created again.
     */
    override fun onDestroyView() {
        // Requests still running end with the view, so a late reply touches no closed dialog.
        disposables.clear()
        subscriptions.clear()
        super.onDestroyView()
    }

    /**
     * Builds the body, attaches a filtered copy of the client settings and sends it. The feedback
     * stream's states drive a progress dialog, the thanks screen and the error dialog.
     */
    @SuppressLint("CheckResult")
    fun sendMessage(msg: String?, email: String?, rating: Float) {
        // The rating part starts with a newline, so "Slow" with 2f gives "Slow\n\nUser rating:
        // 2.0\n\n" and then a fixed closing line. A null message is formatted as "null".
        val body = String.format("%s\n%s\n\nОтправлено с помощью Android", msg, formatRatingString(rating))
        message.body(body)
        message.email(email)

        // Null items and the six named message settings are left out, and the other items keep
        // their order.
        val items: MutableList<ClientSettingsItem?> = ArrayList()
        if (clientSettingsItems != null) {
            for (item in clientSettingsItems!!) {
                if (item != null &&
                    !item.name.equals("NOT_SUPPORTED_MESSAGE_RU") &&
                    !item.name.equals("NOT_SUPPORTED_MESSAGE_EN") &&
                    !item.name.equals("NOT_SUPPORTED_MESSAGE_DE") &&
                    !item.name.equals("UPDATE_RECOMMENDATION_MESSAGE_RU") &&
                    !item.name.equals("UPDATE_RECOMMENDATION_MESSAGE_EN") &&
                    !item.name.equals("UPDATE_RECOMMENDATION_MESSAGE_DE")
                ) {
                    items.add(item)
                }
            }
        }
        message.setSettings(items)
        message.setSettingsRefreshed(DateTime.now())


        // Loading shows a progress dialog under PROGRESS_DIALOG_TAG in the child fragment manager,
        // and every other state hides it first.
        disposables.add(feedbackRepository.sendFeedback(
            false,
            false,
            message
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
            { resource: Resource<Boolean> ->
                if (resource is Resource.Loading) {
                    val progressText = resources.getString(R.string.feedback_progress_text)
                    ProgressDialogHelper.showProgress(
                        progressText,
                        childFragmentManager,
                        false,
                        PROGRESS_DIALOG_TAG,
                        null
                    )
                } else {
                    if (ProgressDialogHelper.isShowNow(childFragmentManager, PROGRESS_DIALOG_TAG))
                        ProgressDialogHelper.hideProgress(childFragmentManager, PROGRESS_DIALOG_TAG)

                    if (resource is Resource.Success) {
                        // initRateThanks, reached through setLayout, then resets this flag to
                        // false.
                        setShowThanks(context, true)
                        val inflater = layoutInflater
                        setLayout(inflater, R.layout.dialog_rate_thanks)

                        // A success closes any error dialog left from an earlier failed send.
                        showSendErrorDialog(false, null)
                    }

                    if (resource is Resource.Failure) {
                        // Only a failure with a cause reaches the dialog. An empty message passes
                        // false, which closes any existing error dialog instead of showing a new
                        // one.
                        val failure = resource as Resource.Failure<Boolean>
                        if (failure.exception.cause != null) {
                            val exception = failure.exception.cause
                            // This local message shadows the message field.
                            val message = exception!!.localizedMessage

                            showSendErrorDialog(!TextUtils.isEmpty(message), message)
                        }
                    }
                }
            },
            { e: Throwable -> ThrowableHelper.logError(e, true) }
        ))
    }

    /**
     * The text goes through defaultValueIfNull and is then uppercased with the device locale.
     */
    fun setNegativeButton(visible: Boolean, text: String?, clickListener: OnButtonClickListener) {
        setButton(noButton, visible, defaultValueIfNull(text).uppercase(Locale.getDefault()), clickListener)
    }

    /**
     * Same handling as setNegativeButton, applied to the positive button holder.
     */
    fun setPositiveButton(visible: Boolean, text: String?, clickListener: OnButtonClickListener) {
        setButton(yesButton, visible, defaultValueIfNull(text).uppercase(Locale.getDefault()), clickListener)
    }

    /**
     * The dialog is recovered by tag after recreation. Passing false dismisses and forgets it.
     * Passing true creates one only if none exists, so a cached dialog keeps its first text, and
     * shows it only if it is not already added.
     */
    fun showSendErrorDialog(showSendError: Boolean, text: String?) {
        if (feedbackSendErrorDialog == null) {
            feedbackSendErrorDialog = childFragmentManager.findFragmentByTag(
                FEEDBACK_SEND_ERROR_DIALOG_TAG
            ) as BaseDialog?
        }
        if (!showSendError) {
            if (feedbackSendErrorDialog != null) {
                feedbackSendErrorDialog!!.dismiss()
                feedbackSendErrorDialog = null
            }
            return
        }

        if (feedbackSendErrorDialog == null) {
            feedbackSendErrorDialog = createSendErrorDialog(text)
        }
        if (!feedbackSendErrorDialog!!.isAdded) {
            feedbackSendErrorDialog!!.show(childFragmentManager, FEEDBACK_SEND_ERROR_DIALOG_TAG)
        }
    }

    /**
     * The keys below all live in the single private preferences file RATE_PREF.
     */
    companion object {
        private const val RATE_PREF = "RATE_PREF"
        private const val TRIJDI_NO = "TRIJDI_NO"
        private const val NEXT_SHOW_SCREEN = "NEXT_SHOW_SCREEN"
        private const val NOT_NOW = "NOT_NOW"
        private const val SHOW_THANKS_SCREEN = "SHOW_THANKS_SCREEN"
        private const val PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG_TAG"
        private const val FEEDBACK_SEND_ERROR_DIALOG_TAG = "FEEDBACK_SEND_ERROR_DIALOG_TAG"

        @JvmStatic
        fun getLaterCnt(c: Context?): Int {
            if (c != null) {
                val p = c.getSharedPreferences(RATE_PREF, Context.MODE_PRIVATE)
                if (p != null) {
                    return p.getInt(TRIJDI_NO, 0)
                }
            }
            return 0
        }

        @JvmStatic
        fun getNextShowScreen(c: Context?): String? {
            if (c != null) {
                val p = c.getSharedPreferences(RATE_PREF, Context.MODE_PRIVATE)
                if (p != null) {
                    return p.getString(NEXT_SHOW_SCREEN, "")
                }
            }
            return ""
        }

        /**
         * Per the SharedPreferences contract, putting a null string removes the key.
         */
        fun setNextShowScreen(c: Context?, nextShowScreen: String?) {
            if (c != null) {
                val p = c.getSharedPreferences(RATE_PREF, Context.MODE_PRIVATE)
                if (p != null) {
                    val editor = p.edit()
                    editor?.apply {
                        putString(NEXT_SHOW_SCREEN, nextShowScreen)
                        apply()
                        commit()
                    }
                }
            }
        }

        /**
         * Stores the thanks flag that sendMessage sets and initRateThanks clears.
         */
        fun setShowThanks(c: Context?, showThanks: Boolean) {
            if (c != null) {
                val sharedPreferences = c.getSharedPreferences(RATE_PREF, Context.MODE_PRIVATE)
                if (sharedPreferences != null) {
                    val editor = sharedPreferences.edit()
                    editor?.apply {
                        putBoolean(SHOW_THANKS_SCREEN, showThanks)
                        apply()
                        commit()
                    }
                }
            }
        }
    }

    /**
     * Logs errors that end the server info stream. It is set at construction, so it exists before
     * onCreateView subscribes.
     */
    var onErrorConsumer = Consumer { t: Throwable ->
        ThrowableHelper.logError(t, true)
    }
}

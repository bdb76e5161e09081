/*
 * Runs a multi-step app-rating dialog in which a star picker, a store prompt, a complaint form and
 * a thanks screen take turns in one container, swapped by setLayout. When its view is created it
 * subscribes to server info and client settings, so a later feedback message can carry the server
 * version and a filtered settings list. Sending a complaint checks the text, the email and
 * connectivity, posts the feedback with a progress dialog and, on success, moves to the thanks
 * screen. Closing the dialog and pressing its buttons write counters and flags to the RATE_PREF
 * shared preferences, which the public and companion readers return.
 */
package com.evvotia.common.view.dialogs

import androidx.core.content.ContextCompat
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
import android.view.KeyEvent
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
import com.google.android.material.snackbar.Snackbar
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.MarketsUtils
import com.evvotia.common.R
import com.evvotia.common.api18.model.ClientSettingsItem
import com.evvotia.common.api18.model.FeedBackMessage
import com.evvotia.common.api18.model.ServerInfo
import com.evvotia.common.data.services.mappers.ServerInfoModelMapper
import com.evvotia.common.data.services.validation.ValidationServiceException
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.ServerInfoModel
import com.evvotia.common.domain.models.to50.UserDataModel
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.feedback.FeedbackRepository
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.TechInfo
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.PageContactsNavigationUnit
import com.evvotia.common.view.utils.Anim
import com.evvotia.common.view.utils.UiUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.Locale
import org.joda.time.DateTime
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import dagger.android.support.AndroidSupportInjection

/**
 * onCreateView subscribes through clientSettingsRepository and schedulersProvider, so these
 * lateinit members must be set before it runs; onCreate calls AndroidSupportInjection.inject first
 * for that reason.
 */
class RateDialog : DialogFragment() {

    var commandFactory: CommandFactory? = null

    /**
     * Used by sendMessage, and nowhere else in this class, to post the feedback message.
     */
    lateinit var feedbackRepository: FeedbackRepository

    /**
     * Source of both streams that onCreateView subscribes to: server info and client settings.
     */
    lateinit var clientSettingsRepository: ClientSettingsRepository

    lateinit var additionalDataRepository: AdditionalDataRepository

    /**
     * Supplies the io and ui schedulers for the two repository streams; sendMessage and the
     * user-data load pick their schedulers directly instead.
     */
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Called from onDismiss after the rate-later bookkeeping, so it sees the preferences already
     * updated.
     */
    var dismissListener: OnDismissListener? = null

    /**
     * Set to "none" by the not-now buttons, to "market" by the store button and to "support" by
     * the send button.
     */
    var external_redirect = "none"

    /**
     * Current star count kept by the star listener, from 0 to 5; sendMessage sends it as the
     * rating and the confirm button uses it to choose the next step.
     */
    var numStars = 0

    /**
     * Created in onCreateView and filled with the server version once server info arrives.
     */
    private var techInfo: TechInfo? = null

    /**
     * When true, onDismiss skips setRateLater; only dismiss(Boolean) sets it.
     */
    private var onlyDismiss = false

    /**
     * Last successful client settings list; while it is null, sendMessage sends an empty settings
     * list.
     */
    private var clientSettingsItems: List<ClientSettingsItem>? = null

    /**
     * Layout of the step now shown, and the one rebuilt when the view is recreated; setRateLater
     * checks it against the thanks layout to choose between counting a postponement and stopping
     * the prompts.
     */
    private var contentLayoutId = R.layout.dialog_rate_stars

    /**
     * Most recent snackbar from createSnackbar; taps on and edits to either text field dismiss it.
     */
    private var snackbar: Snackbar? = null

    /**
     * One message object reused for every send; sendMessage overwrites its body, email, settings
     * and refresh time each time.
     */
    private val message: FeedBackMessage = FeedBackMessage()

    /**
     * Holds the current step layout; setLayout adds the new child before removing the old one.
     */
    var content: LinearLayout? = null

    var rateTxt: TextView? = null

    /**
     * The view fields below are looked up lazily, and only while null, so each keeps pointing at
     * the views of the first layout that supplied it; rateNotNowBtn is shared by the store prompt
     * and the complaint form, and whichever is set up first does the lookup.
     */
    var rateNotNowBtn: Button? = null

    var rateBtn: Button? = null

    var ratingBtn: Button? = null

    var rateSendBtn: Button? = null

    var okBtn: Button? = null

    var contact_email: EditText? = null

    var whatsWrongEdit: EditText? = null

    var star1: ImageButton? = null

    var star2: ImageButton? = null

    var star3: ImageButton? = null

    var star4: ImageButton? = null

    var star5: ImageButton? = null

    /**
     * Holders filled by setPositiveButton and setNegativeButton with visibility, upper-cased text
     * and a listener.
     */
    private val yesButton = BaseDialogButton()

    private val noButton = BaseDialogButton()

    /**
     * Cached error dialog; showSendErrorDialog also recovers it by tag from childFragmentManager,
     * so an instance restored by the fragment manager is reused rather than duplicated.
     */
    private var feedbackSendErrorDialog: BaseDialog? = null

    /**
     * Mapped from the last successful server-info response; its version goes into techInfo.
     */
    private var serverInfoModel: ServerInfoModel? = null

    /**
     * RxJava 2 work (repository streams and feedback) goes here, while the RxJava 1 user-data load
     * goes into subscriptions; onDestroyView clears both.
     */
    private val disposables = CompositeDisposable()

    private val subscriptions = CompositeSubscription()

    /**
     * Success maps the response, creates techInfo if it is missing and passes on the server
     * version; Failure logs only the cause, so a failure without a cause is silent; Loading and
     * other states are ignored.
     */
    var serverInfoConsumer = Consumer<Resource<ServerInfo>> { response ->
        when (response) {
            is Resource.Success -> {
                serverInfoModel = ServerInfoModelMapper().map(response.data as ServerInfo)
                if (techInfo == null) {
                    // requireView needs the view to exist; onDestroyView clears the subscription
                    // first, so no reply arrives after the view is gone.
                    techInfo = TechInfo(
                        requireView().context
                    )
                }
                if (techInfo != null && serverInfoModel != null) {
                    techInfo!!.setSrvVersion(serverInfoModel!!.version)
                }
            }
            is Resource.Failure -> {
                response.exception.cause?.let { ThrowableHelper.logError(it, true) }
            }
            else -> {
            }
        }

    }

    /**
     * Handles errors of the stream itself, as opposed to Resource.Failure values, by logging them.
     */
    var onErrorConsumer = Consumer<Throwable> { error ->
        ThrowableHelper.logError(error, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are in place during the
        // fragment's own restore.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the dialog's content is set, which is why it
        // happens here rather than in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent because the DialogFragment places the returned view in its own
        // window.
        val view: View = inflater.inflate(R.layout.dialog_rate, null)
        content = view.findViewById(R.id.content)
        // setLayout needs content to be set first; it shows the step held in contentLayoutId,
        // which is the star picker on first creation.
        setLayout(inflater, contentLayoutId)
        techInfo = TechInfo(view.context)
        // Server info is loaded off the main thread and delivered on the ui scheduler, because the
        // consumer touches the view.
        val flowable = clientSettingsRepository.getServerInfo()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
        disposables.add(flowable.subscribe(
            { response ->
                serverInfoConsumer.accept(response)
            },
            Consumer { throwable: Throwable ->
                onErrorConsumer.accept(throwable)
            }
        ))
        // Client settings are cached in clientSettingsItems for the settings list that sendMessage
        // attaches.
        val clientFlowable = clientSettingsRepository.getClientSettings()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
        disposables.add(clientFlowable.subscribe(
            { response ->
                if (response !is Resource.Loading) {
                    when (response) {
                        is Resource.Success -> {
                            clientSettingsItems = response.data
                        }
                        is Resource.Failure -> {
                            response.exception.cause?.let { ThrowableHelper.logError(it, true) }
                        }
                        else -> {
                        }
                    }
                }
            }
        ) {
            ThrowableHelper.logError(it, true)
        })
        return view
    }

    /**
     * Closing the dialog by any route counts as "rate later" unless dismiss(true) ran first; the
     * listener is told after the preferences are written, and super runs last.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!onlyDismiss) {
            setRateLater(true)
        }
        if (dismissListener != null) {
            dismissListener!!.onDismiss(this)
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Requests still running end with the view, so a late reply touches no closed dialog.
        disposables.clear()
        // Ends the RxJava 1 user-data load that initWhatsWrong starts.
        subscriptions.clear()
        super.onDestroyView()
    }

    /**
     * Built through the application's dialog factory; its first callback closes the error dialog
     * and its second does nothing.
     */
    private fun createSendErrorDialog(errorCaption: String?): BaseDialog {
        return MTicketingApplication.getInstance().dialogFactory.createFeedbackSendErrorDialog(
            resources,
            errorCaption,
            { dialog: DialogFragment -> dialog.dismiss() },
            {}
        )
    }

    /**
     * The snackbar is attached to the fragment's root view through requireView, and the view
     * argument only supplies the width; null gives width 0. It stays until dismissed, by a tap or
     * by an edit to a text field, and maxLines 99 lets long messages show in full.
     */
    private fun createSnackbar(view: View?, text: String): Snackbar {
        val snackbar = Snackbar.make(requireView(), text, Snackbar.LENGTH_INDEFINITE)
        this.snackbar = snackbar
        this.snackbar!!.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                super.onDismissed(transientBottomBar, event)
            }

            override fun onShown(sb: Snackbar) {
                super.onShown(sb)
            }
        })
        val snackbarView = snackbar.view
        val textView =
            snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        val typeface: Typeface
        // Resource fonts load through Resources.getFont only from API 26 (O); older devices read
        // the font from assets.
        typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resources.getFont(R.font.font_400)
        } else {
            Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Regular.ttf")
        }
        textView.typeface = typeface
        textView.maxLines = 99
        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.snackbar_text_color
            )
        )
        snackbarView.setOnClickListener { view1: View? -> this.snackbar!!.dismiss() }
        snackbarView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.snackbar_background_color
            )
        )
        val params = snackbarView.layoutParams
        params.width = view?.width ?: 0
        return snackbar
    }

    /**
     * Only stores the values in the holder; nothing in this class reads them back.
     */
    private fun setButton(
        button: BaseDialogButton,
        isVisible: Boolean,
        buttonText: String?,
        clickListener: OnButtonClickListener?
    ) {
        button.isVisible = isVisible
        button.text = buttonText
        button.onClickListener = clickListener
    }

    /**
     * Records the layout, inflates it into content without attaching, hides it, fades out the
     * previous child through Anim, adds and shows the new one, then removes the old child. On the
     * first call there is no previous child. The init method is chosen by layout id, and a layout
     * not listed gets none.
     */
    private fun setLayout(inflater: LayoutInflater, layoutRes: Int) {
        contentLayoutId = layoutRes
        val previousLayout = content!!.getChildAt(0)
        val contentLayout = inflater.inflate(
            contentLayoutId, content, false
        )
        if (contentLayout != null) {
            contentLayout.visibility = View.INVISIBLE
            Anim.hideView_Alpha(previousLayout, 100, 0, View.GONE)
            content!!.addView(contentLayout)
            Anim.showView_Alpha(contentLayout, 0, 0)
            if (previousLayout != null) {
                content!!.removeView(previousLayout)
            }
            if (contentLayoutId == R.layout.dialog_rate_stars) {
                initRateStars(contentLayout)
            } else if (contentLayoutId == R.layout.dialog_rate_whats_wrong) {
                initWhatsWrong(contentLayout)
            } else if (contentLayoutId == R.layout.dialog_rate_now) {
                initRateNow(contentLayout)
            } else if (contentLayoutId == R.layout.dialog_rate_thanks) {
                initRateThanks(contentLayout)
            }
        }
    }

    /**
     * Example: rating 4f gives "\nUser rating: 4.0", because a Float prints with a decimal part.
     */
    private fun formatRatingString(rating: Float): String {
        return "" + "\n" + "User rating: " + rating
    }

    /**
     * Always clears NEXT_SHOW_SCREEN and stores the NOT_NOW flag. With rateLater true, a close
     * from any screen but the thanks screen adds one to the postponement count, and a close from
     * the thanks screen sets the count to 10. Example: a count of 2 and a close from the stars
     * screen gives 3, and isLaterCntOver then returns true.
     */
    private fun setRateLater(rateLater: Boolean) {
        setNextShowScreen(requireContext(), "")
        val context = requireContext()
        val rp = context.getSharedPreferences("RATE_PREF", Context.MODE_PRIVATE)
        if (rp != null) {
            val ed = rp.edit()
            if (ed != null) {
                ed.putBoolean("NOT_NOW", rateLater).apply()
                ed.commit()
            }
        }
        if (rateLater) {
            if (contentLayoutId != R.layout.dialog_rate_thanks) {
                setLaterCnt()
            } else {
                setNoMoRate()
            }
        }
    }

    /**
     * Read-increment-write on TRIJDI_NO; does nothing once the fragment has no context.
     */
    private fun setLaterCnt() {
        val context = context ?: return
        val rp = context.getSharedPreferences("RATE_PREF", Context.MODE_PRIVATE)
        if (rp != null) {
            val ed = rp.edit()
            if (ed != null) {
                val laterCnt = rp.getInt("TRIJDI_NO", 0)
                ed.putInt("TRIJDI_NO", laterCnt + 1).apply()
                ed.commit()
            }
        }
    }

    /**
     * 10 is well above the threshold of 3 in isLaterCntOver, so the count then reads as used up.
     */
    private fun setNoMoRate() {
        val context = context ?: return
        val rp = context.getSharedPreferences("RATE_PREF", Context.MODE_PRIVATE)
        if (rp != null) {
            val ed = rp.edit()
            if (ed != null) {
                ed.putInt("TRIJDI_NO", 10).apply()
                ed.commit()
            }
        }
    }

    /**
     * Puts back the "rate later" label; the listener compares the current text with that string,
     * so it closes the dialog only while the label is shown.
     */
    private fun setRatingBtnDefaultBehavior() {
        ratingBtn!!.isSelected = false
        ratingBtn!!.setText(R.string.rate_later)
        ratingBtn!!.setOnClickListener { view: View ->
            if (ratingBtn!!.text == getString(R.string.rate_later)) {
                dismiss()
            }
        }
    }

    /**
     * Looks up the stars lazily, resets all five to unselected grey outlines, attaches one shared
     * listener, then finds the action button and gives it its default behaviour.
     */
    private fun initRateStars(rateView: View?) {
        if (rateView == null) {
            return
        }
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
        star1!!.isSelected = false
        star2!!.isSelected = false
        star3!!.isSelected = false
        star4!!.isSelected = false
        star5!!.isSelected = false
        star1!!.background =
            resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
        star2!!.background =
            resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
        star3!!.background =
            resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
        star4!!.background =
            resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
        star5!!.background =
            resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
        // Tapping star k selects stars 1 to k-1, clears those above k, and toggles star k only
        // when numStars is at most k; when numStars is above k, star k stays selected, so the
        // rating drops to k. Examples: numStars 4 and a tap on star2 gives 2; numStars 2 and a tap
        // on star2 gives 1; numStars 0 and a tap on star1 gives 1, and a second tap gives 0.
        val starsListener =
            View.OnClickListener { view: View? ->
                if (view == null) {
                    return@OnClickListener
                }
                val viewId = view.id
                if (viewId == R.id.star1) {
                    if (numStars > 1) {
                        star1!!.isSelected = true
                    } else {
                        star1!!.isSelected = !star1!!.isSelected
                    }
                    star2!!.isSelected = false
                    star3!!.isSelected = false
                    star4!!.isSelected = false
                    star5!!.isSelected = false
                    numStars = if (star1!!.isSelected) 1 else 0
                    star1!!.background = resources.getDrawable(
                        if (star1!!.isSelected) R.drawable.ic_star_yellow_36dp else R.drawable.ic_star_outline_grey_36dp,
                        null
                    )
                    star2!!.background =
                        resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    star3!!.background =
                        resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    star4!!.background =
                        resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    star5!!.background =
                        resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                } else if (viewId == R.id.star2) {
                    star1!!.isSelected = true
                    if (numStars > 2) {
                        star2!!.isSelected = true
                    } else {
                        star2!!.isSelected = !star2!!.isSelected
                    }
                    star3!!.isSelected = false
                    star4!!.isSelected = false
                    star5!!.isSelected = false
                    numStars = if (!star2!!.isSelected) 1 else 2
                    star1!!.background =
                        resources.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star2!!.background = resources.getDrawable(
                        if (star2!!.isSelected) R.drawable.ic_star_yellow_36dp else R.drawable.ic_star_outline_grey_36dp,
                        null
                    )
                    star3!!.background =
                        resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    star4!!.background =
                        resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    star5!!.background =
                        resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                } else if (viewId == R.id.star3) {
                    star1!!.isSelected = true
                    star2!!.isSelected = true
                    if (numStars > 3) {
                        star3!!.isSelected = true
                    } else {
                        star3!!.isSelected = !star3!!.isSelected
                    }
                    star4!!.isSelected = false
                    star5!!.isSelected = false
                    numStars = if (star3!!.isSelected) 3 else 2
                    star1!!.background =
                        resources.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star2!!.background =
                        resources.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star3!!.background = resources.getDrawable(
                        if (star3!!.isSelected) R.drawable.ic_star_yellow_36dp else R.drawable.ic_star_outline_grey_36dp,
                        null
                    )
                    star4!!.background =
                        resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                    star5!!.background =
                        resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                } else if (viewId == R.id.star4) {
                    star1!!.isSelected = true
                    star2!!.isSelected = true
                    star3!!.isSelected = true
                    if (numStars > 4) {
                        star4!!.isSelected = true
                    } else {
                        star4!!.isSelected = !star4!!.isSelected
                    }
                    star5!!.isSelected = false
                    numStars = if (star4!!.isSelected) 4 else 3
                    star1!!.background =
                        resources.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star2!!.background =
                        resources.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star3!!.background =
                        resources.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star4!!.background = resources.getDrawable(
                        if (star4!!.isSelected) R.drawable.ic_star_yellow_36dp else R.drawable.ic_star_outline_grey_36dp,
                        null
                    )
                    star5!!.background =
                        resources.getDrawable(R.drawable.ic_star_outline_grey_36dp, null)
                } else if (viewId == R.id.star5) {
                    star1!!.isSelected = true
                    star2!!.isSelected = true
                    star3!!.isSelected = true
                    star4!!.isSelected = true
                    if (numStars > 5) {
                        star5!!.isSelected = true
                    } else {
                        star5!!.isSelected = !star5!!.isSelected
                    }
                    numStars = if (star5!!.isSelected) 5 else 4
                    star1!!.background =
                        resources.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star2!!.background =
                        resources.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star3!!.background =
                        resources.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star4!!.background =
                        resources.getDrawable(R.drawable.ic_star_yellow_36dp, null)
                    star5!!.background = resources.getDrawable(
                        if (star5!!.isSelected) R.drawable.ic_star_yellow_36dp else R.drawable.ic_star_outline_grey_36dp,
                        null
                    )
                }
                // ratingBtn is looked up after the listeners are attached, so an early tap finds
                // it null and only the stars change.
                if (ratingBtn == null) {
                    return@OnClickListener
                }
                // Any rating turns the button into a confirm button. A rating of 1 to 3 closes the
                // dialog and opens the contacts screen when an intent is available. In either case
                // the next layout is the store prompt.
                if (numStars > 0) {
                    ratingBtn!!.isSelected = true
                    ratingBtn!!.requestFocus()
                    ratingBtn!!.setText(R.string.rate_ok)
                    ratingBtn!!.setOnClickListener {
                        if (numStars >= 1 && numStars <= 3) {
                            // Low rating: open the contacts screen instead
                            dismiss()
                            val intent = PageContactsNavigationUnit().getIntentForRate(
                                requireActivity()
                            )
                            if (intent != null) {
                                requireActivity().startActivity(intent)
                            }
                        }
                        contentLayoutId =
                            if (numStars >= 1 && numStars <= 3) {
                                R.layout.dialog_rate_now
                            } else {
                                R.layout.dialog_rate_now
                            }
                        setLayout(layoutInflater, contentLayoutId)
                    }
                } else {
                    // A rating of 0 takes the button back to "rate later".
                    setRatingBtnDefaultBehavior()
                }
            }
        star1!!.setOnClickListener(starsListener)
        star2!!.setOnClickListener(starsListener)
        star3!!.setOnClickListener(starsListener)
        star4!!.setOnClickListener(starsListener)
        star5!!.setOnClickListener(starsListener)
        if (ratingBtn == null) {
            ratingBtn = rateView.findViewById<View>(R.id.button) as Button
        }
        if (ratingBtn != null) {
            setRatingBtnDefaultBehavior()
        }
    }

    /**
     * The subtitle text comes from MarketsUtils for the current store. "Not now" closes the
     * dialog. The rate button opens the store through MarketsUtils.rateApp and leaves the dialog
     * open.
     */
    private fun initRateNow(rateNowView: View?) {
        if (rateNowView == null) {
            return
        }
        if (rateNotNowBtn == null) {
            rateNotNowBtn = rateNowView.findViewById<View>(R.id.rateNotNowBtn) as Button
        }
        if (rateBtn == null) {
            rateBtn = rateNowView.findViewById<View>(R.id.rateBtn) as Button
        }
        if (rateTxt == null) {
            rateTxt = rateNowView.findViewById<View>(R.id.subtitle) as TextView
            if (rateTxt != null) {
                val context = this.requireView().context
                rateTxt!!.text = MarketsUtils.rateTextForMarket(context)
            }
        }
        if (rateNotNowBtn != null) {
            rateNotNowBtn!!.isSelected = false
            rateNotNowBtn!!.setOnClickListener {
                external_redirect = "none"
                dismiss()
            }
        }
        if (rateBtn != null) {
            rateBtn!!.isSelected = true
            rateBtn!!.setOnClickListener {
                external_redirect = "market"
                MarketsUtils.rateApp(requireView().context)
            }
        }
    }

    /**
     * The SHOW_THANKS_SCREEN flag is cleared as soon as this screen is built, so a successful
     * send, which sets it to true, leaves it false once the thanks screen appears. OK ends the
     * prompts through setNoMoRate and then closes the dialog.
     */
    private fun initRateThanks(rateThanksView: View?) {
        if (rateThanksView == null) {
            return
        }
        setShowThanks(rateThanksView.context, false)
        if (okBtn == null) {
            okBtn = rateThanksView.findViewById<View>(R.id.okBtn) as Button
        }
        if (okBtn != null) {
            okBtn!!.isSelected = true
            okBtn!!.setOnClickListener {
                setNoMoRate()
                dismiss()
            }
        }
    }

    /**
     * Wires both text fields so that taps and edits dismiss a showing snackbar, fills the email
     * from user data, and sets up the not-now and send buttons.
     */
    private fun initWhatsWrong(whatsWrongView: View?) {
        if (whatsWrongView == null) {
            return
        }
        if (rateNotNowBtn == null) {
            rateNotNowBtn = whatsWrongView.findViewById<View>(R.id.rateNotNowBtn) as Button
        }
        if (rateSendBtn == null) {
            rateSendBtn = whatsWrongView.findViewById<View>(R.id.rateSendBtn) as Button
        }
        if (contact_email == null) {
            contact_email = whatsWrongView.findViewById<View>(R.id.contact_email) as EditText
            // The Done key hides the keyboard and consumes the action; other actions go on to the
            // default handling.
            contact_email!!.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    UiUtils.hideSoftKeyboard(contact_email!!.context, contact_email)
                    return@setOnEditorActionListener true
                }
                false
            }
            contact_email!!.setOnClickListener {
                if (snackbar != null && snackbar!!.isShown) {
                    snackbar!!.dismiss()
                }
            }
            contact_email!!.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (snackbar != null && snackbar!!.isShown) {
                        snackbar!!.dismiss()
                    }
                }
            })
        }
        // Loaded each time this screen is set up; when the data arrives it replaces whatever is in
        // the email field with the trimmed client email.
        val userDataModelObservable = MTicketingApplication.getInstance()
            .commandFactory
            .userDataModelCommand50
            .getUserDataModelObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscriptions.add(userDataModelObservable.subscribe(
            { data: UserDataModel ->
                contact_email!!.setText(data.clientEmail!!.trim { it <= ' ' })
            }
        ) { error: Throwable -> ThrowableHelper.logError(error, true) })
        if (whatsWrongEdit == null) {
            whatsWrongEdit = whatsWrongView.findViewById<View>(R.id.edit_whats_wrong) as EditText
            // Next moves focus to the email field while that field is empty, and otherwise hides
            // the keyboard; the action is consumed in both cases.
            whatsWrongEdit!!.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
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
            whatsWrongEdit!!.setOnClickListener {
                if (snackbar != null && snackbar!!.isShown) {
                    snackbar!!.dismiss()
                }
            }
            whatsWrongEdit!!.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (snackbar != null && snackbar!!.isShown) {
                        snackbar!!.dismiss()
                    }
                }
            })
        }
        if (rateNotNowBtn != null) {
            rateNotNowBtn!!.isSelected = false
            rateNotNowBtn!!.setOnClickListener {
                external_redirect = "none"
                UiUtils.hideSoftKeyboard(it.context, it)
                dismiss()
            }
        }
        if (rateSendBtn != null) {
            rateSendBtn!!.isSelected = true
            // Checks run in order and stop at the first failure: a non-empty trimmed message, a
            // non-empty trimmed email, a valid email pattern, then a network connection. Each
            // failure shows its own snackbar, except an unexpected exception from validation,
            // which is only logged. Example: a message of "  " trims to empty and shows the
            // what's-wrong snackbar.
            rateSendBtn!!.setOnClickListener { view: View ->
                external_redirect = "support"
                UiUtils.hideSoftKeyboard(view.context, view)
                val messageText = whatsWrongEdit!!.text
                if (messageText != null) {
                    val sendMessage = messageText.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(sendMessage)) {
                        createSnackbar(
                            this@RateDialog.view,
                            getString(R.string.rate_whats_wrong_snackbar_message)
                        )
                            .show()
                        return@setOnClickListener
                    }
                    val emailText = contact_email!!.text
                    val email: String
                    if (emailText != null) {
                        email = emailText.toString().trim { it <= ' ' }
                        if (TextUtils.isEmpty(email)) {
                            createSnackbar(
                                this@RateDialog.view,
                                getString(R.string.rate_whats_wrong_email_snackbar_message)
                            )
                                .show()
                            return@setOnClickListener
                        }
                        try {
                            MTicketingApplication.getInstance().commandFactory.validationService
                                .validateContactEmail(email)
                        } catch (ve: ValidationServiceException) {
                            // A pattern failure is logged as non-fatal (false), unlike the
                            // unexpected exception below.
                            createSnackbar(this@RateDialog.view, getString(R.string.lk_email_pattern_error))
                                .show()
                            ThrowableHelper.logError(ve, false)
                            return@setOnClickListener
                        } catch (e: Exception) {
                            ThrowableHelper.logError(e, true)
                            return@setOnClickListener
                        }
                    } else {
                        // With no email text, the email checks are skipped and an empty email is
                        // sent.
                        email = ""
                    }
                    if (MTicketingApplication.getInstance().getNetworkHelper().isConnected("RateDialog")) {
                        sendMessage(sendMessage, email, numStars.toFloat())
                    } else {
                        createSnackbar(this@RateDialog.view, getString(R.string.rate_offline_error)).show()
                    }
                }
            }
        }
    }

    /**
     * Builds the body from the message, the rating line, a blank line and a fixed sign-off line,
     * attaches the email and filtered settings, then posts it. Example: "Crash" with rating 2
     * gives "Crash\n\nUser rating: 2.0\n\n" followed by the sign-off.
     */
    @SuppressLint("CheckResult")
    fun sendMessage(msg: String?, email: String, rating: Float) {
        var msg = msg
        msg = java.lang.String.format("%s\n%s\n\nОтправлено с помощью Android", msg, formatRatingString(rating))
        message.body(msg)
        message.email(email)

        // Settings that only carry server messages are not sent with the feedback
        val listClientSettingsItem = ArrayList<ClientSettingsItem>()
        val clientSettingsItems = this.clientSettingsItems
        if (clientSettingsItems != null) {
            for (item in clientSettingsItems) {
                // Null items are skipped, and the six listed names are left out.
                if (item != null) if (!(item.getName() == "NOT_SUPPORTED_MESSAGE_RU" || item.getName() == "NOT_SUPPORTED_MESSAGE_EN"
                            || item.getName() == "NOT_SUPPORTED_MESSAGE_DE" || item.getName() == "UPDATE_RECOMMENDATION_MESSAGE_RU"
                            || item.getName() == "UPDATE_RECOMMENDATION_MESSAGE_EN" || item.getName() == "UPDATE_RECOMMENDATION_MESSAGE_DE")
                ) listClientSettingsItem.add(item)
            }
        }
        message.setSettings(listClientSettingsItem)
        // Stamped with the time of sending, whether or not the settings list came in recently.
        message.setSettingsRefreshed(DateTime.now())
        val feedback = feedbackRepository.sendFeedback(false, false, message)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // Loading shows the progress dialog under a fixed tag. Any later state hides it if it is
        // still showing. Success switches to the thanks screen and closes any error dialog. A
        // Failure with a cause shows that cause's message.
        disposables.add(feedback.subscribe(
            { state: Resource<String> ->
                if (state is Resource.Loading) {
                    ProgressDialogHelper.showProgress(
                        resources.getString(R.string.feedback_progress_text),
                        childFragmentManager,
                        false,
                        PROGRESS_DIALOG_TAG,
                        null
                    )
                } else {
                    if (ProgressDialogHelper.isShowNow(
                            childFragmentManager,
                            PROGRESS_DIALOG_TAG
                        )
                    ) {
                        ProgressDialogHelper.hideProgress(
                            childFragmentManager,
                            PROGRESS_DIALOG_TAG
                        )
                    }
                    if (state is Resource.Success<*>) {
                        setShowThanks(context, true)
                        setLayout(layoutInflater, R.layout.dialog_rate_thanks)
                        showSendErrorDialog(false, null)
                    }
                    if (state is Resource.Failure) {
                        if (state.exception.cause != null) {
                            val errorCaption = state.exception.cause!!.localizedMessage
                            // An empty caption passes false, which closes any open error dialog
                            // instead of showing a blank one.
                            showSendErrorDialog(!TextUtils.isEmpty(errorCaption), errorCaption)
                        }
                    }
                }
            }
        ) { error: Throwable -> ThrowableHelper.logError(error, true) })
    }

    /**
     * Recovers an existing error dialog by tag first. With false it closes and forgets the dialog;
     * with true it creates one if none exists and shows it only when it is not already added. The
     * text is used only at creation, so a reused dialog keeps its first caption.
     */
    fun showSendErrorDialog(showSendError: Boolean, text: String?) {
        if (feedbackSendErrorDialog == null) {
            feedbackSendErrorDialog =
                childFragmentManager.findFragmentByTag(FEEDBACK_SEND_ERROR_DIALOG_TAG) as BaseDialog?
        }
        if (!showSendError) {
            if (feedbackSendErrorDialog != null) {
                feedbackSendErrorDialog!!.dismiss()
                feedbackSendErrorDialog = null
            }
            return
        }
        if (feedbackSendErrorDialog == null) {
            feedbackSendErrorDialog = this.createSendErrorDialog(text)
        }
        if (!feedbackSendErrorDialog!!.isAdded) {
            feedbackSendErrorDialog!!.show(
                childFragmentManager,
                FEEDBACK_SEND_ERROR_DIALOG_TAG
            )
        }
    }

    /**
     * The text is upper-cased in the default locale before it is stored.
     */
    fun setPositiveButton(
        visible: Boolean,
        text: String?,
        clickListener: OnButtonClickListener
    ) {
        setButton(
            yesButton, visible, text.defaultValueIfNull().uppercase(
                Locale.getDefault()
            ),
            clickListener
        )
    }

    fun setNegativeButton(
        visible: Boolean,
        text: String?,
        clickListener: OnButtonClickListener
    ) {
        setButton(
            noButton, visible, text.defaultValueIfNull().uppercase(
                Locale.getDefault()
            ),
            clickListener
        )
    }

    /**
     * Stores the flag before closing so that onDismiss honours it; with false the rate-later
     * bookkeeping runs here, before super.dismiss.
     */
    fun dismiss(onlyDismiss: Boolean) {
        this.onlyDismiss = onlyDismiss
        if (!onlyDismiss) {
            setRateLater(true)
        }
        super.dismiss()
    }

    /**
     * Returns false for a null context or when the key is missing.
     */
    fun getRateLater(c: Context?): Boolean {
        c ?: return false
        val rp = c.getSharedPreferences("RATE_PREF", Context.MODE_PRIVATE)
        return rp?.getBoolean("NOT_NOW", false) ?: false
    }

    /**
     * Example: three postponed closes give 3, which counts as over; setNoMoRate's 10 does too.
     */
    fun isLaterCntOver(c: Context?): Boolean {
        return getLaterCnt(c) >= 3
    }

    /**
     * Called from onDismiss with this dialog each time the dialog closes.
     */
    interface OnDismissListener {
        fun onDismiss(dialog: DialogFragment?)
    }

    interface OnButtonClickListener {
        fun onClick(dialog: DialogFragment?)
    }

    /**
     * Plain holder filled by setButton.
     */
    inner class BaseDialogButton {
        var isVisible = false
        var text: String? = null
        var onClickListener: OnButtonClickListener? = null
    }

    /**
     * The key constants hold the same names that the preference helpers spell out as literals, so
     * a rename must change both.
     */
    companion object {
        private const val PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG_TAG"
        private const val FEEDBACK_SEND_ERROR_DIALOG_TAG = "FEEDBACK_SEND_ERROR_DIALOG_TAG"
        private const val RATE_PREF = "RATE_PREF"
        private const val TRIJDI_NO = "TRIJDI_NO"
        private const val NOT_NOW = "NOT_NOW"
        private const val NEXT_SHOW_SCREEN = "NEXT_SHOW_SCREEN"
        private const val SHOW_THANKS_SCREEN = "SHOW_THANKS_SCREEN"

        @JvmStatic
        fun getLaterCnt(c: Context?): Int {
            c ?: return 0
            val rp = c.getSharedPreferences("RATE_PREF", Context.MODE_PRIVATE)
            return rp?.getInt("TRIJDI_NO", 0) ?: 0
        }

        @JvmStatic
        fun getNextShowScreen(c: Context?): String {
            c ?: return ""
            val rp = c.getSharedPreferences("RATE_PREF", Context.MODE_PRIVATE)
            return rp?.getString("NEXT_SHOW_SCREEN", "") ?: ""
        }

        /**
         * Does nothing when the context is null.
         */
        fun setNextShowScreen(c: Context?, nextShowScreen: String) {
            c ?: return
            val rp = c.getSharedPreferences("RATE_PREF", Context.MODE_PRIVATE)
            if (rp != null) {
                val ed = rp.edit()
                if (ed != null) {
                    ed.putString("NEXT_SHOW_SCREEN", nextShowScreen).apply()
                    ed.commit()
                }
            }
        }

        /**
         * Set to true by a successful send and back to false by initRateThanks; does nothing for a
         * null context.
         */
        fun setShowThanks(c: Context?, showThanks: Boolean) {
            c ?: return
            val rp = c.getSharedPreferences("RATE_PREF", Context.MODE_PRIVATE)
            if (rp != null) {
                val ed = rp.edit()
                if (ed != null) {
                    ed.putBoolean("SHOW_THANKS_SCREEN", showThanks).apply()
                    ed.commit()
                }
            }
        }
    }
}

/*
 * Shows one advice in full and marks it as seen the first time it is viewed. The activity builds
 * its presenter from injected dependencies and then observes the view model's adviceLiveData. Each
 * non-null emission first asks the presenter to mark an unseen advice as shown. It then renders
 * the header, short text, HTML body and a seen-state icon with a staggered fade-in, and the close
 * icon simply triggers back navigation.
 */
package com.evvotia.mticketing.view.pages.advice.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.advice.ui.AdviceUiEntity
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.advice.AdviceInteractorImpl
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.pages.advice.viewmodel.AdvicesViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject

class AdviceDetailsActivity : BaseActivity<BaseStateModel, AdvicesViewModel, AdviceDetailsPresenter>() {
    @Inject
    lateinit var adviceInteractor: AdviceInteractorImpl
    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    override fun onCreatePresenter() =
            AdviceDetailsPresenter(adviceInteractor, schedulersProvider)

    override fun onCreateViewModel() =
            AdvicesViewModel.getInstance()

    override fun onCreateStateModel() = BaseStateModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before anything reads the lateinit fields above, such as
        // onCreatePresenter, because reading them while unset throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advice_detail)
        initViewModel()
        // Lets links inside the HTML body set in showAdvice be tapped instead of showing only as
        // styled text.
        findViewById<TextView>(R.id.tv_advice_detail_full).movementMethod = LinkMovementMethod()
        findViewById<ImageView>(R.id.iv_advice_detail_close).setOnClickListener { onBackPressed() }
    }

    private fun initViewModel() {
        presenter.getViewModel().adviceLiveData.observe(this, Observer {
            // Null emissions are ignored. For an advice with isShown false, marking is requested
            // but this same object is still rendered, so the unseen icon ic_advice appears until
            // an updated advice is emitted.
            it?.let { advice ->
                if (!advice.isShown) {
                    presenter.setAdviceShown(advice.id)
                }
                showAdvice(advice)
            }
        })
    }

    fun showAdvice(advice: AdviceUiEntity) {
        val iv_advice_detail_state = findViewById<ImageView>(R.id.iv_advice_detail_state)
        val tv_advice_detail_header = findViewById<TextView>(R.id.tv_advice_detail_header)
        val tv_advice_detail_short = findViewById<TextView>(R.id.tv_advice_detail_short)
        val tv_advice_detail_full = findViewById<TextView>(R.id.tv_advice_detail_full)
        if (advice.isShown)
            iv_advice_detail_state.setImageResource(R.drawable.ic_advice_shown)
        else
            iv_advice_detail_state.setImageResource(R.drawable.ic_advice)
        tv_advice_detail_header.text = advice.header
        tv_advice_detail_short.text = advice.shortDescription
        // From API 24 the overload that takes a mode flag is used, and older devices only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_advice_detail_full.text = Html.fromHtml(advice.fullDescription, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tv_advice_detail_full.text = Html.fromHtml(advice.fullDescription)
        }
        // fade the content in with a staggered delay
        iv_advice_detail_state.alpha = 0f
        tv_advice_detail_header.alpha = 0f
        tv_advice_detail_short.alpha = 0f
        tv_advice_detail_full.alpha = 0f
        // Resetting alpha to 0 first means each re-render restarts the fade: state icon and header
        // appear after 200 ms, the short text at 300 ms and the body at 400 ms.
        iv_advice_detail_state.animate().alpha(1f).setStartDelay(200).start()
        tv_advice_detail_header.animate().alpha(1f).setStartDelay(200).start()
        tv_advice_detail_short.animate().alpha(1f).setStartDelay(300).start()
        tv_advice_detail_full.animate().alpha(1f).setStartDelay(400).start()
    }
}

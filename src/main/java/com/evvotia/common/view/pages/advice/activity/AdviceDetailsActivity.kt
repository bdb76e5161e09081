/*
 * Shows the full text of one advice and marks it as shown. The activity observes adviceLiveData on
 * the view model from AdvicesViewModel.getInstance(). For each non-null advice it first asks
 * AdviceDetailsPresenter to mark it shown if it is not yet shown, then renders it. The presenter
 * is built from the two lateinit fields, so injection must come first.
 */
package com.evvotia.common.view.pages.advice.activity

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.lifecycle.Observer
import dagger.android.AndroidInjection
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityAdviceDetailBinding
import com.evvotia.common.entity.advice.ui.AdviceUiEntity
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.advice.AdviceInteractorImpl
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.pages.advice.viewmodel.AdvicesViewModel

class AdviceDetailsActivity : BaseActivity<AdviceDetailsPresenter, BaseStateModel, AdvicesViewModel>() {

    /**
     * Read only by onCreatePresenter; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var schedulersProvider: SchedulersProvider

    lateinit var adviceInteractor: AdviceInteractorImpl

    private lateinit var binding: ActivityAdviceDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit fields are set before anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityAdviceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Comes after the binding is assigned because the observer ends in showAdvice, which reads
        // the binding.
        initViewModel()

        // Установить кликабельность для гиперссылок в тексте статьи
        binding.tvAdviceDetailFull.movementMethod = LinkMovementMethod()
        binding.ivAdviceDetailClose.setOnClickListener { onBackPressed() }
    }

    override fun onCreateViewModel(): AdvicesViewModel = AdvicesViewModel.getInstance()

    override fun onCreateStateModel(): BaseStateModel = BaseStateModel()

    override fun onCreatePresenter(): AdviceDetailsPresenter =
            AdviceDetailsPresenter(adviceInteractor, schedulersProvider)

    private fun initViewModel() {
        presenter.getViewModel().adviceLiveData.observe(this, Observer { adviceUiEntity ->
            if (adviceUiEntity != null) {
                // The advice is still rendered as it arrived. With isShown false, the icon is
                // ic_advice while setAdviceShown runs in the background.
                if (!adviceUiEntity.isShown) {
                    presenter.setAdviceShown(adviceUiEntity.id)
                }
                showAdvice(adviceUiEntity)
            }
        })
    }

    fun showAdvice(advice: AdviceUiEntity) {
        with(binding) {
            ivAdviceDetailState.setImageResource(
                if (advice.isShown) R.drawable.ic_advice_shown else R.drawable.ic_advice
            )
            tvAdviceDetailHeader.text = advice.header
            tvAdviceDetailShort.text = advice.shortDescription
            // The flag-taking Html.fromHtml overload needs API 24 (N); older devices use the
            // deprecated one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                tvAdviceDetailFull.text = Html.fromHtml(advice.fullDescription, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                tvAdviceDetailFull.text = Html.fromHtml(advice.fullDescription)
            }

            // All four views reset to transparent on every emission, so each update fades in
            // again. The icon and header start after 200 ms, the short text after 300 ms and the
            // full text after 400 ms.
            ivAdviceDetailState.alpha = 0f
            tvAdviceDetailHeader.alpha = 0f
            tvAdviceDetailShort.alpha = 0f
            tvAdviceDetailFull.alpha = 0f
            ivAdviceDetailState.animate().alpha(1f).setStartDelay(200).start()
            tvAdviceDetailHeader.animate().alpha(1f).setStartDelay(200).start()
            tvAdviceDetailShort.animate().alpha(1f).setStartDelay(300).start()
            tvAdviceDetailFull.animate().alpha(1f).setStartDelay(400).start()
        }
    }

}

/*
 * Shows the app version, the credits and two underlined links on the about screen. Clicks on the
 * links go to the presenter. On each state change the fragment reads showOfertaDialog and
 * showOfertaPDADDialog from the state model, starts the matching document activity from
 * app.dialogFactory and clears the flag, so each request opens its document once. The
 * ButterKnife-bound views are used with !!, so they must be bound before onActivityCreated and
 * onStateChanged run. onPause dismisses any FullScreenDialog child found under OFERTA_DIALOG_TAG
 * after copying its scroll position.
 */
package com.evvotia.mticketing.view.pages.about.fragments

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.dialogs.FullScreenDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter

class AboutFragment
    : BaseFragment<AboutFragmentPresenter, AboutFragmentStateModel, BaseViewModel>() {

    @BindView(R.id.logo)
    @JvmField
    var logoView: View? = null

    @BindView(R.id.version)
    @JvmField
    var versionTextView: TextView? = null

    @BindView(R.id.credits)
    @JvmField
    var credits: TextView? = null

    @BindView(R.id.oferta)
    @JvmField
    var ofertaTextView: TextView? = null

    @BindView(R.id.ofertaPDAD)
    @JvmField
    var ofertaPDADTextView: TextView? = null



    // Receives the child dialog's scrollPos in onPause, just before that dialog is dismissed.
    var scrollPos: Int = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // OR-ing in the flag adds the underline and keeps every paint flag already set on the
        // view.
        ofertaTextView!!.paintFlags = ofertaTextView!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        ofertaPDADTextView!!.paintFlags = ofertaPDADTextView!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_about, container, false)

    @OnClick(R.id.oferta)
    fun onOfertaClicked() {
        presenter!!.onOfertaClicked()
    }

    @OnClick(R.id.ofertaPDAD)
    fun onOfertaPDADClicked() {
        presenter!!.onOfertaPDADClicked()
    }

    override fun onPause() {
        // The safe cast gives null when no child fragment has this tag, and the apply block is
        // then skipped.
        val fullScreenDialog = childFragmentManager.findFragmentByTag(OFERTA_DIALOG_TAG) as FullScreenDialog?
        fullScreenDialog?.apply {
            // The position is copied before dismiss() so it is still taken from the live dialog.
            this@AboutFragment.scrollPos = this.scrollPos
            dismiss()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.setShowOnce()
        val fullScreenDialog = childFragmentManager.findFragmentByTag(OFERTA_DIALOG_TAG) as FullScreenDialog?
        fullScreenDialog?.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreatePresenter(): AboutFragmentPresenter {
        return app.presenterFactory.aboutFragmentPresenter
    }

    override fun onCreateStateModel(): AboutFragmentStateModel {
        return app.stateModelFactory.aboutFragmentStateModel
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onStateChanged(stateModel: AboutFragmentStateModel) {
        super.onStateChanged(stateModel)

        // With an empty or null versionName the version view keeps whatever text the layout gave
        // it.
        if (!TextUtils.isEmpty(stateModel.versionName)) {
            val versionString = getString(R.string.about_version)

            versionTextView!!.text = MvpStringFormatter.getVersionString(versionString,
                    stateModel.versionName)
        }

        credits!!.text = MvpStringFormatter.getCreditsString(getString(R.string.about_credits))

        // Both helpers run on every state change, and each one acts only when its own flag is set.
        showOfertaDialog(stateModel)
        showOfertaPDADDialog(stateModel)

    }

    private fun showOfertaDialog(stateModel: AboutFragmentStateModel) {
        if (stateModel.showOfertaDialog) {
            startActivity(app.dialogFactory.createOfertaDialogIntent("https://static.example/offers/mobile/railway-tickets/railway-tickets-public-offer.pdf",
                    resources.getString(R.string.about_user_agreement)))
            // Clearing the flag stops a later state change from starting the same document again.
            stateModel.showOfertaDialog = false
        }
    }

    private fun showOfertaPDADDialog(stateModel: AboutFragmentStateModel) {
        if (stateModel.showOfertaPDADDialog) {
            startActivity(app.dialogFactory.createTermsPDADDialogIntent("https://site.example/media/6562791/politika-obrabotki-pdn_minv.pdf",
                    resources.getString(R.string.about_user_PDAD_short)))
            stateModel.showOfertaPDADDialog = false
        }
    }

    companion object {

        /**
         * The tag under which onPause and onResume look up the child FullScreenDialog.
         */
        private const val OFERTA_DIALOG_TAG = "OFERTA_DIALOG_TAG"
    }

}

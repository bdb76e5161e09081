/*
 * subscribe stores the fragment manager and requests the allowed-app status on the io scheduler,
 * handling the result on the ui scheduler. If the status is not UPDATED and the activity is a
 * SearchActivity, it waits until the activity is STARTED. It then shows either the forbidden
 * dialog (one update button, cannot be cancelled) or the outdated dialog (update and dismiss
 * buttons). The isAlreadyShown flag stops the dialog from being shown again by this helper. The
 * fragment tag stops a second copy from being added while one exists. The subscription is disposed
 * when the activity reaches ON_DESTROY.
 */
package com.evvotia.common.view.dialogs

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evvotia.common.MarketsUtils
import com.evvotia.common.R
import com.evvotia.common.entity.allowedapp.ui.AppVersionStatus
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity

/**
 * Помощник для отображения информации о необходимости обновления приложения
 * на форме поиска поездов.
 * Показывает диалог, когда это необходимо.
 */
class AllowedAppDialogHelper(private val schedulersProvider: SchedulersProvider,
                             private val allowedAppRepository: AllowedAppRepository,
                             private val resourceManager: ResourceManager) {

    /**
     * The same tag is used to add the dialog, find an existing one and dismiss it.
     */
    private val APP_OUTDATED_DIALOG_TAG = "app-outdated-dialog-tag"
    /**
     * Set by subscribe. While it is null, showDialog and hideDialog do nothing.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Set to true when a dialog is created. Nothing in this class sets it back to false.
     */
    private var isAlreadyShown: Boolean = false

    /**
     * The dialog has no negative button or dismiss listener, and the next step makes it
     * non-cancelable, so the update button is its only action. The button reuses the outdated
     * dialog's positive label.
     */
    private fun createAppForbiddenDialog(positiveButtonListener: BaseDialog.BaseDialogButtonClickListener, message: String): BaseDialog {
        val dialog = BaseDialog()
        dialog.setTitle(resourceManager.getString(R.string.dialog_app_forbidden_title))
        dialog.setContentText(message)
        dialog.setTitleDrawable(R.drawable.img_attention)
        dialog.isCancelable = false

        dialog.setPositiveButton(
                true,
                resourceManager.getString(R.string.dialog_app_outdated_pbutton),
                positiveButtonListener)
        return dialog
    }

    private fun createAppOutdatedDialog(positiveButtonListener: BaseDialog.BaseDialogButtonClickListener,
                                         negativeButtonListener: BaseDialog.BaseDialogButtonClickListener,
                                         dismissListener: BaseDialog.BaseDialogDismissListener,
                                         message: String): BaseDialog {
        // Update and dismiss buttons are stacked vertically. Back or outside taps can still cancel
        // the dialog, and the dismiss listener handles that case.
        val dialog = BaseDialog.createDialogWithVerticalButtons()
        dialog.setTitle(resourceManager.getString(R.string.dialog_app_outdated_title))
        dialog.setContentText(message)
        dialog.setTitleDrawable(R.drawable.img_attention)

        dialog.setPositiveButton(
                true,
                resourceManager.getString(R.string.dialog_app_outdated_pbutton),
                positiveButtonListener)

        // The negative button only hides the dialog; isAlreadyShown stays true, so it is not
        // offered again.
        dialog.setNegativeButton(
                true,
                resourceManager.getString(R.string.dialog_app_outdated_nbutton),
                negativeButtonListener)

        // Any dismissal looks up the dialog by tag, dismisses it, then runs afterDismiss.
        dialog.setDismissListener(dismissListener)
        return dialog
    }

    private fun hideDialog() {
        // Returns null when no fragment has the tag or it is not a BaseDialog.
        // dismissAllowingStateLoss avoids an exception if the activity state has already been
        // saved.
        val dialog = fragmentManager?.findFragmentByTag(APP_OUTDATED_DIALOG_TAG) as? BaseDialog
        dialog?.dismissAllowingStateLoss()
    }

    /**
     * If the activity is at least STARTED, show runs at once. Otherwise a one-shot observer runs
     * it at the next ON_START. If ON_DESTROY comes first, the observer removes itself and the
     * pending show is dropped.
     */
    private fun showWhenStarted(activity: FragmentActivity, show: () -> Unit) {
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            show()
            return
        }
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    source.lifecycle.removeObserver(this)
                    show()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    private fun showDialog(activity: FragmentActivity,
                           isForbidden: Boolean,
                           message: String?,
                           beforeShow: (() -> Unit)?,
                           afterDismiss: (() -> Unit)? = null) {
        // Nothing is shown if no fragment manager was passed to subscribe.
        fragmentManager?.let { fm ->
            var dialog = fm.findFragmentByTag(APP_OUTDATED_DIALOG_TAG) as? BaseDialog
            // beforeShow runs even when a dialog with the tag already exists and no new one is
            // added.
            beforeShow?.invoke()
            if (dialog == null) {
                // For a forbidden app, the forbidden dialog is chosen; any other status reaching
                // here gets the outdated dialog. Both update buttons call MarketsUtils.updateApp
                // with the activity.
                dialog = if (isForbidden)
                    createAppForbiddenDialog(
                            { MarketsUtils.updateApp(activity) },
                            message.defaultValueIfNull()
                    )
                else createAppOutdatedDialog(
                        { MarketsUtils.updateApp(activity) },
                        { hideDialog() },
                        {
                            hideDialog()
                            afterDismiss?.invoke()
                        },
                        message.defaultValueIfNull())
                // The flag is set before show, so a second call that is queued for ON_START sees
                // it and does nothing.
                isAlreadyShown = true
                dialog.show(fm, APP_OUTDATED_DIALOG_TAG)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun subscribe(activity: FragmentActivity?,
                  fm: FragmentManager?,
                  beforeShow: (() -> Unit)?,
                  afterDismiss: (() -> Unit)? = null) {

        // Overwritten on every call, so hideDialog uses the fragment manager from the most recent
        // subscribe.
        fragmentManager = fm

        // Errors from the repository are only printed. A null entity does nothing.
        val disposable = allowedAppRepository
                .getAllowedApp()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ allowedAppEntity ->
                    allowedAppEntity?.let {
                        if (it.appVersionStatus != AppVersionStatus.UPDATED) {

                            // For example, FORBIDDEN gives the non-cancelable dialog, and any
                            // other status that is not UPDATED gives the outdated dialog.
                            val isForbidden = it.appVersionStatus == AppVersionStatus.FORBIDDEN

                            // диалог не нужно показывать второй
                            // или более раз, только один
                            if (!isAlreadyShown) {
                                // Only a SearchActivity gets the dialog. Any other activity, or a
                                // null one, gets nothing, although the status is still fetched.
                                if (activity is SearchActivity) {
                                    showWhenStarted(activity) {
                                        // The flag is checked again because time can pass before
                                        // ON_START, and another emission may have shown the dialog
                                        // in that time.
                                        if (!isAlreadyShown) showDialog(activity, isForbidden, it.message, beforeShow, afterDismiss)
                                    }
                                }
                            }
                        }
                    }
                }) { it.printStackTrace() }

        // With a null activity no observer is added, so this class never disposes that
        // subscription.
        activity?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Disposing at ON_DESTROY stops a late result from reaching a destroyed
                    // activity.
                    disposable.dispose()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}

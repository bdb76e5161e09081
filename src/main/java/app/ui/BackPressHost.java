package app.ui;

import androidx.lifecycle.LifecycleOwner;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Exposes the dispatcher that handles back presses for this host.
 */
public interface BackPressHost extends LifecycleOwner {
    /**
     * Callbacks added to this dispatcher run most recent first.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}

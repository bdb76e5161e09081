package app.ui;

import A0.h_2;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Exposes the dispatcher that handles back presses for this host.
 */
public interface BackPressHost extends h_2 {
    /**
     * Callbacks added to this dispatcher run most recent first.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}

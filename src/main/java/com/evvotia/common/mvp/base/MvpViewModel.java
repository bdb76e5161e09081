package com.evvotia.common.mvp.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view models a presenter holds; a ViewModel, so screens may also obtain one through
 * ViewModelProvider.
 */
public class MvpViewModel extends ViewModel {
}

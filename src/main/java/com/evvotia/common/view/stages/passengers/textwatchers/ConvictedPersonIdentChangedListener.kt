/*
 * Document-number watcher that adds nothing to DocNumber1DigitMin16SymbolsMaxListener, so its
 * characters pass that class's isCharAllowed, with all constructor arguments passed straight
 * through.
 */
package com.evvotia.common.view.stages.passengers.textwatchers

import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentPresenter

class ConvictedPersonIdentChangedListener(fragment: NewPassengerFragment, presenter: NewPassengerFragmentPresenter, binding: FragmentNewPassengerBinding)
    : DocNumber1DigitMin16SymbolsMaxListener(fragment, presenter, binding)

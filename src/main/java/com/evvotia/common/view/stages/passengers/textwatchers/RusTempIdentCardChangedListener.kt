/*
 * Has no checks of its own. The number for this card follows
 * DocNumber1DigitMin16SymbolsMaxListener with the fragment, presenter and binding handed over as
 * given.
 */
package com.evvotia.common.view.stages.passengers.textwatchers

import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentPresenter

class RusTempIdentCardChangedListener(
    fragment: NewPassengerFragment,
    presenter: NewPassengerFragmentPresenter,
    binding: FragmentNewPassengerBinding
) : DocNumber1DigitMin16SymbolsMaxListener(fragment, presenter, binding)

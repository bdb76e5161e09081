package com.evvotia.common.view.stages.passengers.fragments

/**
 * Обработчика нажатия на крестик удаления пассажира.
 */
class DeletePassClickListener(private val fragment: PassengersFragment): PassengersFragment.DeleteAdditionalPassListener {
    /**
     * Непосредственно обработчик события нажатия.
     *
     * @param pos Позиция нажатой строки.
     */
    override fun onDeletePassClicked(pos: Int) {
        // The row position is passed on unchanged; the presenter resolves which passenger it
        // means.
        fragment.presenter.deleteAdditionalPassengerPassage(pos)
    }
}

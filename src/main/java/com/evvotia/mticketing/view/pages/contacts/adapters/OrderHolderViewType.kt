package com.evvotia.mticketing.view.pages.contacts.adapters

/**
 * Ordinals serve as RecyclerView view types; anything but SHOW_MORE_VIEW_TYPE gets the order
 * layout.
 */
enum class OrderHolderViewType {
    ORDER_VIEW_TYPE,        // Отображение элемента заказа
    SHOW_MORE_VIEW_TYPE     // Кнопка "Показать еще"
}

package com.evvotia.mticketing.view.pages.promo_actions.activity;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class PromoActionsListActivityStateModel extends BaseStateModel {
    /**
     * Флаг, вызвана ли активность из меню
     */
    public boolean calledFromDrawer = false;

    /**
     * Defaults to an empty string, while referrer defaults to null.
     */
    public String alias = "";

    /**
     * Как пришли на данную активность
     */
    public String referrer;
}

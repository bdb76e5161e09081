/*
 * Empty state model for the search activity; all behaviour comes from BaseStateModel.
 */
package com.evvotia.mticketing.view.stages.search.mainform.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class SearchActivityStateModel : BaseStateModel() {
}

/*
 * Empty state model for the transfer trains screen, with nothing beyond its base.
 */
package com.evvotia.common.view.stages.transfer.activity

import com.evvotia.common.mvp.BaseStateModel

class TransferTrainsStateModel: BaseStateModel()

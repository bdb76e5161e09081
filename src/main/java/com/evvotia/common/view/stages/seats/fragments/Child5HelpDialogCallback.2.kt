package com.evvotia.common.view.stages.seats.fragments

/**
 * Does nothing when invoked.
 */
internal val child5HelpDialogCallback = { }

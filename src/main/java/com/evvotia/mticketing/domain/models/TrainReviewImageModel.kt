package com.evvotia.mticketing.domain.models

/**
 * Mutable holder for original and preview image strings, both null by default.
 */
class TrainReviewImageModel {

    var original: String? = null
    var preview: String? = null
}

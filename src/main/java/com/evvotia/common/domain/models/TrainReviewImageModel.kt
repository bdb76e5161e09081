/*
 * Holds two nullable image strings for a train review, both null until assigned.
 */
package com.evvotia.common.domain.models

class TrainReviewImageModel {

    var original: String? = null
    var preview: String? = null

}

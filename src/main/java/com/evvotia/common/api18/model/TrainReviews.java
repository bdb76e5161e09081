/*
 * Wraps the review list under the "reviews" key; an absent key leaves the list null, not empty.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Отзывы о поезде
 */
public class TrainReviews {
    @SerializedName("reviews")
    private List<TrainReview> reviews = null;

    public List<TrainReview> getReviews() {
        return reviews;
    }

    public void setReviews(List<TrainReview> reviews) {
        this.reviews = reviews;
    }
}

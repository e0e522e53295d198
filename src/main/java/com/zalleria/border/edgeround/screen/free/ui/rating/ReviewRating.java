package com.zalleria.border.edgeround.screen.free.ui.rating;

/** The three answers of the review flow. */
public enum ReviewRating {
    BAD, GOOD, EXCELLENT
}

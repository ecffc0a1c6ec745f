/*
 * Holds one card's number and name, plus position, keyword, situation-advice and people texts for
 * both its right and wrong positions.
 */
package com.xyz.taro.model

/**
 * No field has a default, so all ten values must be given when building one.
 */
data class CardInfo(
    val cardNumber: Int,
    val cardName: String,

    val rightPositionText: String,
    val rightKeywordsText: String,
    val rightSituationAdviceText: String,
    val rightPeopleText: String,

    val wrongPositionText: String,
    val wrongKeywordsText: String,
    val wrongSituationAdviceText: String,
    val wrongPeopleText: String
)

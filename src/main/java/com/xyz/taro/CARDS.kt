/*
 * Names six card decks as enum values with ordinals 0 to 5.
 */
package com.xyz.taro

enum class CARDS {
    CARD_0, CARD_1, CARD_2, CARD_3, CARD_4, CARD_5
}

/*
 * Holds the decks, card texts, shuffled orders and five purchase flags. The activity fills these
 * fields, so they start empty and unpurchased.
 */
package com.xyz.taro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.xyz.taro.model.Card
import com.xyz.taro.model.CardInfo

class TarotViewModel(application: Application) : AndroidViewModel(application) {
    var cardsList: List<List<Card>> = ArrayList()
    var cardsInfo: List<CardInfo> = ArrayList()
    var indexArray = ArrayList<Int>()
    var rotateArray = ArrayList<Int>()
    var cardsPremium: List<Boolean> = arrayListOf(false, false, false, false, false)
}

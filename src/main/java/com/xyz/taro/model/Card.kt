package com.xyz.taro.model

import android.graphics.drawable.Drawable

// Модель для хранения карты
data class Card(
    val number:Int=0,
    val imageCard0: Drawable? = null,
    val imageCard1: Drawable? = null,
    val imageCard2: Drawable? = null,
    val imageCard3: Drawable? = null,
    val imageCard4: Drawable? = null,
    val imageCard5: Drawable? = null,
)

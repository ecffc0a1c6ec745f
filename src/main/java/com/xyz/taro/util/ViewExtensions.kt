package com.xyz.taro.util

import android.os.SystemClock
import android.view.View

const val DEBOUNCE_MILLIS = 600L

// A click listener that ignores a second tap within DEBOUNCE_MILLIS of the last one it took.
fun View.setOnClickWithDebounce(action: () -> Unit) {
    var lastClick = -DEBOUNCE_MILLIS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= DEBOUNCE_MILLIS) {
            lastClick = now
            action()
        }
    }
}

package com.xyz.taro

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf

// Runs the main looper until MainActivity has loaded its decks and texts.
fun awaitLoaded(activity: MainActivity) {
    val loading = activity.findViewById<View>(R.id.loadings_progress_widget)
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idle()
        if (loading.visibility == View.GONE) return
        Thread.sleep(50)
    }
    throw AssertionError("loading did not finish")
}

// Lets the main looper's clock run on, as the user waits.
fun letTimePass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/*
 * Inflates its countdown layout into itself and shows a whole number of seconds in two ways: as
 * text, and as the fill of a progress bar scaled by setMax.
 */
package com.xyz.taro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.xyz.taro.databinding.WidgetCountdownBinding

// A countdown in seconds, on a circular progress and as text.
class CountdownWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = WidgetCountdownBinding.inflate(LayoutInflater.from(context), this)

    fun setMax(max: Int) {
        binding.countdownProgress.max = max
    }

    fun displayCountDownProgress(seconds: Int) {
        // A ProgressBar clamps progress to its range, so setMax has to come first.
        binding.countdownProgress.progress = seconds
        binding.time.text = seconds.toString()
    }
}

/*
 * Inflates its loading layout into itself. Callers show or hide the whole view, and hiding uses
 * GONE, so the hidden view takes no space in its parent.
 */
package com.xyz.taro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.xyz.taro.databinding.WidgetLoadingProgressBinding

// The loading indicator shown while the decks and card texts load.
class LoadingsProgressWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        WidgetLoadingProgressBinding.inflate(LayoutInflater.from(context), this)
    }

    fun showLoadingProgress() {
        visibility = VISIBLE
    }

    fun hideLoadingProgress() {
        visibility = GONE
    }
}

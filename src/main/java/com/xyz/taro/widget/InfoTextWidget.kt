/*
 * Shows five texts of a card in the labels of its inflated layout. Three of those labels stay
 * hidden until the show-more button, or a caller through show(true), unfolds them. It starts
 * folded, and setString and clearText keep the current fold. A tap on the panel goes to the one
 * Listener given to setListener. A tap on the show-more button is taken by the button itself: it
 * only unfolds the panel and never reaches the Listener.
 */
package com.xyz.taro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.xyz.taro.databinding.WidgetInoTextBinding

// The panel of a card's texts: folded to its name and position, or showing all five.
class InfoTextWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    interface Listener {
        fun onWidgetClick()
    }

    private val binding = WidgetInoTextBinding.inflate(LayoutInflater.from(context), this)
    private var listener: Listener? = null

    init {
        // Taps made before setListener is called are dropped.
        setOnClickListener { listener?.onWidgetClick() }
        binding.showMoreTextButton.setOnClickListener { show(true) }
        show(false)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setString(name: String, position: String, keywords: String, advice: String, people: String) {
        binding.nameTextLabel.text = name
        binding.positionTextLabel.text = position
        binding.keywordsTextLabel.text = keywords
        binding.situationAdviceTextLabel.text = advice
        binding.peopleTextLabel.text = people
    }

    fun clearText() = setString("", "", "", "", "")

    fun show(full: Boolean) {
        val more = if (full) VISIBLE else GONE
        binding.keywordsTextLabel.visibility = more
        binding.situationAdviceTextLabel.visibility = more
        binding.peopleTextLabel.visibility = more
        // The button is hidden while the panel is unfolded.
        binding.showMoreTextButton.visibility = if (full) GONE else VISIBLE
    }
}

/*
 * Shows a row of five emoji images for a rating and redraws them whenever the score changes.
 * Tapping the emoji in slot i sets the score to i + 1, which swaps in that score's icon set, and
 * then notifies the listener. The score is the only state. Its setter stores the value and calls
 * setData, so setting the score from code also redraws the icons without notifying the listener.
 */
package com.ctrip.ibu.framework.baseview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.ctrip.ibu.tripuikit.databinding.LayoutCommentEmojiBinding
import com.eltatro.train.R

class IBUCommentEmojiView@JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutCommentEmojiBinding = LayoutCommentEmojiBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Maps each score to five drawables, one per emoji slot from left to right. Every list needs
     * exactly five entries because setData reads icons[0] through icons[4].
     */
    private val emojiResources = mapOf(
            1 to listOf(
                    R.drawable.ibu_tripuikit_emoji_angry,
                    R.drawable.ibu_tripuikit_emoji_code_annoy,
                    R.drawable.ibu_tripuikit_emoji_code_calm,
                    R.drawable.ibu_tripuikit_emoji_code_smile,
                    R.drawable.ibu_tripuikit_emoji_code_laugh,
            ),
            2 to listOf(
                    R.drawable.ibu_tripuikit_emoji_annoy,
                    R.drawable.ibu_tripuikit_emoji_annoy,
                    R.drawable.ibu_tripuikit_emoji_code_calm,
                    R.drawable.ibu_tripuikit_emoji_code_smile,
                    R.drawable.ibu_tripuikit_emoji_code_laugh,
            ),
            3 to listOf(
                    R.drawable.ibu_tripuikit_emoji_calm,
                    R.drawable.ibu_tripuikit_emoji_calm,
                    R.drawable.ibu_tripuikit_emoji_calm,
                    R.drawable.ibu_tripuikit_emoji_code_smile,
                    R.drawable.ibu_tripuikit_emoji_code_laugh,
            ),
            4 to listOf(
                    R.drawable.ibu_tripuikit_emoji_smile,
                    R.drawable.ibu_tripuikit_emoji_smile,
                    R.drawable.ibu_tripuikit_emoji_smile,
                    R.drawable.ibu_tripuikit_emoji_smile,
                    R.drawable.ibu_tripuikit_emoji_code_laugh,
            ),
            5 to listOf(
                    R.drawable.ibu_tripuikit_emoji_laugh,
                    R.drawable.ibu_tripuikit_emoji_laugh,
                    R.drawable.ibu_tripuikit_emoji_laugh,
                    R.drawable.ibu_tripuikit_emoji_laugh,
                    R.drawable.ibu_tripuikit_emoji_laugh,
            ),
            0 to listOf(
                    R.drawable.ibu_tripuikit_emoji_code_angry,
                    R.drawable.ibu_tripuikit_emoji_code_annoy,
                    R.drawable.ibu_tripuikit_emoji_code_calm,
                    R.drawable.ibu_tripuikit_emoji_code_smile,
                    R.drawable.ibu_tripuikit_emoji_code_laugh,
            ),
    )

    /**
     * Any assignment redraws the icons at once, even when the value does not change.
     */
    var score: Int = 0
    set(value) {
        field = value
        setData()
    }

    interface OnEmojiItemClickListener {
        fun onItemClick(score: Int)
    }

    private var onEmojiItemClickListener: OnEmojiItemClickListener? = null

    fun setOnEmojiItemClickListener(listener: OnEmojiItemClickListener) {
        onEmojiItemClickListener = listener
    }

    // Unknown scores fall back to the neutral set stored under 0.
    private fun setData() {
        // For example, score 3 picks the list under key 3, so slots 1 to 3 show
        // ibu_tripuikit_emoji_calm and slots 4 and 5 show the code_smile and code_laugh drawables.
        // A score of 7 has no entry and uses key 0.
        val icons = emojiResources[score] ?: emojiResources[0]!!
        listOf(binding.emoji1, binding.emoji2, binding.emoji3, binding.emoji4, binding.emoji5)
                .forEachIndexed { index, appCompatImageView ->
                    appCompatImageView.setImageTintList(null)
                    appCompatImageView.setImageResource(icons[index])
                }
    }

    init {
        // The initial value of score does not run the setter, so setData is called explicitly at
        // the end to show the key-0 set.
        listOf(binding.emoji1, binding.emoji2, binding.emoji3, binding.emoji4, binding.emoji5).forEachIndexed { index, appCompatImageView ->
            appCompatImageView.setOnClickListener {
                score = index + 1
                // The listener receives the new score after the setter has already redrawn the
                // icons.
                onEmojiItemClickListener?.onItemClick(score)
            }
        }
        setData()
    }
}

/*
 * Contract building a Toast for the given text; may return null.
 */
package common.util

import android.widget.Toast

/**
 *  Toast创建器
 */
interface ToastFactory {
    fun createToast(text: String): Toast?
}

/*
 * Page callbacks: hide keyboard, show a nullable error, return the optional content view.
 */
package input.callback

import android.view.View

interface PageView {
    fun hideKeyboard()

    fun showErrorMessage(errorMessage: String?)

    fun getContentView(): View?
}

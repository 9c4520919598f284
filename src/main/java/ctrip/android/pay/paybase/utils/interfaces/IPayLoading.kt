/*
 * Shows a loading indicator through a FragmentManager and returns a LoadingCallback, which may be
 * null.
 */
package ctrip.android.pay.paybase.utils.interfaces

import androidx.fragment.app.FragmentManager
import contract.LoadingCallback

interface IPayLoading {
    fun showLoading(
        fragmentManager: FragmentManager?,
        loadingStyle: Int? = 1,
        loadText: String? = "",
        loadingTag: String? = ""
    ): LoadingCallback?
}

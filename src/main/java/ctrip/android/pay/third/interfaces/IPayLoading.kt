/*
 * Contract for showing and hiding a payment loading indicator through a fragment manager.
 */
package ctrip.android.pay.third.interfaces

import androidx.fragment.app.FragmentManager

interface IPayLoading {

    fun dismissLoading(fragmentManager: FragmentManager?)

    fun showLoading(fragmentManager: FragmentManager?)

}

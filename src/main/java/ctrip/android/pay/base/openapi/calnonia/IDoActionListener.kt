/*
 * Declares the hooks a host gives the payment entry flow: a pre-payment check, a pay launcher,
 * link opening and scheme data.
 */
package ctrip.android.pay.base.openapi.calnonia

import android.content.Context
import androidx.fragment.app.FragmentActivity
import ctrip.android.pay.base.openapi.model.SchemeData

interface IDoActionListener {
    fun beforePaymentCheck(): Boolean

    fun gotoPay(activity: FragmentActivity?)

    fun openUrl(context: Context?, payLink: String?): Boolean?

    fun getSchemeData(): SchemeData?
}

package ctrip.android.pay.base.openapi.calnonia

import android.content.Context
import androidx.fragment.app.FragmentActivity
import scheme.SchemeData

/**
 * Pay action chosen by CalnoNiaManager from the app configuration.
 */
interface CalnoNiaHandler {
    fun openPayLink(context: Context?, payLink: String?): Boolean?
    fun getPayInfo(): SchemeData?
    fun isPayReady(): Boolean
    fun showPayPage(activity: FragmentActivity?)
}

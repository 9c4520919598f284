/*
 * Contract for a one-time setup hook that receives an application Context.
 */
package ctrip.android.pririria.third

import android.content.Context

interface IPayThirdInit {
    fun init(application: Context?)
}

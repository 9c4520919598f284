/*
 * Returns the request sender from PririRiaUtilHolder, or null when either lookup step yields null.
 */
package app.tracking4

import dravelin.NetworkRequestSender
import pririria.PririRiaUtilHolder

object ServiceLocator {

    fun getCurrentService(): NetworkRequestSender? {
        return PririRiaUtilHolder.getPririRiaUtil()?.getResult()
    }

}

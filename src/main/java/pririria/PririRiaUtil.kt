package pririria

import dravelin.NetworkRequestSender

/**
 * Implementations are kept in PririRiaUtilHolder; getResult may return null.
 */
interface PririRiaUtil {
    fun getResult(): NetworkRequestSender?
}

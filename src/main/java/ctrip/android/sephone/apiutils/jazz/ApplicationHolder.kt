/*
 * Holds one process-wide Application reference in a companion, null until assigned, plus a
 * constant tag string.
 */
package ctrip.android.sephone.apiutils.jazz

import android.app.Application

class ApplicationHolder {
    companion object {

        private val nullTag = "applicationNullTag"

        val applicationNullTag: String
            get() = nullTag

        private var currentApp: Application? = null

        var currentApplication: Application?
            get() = currentApp

            set(application) {
                currentApp = application
            }
    }

}

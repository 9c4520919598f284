/*
 * Resolves paths under a CtripSophone folder inside the app's external files directory, taking the
 * Application from ApplicationHolder. Both members create the folder on first use. They return an
 * empty string when the Application or external storage is unavailable or the folder cannot be
 * created.
 */
package ctrip.android.sephone.apiutils.jazz

import android.app.Application
import java.io.File

class FileUtils {
    companion object {

        private val rootDir = "CtripSophone"

        val externalStoragePathForOurData: String
            /**
             * 获取外部存储上CtripSophone的路径
             */
            get() {
                val application: Application? = ApplicationHolder.currentApplication
                val filesDir = application?.getExternalFilesDir(null)
                // Covers a null Application, a null external files dir (for example when shared
                // storage is unavailable) and an empty path.
                if (filesDir?.absolutePath == null || filesDir.absolutePath.isEmpty()) {
                    return ""
                }
                val ctripSophonePath =
                    filesDir.absolutePath + File.separator + rootDir
                val ctripSophoneFile = File(ctripSophonePath)
                if (!ctripSophoneFile.exists()) {
                    // mkdir creates one level only. Its result is ignored, and exists() is checked
                    // again below instead.
                    ctripSophoneFile.mkdir()
                }
                return if (!ctripSophoneFile.exists()) {
                    ""
                } else ctripSophoneFile.absolutePath
            }

        /**
         * 获取外部存储上CtripSophone下fileName的路径
         */
        fun getPathForFileToPlaceInExternal(fileName: String): String {
            val application: Application? = ApplicationHolder.currentApplication
            val filesDir = application?.getExternalFilesDir(null)
            if (filesDir?.absolutePath == null || filesDir.absolutePath.isEmpty()) {
                return ""
            }
            val ctripSophonePath =
                filesDir.absolutePath + File.separator + rootDir
            val ctripSophoneFile = File(ctripSophonePath)
            if (!ctripSophoneFile.exists()) {
                ctripSophoneFile.mkdir()
            }
            // fileName is appended as given, and the file itself is neither created nor checked.
            return if (!ctripSophoneFile.exists()) {
                ""
            } else ctripSophoneFile.absolutePath + File.separator + fileName
        }
    }
}

/*
 * Offers three independent checks for whether the device is rooted: the raw build tags string, the
 * presence of su or Superuser.apk at fixed paths, and whether running which su prints any output.
 * The checks share no state, so callers may run them in any order and combine the results
 * themselves.
 */
package ctrip.android.sephone.apiutils.jazz

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class RootCheckUtils {
    companion object {
        /**
         * Returns Build.TAGS unchanged; judging its contents is left to the caller.
         */
        fun checkRootMethod1(): String{
            return Build.TAGS
        }

        //检测 Superuser.apk 及 su 文件
        fun checkRootMethod2():Boolean{
            val paths = arrayOf("/system/app/Superuser.apk",
                    "/sbin/su",
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/data/local/xbin/su",
                    "/data/local/bin/su",
                    "/system/sd/xbin/su",
                    "/system/bin/failsafe/su",
                    "/data/local/su",
                    "/su/bin/su"
            )
            // Stops at the first path that exists; false is returned only when none of the paths
            // exist.
            for (path in paths) {
                if (File(path).exists()) {
                    return true
                }
            }
            return false
        }

        //执行shell命令which su
        fun checkRootMethod3():Boolean {
            var process: Process? = null
            try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                val inputStreamReader = InputStreamReader(process!!.inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                // Only the first output line is read, and any line at all counts as su being
                // found.
                return if (bufferedReader.readLine() != null) true else false
            } catch (e: Exception) {
                // A missing which binary or any other exec or read failure gives false.
                return false
            } finally {
                // The finally block runs after each return above, so the child process is
                // destroyed on every path.
                if (process != null) {
                    process.destroy()
                }
            }
        }
    }
}

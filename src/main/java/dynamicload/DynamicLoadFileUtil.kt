package dynamicload

import java.io.File

object DynamicLoadFileUtil {

    /** The file's text, or null when it can't be read. */
    fun readFileContent(file: File): String? {
        return try {
            file.readText()
        } catch (e: Exception) {
            null
        }
    }
}

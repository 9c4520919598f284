package dynamicload

import ctrip.android.dynamic.bean.SoInfo

object SoInfoUtils {

    /** Both lists name the same libraries with the same md5, in any order. */
    fun isSoInfoMatched(downloadSoInfo: List<SoInfo>?, localSoInfo: List<SoInfo>?): Boolean {
        if (downloadSoInfo == null || localSoInfo == null || downloadSoInfo.size != localSoInfo.size) {
            return false
        }
        val local = localSoInfo.associate { it.name to it.md5 }
        return downloadSoInfo.all { it.name != null && local.containsKey(it.name) && local[it.name] == it.md5 }
    }
}

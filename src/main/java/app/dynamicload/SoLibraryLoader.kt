/*
 * Loads an SDK's native libraries by short name through System.loadLibrary, in ascending weight
 * order. loadSdkLibraries asks SoFileManager for the SDK status. Unless that status is 0, it
 * fetches the SoInfo list for the device ABI reported by FoundationFacade. It sorts the list with
 * SoWeightComparator and passes each name to loadLibrary, which first strips the lib prefix and
 * the .so suffix.
 */
package app.dynamicload

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.android.dynamic.bean.SoInfo
import ctrip.foundation.FoundationFacade
import dynamicload.SoFileManager

/**
 * 按权重顺序加载 sdk 的 so 库
 */
object SoLibraryLoader {

    /**
     * Every PatchProxy.proxy call in this object reads this field, including the one in
     * SoWeightComparator.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 加载 so
     * @param soName so 名称
     * @return 加载结果 true :成功,false 失败
     */
    private fun loadLibrary(soName: String?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(soName),
            this,
            changeQuickRedirect,
            false,
            35917,
            arrayOf(String::class.java)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Null or empty names fail without calling System.loadLibrary. SecurityException and
        // UnsatisfiedLinkError are printed and turned into false, while other throwables pass
        // through.
        if (soName.isNullOrEmpty()) {
            return false
        }
        val libName = toLibraryName(soName)
        try {
            // System.loadLibrary looks the short name up on the app's library path, so a file that
            // exists only in some other directory is not found this way.
            System.loadLibrary(libName)
            return true
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        }
        return false
    }

    private fun toLibraryName(soName: String): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(soName),
            this,
            changeQuickRedirect,
            false,
            35918,
            arrayOf(String::class.java)
        )
        if (result.isSupported) {
            return result.result as String
        }
        // At most one lib prefix and one .so suffix are removed: libfoo.so and foo.so both give
        // foo, and lib.so gives an empty name.
        var name = soName
        if (name.startsWith("lib")) {
            name = name.substring(3)
        }
        if (name.endsWith(".so")) {
            name = name.substring(0, name.length - 3)
        }
        return name
    }

    /**
     * 加载 sdk 的 so 文件
     *
     * @param sdkName sdk 名称
     * @return 加载的结果
     */
    fun loadSdkLibraries(sdkName: String): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(sdkName),
            this,
            changeQuickRedirect,
            false,
            35916,
            arrayOf(String::class.java)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        //判断是否有该sdk（0无）
        val numberSplitState = SoFileManager.getSdkStatus(sdkName)
        // A null status is not treated as absent; only exactly 0 makes the method return false
        // without looking up the list.
        if (numberSplitState == null || numberSplitState != 0) {
            val abi = FoundationFacade.getConfig().getAbiType()
            //通过SoFileManager获取SoInfo信息
            val allSoInfoList = SoFileManager.getSoInfoList(sdkName, abi)
            // An empty list is not a failure: the loop does nothing and the method returns true.
            if (allSoInfoList == null) {
                return false
            }
            // The first failed load stops the loop, and libraries loaded before it remain loaded.
            for (soinfo in allSoInfoList.sortedWith(SoWeightComparator())) {
                if (!loadLibrary(soinfo.name)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    class SoWeightComparator : Comparator<Any> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(o1, o2),
                this,
                changeQuickRedirect,
                false,
                35919,
                arrayOf(Any::class.java, Any::class.java)
            )
            if (result.isSupported) {
                return result.result as Int
            }
            // A null argument, or one of another type, makes these casts throw.
            val soInfo1 = o1 as SoInfo
            val soInfo2 = o2 as SoInfo
            return compareValues(soInfo1.weight, soInfo2.weight)
        }
    }
}

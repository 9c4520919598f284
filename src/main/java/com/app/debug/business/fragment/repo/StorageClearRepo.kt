/*
 * Builds a debug screen that shows three storage size totals and lists each subdirectory of the
 * internal app data path as a checkable item, then deletes the checked directories after a
 * confirmation dialog. providerList must run first, because it stores the fragment and fills
 * allDirs, and the select-all handling, the dialog and the refresh all rely on those. Check state
 * lives in selectMap and survives list rebuilds, so isSelected restores each box. Every change to
 * the selection asks the fragment to fetch its data again.
 */
package com.app.debug.business.fragment.repo

import androidx.appcompat.app.AlertDialog
import com.app.debug.business.fragment.DebugStorageClearRepository
import com.app.debug.business.interact.CommonModel
import com.app.debug.pretty.ui.DebugBaseFragment
import com.app.debug.pretty.utils.DataCountUtils
import com.app.debug.spi.ext.toast
import ctrip.foundation.filestorage.util.FileStorageUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.io.File

class StorageClearRepo : DebugStorageClearRepository {
    private var frag: DebugBaseFragment<*,*>? = null
    /**
     * Keys are directory names plus the select-all label "全选"; entries are never removed, so a
     * deleted name stays selected if it reappears.
     */
    private var selectMap = mutableMapOf<String, Boolean>()//记录被操作的目录
    /**
     * Only replaced when listFiles returns non-null; otherwise the previous names are kept.
     */
    private var allDirs:Iterable<String> = ArrayList()//所有目录

    override suspend fun providerList(frag: DebugBaseFragment<*,*>): List<CommonModel > {
        this.frag = frag
        val modes = mutableListOf<CommonModel >()

        modes.add(CommonModel(
            itemId = "-",
            name = "磁盘存储大小(dataDir)",
            desc = DataCountUtils.formatter(DataCountUtils.calcDataDir()),
            hideArrow = true
        ))
        modes.add(CommonModel(
            itemId = "-",
            name = "磁盘存储大小(Internal:file+cache)",
            desc = DataCountUtils.formatter(DataCountUtils.calcInternal()),
            hideArrow = true
        ))
        modes.add(CommonModel(
            itemId = "-",
            name = "磁盘存储大小(External)",
            desc = DataCountUtils.formatter(DataCountUtils.calcExternal()),
            hideArrow = true
        ))

        val all = "全选"
        // The id "-1" is what checkItem uses to recognise the select-all row.
        modes.add(CommonModel("-1", all, null, true, isSelected(all)))
        val appDataDir = File(DataCountUtils.getInternalAppDataPath())
        appDataDir.listFiles()?.let { files ->
            allDirs = files
                .filter { it.isDirectory }
                .map { it.name }
            // Directory rows get their list index as id, such as "0" or "1", but selection is
            // keyed by name.
            allDirs.forEachIndexed{ index, name ->
                modes.add(CommonModel(index.toString(), name, null, true, isSelected(name)))
            }
        }
        return modes
    }

    override fun clickItem(model: CommonModel? ) {
    }

    override fun checkItem(model: CommonModel? , check: Boolean) {
        if (model==null){
            return
        }
        // Select-all writes the same value to every known directory; unchecking one directory
        // afterwards leaves the "全选" flag itself true.
        if (model.itemId == "-1"){
            selectMap["全选"] = check
            //全选、全不选
            allDirs.forEach { selectMap[it] = check }
        }else{
            model.name?.let { selectMap[it] = check }
        }

        updateUI()
    }

    override fun submitClear() {
        // The select-all flag on its own does not count as a selection.
        if (selectMap.none { it.value && it.key != "全选" }){
            "未选择目录".toast()
            return
        }
        // Needs the fragment stored by providerList.
        AlertDialog.Builder(frag!!.context!!)
            .setTitle("提示")
            .setMessage("确认要删除本地数据吗?\n" + selectInfo())
            .setPositiveButton("确认") { dialog, id ->
                dialog.dismiss()
                deleteSelectDirs()
            }
            .setNegativeButton("取消") { dialog, id ->
                dialog.dismiss()
            }
            .create().show()

    }

    private fun deleteSelectDirs(){
        var counts = 0
        selectMap.forEach{
            if(it.value && it.key != "全选"){
                // counts is the number of directories removed, not files.
                counts++
                FileStorageUtil.deleteRecursive(getOpDir(it.key))
            }
        }
        if (counts>0){
            "删除成功,共${counts}文件".toast()
            updateUI()
        }
    }

    private fun isSelected(key:String) = selectMap[key] ?: false

    /**
     * A positive delay posts the refresh through ThreadUtils; zero or less refreshes on the
     * current thread.
     */
    fun updateUI(delay:Long = 0){
        if (delay>0){
            ThreadUtils.runOnUiThread({
                frag?.fetchData()
            }, delay)
        }else{
            frag?.fetchData()
        }
    }

    private fun getOpDir(subDir:String) = File(DataCountUtils.getInternalAppDataPath() + File.separator + subDir)

    /**
     * Adds one line per selected key, with that directory's formatted size, for the dialog
     * message.
     */
    private fun selectInfo()  = StringBuilder().apply {
        selectMap.forEach{
            if(it.value){
                append("所选目录为${it.key}:" +
                        "[${DataCountUtils.formatter(FileStorageUtil.getFolderSize(getOpDir(it.key)))}]")
                append("\n")
            }
        }
    }.toString()
}

/*
 * Shows disk-usage rows and one switch row per top-level sub-directory of the data directory, and
 * deletes the switched-on directories after a confirmation dialog. Switch state lives in
 * selectedMap. loadModels rebuilds every row from selectedMap on each fetch, so a toggle in
 * onModelUpdated is recorded and then shown by fetching again. loadModels must run first, because
 * it stores the fragment that refreshData and the dialog use.
 */
package com.app.debug.business.fragment.repo

import androidx.appcompat.app.AlertDialog
import com.app.debug.business.fragment.ModelFragment
import com.app.debug.business.interact.CommonModel
import com.app.debug.pretty.ui.DebugBaseFragment
import com.app.debug.pretty.utils.FileSizeUtil
import ctrip.foundation.filestorage.util.FileStorageUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import app.debug.linker.showToast
import java.io.File

class DebugFileRepo : ModelFragment {

    /**
     * Keyed by directory name plus the select-all key; a missing key reads as unselected. Entries
     * persist across fetches, so selections survive each rebuild.
     */
    private val selectedMap = linkedMapOf<String, Boolean>()
    private var fragment: DebugBaseFragment<*, *>? = null
    private var subDirNames =  mutableListOf<String>()

    override suspend fun loadModels(fragment: DebugBaseFragment<*, *>): List<CommonModel> {
        this.fragment = fragment
        val data = buildList {

            CommonModel(
                "-",
                "磁盘存储大小(dataDir)",
                FileSizeUtil.formatSizeMb(FileSizeUtil.dataDirSize),
                hideArrow = true
            ).run {
                add(
                    this
                )
            }
            CommonModel(
                "-",
                "磁盘存储大小(Internal:file+cache)",
                FileSizeUtil.formatSizeMb(FileSizeUtil.internalCacheSize),
                hideArrow = true
            ).run {
                add(
                    this
                )
            }
            CommonModel(
                "-",
                "磁盘存储大小(External)",
                FileSizeUtil.formatSizeMb(FileSizeUtil.externalCacheSize),
                hideArrow = true
            ).run {
                add(
                    this
                )
            }

            // Id "-1" marks this row for onModelUpdated; its switch shows the stored select-all
            // flag, not whether every directory is on.
            CommonModel(
                "-1",
                "全选",
                switchStyle = true,
                initSwitch = isSelected("全选")
            ).run {
                add(
                    this
                )
            }

            // Only directories are listed, not plain files. If listFiles returns null, no
            // directory rows are added and subDirNames keeps its earlier names.
            val subDirs = File(FileSizeUtil.dataDirPath).listFiles()?.filter { it.isDirectory }?.map {
                it.name
            }
            if (subDirs != null) {
                subDirNames.clear()
                subDirNames.addAll(subDirs)
                // Row ids are list positions, e.g. [cache, files] gives "0" and "1", so they never
                // clash with "-1" or "-".
                subDirs.forEachIndexed { index, subDirName ->
                    add(
                        CommonModel(
                            index.toString(),
                            subDirName,
                            switchStyle = true,
                            initSwitch = isSelected(subDirName)
                        )
                    )
                }
            }


        }
        return data
    }

    /**
     * A positive delay posts the fetch to the UI thread after that many milliseconds; otherwise it
     * runs at once. Nothing happens before loadModels has stored a fragment.
     */
    fun refreshData(delay: Long = 0L) {
        if (delay > 0) {
            ThreadUtils.runOnUiThread(Runnable {
                fragment?.fetchData()
            }, delay)
        } else {
            fragment?.fetchData()
        }
    }

    private fun isSelected(key: String) = selectedMap[key] ?: false

    override fun onModelUpdated(model: CommonModel?, check: Boolean) {
        if (model == null) {
            return
        }

        // "-1" is the select-all row
        if (model.itemId == "-1") {
            // Select-all copies its value to every directory from the latest listing, e.g. on with
            // [cache, files] stores true for 全选, cache and files.
            selectedMap["全选"]=check
            subDirNames.forEach {
                selectedMap[it]=check
            }
        } else {
            model.name?.let { selectedMap[it] = check }
        }


        refreshData()
    }

    /**
     * Builds one line per selected directory, skipping the select-all key, with that folder's
     * formatted size.
     */
    private fun buildSelectionSummary(): String {
        val stringBuilder = StringBuilder()
        selectedMap.forEach {
            if (it.value && it.key != "全选") {
                stringBuilder.append("所选目录为" + it.key + ":[" + FileSizeUtil.formatSizeMb(FileStorageUtil.getFolderSize(resolveSubDir(it.key)))+"]")
                stringBuilder.append("\n")
            }
        }
        return stringBuilder.toString()
    }

    private fun resolveSubDir(subDir: String): File {
        return File(FileSizeUtil.dataDirPath + File.separator + subDir)
    }

    override fun onModelSelected(model: CommonModel?) {
    }

    /**
     * The toast and refresh happen only when at least one directory was deleted; the refresh also
     * updates the size rows.
     */
    private fun deleteSelectedDirs(){

        var count=0

        selectedMap.forEach {
            if(it.value && it.key != "全选"){
                count++
                FileStorageUtil.deleteRecursive(resolveSubDir(it.key))
            }
        }
        if(count>0){
            ("删除成功,共"+count+"文件").showToast()
            refreshData()
        }
    }

    override fun onRefresh() {


        // Only an empty map stops here; if every entry is false, the dialog still opens and
        // confirming deletes nothing.
        if(selectedMap.isEmpty()){
            "未选择目录".showToast()
            return
        }
        // Throws if loadModels has not stored a fragment or if the fragment has no context.
        AlertDialog.Builder(fragment!!.context!!)
            .setTitle("提示")
            .setMessage("确认要删除本地数据吗?\n${buildSelectionSummary()}")
            .setPositiveButton("确认") { dialog, _ ->
                dialog.dismiss()
                deleteSelectedDirs()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }
}

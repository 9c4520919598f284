/*
 * Shows one directory at a time through the debug list's binder. fetchData builds rows for curDir,
 * or for rootDir while curDir is null. A directory tap sets curDir and calls fetchData again, so
 * curDir alone holds where the user is.
 */
package com.app.debug.dokit.floatImpl.explorer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.app.debug.business.datas.DebugDataRepository
import com.app.debug.pretty.ui.DebugBaseFragment
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder
import com.app.debug.pretty.utils.FileSizeUtil
import com.app.debug.pretty.utils.Utils
import com.app.debug.spi.abs.AbsChunk
import com.app.debug.spi.ext.simpleRegister
import java.io.File

/**
 * Browses the app's sandbox, starting at its data dir: one row a file, directories first. A tap on
 * a directory opens it, the ".." row goes back up, a tap on a file copies its path.
 */
class FileExplorerFragment : DebugBaseFragment<AbsChunk, DebugDataRepository>() {
    /**
     * Lazy, so the data directory path is first read on the first fetch.
     */
    private val rootDir: File by lazy { File(FileSizeUtil.dataDirPath) }
    private var curDir: File? = null

    init {
        typePool.simpleRegister(FileItemBinder())
    }

    override fun fetchData() {
        val dir = curDir ?: rootDir
        val items = mutableListOf<Any>()
        // At the root no ".." row is added, so that row never leads above the data directory. File
        // equality compares paths.
        if (dir != rootDir) {
            dir.parentFile?.let { items.add(FileItem(it, "..")) }
        }
        // listFiles gives null for an unreadable directory, which leaves only the ".." row.
        // Sorting by !isDirectory puts false first, so directories come first and then entries go
        // by name, e.g. "cache" before "a.txt".
        dir.listFiles()?.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name }))?.forEach {
            items.add(FileItem(it, it.name))
        }
        setDatas(items)
    }

    class FileItem(val file: File, val label: String)

    inner class FileItemBinder : AbsDebugItemBinder<FileItem>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
            return DebugHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false))
        }

        override fun onBindViewHolder(holder: DebugHolder, item: FileItem) {
            val file = item.file
            holder.target.findViewById<TextView>(android.R.id.text1).text =
                if (file.isDirectory) item.label + File.separator else item.label
            // The second line shows a directory's absolute path or a file's size.
            holder.target.findViewById<TextView>(android.R.id.text2).text =
                if (file.isDirectory) file.absolutePath else FileSizeUtil.formatSizeMb(file.length())
            holder.target.setOnClickListener {
                if (file.isDirectory) {
                    // The ".." row holds the parent directory itself, so this same branch moves
                    // one level up.
                    curDir = file
                    fetchData()
                } else {
                    Utils.copyToClipboard(file.name, file.absolutePath)
                }
            }
        }
    }
}

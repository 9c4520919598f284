/*
 * Keeps one shared list of File entries that the list adapter draws. showDir refills that list for
 * a folder and records the folder as current. Item taps send folders back into showDir and files
 * into showFile's dialog. onBackPressed walks currentDir up through parent folders and lets the
 * activity close once it reaches rootDir, the app data directory set in onCreate.
 */
package ctrip.android.devtools.console.activity

import android.os.Bundle
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import app.adapter.FileListAdapter
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.devtools.console.view.ConsoleInfoDialog
import java.io.File

/**
 * Browses the app's sandbox (its data directory). Tapping a folder opens it, tapping a file shows
 * its text, and back goes up one folder until the sandbox root.
 */
class ConsoleFileListActivity : CtripBaseActivity() {
    /**
     * The adapter holds this same list, so showDir changes it in place and then notifies the
     * adapter instead of replacing the list.
     */
    private val files = ArrayList<File>()
    private var adapter: FileListAdapter? = null
    private var rootDir: File? = null
    private var currentDir: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listView = ListView(this)
        setContentView(listView)
        adapter = FileListAdapter(this, files)
        listView.adapter = adapter
        listView.setOnItemClickListener { _, _, position, _ ->
            val file = files[position]
            if (file.isDirectory) {
                showDir(file)
            } else {
                showFile(file)
            }
        }
        // Must be set before the first showDir, since back stops when currentDir equals it.
        rootDir = File(applicationInfo.dataDir)
        showDir(rootDir!!)
    }

    private fun showDir(dir: File) {
        currentDir = dir
        title = dir.absolutePath
        files.clear()
        // Folders first, then files, each by name.
        dir.listFiles()?.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name }))?.let { files.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    private fun showFile(file: File) {
        // Large files are not read whole into the dialog.
        val content = if (file.length() > MAX_SHOWN_BYTES) {
            "${file.absolutePath}: ${file.length()} bytes"
        } else {
            try {
                // readText decodes as UTF-8; any read error becomes the dialog text through
                // e.toString().
                file.readText()
            } catch (e: Exception) {
                e.toString()
            }
        }
        // The empty infoType makes the dialog heading just the file name.
        ConsoleInfoDialog(file.name, content, "").show((this as FragmentActivity).supportFragmentManager, "ConsoleInfoPanel")
    }

    override fun onBackPressed() {
        val dir = currentDir
        val parent = dir?.parentFile
        // File equality compares paths, so from <data>/files/x back goes to <data>/files, then to
        // <data>; back at <data> closes the activity.
        if (dir != null && parent != null && dir != rootDir) {
            showDir(parent)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * 204800 bytes: a 300000-byte file shows only its path and size, not its text.
         */
        private const val MAX_SHOWN_BYTES = 200 * 1024L
    }
}

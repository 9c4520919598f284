/*
 * Shows a list of File objects, one row per file, with its name, its last-modified date and time,
 * a readable size and a folder or file icon. getView inflates or reuses a row, takes the File
 * through getItem, tags the row with it, and fills the views using formatDateTime and formatSize.
 * The list passed to the constructor is read as is and never changed here. Each method except
 * getItemId first calls PatchProxy.proxy with its own number, and returns that result instead of
 * running its body when isSupported is true.
 */
package app.adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R

import java.io.File
import java.util.Date

class FileListAdapter(private val context: Context, private val files: List<File>) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)
    /**
     * This is the same list object as files, not a copy.
     */
    private val items = files

    /**
     * Picks the largest power-of-1024 unit the size reaches. Below 100 units one decimal is kept;
     * above 100 none is. Example: 1536 gives "1.5 KB", 157286400 is 150 MB so it gives "150 MB",
     * and 500 gives "500 B". String.format uses the default locale, so the decimal mark may be a
     * comma.
     */
    fun formatSize(size: Long): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(size),
                this, changeQuickRedirect,
                false, 35580,
                arrayOf<Class<*>>(java.lang.Long.TYPE))
        if (result.isSupported) return result.result as String
        else {
            val KB = 1024L
            val MB = KB * 1024L
            // KB * MB equals 1024 cubed, one gigabyte in these units.
            val GB = KB * MB
            if (size >= GB) {
                return String.format("%.1f GB", size.toFloat() / GB)
            } else if (size >= MB) {
                val value = size.toFloat() / MB
                return String.format(if (value > 100)
                    "%.0f MB"
                else
                    "%.1f MB", value)
            } else if (size >= KB) {
                val value = size.toFloat() / KB
                return String.format(if (value > 100)
                    "%.0f KB"
                else
                    "%.1f KB", value)
            } else
                return String.format("%d B", size)
        }
    }

    /**
     * Joins the locale's date format and time format with a space. The context parameter decides
     * the format, not the adapter's field.
     */
    fun formatDateTime(context: Context?, time: Long): String {

        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, time),
                this, changeQuickRedirect,
                false, 35579,
                arrayOf<Class<*>>(Context::class.java,
                        java.lang.Long.TYPE))
        if (result.isSupported) return result.result as String
        else {
            val mDateFormat = DateFormat.getDateFormat(context)
            val mTimeFormat = DateFormat.getTimeFormat(context)
            val mDate = Date(time)
            return mDateFormat.format(mDate) + " " + mTimeFormat.format(mDate)
        }
    }

    /**
     * Reads items directly, so the count always matches the list given at construction.
     */
    override fun getCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0),
                this, changeQuickRedirect,
                false, 35576,
                arrayOf<Class<*>>())
        if (result.isSupported) return result.result as Int else return items.size
    }

    override fun getItem(position: Int): Any {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position),
                this, changeQuickRedirect,
                false, 35577,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
        return if (result.isSupported) result.result as Any else

            items[position]
    }

    /**
     * Ids are simply row positions.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position, view, viewGroup),
                this, changeQuickRedirect,
                false, 35578,
                arrayOf<Class<*>>(Int::class.java, View::class.java, ViewGroup::class.java))
        if (result.isSupported) return result.result as View
        else {
            var view = view
            if (view == null) {
                // A recycled row is reused when one is given. Otherwise one is inflated against
                // the parent without being attached.
                view = inflater.inflate(R.layout.console_file_list_item, viewGroup, false)
            }
            //绑定数据显示view
            val f = getItem(position) as File
            // Tagging the row with its File lets code holding only the view get the File back.
            view!!.tag = f
            val FileName = view.findViewById(R.id.file_name) as TextView
            val ModifiedTime = view.findViewById(R.id.modified_time) as TextView
            val FileSize = view.findViewById(R.id.file_size) as TextView
            val FileImage = view.findViewById(R.id.file_image) as ImageView
            FileName.text = f.name
            ModifiedTime.text = formatDateTime(context, f.lastModified())
            // Directories show an empty size and the folder icon. Only plain files show formatSize
            // of their length.
            FileSize.text = if (f.isDirectory) "" else formatSize(f.length())
            if (f.isDirectory) {
                FileImage.setImageResource(R.drawable.common_folder)
            } else {
                FileImage.setImageResource(R.drawable.common_file_icon_default)
            }
            return view!!
        }
    }

    companion object {
        /**
         * One field is shared by all adapters. It is passed to each PatchProxy.proxy call here,
         * and stays null unless something sets it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

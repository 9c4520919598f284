/*
 * Shows a dialog that lists strings as rows. Tapping a row reports its index and text to a
 * listener and then closes the dialog. Instances come only from Builder, which sets the title,
 * fills the rows and attaches the listener. The window is widened to a share of the screen width
 * while the dialog is being constructed.
 */
package app.debug.dialog

import android.content.Context
import android.view.WindowManager
import app.util2.DisplayUtil
import com.eltatro.base.view.dialog.BaseDialog
import com.eltatro.debug.business.widget.DebugSelectItemView
import com.eltatro.debug.databinding.DialogDebugListSelectBinding

class DebugListSelectDialog private constructor(context: Context) : BaseDialog(context) {

    /**
     * This is read when a row is clicked, not when rows are built, so assigning it after
     * populateItems in build still takes effect.
     */
    private var listener: OnItemSelectListener? = null
    /**
     * Declared before the init block so the delegate exists when init first reads binding, since
     * properties and init blocks run in declaration order.
     */
    private val lazyBinding by lazy { inflateBinding() }

    // 初始化弹窗
    init {
        setContentView(binding.root)
        adjustWindowWidth()
    }

    // 绑定布局
    private fun inflateBinding(): DialogDebugListSelectBinding {
        return DialogDebugListSelectBinding.inflate(layoutInflater)
    }

    // 获取绑定布局
    private val binding: DialogDebugListSelectBinding get() = lazyBinding

    // 调整窗口宽度
    fun adjustWindowWidth() {
        val screenWidth = DisplayUtil.getScreenWidth(context)
        window?.attributes = WindowManager.LayoutParams().apply {
            copyFrom(window?.attributes)
            // Width is 85% of the screen width, truncated to an integer; for example, 1080 px
            // gives 918.
            width = (screenWidth * 0.85).toInt()
        }
    }

    // 设置列表选项
    fun populateItems(dataList: List<String>?) {
        // Clearing first lets repeated calls replace the rows rather than add to them; a null list
        // leaves the dialog empty.
        binding.llContentContainer.removeAllViews()
        if (dataList == null) return
        for ((index, item) in dataList.withIndex()) {
            val view = DebugSelectItemView(context).apply {
                setText(item)
                setOnClickListener {
                    // index is the row's position in dataList, so callers can map the selection
                    // back to their own list.
                    listener?.onItemSelected(index, item)
                    dismiss()
                }
            }
            binding.llContentContainer.addView(view)
        }
    }

    // 设置弹窗标题
    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    // 弹窗构建器
    class Builder(private var context: Context) {
        private var title: String? = null
        private var dataList: List<String>? = null
        private var listener: OnItemSelectListener? = null

        // 设置选项列表
        fun setDataList(dataList: List<String>): Builder = apply {
            this.dataList = dataList
        }

        // 设置选择回调
        fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener): Builder = apply {
            this.listener = onItemSelectListener
        }

        // 设置标题
        fun setTitle(title: String): Builder = apply {
            this.title = title
        }

        // 构建弹窗
        fun build(): DebugListSelectDialog {
            return DebugListSelectDialog(context).apply {
                setTitle(title)
                populateItems(dataList)
                listener = this@Builder.listener
            }
        }
    }

    // 选择回调接口
    interface OnItemSelectListener {
        fun onItemSelected(position: Int, value: String)
    }
}

/*
 * Binds a system message whose ext JSON carries a title and a content string into a warning card
 * whose body can be collapsed. setData parses ext, fills both text views and, only when the
 * content differs from the last bound text, collapses the body and measures it with a StaticLayout
 * to decide which toggle row shows. The two rows wired in init swap with each other on click,
 * switching the body between three lines and no limit. beforeTx is the state shared between
 * binding and these toggles.
 */
package ctrip.android.imkit.widget.chat

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.view.View
import android.widget.LinearLayout

import com.alibaba.fastjson.JSON
import com.ctrip.ibu.framework.util.DimenUtil
import com.eltatro.train.R

import ctrip.android.imdomain.IMFontStyle
import ctrip.android.imkit.viewmodel.ImkitChatMessage
import ctrip.android.imkit.utils.DensityUtils
import ctrip.android.imkit.widget.IMKitFontView
import ctrip.android.imlib.sdk.model.IMCustomSysMessage
import ctrip.android.imlib.sdk.model.IMMessageContent
import ctrip.android.kit.widget.IMTextView

class ChatC2BRiskWarnHolder(context: Context?) :
    BaseChatNoticeMessageHolder<IMMessageContent>(context, R.layout.imkit_item_chat_c2b_risk_warn) {

    private val tvTitle: IMTextView = itemView.findViewById(R.ViewIds.tv_title)
    private val tvContent: IMTextView = itemView.findViewById(R.ViewIds.tv_content)
    private val tipIcon: IMKitFontView = itemView.findViewById(R.ViewIds.ifv_icon)
    private val moreIcon: IMKitFontView = itemView.findViewById(R.ViewIds.arrow_more)
    private val lessIcon: IMKitFontView = itemView.findViewById(R.ViewIds.arrow_less)
    private val tvMore: IMTextView = itemView.findViewById(R.ViewIds.tv_more)
    private val tvLess: IMTextView = itemView.findViewById(R.ViewIds.tv_less)
    private val llMore: LinearLayout = itemView.findViewById(R.ViewIds.ll_more)
    private val llLess: LinearLayout = itemView.findViewById(R.ViewIds.ll_less)

    /**
     * Content of the last bind that reset the toggles; an equal content on a later bind skips the
     * reset, so the current expanded or collapsed state stays.
     */
    private var beforeTx = ""

    init {
        tvTitle.setTextBold(IMFontStyle.BOLD)
        tipIcon.setCode("\udb80\ude4a")
        moreIcon.setCode("\uf331")
        lessIcon.setCode("\uf331")
        tvMore.setText(R.string.key_im_longanswer_all)
        tvLess.setText(R.string.key_im_longanswer_packup)
        // Expanding hides this row, shows the collapse row and lifts the line limit; the collapse
        // listener below undoes all three, so after either click exactly one row is visible.
        llMore.setOnClickListener {
            llMore.visibility = View.GONE
            llLess.visibility = View.VISIBLE
            tvContent.setMaxLines(Integer.MAX_VALUE)
        }
        llLess.setOnClickListener {
            llLess.visibility = View.GONE
            llMore.visibility = View.VISIBLE
            tvContent.setMaxLines(3)
        }
    }

    /**
     * Counts the lines the text would take with no limit, using the content view's paint, line
     * spacing and font padding so the count follows how the view lays out its text. The width is
     * the screen width minus the pixel size returned for 65dp. Null or blank text gives 0 without
     * measuring.
     */
    private fun calculateLineCount(context: Context?, text: String?): Int {
        if (text.isNullOrBlank()) return 0
        val paint = tvContent.getPaint() // 获取 TextView 的默认画笔属性
        val screenWidth = DensityUtils.getScreenWidth()
        val dp = screenWidth - DimenUtil.dp2px(context ?: tvContent.context, 65f)
        val staticLayout: StaticLayout = StaticLayout.Builder.obtain(
            text, 0, text.length, paint, dp
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(tvContent.getLineSpacingExtra(), tvContent.getLineSpacingMultiplier())
            .setIncludePad(tvContent.includeFontPadding)
            .setMaxLines(Integer.MAX_VALUE)
            .build()
        return staticLayout.lineCount
    }

    /**
     * Casts the generic content so the typed overload below does the binding; null passes through,
     * while content of another type makes the cast throw ClassCastException.
     */
    override fun setData(message: ImkitChatMessage?, content: IMMessageContent?) {
        setData(message, content as IMCustomSysMessage?)
    }

    fun setData(message: ImkitChatMessage?, messageContent: IMCustomSysMessage?) {
        super.setData(message, messageContent)
        val ext = messageContent?.getExt() ?: ""
        // fastjson throws on malformed JSON. An empty ext or a null result clears the card and its
        // toggles and stops binding, so nothing of an earlier bind shows. beforeTx is reset so the
        // next valid bind sets the toggles again.
        val jsonObject = if (ext.length <= 0) null else JSON.parseObject(ext)
        if (jsonObject == null) {
            tvTitle.setText("")
            tvContent.setText("")
            llMore.visibility = View.GONE
            llLess.visibility = View.GONE
            beforeTx = ""
            return
        }
        val title = jsonObject.getString("title")
        // A missing content becomes an empty string, so the comparison with beforeTx and the
        // measuring always get a non-null value; a missing title is passed on as null.
        val content = jsonObject.getString("content") ?: ""
        tvTitle.setText(title)
        tvContent.setText(content)
        if (beforeTx == content) return
        beforeTx = content
        // Collapses to three lines before measuring, so new content always starts collapsed. For
        // example, a body measuring five lines shows the show-all row, while one of three or fewer
        // lines shows neither row.
        tvContent.setMaxLines(3)
        if (calculateLineCount(itemView.context, content) <= 3) {
            llMore.visibility = View.GONE
            llLess.visibility = View.GONE
        } else if (calculateLineCount(
                itemView.context,
                content
            ) > tvContent.getMaxLines()
        ) {
            llMore.visibility = View.VISIBLE
            llLess.visibility = View.GONE
        } else {
            llMore.visibility = View.GONE
            llLess.visibility = View.VISIBLE
        }
    }
}

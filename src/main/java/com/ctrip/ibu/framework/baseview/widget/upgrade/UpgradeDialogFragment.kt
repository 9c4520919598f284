/*
 * Shows an app-upgrade prompt as a centered dialog, filled from an `UpgradeInfo` record passed in
 * the fragment arguments. Empty text fields fall back to localized defaults. The `force` flag
 * hides the close icon and blocks cancelling. The update button opens a browser or an app market,
 * chosen by `mainland`. A companion-level `isShown` flag is set in `show` and cleared in
 * `onDismiss`, so only one instance appears at a time. Each display, close and update action also
 * sends a tracking event.
 */
package com.ctrip.ibu.framework.baseview.widget.upgrade

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ctrip.ibu.framework.baseview.util.getScreenHeight
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getCtdp
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.loadImage
import com.ctrip.ibu.framework.common.accessibility.bindAutoTestKey
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.tripuikit.databinding.LayoutUpgradeFragmentDialogBinding
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.eltatro.train.R
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import app.accessibility2.FontScaleManager
import java.io.Serializable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

class UpgradeDialogFragment() : DialogFragment() {

    private lateinit var viewBinding: LayoutUpgradeFragmentDialogBinding
    /**
     * Resolved on first access. If the arguments are absent or lack the key, an empty
     * `UpgradeInfo` is used: not forced, not mainland, all texts null, so every view shows its
     * default.
     */
    private val upgradeInfo: UpgradeInfo by lazy {
        arguments?.run {
            getParcelable(KEY_UPGRADE_INFO) ?: UpgradeInfo()
        } ?: UpgradeInfo()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A forced upgrade cannot be dismissed with Back; a normal one can.
            isCancelable = !upgradeInfo.force
            // Outside touches never dismiss, whether forced or not, so the dialog closes only
            // through its own buttons or Back.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_upgrade_fragment_dialog, container, false)
        // The binding must be set here, before `onViewCreated` reads it; touching the `lateinit`
        // field earlier would throw.
        viewBinding = LayoutUpgradeFragmentDialogBinding.bind(view)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the shared flag is what lets a later `show` or `showUpgradeDialog` call display
        // the dialog again.
        isShown = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            // The width is fixed from a dimension resource and the height wraps the content.
            // Removing the window background leaves only the layout's own background visible.
            setLayout(resources.getDimensionPixelSize(R.dimen.ct_dp_327), WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 字体放大时，为了使该弹窗最大高度为屏幕80%，需要单独处理
        val fontSize = FontScaleManager.fontState.fontScaleFactor
        // Only enlarged fonts cap the list height. The cap is 80% of the screen minus
        // `getCtdp(220)`, which leaves room for the rest of the dialog. For example, a 2000 px
        // screen with `getCtdp(220)` at 550 gives 1600 − 550 = 1050 px.
        if (fontSize > 1.0f) {
            val maxHeight = (0.8 * view.getScreenHeight()) - getCtdp(220)
            viewBinding.rvWhatsNew.setMaxHeight(maxHeight.toInt())
        }

        // 按钮/弹窗 Exposure
        UbtUtil.trace(
            "key.upgrade.show", mapOf(
                "module_name" to upgradeInfo.moduleName,
                "page_id" to upgradeInfo.pageId
            )
        )

        // 图片
        with(upgradeInfo.image) {
            // A null or empty image address loads a fixed default banner instead.
            if (isNullOrEmpty()) {
                viewBinding.ivTop.loadImage("https://cdn.example/images/upgrade_banner.png")
            } else {
                viewBinding.ivTop.loadImage(upgradeInfo.image)
            }
        }

        // 标题
        with(upgradeInfo.title) {
            if (isNullOrEmpty()) {
                // A missing title is looked up through `Shark`, with the string resource passed
                // alongside the app id.
                viewBinding.tvTitle.text =
                    Shark.getStringWithAppid("37066", R.string.key_ibu_check_version_title)
            } else {
                viewBinding.tvTitle.text = upgradeInfo.title
            }
        }

        // 更新内容
        with(upgradeInfo.content) {
            if (isNullOrEmpty()) {
                viewBinding.rvWhatsNewContent.text =
                    Shark.getStringWithAppid("37066", R.string.key_ibu_check_version_content)
            } else {
                viewBinding.rvWhatsNewContent.text = upgradeInfo.content
            }
        }

        // 按钮
        val buttonText = with(upgradeInfo.buttonText) {
            // A null or empty button text falls back to the localized default; otherwise the
            // server text is used as given.
            if (isNullOrEmpty()) {
                Shark.getStringWithAppid("37066", R.string.key_ibu_check_version_button_text)
            } else {
                upgradeInfo.buttonText
            }
        }
        viewBinding.btnUpdateNow.run {
            text = buttonText
            setOnClickListener {
                // A non-forced dialog closes before the update starts. A forced one stays open, so
                // the user can only return to it.
                if (!upgradeInfo.force) {
                    dismiss()
                }
                doUpdate()
            }
        }

        // 更新版本
        with(upgradeInfo.subtitle) {
            if (isNullOrEmpty()) {
                // With no subtitle, the version line takes no space at all (`GONE`), rather than
                // showing blank.
                viewBinding.tvVersionTxt.visibility = View.GONE
            } else {
                viewBinding.tvVersionTxt.visibility = View.VISIBLE
                viewBinding.tvVersionTxt.text = upgradeInfo.subtitle
            }
        }

        // 关闭按钮
        viewBinding.ivClose.run {
            contentDescription =
                    Shark.getStringWithAppid("37011", "key.accessibility.home.close")
            // Hiding the close icon for forced upgrades, together with `isCancelable` being false,
            // leaves the update button as the only action.
            visibility = if (upgradeInfo.force) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setOnClickListener {
                // Other listeners are notified of the close before the tracking call and the
                // dismiss run.
                CtripEventCenter.getInstance().sendMessage("IBUCheckVersionOnClose", null)
                UbtUtil.trace(
                    "key.upgrade.closebutton.click", mapOf(
                        "module_name" to upgradeInfo.moduleName,
                        "page_id" to upgradeInfo.pageId
                    )
                )
                // The home page gets an extra click event whose `biztype` reflects whether the
                // upgrade is forced.
                if (upgradeInfo.moduleName == "ibu_homepage") {
                    UbtUtil.trace(
                        "ibu_app_homepage_popup_click", mapOf(
                            "biztype" to if (upgradeInfo.force) "FORCE_UPGRADE" else "BOOT_UPGRADE",
                            "actionType" to "close"
                        )
                    )
                }
                dismiss()
            }
        }

        // The same home-page-only rule applies to the exposure event, which fires once per view
        // creation.
        if (upgradeInfo.moduleName == "ibu_homepage") {
            UbtUtil.trace(
                "ibu_app_homepage_popup_exposure", mapOf(
                    "biztype" to if (upgradeInfo.force) "FORCE_UPGRADE" else "BOOT_UPGRADE",
                )
            )
        }

        view.bindAutoTestKey("upgrade popup")
        viewBinding.ivTop.bindAutoTestKey("image")
        viewBinding.ivClose.bindAutoTestKey("close button")
        viewBinding.tvTitle.bindAutoTestKey("title")
        viewBinding.tvVersionTxt.bindAutoTestKey("version")
        viewBinding.rvWhatsNewContent.bindAutoTestKey("content")
        viewBinding.btnUpdateNow.bindAutoTestKey("button")
        viewBinding.btnUpdateNow.bindAutoTestKey("button text")
    }

    /**
     * The guard ignores a second `show` while any instance is displayed, because the flag is
     * shared by all instances.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isShown) {
            return
        }
        super.show(manager, tag)
        // The flag is set only after `super.show` returns; `onDismiss` is what resets it.
        isShown = true
    }

    private fun doUpdate() {
        UbtUtil.trace(
            "key.upgrade.updatebutton.click", mapOf(
                "module_name" to upgradeInfo.moduleName,
                "page_id" to upgradeInfo.pageId
            )
        )
        if (upgradeInfo.moduleName == "ibu_homepage") {
            UbtUtil.trace(
                "ibu_app_homepage_popup_click", mapOf(
                    "biztype" to if (upgradeInfo.force) "FORCE_UPGRADE" else "BOOT_UPGRADE",
                    "actionType" to ""
                )
            )
        }

        // The mainland flag picks the channel, and `force` is passed through to it. If the
        // fragment is detached and `context` is null, nothing is launched.
        if (upgradeInfo.mainland) {
            context?.downloadByBrowser(upgradeInfo.force)
        } else {
            context?.downloadByMarket(upgradeInfo.force)
        }
    }

    @Parcelize
    class UpgradeInfo() : Parcelable, Serializable {
        @Expose @SerializedName(value = "title") var title: String? = null                      // 标题
        @Expose @SerializedName(value = "content") var content: String? = null                  // 更新内容
        @Expose @SerializedName(value = "image") var image: String? = null                     // 图片地址
        @Expose @SerializedName(value = "buttonText") var buttonText: String? = null                  // 按钮文案
        @Expose @SerializedName(value = "subtitle") var subtitle: String? = null                      // 更新版本
        @Expose @SerializedName(value = "force") var force: Boolean = false                    // 强制更新
        @Expose @SerializedName(value = "mainland") var mainland: Boolean = false              // 是否是大陆
        @Expose @SerializedName(value = "moduleName") var moduleName: String? = null                      // 页面类别，用于埋点功能定义
        @Expose @SerializedName(value = "pageId") var pageId: String? = null                      // 页面id，用于埋点功能定义

        /**
         * This constructor lists its parameters as title, subtitle, content, and so on, which
         * differs from the field declaration order. `create` uses named arguments, so that
         * difference does not matter there.
         */
        constructor(
            title: String?,
            subtitle: String?,
            content: String?,
            buttonText: String?,
            image: String?,
            force: Boolean,
            mainland: Boolean,
            moduleName: String?,
            pageId: String?
        ) : this() {
            this.title = title
            this.content = content
            this.image = image
            this.buttonText = buttonText
            this.subtitle = subtitle
            this.force = force
            this.mainland = mainland
            this.moduleName = moduleName
            this.pageId = pageId
        }

        companion object : Parceler<UpgradeInfo> {
            /**
             * The write order must match the read order in `create` exactly. Booleans are written
             * as 1 or 0.
             */
            override fun UpgradeInfo.write(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(subtitle)
                parcel.writeString(content)
                parcel.writeString(buttonText)
                parcel.writeString(image)
                parcel.writeInt(if (force) 1 else 0)
                parcel.writeInt(if (mainland) 1 else 0)
                parcel.writeString(moduleName)
                parcel.writeString(pageId)
            }

            /**
             * Any non-zero int reads back as true, so a written 1 gives true and a 0 gives false.
             */
            override fun create(parcel: Parcel): UpgradeInfo = UpgradeInfo(
                title = parcel.readString(),
                subtitle = parcel.readString(),
                content = parcel.readString(),
                buttonText = parcel.readString(),
                image = parcel.readString(),
                force = parcel.readInt() != 0,
                mainland = parcel.readInt() != 0,
                moduleName = parcel.readString(),
                pageId = parcel.readString()
            )
        }
    }

    companion object {
        private const val KEY_UPGRADE_INFO = "KEY_UPGRADE_INFO"

        /**
         * Shared by every instance: set by `show`, cleared by `onDismiss`, and checked by both
         * `show` and `showUpgradeDialog`.
         */
        var isShown: Boolean = false

        /**
         * Kept private so that instances are created with their arguments through
         * `showUpgradeDialog`.
         */
        private fun newInstance(info: UpgradeInfo): UpgradeDialogFragment {
            return UpgradeDialogFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable(KEY_UPGRADE_INFO, info)
                }
            }
        }

        /**
         * This is an extension on `FragmentActivity`. It returns early while a dialog is already
         * shown. Otherwise it shows a new instance, tagged with the class's simple name, through
         * the activity's `supportFragmentManager`.
         */
        fun FragmentActivity.showUpgradeDialog(info: UpgradeInfo) {
            if (isShown) {
                return
            }
            newInstance(info).show(supportFragmentManager, UpgradeDialogFragment::class.simpleName)
        }
    }
}

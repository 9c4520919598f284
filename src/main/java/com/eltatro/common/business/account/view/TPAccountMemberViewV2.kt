/*
 * Renders a member card: a grade-specific theme, a point count that scrolls from the original to
 * the current total, and a carousel of benefit messages taken from a remote config entry for the
 * member's level. Callers chain setMemberModel and setMemberGrade, then call build(). build shows
 * nothing if either value is missing. While the view is attached, it receives account-switch
 * events on EventBus. On each event it reloads the stored member record by registered email and
 * then either updates and saves the points or writes the held model back on a worker thread.
 */
package com.eltatro.common.business.account.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.db.garvoria.GarvoriaDatabase
import app.locale.UserProfileStore
import app.localization.StringResources
import com.google.gson.Gson
import com.eltatro.base.component.db.greendao.entity.TPMemberModel
import com.eltatro.base.model.event.TPSwitchToAccountEvent
import com.eltatro.base.model.member.MemberGrade
import com.eltatro.common.databinding.LayoutAccountMemberViewV2Binding
import com.eltatro.train.R
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.bumptech.glide.Glide

class TPAccountMemberViewV2 : RelativeLayout {

    private var memberModel: TPMemberModel? = null
    private var memberGrade: MemberGrade? = null
    private lateinit var binding: LayoutAccountMemberViewV2Binding
    /**
     * Per-level benefit configs. The value is null when the config category or its JSON is absent,
     * and bindPremiumBenefits then hides the benefits area.
     */
    private var memberConfigs: List<com.eltatro.common.business.account.model.AccountMemberConfig.MemberConfigDTO?>? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupView(context)
    }

    private fun setupView(context: Context) {
        // Attaching to this view makes the inflated layout this view's own children.
        binding = LayoutAccountMemberViewV2Binding.inflate(LayoutInflater.from(context), this, true)
        
        // 加载Mobile Config
        val config = CtripMobileConfigManager.getMobileConfigModelByCategory("AccountMemberConfig")
        val configJson = config?.configJSON()
        // Only the memberConfig list of the parsed config is kept; the rest of the parsed object
        // is dropped.
        memberConfigs = if (config != null && configJson != null) {
            val accountMemberConfig = Gson().fromJson(
                configJson.toString(),
                com.eltatro.common.business.account.model.AccountMemberConfig::class.java
            )
            accountMemberConfig?.memberConfig
        } else {
            null
        }
    }

    private fun updatePoints() {
        val newMemberModel = GarvoriaDatabase.loadMemberInfo(UserProfileStore.getRegisterEmail(context))
        // The !! needs a model to be set; the event handler calls this only when the held model
        // has an email. If the held total exceeds the stored one (say 500 against 300), the number
        // scrolls after 800 ms; otherwise the text is set at once with the points label.
        if (memberModel!!.currentPoints > newMemberModel.currentPoints) {
            postDelayed({
                binding.tsPointNum
                    .setOutAnimation(R.anim.anim_down_up_out)
                    .setInAnimation(R.anim.anim_down_up_in)
                    .startScroll(2000)
                GarvoriaDatabase.saveMemberInfo(memberModel)
            }, 800)
        } else {
            binding.tsPointNum.setText("${memberModel!!.currentPoints} ${StringResources.getString(R.string.key_train_account_member_palpoints)}")
            GarvoriaDatabase.saveMemberInfo(memberModel)
        }
    }

    private fun refreshView() {
        // Both steps return early unless the model and the grade have been set.
        applyMembershipTheme()
        bindPremiumBenefits()
    }

    private fun bindPremiumBenefits() {
        val model = memberModel ?: return
        val grade = memberGrade ?: return
        
        val currentPoints = model.currentPoints.toString()
        val originalPoints = model.originalPoints.toString()
        // The text starts at originalPoints and currentPoints is bound as the single target, not
        // looping. For example, 120 and 150 show "120" first and then scroll to "150".
        binding.tsPointNum.setText(originalPoints)
        binding.tsPointNum.bindData(arrayOf(currentPoints)).isLoop(false)
        
        // The first config whose memberLevel equals the grade's value wins; no match hides the
        // area.
        val matchedConfig = memberConfigs?.find { it?.memberLevel == grade.memberGrade }
        if (matchedConfig == null) {
            binding.memberPremiumArea.visibility = GONE
            return
        }
        
        // Each benefit's key is formatted with its params if it has any. A null or empty result
        // falls back to defaultContent, and if that is empty too, mapNotNull drops the benefit.
        val premiumMessages = matchedConfig.benefits?.mapNotNull { benefit ->
            val content = benefit.params?.let { params ->
                // ✅ 传递 params 给 StringResources
                StringResources.getFormattedString(
                    benefit.sharkKey, 
                    *params.map { it as Any }.toTypedArray()
                )
            } ?: StringResources.getFormattedString(benefit.sharkKey)
            
            // 为空时回退到默认内容
            content?.takeIf { it.isNotEmpty() } ?: benefit.defaultContent?.takeIf { it.isNotEmpty() }
        }?.let { ArrayList(it) } ?: ArrayList()

        // A null benefits list also ends here as an empty list.
        if (premiumMessages.isEmpty()) {
            binding.memberPremiumArea.visibility = GONE
        } else {
            binding.memberPremiumArea.visibility = VISIBLE
            // Start animation with the carousel view
            binding.mvPremiumMsg
                .startWithList(premiumMessages, R.anim.anim_down_up_in, R.anim.anim_down_up_out)
        }
    }

    private fun applyMembershipTheme() {
        // The model is only checked for presence; every styled value comes from the grade's
        // membership config.
        memberModel ?: return
        val grade = memberGrade ?: return
        val config = grade.getMembershipConfig()
        
        binding.layoutContainer.setBackgroundResource(config.backgroundImage)
        Glide.with(context).load(config.badgeUrl).into(binding.memberBadge)
        binding.tvTitle.setTextColor(config.textColor)
        binding.tvTitle.setText(config.levelTextRes)
        binding.tsPointNum.setTextColor(config.textColor)
        binding.vPointLine.setBackgroundColor(config.textColor)
        binding.tvPointText.setTextColor(config.textColor)
        binding.tvInformation.setTextColor(config.textColor)
        binding.ivRight.setBackgroundResource(config.rightIcon)
        binding.mvPremiumMsg.setTextColor(config.textColor)
        binding.icPremiumRights.setTextColor(config.textColor)
    }

    /**
     * Calling it again re-applies the theme and rebinds the points and messages from the current
     * fields.
     */
    fun build(): TPAccountMemberViewV2 {
        refreshView()
        return this
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on each attach; the matching unregister is in onDetachedFromWindow.
        EventBus.getDefault().register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so the database load below also runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchToAccountEvent(event: TPSwitchToAccountEvent?) {
        val newMemberModel = GarvoriaDatabase.loadMemberInfo(UserProfileStore.getRegisterEmail(context))
        // This branch applies when the held model has an email and its points differ from the
        // stored record.
        if (event != null && memberModel?.email != null && (memberModel?.currentPoints != newMemberModel.currentPoints)) {
            updatePoints()
        } else if (event != null && TextUtils.isEmpty(newMemberModel.email) && memberModel?.currentPoints == 0 && memberModel?.email?.isNotEmpty() == true) {
            thread { resetMemberModel(this) }
        }
    }

    fun setMemberModel(memberModel: TPMemberModel): TPAccountMemberViewV2 {
        this.memberModel = memberModel
        return this
    }

    fun setMemberGrade(memberGrade: MemberGrade): TPAccountMemberViewV2 {
        this.memberGrade = memberGrade
        return this
    }

    companion object {
        /**
         * This saves whatever model the view holds, which is null if setMemberModel was never
         * called.
         */
        private fun resetMemberModel(view: TPAccountMemberViewV2) {
            GarvoriaDatabase.saveMemberInfo(view.memberModel)
        }
    }
}

/*
 * Fetches a set of IM remote configuration categories, caches each one's raw content in shared
 * preferences and then calls the matching parser. getAndSaveChatMobileConfig first hands
 * preParseConfigs to ThreadUtils.threadWork, which calls every parser once without waiting for a
 * fetch. It then registers one asynchronous callback per category, and each callback writes the
 * content, or an empty string when no model arrives, under its KEY_SAVE_ key before calling its
 * parser. Most categories go through CtripMobileConfigManager, while the video-sending and
 * close-button categories go through the helper from CTIMHelperHolder. getChannelChooseInfo and
 * getChannelChooseIconInfo instead read a category synchronously and cache nothing.
 */
package ctrip.android.imkit.mbconfig;

import android.content.Context;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.callback.CTIMMobileConfigCallback;
import ctrip.android.imbridge.model.mobileconfig.ConfigModel;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

/**
 * Has only static members and keeps no fields of its own; the shared preferences entries under the
 * KEY_SAVE_ constants are the only data it writes.
 */
public class IMConfigManager {

    /**
     * Constants come in pairs: a category name passed to a config service, and a KEY_SAVE_
     * preference key for its cached copy. Renaming a category changes what is fetched, while
     * renaming a key changes where the content is stored.
     */
    public static final String IM_PLUS_PAGE_TRANSLATE = "implus_translate_biz_language";
    public static final String IM_PLUS_SEND_VIDEO_CONFIG = "IM_Plus_Send_Video";
    public static final String KEY_SAVE_PAGE_TRANSLATE_CONFIG = "implus_page_translate_config";
    public static final String KEY_SAVE_IM_SEND_VIDEO = "im_plus_send_video";
    public static final String IM_PLUS_HIDE_CLOSE_BTN_CONFIG = "IM_Plus_Show_StopBtn";
    public static final String KEY_SAVE_IM_HIDE_CLOSE_BTN = "im_plus_hide_close_btn";
    //IM Plus Ai建议标签
    public static final String IM_PLUS_AI_SUGGEST_TAG = "IMPlus_AI_Suggest_Tag";
    public static final String KEY_SAVE_CHAT_AI_SUG_TAG = "key_save_im_ai_sug_tag";
    /**
     * Despite the KEY_ prefix, this and the icon constant below are passed as category names to
     * getMobileConfigModelByCategory, not used as preference keys.
     */
    public static final String KEY_IMPLUS_BU_CHANNEL_LANGUGE = "implus_bu_channel_languge";
    public static final String KEY_IMPLUS_BU_CHANNEL_ICON_INFO = "implus_iconurl_code";
    //系统消息撤回提示
    private static final String IM_PLUS_SYSTEM_RECALL_TIP = "IMPlus_System_Recall_Tip";
    public static final String KEY_SAVE_IM_SYS_RECALL_TIP = "im_system_recall_tip";
    //EBK agent提示
    private static final String IM_PLUS_EBK_AGENT_TIP = "IMPlus_AI_Agent_Text";
    public static final String KEY_SAVE_IM_PLUS_EBK_AGENT_TIP = "key_save_im_plus_agent_text";
    //IM发票入口白名单
    public static final String KEY_SAVE_IM_INVOICE_ENTRANCE = "key_save_im_invoice_entrance";
    //IM推送配置
    private static final String IM_PUSH_BIZTYPE_SETTING = "IMinAppPushBiztype";
    public static final String KEY_SAVE_PUSH_BIZTYPE = "im_push_biztype";
    private static final String IM_PUSH_PAGE_SETTING = "IMPageIDWhiteList";
    public static final String KEY_SAVE_PUSH_LIST = "im_push_page";
    private static final String IM_SPECIAL_JUMP_CONFIG = "IMList_JumpUrl_BizType";
    public static final String KEY_SAVE_SPECIAL_JUMP = "special_jump_config";
    private static final String IM_SHOW_CHAT_ANNOUNCE_CONFIG = "IMAnnouncement";
    public static final String KEY_SAVE_CHAT_ANNOUNCE = "chat_announce_config";
    private static final String IM_PLUS_SENSITIVE_WORD_CONFIG = "IMPlus_Sensitive_Word_Config";
    public static final String KEY_SAVE_IM_SENSITIVE_WORD = "im_plus_sensitive_word";
    private static final String IM_PLUS_VOICE_RECOGNIZE = "IMPlusVoiceRecognize";
    public static final String KEY_SAVE_IM_PLUS_VOICE = "im_plus_voice_recognize";
    private static final String IM_PUSH_BLACK_LIST = "im_plus_push_black_list";
    public static final String KEY_SAVE_PUSH_BLACK_PAGE = "im_push_black_pages";
    private static final String IM_LIST_CONVERSATION_TAG = "IMList_ConversationTag";
    public static final String KEY_SAVE_IM_LIST_TAG = "im_list_cov_tag";
    //IM富文本Implus专车机器人打点弹窗
    private static final String IM_PLUS_SPECIAL_CAR_TIPS = "ImplusSpecialCarTips";
    public static final String KEY_SAVE_IM_PLUS_SPECIAL_CAR_TIPS = "key_save_im_plus_special_car_tips";
    //IM Plus 来源展示
    private static final String IM_PLUS_TRANS_SOURCE = "IMPlus_Translate_Source";
    public static final String KEY_SAVE_IM_PLUS_TRANS_SOURCE = "key_save_im_plus_trans_source";
    private static final String IM_PLUS_TRANS_SWITCH = "IMPlus_Translate_Switch";
    public static final String KEY_SAVE_IM_PLUS_TRANS_SWITCH = "key_save_im_plus_trans_switch";

    /**
     * Returns once the pre-parse is handed off and all callbacks are registered; results arrive
     * later in the callbacks, and each callback writes only its own category's key.
     */
    public static void getAndSaveChatMobileConfig() {
        // Fetched once and read by every callback, so the callbacks hold the application context
        // rather than any Activity; declared final so the anonymous classes can read it.
        final Context context = BaseContextUtil.getApplicationContext();
        ThreadUtils.threadWork(new Runnable() {
            @Override
            public void run() {
                // Runs every parser once without waiting for any fetch; the callbacks below call
                // the same parsers again after writing new content.
                preParseConfigs();
            }
        });

        // 获取配置PUSh业务线白名单
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_PUSH_BIZTYPE_SETTING, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                // A null model writes an empty string rather than skipping the write. For example,
                // content "A" produces "A" here, while a later null model produces "" under
                // KEY_SAVE_PUSH_BIZTYPE.
                SharedPreferencesUtil.put(context, KEY_SAVE_PUSH_BIZTYPE, configModel == null ? "" : configModel.configContent);
                // Keep the parse after the write: the parser is given no content, and the write is
                // the only place this callback puts the new value.
                ShowPushConfig.parseWhiteBiz();
            }

        });

        // 获取配置PUSh页面白名单
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_PUSH_PAGE_SETTING, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                SharedPreferencesUtil.put(context, KEY_SAVE_PUSH_LIST, configModel == null ? "" : configModel.configContent);
                // The page white list has its own category and parser, separate from the
                // business-type white list above, so each is rerun only when its own category
                // arrives.
                ShowPushConfig.parseWhitePage();
            }
        });

        // 获取配置IM列表特殊业务线直接跳转
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_SPECIAL_JUMP_CONFIG, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                SharedPreferencesUtil.put(context, KEY_SAVE_SPECIAL_JUMP, configModel == null ? "" : configModel.configContent);
                // Same store-then-parse order as the push callbacks, for the list's special jump
                // category.
                SpecialJumpConfig.parseSpecialJump();
            }

        });

        // 是否需要展示公告
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_SHOW_CHAT_ANNOUNCE_CONFIG, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                SharedPreferencesUtil.put(context, KEY_SAVE_CHAT_ANNOUNCE, configModel == null ? "" : configModel.configContent);
                ShowAnnounceConfig.parseAnnouncement();
            }
        });

        // 敏感词配置获取
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_PLUS_SENSITIVE_WORD_CONFIG, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                SharedPreferencesUtil.put(context, KEY_SAVE_IM_SENSITIVE_WORD, configModel == null ? "" : configModel.configContent);
                // The sensitive-word content is stored before its parser runs, as in every other
                // callback with a parser.
                SensitiveWordConfig.parseSensWords();
            }
        });

        // 语音识别
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_PLUS_VOICE_RECOGNIZE, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                // Voice-recognition content is only stored; no parser is called here or in
                // preParseConfigs.
                SharedPreferencesUtil.put(context, KEY_SAVE_IM_PLUS_VOICE, configModel == null ? "" : configModel.configContent);

            }
        });

        // 黑名单配置
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_PUSH_BLACK_LIST, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                SharedPreferencesUtil.put(context, KEY_SAVE_PUSH_BLACK_PAGE, configModel == null ? "" : configModel.configContent);
                // The black list uses one combined parser for business types and pages, unlike the
                // white lists, which are split across two categories and two parsers.
                ShowPushConfig.parseBlackBizAndPage();
            }
        });

        // 获取会话列表标签配置
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_LIST_CONVERSATION_TAG, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                SharedPreferencesUtil.put(context, KEY_SAVE_IM_LIST_TAG, configModel == null ? "" : configModel.configContent);
                // SpecialCovTag.parseTags shares its method name with
                // ShowTransOriginConfig.parseTags below, but they belong to different classes and
                // are called from different callbacks.
                SpecialCovTag.parseTags();
            }

        });

        // 获取专车机器人特殊提示配置
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_PLUS_SPECIAL_CAR_TIPS, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                // Special car tip content is only stored; like voice recognition, it has no parser
                // here or in preParseConfigs.
                SharedPreferencesUtil.put(context, KEY_SAVE_IM_PLUS_SPECIAL_CAR_TIPS, configModel == null ? "" : configModel.configContent);
            }
        });

        //是否展示翻译来源
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_PLUS_TRANS_SOURCE, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                SharedPreferencesUtil.put(context, KEY_SAVE_IM_PLUS_TRANS_SOURCE, configModel == null ? "" : configModel.configContent);
                ShowTransOriginConfig.parseTags();
            }
        });
        // 是否支持翻译
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_PLUS_TRANS_SWITCH, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                // The stored switch value is not passed to IMPlusUtil.setNeedTransAction; the call
                // follows the write in the same way the parsers do.
                SharedPreferencesUtil.put(context, KEY_SAVE_IM_PLUS_TRANS_SWITCH, configModel == null ? "" : configModel.configContent);
                // 通知全局替换
                IMPlusUtil.setNeedTransAction();
            }
        });

        // 获取系统撤回提示配置
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_PLUS_SYSTEM_RECALL_TIP, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                SharedPreferencesUtil.put(context, KEY_SAVE_IM_SYS_RECALL_TIP, configModel == null ? "" : configModel.configContent);
                // The recall tip parser runs after its content is written, as with the other
                // categories.
                SystemRevokeConfig.parseTips();
            }
        });

        // 获取Agent配置
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_PLUS_EBK_AGENT_TIP, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                SharedPreferencesUtil.put(context, KEY_SAVE_IM_PLUS_EBK_AGENT_TIP, configModel == null ? "" : configModel.configContent);
                // The agent tip parser follows the same write-then-parse order.
                EBKAgentTipConfig.parseTips();
            }
        });

        // 获取智能推荐标签配置
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_PLUS_AI_SUGGEST_TAG, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                SharedPreferencesUtil.put(context, KEY_SAVE_CHAT_AI_SUG_TAG, configModel == null ? "" : configModel.configContent);
                AISuggestTagConfig.parseConfig();
                // The log repeats the null check instead of reading the preference back, so a
                // missing model prints an empty content string, matching what was stored.
                LogUtil.d("ChatMobileConfig", "content = " + (configModel!=null? configModel.configContent : ""));
            }
        });

        // 发送视频配置
        CTIMHelperHolder.getMobileConfigHelper().getMobileConfigModelByCategoryWhenReady(IM_PLUS_SEND_VIDEO_CONFIG,
                new CTIMMobileConfigCallback() {
                    // These two categories use the CTIMHelperHolder helper and its ConfigModel
                    // callback instead of CtripMobileConfigManager, but keep the same empty-string
                    // fallback and the same store-then-parse order.
                    @Override
                    public void onResult(ConfigModel configModel) {
                        SharedPreferencesUtil.put(context, KEY_SAVE_IM_SEND_VIDEO, configModel == null ? "" : configModel.configContent);
                        // Parses the video-sending setting only after its content has been
                        // written.
                        SendVideoConfig.parseVideoSendConfig();
                        LogUtil.d("ChatMobileConfig", "content = " + (configModel!=null? configModel.configContent : ""));
                    }
                });

        // ui隐藏结束按钮 配置
        CTIMHelperHolder.getMobileConfigHelper().getMobileConfigModelByCategoryWhenReady(IM_PLUS_HIDE_CLOSE_BTN_CONFIG,
                new CTIMMobileConfigCallback() {
                    @Override
                    public void onResult(ConfigModel configModel) {
                        SharedPreferencesUtil.put(context, KEY_SAVE_IM_HIDE_CLOSE_BTN, configModel == null ? "" : configModel.configContent);
                        // The close-button parser runs after the write, and the content is logged
                        // under the same tag as the other logged categories.
                        AICloseBTNConfig.parseCloseBtnConfig();
                        LogUtil.d("ChatMobileConfig", "content = " + (configModel!=null? configModel.configContent : ""));
                    }
                });

        // 页面翻译配置
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IM_PLUS_PAGE_TRANSLATE, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                SharedPreferencesUtil.put(context, KEY_SAVE_PAGE_TRANSLATE_CONFIG, configModel == null ? "" : configModel.configContent);
                // The page translation content is parsed last among the registered callbacks,
                // though arrival order depends on when each result comes back.
                IMPageTransConfig.parseConfig();
                LogUtil.d("ChatMobileConfig", "content = " + (configModel!=null? configModel.configContent : ""));
            }
        });

    }

    /**
     * Reads the category synchronously and returns null, not an empty string, when no model is
     * available, so callers must handle null. Nothing is written to preferences.
     */
    public static String getChannelChooseInfo() {
        CtripMobileConfigManager.CtripMobileConfigModel configModel
                = CtripMobileConfigManager.getMobileConfigModelByCategory(KEY_IMPLUS_BU_CHANNEL_LANGUGE);
        return configModel != null ? configModel.configContent : null;
    }

    /**
     * Same synchronous lookup and null fallback as getChannelChooseInfo, but for the icon
     * category.
     */
    public static String getChannelChooseIconInfo() {
        CtripMobileConfigManager.CtripMobileConfigModel configModel
                = CtripMobileConfigManager.getMobileConfigModelByCategory(KEY_IMPLUS_BU_CHANNEL_ICON_INFO);
        return configModel != null ? configModel.configContent : null;
    }

    /**
     * Calls the parsers in the same order as their callbacks are registered above, plus
     * IMPlusUtil.setNeedTransAction. Voice recognition and special car tips have no entry because
     * they have no parser. A new category that has a parser needs an entry here too, or the
     * startup pass will skip it.
     */
    private static void preParseConfigs() {
        ShowPushConfig.parseWhiteBiz();
        ShowPushConfig.parseWhitePage();
        SpecialJumpConfig.parseSpecialJump();
        ShowAnnounceConfig.parseAnnouncement();
        SensitiveWordConfig.parseSensWords();
        ShowPushConfig.parseBlackBizAndPage();
        SpecialCovTag.parseTags();
        ShowTransOriginConfig.parseTags();
        // Included although it takes no parsed content, so the startup pass makes the same call
        // the translation-switch callback makes.
        IMPlusUtil.setNeedTransAction();
        SystemRevokeConfig.parseTips();
        EBKAgentTipConfig.parseTips();
        AISuggestTagConfig.parseConfig();
        SendVideoConfig.parseVideoSendConfig();
        AICloseBTNConfig.parseCloseBtnConfig();
        // Last in the pass, matching the page translation callback's place at the end of the
        // registrations.
        IMPageTransConfig.parseConfig();
    }
}

/*
 * Hosts the IM chat screens in one activity. Static starters build an Intent that carries a page
 * ordinal under EXTRA_GOTO_PAGE and usually a ChatStartOptions under "chatOptions". onCreate reads
 * both back, picks one fragment and adds it. Most starters go through startChatPage, which fills
 * chatId and bizType into the options and launches through getRealIntent and getRealContext, so a
 * null or non-activity context still works. While the activity runs, currentFragment and
 * fragmentsStacks track the shown fragment: setCurrentFragment pushes the previous one,
 * removeCurrentFragment pops it back, and back presses reach the current fragment first. Most
 * methods first ask PatchProxy.proxy and, when the result isSupported, return that result or skip
 * their own body.
 */
package ctrip.android.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.apm.uiwatch.CTUIWatchInfoProvider;
import com.ctrip.ibu.framework.router.routertools.tools.IBURouterDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.ChatStartOptions;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.ai.AIPreviewFragment;
import ctrip.android.imkit.ai.CommonAIFragment;
import ctrip.android.imkit.ai.EBKAIFragment;
import ctrip.android.imkit.ai.EBKReverseFragment;
import ctrip.android.imkit.ai.FlightAIFragment;
import ctrip.android.imkit.ai.HotelAIFragment;
import ctrip.android.imkit.ai.SpecialBusAIFragment;
import ctrip.android.imkit.ai.TrainAIFragment;
import ctrip.android.imkit.contract.BackHandlerInterface;
import ctrip.android.imkit.dependent.ChatShareModel;
import ctrip.android.imkit.dependent.ChatUserManager;
import ctrip.android.imkit.fragment.BaseFragment;
import ctrip.android.imkit.fragment.BasePresenterFragment;
import ctrip.android.imkit.fragment.BizGroupChatFragment;
import ctrip.android.imkit.fragment.BizSingleChatFragment;
import ctrip.android.imkit.fragment.ChatSettingFragment;
import ctrip.android.imkit.fragment.GroupChatSettingFragment;
import ctrip.android.imkit.fragment.LLMChatFragment;
import ctrip.android.imkit.fragment.ShareListFragment;
import ctrip.android.imkit.manager.FragmentExChangeManager;
import ctrip.android.imkit.manager.IMPlusManager;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.viewmodel.ChatListModel;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.implus.ai.CustomChatAPI;
import ctrip.android.imlib.sdk.support.audio.CTChatPlayerManager;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;

import java.util.Map;
import java.util.Stack;

/**
 * Implements BackHandlerInterface through setCurrentFragment and removeCurrentFragment, and
 * CTUIWatchInfoProvider through the getWatch methods at the end of the class.
 */
public class ChatActivity extends BaseActivity implements BackHandlerInterface,
        CTUIWatchInfoProvider {
    /**
     * Holds PAGE.ordinal() as an int. onCreate indexes PAGE.values() with it and defaults to 0,
     * which is UNKNOWN, so an intent without this extra closes the activity at once.
     */
    protected static final String EXTRA_GOTO_PAGE = "goto_page";

    /**
     * Only the ordinal of a constant travels in the Intent, so reordering or inserting constants
     * changes which page an already-built intent opens. CHAT_LIST and CHAT_PERSON_DETAIL have no
     * case in onCreate, so they end in finish().
     */
    public enum PAGE {
        UNKNOWN, CHAT_LIST, CHAT_SINGLE, CHAT_GROUP, CHAT_SINGLE_SETTING, CHAT_GROUP_SETTING, CHAT_SHARE_LIST, CHAT_PERSON_DETAIL;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Passed to every PatchProxy.proxy call in this class, together with a numeric id that differs
     * per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied from the start options in onCreate, or set to 0 when there are none. It selects the
     * group-chat fragment and is passed to the settings fragments.
     */
    private int bizType;
    /**
     * The fragment that gets back presses first. Fragments shown before it wait in
     * fragmentsStacks, with the most recent on top.
     */
    protected BaseFragment currentFragment;
    private Stack<BaseFragment> fragmentsStacks = new Stack<>();

    /**
     * Builds an intent without launching it, shaped like a push arrival: fromPush is true, fromBU
     * is false, the profile comes from addCoordinateToProfile with String.valueOf(7), and the
     * default AI parameters are stored as a string. Any conversationType other than CHAT, null
     * included, maps to CHAT_GROUP. Unlike startChatPage, it does not call identifyContext.
     */
    public static Intent BuildIntent(Context ctx, String chatId, int bizType, ConversationType conversationType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctx, chatId, new Integer(bizType), conversationType}, (Object) null, changeQuickRedirect, true, 37060, new Class[]{Context.class, String.class, Integer.TYPE, ConversationType.class});
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = getRealIntent(ctx);
        ChatStartOptions chatStartOptions = new ChatStartOptions();
        chatStartOptions.chatId = chatId;
        chatStartOptions.bizType = bizType;
        chatStartOptions.profile = IMPlusUtil.addCoordinateToProfile(null, null, String.valueOf(7), null);
        String jsonString = Utils.getDefaultAIParam().toString();
        chatStartOptions.aiParamStr = jsonString;
        chatStartOptions.fromBU = false;
        chatStartOptions.fromPush = true;
        intent.putExtra("chatOptions", chatStartOptions);
        intent.putExtra(EXTRA_GOTO_PAGE, (conversationType == ConversationType.CHAT ? PAGE.CHAT_SINGLE : PAGE.CHAT_GROUP).ordinal());
        return intent;
    }

    /**
     * Falls back to the application context when ctx is null, so callers can always call
     * startActivity on the result.
     */
    private static Context getRealContext(Context ctx) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctx}, (Object) null, changeQuickRedirect, true, 37067, new Class[]{Context.class});
        if (result.isSupported) {
            return (Context) result.result;
        }
        if (ctx == null) {
            return BaseContextUtil.getApplicationContext();
        }
        return ctx;
    }

    /**
     * Returns a new explicit intent for this activity. It is built on ctx only when ctx is an
     * Activity.
     */
    private static Intent getRealIntent(Context ctx) {
        Intent intent;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctx}, (Object) null, changeQuickRedirect, true, 37066, new Class[]{Context.class});
        if (result.isSupported) {
            return (Intent) result.result;
        } else if (ctx instanceof Activity) {
            intent = new Intent(ctx, ChatActivity.class);
            return intent;
        } else {
            // A null ctx also ends up here, because null is never an instanceof Activity.
            Context context = BaseContextUtil.getApplicationContext();
            intent = new Intent(context, ChatActivity.class);
            // Needed when starting from a non-activity context
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }

    /**
     * Opens a chat with fresh default ChatStartOptions and no extras. chatId and bizType are
     * filled in later by startChatPage.
     */
    public static void startChatDetail(Context ctx, String chatId, int bizType2, ConversationType conversationType) {
        if (!PatchProxy.proxy(new Object[]{ctx, chatId, new Integer(bizType2), conversationType}, (Object) null, changeQuickRedirect, true, 37058, new Class[]{Context.class, String.class, Integer.TYPE, ConversationType.class}).isSupported) {
            startChatPage(ctx, chatId, bizType2, conversationType, new ChatStartOptions(), null);
        }
    }

    /**
     * Does not open this activity itself. It runs generateJumpType with bizType2 and
     * Integer.MAX_VALUE on a new options object, then reads chatOption.imPlusJumpType. It hands
     * that value, with a ChatListModel holding only the partner id and biz type, to
     * IMPlusManager.startChatForTransfer.
     */
    public static void startChatDetailFromAIPage(Context ctx, String partnerId, int bizType2) {
        if (!PatchProxy.proxy(new Object[]{ctx, partnerId, new Integer(bizType2)}, (Object) null, changeQuickRedirect, true, 37063, new Class[]{Context.class, String.class, Integer.TYPE}).isSupported) {
            ChatStartOptions chatOption = new ChatStartOptions();
            IMPlusUtil.generateJumpType(bizType2, chatOption, Integer.MAX_VALUE);
            ChatListModel model = new ChatListModel();
            model.setPartnerId(partnerId);
            model.setConversationBizType(bizType2);
            IMPlusManager.startChatForTransfer(ctx, model, chatOption.imPlusJumpType, null);
        }
    }

    /**
     * Turns a JSON parameter object into a transfer-chat request. A null params does nothing at
     * all, so callBack is not passed on in that case.
     */
    public static void startChatDetailFromAIPageV2(Context ctx, JSONObject params, IMResultCallBack<CustomChatAPI.StartChatResponse> callBack) {
        if (!PatchProxy.proxy(new Object[]{ctx, params, callBack}, (Object) null, changeQuickRedirect, true, 37064, new Class[]{Context.class, JSONObject.class, IMResultCallBack.class}).isSupported && params != null) {
            String hotelId = params.getString("hotelId");
            String orderId = params.getString("orderId");
            String bizType2 = params.getString("bizType");
            String reason = params.getString("reason");
            // A missing needToMan key gives null, which counts as true. The first argument is
            // therefore "1" unless the key is explicitly false.
            Boolean needAgent = params.getBoolean("needToMan");
            JSONObject extInfo = new JSONObject();
            JSONObject orderInfo = new JSONObject();
            // TextUtils.isEmpty treats null and "" alike. With an orderId, orderInfo gets ctype
            // ORD and cid, and the third transfer argument is null. Without one, that argument is
            // "1". supplierId is put in both cases, even when hotelId is null.
            boolean isOrderJump = !TextUtils.isEmpty(orderId);
            if (isOrderJump) {
                orderInfo.put("ctype", (Object) "ORD");
                orderInfo.put("cid", (Object) orderId);
            }
            orderInfo.put("supplierId", (Object) hotelId);
            extInfo.put("orderInfo", (Object) orderInfo);
            // After the extracted fields and the extInfo string, the whole params object is also
            // forwarded as a string, together with callBack.
            IMPlusManager.startChatForTransfer(ctx, (needAgent == null || needAgent.booleanValue()) ? "1" : "0", !isOrderJump ? "1" : null, bizType2, extInfo.toString(), reason, params.toString(), callBack);
        }
    }

    /**
     * Used when a chat is opened from a conversation entry. Jump type 5 also sets configAgentMode
     * to 2; any other jump type leaves configAgentMode at the options default.
     */
    public static void startChatDetailFromCov(Context ctx, String chatId, String chatTitle, int bizType2, ConversationType conversationType, int imPlusJumpType) {
        if (!PatchProxy.proxy(new Object[]{ctx, chatId, chatTitle, new Integer(bizType2), conversationType, new Integer(imPlusJumpType)}, (Object) null, changeQuickRedirect, true, 37061, new Class[]{Context.class, String.class, String.class, Integer.TYPE, ConversationType.class, Integer.TYPE}).isSupported) {
            ChatStartOptions chatOption = new ChatStartOptions();
            chatOption.chatTitle = chatTitle;
            chatOption.imPlusJumpType = imPlusJumpType;
            if (imPlusJumpType == 5) {
                chatOption.configAgentMode = 2;
            }
            startChatPage(ctx, chatId, bizType2, conversationType, chatOption, null);
        }
    }

    /**
     * Passes the caller's options and extras on unchanged. Null options are replaced inside
     * startChatPage.
     */
    public static void startChatDetailFromExtBus(Context ctx, String chatId, int bizType2, ConversationType conversationType, ChatStartOptions chatOption, Bundle extras) {
        if (!PatchProxy.proxy(new Object[]{ctx, chatId, new Integer(bizType2), conversationType, chatOption, extras}, (Object) null, changeQuickRedirect, true, 37059, new Class[]{Context.class, String.class, Integer.TYPE, ConversationType.class, ChatStartOptions.class, Bundle.class}).isSupported) {
            startChatPage(ctx, chatId, bizType2, conversationType, chatOption, extras);
        }
    }

    /**
     * Shared launcher. It writes the page ordinal: CHAT maps to single, anything else to group. It
     * then overwrites chatId and bizType on the options object the caller passed in, so values
     * already set there are replaced. IBURouterDispatcher.identifyContext sees the intent and
     * extras before the launch.
     */
    private static void startChatPage(Context ctx, String chatId, int bizType2, ConversationType conversationType, ChatStartOptions chatOption, Bundle extras) {
        ChatStartOptions chatStartOptions = chatOption;
        if (!PatchProxy.proxy(new Object[]{ctx, chatId, new Integer(bizType2), conversationType, chatStartOptions, extras}, (Object) null, changeQuickRedirect, true, 37065, new Class[]{Context.class, String.class, Integer.TYPE, ConversationType.class, ChatStartOptions.class, Bundle.class}).isSupported) {
            Intent intent = getRealIntent(ctx);
            intent.putExtra(EXTRA_GOTO_PAGE, (conversationType == ConversationType.CHAT ? PAGE.CHAT_SINGLE : PAGE.CHAT_GROUP).ordinal());
            // Replacing null here means a chat page started through this method always carries
            // options, so onCreate's early finish for missing options is not reached on this path.
            if (chatStartOptions == null) {
                chatStartOptions = new ChatStartOptions();
            }
            ChatStartOptions chatStartOptions2 = chatStartOptions;
            chatStartOptions2.chatId = chatId;
            chatStartOptions2.bizType = bizType2;
            intent.putExtra("chatOptions", chatStartOptions2);
            IBURouterDispatcher.INSTANCE.identifyContext(intent, extras);
            getRealContext(ctx).startActivity(intent);
        }
    }

    /**
     * Always opens the group page. A jump type of 0 counts as unset and is derived from bizType2;
     * a nonzero jump type is kept. For example, options with imPlusJumpType 6 reach onCreate
     * unchanged and select TrainAIFragment, unless bizType matches the LLM, 1409 or 9999 checks
     * first.
     */
    public static void startCustomAIFromManager(Context ctx, String chatId, int bizType2, ChatStartOptions chatOption, Bundle extras) {
        if (!PatchProxy.proxy(new Object[]{ctx, chatId, new Integer(bizType2), chatOption, extras}, (Object) null, changeQuickRedirect, true, 37062, new Class[]{Context.class, String.class, Integer.TYPE, ChatStartOptions.class, Bundle.class}).isSupported) {
            if (chatOption == null) {
                chatOption = new ChatStartOptions();
            }
            if (chatOption.imPlusJumpType == 0) {
                chatOption = IMPlusUtil.generateJumpType(bizType2, chatOption, Integer.MAX_VALUE);
            }
            startChatPage(ctx, chatId, bizType2, ConversationType.GROUP_CHAT, chatOption, extras);
        }
    }

    /**
     * The options carry only chatId. bizType stays whatever a new ChatStartOptions holds, and
     * onCreate passes that to GroupChatSettingFragment.
     */
    public static void startGroupSettingPage(Context ctx, String chatId) {
        if (!PatchProxy.proxy(new Object[]{ctx, chatId}, (Object) null, changeQuickRedirect, true, 37069, new Class[]{Context.class, String.class}).isSupported) {
            Intent intent = getRealIntent(ctx);
            intent.putExtra(EXTRA_GOTO_PAGE, PAGE.CHAT_GROUP_SETTING.ordinal());
            ChatStartOptions chatStartOptions = new ChatStartOptions();
            chatStartOptions.chatId = chatId;
            intent.putExtra("chatOptions", chatStartOptions);
            getRealContext(ctx).startActivity(intent);
        }
    }

    /**
     * Sends no options, so onCreate sees chatId "" and bizType 0. Passing CHAT_SINGLE or
     * CHAT_GROUP here makes onCreate finish at once, because chat pages need options.
     */
    public static void startPage(Context ctx, PAGE page) {
        if (!PatchProxy.proxy(new Object[]{ctx, page}, (Object) null, changeQuickRedirect, true, 37057, new Class[]{Context.class, PAGE.class}).isSupported) {
            Intent intent = getRealIntent(ctx);
            intent.putExtra(EXTRA_GOTO_PAGE, page.ordinal());
            getRealContext(ctx).startActivity(intent);
        }
    }

    /**
     * Unlike the other starters, this one uses ctx directly, without getRealIntent or
     * getRealContext. ctx must therefore be non-null, and a non-activity ctx gets no NEW_TASK
     * flag. shareModel must be non-null too. The four share fields travel as separate string
     * extras, and onCreate rebuilds the model from them.
     */
    public static void startSharePage(Context ctx, ChatShareModel shareModel) {
        if (!PatchProxy.proxy(new Object[]{ctx, shareModel}, (Object) null, changeQuickRedirect, true, 37068, new Class[]{Context.class, ChatShareModel.class}).isSupported) {
            Intent intent = new Intent(ctx, ChatActivity.class);
            intent.putExtra(EXTRA_GOTO_PAGE, PAGE.CHAT_SHARE_LIST.ordinal());
            intent.putExtra("im_share_title", shareModel.getTitle());
            intent.putExtra("im_share_content", shareModel.getMessage());
            intent.putExtra("im_share_image_url", shareModel.getImageUrl());
            intent.putExtra("im_share_webpage_url", shareModel.getWebpageUrl());
            ctx.startActivity(intent);
        }
    }

    private void updateUserInfo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37075, new Class[0]).isSupported) {
            ChatUserManager.updateLoginUserInfo();
        }
    }

    public BaseFragment getCurrentFragment() {
        return this.currentFragment;
    }

    /**
     * The current fragment gets the back press first. If it returns false, it is removed from the
     * fragment manager and the previous fragment is restored from the stack, or the activity
     * finishes when nothing is stacked. The default back handling runs only when there is no
     * current fragment.
     */
    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37074, new Class[0]).isSupported) {
            BaseFragment baseFragment = this.currentFragment;
            if (baseFragment == null) {
                super.onBackPressed();
            } else if (!baseFragment.onBackPressed()) {
                removeCurrentFragment(this.currentFragment, true);
            }
        }
    }

    /**
     * Logs each context-menu selection and otherwise returns the default result.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 37076, new Class[]{MenuItem.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        LogUtil.e("------onContextItemSelected");
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 37070, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        LogUtil.e("imkit activity create start");
        super.onCreate(savedInstanceState);
        BasePresenterFragment fragment = null;
        // Without a logged-in user, it jumps to login and returns before setContentView or finish
        // is called here.
        if (!ChatUserManager.isLogin()) {
            ChatUserManager.jumpToLogin(this, null);
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        ChatStartOptions chatOption = (ChatStartOptions) intent.getSerializableExtra("chatOptions");
        // getIntExtra returns 0, UNKNOWN, when the extra is absent. An ordinal outside PAGE's
        // range throws ArrayIndexOutOfBoundsException at this line.
        PAGE page = PAGE.values()[intent.getIntExtra(EXTRA_GOTO_PAGE, 0)];
        // chat pages cannot be opened without start options
        if ((page == PAGE.CHAT_GROUP || page == PAGE.CHAT_SINGLE) && chatOption == null) {
            finish();
            return;
        }
        if (page == PAGE.UNKNOWN) {
            finish();
            return;
        }
        // Settings and share pages may arrive without options. In that case bizType is 0,
        // imPlusJumpType is 0 and chatId is "".
        this.bizType = chatOption != null ? chatOption.bizType : 0;
        int imPlusJumpType = chatOption != null ? chatOption.imPlusJumpType : 0;
        String chatId = chatOption != null ? chatOption.chatId : "";
        setContentView(R.layout.imkit_activity_chat);
        getWindow().setNavigationBarColor(ResourceUtil.getColor(this, R.color.imkit_ffffff));
        // Creates at most one fragment. Pages without a case here leave fragment null, and the
        // activity then finishes below.
        switch (page) {
            case CHAT_SINGLE:
                fragment = BizSingleChatFragment.newInstance(chatOption);
                break;
            // Order matters. The bizType checks (LLM, 1409, 9999) come before any jump type. Next
            // come the listed jump types, and any other positive jump type falls to
            // CommonAIFragment. Only a jump type of 0 or less reaches isBaseIMPlus and finally the
            // plain group chat. For example, bizType 1409 with jump type 2 opens
            // SpecialBusAIFragment, not HotelAIFragment.
            case CHAT_GROUP: {
                int bizType2 = this.bizType;
                if (IMPlusUtil.isIMPlusLLM(bizType2)) {
                    fragment = LLMChatFragment.newInstance(chatOption);
                } else if (bizType2 == 1409) {
                    fragment = SpecialBusAIFragment.newInstance(chatOption);
                } else if (bizType2 == 9999) {
                    fragment = AIPreviewFragment.newInstance(chatOption);
                } else if (imPlusJumpType == 1) {
                    fragment = FlightAIFragment.newInstance(chatOption);
                } else if (imPlusJumpType == 2) {
                    fragment = HotelAIFragment.newInstance(chatOption);
                } else if (imPlusJumpType == 3) {
                    fragment = CommonAIFragment.newInstance(chatOption);
                } else if (imPlusJumpType == 4 || imPlusJumpType == 8) {
                    fragment = EBKAIFragment.newInstance(chatOption);
                } else if (imPlusJumpType == 5) {
                    fragment = EBKReverseFragment.newInstance(chatOption);
                } else if (imPlusJumpType == 6) {
                    fragment = TrainAIFragment.newInstance(chatOption);
                } else if (imPlusJumpType == 7) {
                    fragment = CommonAIFragment.newInstance(chatOption);
                } else if (imPlusJumpType == 9) {
                    fragment = SpecialBusAIFragment.newInstance(chatOption);
                } else if (imPlusJumpType > 0) {
                    fragment = CommonAIFragment.newInstance(chatOption);
                } else if (IMPlusUtil.isBaseIMPlus(bizType2)) {
                    fragment = CommonAIFragment.newInstance(chatOption);
                } else {
                    fragment = BizGroupChatFragment.newInstance(chatOption);
                }
                break;
            }
            case CHAT_SINGLE_SETTING:
                // chatId is passed as both the first and the third argument.
                fragment = ChatSettingFragment.newInstance(chatId, this.bizType, chatId);
                break;
            case CHAT_GROUP_SETTING:
                fragment = GroupChatSettingFragment.newInstance(chatId, this.bizType);
                break;
            // Rebuilds the share model from the extras written by startSharePage. The constructor
            // takes webpageUrl before imageUrl, the reverse of the order in which the extras are
            // read.
            case CHAT_SHARE_LIST: {
                String title = intent.getStringExtra("im_share_title");
                String content = intent.getStringExtra("im_share_content");
                String imageUrl = intent.getStringExtra("im_share_image_url");
                String webpageUrl = intent.getStringExtra("im_share_webpage_url");
                ChatShareModel shareModel = new ChatShareModel(title, content, webpageUrl, imageUrl);
                fragment = ShareListFragment.newInstance(null, ShareListFragment.ShareType.SHARE, shareModel, null);
                break;
            }
            default:
                break;
        }
        // Covers pages with no case in the switch above, such as CHAT_LIST and CHAT_PERSON_DETAIL.
        if (fragment == null) {
            finish();
            return;
        }
        addFragment(fragment);
        LogUtil.e("imkit activity create end");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 37077, new Class[]{Integer.TYPE, KeyEvent.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Starts as true, so both volume branches report the event handled without setting it
        // again.
        boolean handled = true;
        // The volume keys adjust the chat audio player and report the event handled. Back is routed
        // through onBackPressed and reports false.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
                if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                    handled = super.onKeyDown(keyCode, event);
                } else {
                    CTChatPlayerManager.getInstance(this).lowerVolume();
                }
            } else {
                CTChatPlayerManager.getInstance(this).raiseVolume();
            }
        } else {
            onBackPressed();
            handled = false;
        }
        return handled;
    }

    @Override
    public void onResume() {
        // Adds only a log line after the default resume work.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37071, new Class[0]).isSupported) {
            super.onResume();
            LogUtil.e("imkit activity resume end");
        }
    }

    /**
     * With an empty stack, the activity finishes and the fragment is not removed from the fragment
     * manager. Otherwise, if the fragment is current, the top of the stack becomes current;
     * removing a fragment that is not current leaves the stack untouched. Example: with stack [A]
     * and current B, removing B makes A current and empties the stack, and the next removal
     * finishes the activity.
     */
    @Override
    public void removeCurrentFragment(BaseFragment fragment, boolean removeFromFM) {
        if (PatchProxy.proxy(new Object[]{fragment, new Byte(removeFromFM ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 37073, new Class[]{BaseFragment.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (this.fragmentsStacks.size() == 0) {
            finish();
            return;
        }
        if (this.currentFragment == fragment) {
            this.currentFragment = this.fragmentsStacks.isEmpty() ? null : (BaseFragment) this.fragmentsStacks.pop();
        }
        // When removeFromFM is false, only the bookkeeping above changes, and the fragment manager
        // still holds the fragment.
        if (removeFromFM) {
            FragmentExChangeManager.removeFragment(getSupportFragmentManager(), fragment);
        }
    }

    /**
     * Ignores a fragment that is already current or already stacked, so repeated calls never push
     * the same fragment twice. Otherwise, the previous current fragment, if any, is pushed before
     * the swap.
     */
    @Override
    public void setCurrentFragment(BaseFragment fragment) {
        if (!PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 37072, new Class[]{BaseFragment.class}).isSupported && this.currentFragment != fragment && !this.fragmentsStacks.contains(fragment)) {
            BaseFragment baseFragment = this.currentFragment;
            if (baseFragment != null) {
                this.fragmentsStacks.push(baseFragment);
            }
            this.currentFragment = fragment;
        }
    }

    /**
     * Reports no extra user info for the watched page.
     */
    @Override
    public Map<String, String> getWatchPageExtUserInfo() {
        return null;
    }

    /**
     * The watch edge values are 0.05 for the top and 0.0 for the bottom, so only the top edge has
     * a nonzero ignore value.
     */
    @Override
    public float getWatchEdgeTopIgnore() {
        return 0.05f;
    }

    @Override
    public float getWatchEdgeBottomIgnore() {
        return 0.0f;
    }
}

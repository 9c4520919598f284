/*
 * Shows a share sheet anchored to the bottom of the screen. The nested Builder collects a share
 * entity and callbacks. create() inflates the layout, picks a header variant from the entity's
 * source and fills a horizontal list of channels. show() logs an exposure trace and displays the
 * dialog. Tapping a channel routes its tag to ShareHelper or the system share sheet, logs a click
 * trace and fires callbacks only if the share call returned true, then dismisses. setShareEntity()
 * must be called before create(), and create() before show(), hide(), getDialog() or setDismiss(),
 * because the entity is dereferenced and the dialog is assigned only in create().
 */
package com.eltatro.base.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatro.base.R;
import com.eltatro.base.model.business.TPShareDialogModel;
import com.eltatro.base.model.local.TPStoryImageBase64Model;
import com.eltatro.base.share.ShareHelper;
import com.eltatro.base.share.SystemShareHelper;
import com.eltatro.base.share.view.TPShareDialogAdapter;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.web.entity.JsShareResponseEntity;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享弹框
 */
public class TPShareBottomDialog extends Dialog {

    public TPShareBottomDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public TPShareBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TPShareBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Holds configuration and the built dialog; setters return this so calls can be chained before
     * create().
     */
    public static class Builder {

        private final Activity activity;
        /**
         * Assigned only in create(); it stays null until then, so any method that uses it needs
         * create() to have run.
         */
        private CustomerDialog dialog;
        private LayoutInflater mInflater;
        private View layout = null;
        /**
         * Read once in create(), so setCancelable() has no effect on a dialog that has already
         * been built.
         */
        private boolean cancelable = true;
        private TextView tv_cancel;

        /**
         * Invoked only by the cancel button handler in create(); it is never registered on the
         * dialog, so other ways of cancelling do not reach it.
         */
        private DialogInterface.OnCancelListener onCancelListener;
        private JsShareResponseEntity shareEntity;
        private OnChannelClickListener onChannelClickListener;//点击渠道回调
        private OnShareSuccessListener onShareSuccessListener;//分享成功回调
        private OnShareDismissListener onShareDismissListener;//分享弹框消失回调
        /**
         * Built in the constructor from the same activity, so every channel action shares one
         * helper instance.
         */
        private final ShareHelper shareHelper;
        private RecyclerView recyclerview;
        private RelativeLayout layout_top_bg;
        private LinearLayout layout_normal;

        public Builder(Activity activity) {
            this.activity = activity;
            shareHelper = new ShareHelper(activity);
        }

        public TPShareBottomDialog.Builder setShareEntity(JsShareResponseEntity shareEntity) {
            this.shareEntity = shareEntity;
            return this;
        }

        public TPShareBottomDialog.Builder setOnChannelClick(OnChannelClickListener onChannelClickListener) {
            this.onChannelClickListener = onChannelClickListener;
            return this;
        }

        public TPShareBottomDialog.Builder setonShareSuccessListener(OnShareSuccessListener onShareSuccessListener) {
            this.onShareSuccessListener = onShareSuccessListener;
            return this;
        }

        public TPShareBottomDialog.Builder setOnShareDismissListener(OnShareDismissListener onShareDismissListener) {
            this.onShareDismissListener = onShareDismissListener;
            return this;
        }

        /**
         * Compared case-insensitively with the entity's source; a match selects the top-background
         * header and makes clickShare append the channel to the share URL.
         */
        public static final String SHARE_SOURCE_PURCHASE_COUPON = "share_source_purchase_coupon";//特殊的分享
        /**
         * 设置dialog
         *
         * @return 当前Builder
         */
        public TPShareBottomDialog.Builder create() {
            // The layout must exist before the views are looked up and before setContentView;
            // getLayout also stores it in the layout field.
            layout = getLayout(R.layout.tpshare_bottom_dialog);

            dialog = new CustomerDialog(activity, R.style.BottomDialog);
            mInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            tv_cancel = (TextView) layout
                    .findViewById(R.id.tv_cancel);
            recyclerview = (RecyclerView) layout
                    .findViewById(R.id.recyclerview);
            layout_top_bg = (RelativeLayout) layout.findViewById(R.id.layout_top_bg);
            layout_normal = (LinearLayout) layout.findViewById(R.id.layout_normal);

            //配置dialog属性
            dialog.setCancelable(cancelable);
            dialog.setContentView(layout);

            // Anchors the window at the bottom and applies the slide animation style; the dialog
            // takes this window setup from the BottomDialog theme passed to its constructor.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            window.setWindowAnimations(R.style.BottomTop2BottomDialogAnim); // 添加动画

            // Needs a non-null shareEntity. For example, source "Share_Source_Purchase_Coupon"
            // matches ignoring case, so the top background is shown and the normal header is
            // hidden; a null or empty source takes the else branch.
            String source = shareEntity.getSource();
            if(!CommonUtils.isEmptyOrNull(source) && SHARE_SOURCE_PURCHASE_COUPON.equalsIgnoreCase(source)){
                layout_top_bg.setVisibility(View.VISIBLE);
                layout_normal.setVisibility(View.GONE);
            }else {
                layout_top_bg.setVisibility(View.GONE);
                layout_normal.setVisibility(View.VISIBLE);
            }

            // Builds the channel list from the entity's sortList and isOpenStory flag, so both
            // must be set before create().
            setRecyclerView();

            // Runs after setContentView so the width adjustment applies to the window that now
            // holds the layout.
            CommonUtils.matchWidth(dialog);

            // Logs the cancel trace, with fromSource falling back to "unknown" when there is no
            // source, then calls the cancel listener and dismisses the dialog. Dismissing also
            // fires the dismiss listener registered below.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> params = new HashMap<>();
                    params.put("PageId", PageInfo.TP_SHARE_BOX);
                    if(shareEntity != null && shareEntity.getSource() != null){
                        params.put("fromSource",shareEntity.getSource());
                    }else{
                        params.put("fromSource","unknown");
                    }
                    UKTraceBase.logTrace("TPATTcommonPage_shareBox_cancel_click",params);

                    if (onCancelListener != null) {
                        onCancelListener.onCancel(dialog);
                    }

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    UbtCollectUtils.collectClick(v);
                }
            });

            // Fires for every dismissal: the cancel button, setDismiss after a channel tap, or any
            // other path that dismisses the dialog. hide() does not trigger it.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (onShareDismissListener != null) {
                        onShareDismissListener.OnShareDismiss();
                    }
                }
            });
            return this;
        }

        /**
         * 获取dialog
         */
        public CustomerDialog getDialog() {
            // Returns null if create() has not run yet.
            return dialog;
        }

        /**
         * 获取布局
         */
        public View getLayout(int layoutId) {
            // Inflates without a parent and overwrites the layout field with the new view.
            layout = LayoutInflater.from(activity).inflate(layoutId, null);
            return layout;
        }

        /**
         * Resolves the tapped position against a freshly rebuilt getShareList(). This matches the
         * adapter's list only while the entity's sortList and isOpenStory are unchanged since
         * create().
         */
        private void clickShare(int position) {
            // Stays true for "More", whose system share returns nothing, and for any tag that the
            // switch does not handle, so callbacks still fire in those cases.
            boolean clickShareAction = true;
            String shareTitle = shareEntity.getShareTitle();
            String shareUrl = shareEntity.getShareUrl();
            String originalShareUrl = shareUrl;
            String source = shareEntity.getSource();
            TPStoryImageBase64Model shareStoryData = shareEntity.getShareStoryData();

            TPShareDialogModel shareModel = getShareList().get(position);
            String shareLabel = shareModel.getTag();
            // 优惠券分享在链接后追加渠道
            if((!CommonUtils.isEmptyOrNull(source) && SHARE_SOURCE_PURCHASE_COUPON.equalsIgnoreCase(source))){
                // For example, URL "a?id=1" with tag "Telegram" becomes "a?id=1&channel=Telegram";
                // the code assumes the URL already has a query string, since it appends with "&".
                shareUrl = shareEntity.getShareUrl() + "&channel=" + shareLabel;
            }
            // Writes the URL into the entity itself because the "More" branch passes the whole
            // entity to SystemShareHelper instead of a URL string.
            shareEntity.setShareUrl(shareUrl);
            String name = shareModel.getTag();
            switch (name) {
                case "WhatsApp":
                    clickShareAction = shareHelper.whatsAppShare(shareTitle, shareEntity.getShareUrl());
                    break;
                case "More":
                    SystemShareHelper.callSystemShare(activity, shareEntity);
                    break;
                case "Instagram":
                    clickShareAction = shareHelper.instagramShareToContact(shareTitle,shareEntity.getShareUrl());
                    break;
                case "Instagram Story":
                    // The story channels share the base64 story data rather than the title and
                    // URL.
                    clickShareAction = shareHelper.shareToInstagramStoryByBase64(shareStoryData);
                    break;
                case "Facebook Story":
                    clickShareAction = shareHelper.shareToFacebookStoryByBase64(shareStoryData);
                    break;
                case "Facebook":
                    clickShareAction = shareHelper.facebookShare(shareEntity.getShareUrl());
                    break;
                case "Messenger":
                    clickShareAction = shareHelper.facebookShareToMessenger(shareTitle,shareEntity.getShareUrl());
                    break;
                case "Telegram":
                    clickShareAction = shareHelper.telegramShare(shareTitle,shareEntity.getShareUrl());
                    break;
                case "Twitter":
                    clickShareAction = shareHelper.twitterShare(shareTitle,shareEntity.getShareUrl());
                    break;
            }
            // Restores the stored URL so that repeated taps do not pile up channel suffixes on the
            // entity.
            shareEntity.setShareUrl(originalShareUrl);

            Map<String, String> params = new HashMap<>();
            params.put("PageId", PageInfo.TP_SHARE_BOX);
            if(shareEntity != null && shareEntity.getSource() != null){
                params.put("fromSource",shareEntity.getSource());
            }else{
                params.put("fromSource","unknown");
            }
            // The channel tag is logged whether or not the share call succeeded.
            params.put("FromChannel", shareModel.getTag());
            UKTraceBase.logTrace("TPATTcommonPage_shareBox_click", params);

            // Both callbacks receive the channel tag, such as "Facebook Story", and run only when
            // the share call reported success.
            if (onChannelClickListener != null && clickShareAction) {
                onChannelClickListener.OnChannelClick(shareLabel);
            }

            if (onShareSuccessListener != null && clickShareAction) {
                onShareSuccessListener.OnShareSuccess(shareLabel);
            }

            // Dismisses even when the share failed, which also fires the dismiss listener.
            setDismiss();
        }



        /**
         * 点击取消回调
         */
        public TPShareBottomDialog.Builder setOnCancelListener(
                DialogInterface.OnCancelListener onCancelListener) {
            // Only the cancel button uses this listener; it is not attached to the dialog.
            this.onCancelListener = onCancelListener;
            return this;
        }

        /**
         * set cancelable
         */
        public TPShareBottomDialog.Builder setCancelable(boolean cancelable) {
            // Must be called before create(), which is the only place the value is applied.
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 隐藏dialog
         */
        public void hide() {
            // Hides the window without dismissing it, so the dismiss listener does not fire and
            // show() can reuse the dialog.
            dialog.hide();
        }

        /**
         * Returns a new list on each call: the two story channels come first only when isOpenStory
         * is true, then seven fixed channels ending with "More". Each tag must match a case in
         * clickShare's switch for its tap to do anything, and display names come from TPI18nUtil.
         */
        private List<TPShareDialogModel> getAllShareChannelList() {
            List<TPShareDialogModel> list = new ArrayList<>();
            if (shareEntity.isOpenStory()) {
                list.add(new TPShareDialogModel()
                        .setTag("Instagram Story").setName(TPI18nUtil.getString(R.string.key_share_instagram_story)).setLogoResID(R.drawable.ic_share_insgram_story).setIsStory(true));
                list.add(new TPShareDialogModel()
                        .setTag("Facebook Story").setName(TPI18nUtil.getString(R.string.key_share_facebook_story)).setLogoResID(R.drawable.ic_share_facebook_story).setIsStory(true));
            }
            list.add(new TPShareDialogModel()
                    .setTag("WhatsApp").setName(TPI18nUtil.getString(R.string.key_share_whatsapp)).setLogoResID(R.drawable.ic_share_whatsapp));
            list.add(new TPShareDialogModel()
                    .setTag("Instagram").setName(TPI18nUtil.getString(R.string.key_share_instagram)).setLogoResID(R.drawable.ic_share_instagram));
            list.add(new TPShareDialogModel()
                    .setTag("Facebook").setName(TPI18nUtil.getString(R.string.key_share_facebook)).setLogoResID(R.drawable.ic_share_facebook));
            list.add(new TPShareDialogModel()
                    .setTag("Twitter").setName(TPI18nUtil.getString(R.string.key_share_twitter)).setLogoResID(R.drawable.ic_share_twitter));
            list.add(new TPShareDialogModel()
                    .setTag("Messenger").setName(TPI18nUtil.getString(R.string.key_share_messenger)).setLogoResID(R.drawable.ic_share_messenger));
            list.add(new TPShareDialogModel()
                    .setTag("Telegram").setName(TPI18nUtil.getString(R.string.key_share_telegram)).setLogoResID(R.drawable.ic_share_telegram));
            list.add(new TPShareDialogModel()
                    .setTag("More").setName(TPI18nUtil.getString(R.string.key_share_more)).setLogoResID(R.drawable.ic_share_more));

            return list;
        }

        /**
         * 分享中各个渠道数据
         */
        private TPShareDialogModel getChannelDialogModel(String tag) {
            // Returns null for a null or empty tag. Otherwise it rebuilds the full list and
            // returns the first model whose tag matches ignoring case, so a story tag is found
            // only when isOpenStory is true.
            if (CommonUtils.isEmptyOrNull(tag)) {
                return null;
            }

            List<TPShareDialogModel> list = getAllShareChannelList();
            for (int i = 0; i < list.size(); i++) {
                TPShareDialogModel shareModel = list.get(i);
                if (tag.equalsIgnoreCase(shareModel.getTag())) {
                    return shareModel;
                }
            }
            return null;
        }

        /**
         * 动态获取需要展示的渠道
         */
        private List<TPShareDialogModel> getShareList() {
            // With a null or empty sortList, every channel is shown in the default order.
            // Otherwise sortList decides both which channels appear and their order.
            List<String> sortList = shareEntity.getSortList();
            List<TPShareDialogModel> list = getAllShareChannelList();

            if (CommonUtils.isEmptyOrNull(sortList)) {
                return list;
            }

            //只显示网关配置需要显示的渠道
            list = new ArrayList<>();
            // For example, sortList ["twitter", "Foo", "WhatsApp"] yields Twitter then WhatsApp;
            // unknown tags are skipped, and a repeated tag adds the channel twice.
            for (int i = 0; i < sortList.size(); i++) {
                String tag = sortList.get(i);
                TPShareDialogModel dialogModel = getChannelDialogModel(tag);

                if (dialogModel == null) {
                    continue;
                }

                list.add(dialogModel);
            }

            return list;
        }

        private void setRecyclerView() {

            // The horizontal orientation lays the channel icons out in a single scrolling row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            recyclerview.setLayoutManager(layoutManager);

            // The adapter keeps its own list, so clickShare later rebuilds the same list by
            // calling getShareList again.
            TPShareDialogAdapter adapter = new TPShareDialogAdapter(R.layout.tpshare_item, getShareList());
            adapter.setHasStableIds(true);

            recyclerview.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the adapter's list, which clickShare reproduces with
                    // its own getShareList call.
                    clickShare(position);
                }
            });
        }

        /**
         * Logs an exposure trace on every call, with the same "unknown" fallback for a missing
         * source, then shows the dialog built by create().
         */
        public void show() {
            Map<String, String> params = new HashMap<>();
            params.put("PageId", PageInfo.TP_SHARE_BOX);
            if(shareEntity != null && shareEntity.getSource() != null){
                params.put("fromSource",shareEntity.getSource());
            }else{
                params.put("fromSource","unknown");
            }
            UKTraceBase.logTrace("TPATTcommonPage_shareBox_exposure", params);
            dialog.show();
        }

        public void setDismiss() {
            // Each dismissal triggers the dismiss listener registered in create().
            dialog.dismiss();
        }

        /**
         * Called with the channel tag after a successful share call.
         */
        public interface OnChannelClickListener {
            void OnChannelClick(String shareType);
        }

        /**
         * Fired from clickShare together with OnChannelClickListener and under the same success
         * condition, with the same tag.
         */
        public interface OnShareSuccessListener {
            void OnShareSuccess(String shareType);
        }


        /**
         * Called whenever the dialog is dismissed, whatever caused it.
         */
        public interface OnShareDismissListener {
            void OnShareDismiss();
        }

    }

}

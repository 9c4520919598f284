/*
 * Builds a bottom share sheet whose horizontal list offers share channels. When a channel is
 * tapped, it sends the current JsShareResponseEntity to that channel through ShareHelper2 or
 * ShareUtils. Callers set the share data and listeners, call build to inflate the layout, create
 * the dialog and wire up the list and cancel button, and then call show. getShareModels computes
 * the channel list from the data's story flag and optional sort list. shareTo recomputes the same
 * list to turn a tapped position back into a channel. Opening the sheet, cancelling it and tapping
 * a channel are each reported to UbtTraceHelper along with the page id and the data's source.
 */
package com.eltatro.base.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.share.view.TPShareDialogAdapter;
import com.eltatro.base.component.web.entity.JsShareResponseEntity;
import com.eltatro.base.model.business.TPShareDialogModel;
import com.eltatro.base.model.local.TPStoryImageBase64Model;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import app.localization.StringResources;
import app.share.ShareHelper2;
import app.share.ShareUtils;
import app.trace.UbtTraceHelper;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import trace.ubt.PageIds;

public class ShareDialogBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final Activity activity;
    private final ShareHelper2 shareHelper;
    /**
     * inflateView sets this field and build passes it to setContentView, so inflateView must run
     * first.
     */
    private View dialogView = null;
    /**
     * build creates this dialog. show and dismiss call it without a null check, so build must come
     * before them.
     */
    private CouponDialog dialog = null;
    private LayoutInflater inflater = null;
    private TextView cancelView;
    private RecyclerView recyclerView;
    private RelativeLayout topBgLayout;
    private LinearLayout normalLayout;
    private ShareCompleteListener shareCompleteListener;
    private ShareDismissListener dismissListener;
    private ShareSelectedListener shareSelectedListener;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Must be set before build, which reads its source and channel settings without a null check.
     * shareTo changes its share URL for the length of one share.
     */
    private JsShareResponseEntity shareData;
    /**
     * Applied to the dialog only inside build, so changing it after build does not affect the
     * dialog already created.
     */
    private boolean cancelable = true;

    public ShareDialogBuilder(Activity activity) {
        AppMethodBeat.i(6986);
        this.activity = activity;
        this.shareHelper = new ShareHelper2(activity);
        AppMethodBeat.o(6986);
    }

    /**
     * index is a position in the list returned by getShareModels, which is rebuilt here. It
     * matches the tapped row as long as shareData's story flag and sort list have not changed
     * since build.
     */
    private void shareTo(int index) {
        AppMethodBeat.i(6990);
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 26219, new Class[]{Integer.TYPE}).isSupported) {
            AppMethodBeat.o(6990);
            return;
        }

        String source = shareData.getSource();
        String shareBase64 = shareData.getShareBase64();
        String shareTitle = shareData.getShareTitle();
        shareData.getShareImg();
        TPStoryImageBase64Model shareStoryData = shareData.getShareStoryData();
        TPShareDialogModel rowData = getShareModels().get(index);
        String tag = rowData.getTag();
        //添加渠道统计，以及channel参数
        String shareUrl;
        // For coupon purchases the channel tag is added to the URL. For example, a URL ending
        // "?id=1" shared to WhatsApp becomes "?id=1&channel=WhatsApp". The result is written back
        // into shareData for the share below, and the original URL is restored afterwards.
        String originalShareUrl = shareData.getShareUrl();
        if (!StringUtils.isEmpty(source) &&
                "share_source_purchase_coupon".equalsIgnoreCase(source)) {
            shareUrl = shareData.getShareUrl() + "&channel=" + tag;
        } else {
            shareUrl = shareData.getShareUrl();
        }
        shareData.setShareUrl(shareUrl);

        boolean shouldCallBackShare = true;//判断是否需要回调分享的结果，某些渠道没有方式直接回调。

        // Switches on the exact, case-sensitive tag produced by createShareModels. An unlisted tag
        // falls to default, does nothing, and leaves shouldCallBackShare true.
        switch (rowData.getTag()) {
            case "Facebook":
                shouldCallBackShare = shareHelper.shareToFacebook("", shareData.getShareUrl(), shareBase64);
                break;
            // The story channels use only the story image data and not the URL, so the channel
            // parameter added above has no effect on them.
            case "Facebook Story":
                shouldCallBackShare = shareHelper.shareFacebookStoryImage(shareStoryData);
                break;
            case "Instagram":
                shouldCallBackShare = shareHelper.shareToInstagram(shareTitle, shareData.getShareUrl(), shareBase64);
                break;
            case "Instagram Story":
                shouldCallBackShare = shareHelper.shareInstagramStoryImage(shareStoryData);
                break;
            case "Twitter":
                shouldCallBackShare = shareHelper.shareToTwitter(shareTitle, shareData.getShareUrl(), shareBase64);
                break;
            case "WhatsApp":
                // The result is ignored here, so WhatsApp keeps shouldCallBackShare true. More
                // does the same, so both always notify the listeners.
                shareHelper.shareToPackage(shareData, "com.whatsapp");
                break;
            case "Messenger":
                shouldCallBackShare = shareHelper.shareToMessenger(shareTitle, shareData.getShareUrl(), shareBase64);
                break;

            case "Telegram":
                shouldCallBackShare = shareHelper.shareToTelegram(shareTitle, shareData.getShareUrl(), shareBase64);
                break;

            case "More":
                // Receives the whole entity, including any channel-tagged URL, because the URL is
                // restored only after the switch.
                ShareUtils.shareFromJsEntity(activity, shareData);
                break;
            default:
                break;
        }
        // Restoring the URL stops a later share from appending a second channel, which would
        // otherwise give "?id=1&channel=WhatsApp&channel=Twitter".
        shareData.setShareUrl(originalShareUrl);
        Map map = new HashMap<>();
        map.put("PageId", PageIds.COMMON_PAGE);
        // shareData was already dereferenced above, so only a null source takes the "unknown"
        // branch here.
        if (shareData != null && shareData.getSource() != null) {
            map.put("fromSource", shareData.getSource());
        } else {
            map.put("fromSource", "unknown");
        }
        map.put("FromChannel", rowData.getTag());
        UbtTraceHelper.trackObject("TPATTcommonPage_shareBox_click", map);
        // Both listeners receive the row tag, such as "Telegram", only when shouldCallBackShare is
        // still true. The sheet is then dismissed in every case.
        if (shareCompleteListener != null && shouldCallBackShare) {
            shareCompleteListener.onShared(tag);
        }

        if (shareSelectedListener != null && shouldCallBackShare) {
            shareSelectedListener.onSelected(tag);
        }
        dismiss();
        AppMethodBeat.o(6990);
    }

    /**
     * The two story channels come first, and only when isOpenStory is set. The seven standard
     * channels always follow in a fixed order ending with More, so the list holds 7 or 9 models.
     */
    private List<TPShareDialogModel> createShareModels() {
        AppMethodBeat.i(6993);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26222, new Class[0]);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(6993);
            return result;
        }
        List<TPShareDialogModel> pathDatas = new ArrayList<>();

        //判断是否需要显示story
        if (shareData.isOpenStory()) {
            pathDatas.add(new TPShareDialogModel()
                    .setTag("Instagram Story")
                    .setName(StringResources.getString(R.string.key_train_share_instagram_stories))
                    .setLogoResID(R.drawable.icon_instagram_story)
                    .setIsStory(true));
            pathDatas.add(new TPShareDialogModel()
                    .setTag("Facebook Story")
                    .setName(StringResources.getString(R.string.key_train_share_facebook_stories))
                    .setLogoResID(R.drawable.icon_facebook_story)
                    .setIsStory(true));
        }
        pathDatas.add(new TPShareDialogModel()
                .setTag("WhatsApp")
                .setName(StringResources.getString(R.string.key_train_share_whatsapp))
                .setLogoResID(R.drawable.icon_share_whatsapp));
        pathDatas.add(new TPShareDialogModel()
                .setTag("Instagram")
                .setName(StringResources.getString(R.string.key_train_share_instagram))
                .setLogoResID(R.drawable.icon_share_instagram));
        pathDatas.add(new TPShareDialogModel()
                .setTag("Facebook")
                .setName(StringResources.getString(R.string.key_train_share_facebook))
                .setLogoResID(R.drawable.icon_share_facebook));
        pathDatas.add(new TPShareDialogModel()
                .setTag("Twitter")
                .setName(StringResources.getString(R.string.key_train_share_twitter))
                .setLogoResID(R.drawable.icon_share_twitter));
        pathDatas.add(new TPShareDialogModel()
                .setTag("Messenger")
                .setName(StringResources.getString(R.string.key_train_share_messenger))
                .setLogoResID(R.drawable.icon_share_messenger));
        pathDatas.add(new TPShareDialogModel()
                .setTag("Telegram")
                .setName(StringResources.getString(R.string.key_train_share_telegram))
                .setLogoResID(R.drawable.icon_share_telegram));
        pathDatas.add(new TPShareDialogModel()
                .setTag("More")
                .setName(StringResources.getString(R.string.key_train_app_com_more))
                .setLogoResID(R.drawable.icon_share_more));
        AppMethodBeat.o(6993);
        return pathDatas;
    }

    /**
     * A case-insensitive lookup over a freshly built channel list, so "whatsapp" finds the
     * WhatsApp model. An empty or unknown tag returns null, as does a story tag while isOpenStory
     * is off.
     */
    private TPShareDialogModel findShareModel(String tag) {
        AppMethodBeat.i(6992);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 26221, new Class[]{String.class});
        if (proxyResult.isSupported) {
            TPShareDialogModel result = (TPShareDialogModel) proxyResult.result;
            AppMethodBeat.o(6992);
            return result;
        }
        if (StringUtils.isEmpty(tag)) {
            AppMethodBeat.o(6992);
            return null;
        }
        List<TPShareDialogModel> pathDatas = createShareModels();
        for (int i = 0; i < pathDatas.size(); i++) {
            TPShareDialogModel shareModel = pathDatas.get(i);
            if (tag.equalsIgnoreCase(shareModel.getTag())) {
                AppMethodBeat.o(6992);
                return shareModel;
            }
        }
        AppMethodBeat.o(6992);
        return null;
    }

    /**
     * With an empty sort list, the default order from createShareModels is kept. Otherwise the
     * sort list decides both the order and which channels appear.
     */
    private List<TPShareDialogModel> getShareModels() {
        AppMethodBeat.i(6991);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26220, new Class[0]);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(6991);
            return result;
        }
        List<String> sortList = shareData.getSortList();
        List<TPShareDialogModel> model = createShareModels();
        if (StringUtils.isEmptyList(sortList)) {
            AppMethodBeat.o(6991);
            return model;
        }

        List<TPShareDialogModel> pathDatas = new ArrayList<>();
        String shareTag;
        // Unknown tags are dropped and duplicates are kept. For example, ["Telegram", "facebook",
        // "Snapchat", "Telegram"] gives Telegram, Facebook, Telegram. Each lookup rebuilds the
        // full channel list.
        for (int i = 0; i < sortList.size(); i++) {
            shareTag = sortList.get(i);
            TPShareDialogModel shareModelByTag = findShareModel(shareTag);
            if (shareModelByTag != null) {
                pathDatas.add(shareModelByTag);
            }
        }
        AppMethodBeat.o(6991);
        return pathDatas;
    }

    private void setupRecyclerView() {
        AppMethodBeat.i(6989);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26218, new Class[0]).isSupported) {
            AppMethodBeat.o(6989);
            return;
        }

        // Lays the channels out in a single horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        TPShareDialogAdapter shareDialogAdapter = new TPShareDialogAdapter(R.layout.item_share_content, getShareModels());
        shareDialogAdapter.setHasStableIds(true);
        recyclerView.setAdapter(shareDialogAdapter);
        shareDialogAdapter.notifyDataSetChanged();
        // The adapter position is passed straight to shareTo, which relies on getShareModels
        // returning the same order it gave the adapter.
        shareDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                AppMethodBeat.i(6985);
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(i)}, this, changeQuickRedirect, false, 26229, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(6985);
                    return;
                }
                shareTo(i);
                AppMethodBeat.o(6985);
            }
        });
        AppMethodBeat.o(6989);
    }

    public ShareDialogBuilder build() {
        AppMethodBeat.i(6988);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26217, new Class[0]);
        if (proxyResult.isSupported) {
            ShareDialogBuilder result = (ShareDialogBuilder) proxyResult.result;
            AppMethodBeat.o(6988);
            return result;
        }

        // inflateView also stores the view in dialogView, which setContentView uses below, so
        // these two steps must stay in this order.
        View view = inflateView(R.layout.dialog_common_share);
        dialog = new CouponDialog(activity, R.style.Base_Dialog);
        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        cancelView = view.findViewById(R.id.tv_cancel);
        recyclerView = view.findViewById(R.id.recyclerview);
        topBgLayout = view.findViewById(R.id.layout_top_bg);
        normalLayout = view.findViewById(R.id.layout_normal);
        dialog.setCancelable(cancelable);
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.upOrDownAn);

        // A coupon-purchase source, matched without regard to case, shows the top background
        // section and hides the normal layout. Any other source, or an empty one, does the
        // reverse.
        String source = shareData.getSource();
        if (
                !StringUtils.isEmpty(source)
                        && "share_source_purchase_coupon"
                        .equalsIgnoreCase(source)
                ) {
            topBgLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
        } else {
            topBgLayout.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
        }
        // getShareModels reads shareData again here, which is another reason shareData must be set
        // before build.
        setupRecyclerView();
        StringUtils.prepareDialog(dialog);

        // Cancel logs its own event, passes the dialog to cancelListener, and dismisses only if
        // the dialog is showing. UbtCollectUtils records the click on both the patched path and
        // the normal path.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(6983);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26227, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(6983);
                    return;
                }
                Map map = new HashMap<>();
                map.put("PageId", PageIds.COMMON_PAGE);
                if (shareData != null && shareData.getSource() != null) {
                    map.put("fromSource", shareData.getSource());
                } else {
                    map.put("fromSource", "unknown");
                }
                UbtTraceHelper.trackObject("TPATTcommonPage_shareBox_cancel_click", map);
                if (cancelListener != null) {
                    cancelListener.onCancel(dialog);
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(6983);
            }
        });

        // Runs on every dismissal, whether it comes from the cancel button, a channel tap through
        // dismiss, or a back or outside cancel when the dialog is cancelable.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppMethodBeat.i(6984);
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 26228, new Class[]{DialogInterface.class}).isSupported) {
                    AppMethodBeat.o(6984);
                    return;
                }
                if (dismissListener != null) {
                    dismissListener.onDismissed();
                }
                AppMethodBeat.o(6984);
            }
        });
        AppMethodBeat.o(6988);
        return this;
    }

    /**
     * Returns the inflated root and also keeps it in dialogView, so a second call replaces that
     * field.
     */
    public View inflateView(int resource) {
        AppMethodBeat.i(6987);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resource)}, this, changeQuickRedirect, false, 26216, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            AppMethodBeat.o(6987);
            return result;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        dialogView = inflater.inflate(resource, null);
        AppMethodBeat.o(6987);
        return dialogView;
    }

    /**
     * Must follow build, since dialog is used without a null check. Calls from shareTo always meet
     * this, because channel rows exist only after build.
     */
    public void dismiss() {
        AppMethodBeat.i(6994);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26223, new Class[0]).isSupported) {
            AppMethodBeat.o(6994);
            return;
        }

        dialog.dismiss();
        AppMethodBeat.o(6994);
    }

    //region listeners
    public ShareDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public ShareDialogBuilder setShareCompleteListener(ShareCompleteListener shareCompleteListener) {
        this.shareCompleteListener = shareCompleteListener;
        return this;
    }

    public ShareDialogBuilder setDismissListener(ShareDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public ShareDialogBuilder setShareData(JsShareResponseEntity shareData) {
        this.shareData = shareData;
        return this;
    }

    public ShareDialogBuilder setShareSelectedListener(ShareSelectedListener listener) {
        this.shareSelectedListener = listener;
        return this;
    }
    //endregion

    public void show() {
        AppMethodBeat.i(6995);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26224, new Class[0]).isSupported) {
            AppMethodBeat.o(6995);
            return;
        }

        // The exposure event is logged before dialog.show, once for each call to show, even if the
        // dialog is already visible.
        Map map = new HashMap<>();
        map.put("PageId", PageIds.COMMON_PAGE);
        if (shareData != null && shareData.getSource() != null) {
            map.put("fromSource", shareData.getSource());
        } else {
            map.put("fromSource", "unknown");
        }
        UbtTraceHelper.trackObject("TPATTcommonPage_shareBox_exposure", map);
        dialog.show();
        AppMethodBeat.o(6995);
    }

    /**
     * Called with the chosen channel tag after a share whose helper returned true, or whose branch
     * returned no result.
     */
    public interface ShareCompleteListener {
        void onShared(String shareTag);
    }

    /**
     * Called with the same tag and under the same condition as ShareCompleteListener, right after
     * it.
     */
    public interface ShareSelectedListener {
        void onSelected(String shareTag);
    }

    /**
     * Called from the dialog's dismiss listener, with no arguments, on every dismissal.
     */
    public interface ShareDismissListener {
        void onDismissed();
    }
}

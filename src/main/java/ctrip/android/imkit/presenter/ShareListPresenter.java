/*
 * Loads a growing, sorted list of conversations for the user to pick a share target from. Each
 * fetch asks the conversation service for the last requested count plus 20, merges the returned
 * conversations into conversationInfos by equality, re-sorts them, and hands the list to the view.
 * refresh empties the list before fetching and loadMore keeps it. The share type given at
 * construction chooses between the special and the regular conversation list.
 */
package ctrip.android.imkit.presenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.contract.ShareListContract;
import ctrip.android.imkit.fragment.ShareListFragment;
import ctrip.android.imkit.widget.pulltorefresh.PullToRefreshLayout;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.model.IMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareListPresenter extends BasePresenter<ShareListContract.View> implements ShareListContract.Presenter {

    /**
     * Step between requests: each fetch asks for 20 more than the last successful one, for example
     * 20, then 40, then 60.
     */
    public static final int DEFAULT_LOAD_LIMIT = 20;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Size of the last successful request, not of the list. It grows only on success and refresh
     * does not reset it, so a refresh asks for everything loaded so far plus one more page.
     */
    private int currentCount = 0;
    private ShareListFragment.ShareType shareType;
    private List<IMConversation> conversationInfos = new ArrayList<>();
    /**
     * Holds clones of the list, taken at the start of refresh and loadMore.
     */
    private List<IMConversation> tempConversationInfos = new ArrayList<>();

    public ShareListPresenter(ShareListContract.View mView, ShareListFragment.ShareType shareType) {
        super(mView);
        this.shareType = shareType;
    }

    private void addConversationData(List<IMConversation> convList) {
        if (PatchProxy.proxy(new Object[]{convList}, this, changeQuickRedirect, false, 38747, new Class[]{List.class}).isSupported) {
            return;
        }
        if (convList != null && convList.size() > 0) {

            // The lock covers both the merge and the sort. An entry equal to an existing one, by
            // IMConversation.equals, replaces it in place and any other entry is appended; the
            // whole list is then sorted by IMConversation's natural order.
            synchronized (conversationInfos) {

                for (IMConversation imConversation : convList) {
                    int index = conversationInfos.indexOf(imConversation);
                    if (index > -1) {
                        conversationInfos.set(index, imConversation);
                    } else {
                        conversationInfos.add(imConversation);
                    }
                }

                Collections.sort(conversationInfos);
            }
        }
    }

    private void diffDataSet() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38748, new Class[]{}).isSupported) {
            return;
        }
        mView.refreshUI(conversationInfos);
    }

    private void fillTempDataSet() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38749, new Class[]{}).isSupported) {
            return;
        }
        tempConversationInfos.clear();
        // If a clone throws, the loop ends there and the snapshot keeps only the entries copied so
        // far.
        try {
            for (IMConversation conversationInfo : conversationInfos) {
                tempConversationInfos.add(conversationInfo.clone());
            }
        } catch (Exception ignored) {
        }
    }

    private void getConversations() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38746, new Class[]{}).isSupported) {
            return;
        }
        // Each request covers the whole list up to count, not just the next page; for example,
        // currentCount 20 gives count 40.
        final int count = currentCount + DEFAULT_LOAD_LIMIT;
        IMResultCallBack callBack = new IMResultCallBack<List<IMConversation>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(ErrorCode errorCode, List<IMConversation> owners, Exception e) {
                if (PatchProxy.proxy(new Object[]{errorCode, owners, e}, this, changeQuickRedirect, false, 38753, new Class[]{ErrorCode.class, List.class, Exception.class}).isSupported) {
                    return;
                }
                if (errorCode == ErrorCode.SUCCESS && owners != null) {
                    currentCount = count;
                    if (owners.size() > 0) {
                        addConversationData(owners);
                        diffDataSet();
                    }

                    // hasMore is true when the service returned exactly as many conversations as
                    // requested, for example 40 of 40; this value also tells the footer whether
                    // more may follow.
                    boolean hasMore = owners.size() == count ? true : false;
                    // 还有更多且当前没有任何会话时继续拉取
                    if (hasMore) {
                        boolean isNoSections = conversationInfos == null || conversationInfos.size() <= 0;
                        if (isNoSections) {
                            getConversations();
                        }
                    }
                    LogUtil.d("ChatListPresenter", "load more conservations!");
                    mView.refreshHeaderAndFooter(hasMore);
                }
            }
        };
        // TRANSMIT uses the special conversation list; every other share type uses the regular
        // one.
        if (shareType == ShareListFragment.ShareType.TRANSMIT) {
            IMSDK.getService(IMConversationService.class).fetchSpecialConversationList(count, false, callBack);
        } else {
            IMSDK.getService(IMConversationService.class).fetchConversationList(count, false, callBack);
        }
    }

    @Override
    public void loadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (PatchProxy.proxy(new Object[]{pullToRefreshLayout}, this, changeQuickRedirect, false, 38744, new Class[]{PullToRefreshLayout.class}).isSupported) {
            return;
        }
        fillTempDataSet();
        getConversations();
    }

    @Override
    public void onClick(View v, IMConversation data) {
        if (PatchProxy.proxy(new Object[]{v, data}, this, changeQuickRedirect, false, 38745, new Class[]{View.class, IMConversation.class}).isSupported) {
            return;
        }
        mView.onClick(v, data);
    }

    @Override
    public void refresh(PullToRefreshLayout pullToRefreshLayout) {
        if (PatchProxy.proxy(new Object[]{pullToRefreshLayout}, this, changeQuickRedirect, false, 38743, new Class[]{PullToRefreshLayout.class}).isSupported) {
            return;
        }
        fillTempDataSet();
        // Emptying the list first means the fetched result replaces it; loadMore merges into the
        // existing list instead.
        conversationInfos.clear();
        getConversations();
    }
}

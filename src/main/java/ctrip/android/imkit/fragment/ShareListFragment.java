/*
 * Lets the user pick a conversation to share or forward a message to, from a pull-to-refresh list.
 * newInstance fixes the mode: SHARE with a ChatShareModel, or TRANSMIT with a copied chat message.
 * onActivityCreated builds the list and schedules an automatic refresh whose listener asks
 * ShareListPresenter for data. The presenter pushes results back through refreshUI and
 * refreshHeaderAndFooter, which hop to the UI thread when needed. A tapped row reaches onClick,
 * which builds the outgoing message through ShareActionManager and sends it at once (SHARE) or
 * after a confirmation dialog (TRANSMIT); cancellation is reported to the optional
 * ShareActionListener.
 */
package ctrip.android.imkit.fragment;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imkit.adapter.ShareListAdapter;
import ctrip.android.imkit.contract.BasePresenter;
import ctrip.android.imkit.contract.ShareListContract;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatShareModel;
import ctrip.android.imkit.manager.ShareActionManager;
import ctrip.android.imkit.presenter.ShareListPresenter;
import ctrip.android.imkit.utils.ChatListUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.viewmodel.ChatListModel;
import ctrip.android.imkit.widget.FixedLinearLayoutManager;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.IMKitMultiContentDialog;
import ctrip.android.imkit.widget.LoadingDialogFragment;
import ctrip.android.imkit.widget.RecyclerViewDecoration;
import ctrip.android.imkit.widget.pulltorefresh.PtrDefaultListener;
import ctrip.android.imkit.widget.pulltorefresh.PtrRecyclerSupport;
import ctrip.android.imkit.widget.pulltorefresh.PullToRefreshLayout;
import ctrip.android.imkit.widget.pulltorefresh.interfaces.FooterViewFactory;
import ctrip.android.imkit.widget.pulltorefresh.support.PtrFrameLayout;
import ctrip.android.imlib.sdk.model.IMCardMessage;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMFileMessage;
import ctrip.android.imlib.sdk.model.IMImageMessage;
import ctrip.android.imlib.sdk.model.IMLocationMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMTextMessage;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.utils.IMDialogUtil;

import java.util.List;

public class ShareListFragment extends BasePresenterFragment implements ShareListContract.View {

    public static final String KEY_TITLE = "im_share_title";
    public static final String KEY_CONTENT = "im_share_content";
    public static final String KEY_IMAGE_URL = "im_share_image_url";
    public static final String KEY_WEB_PAGE_URL = "im_share_webpage_url";
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView mRecyclerView;
    private ShareListAdapter mShareListAdapter;
    private PtrRecyclerSupport.RecyclerAdapterWithHF mPtrAdapter;
    private View mRootView;
    /**
     * Last conversation list handed over by the presenter; refreshUI replaces it and outScreen
     * sizes it against the pull layout's height.
     */
    private List<IMConversation> mData;
    private PullToRefreshLayout mPullLayout;
    /**
     * Mode chosen in newInstance; it decides the presenter type, how onClick sends, and whether
     * back shows the canceled toast.
     */
    private ShareType s_Type;
    /**
     * Message to send: a private copy in TRANSMIT mode, null in SHARE mode until onClick replaces
     * it with the result of ShareActionManager.buildCTChatMessage.
     */
    private ImkitChatMessage s_ChatMessage;
    private ChatShareModel shareModel;
    /**
     * Partner id of the conversation the share started from; onClick compares it
     * case-insensitively with the tapped conversation to flag a share into the same chat.
     */
    private String fromPartnerID;
    private ShareActionListener mShareActionListener;
    private LoadingDialogFragment mDialog;

    /**
     * SHARE sends immediately on tap using shareModel; TRANSMIT forwards s_ChatMessage only after
     * the user confirms a dialog.
     */
    public enum ShareType {
        SHARE, TRANSMIT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * shareFinish fires from onClick as soon as a conversation is tapped, before the TRANSMIT
     * dialog is confirmed; shareCancel fires from onBackPressed and from back(false).
     */
    public interface ShareActionListener {
        void shareCancel();

        void shareFinish(boolean isSameConversation);

        void shareStart();
    }

    /**
     * Mode-specific state is written straight into the new instance's fields; the attached Bundle
     * is left empty.
     */
    public static ShareListFragment newInstance(String fromPartnerId, ShareType shareType, ChatShareModel model, ImkitChatMessage s_ChatMessage){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fromPartnerId,shareType,model,s_ChatMessage},null,changeQuickRedirect,true,38123,new Class[]{String.class,ShareType.class,ChatShareModel.class,ImkitChatMessage.class});
        if(result.isSupported){
            return (ShareListFragment) result.result;
        }
        Bundle args = new Bundle();
        ShareListFragment fragment = new ShareListFragment();
        fragment.setArguments(args);
        fragment.s_Type = shareType;
        fragment.fromPartnerID = fromPartnerId;
        /* copy一个新的Bean，放在本地作为分享的消息 */
        if (shareType == ShareType.SHARE) {
            // A null model leaves shareModel unset, so it stays null.
            if (model != null) {
                fragment.shareModel = model;
            }
            fragment.s_ChatMessage = null;
        } else {
            // The forwarded message is copied so that onClick can replace s_ChatMessage without
            // touching the caller's object.
            fragment.s_ChatMessage = ImkitChatMessage.copy(s_ChatMessage);
        }
        return fragment;
    }

    @Override
    public void refreshUI(List<IMConversation> maps) {
        if(PatchProxy.proxy(new Object[]{maps},this,changeQuickRedirect,false,38128,new Class[]{List.class}).isSupported){
            return;
        }
        mData = maps;
        // Updates the adapter directly on the main thread; otherwise it posts to the activity, and
        // if the fragment is detached the adapter is not updated, though mData still holds the new
        // list.
        if(Looper.myLooper()== Looper.getMainLooper()){
            mShareListAdapter.setDataSet(mData,true);
        } else {
            if(getActivity()!=null){
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run() {
                        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38142,new Class[0]).isSupported){
                            return;
                        }
                        // Reads mData when the runnable runs, so if a newer list arrived meanwhile
                        // the newer one is shown.
                        mShareListAdapter.setDataSet(mData,true);
                    }
                });
            }

        }
    }

    private boolean outScreen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38134,new Class[0]);
        if(result.isSupported){
            return (Boolean) result.result;
        }
        // Treats every row as 64dp tall. With 10 rows at density 2, 10 × 128px = 1280px, which is
        // at least a 1000px layout, so the list overflows the screen and the result is true; an
        // empty or null list is always false.
        return mData != null && mData.size() > 0 && mData.size() * DensityUtils.dp2px(getContext(), 64.0) >= mPullLayout.getHeight() ;
    }

    @Override
    public void refreshHeaderAndFooter(final boolean hasMore) {
        if(PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,38131,new Class[]{Boolean.TYPE}).isSupported){
            return;
        }
        if(Looper.myLooper()== Looper.getMainLooper()){
            // Load-more is closed before refresh so the footer state is settled with the current
            // hasMore and overflow check.
            mPullLayout.loadMoreComplete(hasMore, outScreen());
            mPullLayout.refreshComplete();
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38143,new Class[0]).isSupported){
                        return;
                    }
                    mPullLayout.loadMoreComplete(hasMore, outScreen());
                    mPullLayout.refreshComplete();
                }
            });
        }
    }

    @Override
    public BasePresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38135,new Class[0]);
        if(result.isSupported){
            return (BasePresenter) result.result;
        }
        // The presenter is built from s_Type, so newInstance must have set the mode before the
        // base class asks for a presenter.
        return createShareListPresenter();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,container,savedInstanceState},this,changeQuickRedirect,false,38125,new Class[]{LayoutInflater.class,ViewGroup.class,Bundle.class});
        if(result.isSupported){
            return (View) result.result;
        }
        // The inflated root is kept because onActivityCreated looks up every child view from it.
        mRootView = inflater.inflate(R.layout.imkit_fragment_share_list, container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,38126,new Class[]{Bundle.class}).isSupported){
            return;
        }
        super.onActivityCreated(savedInstanceState);
        IMKitFontView shareListBack = mRootView.findViewById(R.id.share_list_back);
        shareListBack.setCode(IconFontUtil.icon_back);
        shareListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,38137,new Class[]{View.class}).isSupported){
                    return;
                }
                back(false);
            }
        });
        mRecyclerView = mRootView.findViewById(R.id.share_list_view);
        // The adapter receives mPresenter cast to ShareListContract.Presenter, which matches the
        // ShareListPresenter produced by createPresenter.
        mShareListAdapter = new ShareListAdapter(getContext(), (ShareListContract.Presenter) mPresenter);
        // Wrapping in RecyclerAdapterWithHF gives the pull layout a header and footer around the
        // conversation rows.
        mPtrAdapter = new PtrRecyclerSupport.RecyclerAdapterWithHF(mShareListAdapter);
        mRecyclerView.setLayoutManager(new FixedLinearLayoutManager(getContext()));
        RecyclerViewDecoration decoration = new RecyclerViewDecoration();
        decoration.setSize(2);
        decoration.setColor(getResources().getColor(R.color.chat_color_dddddd));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mPtrAdapter);
        mPullLayout = mRootView.findViewById(R.id.share_list_ptr_layout);
        mPullLayout.setLoadMoreEnable(true);
        // Registers the refresh and load-more listeners only after mPullLayout has been looked up.
        setupPullToRefreshEvent();

    }

    private void setupPullToRefreshEvent() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38127,new Class[0]).isSupported){
            return;
        }
        // The first load is started 100ms later through autoRefresh, which ends in onRefreshBegin.
        // Because the post runs after this method returns, the listener set below is already
        // installed by then.
        mPullLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38138,new Class[0]).isSupported){
                    return;
                }
                mPullLayout.autoRefresh(true);
            }
        }, 100);
        mPullLayout.setPtrListener(new PtrDefaultListener() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{frame,content,header},this,changeQuickRedirect,false,38140,new Class[]{PtrFrameLayout.class,View.class,View.class});
                if(result.isSupported){
                    return (Boolean) result.result;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if(PatchProxy.proxy(new Object[]{frame},this,changeQuickRedirect,false,38139,new Class[]{PtrFrameLayout.class}).isSupported){
                    return;
                }
                ((ShareListContract.Presenter) mPresenter).refresh(mPullLayout);
            }
        });
        /** 上拉加载 */
        mPullLayout.setOnLoadMoreListener(new FooterViewFactory.LoadMoreListener() {
            @Override
            public void loadMore() {
                if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38141,new Class[0]).isSupported){
                    return;
                }
                // While a refresh is running, load-more is closed at once instead of asking the
                // presenter, so the two requests never overlap.
                if (mPullLayout.isRefreshing()) {
                    mPullLayout.loadMoreComplete(true, true);
                } else {
                    ((ShareListContract.Presenter) mPresenter).loadMore(mPullLayout);
                }
            }
        });
    }

    @Override
    public void onClick(View view, IMConversation info) {
        if(PatchProxy.proxy(new Object[]{view,info},this,changeQuickRedirect,false,38132,new Class[]{View.class,IMConversation.class}).isSupported){
            return;
        }
        if (info == null) {
            return;
        }
        // Reassigning s_ChatMessage means a second tap builds from the message produced by the
        // first tap, not from the original copy.
        s_ChatMessage = ShareActionManager.buildCTChatMessage(s_Type, info, s_ChatMessage, shareModel);
        boolean isSameConversation = false;
        // An empty fromPartnerID never matches, so the flag stays false.
        if (!TextUtils.isEmpty(fromPartnerID) && fromPartnerID.equalsIgnoreCase(info.getPartnerId())) {
            isSameConversation = true;
        }

        if (mShareActionListener != null) {
            mShareActionListener.shareFinish(isSameConversation);
        }

        if (s_Type == ShareType.SHARE) {
            ShareActionManager.shareToConversation(getContext(), info, s_ChatMessage, this, true, isSameConversation);

        } else {
            // Falls back to StringUtil.encryptUID of the partner id when the conversation has no
            // display title.
            String title = TextUtils.isEmpty(info.getDisplayTitle()) ? StringUtil.encryptUID(info.getPartnerId()) : info.getDisplayTitle();
            IMKitMultiContentDialog.MultiContentModel shareModel = new IMKitMultiContentDialog.MultiContentModel();
            shareModel.isMultiLayout = true;
            getTransMsgTitle(shareModel);
            shareModel.contentType = "";
            shareModel.rightText = IMTextUtil.getString(R.string.key_common_button_hotelchat_send_msg);
            shareModel.avatar = info.getAvatarUrl();
            shareModel.receiverName = title;
            shareModel.isGroupChat = "groupchat".equals(info.getType());
            // Effectively final copy so the dialog callback below can capture it.
            boolean finalIsSameConversation = isSameConversation;
            // Only the right (send) button forwards the message, with false as the fourth flag
            // instead of the true used in SHARE mode; the left button does nothing.
            IMDialogUtil.showActionDialog(getContext(), shareModel, new IMDialogUtil.MultiDialogCallback() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                    if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38144,new Class[0]).isSupported){
                        return;
                    }
                    ShareActionManager.shareToConversation(getContext(), info, s_ChatMessage, ShareListFragment.this, false, finalIsSameConversation);
                }
            });
        }
    }

    public void setShareActionListener(ShareActionListener listener) {
        this.mShareActionListener = listener;
    }

    @Override
    public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38130,new Class[0]);
        if(result.isSupported){
            return (Boolean) result.result;
        }
        if (mShareActionListener != null) {
            mShareActionListener.shareCancel();
        }
        // Unlike back(false), no canceled toast is shown here.
        return super.onBackPressed();
    }

    /**
     * 取消返回
     * 参数isFinish 主要是在分享成功后，关闭页面不需要提示
     */
    public void back(boolean isFinish) {
        if(PatchProxy.proxy(new Object[]{new Byte(isFinish ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,38129,new Class[]{Boolean.TYPE}).isSupported){
            return;
        }
        if(!isFinish && s_Type == ShareType.SHARE){
            ChatCommonUtil.showToast(R.string.imkit_share_canceled);
        }
        if(!isFinish && mShareActionListener != null){
            mShareActionListener.shareCancel();
        }
        if(getFragmentManager().getFragments().size() > 0  && getFragmentManager().getFragments().get(0).getClass() == ShareListFragment.class){
            if(getActivity() != null){
                getActivity().finish();
            }
        } else {
            dismissSelf();
        }
    }

    public ShareListContract.Presenter createShareListPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38124,new Class[0]);
        if(result.isSupported){
            return (ShareListContract.Presenter) result.result;
        }
        return new ShareListPresenter(this, s_Type);
    }

    /**
     * Fills the preview of the TRANSMIT dialog from s_ChatMessage's content type. Each text is a
     * bracketed label followed by the detail: the card title, the location POI name or else its
     * address, or the file name. Images set contentImg from the URL or else the local path, and
     * any other type is rendered as text through ChatListUtil. If there is no message or content,
     * the model is left unchanged.
     */
    private void getTransMsgTitle(IMKitMultiContentDialog.MultiContentModel shareContentModel){
        if(PatchProxy.proxy(new Object[]{shareContentModel},this,changeQuickRedirect,false,38133,new Class[]{IMKitMultiContentDialog.MultiContentModel.class}).isSupported){
            return;
        }
        if (s_ChatMessage == null || s_ChatMessage.getContent() == null){
            return;
        }
        if (shareContentModel == null){
            // The replacement model is local to this method, so a null argument produces no
            // visible result.
            shareContentModel = new IMKitMultiContentDialog.MultiContentModel();
        }
        IMMessageContent imMessageContent = s_ChatMessage.getContent();
        if (imMessageContent instanceof IMCardMessage){
            shareContentModel.contentText = String.format("[%s]", IMTextUtil.getString(R.string.key_commons_main_label_message_center_link)) + ((IMCardMessage) imMessageContent).getTitle();
        } else if (imMessageContent instanceof IMLocationMessage){
            IMLocationMessage locationMessage = ((IMLocationMessage) imMessageContent);
            if (!TextUtils.isEmpty(locationMessage.getPoiname())){
                shareContentModel.contentText = String.format("[%s]", IMTextUtil.getString(R.string.key_commons_main_label_message_center_location)) + locationMessage.getPoiname();
            } else {
                shareContentModel.contentText = String.format("[%s]", IMTextUtil.getString(R.string.key_commons_main_label_message_center_location)) + locationMessage.getAddress();
            }
        } else if (imMessageContent instanceof IMFileMessage){
            shareContentModel.contentText = String.format("[%s]", IMTextUtil.getString(R.string.key_im_servicechat_file)) + ((IMFileMessage) imMessageContent).getFileName();
        } else if (imMessageContent instanceof IMImageMessage){
            IMImageMessage imageMessage = ((IMImageMessage) imMessageContent);
            if (!TextUtils.isEmpty(imageMessage.getImageUrl())){
                shareContentModel.contentImg = imageMessage.getImageUrl();
            } else {
                shareContentModel.contentImg = imageMessage.getImagePath();
            }
        } else {
            IMTextMessage message = ChatListUtil.appendMessage(new ChatListModel(), s_ChatMessage);
            // A null result from appendMessage leaves an empty preview text.
            shareContentModel.contentText = message != null ? message.getText() : "";
        }
    }
}

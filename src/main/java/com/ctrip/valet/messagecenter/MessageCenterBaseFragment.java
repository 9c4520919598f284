/*
 * Base fragment for message-center list screens. It wires a right-swipe gesture on the list, a
 * retry action on the failed view and pull-to-refresh, and it funnels all three, plus a fresh
 * login, into the subclass's onRefreshData. The view fields are filled by subclasses in bindViews,
 * which ValetBaseFragment.onCreateView runs before this class's onCreateView continues, so all
 * wiring here must follow that super call. The fragment observes login state from onCreate to
 * onDestroy. Empty-view buttons lead to home, login or register, and helpers switch between the
 * content and failed views and send list-count traces.
 */
package com.ctrip.valet.messagecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike;
import com.ctrip.ibu.framework.common.business.model.EBusinessTypeV2;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObservable;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObserver;
import com.ctrip.ibu.framework.common.helpers.account.AccountRouter;
import com.ctrip.ibu.framework.common.helpers.account.LoginBundle;
import com.ctrip.ibu.framework.common.helpers.account.RegisterBundle;
import com.ctrip.ibu.framework.common.helpers.account.Source;
import com.ctrip.valet.messagecenter.chat.MessageCenterChatsRvAdapter;
import com.ctrip.valet.messagecenter.widget.FailedViewAction;
import com.ctrip.valet.messagecenter.widget.IBUAbsFailedView;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.LogUtils;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageCenterBaseFragment extends ValetBaseFragment implements MessageCenterEmptyView.OnEmptyViewClickListener,
        SwipeRefreshLayout.OnRefreshListener, LoginStateObserver {

    @Nullable
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @Nullable
    protected View mLayoutContent;

    @Nullable
    protected IBUAbsFailedView mFailedView;

    @Nullable
    protected RecyclerView mRecyclerView;

    /**
     * Subclasses reload their data here. Callers pass 0 for retry and pull-to-refresh and 1000
     * after a login.
     */
    protected abstract void onRefreshData(long delayTime);

    /**
     * Called after a row is swiped away. The second argument carries the value onSwiped receives
     * as its direction, not an adapter position.
     */
    protected abstract void onItemTouchCallBackSwiped(RecyclerView.ViewHolder viewHolder, int position);

    public abstract void setNPSViewShow(final boolean isShow);

    protected void attachSimpleTouchListener() {
        // Drag flags are 0 and swipe flags are RIGHT, so rows can never be dragged and can only be
        // swiped to the right.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {

                return false; // 不需要处理ItemView拖拽移动
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                onItemTouchCallBackSwiped(viewHolder, direction);
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // With no list or no holder there is nothing to move, so 0 turns off both drag and
                // swipe.
                if (recyclerView == null || viewHolder == null) {
                    return 0;
                }
                final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // For the chats adapter, a position with no backing item (getItemAt returns null)
                // gets 0, so that row cannot be swiped. Other adapters fall through to the default
                // flags.
                if (adapter instanceof MessageCenterChatsRvAdapter) {
                    int position = viewHolder.getAdapterPosition();

                    if (((MessageCenterChatsRvAdapter) adapter).getItemAt(position) == null) {
                        return 0;
                    }
                }
                return super.getMovementFlags(recyclerView, viewHolder);
            }

        };

        ItemTouchHelper touchHelper = new ItemTouchHelper(simpleCallback);
        // Binds the gesture to whatever list bindViews assigned. That only holds because this runs
        // from onCreateView after the super call.
        touchHelper.attachToRecyclerView(mRecyclerView);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The super call inflates the layout and runs bindViews, which fills mRecyclerView,
        // mFailedView and mSwipeRefreshLayout. Every step below reads those fields and skips any
        // that stayed null.
        super.onCreateView(inflater, container, savedInstanceState);
        attachSimpleTouchListener();

        if (mFailedView != null) {
            // Retry on the failed view reloads at once, the same way a pull-to-refresh does.
            mFailedView.setFailedViewAction(new FailedViewAction() {
                @Override
                public void performAction() {
                    LogUtils.d("onRefreshData-FailedViewAction", "login=" + isLogin());
                    onRefreshData(0);
                }
            });
        }

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_color_1, R.color.swipe_color_2, R.color.swipe_color_3, R.color.swipe_color_4);
            // The fragment itself is the refresh listener, so a pull lands in onRefresh.
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        // mView was set by the super call, so this returns the inflated layout.
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterObserver in onDestroy. It spans the fragment's lifetime rather
        // than the view's, so loginStateChanged may arrive while no view exists yet.
        LoginStateObservable.getInstance().registerObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginStateObservable.getInstance().unregisterObserver(this);
    }

    @Override
    public void onRefresh() {
        LogUtils.d("onRefreshData-onRefresh", "login=" + isLogin());
        onRefreshData(0);
    }

    @Override
    public void onEmptyViewGoClicked() {
        Map<String, Object> params = new HashMap<>();
        // The map carries one entry, index 0, as the argument of the goToHome call made through
        // CMPC.
        params.put("index", 0);

        CMPC.call("myctrip", "goToHome", params);
        IMActionLogUtil.logTrace("c_tripmsglist_nomsgstart");
    }

    @Override
    public void onEmptyViewLoginClicked() {
        // Login from the message center opens without the register option and with the Other
        // business type.
        LoginBundle bundle = new LoginBundle
                .Builder()
                .source(Source.MYCTRIP_MESSAGE_CENTER)
                .isShowRegister(false)
                .type(EBusinessTypeV2.Other)
                .build();
        AccountRouter.toLogin(getActivity(), bundle);
    }

    @Override
    public void onEmptyViewRegisterClicked() {
        // Registration asks to return to the origin screen and uses the same source tag as login.
        RegisterBundle bundle = new RegisterBundle
                .Builder()
                .isReturnOrigin(true)
                .source(Source.MYCTRIP_MESSAGE_CENTER)
                .build();

        AccountRouter.toRegister(getActivity(), bundle);
    }

    protected boolean isLogin() {
        // Asks the IM user helper on every call, so the answer is never cached in this fragment.
        return CTIMHelperHolder.getUserHelper().isLogin();
    }

    /**
     * showContentView and showFailedView mirror each other: when both views exist, exactly one of
     * them is visible afterwards.
     */
    protected void showContentView() {
        if (mLayoutContent != null) {
            mLayoutContent.setVisibility(View.VISIBLE);
        }

        if (mFailedView != null) {
            mFailedView.setVisibility(View.GONE);
        }
    }

    protected void showFailedView() {
        if (mLayoutContent != null) {
            mLayoutContent.setVisibility(View.GONE);
        }

        if (mFailedView != null) {
            mFailedView.setVisibility(View.VISIBLE);
        }
    }

    protected void logListShow(final String type, final int totalNum, final int unreadNum) {
        // Short form for lists with no category breakdown. The six marketing, activity and account
        // counts are sent as 0.
        logListShow(type, totalNum, unreadNum, 0, 0, 0, 0, 0, 0);
    }

    protected void logListShow(final String type,
                               final int totalNum,
                               final int unreadNum,
                               final int marketingNum,
                               final int marketingUnreadNum,
                               final int activityNum,
                               final int activityUnreadNum,
                               final int accountNum,
                               final int accountUnreadNum) {

        // The map is built and logged inside the Runnable given to ThreadUtils.threadWork. The
        // parameters are final so the Runnable can capture them.
        ThreadUtils.threadWork(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                map.put("totalnum", totalNum);
                map.put("unreadnum", unreadNum);
                map.put("Marketingnum", marketingNum);
                map.put("Marketingunreadnum", marketingUnreadNum);
                map.put("Activitynum", activityNum);
                map.put("Activityunreadnum", activityUnreadNum);
                map.put("Accountnum", accountNum);
                map.put("Accountunreadnum", accountUnreadNum);

                // The keys mix lower-case and capitalised forms and are sent exactly as written,
                // so renaming any of them changes the trace payload.
                IMActionLogUtil.logTrace("o_tripmsglist_msgnum", map);
            }
        });

    }

    @Override
    public void loginStateChanged(boolean isLogin, @Nullable MemberInfoLike loginMemberInfo) {
        LogUtils.d("onRefreshData-loginStateChanged", "onLoginStateChanged=" + isLogin);
        // Only a change to logged-in triggers a reload, after a delay of 1000. Logging out leaves
        // the list as it is.
        if (isLogin) {
            onRefreshData(1000);
        }
    }
}

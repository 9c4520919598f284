/*
 * Pairs the list of conversations to share into, whose view redraws them and toggles header and
 * footer by hasMore, with a presenter that refreshes or loads more through a PullToRefreshLayout.
 */
package ctrip.android.imkit.contract;

import java.util.List;

import ctrip.android.imkit.widget.pulltorefresh.PullToRefreshLayout;
import ctrip.android.imlib.sdk.model.IMConversation;

/**
 * The list of conversations a message or card can be shared into.
 */
public interface ShareListContract {
    interface View {
        void refreshUI(List<IMConversation> conversations);

        void refreshHeaderAndFooter(boolean hasMore);

        /**
         * The view and presenter share this signature; android.view.View is written in full
         * because the nested View interface shadows the name.
         */
        void onClick(android.view.View view, IMConversation conversation);
    }

    interface Presenter extends BasePresenter {
        void refresh(PullToRefreshLayout pullToRefreshLayout);

        void loadMore(PullToRefreshLayout pullToRefreshLayout);

        void onClick(android.view.View view, IMConversation conversation);
    }
}

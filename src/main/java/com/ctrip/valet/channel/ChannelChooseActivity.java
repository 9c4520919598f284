/*
 * Shows a full-screen page where the user picks a channel from groups of items loaded for the
 * customer-center scene. onCreate inflates the layout, loads the title background, builds the
 * presenter and toolbar, wires the embedded ChannelChooseView's retry and item-click listeners,
 * then starts the first load. loadData hides the title block and shows the loading state; on
 * success it shows the title again and passes the groups to the view in page mode, and on any
 * other result it shows the failed layout. The retry button hides that layout and runs loadData
 * again. Item clicks go straight to the presenter, which answers through startAIChatSuccess or
 * startAIChatFailed.
 */
package com.ctrip.valet.channel;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3;
import com.ctrip.valet.messagecenter.widget.FailedViewAction;
import com.eltatro.train.R;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;
import ctrip.android.imdomain.i18n.I18nValetUtil;
import ctrip.android.imdomain.utils.IMPageCodeUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.contract.IChannelChooseView;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatStatusBarUtil;
import ctrip.android.imkit.presenter.ChannelChoosePresenter;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.implus.ai.GetBuSelectItemsAPI;
import ctrip.android.kit.widget.IMImageView;

import java.lang.reflect.Field;
import java.util.List;

public class ChannelChooseActivity extends AbsActivityV3 implements IChannelChooseView {

    private IMImageView titleBG;
    /**
     * Title block: hidden while a load runs and shown again only after a successful one. It must
     * be found before initPage runs, because initPage hands it to the accessibility helper.
     */
    private View titleLL;

    private View container;

    private Toolbar toolbar;

    private ChannelChoosePresenter presenter;

    /**
     * setSupportActionBar has to come before getSupportActionBar, or the action bar is null and
     * the up arrow is never enabled.
     */
    private void initPage() {
        container = findViewById(R.id.root_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(I18nValetUtil.getString(R.string.key_common_hotelchat_choosechannal_title));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs after the up button is enabled, so the toolbar has already set up the navigation
        // button that the next method reads.
        setToolBarAccessibility();
        AccessibilityHelper.enableAccessibilityFocus(titleLL);
    }

    /**
     * The request uses this page's PV page ID together with the customer-center scene. The
     * callback always ends the loading state first, whatever the result.
     */
    private void loadData(final ChannelChooseView choosePage) {
        choosePage.refreshLoadingInDialog(true);
        titleLL.setVisibility(View.GONE);

        GetBuSelectItemsAPI.BUOrderAPIRequestModel request = new GetBuSelectItemsAPI.BUOrderAPIRequestModel(getPVPair().getPageID(), GetBuSelectItemsAPI.SCENE_CUSTOMER_CENTER);

        presenter.loadChannelChooseModelNew(request, new IMResultCallBack<List<GetBuSelectItemsAPI.BuSelectGroup>>() {
            @Override
            public void onResult(ErrorCode errorCode, List<GetBuSelectItemsAPI.BuSelectGroup> response, Exception exception) {
                choosePage.refreshLoadingInDialog(false);
                if (errorCode == ErrorCode.SUCCESS) {
                    titleLL.setVisibility(View.VISIBLE);
                    // false selects the full-page row layout in the adapter rather than the dialog
                    // one.
                    choosePage.setData(response, false);
                } else {
                    choosePage.setFailedView(true);
                }
            }
        });
    }

    /**
     * Does nothing unless a screen reader is active. If either toolbar view cannot be obtained, it
     * stops after logging, leaving the default focus order in place.
     */
    private void setToolBarAccessibility() {
        if (toolbar == null || !AccessibilityHelper.isScreenReaderActive()) {
            return;
        }
        TextView toolbarTitleTextView = null;
        ImageButton navigationDescButton = null;
        // Toolbar does not expose its title and navigation views, so they are read reflectively
        try {
            final Field titleTextViewField = Toolbar.class.getDeclaredField("mTitleTextView");
            titleTextViewField.setAccessible(true);
            toolbarTitleTextView = (TextView) titleTextViewField.get(toolbar);

            final Field navButtonField = Toolbar.class.getDeclaredField("mNavButtonView");
            navButtonField.setAccessible(true);
            navigationDescButton = (ImageButton) navButtonField.get(toolbar);
            AccessibilityHelper.setAccessibleDescription(navigationDescButton, AccessibilityConfig.getNavigationDescription());

        } catch (Exception e) {
            LogUtil.e("ChannelChooseActivity", "Reflection failed with an unexpected exception.", e);
        }
        if (toolbarTitleTextView == null || navigationDescButton == null) {
            return;
        }
        // Views created by the toolbar in code start with NO_ID. They get unique ids here because
        // the traversal call below refers to the navigation button by its id.
        if (navigationDescButton.getId() == View.NO_ID) {
            navigationDescButton.setId(View.generateViewId());
        }
        if (toolbarTitleTextView.getId() == View.NO_ID) {
            toolbarTitleTextView.setId(View.generateViewId());
        }
        AccessibilityHelper.setTraversalOrder(toolbarTitleTextView, true, navigationDescButton.getId());
    }

    @Override
    public PVPair getPVPair() {
        // The same page ID is sent in the load request built in loadData.
        return new PVPair(IMPageCodeUtil.getIBUChannelEntrance(), "");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.valet_entrance_choose_channel_auto);
        titleBG = (IMImageView) findViewById(R.id.title_bg);
        titleLL = findViewById(R.id.title_layout);
        IMImageLoaderUtil.displayCommonImgWithoutDefault(IMThemeUtil.getChannelTitleBG(), titleBG);

        presenter = new ChannelChoosePresenter(this);
        initPage();

        // The view is looked up after setContentView. Its listeners are set before the first
        // loadData, so retry and item clicks work as soon as content appears.
        final ChannelChooseView choosePage = (ChannelChooseView) findViewById(R.id.fl_channel_choose);
        choosePage.setFailedRetryListener(new FailedViewAction() {
            @Override
            public void performAction() {
                // Hides the failure layout first; loadData then brings up the loading state.
                choosePage.setFailedView(false);
                loadData(choosePage);
            }
        });
        choosePage.setOnChannelItemClickListener(new ChannelChooseAdapter.ChannelItemClickListener() {
            @Override
            public void onChannelItemClick(GetBuSelectItemsAPI.BuSelectItem item) {
                presenter.onChannelItemClicked(item);
            }
        });
        loadData(choosePage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is the up arrow enabled in initPage, and it closes this page.
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, with the root container passed as the view the status-bar
        // handling works on.
        ChatStatusBarUtil.setStatusBarTransparent(this, true, true, false, container);
    }

    @Override
    public void startAIChatSuccess() {

    }

    @Override
    public void startAIChatFailed() {
        // Failure to start the chat is shown to the user as a toast; success needs no action here.
        ChatCommonUtil.showToast(I18nValetUtil.getString(R.string.key_results_failed));
    }
}

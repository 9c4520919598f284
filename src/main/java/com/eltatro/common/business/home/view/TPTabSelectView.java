/*
 * Shows a row of selectable train-search tabs inside a RelativeLayout. The constructor inflates
 * layout_tab_select_view and finds the tab container. The caller configures the view with chained
 * setters and then calls build, which rebuilds one item view per TPTabSelectModel. Each tab's
 * boldness, colour and underline follow its isSelected flag. A tap only passes that tab's model to
 * OnTabSelectedListener, so to change the selection the caller updates the models and calls build
 * again. getInitTabs provides the default model list, and methods return early when
 * PatchProxy.proxy reports the call as supported.
 */
package com.eltatro.common.business.home.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TPTabSelectModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import app.localization.StringResources;

import java.util.ArrayList;
import java.util.List;

import app.util2.DisplayUtil;
import com.eltatro.base.util.util.StringUtils;
import app.util2.DisplayUtil2;

/**
 *
 * 火车票tab切换
 *
 */
public class TPTabSelectView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Saved in initView and used later to inflate tab items and read the screen width.
     */
    private Context context;
    private LinearLayout tabLayout;
    /**
     * Starts empty, so calling build before setTabs renders nothing. setTabs stores the caller's
     * list itself, so edits to that list appear on the next build.
     */
    private List<TPTabSelectModel> tabs = new ArrayList<>();
    /**
     * Margin on each side, in dp, used for the equal-width calculation. With the default of 0,
     * tabs share the full screen width.
     */
    private float marginHorizontalDP;
    /**
     * Colour resource used for selected tab text; unselected tabs use smtcColorTextTertiary.
     */
    private int selectedColorRes = R.color.smtcColorTextPrimary;
    private OnTabSelectedListener onTabSelectedListener;

    public TPTabSelectView(Context context) {
        this(context, null);
    }

    public TPTabSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors delegate here, so views created in code and from XML
     * inflate the same way.
     */
    public TPTabSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(9368);
        initView(context);
        AppMethodBeat.o(9368);
    }

    private void initView(Context context) {
        AppMethodBeat.i(9369);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28910, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(9369);
            return;
        }
        this.context = context;
        // Inflated with this view as parent, so the layout's contents are attached directly under
        // this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_tab_select_view, this);
        bindViews();
        AppMethodBeat.o(9369);
    }

    private void bindViews() {
        AppMethodBeat.i(9370);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28911, new Class[0]).isSupported) {
            AppMethodBeat.o(9370);
            return;
        }
        tabLayout = findViewById(R.id.layout_tab);
        AppMethodBeat.o(9370);
    }

    private void renderTabs() {
        AppMethodBeat.i(9372);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28913, new Class[0]).isSupported) {
            AppMethodBeat.o(9372);
            return;
        }
        populateTabs();
        AppMethodBeat.o(9372);
    }


    /**
     * 填充左右切换tab
     */
    private void populateTabs() {
        AppMethodBeat.i(9373);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28914, new Class[0]).isSupported) {
            AppMethodBeat.o(9373);
            return;
        }
        // An empty tab list returns before removeAllViews, so any previously rendered tabs stay on
        // screen.
        if(StringUtils.isEmpty(tabs)){
            AppMethodBeat.o(9373);
            return;
        }

        // Clearing first lets build run repeatedly without duplicating tabs.
        tabLayout.removeAllViews();
        for (int index = 0; index < tabs.size(); index ++) {

            final TPTabSelectModel tabSelectModel = tabs.get(index);

            View tabView;
            LinearLayout contentLayout;
            TextView tvMessage;
            View line;

            tabView = View.inflate(context, R.layout.item_tab_select_view, null);
            contentLayout = tabView.findViewById(R.id.content_layout);
            tvMessage = tabView.findViewById(R.id.tv_message);
            line = tabView.findViewById(R.id.line);

            tvMessage.setText(tabSelectModel.getMessage());
            TextPaint textPaint = tvMessage.getPaint();
            // The selected tab is drawn with fake bold on its paint, not with a bold typeface.
            textPaint.setFakeBoldText(tabSelectModel.isSelected());

            tvMessage.setTextColor(getResources().getColor(tabSelectModel.isSelected() ? selectedColorRes : R.color.smtcColorTextTertiary));
            // INVISIBLE still reserves the underline's space, so selected and unselected tabs keep
            // the same height.
            line.setVisibility(tabSelectModel.isSelected() ? VISIBLE : INVISIBLE);

            // The listener captures this iteration's final model, so each tab reports its own
            // TPTabSelectModel.
            contentLayout.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(9367);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28919, new Class[]{View.class}).isSupported) {
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(9367);
                        return;
                    }
                    if (onTabSelectedListener != null) {
                        onTabSelectedListener.onTabClick(tabSelectModel);
                    }
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(9367);
                }
            });

            // Equal share of the screen after both margins. On a 1080-pixel screen where the
            // margin converts to 48 pixels, 4 tabs get (1080 - 96) / 4 = 246 pixels each.
            int width = (DisplayUtil.getScreenWidth(context) - DisplayUtil2.dipToPx(context, marginHorizontalDP) * 2) / tabs.size();
            LinearLayout.LayoutParams layoutParams;
            // Type 2 tabs size to their text. All other tabs use the computed width with weight 1,
            // so they also share any leftover space evenly.
            if(tabSelectModel.getTabType() == 2){
                //自适应宽度
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }else{
                //平均宽度
                layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            }
            layoutParams.gravity = Gravity.CENTER;
            tabView.setLayoutParams(layoutParams);
            tabLayout.addView(tabView);
         }
        AppMethodBeat.o(9373);
    }

    /**
     * 获取初始化tab数据
     */
    public static List<TPTabSelectModel> getInitTabs(boolean isInternal, int initTabIndex) {
        AppMethodBeat.i(9375);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isInternal ? (byte) 1 : (byte) 0), new Integer(initTabIndex)}, null, changeQuickRedirect, true, 28916, new Class[]{boolean.class, int.class});
        if (result.isSupported) {
            List<TPTabSelectModel> dispatched = (List<TPTabSelectModel>) result.result;
            AppMethodBeat.o(9375);
            return dispatched;
        }

        List<TPTabSelectModel> tabSelectModels = new ArrayList<>();
        TPTabSelectModel singleHighCase = new TPTabSelectModel();
        singleHighCase.setTabType(0);
        singleHighCase.setMessage(StringResources.getString(R.string.key_train_single_high_case));
        singleHighCase.setSelected((initTabIndex == 0));

        TPTabSelectModel openReturn = new TPTabSelectModel();
        openReturn.setTabType(1);
        openReturn.setMessage(StringResources.getString(R.string.key_train_return_hint));
        openReturn.setSelected((initTabIndex == 1));

        TPTabSelectModel openReturnWithRealTicket = new TPTabSelectModel();
        openReturnWithRealTicket.setTabType(2);
        openReturnWithRealTicket.setMessage(StringResources.getString(R.string.key_train_open_return_hint));
        openReturnWithRealTicket.setSelected((initTabIndex == 2));

        TPTabSelectModel calendarWithLowest = new TPTabSelectModel();
        calendarWithLowest.setTabType(4);
        calendarWithLowest.setMessage(StringResources.getString(R.string.key_train_common_season));
        calendarWithLowest.setSelected((initTabIndex == 4));

        // Internal mode lists all four tabs; otherwise only types 0 and 1 are added.
        if(isInternal){
            tabSelectModels.add(singleHighCase);
            tabSelectModels.add(openReturn);
            tabSelectModels.add(openReturnWithRealTicket);
            tabSelectModels.add(calendarWithLowest);
        }else{
            tabSelectModels.add(singleHighCase);
            tabSelectModels.add(openReturn);
        }
        AppMethodBeat.o(9375);
        return tabSelectModels;
    }

    /**
     * Call this after the setters. It renders the current tabs, margin and selected colour, and
     * returns this view for chaining.
     */
    public TPTabSelectView build() {
        AppMethodBeat.i(9371);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28912, new Class[0]);
        if (result.isSupported) {
            TPTabSelectView dispatched = (TPTabSelectView) result.result;
            AppMethodBeat.o(9371);
            return dispatched;
        }
        renderTabs();
        AppMethodBeat.o(9371);
        return this;
    }

    public TPTabSelectView setMarginHorizontalDP(float marginHorizontalDP) {
        this.marginHorizontalDP = marginHorizontalDP;
        return this;
    }

    /**
     * Must be a colour resource id, because populateTabs passes it to getResources().getColor.
     */
    public TPTabSelectView setSelectedColorRes(int selectedColorRes) {
        this.selectedColorRes = selectedColorRes;
        return this;
    }

    public TPTabSelectView setTabs(List<TPTabSelectModel> tabs) {
        this.tabs = tabs;
        return this;
    }

    /**
     * May be null, in which case a tab tap is only reported to UbtCollectUtils.
     */
    public TPTabSelectView setOnTabSelectedListener(OnTabSelectedListener l) {
        this.onTabSelectedListener = l;
        return this;
    }

    public interface OnTabSelectedListener {
        void onTabClick(TPTabSelectModel tab);
    }
}

/*
 * Shows live-tracker disruption tips either as one standalone card or as a counted, expandable
 * list of cards. Callers chain setParams and setExtras, then build, which runs setData; setData
 * binds the views found in init. For two or more tips, getLiveTrackerTipList copies the models
 * through getSortLiveTrackerTipList and uses the type codes from getTipStringList to set each
 * model's expand flag. Each row comes from setAlertItemView, which styles it by tip type and wires
 * a click that opens the tip URL. The expand arrow toggles the list through setClickExpandLayout,
 * and the clicks read the stored pageId, source and list when sending traces.
 */
package com.eltatro.train.business.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.model.others.TPLiveTrackerTipModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.util.util.AnimationUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.train.R;
import com.eltatro.train.helper.TPTrainListTraceHelper;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

public class TPLiveTrackerAlertView extends LinearLayout {
    /**
     * Every method below first asks PatchProxy whether this redirect handles the call. When it
     * does, the method returns early, with the redirect's result where a value is expected, and
     * the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * [1]-上下文
     **/
    private Context context;
    /**
     * [N]-布局容器
     **/
    private LinearLayout container;
    /**
     * [1]-标题
     **/
    private TextView tv_title;
    /**
     * [N]-展开控件
     **/
    private ExpandableLayout expandLayout;
    /**
     * [1]-箭头
     **/
    private ImageView iv_expand;
    /**
     * [N]-注意信息列表
     **/
    private LinearLayout layout_alert_list;
    /**
     * [N]-存放注意信息的集合
     **/
    private List<TPLiveTrackerTipModel> liveTrackerTipModels = new ArrayList<>();
    /**
     * [N]-数据来源页面id
     **/
    private String pageId;
    /**
     * 数据来源
     **/
    private int source;

    public TPLiveTrackerAlertView(Context context) {
        this(context, null);
    }

    public TPLiveTrackerAlertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the layout is inflated and the child views are
     * looked up once per instance, before any setter can run.
     */
    public TPLiveTrackerAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**************************************************************************************************************
     *
     * [1]-初始化
     *
     **************************************************************************************************************/
    private void init(Context context) {

        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18401, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // Kept for the item click handler, which opens the tip's URL with this context.
        this.context = context;

        // Inflating with this view as root attaches the layout's children here and returns this
        // view itself, so the lookups below search within it.
        View v = View.inflate(context, R.layout.tp_view_live_tracker_alert, this);

        //[1]-初始化布局容器
        container = v.findViewById(R.id.layout_tip);
        //[2]-初始化标题
        tv_title = v.findViewById(R.id.tv_title);
        //[3]-初始化展开控件
        expandLayout = v.findViewById(R.id.expandable_layout);
        //[4]-初始化箭头
        iv_expand = v.findViewById(R.id.iv_expand);
        //[5]-初始化注意信息列表
        layout_alert_list = v.findViewById(R.id.layout_alert_list);

    }

    /**************************************************************************************************************
     *
     * [2]-设置参数
     *
     **************************************************************************************************************/
    public TPLiveTrackerAlertView setParams(List<TPLiveTrackerTipModel> liveTrackerTipModels) {
        // Stores the caller's list reference as given. Null or empty is accepted here and later
        // makes setData hide the whole view. Nothing is drawn until build or setData runs.
        this.liveTrackerTipModels = liveTrackerTipModels;
        return this;
    }

    /**************************************************************************************************************
     *
     * [3]-设置额外字段
     *
     **************************************************************************************************************/
    public TPLiveTrackerAlertView setExtras(String pageId, int source) {
        // pageId and source are read only when a click trace is sent, so the values held at click
        // time are the ones reported.
        this.pageId = pageId;
        this.source = source;
        return this;
    }

    /**************************************************************************************************************
     *
     * [4]-构建
     *
     **************************************************************************************************************/
    public TPLiveTrackerAlertView build() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18402, new Class[]{}, TPLiveTrackerAlertView.class);
        if (proxyResult.isSupported) {
            return (TPLiveTrackerAlertView) proxyResult.result;
        }

        //[1]-数据绑定
        setData();

        return this;
    }

    /**************************************************************************************************************
     *
     * [5]-数据绑定
     *
     **************************************************************************************************************/
    public void setData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18406, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Visibility is reset first so that a view hidden by an earlier empty list shows again
        // when it is rebuilt with data.
        setVisibility(VISIBLE);

        // For a null or empty list the view goes GONE and no child view is touched, so rows from
        // an earlier build stay in place but hidden.
        if(CommonUtils.isEmptyOrNull(liveTrackerTipModels)) {
            setVisibility(GONE);
            return;
        }

        // One tip goes straight into the container as a standalone card. Two or more go into the
        // expandable list under a counted title.
        final int size = CommonUtils.getListSize(liveTrackerTipModels);
        if (size == 1) {
            //[1]-布局容器初始化
            container.removeAllViews();
            // Clears the title and hides the arrow and the expandable rows that an earlier
            // multi-tip build may have left.
            tv_title.setText("");
            iv_expand.setVisibility(GONE);
            layout_alert_list.removeAllViews();
            //[2]-获取列表项实例
            View alertItemView = setAlertItemView(liveTrackerTipModels.get(0));
            // This card background is set on the item root. setAlertItemView has already set the
            // inner layout_tip background by tip type.
            alertItemView.setBackgroundResource(R.drawable.icon_home_livetrack_blue);
            // The cast holds because setAlertItemView inflates against this LinearLayout without
            // attaching, which gives LinearLayout params. The margins are then zeroed.
            LayoutParams layoutParams = (LayoutParams) alertItemView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            alertItemView.setLayoutParams(layoutParams);
            //[3]-添加列表项
            container.addView(alertItemView);
        } else {
            // Removes a single card left over from an earlier one-tip build.
            container.removeAllViews();
            //[1]-设置标题
            String titleStr = TPI18nUtil.getString(R.string.key_home_livetrack_item_maybe_disrupted) + " (" + size + ") ";
            tv_title.setText(titleStr);
            //[2]-设置展开收起效果
            iv_expand.setVisibility(VISIBLE);
            iv_expand.setClickable(true);
            // setOnClickListener replaces the previous listener, so rebuilding does not stack
            // handlers. The toggle receives the expanded state from before the click. The trace
            // call reads isExpanded after the toggle has been started.
            iv_expand.setOnClickListener(new OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  setClickExpandLayout(expandLayout, iv_expand, null, expandLayout.isExpanded());
                                  TPTrainListTraceHelper.Companion.sendLiveTrackerDisruptionClickTrace(pageId, source, liveTrackerTipModels, expandLayout.isExpanded());
                                  UbtCollectUtils.collectClick(v);
                              }
                          });
            //[3]-布局容器初始化
            layout_alert_list.removeAllViews();
            //[4]-获取列表项实例
            for (TPLiveTrackerTipModel tpLiveTrackerTipModel : getLiveTrackerTipList(liveTrackerTipModels)) {
                // Rows come from getLiveTrackerTipList, which keeps input order and sets each
                // model's expand flag before the row views are built.
                View alertItemView = setAlertItemView(tpLiveTrackerTipModel);
                // Every row in the list gets the white bordered background, unlike the single
                // card.
                alertItemView.setBackgroundResource(R.drawable.background_live_tracker_dialog_border_white);
                //[5]-添加列表项
                layout_alert_list.addView(alertItemView);
            }
        }
    }

    /**************************************************************************************************************
     *
     * [6]-获取提示列表并设置展开状态
     *
     **************************************************************************************************************/
    private List<TPLiveTrackerTipModel> getLiveTrackerTipList(List<TPLiveTrackerTipModel> liveTrackerTipModels) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{liveTrackerTipModels}, this, changeQuickRedirect, false, 18405, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        // The returned list is new but holds the same model objects, and displayList copies those
        // references again. The setExpand calls below therefore change the caller's models.
        List<TPLiveTrackerTipModel> list = getSortLiveTrackerTipList(liveTrackerTipModels);

        List<TPLiveTrackerTipModel> displayList = new ArrayList<>(list);
        // One type code per model, in list order.
        List<Integer> tipStringList = getTipStringList(list);
        // A single tip is expanded only when its type is 5.
        if (CommonUtils.getListSize(tipStringList)== 1) {
            displayList.get(0).setExpand(tipStringList.get(0) == 5);
        } else {
            // Types 1, 2 and 3 take priority. If any of them is present, exactly those types are
            // expanded and every other type, 5 included, is collapsed. For example, types [4, 2,
            // 5] give false, true, false.
            boolean isHasTip = tipStringList.contains(1) || tipStringList.contains(2) || tipStringList.contains(3);
            // This case is reached only when no 1, 2 or 3 exists, and then only type 5 is
            // expanded. If the list holds none of 1, 2, 3 or 5 (for example [4, 4]), no flag is
            // changed and the models keep their earlier values.
            boolean hasTip5only = !isHasTip && tipStringList.contains(5);
            if (isHasTip) {
                for (TPLiveTrackerTipModel tipModel : displayList) {
                    if (tipModel.getTipType() == 1) {
                        tipModel.setExpand(true);
                    } else if (tipModel.getTipType() == 2) {
                        tipModel.setExpand(true);
                    } else {
                        tipModel.setExpand(tipModel.getTipType() == 3);
                    }
                }
            } else if (hasTip5only) {
                for (TPLiveTrackerTipModel tipModel : displayList) {
                    tipModel.setExpand(tipModel.getTipType() == 5);
                }
            }
        }
        return displayList;
    }

    /**************************************************************************************************************
     *
     * [7]-获取注意信息列表
     *
     **************************************************************************************************************/
    private List<TPLiveTrackerTipModel> getSortLiveTrackerTipList(List<TPLiveTrackerTipModel> liveTrackerTipModels) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{liveTrackerTipModels}, this, changeQuickRedirect, false, 18404, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        //[1]-非空判断
        List<TPLiveTrackerTipModel> tipModels = new ArrayList<>();
        // Null or empty input yields a new empty list, never null.
        if (CommonUtils.isEmptyOrNull(liveTrackerTipModels)) {
            return tipModels;
        }
        //[2]-遍历
        for (TPLiveTrackerTipModel tipModel : liveTrackerTipModels) {
            // Every branch, default included, appends the model. The result is therefore a
            // same-order copy of the input, whatever the tip types.
            switch (tipModel.getTipType()) {
                case 1:
                    tipModels.add(tipModel);
                    break;
                case 2:
                    tipModels.add(tipModel);
                    break;
                case 3:
                    tipModels.add(tipModel);
                    break;
                case 4:
                    tipModels.add(tipModel);
                    break;
                case 5:
                    tipModels.add(tipModel );
                    break;
                default:
                    tipModels.add(tipModel);
                    break;
            }
        }
        return tipModels;
    }

    /**************************************************************************************************************
     *
     * [8]-获取提示类型的集合
     *
     **************************************************************************************************************/
    public List<Integer> getTipStringList(List<TPLiveTrackerTipModel> liveTrackerTipModels) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{liveTrackerTipModels}, this, changeQuickRedirect, false, 18403, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        List<Integer> tipStringList = new ArrayList<>();

        // Null or empty input returns an empty list, so callers always get a list to call size or
        // contains on.
        if (CommonUtils.isEmptyOrNull(liveTrackerTipModels)) {
            return tipStringList;
        }

        for (TPLiveTrackerTipModel model : liveTrackerTipModels) {
            // Entries are the raw type codes in input order, with duplicates kept, for example [2,
            // 5, 2].
            tipStringList.add(model.getTipType());
        }

        return tipStringList;
    }

    /**************************************************************************************************************
     *
     * [9]-获取注意信息列表项实例
     *
     **************************************************************************************************************/
    private View setAlertItemView(TPLiveTrackerTipModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 18407, new Class[]{TPLiveTrackerTipModel.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        //[1]-获取列表项实例
        View v = LayoutInflater.from(getContext()).inflate(R.layout.tp_view_live_tracker_item_alert, this, false);

        //[2]-获取控件
        TPI18nTextView tv_title = v.findViewById(R.id.tv_title);
        TPI18nTextView tv_des_note = v.findViewById(R.id.tv_des_note);
        TPI18nTextView tv_description = v.findViewById(R.id.tv_description);
        ImageView iv_icon = v.findViewById(R.id.iv_icon);
        ImageView iv_goto = v.findViewById(R.id.iv_goto);
        RelativeLayout layout_tip = v.findViewById(R.id.layout_tip);

        //[3]-设置背景&图片
        switch (model.getTipType()) {
            case 3:
            case 5:
                layout_tip.setBackgroundResource(R.drawable.icon_home_livetrack_orange);
                iv_icon.setImageResource(R.drawable.icon_home_maybe_disruption);
                break;
            default:
                layout_tip.setBackgroundResource(R.drawable.icon_home_livetrack_blue);
                iv_icon.setImageResource(R.drawable.icon_home_maybe_disruption);
                break;
        }
        // This reads the field list, not the argument, so the icon shows only when fewer than two
        // tips are set.
        iv_icon.setVisibility((CommonUtils.getListSize(liveTrackerTipModels) >= 2) ? View.GONE : View.VISIBLE);
        //[4]-是否展示跳转图标
        iv_goto.setVisibility(CommonUtils.isEmptyOrNull(model.getUrl()) ? View.GONE : View.VISIBLE);

        //[6]-初始化标题
        final String title = model.getTitle();
        String titleDesc = model.getTitle();
        // For type 5, tv_description gets the description and tv_des_note gets the note. Other
        // types leave des empty and put the description in the note slot. For example, a type-2
        // tip with description "Delays" shows only tv_des_note, reading "Delays".
        String des = model.getTipType() == 5 ? model.getDescription() : "";
        String note = model.getTipType() == 5 ? model.getNote() : model.getDescription();
        tv_title.setText(titleDesc);

        // Each text view is hidden when its text is null or empty, so a row may show only its
        // title.
        if (!CommonUtils.isEmptyOrNull(des)) {
            tv_description.setVisibility(View.VISIBLE);
            tv_description.setText(des);
        } else {
            tv_description.setVisibility(View.GONE);
        }

        if (!CommonUtils.isEmptyOrNull(note)) {
            tv_des_note.setVisibility(View.VISIBLE);
            tv_des_note.setText(note);
        } else {
            tv_des_note.setVisibility(View.GONE);
        }


        //[7]-如果跳转地址不为空 控件点击事件
        if (!CommonUtils.isEmptyOrNull(model.getUrl())) {
            // Rows without a URL get no click handler. On click, the title trace is sent, the URL
            // opens with the stored context, and then the item trace goes out with the pageId and
            // source current at that moment.
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //[1]-埋点
                    TPTraceHelperV2.sendLiveTrackerTrace("showmessage", title);
                    //[2]-启动界面
                    ActivityPalHelper.showJsCommonActivity(context, model.getUrl());
                    //[3]-埋点
                    TPTrainListTraceHelper.Companion.sendLiveTrackerDisruptionItemClickTrace(pageId, source, model);
                    UbtCollectUtils.collectClick(view);

                }
            });
        }

        return v;
    }

    /**************************************************************************************************************
     *
     * [10]-注意信息列表动画
     *
     **************************************************************************************************************/
    private void setClickExpandLayout(final ExpandableLayout expandableLayout, final ImageView icon, final TPI18nTextView tv_content, boolean isExpanded) {
        if (PatchProxy.proxy(new Object[]{expandableLayout, icon, tv_content, new Byte(isExpanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18408, new Class[]{ExpandableLayout.class, ImageView.class, TPI18nTextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // isExpanded is the state before the toggle. If expanded, the arrow rotates back down and
        // the list collapses; otherwise the arrow rotates up and the list expands.
        if (isExpanded) {
            AnimationUtils.setUp2DownRotate(icon);
            expandableLayout.collapse();
        } else {
            AnimationUtils.setDown2UpRotate(icon);
            expandableLayout.expand();
        }
    }

    /**************************************************************************************************************
     *
     * [11]-注意信息列表动画
     *
     **************************************************************************************************************/
    private void setInitExpandLayout(final ExpandableLayout expandableLayout, final ImageView icon, final TPI18nTextView tv_content, final boolean isExpanded) {
        if (PatchProxy.proxy(new Object[]{expandableLayout, icon, tv_content, new Byte(isExpanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18409, new Class[]{ExpandableLayout.class, ImageView.class, TPI18nTextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Same mapping as setClickExpandLayout for the expanded case.
        if (isExpanded) {
            AnimationUtils.setUp2DownRotate(icon);
            expandableLayout.collapse();
        } else {
            // When expanding, the arrow rotation waits for the next global layout pass. The
            // listener then removes itself, so the rotation runs once.
            icon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18413, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    AnimationUtils.setDown2UpRotate(icon);
                    icon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            // expand is called right away; only the arrow animation is deferred.
            expandableLayout.expand();
        }
    }

}

/*
 * Renders one row for each segment of a split-ticket journey: the times and stations at both ends,
 * an icon and line colour for the transport mode, a collapsible list of intermediate calling
 * points for trains, platform labels, and a change line between consecutive segments. convert
 * passes each item to bindSegment, which writes the end texts and then runs setData's fixed
 * sequence of helpers on the same view holder, so later helpers overwrite visibility set by
 * earlier ones. Expanded state is kept in each segment model's isExpand flag so that recycled
 * views are restored correctly. The change line uses journeyType and splitStationModel from
 * setSplitStationModel, and falls back to a time-gap text when no split station matches. Most
 * methods first ask ASMUtils for a dispatcher under this class's key and their own index; when one
 * is returned, the call is forwarded to accessFunc and the local body is skipped.
 */
package com.eltatro.train.adapter.recyclerview;

import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalSplitSegmentModel;
import com.eltatro.train.model.buiness.base.TrainSplitTransferInfoModel;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.model.local.TrainLocalSplitStationModel;
import com.eltatro.train.model.local.TrainSplitStationModel;
import com.eltatro.train.utils.AnimationUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ViewAnimationUtils;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw BaseQuickAdapter whose items are cast to TrainPalSplitSegmentModel in convert, so the data
 * list must hold only that type or binding throws ClassCastException.
 */
public class RvSplitStopInfoAdapter extends BaseQuickAdapter {

    /**
     * Same list object that was passed to the superclass, kept typed so that getItemCount and the
     * last-row check in setChangeLayout see the same contents the base adapter binds.
     */
    private List<TrainPalSplitSegmentModel> segmentList;
    //判断是去程还是返程的变量
    private String journeyType;
    //拆票信息实体类
    private TrainLocalSplitStationModel splitStationModel;

    /**
     * The list is stored by reference, not copied, so changes made to it by the caller are visible
     * both here and in the base adapter.
     */
    public RvSplitStopInfoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        segmentList = data;
    }

    /**
     * 给adapter设置拆票信息，用于动态设置“拆票转乘”的页面逻辑
     *
     * @param outboundOrInbound 去程或返程，约定OUT为去程，IN为返程
     * @param splitStationModel 拆票信息
     */
    public void setSplitStationModel(String outboundOrInbound, TrainLocalSplitStationModel splitStationModel) {
        // Index 1 under this key; when a dispatcher exists, the two fields below are not assigned
        // here, and setChangeLayout then sees whatever values they already held.
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 1) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 1).accessFunc(1, new Object[]{outboundOrInbound, splitStationModel}, this);
            return;
        }

        // Only "OUT" and "IN" are acted on in setChangeLayout; any other value, including null,
        // means no split-station text is written for the row.
        this.journeyType = outboundOrInbound;
        this.splitStationModel = splitStationModel;
    }

    /**
     * Called by the base adapter once for each row bound; all row rendering goes through
     * bindSegment.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSegment(helper, (TrainPalSplitSegmentModel) item);
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from segmentList rather than from the superclass, so a header
        // or footer added to the base adapter would not be counted here.
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 3) != null) {
            return (int)ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 3).accessFunc(3, new Object[]{}, this);
        }

        return segmentList.size();
    }

    @Override
    public long getItemId(int i) {
        // The adapter position itself serves as the id, so ids are stable only while rows are not
        // inserted, removed or reordered.
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 2) != null) {
            return (long)ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 2).accessFunc(2, new Object[]{i}, this);
        }

        return i;
    }

    /**
     * Writes the four end-of-segment texts, then delegates everything else to setData; it is
     * protected so that a subclass can replace the whole binding for a row.
     */
    protected void bindSegment(BaseViewHolder baseViewHolder, TrainPalSplitSegmentModel segmentModel) {
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 4) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 4).accessFunc(4, new Object[]{baseViewHolder, segmentModel}, this);
            return;
        }

        //设置首末站的时间与站名
        baseViewHolder
                .setText(R.id.tv_time_header, segmentModel.getOriginDepartureTime())
                .setText(R.id.tv_station_header, segmentModel.getDeparture())
                .setText(R.id.tv_time_footer, segmentModel.getDestinationArrivalTime())
                .setText(R.id.tv_station_footer, segmentModel.getArrival());
        // Runs after the end texts so that the helpers only deal with icons, the middle section,
        // platforms and the change line.
        setData(baseViewHolder, segmentModel);
    }

    /**
     * Fixed order of helpers that all write to the same views: setDefault hides both platform
     * labels, setPlatform may show them again, and setExpandLayout runs last so its expanded or
     * collapsed state decides the final platform and duration visibility.
     */
    private void setData(BaseViewHolder baseViewHolder, TrainPalSplitSegmentModel segmentModel) {
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 5) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 5).accessFunc(5, new Object[]{baseViewHolder, segmentModel}, this);
            return;
        }

        // Colours and icons come first because they do not depend on expanded state.
        setModeAndColor(baseViewHolder, segmentModel);
        setDefault(baseViewHolder, segmentModel);
        setPlatform(baseViewHolder, segmentModel);
        setChangeLayout(baseViewHolder, segmentModel);
        setExpandLayout(baseViewHolder, segmentModel);
    }

    /**
     * Wires up the expand toggle for a row and restores its saved expanded state; it also builds
     * the inner calling-point list, which only happens when there are more than two calling
     * points.
     */
    private void setExpandLayout(final BaseViewHolder baseViewHolder, final TrainPalSplitSegmentModel segmentModel) {
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 6) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 6).accessFunc(6, new Object[]{baseViewHolder, segmentModel}, this);
            return;
        }

        // The views are fetched once and captured by the listeners below, which remain bound to
        // this holder until the next bind replaces them.
        final ExpandableLayout expandLayout = baseViewHolder.getView(R.id.expand_layout);
        final RelativeLayout layoutDuration = baseViewHolder.getView(R.id.layout_duration);
        final ImageView ivArrDown = baseViewHolder.getView(R.id.iv_arr_down);
        // A null or empty calling-point list makes hasStops false, so the row can never expand.
        final List<CallingPoinModel> callingPoints = segmentModel.getCallingPointList();
        //只有火车且有停靠站列表时才可展开
        final boolean hasStops = segmentModel.getMode().equalsIgnoreCase("Train") && !CommonUtils.isEmptyOrNull(callingPoints);

        //点击展开与关闭的图标
        View viewClick = baseViewHolder.getView(R.id.layout_stops);
        // The listener is reattached on every bind, replacing the previous one, so it always
        // refers to the model currently shown in this recycled view.
        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("cf468dfd5cd8d45148184594163e6007", 1) != null) {
                    ASMUtils.getInterface("cf468dfd5cd8d45148184594163e6007", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }

                // Ignores taps that PubFun treats as a rapid repeat, which stops a double tap from
                // expanding and collapsing at once.
                if (PubFun.isFastDoubleClick()) {
                    return;
                }

                // More than two calling points means at least one intermediate stop once the first
                // and last are excluded; with exactly two the tap does nothing.
                if (hasStops && callingPoints.size() > 2) {
                    // Collapses only when the layout and the model flag agree that the row is
                    // open; any mismatch is treated as closed, and the next tap expands it.
                    if (expandLayout.isExpanded() && segmentModel.isExpand) {
                        setExpand(baseViewHolder, segmentModel, false);
                        //image向下旋转
                        AnimationUtils.setUp2DownRotate(ivArrDown);
                    } else {
                        setExpand(baseViewHolder, segmentModel, true);
                        //image向上旋转
                        AnimationUtils.setDown2UpRotate(ivArrDown);
                    }
                }
            }
        });


        //初始化的时候保持状态不变，由于列表复用的原因，将真实的状态保存在javaBean里
        if (segmentModel.isExpand) {
            // Reapplies the stored state on every bind because the view may still show the state
            // of the segment that used it before; this also sets the final platform visibility.
            setExpand(baseViewHolder, segmentModel, true);
        } else {
            setExpand(baseViewHolder, segmentModel, false);
        }


        //中间站点列表的点击同样触发展开与关闭
        if (segmentModel.getMode().equalsIgnoreCase("Train") && !CommonUtils.isEmptyOrNull(callingPoints) && callingPoints.size() > 2) {
            // The inner adapter is rebuilt on every bind for rows with intermediate stops; rows
            // without them leave this RecyclerView with whatever adapter it already had.
            final RecyclerView recyclerViewCenter = baseViewHolder.getView(R.id.rv_stopinfo_center);
            setRecyclerView(recyclerViewCenter, segmentModel);
            // Touches on the inner list would otherwise be taken by the child RecyclerView and
            // never reach layout_stops.
            recyclerViewCenter.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (ASMUtils.getInterface("9800ebcfa6b8e8dd33d4c94cc9e26865", 1) != null) {
                        return (boolean) ASMUtils.getInterface("9800ebcfa6b8e8dd33d4c94cc9e26865", 1).accessFunc(1, new Object[]{v, event}, this);
                    }

                    // Only the release of a touch is forwarded, so a single tap causes one toggle
                    // through layout_stops' listener, including its fast-double-click guard.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        baseViewHolder.getView(R.id.layout_stops).performClick();
                    }
                    // Returning false leaves the event unconsumed, so the inner RecyclerView still
                    // handles it normally.
                    return false;
                }
            });
        }
    }

    /*
     * 展开与关闭的操作
     * **/
    private void setExpand(BaseViewHolder baseViewHolder, TrainPalSplitSegmentModel segmentModel, boolean isExpand) {
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 7) != null) {
            // The boolean is passed to the dispatcher boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 7).accessFunc(7, new Object[]{baseViewHolder, segmentModel, new Byte(isExpand ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // The two platform views fetched here are only changed through setPlatform and
        // setNoCenterStopsPlatform below.
        final ExpandableLayout expandLayout = baseViewHolder.getView(R.id.expand_layout);
        final RelativeLayout layoutDuration = baseViewHolder.getView(R.id.layout_duration);
        final TextView tvDurationTop = baseViewHolder.getView(R.id.tv_duration_top);
        final TextView tvPlatformHeader = baseViewHolder.getView(R.id.tv_platform_header);
        final TextView tvPlatformFooter = baseViewHolder.getView(R.id.tv_platform_footer);
        // The flag is written before any animation starts, so a rebind during the animation still
        // restores the intended state.
        if (isExpand) {
            segmentModel.isExpand = true;
            expandLayout.expand();
            layoutDuration.setVisibility(View.GONE);

            //动画展开耗时
            ViewAnimationUtils.expand(tvDurationTop, (int) CommonUtils.getResDimen(R.dimen.common_20));
            // In the expanded state the duration moves to tv_duration_top, animated to the
            // common_20 height, and the collapsed duration block is hidden.
            tvDurationTop.setText(segmentModel.getDuration());
            // When expanded, platforms follow setPlatform's rule, which needs at least two calling
            // points.
            setPlatform(baseViewHolder, segmentModel);
        } else {
            // Collapsing shows layout_duration, where setDefault wrote the duration into
            // tv_time_center, and hides the expanded platform labels unless the segment has
            // exactly two calling points.
            segmentModel.isExpand = false;
            expandLayout.collapse();
            layoutDuration.setVisibility(View.VISIBLE);
            //动画收起
            ViewAnimationUtils.collapse(tvDurationTop);
            //中间没有站点的时候，二段式要显示停车站点
            setNoCenterStopsPlatform(baseViewHolder, segmentModel);
        }
    }

    /**
     * @Description 设置拆票信息
     * @Params [baseViewHolder, segmentModel]
     * @Return void
     */
    private void setChangeLayout(BaseViewHolder baseViewHolder, TrainPalSegmentModel segmentModel) {
        // Decides whether a row shows the change line to the next segment and, for OUT or IN
        // journeys, which split-station list fills it.
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 8) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 8).accessFunc(8, new Object[]{baseViewHolder, segmentModel}, this);
            return;
        }

        // Compares the holder's layout position with the list size, so the last segment never
        // shows a change line; for an empty list the size minus one is -1 and no row matches.
        if (baseViewHolder.getLayoutPosition() == segmentList.size() - 1) {
            //最后一段不显示转车信息
            baseViewHolder.setGone(R.id.layout_change, false);
        } else {
            // If journeyType is neither "OUT" nor "IN", the change layout is shown but tv_change
            // is not written in this pass.
            baseViewHolder.setGone(R.id.layout_change, true);

            //根据去程或返程，如有拆票信息则按拆票信息，否则按默认规则处理
            if ("OUT".equals(journeyType)) {
                //去程的转车信息
                setBoundChangeLayout(baseViewHolder, segmentModel, splitStationModel.getOutBoundSplitStations());
            } else if ("IN".equals(journeyType)) {
                //返程的转车信息
                setBoundChangeLayout(baseViewHolder, segmentModel, splitStationModel.getInBoundSplitStations());
            }
        }
    }

    //原始逻辑
    private void setChangeLayout_Old(BaseViewHolder baseViewHolder, TrainPalSegmentModel segmentModel) {
        // Builds the change text from the time gap between this segment's arrival and the next
        // segment's departure; it reads position + 1, so it is only reached for rows that are not
        // last.
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 9) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 9).accessFunc(9, new Object[]{baseViewHolder, segmentModel}, this);
            return;
        }

        // Uses the layout position, not the item, to find the next segment, so the holder's
        // position has to match the index in segmentList.
        TrainPalSegmentModel nextSegmentModel = segmentList.get(baseViewHolder.getLayoutPosition() + 1);
        String nowArr = segmentModel.getDestinationArrivalDateTime();
        String nextDep = nextSegmentModel.getOriginDepartureDateTime();
        // Gap in milliseconds. For example, an arrival at 10:00 and a next departure at 10:10 give
        // 600000.
        long durationLong = DateUtil.getMillTimesByData(nextDep) - DateUtil.getMillTimesByData(nowArr);

        String showTime;
        // The threshold is 5 × 60 × 1000 = 300000 ms. A gap of 600000 shows the formatted
        // duration, while a gap of 240000 (four minutes) or a negative gap shows the
        // short-duration string.
        if (durationLong > 5 * 60 * 1000) {
            showTime = DateUtil.getDurationStr(nowArr, nextDep);
        } else {
            showTime = TPI18nUtil.getString(R.string.key_train_duration_short);
        }
        // The result is the time text followed by a space and the localised change label.
        baseViewHolder.setText(R.id.tv_change, showTime + " " + TPI18nUtil.getString(R.string.key_train_space_change));
    }

    /**
     * @Description 在拆票站点中查找与本段到达站同名的站点，找到则显示其换乘信息，否则使用原始逻辑
     * @Params [baseViewHolder, segmentModel, splitStationList]
     * @Return void
     */
    private void setBoundChangeLayout(BaseViewHolder baseViewHolder, TrainPalSegmentModel segmentModel, List<TrainSplitStationModel> splitStationList) {
        // Looks through the given split stations for one whose name matches this segment's arrival
        // station and uses its transfer info, or falls back to setChangeLayout_Old when none
        // matches.
        IChangeDispatcher changeDispatcher = ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 10);
        boolean hasSizeEqualName = false;
        if (changeDispatcher != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 10).accessFunc(10, new Object[]{baseViewHolder, segmentModel, splitStationList}, this);
            return;
        }

        // The same TextView is reused across rows, so any colour left by an earlier bind has to be
        // reset below.
        TextView tvChange = (TextView) baseViewHolder.getView(R.id.tv_change);
        // On the first bind of this view, the original text colours are stored in a tag keyed by
        // the view's own id.
        if (tvChange.getTag(R.id.tv_change) == null) {
            tvChange.setTag(R.id.tv_change, tvChange.getTextColors());
        }
        // Restores the stored colours on every bind, so the secondary colour set for transfer type
        // 3 does not carry over to a recycled row.
        tvChange.setTextColor((ColorStateList) tvChange.getTag(R.id.tv_change));

        //把拆票信息依序取出，与该路段的到达站对比是否相同
        if(!CommonUtils.isEmptyOrNull(splitStationList)) {
            // Every entry is checked, not just the first match; if several names match,
            // setChangeInfo runs for each and the last one's text stays.
            for (int changeIndex = 0; changeIndex < splitStationList.size(); changeIndex++) {
                TrainSplitStationModel splitStationModel = splitStationList.get(changeIndex);
                String splitStationName = splitStationModel.getSplitStationName();
                //到达站名称与拆票站点相同时，显示该拆票站点的换乘信息
                if (segmentModel.getArrival().equalsIgnoreCase(splitStationName)) {
                    // Station names are compared ignoring case, so "Leeds" and "LEEDS" both count
                    // as a match.
                    hasSizeEqualName = true;
                    setChangeInfo(baseViewHolder, splitStationModel, segmentModel);
                }
            }
        }

        // A null or empty list, or no name match, falls back to the time-gap text.
        if (!hasSizeEqualName) {
            setChangeLayout_Old(baseViewHolder, segmentModel);
        }
    }

    /**
     * @Description 拆票信息页面逻辑
     * @Params [baseViewHolder, splitStationModel, segmentModel]
     * @Return void
     */
    private void setChangeInfo(BaseViewHolder baseViewHolder, TrainSplitStationModel splitStationModel, TrainPalSegmentModel segmentModel) {
        // Chooses the change text from the transfer type: type 1 shows the summary or a no-change
        // message; types 2 and 3 show the summary plus "at" and the arrival station, or a default
        // hint plus the station; any other type, or missing transfer info, shows the hint plus the
        // station.
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 11) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 11).accessFunc(11, new Object[]{baseViewHolder, splitStationModel, segmentModel}, this);
            return;
        }

        TextView tvChange = (TextView) baseViewHolder.getView(R.id.tv_change);
        // A null transfer model goes to the final else and shows the default change hint with the
        // arrival station.
        TrainSplitTransferInfoModel transferInfoModel = splitStationModel.getSplitTransferInfoModel();
        if (transferInfoModel != null) {
            // Type 1 is the only case whose text does not include the arrival station.
            if (1 == transferInfoModel.getTransferType()) {
                //类型1：无需换乘，有摘要则显示摘要
                String typeName = transferInfoModel.getTransferSummary();
                tvChange.setText(CommonUtils.isEmptyOrNull(typeName) ? TPI18nUtil.getString(R.string.key_train_no_need_to_change) : typeName);
            } else if (2 == transferInfoModel.getTransferType()) {
                //类型2：摘要加到达站，无摘要则显示默认的换乘提示
                String typeCode = transferInfoModel.getTransferDuration();
                if (!CommonUtils.isEmptyOrNull(typeCode)) {
                    typeCode = typeCode + " ";
                }

                String typeName = transferInfoModel.getTransferSummary();
                if (!CommonUtils.isEmptyOrNull(typeName)) {
                    typeName = typeName + " " + TPI18nUtil.getString(R.string.key_train_app_com_at) + " " + segmentModel.getArrival();
                } else {
                    typeName = TPI18nUtil.getString(R.string.key_train_space_change_at_hint) + " " + segmentModel.getArrival();
                }

                // For type 2 with summary "Walk 5 min" and arrival "Leeds", the text is that
                // summary, a space, the localised "at", a space, then "Leeds".
                tvChange.setText(typeName);
            } else if (3 == transferInfoModel.getTransferType()) {
                //类型3：同类型2，但文字使用次要颜色
                tvChange.setTextColor(CommonUtils.getResColor(R.color.color_second_text));
                // Type 3 differs from type 2 only by the secondary colour set just above;
                // setBoundChangeLayout restores the original colour on the next bind.
                String typeCode = transferInfoModel.getTransferDuration();
                if (!CommonUtils.isEmptyOrNull(typeCode)) {
                    typeCode = typeCode + " ";
                }


                String typeName = transferInfoModel.getTransferSummary();
                if (!CommonUtils.isEmptyOrNull(typeName)) {
                    typeName = typeName + " " + TPI18nUtil.getString(R.string.key_train_app_com_at) + " " + segmentModel.getArrival();
                } else {
                    typeName = TPI18nUtil.getString(R.string.key_train_space_change_at_hint) + " " + segmentModel.getArrival();
                }

                // The text is built the same way as for type 2, so both types read the same apart
                // from the colour.
                tvChange.setText(typeName);
            } else {
                //其他类型：显示默认的换乘提示加到达站
                tvChange.setText(TPI18nUtil.getString(R.string.key_train_space_change_at_hint) + " " + segmentModel.getArrival());
            }
        } else {
            //没有换乘信息：显示默认的换乘提示加到达站
            tvChange.setText(TPI18nUtil.getString(R.string.key_train_space_change_at_hint) + " " + segmentModel.getArrival());
        }
    }

    /**
     * Fills the inner RecyclerView with the calling points between the first and the last, shown
     * in a fixed, non-scrolling vertical list.
     */
    private void setRecyclerView(RecyclerView recyclerView, TrainPalSegmentModel segmentModel) {
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 12) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 12).accessFunc(12, new Object[]{recyclerView, segmentModel}, this);
            return;
        }

        // A copy is made because the end stations are removed below, and the segment's own list
        // must keep them for the platform labels.
        final List<CallingPoinModel> callingPoints = segmentModel.getCallingPointList();
        List<CallingPoinModel> modelList = new ArrayList<>();
        // addAll on a null list throws, so this method relies on the caller having already checked
        // that the list is not empty.
        modelList.addAll(callingPoints);
        //中间站点列表去掉首末站
        final boolean hasStops = segmentModel.getMode().equalsIgnoreCase("Train") && !CommonUtils.isEmptyOrNull(callingPoints);
        // For five calling points, the first and last are removed and three rows remain for the
        // centre adapter.
        if (hasStops && callingPoints.size() > 2) {
            modelList.remove(callingPoints.get(0));
            modelList.remove(callingPoints.get(callingPoints.size() - 1));
        }

        // Vertical scrolling is turned off so the list lays out at full height inside the row and
        // the outer list handles scrolling.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                if (ASMUtils.getInterface("883dd4f8376723306b33cc2caead2a7e", 1) != null) {
                    return (boolean) ASMUtils.getInterface("883dd4f8376723306b33cc2caead2a7e", 1).accessFunc(1, new Object[]{}, this);
                }

                // Returning false stops the inner list from scrolling on its own, so drags go to
                // the outer RecyclerView.
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Stops nested scrolling from the inner list interfering with the parent list's scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);


        // A new centre adapter is created for each bind, so no stop rows are shared between
        // segments.
        final RvSplitStopInfoCenterAdapter centerAdapter = new RvSplitStopInfoCenterAdapter(R.layout.layout_split_stopinfo_center, modelList);
        recyclerView.setAdapter(centerAdapter);
        // Setting the adapter already triggers a layout, so this extra notify only refreshes the
        // same data again.
        centerAdapter.notifyDataSetChanged();

    }

    /*
     * 默认设置，中间站点收起时的显示
     * **/
    private void setDefault(BaseViewHolder baseViewHolder, TrainPalSegmentModel segmentModel) {
        // Puts the middle of the row into its collapsed look, showing the duration, a stops count
        // or mode name, and the expand arrow for trains; it also hides both platform labels, which
        // later helpers may show again.
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 13) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 13).accessFunc(13, new Object[]{baseViewHolder, segmentModel}, this);
            return;
        }

        RelativeLayout layoutDuration = baseViewHolder.getView(R.id.layout_duration);
        final TextView tvTinmeCenter = baseViewHolder.getView(R.id.tv_time_center);
        final TextView tvStationCenter = baseViewHolder.getView(R.id.tv_station_center);
        final ImageView ivPointCenter = baseViewHolder.getView(R.id.iv_point_center);
        final TextView tvDurationTop = baseViewHolder.getView(R.id.tv_duration_top);
        final ImageView ivArrDown = baseViewHolder.getView(R.id.iv_arr_down);
        final TextView tvPlatformHeader = baseViewHolder.getView(R.id.tv_platform_header);
        final TextView tvPlatformFooter = baseViewHolder.getView(R.id.tv_platform_footer);
        // Resets views that setExpand and setPlatform may have changed while this holder showed
        // another segment.
        layoutDuration.setVisibility(View.VISIBLE);
        ivPointCenter.setVisibility(View.GONE);
        tvDurationTop.setVisibility(View.GONE);
        // The duration goes in tv_time_center here; setExpand moves it to tv_duration_top when the
        // row is expanded.
        tvTinmeCenter.setText(segmentModel.getDuration());
        tvPlatformHeader.setVisibility(View.GONE);
        tvPlatformFooter.setVisibility(View.GONE);

        // A null or empty list makes hasStops false, which hides the stops count and the arrow.
        final List<CallingPoinModel> callingPoints = segmentModel.getCallingPointList();
        //只有火车且有停靠站列表时才可展开
        final boolean hasStops = segmentModel.getMode().equalsIgnoreCase("Train") && !CommonUtils.isEmptyOrNull(callingPoints);
        // Mode is compared ignoring case, so "TRAIN" and "train" both count as a train.
        if (segmentModel.getMode().equalsIgnoreCase("Train")) {
            //1.是车次是显示车次与停车站点的文字与展开按钮
            //2.中间无停车站点时不显示
            baseViewHolder.setGone(R.id.tv_train_to, true).setText(R.id.tv_train_to, segmentModel.getOperatorCompany());
            // The arrow and count appear only when there is at least one intermediate stop, using
            // the same more-than-two test as the click handler.
            if (hasStops && callingPoints.size() > 2) {
                tvStationCenter.setVisibility(View.VISIBLE);
                // Excludes the first and last calling points. For example, five points give the
                // localised stops label followed by " (3)".
                tvStationCenter.setText(TPI18nUtil.getString(R.string.key_train_stops) + " (" + (callingPoints.size() - 2) + ")");
                ivArrDown.setVisibility(View.VISIBLE);
            } else {
                tvStationCenter.setVisibility(View.GONE);
                ivArrDown.setVisibility(View.GONE);
            }
        } else {
            //除车次，其他显示首字母大写的交通方式
            String title = segmentModel.getMode();
            // For a mode of "BUS", the prefix is "B" and the rest lowercased is "us", giving
            // "Bus"; modes already in mixed case end up with only the first letter unchanged.
            String prefix = title.substring(0, 1);
            String subfix = title.substring(1, title.length()).toLowerCase();
            tvStationCenter.setText(prefix + subfix);
            tvStationCenter.setVisibility(View.VISIBLE);
            ivArrDown.setVisibility(View.GONE);
            // Non-train segments hide tv_train_to, which for trains shows the operator company.
            baseViewHolder.setGone(R.id.tv_train_to, false);
        }
    }

    /*
     * 火车且站点数不少于2时，首末站有站台号则显示，否则不显示
     * */
    private void setPlatform(BaseViewHolder baseViewHolder, TrainPalSegmentModel segmentModel) {
        // Shows each end platform label only for train segments with at least two calling points
        // whose first or last point has a non-empty platform number; otherwise hides it.
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 14) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 14).accessFunc(14, new Object[]{baseViewHolder, segmentModel}, this);
            return;
        }

        final TextView tvPlatformHeader = baseViewHolder.getView(R.id.tv_platform_header);
        final TextView tvPlatformFooter = baseViewHolder.getView(R.id.tv_platform_footer);
        final List<CallingPoinModel> callingPoints = segmentModel.getCallingPointList();
        final boolean hasStops = segmentModel.getMode().equalsIgnoreCase("Train") && !CommonUtils.isEmptyOrNull(callingPoints);
        // The header uses the first calling point and the footer the last; each label is shown or
        // hidden independently, so a row can show only one of them.
        if (hasStops && callingPoints.size() >= 2 && !CommonUtils.isEmptyOrNull(callingPoints.get(0).getPlatformNumber())) {
            tvPlatformHeader.setVisibility(View.VISIBLE);
            tvPlatformHeader.setText(TPI18nUtil.getString(R.string.key_train_xliff_plat_1s, callingPoints.get(0).getPlatformNumber()));
        } else {
            tvPlatformHeader.setVisibility(View.GONE);
        }
        // With exactly two calling points, the last point is the second one; with more, it is the
        // final stop after any intermediate ones.
        if (hasStops && callingPoints.size() >= 2 && !CommonUtils.isEmptyOrNull(callingPoints.get(callingPoints.size() - 1).getPlatformNumber())) {
            tvPlatformFooter.setVisibility(View.VISIBLE);
            tvPlatformFooter.setText(TPI18nUtil.getString(R.string.key_train_xliff_plat_1s, callingPoints.get(callingPoints.size() - 1).getPlatformNumber()));
        } else {
            tvPlatformFooter.setVisibility(View.GONE);
        }
    }

    /*
     * 只有两个站点时，首末站有站台号则显示，为空就不显示
     * */
    private void setNoCenterStopsPlatform(BaseViewHolder baseViewHolder, TrainPalSegmentModel segmentModel) {
        // Same logic as setPlatform, but it needs exactly two calling points, so in the collapsed
        // state a train with intermediate stops shows no platform labels.
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 15) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 15).accessFunc(15, new Object[]{baseViewHolder, segmentModel}, this);
            return;
        }

        final TextView tvPlatformHeader = baseViewHolder.getView(R.id.tv_platform_header);
        final TextView tvPlatformFooter = baseViewHolder.getView(R.id.tv_platform_footer);
        final List<CallingPoinModel> callingPoints = segmentModel.getCallingPointList();
        final boolean hasStops = segmentModel.getMode().equalsIgnoreCase("Train") && !CommonUtils.isEmptyOrNull(callingPoints);
        // With three or more points this test fails, so both labels are hidden until the row is
        // expanded and setPlatform applies its at-least-two rule.
        if (hasStops && callingPoints.size() == 2 && !CommonUtils.isEmptyOrNull(callingPoints.get(0).getPlatformNumber())) {
            tvPlatformHeader.setVisibility(View.VISIBLE);
            tvPlatformHeader.setText(TPI18nUtil.getString(R.string.key_train_xliff_plat_1s, callingPoints.get(0).getPlatformNumber()));
        } else {
            tvPlatformHeader.setVisibility(View.GONE);
        }
        if (hasStops && callingPoints.size() == 2 && !CommonUtils.isEmptyOrNull(callingPoints.get(callingPoints.size() - 1).getPlatformNumber())) {
            tvPlatformFooter.setVisibility(View.VISIBLE);
            tvPlatformFooter.setText(TPI18nUtil.getString(R.string.key_train_xliff_plat_1s, callingPoints.get(callingPoints.size() - 1).getPlatformNumber()));
        } else {
            tvPlatformFooter.setVisibility(View.GONE);
        }
    }

    /*
     * 根据交通方式设置图标与线条颜色
     * */
    private void setModeAndColor(BaseViewHolder baseViewHolder, TrainPalSegmentModel segmentModel) {
        // Maps the mode string, ignoring case, to an icon, a footer dot and a line colour; each
        // listed alias, such as BUS and COACH or TUBE and METRO, shares one set.
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 16) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 16).accessFunc(16, new Object[]{baseViewHolder, segmentModel}, this);
            return;
        }


        // getMode must not be null; equalsIgnoreCase is called on it directly.
        String mode = segmentModel.getMode();
        // TRANSFER and any mode not listed use the same unknown icon set, as the final else shows.
        if (mode.equalsIgnoreCase("TRAIN")) {
            setColor(baseViewHolder, R.drawable.icon_train_colorful, R.drawable.icon_point_solid_train, R.color.color_train);
        } else if (mode.equalsIgnoreCase("FLIGHT")) {
            setColor(baseViewHolder, R.drawable.icon_flight_colorful, R.drawable.icon_point_solid_flight, R.color.color_flight);
        } else if (mode.equalsIgnoreCase("WALK")) {
            setColor(baseViewHolder, R.drawable.icon_walk_colorful, R.drawable.icon_point_solid_walk, R.color.color_walk);
        } else if (mode.equalsIgnoreCase("BUS") || mode.equalsIgnoreCase("COACH")) {
            setColor(baseViewHolder, R.drawable.icon_bus_colorful, R.drawable.icon_point_solid_bus, R.color.color_bus);
        } else if (mode.equalsIgnoreCase("UNDERGROUND") || mode.equalsIgnoreCase("TUBE") || mode.equalsIgnoreCase("METRO")) {
            setColor(baseViewHolder, R.drawable.icon_underground_colorful, R.drawable.icon_point_solid_tube, R.color.color_tube);
        } else if (mode.equalsIgnoreCase("TRANSFER")) {
            setColor(baseViewHolder, R.drawable.icon_unkonwn_colorful, R.drawable.icon_point_solid_unknown, R.color.color_unknown);
        } else if (mode.equalsIgnoreCase("TAXI")) {
            setColor(baseViewHolder, R.drawable.icon_taxi_colorful, R.drawable.icon_point_solid_taxi, R.color.color_taxi);
        } else if (mode.equalsIgnoreCase("TRAM") || mode.equalsIgnoreCase("TRAMLINK")) {
            setColor(baseViewHolder, R.drawable.icon_railbus_colorful, R.drawable.icon_point_solid_railbus, R.color.color_railbus);
        } else if (mode.equalsIgnoreCase("SHIP") || mode.equalsIgnoreCase("FERRY") || mode.equalsIgnoreCase("HOVERCRAF")) {
            setColor(baseViewHolder, R.drawable.icon_ship_colorful, R.drawable.icon_point_solid_ship, R.color.color_ship);
        } else {
            //其他交通方式使用默认图标
            setColor(baseViewHolder, R.drawable.icon_unkonwn_colorful, R.drawable.icon_point_solid_unknown, R.color.color_unknown);
        }
    }

    /**
     * Applies one colour resource to all four connecting line views and sets the two images, so
     * every line in a row always has the same colour.
     */
    private void setColor(BaseViewHolder baseViewHolder, int iconResId, int iconPointFooterResId, int iconTextViewColorId) {
        if (ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 17) != null) {
            ASMUtils.getInterface("e60a3a17e95bfcc61e56def40196dfef", 17).accessFunc(17, new Object[]{baseViewHolder, iconResId, iconPointFooterResId, iconTextViewColorId}, this);
            return;
        }

        // The colour is resolved from its resource id once for each view; the icon goes in the
        // header and the solid point in the footer.
        baseViewHolder.setImageResource(R.id.iv_transport_header, iconResId)
                .setImageResource(R.id.iv_point_footer, iconPointFooterResId)
                .setBackgroundColor(R.id.v_line_header, CommonUtils.getResColor(iconTextViewColorId))
                .setBackgroundColor(R.id.v_line_footer, CommonUtils.getResColor(iconTextViewColorId))
                .setBackgroundColor(R.id.v_line_center_bottom, CommonUtils.getResColor(iconTextViewColorId))
                .setBackgroundColor(R.id.v_line_center_top, CommonUtils.getResColor(iconTextViewColorId));

    }
}

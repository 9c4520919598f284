/*
 * Shows the calling points of a split-ticket journey. It reads a TrainPalLocalSplitStopInfoModel
 * from the launching intent, posts a request built from its IDs, and on success splits the
 * returned segments into "OUT" and "IN" lists and sorts each ascending. The outbound list goes
 * into one fragment; for return trips a second fragment is stacked below it in a VerticalSlide.
 * Scroll callbacks from the fragments and the slide move between the two pages and switch the
 * toolbar title. Loading, content, empty and error states all go through the PageStatusListener
 * methods into the MultipleStatusView.
 */
package com.eltatro.train.activity;

import android.os.Build;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.OnVerticalScrollViewListener;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.comparator.TrainSplitSegmentComparator;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.fragment.TrainSplitStopInfoOutFragment;
import com.eltatro.train.fragment.TrainSplitStopInfoReturnFragment;
import com.eltatro.train.model.buiness.base.TrainPalSplitSegmentModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoResponseDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoResponseModel;
import com.eltatro.train.model.local.TrainPalLocalSplitStopInfoModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.vertical.VerticalSlide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/app/TrainSplitStopInfoActivity")
public class TrainSplitStopInfoActivity extends BaseActivity implements PageStatusListener {


    /**
     * Page codes passed to setTopTitle; only OUTBOUND selects the outbound title, so any other
     * value shows the return title.
     */
    private final static int OUTBOUND = 0;
    private final static int RETURN = 1;

    /**
     * Filled by TrainSplitStopInfoActivity_ViewBinding from the layout; switches between the
     * loading, empty, error and content states.
     */
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    /**
     * Two-page container. The outbound fragment is the first page and the return fragment the
     * second; its listener callbacks, goTop and goFirstViewTopToGone drive page changes.
     */
    @BindView(R.id.m_dragLayout)
    VerticalSlide verticalSlide;
    @BindView(R.id.fragment_out)
    FrameLayout outLayout;
    @BindView(R.id.fragment_return)
    FrameLayout returnLayout;

    /**
     * Launch parameters set in getExtras. They supply the request IDs, journey type, default
     * journey and the duration and change data handed to each fragment. They must be non-null
     * before requestStopInfo, setFragment or getStopInfoParameters run.
     */
    TrainPalLocalSplitStopInfoModel localSplitStopInfo;


    /**
     * Created in setReturn or setSingle. scrollToPrevious uses both fields, and both exist only
     * after setReturn has taken its non-empty branch.
     */
    TrainSplitStopInfoOutFragment outFragment;
    TrainSplitStopInfoReturnFragment returnFragment;

    /**
     * Looked up in initToolbar; setTopTitle writes to it, so initToolbar must run before any page
     * switch changes the title.
     */
    Toolbar toolbar;

    /**
     * Inflates the layout, sets the initial outbound title, records the page name, tints the
     * status bar and finally reads the intent extras into localSplitStopInfo.
     */
    @Override
    protected void initViews() {
        // Dispatcher check used by every method in this file: when ASMUtils returns a dispatcher
        // for this key and index, the arguments and the instance go to its accessFunc and the body
        // below is skipped.
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 1) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_split_stop_info);
        setTitle(getString(R.string.outbound_journey));

        ServiceInfoUtil.pushPageInfo("TrainSplitStopInfoActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getExtras();
    }


    /**
     * Precondition: the launching intent carries extras holding a serializable
     * TrainPalLocalSplitStopInfoModel under "localSplitStopInfoModel". With no extras, getExtras()
     * returns null and this line throws; an object of another type fails the cast.
     */
    private void getExtras() {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 2) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 2).accessFunc(2, new Object[0], this);
            return;
        }
        localSplitStopInfo = (TrainPalLocalSplitStopInfoModel) getIntent().getExtras().
                getSerializable("localSplitStopInfoModel");
    }


    @Override
    protected void initToolbar() {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 3) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 3).accessFunc(3, new Object[0], this);
            return;
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar_base);
        // View elevation exists only from API 21, hence the version guard; setting it to zero
        // removes the toolbar's shadow.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0.0F);
        }
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 4) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Keeps the toolbar title in step with page changes reported by the VerticalSlide: moving
        // to the next page means the return leg, moving back means the outbound leg.
        verticalSlide.setOnShowNextPageListener(new VerticalSlide.OnShowNextPageListener() {
            @Override
            public void onShowNextPage() {
                if (ASMUtils.getInterface("85c0fa67a319b5d92a2ce98238c5cd71", 1) != null) {
                    ASMUtils.getInterface("85c0fa67a319b5d92a2ce98238c5cd71", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                setTopTitle(RETURN);
            }

            @Override
            public void onShowPrePage() {
                if (ASMUtils.getInterface("85c0fa67a319b5d92a2ce98238c5cd71", 2) != null) {
                    ASMUtils.getInterface("85c0fa67a319b5d92a2ce98238c5cd71", 2).accessFunc(2, new Object[0], this);
                    return;
                }
                setTopTitle(OUTBOUND);
            }
        });
    }

    /**
     * Starts the loading state with the loading hint text, then fires the request; the result
     * arrives asynchronously in the PalCallBack set up in requestStopInfo.
     */
    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 5) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 5).accessFunc(5, new Object[0], this);
            return;
        }
        StartLoading(CommonUtils.getResString(R.string.loading_hint));
        requestStopInfo();
    }

    /**
     * Splits the response segments by journey type, sorts each leg and hands both to setFragment.
     * Example: the segments [IN b, OUT a, null, OUT c] give out = [a, c] and return = [b] before
     * sorting. A null or empty segment list shows the empty page instead and creates no fragments.
     */
    private void setData(TrainPalSplitStopInfoResponseDataModel data) {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 6) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 6).accessFunc(6, new Object[]{data}, this);
            return;
        }
        List<TrainPalSplitSegmentModel> trainSplitSegmentModels = data.getSegmentList();
        if (CommonUtils.isEmptyOrNull(trainSplitSegmentModels)) {
            onPageLoadEmpty(CommonUtils.getResString(R.string.empty_common));
        } else {
            List<TrainPalSplitSegmentModel> outSegments = segmentFilter(trainSplitSegmentModels, "OUT");
            List<TrainPalSplitSegmentModel> returnSegments = segmentFilter(trainSplitSegmentModels, "IN");
            // Sorts the new filtered lists in place, so the response's own list keeps its order.
            Collections.sort(outSegments, new TrainSplitSegmentComparator("ASC"));
            Collections.sort(returnSegments, new TrainSplitSegmentComparator("ASC"));
            setFragment(outSegments, returnSegments);

        }
    }

    /**
     * Returns a new list holding, in input order, the non-null segments whose journey type equals
     * journeyType ignoring case. A segment with a null journey type never matches, since
     * equalsIgnoreCase(null) is false. The result can be empty but is never null; the input list
     * must not be null.
     */
    private List<TrainPalSplitSegmentModel> segmentFilter(List<TrainPalSplitSegmentModel> trainSplitSegmentModels,
                                                          String journeyType) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 7);
        if (dispatcher != null) {
            return (List<TrainPalSplitSegmentModel>) ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 7).accessFunc(7, new Object[]{trainSplitSegmentModels, journeyType}, this);
        }
        List<TrainPalSplitSegmentModel> outModels = new ArrayList<>();
        for (int i = 0; i < trainSplitSegmentModels.size(); i++) {
            TrainPalSplitSegmentModel trainSplitSegmentModel = trainSplitSegmentModels.get(i);
            if (trainSplitSegmentModel != null && journeyType.equalsIgnoreCase(trainSplitSegmentModel.getJourneyType())) {
                outModels.add(trainSplitSegmentModel);
            }
        }
        return outModels;
    }


    /**
     * Chooses the page set by the launch journey type. "OUT", in any case, shows only the outbound
     * list; any other value, including null, goes to the two-page return view with both lists.
     */
    private void setFragment(List<TrainPalSplitSegmentModel> outSegments, List<TrainPalSplitSegmentModel> returnSegments) {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 8) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 8).accessFunc(8, new Object[]{outSegments, returnSegments}, this);
            return;
        }
        if ("OUT".equalsIgnoreCase(localSplitStopInfo.getJourneyType())) {
            setSingle(outSegments);
        } else {
            setReturn(outSegments, returnSegments);
        }
    }

    /**
     * Needs both legs non-empty. If either list is empty, the empty page is shown and no fragment
     * is created, so outFragment and returnFragment keep their previous values.
     */
    private void setReturn(List<TrainPalSplitSegmentModel> outSegments, List<TrainPalSplitSegmentModel> returnSegments) {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 9) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 9).accessFunc(9, new Object[]{outSegments, returnSegments}, this);
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (CommonUtils.isEmptyOrNull(outSegments) || CommonUtils.isEmptyOrNull(returnSegments)) {
            onPageLoadEmpty(CommonUtils.getResString(R.string.empty_common));
        } else {
            onPageLoadSuccess();
            // Each fragment gets its own parameter model, carrying the shared journey data plus
            // only its own leg's segments.
            outFragment = TrainSplitStopInfoOutFragment.newInstance(getStopInfoParameters(outSegments));
            returnFragment = TrainSplitStopInfoReturnFragment.newInstance(getStopInfoParameters(returnSegments));

            fragmentTransaction.replace(R.id.fragment_out, outFragment);
            fragmentTransaction.replace(R.id.fragment_return, returnFragment);
            // commitAllowingStateLoss lets the commit go through even if the activity's state was
            // already saved, which can happen because this runs from a network callback; such a
            // commit may be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
            // Opens on the return page only when the default journey is "IN" in any case; "OUT",
            // null or any other value leaves the outbound page showing.
            if (!"OUT".equalsIgnoreCase(localSplitStopInfo.getDefaultJourney())) {
                if ("IN".
                        equalsIgnoreCase(localSplitStopInfo.getDefaultJourney())) {
                    scrollToNext();
                }
            }
            // The return page acts only on onScrollToPrevious, which sends the user back to the
            // outbound page through scrollToPrevious.
            returnFragment.setOnVerticalScrollViewListener(new OnVerticalScrollViewListener() {
                @Override
                public void onScrollToNext() {
                    if (ASMUtils.getInterface("3b7e8b46a4bf608b206f173f6c9a6ac8", 1) != null) {
                        ASMUtils.getInterface("3b7e8b46a4bf608b206f173f6c9a6ac8", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                }

                @Override
                public void onScrollToPrevious() {
                    if (ASMUtils.getInterface("3b7e8b46a4bf608b206f173f6c9a6ac8", 2) != null) {
                        ASMUtils.getInterface("3b7e8b46a4bf608b206f173f6c9a6ac8", 2).accessFunc(2, new Object[0], this);
                        return;
                    }
                    scrollToPrevious();
                }
            });

            // The outbound page acts only on onScrollToNext, which moves on to the return page
            // through scrollToNext.
            outFragment.setOnVerticalScrollViewListener(new OnVerticalScrollViewListener() {
                @Override
                public void onScrollToNext() {
                    if (ASMUtils.getInterface("b11dd5a451a71a3891b79715047961e1", 1) != null) {
                        ASMUtils.getInterface("b11dd5a451a71a3891b79715047961e1", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    scrollToNext();
                }

                @Override
                public void onScrollToPrevious() {
                    if (ASMUtils.getInterface("b11dd5a451a71a3891b79715047961e1", 2) != null) {
                        ASMUtils.getInterface("b11dd5a451a71a3891b79715047961e1", 2).accessFunc(2, new Object[0], this);
                        return;
                    }
                }
            });
        }
    }

    /**
     * One-way view: shows the outbound fragment alone, or the empty page when the list is empty.
     * The null check keeps a later call from replacing an existing outbound fragment, although the
     * page state is still set to content.
     */
    private void setSingle(List<TrainPalSplitSegmentModel> outSegments) {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 10) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 10).accessFunc(10, new Object[]{outSegments}, this);
            return;
        }
        if (CommonUtils.isEmptyOrNull(outSegments)) {
            onPageLoadEmpty(CommonUtils.getResString(R.string.empty_common));
        } else {
            onPageLoadSuccess();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (outFragment == null) {
                outFragment = TrainSplitStopInfoOutFragment.newInstance(getStopInfoParameters(outSegments));
                fragmentTransaction.replace(R.id.fragment_out, outFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Builds a fresh model for one fragment, used for both the outbound and the return segment
     * list. It takes both legs' durations and change info and the split-station model from
     * localSplitStopInfo, then attaches the given segments.
     */
    private TrainPalLocalSplitStopInfoModel getStopInfoParameters(List<TrainPalSplitSegmentModel> outSegments) {

        IChangeDispatcher dispatcher = ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 11);
        if (dispatcher != null) {
            return (TrainPalLocalSplitStopInfoModel) ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 11).accessFunc(11, new Object[]{outSegments}, this);
        }
        TrainPalLocalSplitStopInfoModel trainOutParams = new TrainPalLocalSplitStopInfoModel();
        trainOutParams.setDuration(localSplitStopInfo.getDuration());
        trainOutParams.setChangeInfo(localSplitStopInfo.getChangeInfo());
        trainOutParams.setReturnDuration(localSplitStopInfo.getReturnDuration());
        trainOutParams.setReturnChangeInfo(localSplitStopInfo.getReturnChangeInfo());
        trainOutParams.setLocalSplitStationModel(localSplitStopInfo.getLocalSplitStationModel());
        trainOutParams.setSegmentList(outSegments);
        return trainOutParams;
    }


    /**
     * Resets the return fragment to its top and moves the VerticalSlide back to the first page;
     * the outbound fragment is reset in the slide's goTop callback. Then it sets the outbound
     * title. Both fragments must exist, so this is reached only after setReturn has created them.
     */
    private void scrollToPrevious() {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 12) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 12).accessFunc(12, new Object[0], this);
            return;
        }
        returnFragment.goTop();
        verticalSlide.goTop(new VerticalSlide.OnGoTopListener() {
            @Override
            public void goTop() {
                if (ASMUtils.getInterface("9a968e01afaafbfca4f32b30e3817fb2", 1) != null) {
                    ASMUtils.getInterface("9a968e01afaafbfca4f32b30e3817fb2", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                outFragment.goTop();
            }
        });
        setTopTitle(OUTBOUND);
    }

    /**
     * Moves the VerticalSlide so the first page is hidden and the return page shows, then sets the
     * return title. It is called from setReturn when the default journey is "IN" and from the
     * outbound fragment's scroll listener.
     */
    private void scrollToNext() {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 13) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 13).accessFunc(13, new Object[0], this);
            return;
        }
        verticalSlide.goFirstViewTopToGone(new VerticalSlide.OnGoFirstViewTopToGoneListener() {
            @Override
            public void goFirstViewTopToGone() {
                if (ASMUtils.getInterface("8c2d060f3677da2ccc6d2b3fbaa6cd24", 1) != null) {
                    ASMUtils.getInterface("8c2d060f3677da2ccc6d2b3fbaa6cd24", 1).accessFunc(1, new Object[0], this);
                    return;
                }
            }
        });
        setTopTitle(RETURN);
    }


    /**
     * Example: kind 0 (OUTBOUND) gives "Outbound Journey"; 1 (RETURN) or any other value gives
     * "Return Journey".
     */
    private void setTopTitle(int kind) {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 14) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 14).accessFunc(14, new Object[]{kind}, this);
            return;
        }
        if (kind == OUTBOUND) {
            toolbar.setTitle("Outbound Journey");
        } else {
            toolbar.setTitle("Return Journey");
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 15) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 15).accessFunc(15, new Object[]{v}, this);
            return;
        }
    }

    /**
     * Builds the request from the IDs in localSplitStopInfo, picks one of two relative endpoint
     * paths and sends it through TrainService with this activity as context.
     */
    private void requestStopInfo() {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 16) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 16).accessFunc(16, new Object[0], this);
            return;
        }
        TrainPalSplitStopInfoRequestDataModel requestDataModel = new TrainPalSplitStopInfoRequestDataModel();
        // Journey type is sent as null, so the response carries both legs; setData separates them
        // locally into "OUT" and "IN".
        requestDataModel.setJourneyType(null);
        requestDataModel.setSolutionID(localSplitStopInfo.getSolutionID());
        requestDataModel.setSolutionType(localSplitStopInfo.getSolutionType());
        requestDataModel.setSplitApplyID(localSplitStopInfo.getSplitApplyID());
        requestDataModel.setListID(localSplitStopInfo.getListID());
        requestDataModel.setSplitSearchID(localSplitStopInfo.getSplitSearchID());
        requestDataModel.setSolutionCacheID(localSplitStopInfo.getSolutionCacheID());
        TrainPalSplitStopInfoRequestModel requestModel = new TrainPalSplitStopInfoRequestModel();
        requestModel.setData(requestDataModel);
        String url = null;
        // data source type 2 uses the progressive split search endpoint
        if (2 == localSplitStopInfo.getDataSourceType()) {
            url = "uk/api/v1/splitTicket/progressiveGetResultCallingPointList";
        } else {
            url = "uk/api/v1/splitTicket/getCallingPointList";
        }
        // Both callbacks do nothing when the activity is finishing, so a late response never
        // touches views of a closing screen.
        TrainService.getInstance().requestSplitStopInfo(TrainSplitStopInfoActivity.this
                , url, requestModel, new PalCallBack<TrainPalSplitStopInfoResponseModel>() {
                    @Override
                    public void onSuccess(String content,
                                          TrainPalSplitStopInfoResponseModel trainSplitStopInfoResponseModel) {
                        if (ASMUtils.getInterface("ceb88720bc9720956fdde44f722161dd", 1) != null) {
                            ASMUtils.getInterface("ceb88720bc9720956fdde44f722161dd", 1).accessFunc(1, new Object[]{content, trainSplitStopInfoResponseModel}, this);
                            return;
                        }
                        if (!isFinishing()) {
                            // A null response or null data counts as an error, not as empty; an
                            // empty segment list is handled as empty in setData.
                            if (trainSplitStopInfoResponseModel == null
                                    || trainSplitStopInfoResponseModel.getData() == null) {
                                onPageLoadError(CommonUtils.getResString(R.string.error_common));
                            } else {
                                TrainPalSplitStopInfoResponseDataModel data
                                        = trainSplitStopInfoResponseModel.getData();
                                setData(data);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMessage) {
                        if (ASMUtils.getInterface("ceb88720bc9720956fdde44f722161dd", 2) != null) {
                            ASMUtils.getInterface("ceb88720bc9720956fdde44f722161dd", 2).accessFunc(2, new Object[]{errCode, errMessage}, this);
                            return;
                        }
                        if (!isFinishing()) {
                            // The error message from the callback is shown as given in the error
                            // view.
                            onPageLoadError(errMessage);
                        }
                    }
                });
    }


    @Override
    public void onPageLoading(String errorMessage) {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 17) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 17).accessFunc(17, new Object[]{errorMessage}, this);
            return;
        }
        View view = MultipleStatusViewUtils.createCustomLoadingView(errorMessage);
        mMultipleStatusView.showLoading(view, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 18) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 18).accessFunc(18, new Object[0], this);
            return;
        }
        StopLoading();
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String errorMessage) {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 19) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 19).accessFunc(19, new Object[]{errorMessage}, this);
            return;
        }
        StopLoading();
        LinearLayout view = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty_order, errorMessage);
        mMultipleStatusView.showEmpty(view, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String errorMessage) {
        if (ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 20) != null) {
            ASMUtils.getInterface("e3725b4cb1ce464a0be6a494e93c7943", 20).accessFunc(20, new Object[]{errorMessage}, this);
            return;
        }
        StopLoading();
        LinearLayout view = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty_order, errorMessage);
        mMultipleStatusView.showError(view, MultipleStatusViewUtils.getLayoutParams());
    }
}

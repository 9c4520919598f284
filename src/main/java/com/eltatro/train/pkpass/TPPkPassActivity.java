/*
 * Shows the e-tickets of one journey of an order as a horizontally paged set of pass cards. The
 * TPLocalPkPassModel from the intent supplies the journey type and tickets, and getTargetETickets
 * keeps only the tickets of that journey type. Each pass URL is served from a cache file named by
 * the URL's MD5 hash, or downloaded as a zip whose pass.json is cached and read; if no URL is
 * known yet, the order details are fetched first. Every pass.json text travels through mHandler to
 * loadData, which parses it into pkPassModelList and builds the page once that list is as long as
 * the ticket list. currentPosition is kept in step by both scrolling and the previous/next
 * buttons.
 */
package com.eltatro.train.pkpass;

import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.base.BaseHandler;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.business.TrainPalOrderDetailRequestDataModel;
import com.eltatro.train.model.business.TrainPalOrderDetailRequestModel;
import com.eltatro.train.model.business.TrainPalOrderDetailResponseModel;
import com.eltatro.train.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.SecurityUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.ThreadPoolManager;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reached through this ARouter path; the caller must put a serializable TPLocalPkPassModel in the
 * extras under the key localPkPassModel.
 */
@Route(path = "/app/PkPassActivity")
public class TPPkPassActivity extends BaseActivity implements BaseHandler.MessageHandler,
        PageStatusListener {

    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.layout_top)
    RelativeLayout layout_top;
    @BindView(R.id.tv_page)
    TextView tv_page;
    @BindView(R.id.tv_pre)
    TextView tv_pre;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Parsed passes, appended in the order their messages arrive; the adapter shows this same
     * list, and its size is the counter's total.
     */
    private List<TPPkPassModel> pkPassModelList = new ArrayList<>();

    /**
     * Zero-based index of the shown pass; the scroll listener sets it from the first visible item,
     * and doPre and doNext clamp it to 0..size-1.
     */
    private int currentPosition = 0;

    /**
     * Tickets of the wanted journey type; its size is the number of parsed passes loadData waits
     * for before building the page.
     */
    private List<TPUKETicketModel> ukeTicketModelList = new ArrayList<>();

    private TPLocalPkPassModel localPkPassModel;

    /**
     * Carries pass.json text from sendPkPassData to handleMessage, which is how results from
     * download pool threads reach the code that touches views.
     */
    private BaseHandler<TPPkPassActivity> mHandler = new BaseHandler<>(this);

    /**
     * Subdirectory of getFilesDir() holding cached pass.json copies, one file per pass URL.
     */
    static final String pkPassDir = File.separator + "pk_pass";

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pkpass);
        PageID = PageInfo.TP_UK_ORDER__DETAIL_ETICKET_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_app_com_Eticket));
        ServiceInfoUtil.pushPageInfo("TPPkPassActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));
        // localPkPassModel must be set before getTargetETickets runs, because the filter reads its
        // journey type.
        getExtras();
    }

    private void getExtras() {
        // Without this extra the model is null and the next line's call on it throws.
        localPkPassModel = (TPLocalPkPassModel) getIntent().getExtras().getSerializable("localPkPassModel");
        ukeTicketModelList = getTargetETickets(localPkPassModel.geteTickets());
    }

    @Override
    protected void initListeners() {
        initToolbarView();
    }

    private void initToolbarView() {
        //设置状态栏黑色字体
        StatusBarFontUtils.statusBarLightMode(TPPkPassActivity.this);

        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleTextColor(CommonUtils.getResColor(R.color.color_second_text));

        toolbar.setNavigationIcon(R.drawable.ic_svg_delete);
        // setElevation exists only from API 21, so older devices keep the default toolbar shadow.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
    }

    @Override
    protected void initData() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acting only when scrolling settles means the snap has finished; e.g. after
                // swiping from card 0 to card 1, currentPosition becomes 1 and the counter shows 2
                // of N.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当停止滑动时
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    currentPosition = layoutManager.findFirstVisibleItemPosition();//第一个可见的item的位置
                    int lastItem = layoutManager.getItemCount();
                    updatePage();
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }
        });
    }

    @Override
    protected void initEvents() {
        setRefresh();

        // The loading view stays until setData shows the content or an error path replaces it.
        onPageLoading("");
        // Cases: the intent's first ticket already has a pass URL, so passes load directly;
        // otherwise an unsplit order is fetched from the server, and a split one shows the common
        // error.
        if (localPkPassModel != null && !CommonUtils.isEmptyOrNull(ukeTicketModelList)
                && !CommonUtils.isEmptyOrNull(ukeTicketModelList.get(0).getPkPassUrl())) {
            resolvePkPass(ukeTicketModelList);
        } else {
            if (!localPkPassModel.isSplit()) {
                getOrderDetails();
            } else {
                onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
            }
        }
    }

    /**
     * Requests the order detail for the local model's ID; success hands the response to setData,
     * failure shows the server's message on the error view.
     */
    private void getOrderDetails() {
        TrainPalOrderDetailRequestModel model = new TrainPalOrderDetailRequestModel();
        TrainPalOrderDetailRequestDataModel trainPalOrderDetailRequestDataModel = new TrainPalOrderDetailRequestDataModel();
        trainPalOrderDetailRequestDataModel.setOrderID(localPkPassModel.getID());
        model.setData(trainPalOrderDetailRequestDataModel);
        TrainService.getInstance().requestOrderDetails(this, "uk/api/v1/order/detail", model, new PalCallBack<TrainPalOrderDetailResponseModel>() {
            @Override
            public void onSuccess(String id, TrainPalOrderDetailResponseModel data) {
                TPPkPassActivity.this.setData(data);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                TPPkPassActivity.this.onPageLoadError(errMsg);
            }
        });
    }

    /**
     * Filters the fetched tickets by journey type again: none left shows the empty text, a first
     * ticket without a pass URL opens the normal order detail page and closes this one, otherwise
     * the passes are resolved.
     */
    private void setData(TrainPalOrderDetailResponseModel data) {
        if (data != null) {
            TrainPalOrderDetailModel trainPalOrderDetailModel = data.getData();
            ukeTicketModelList = getTargetETickets(trainPalOrderDetailModel.getETickets());
            if (!CommonUtils.isEmptyOrNull(ukeTicketModelList)) {
                if (CommonUtils.isEmptyOrNull(ukeTicketModelList.get(0).getPkPassUrl())) {
                    TrainLocalOrderDetailsModel localOrderDetailsModel = new TrainLocalOrderDetailsModel();
                    localOrderDetailsModel.setTrainPalOrderDetailModel(trainPalOrderDetailModel);
                    localOrderDetailsModel.setHistory(false);
                    TrainCRNRouter.gotoCRNNormalOrderDetailsPage(localOrderDetailsModel);
                    finish();
                } else {
                    resolvePkPass(ukeTicketModelList);
                }
            } else {
                onPageLoadError(TPI18nUtil.getString(R.string.key_train_empty_common));
            }
        } else {
            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
        }
    }

    /**
     * Keeps, in their original order, tickets whose journey type equals the local model's ignoring
     * case; e.g. tickets typed A, B, a with wanted type A yield the first and third. An empty
     * wanted type keeps nothing.
     */
    private List<TPUKETicketModel> getTargetETickets(List<TPUKETicketModel> list) {
        List<TPUKETicketModel> notNullList = CommonUtils.getNotNullList(list);
        List<TPUKETicketModel> newList = new ArrayList<>();
        for (int i = 0; i < notNullList.size(); i++) {
            TPUKETicketModel ukeTicketModel = notNullList.get(i);
            String journeyType = localPkPassModel.getJourneyType();
            if (ukeTicketModel != null && !CommonUtils.isEmptyOrNull(journeyType) && journeyType.equalsIgnoreCase(ukeTicketModel.getJourneyType())) {
                newList.add(ukeTicketModel);
            }
        }
        return newList;
    }

    private void resolvePkPass(List<TPUKETicketModel> ukeTicketModelList) {
        //判断是否有pkPassUrl
        if (!CommonUtils.isEmptyOrNull(this.ukeTicketModelList.get(0).getPkPassUrl())) {
            downloadZipToStream(ukeTicketModelList);
        }
    }

    private void downloadZipToStream(List<TPUKETicketModel> ukeTicketModelList) {

        // A cache hit is sent at once on this thread while a miss is fetched later on a pool
        // thread, so pkPassModelList can end up in a different order from the tickets.
        for (int i = 0; i < ukeTicketModelList.size(); i++) {

            final String pkPassUrl = ukeTicketModelList.get(i).getPkPassUrl();

            StringBuilder stringBuilder = new StringBuilder();
            boolean isLoadLocalPkPass = false;
            // The MD5 of the URL is the cache file name, so the same URL finds the same file on
            // later opens.
            String md5Url = SecurityUtil.md5(pkPassUrl);

            File file = new File(getFilesDir().getAbsolutePath() + pkPassDir + File.separator + md5Url);
            if (file.exists()) {
                try {
                    FileInputStream inputStream = new FileInputStream(file);
                    ByteArrayOutputStream content = new ByteArrayOutputStream();
                    byte[] bytes = new byte[1024];
                    int len;
                    // read returns -1 only at end of file, which ends the copy.
                    while ((len = inputStream.read(bytes)) >= 0) {
                        content.write(bytes, 0, len);
                    }
                    inputStream.close();
                    // toString decodes the bytes with the platform default charset.
                    stringBuilder.append(content.toString());
                    isLoadLocalPkPass = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed read falls back to downloading the URL.
                    isLoadLocalPkPass = false;
                }
            }

            if (isLoadLocalPkPass) {
                sendPkPassData(stringBuilder);
            } else {
                //从子线程发消息给主线程  子线程不能更新ui
                ThreadPoolManager.getDownloadThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        doDownload(pkPassUrl);
                    }
                });
            }
        }
    }

    /**
     * Runs on a download pool thread with 10-second connect and read timeouts; only an HTTP 200
     * body is handed to handleZipInput, and any other code shows the error view.
     */
    private void doDownload(String pkPassUrl) {

        HttpURLConnection conn = null;
        try {
            URL url = new URL(pkPassUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setConnectTimeout(10000); // Timeout in millis
            conn.setReadTimeout(10000);
            conn.connect();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                // handleZipInput closes the input stream itself in its finally block.
                handleZipInput(pkPassUrl, inputStream);
                conn.disconnect();
            } else {
                // This runs on a download pool thread, so the error page is shown on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // No answer (offline, refused or timed out): the error page replaces the loading one.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Scans the zip for an entry named exactly pass.json, so a copy inside a folder such as
     * dir/pass.json is not matched. Its bytes go to memory and to the cache file in one pass, the
     * text is sent, and scanning stops. A zip with no such entry sends nothing; exceptions are
     * only printed.
     */
    private void handleZipInput(String pkPassUrl, InputStream inputStream) {
        try {
            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
            ZipEntry nextEntry;
            while ((nextEntry = zipInputStream.getNextEntry()) != null) {
                if (nextEntry.getName().equals("pass.json")) {
                    StringBuilder stringBuilder = new StringBuilder();

                    String tempPkPassDir = getFilesDir().getAbsolutePath() + pkPassDir;
                    File tempDir = new File(tempPkPassDir);
                    // The pk_pass directory is created on first use so FileOutputStream can create
                    // the cache file inside it.
                    if (!tempDir.exists()) {
                        tempDir.mkdirs();
                    }

                    String md5Url = SecurityUtil.md5(pkPassUrl);

                    File cacheFile = new File(getFilesDir().getAbsolutePath() + pkPassDir + File.separator + md5Url);
                    FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                    ByteArrayOutputStream content = new ByteArrayOutputStream();
                    // written stays false if copying throws; the finally block then closes and
                    // deletes the partial file, so a truncated pass.json is never found later as a
                    // cache hit.
                    boolean written = false;
                    try {
                        byte[] buffer = new byte[1024];
                        int len;
                        // ZipInputStream.read returns -1 at the end of the current entry, so only
                        // pass.json's bytes are copied.
                        while ((len = zipInputStream.read(buffer, 0, 1024)) >= 0) {
                            content.write(buffer, 0, len);
                            fileOutputStream.write(buffer, 0, len);
                        }
                        zipInputStream.closeEntry();
                        fileOutputStream.close();
                        written = true;
                    } finally {
                        if (!written) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException ignored) {
                            }
                            cacheFile.delete();
                        }
                    }
                    stringBuilder.append(content.toString());
                    sendPkPassData(stringBuilder);
                    // Remaining entries are skipped once the pass is found.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Called both on the UI thread for cache hits and on pool threads after downloads; what = 1 is
     * the only code handleMessage acts on.
     */
    private void sendPkPassData(StringBuilder stringBuilder) {
        //在主线程更新数据
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = stringBuilder;
        mHandler.sendMessage(msg);
    }

    /**
     * With three tickets, the first two calls only append and the third calls setData. A parse
     * error shows the error view and adds nothing, so the counts never match and setData is not
     * reached.
     */
    private void loadData(StringBuilder stringBuilder) {
        try {
            TPPkPassModel data = new Gson().fromJson(stringBuilder.toString(), TPPkPassModel.class);
            pkPassModelList.add(data);
            if (pkPassModelList.size() == ukeTicketModelList.size()) {
                setData();
            }

        } catch (Exception e) {
            e.printStackTrace();
            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
        }
    }

    private void setData() {
        if (!CommonUtils.isEmptyOrNull(pkPassModelList)) {
            onPageLoadSuccess();
            setTop();
            updatePage();
            setRecyclerView();
        } else {
            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
        }
    }

    /**
     * The header with counter and buttons is hidden when there is a single pass.
     */
    private void setTop() {
        layout_top.setVisibility(pkPassModelList.size() == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * With currentPosition 1 and three passes the counter reads 2, the localized word for of, then
     * 3. Previous is greyed at the first pass and next at the last, so a single pass greys both.
     * The isFinishing check covers scroll callbacks arriving while closing.
     */
    private void updatePage() {

        if (isFinishing()) {
            return;
        }
        //current/total
        tv_page.setText(((currentPosition + 1) + " " + TPI18nUtil.getString(R.string.key_train_app_com_of) + " " + pkPassModelList.size()));

        if (currentPosition == 0) {
            tv_pre.setTextColor(getResources().getColor(R.color.color_fourth_text));
        } else {
            tv_pre.setTextColor(getResources().getColor(R.color.common_color));
        }

        if (currentPosition == pkPassModelList.size() - 1) {
            tv_next.setTextColor(getResources().getColor(R.color.color_fourth_text));
        } else {
            tv_next.setTextColor(getResources().getColor(R.color.common_color));
        }
    }

    /**
     * Built once, after all passes have arrived; PagerSnapHelper makes each fling settle on one
     * card, which is why the first visible item is the shown pass.
     */
    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        new PagerSnapHelper().attachToRecyclerView(recyclerView);

        TPPkPassAdapter adapter = new TPPkPassAdapter(R.layout.item_pkpass, pkPassModelList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each click is logged before the page moves.
     */
    @OnClick({R.id.tv_next, R.id.tv_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pre:
                ServiceInfoUtil.pushActionControl("TPPkPassActivity", "tv_pre");
                doPre();
                break;
            case R.id.tv_next:
                ServiceInfoUtil.pushActionControl("TPPkPassActivity", "tv_next");
                doNext();
                break;
            case 0:
                ServiceInfoUtil.pushActionControl("TPPkPassActivity", "0");
                break;
        }
    }

    /**
     * At index 0 the position stays 0; the counter updates at once, and the scroll listener sets
     * the index again after the snap.
     */
    private void doPre() {
        currentPosition--;
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        recyclerView.smoothScrollToPosition(currentPosition);
        updatePage();
    }

    /**
     * With three passes at index 2, the increment gives 3, which is clamped back to 2.
     */
    private void doNext() {
        currentPosition++;
        if (currentPosition > pkPassModelList.size() - 1) {
            currentPosition = pkPassModelList.size() - 1;
        }
        recyclerView.smoothScrollToPosition(currentPosition);
        updatePage();
    }

    private void setRefresh() {
        //刷新
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String msg) {
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        // Async results can arrive after finish; the guard keeps them off the status view.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadError(String msg) {
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
    }

    /**
     * Other message codes are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            loadData((StringBuilder) msg.obj);
        }
    }

    /**
     * Replaces the default closing animation with one to the bottom, also when setData leaves for
     * the order detail page.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close_bottom);
    }

    @Override
    public void onClick(View view) {
    }
}

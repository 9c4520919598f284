/*
 * Debounces keyword input for a flight place search screen and turns the latest keyword into one
 * network search at a time. addKeyword cancels any pending run and any in-flight request, then
 * posts the single shared RequestKeywordRunnable 200 ms later. When it fires, handleTimeOut asks
 * the subclass for a request through onTaskStart, sends it, and routes the result or the failure
 * through onTaskEnd to the subclass's onTaskStop. The handler, the runnable and the last request
 * tag are shared state, and the runnable exists only between onCreate and onDestroy.
 */
package com.ctrip.ibu.flight.module.selectcity.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;

import com.ctrip.ibu.flight.business.jresponse.FlightPoiSearchResponse;
import com.ctrip.ibu.flight.business.request.FlightPoiSearchRequest;
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.activity.FlightBaseActivity;
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil;
import com.ctrip.ibu.network.env.TripHttpRequest;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;

public abstract class FlightSearchKeywordActivity<P extends IFlightBasePresenter> extends FlightBaseActivity<P> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tag of the most recently sent request, kept so the next search or onDestroy can cancel it.
     */
    private String mLastRequestId;
    private Handler handler = new Handler();

    /**
     * One reused runnable: each new keyword overwrites its field, so only the latest keyword is
     * searched.
     */
    private RequestKeywordRunnable task;

    private void handleTimeOut(String keyword) {
        // Each method first offers its call to PatchProxy; when a patch reports isSupported, the
        // patch has handled the call and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4119, new Class[]{String.class}).isSupported) {
            return;
        }
        // Null, empty or whitespace-only keywords stop here without calling onTaskStop, so the
        // subclass gets no result callback for them.
        if (TextUtils.isEmpty(keyword) || keyword.trim().length() == 0) {
            return;
        }
        if (StringUtil.stringIsEmpty(keyword)) {
            onTaskEnd(null, null);
            return;
        }

        // The subclass builds the request; if it returns null, nothing is sent and onTaskStop is
        // not called, but the previous request is still cancelled.
        FlightPoiSearchRequest request = onTaskStart(keyword);
        if (mLastRequestId != null) {
            CTHTTPClient.getInstance().cancelRequest(mLastRequestId);
        }
        if (request != null) {
            CTHTTPRequest cthttpRequest = TripHttpRequest.buildHTTPRequest(request);
            CTHTTPClient.getInstance().sendRequest(cthttpRequest, new CTHTTPCallback<FlightPoiSearchResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResponse(CTHTTPResponse<FlightPoiSearchResponse> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4123, new Class[]{CTHTTPResponse.class}).isSupported) {
                        return;
                    }
                    // A success hands the parsed bean to the subclass; onError below passes null,
                    // so onTaskStop must accept a null response.
                    onTaskEnd(request, response.responseBean);
                }

                @Override
                public void onError(CTHTTPError error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 4124, new Class[]{CTHTTPError.class}).isSupported) {
                        return;
                    }
                    onTaskEnd(request, null);
                }
            });
            // The tag is stored right after sending, so the next keyword or onDestroy can cancel
            // this request.
            mLastRequestId = cthttpRequest.getRequestTag();
        }
    }

    /**
     * 任务停止
     */
    public abstract void onTaskStop(FlightPoiSearchRequest requestBean, FlightPoiSearchResponse responseBean);

    /**
     * 任务完成
     */
    private void onTaskEnd(FlightPoiSearchRequest request, FlightPoiSearchResponse response) {
        if (PatchProxy.proxy(new Object[]{request, response}, this, changeQuickRedirect, false, 4118, new Class[]{FlightPoiSearchRequest.class, FlightPoiSearchResponse.class}).isSupported) {
            return;
        }
        onTaskStop(request, response);
    }

    /**
     * 任务开始
     */
    public abstract FlightPoiSearchRequest onTaskStart(String keyword);


    private void removeRunnableCallback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4117, new Class[0]).isSupported) {
            return;
        }
        if (task != null) {
            // Request cancelling depends on task existing, so once onDestroy has set task to null,
            // a further call does nothing.
            handler.removeCallbacks(task);
            if (mLastRequestId != null) {
                CTHTTPClient.getInstance().cancelRequest(mLastRequestId);
            }
        }
    }

    void addKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4116, new Class[]{String.class}).isSupported) {
            return;
        }
        // The pending keyword and the in-flight request are dropped first, so even an empty
        // keyword cancels the current search.
        removeRunnableCallback();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        task.setKeyword(keyword);
        // The 200 ms delay debounces typing: keys at 0, 100 and 250 ms cancel the first two posts,
        // and only the keyword set at 250 ms is searched, at 450 ms. task is created in onCreate,
        // so this must be called only after it.
        handler.postDelayed(task, 200);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4120, new Class[0]).isSupported) {
            return;
        }
        super.finish();
        FlightViewUtil.activityTransitionToBottom(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4113, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // addKeyword depends on this runnable existing, so it is created before any keyword can
        // arrive.
        task = new RequestKeywordRunnable();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4114, new Class[0]).isSupported) {
            return;
        }
        // The pending run and the request are cancelled before task is dropped, so no delayed
        // search starts after the screen is destroyed.
        removeRunnableCallback();
        task = null;
        super.onDestroy();
    }


    /**
     * 这里使用runnable进行发送请求, 防止过快点击
     */
    public class RequestKeywordRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String keyword;

        private RequestKeywordRunnable() {
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4125, new Class[0]).isSupported) {
                return;
            }
            handleTimeOut(keyword);
        }

        void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }


    void setKeywordToEditText(EditText etSearch, String keyword) {
        if (PatchProxy.proxy(new Object[]{etSearch, keyword}, this, changeQuickRedirect, false, 4115, new Class[]{EditText.class, String.class}).isSupported) {
            return;
        }
        // A null field or an empty keyword leaves the text untouched; otherwise the caret is put
        // after the last character, so typing continues at the end.
        if (etSearch != null && !StringUtil.stringIsEmpty(keyword)) {
            etSearch.setText(keyword);
            Editable editable = etSearch.getText();
            if (editable != null) {
                Selection.setSelection(editable, editable.length());
            }
        }
    }

}

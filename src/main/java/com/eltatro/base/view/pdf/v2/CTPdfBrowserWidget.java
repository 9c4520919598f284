/*
 * Shows a local PDF as a vertical list of page images, switching between loading, error and page
 * views. setPdfUrl stores a URL and a file path and calls startDownload. That method checks the
 * file on a background thread, opens it with PdfPageRenderer, and posts either the page count or a
 * failure to a main-thread Handler, which calls showPages or showError. The retry button fetches
 * the file again through FileAuthenticateManager, takes the saved path from the first result and
 * reruns startDownload. release sets a volatile flag that both the handler and the worker check,
 * clears pending messages and closes the renderer.
 */
package com.eltatro.base.view.pdf.v2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.helper.authenticate.AuthenticateCallback;
import com.eltatro.base.helper.authenticate.FileAuthenticateManager;
import com.eltatro.base.helper.authenticate.model.AuthenticateResultModel;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.eltatro.base.util.util.StringUtils;
import app.validation.ExternalFileValidator;

public class CTPdfBrowserWidget extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView           recyclerView;
    private View                   loadingView;
    private View                   errorView, retryButton;
    private PdfListAdapter         adapter;
    /**
     * pdfUrl is used only for retry requests and logging; filePath is what startDownload opens,
     * and a successful retry overwrites it.
     */
    private String                 pdfUrl, filePath;
    private PdfPageRenderer        renderer;
    /**
     * Volatile because release writes it on the main thread while the startDownload worker reads
     * it on a background thread.
     */
    private volatile boolean       released;
    /**
     * Message codes: 1 shows the pages, with arg1 holding the page count, and 2 shows the error
     * view.
     */
    private final Handler          handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 26663, new Class[]{Message.class}).isSupported) {
                return;
            }
            super.handleMessage(msg);
            // Messages that arrive after release are dropped, so the views are not touched after
            // teardown.
            if (released) {
                return;
            }
            switch (msg.what) {
                case 1:
                    showPages(msg.arg1);
                    break;
                case 2:
                    showError();
                    break;
            }
        }
    };

    public static class PdfViewHolder extends RecyclerView.ViewHolder{
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ResizableImageView mImageView;

        public PdfViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.pdf_page_iv);
        }
    }


    public class PdfListAdapter extends RecyclerView.Adapter<PdfViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Stays 0 until showPages sets it, so the list has no rows before a document opens.
         */
        private int mCount = 0;

        PdfListAdapter() {
        }

        @NonNull
        @Override
        public PdfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 26667, new Class[]{ViewGroup.class, int.class});
            if (proxyResult.isSupported) {
                return (PdfViewHolder) proxyResult.result;
            }
            return new PdfViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_ctrip_pdf_item_view, null));
        }

        @Override
        public void onBindViewHolder(@NonNull PdfViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 26668, new Class[]{PdfViewHolder.class, int.class}).isSupported) {
                return;
            }
            // Only pages the renderer already has cached are drawn; a row without a cached bitmap
            // is left unchanged.
            Bitmap cachedBitmap = renderer.getCachedBitmap(position);
            if (cachedBitmap != null) {
                // The image view gets the bitmap's pixel size, for example 1240 by 1754, before
                // the bitmap itself is set.
                holder.mImageView.setPicWidthHeight(cachedBitmap.getWidth(), cachedBitmap.getHeight());
                holder.mImageView.setImageBitmap(renderer.getCachedBitmap(position));
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26669, new Class[0]);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            // A negative count from setCount yields no rows; for example, -1 gives 0.
            return Math.max(mCount, 0);
        }

        /**
         * Does not notify the RecyclerView; showPages calls notifyDataSetChanged right after this.
         */
        public void setCount(int count) {
            mCount = count;
        }
    }

    public CTPdfBrowserWidget(@NonNull Context context) {
        this(context, null);
    }

    public CTPdfBrowserWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initViews runs once for every way the widget is
     * created.
     */
    public CTPdfBrowserWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26651, new Class[0]).isSupported) {
            return;
        }
        // Built with the application context, so the renderer holds no reference to the hosting
        // Activity.
        renderer = new PdfPageRenderer(getContext().getApplicationContext());
        LayoutInflater.from(getContext()).inflate(R.layout.common_tp_pdf_browser_weight, this, true);
        recyclerView = findViewById(R.id.pdf_browser_rv);
        loadingView = findViewById(R.id.pdf_browser_loading);
        errorView = findViewById(R.id.load_error_view);
        // The retry button is looked up inside the error view, so the error layout must contain
        // it.
        retryButton = errorView.findViewById(R.id.load_layout_refreash_btn);
        // 8 dp between pages, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DeviceUtil.getPixelFromDip(8f)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new PdfListAdapter();
        recyclerView.setAdapter(adapter);
        loadingView.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        // The click is reported to the collection utility after the retry is started.
        retryButton.setOnClickListener(v -> {
            retryDownload();
            UbtCollectUtils.collectClick(v);
        });
    }

    private void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26656, new Class[0]).isSupported) {
            return;
        }
        loadingView.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showPages(int pageCount) {
        if (PatchProxy.proxy(new Object[]{pageCount}, this, changeQuickRedirect, false, 26655, new Class[]{int.class}).isSupported) {
            return;
        }
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
        adapter.setCount(pageCount);
        // A full refresh, because the row count jumps from 0 to the page count in a single step.
        adapter.notifyDataSetChanged();
    }

    private void retryDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26654, new Class[0]).isSupported) {
            return;
        }
        // Logs the retry attempt, with code -1, before any request is made.
        PdfBrowserLogger.logPdfAuthLoadError("pdf retry download", "", pdfUrl, filePath,-1);
        errorView.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        // The request carries only one URL, so only index 0 of the result is examined.
        List<String> fileUrls = new ArrayList<>();
        fileUrls.add(pdfUrl);

        // Makes an authenticated POST with a 30 000 ms timeout, checks the file with
        // ExternalFileValidator and saves it as BYTE; the callback decides whether the file is
        // opened.
        new FileAuthenticateManager.FileAuthenticateBuilder()
                .setNeedAuth(true)
                .setMethod("post")
                .setTimeout(30 * 1000)
                .setUrls(fileUrls)
                .setValidator(new ExternalFileValidator())
                .setSaveType(FileAuthenticateManager.SaveType.BYTE)
                .build()
                .execute(new AuthenticateCallback() {
                    @Override
                    public void onResult(List<AuthenticateResultModel> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26665, new Class[]{List.class}).isSupported) {
                            return;
                        }
                        // A result that StringUtils.isEmpty reports as empty is treated as a
                        // failed download.
                        if(StringUtils.isEmpty(result)){
                            showError();
                            PdfBrowserLogger.logPdfAuthLoadError("pdf download fail","result is empty", pdfUrl, filePath,-1);
                            return;
                        }
                        // On success, the saved path replaces filePath before startDownload reads
                        // it, so the newly fetched file is opened.
                        if (result.get(0).result) {
                            filePath = result.get(0).filePath;
                            startDownload();
                            PdfBrowserLogger.logPdfAuthLoadError("pdf download success", "", pdfUrl, filePath,-1);
                        } else {
                            showError();
                            PdfBrowserLogger.logPdfAuthLoadError("pdf download fail", result.get(0).errorCode + " " + result.get(0).errorMsg, pdfUrl, filePath,-1);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 26666, new Class[]{String.class}).isSupported) {
                            return;
                        }
                        showError();
                        PdfBrowserLogger.logPdfAuthLoadError("pdf download fail", msg, pdfUrl, filePath,-1);
                    }
                });
    }

    /**
     * The loading view is shown at once on the caller's thread; file checks and rendering happen
     * off the main thread.
     */
    private void startDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26653, new Class[0]).isSupported) {
            return;
        }
        loadingView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26664, new Class[0]).isSupported) {
                    return;
                }
                // A blank path or a missing file is reported as error message 2 without opening
                // the renderer.
                if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                    PdfBrowserLogger.logPdfBrowserError("Download error", "pdf file is empty", pdfUrl, filePath,-1);
                    PdfBrowserLogger.logPdfAuthLoadError("Download error", "pdf file is empty", pdfUrl, filePath,-1);
                    handler.sendEmptyMessage(2);
                    return;
                }
                // The number of pages opened; 0 or less is treated as a failure below.
                int pageCount = renderer.openDocument(filePath);
                // release() may have run while the document was opening; the renderer opened
                // after it is closed here.
                if (released) {
                    renderer.close();
                    return;
                }
                if (pageCount > 0) {
                    // For a 12-page file, this sends a message with what set to 1 and arg1 set to
                    // 12, which the handler passes to showPages.
                    Message message = Message.obtain();
                    message.what = 1;
                    message.arg1 = pageCount;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * The flag is set first so that the worker's released check sees it; then all queued messages
     * are cleared and the renderer is closed.
     */
    void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26657, new Class[0]).isSupported) {
            return;
        }
        released = true;
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        renderer.close();
    }

    /**
     * Loading starts immediately: filePath should point to a file already on disk, and url is kept
     * for retries and logs.
     */
    public void setPdfUrl(String url, String filePath) {
        if (PatchProxy.proxy(new Object[]{url, filePath}, this, changeQuickRedirect, false, 26652, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        pdfUrl = url;
        this.filePath = filePath;
        startDownload();
    }
}

/*
 * Downloads a PDF to a local file, opens it off the main thread through CTPdfProducer, and lists
 * its pages vertically in a RecyclerView with 8dp spacing. load stores the URL and name and starts
 * the download. The callback moves the work to a background thread, opens the file, and posts
 * either the page count (what 1) or a failure (what 2) to a main-thread handler. That handler
 * replaces the loading view with the list, or hides both views. released and opening, guarded by
 * lock, decide which thread frees the producer, and rows take their bitmaps from the producer's
 * cache by position.
 */
package ctrip.android.basebusiness.ui.pdf;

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
import com.eltatro.train.R;

import ctrip.business.systemshare.CTShareMimeType;
import ctrip.business.systemshare.CTSystemShareParams;
import com.eltatro.base.view.pdf.v2.ResizableImageView;
import com.eltatro.base.view.pdf.v2.SpaceItemDecoration;
import ctrip.business.systemshare.CTShareFileDownloader;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

public class CTPdfBrowserWidget extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String pdfUrl;
    private String pdfName;
    private RecyclerView recyclerView;
    private View loadingView;
    private PdfListAdapter adapter;
    private CTPdfProducer producer;
    /**
     * Guards released and opening so that release and the background open agree on which of them
     * frees the producer.
     */
    private final Object lock = new Object();
    /**
     * Set once by release and never cleared. It is read by the handler on the main thread and
     * under lock on the background thread.
     */
    private boolean released;
    /**
     * True only while openDocument runs on the background thread.
     */
    private boolean opening;

    /**
     * Bound to the main looper so that results from the background open update views on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 35296, new Class[]{Message.class}).isSupported) {
                return;
            }
            super.handleMessage(msg);
            // The download-error path posts without taking lock, so a message can still arrive
            // after release. This check drops it.
            if (released) {
                return;
            }
            if (msg.what == 1) {
                showPages(msg.arg1);
            } else if (msg.what == 2) {
                hideLoading();
            }
        }
    };

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35288, new Class[0]).isSupported) {
            return;
        }
        // Uses the application context, so the producer is not given the hosting activity as its
        // context.
        producer = new CTPdfProducer(getContext().getApplicationContext());
        LayoutInflater.from(getContext()).inflate(R.layout.common_ctrip_pdf_browser_widget, this, true);
        recyclerView = findViewById(R.id.pdf_browser_rv);
        loadingView = findViewById(R.id.pdf_browser_loading);
        // Adds 8dp between pages, converted to pixels for this device.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DeviceUtil.getPixelFromDip(8.0f)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new PdfListAdapter();
        recyclerView.setAdapter(adapter);
        // Both views start hidden; loadDocument shows the loading view when a load begins.
        loadingView.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
    }

    /**
     * 隐藏loading，显示异常
     */
    private void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35292, new Class[0]).isSupported) {
            return;
        }
        // Used for every failure (a download error, an empty file path, or a page count of zero or
        // less). Each one leaves both views hidden, so the widget shows nothing.
        loadingView.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
    }

    /**
     * 加载显示列表
     *
     * @param pageCount 展示页数
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showPages(int pageCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageCount)}, this, changeQuickRedirect, false, 35291, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        loadingView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
        // The adapter holds only a count. Page bitmaps are fetched from the producer as each row
        // binds.
        adapter.setCount(pageCount);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载pdf文档
     */
    private void loadDocument() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35290, new Class[0]).isSupported) {
            return;
        }
        loadingView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        // The downloader delivers a local path or an error message. The callback then pushes the
        // open to a background thread so openDocument never runs on the callback's thread.
        CTShareFileDownloader.startDownloadFile(new CTSystemShareParams(pdfUrl, pdfName), CTShareMimeType.PDF, new CTShareFileDownloader.FileDownloaderCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDownloadResult(String filePath, String errorMsg) {
                if (PatchProxy.proxy(new Object[]{filePath, errorMsg}, this, changeQuickRedirect, false, 35297, new Class[]{String.class, String.class}).isSupported) {
                    return;
                }
                ThreadUtils.runOnBackgroundThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35298, new Class[0]).isSupported) {
                            return;
                        }
                        // A non-empty filePath means the download succeeded. An empty one goes to
                        // the error branch with the downloader's message.
                        if (!TextUtils.isEmpty(filePath)) {
                            synchronized (lock) {
                                // Checking released and setting opening in one locked step means
                                // release either sees opening and leaves the freeing to this
                                // thread, or has already freed the producer and this open is
                                // skipped.
                                if (released) {
                                    return;
                                }
                                opening = true;
                            }
                            // Runs outside the lock so that release on the main thread is not
                            // blocked for the whole open.
                            int pageCount = producer.openDocument(filePath);
                            synchronized (lock) {
                                opening = false;
                                // release ran during the open and skipped freeing because opening
                                // was true, so this thread frees the producer instead.
                                if (released) {
                                    producer.release();
                                    return;
                                }
                                // Treats a count of zero or below as failure; a count of 12, for
                                // example, posts what 1 with arg1 set to 12.
                                if (pageCount > 0) {
                                    Message message = Message.obtain();
                                    message.what = 1;
                                    message.arg1 = pageCount;
                                    handler.sendMessage(message);
                                } else {
                                    handler.sendEmptyMessage(2);
                                }
                            }
                        } else {
                            // A page count of -1 marks that no document was opened.
                            CTPdfBrowserLogUtil.logError("Download error", errorMsg, pdfUrl, filePath, -1);
                            handler.sendEmptyMessage(2);
                        }
                    }
                });
            }
        });
    }

    void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35293, new Class[0]).isSupported) {
            return;
        }
        synchronized (lock) {
            // Setting released and clearing queued messages under lock stops the background open
            // from posting afterwards, since it checks released under the same lock before
            // sending.
            released = true;
            handler.removeCallbacksAndMessages(null);
            // If an open is running, the background thread frees the producer once openDocument
            // returns.
            if (!opening) {
                producer.release();
            }
        }
    }

    void load(String pdfUrl, String pdfName) {
        if (PatchProxy.proxy(new Object[]{pdfUrl, pdfName}, this, changeQuickRedirect, false, 35289, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // Stores the values that loadDocument and its error log read later.
        this.pdfUrl = pdfUrl;
        this.pdfName = pdfName;
        loadDocument();
    }

    public CTPdfBrowserWidget(@NonNull Context context) {
        this(context, null);
    }

    public CTPdfBrowserWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTPdfBrowserWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the views, adapter and producer exist before load
        // can be called.
        initViews();
    }


    public class PdfListAdapter extends RecyclerView.Adapter<PdfViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Number of rows, set from the opened document's page count.
         */
        private int mCount;

        PdfListAdapter() {
        }

        public void setCount(int count) {
            this.mCount = count;
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35301, new Class[0]);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            // Clamps the value so a negative count shows no rows.
            return Math.max(mCount, 0);
        }

        @Override
        public void onBindViewHolder(@NonNull PdfViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 35300, new Class[]{PdfViewHolder.class, Integer.TYPE}).isSupported) {
                return;
            }
            // If the page is not in the cache, the row is left as it is and no image is set.
            Bitmap bitmap = producer.getCachedPage(position);
            if (bitmap != null) {
                // Passes the bitmap's pixel size to the view before the image itself is set.
                holder.mImageView.setPicWidthHeight(bitmap.getWidth(), bitmap.getHeight());
                holder.mImageView.setImageBitmap(producer.getCachedPage(position));
            }
        }

        @NonNull
        @Override
        public PdfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 35299, new Class[]{ViewGroup.class, Integer.TYPE});
            if (proxyResult.isSupported) {
                return (PdfViewHolder) proxyResult.result;
            }
            PdfViewHolder holder = new PdfViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_ctrip_pdf_item_view, null));
            return holder;
        }
    }

    public static class PdfViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Looked up once per holder and reused on every bind.
         */
        private final ResizableImageView mImageView;

        public PdfViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.pdf_page_iv);
        }
    }
}

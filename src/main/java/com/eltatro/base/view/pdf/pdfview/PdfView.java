/*
 * Shows a PDF as a scrolling list of page bitmaps. loadPdf raises a generation counter and shows
 * the loading state. A single worker thread then downloads the source (for http and https) or
 * opens it as a file, and renders every page to a white bitmap as wide as the view. The result is
 * posted to the main thread, where it is recycled if a newer load or release has raised the
 * counter. Otherwise an empty or failed result shows the Reload button, and a good one replaces
 * the shared pages list behind a new adapter. currentIndex drives the "n/total" label; scrolling
 * keeps it in step, and so do the controller bar's previous and next clicks through
 * PageNavigationListener.
 */
package com.eltatro.base.view.pdf.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.base.pdf.pdfview.download.DownloadManager;
import com.eltatro.base.pdf.pdfview.download.IDownloadCallback;
import com.eltatro.base.view.pdf.pdfview.adapter.PdfPageAdapter;
import com.eltatro.base.view.pdf.pdfview.widget.LoadingView;
import com.eltatro.base.view.pdf.pdfview.widget.PDFControllerBar;
import com.eltatro.base.view.pdf.pdfview.widget.PageNavigationListener;
import com.eltatro.base.view.pdf.pdfview.widget.PdfRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a PDF, from a web address (downloaded to the cache first) or a local path, as a list of
 * page images with a previous / next bar.
 * Its one child is a frame holding, in this order: the page index label (raised so it is drawn
 * above the pages), the loading frame (whose
 * first child is the loading layout: a row with the spinner and its label, then the reload
 * button), the page list and the controller bar.
 */
public class PdfView extends FrameLayout implements PageNavigationListener {
    /**
     * One worker thread, so loads run one after another in call order; release shuts it down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The bitmaps on screen; this list is passed to each new PdfPageAdapter, and its bitmaps are
     * recycled when a new load replaces them or on release.
     */
    private final List<Bitmap> pages = new ArrayList<>();

    private TextView pageIndexView;
    private FrameLayout loadingFrame;
    private TextView loadingTextView;
    private Button reloadButton;
    private PdfRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PDFControllerBar controllerBar;

    /**
     * The last source given to loadPdf, which the Reload button loads again.
     */
    private String pdfUrl;
    /**
     * Zero-based position of the page named in the label, set by scrolling and by the bar's
     * clicks.
     */
    private int currentIndex;
    /**
     * Raised by each loadPdf and by release; a finished load whose captured number no longer
     * matches is thrown away.
     */
    private int loadGeneration;

    public PdfView(@NonNull Context context) {
        this(context, null);
    }

    public PdfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Rounds to the nearest pixel; for example, 5 dp at density 2.75 is 13.75 + 0.5 = 14.25, which
     * casts to 14.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Children of the container draw in the order they are added, so the page list and the bar
     * paint over the loading frame where they overlap; the label is lifted at the end.
     */
    private void initView(Context context) {
        FrameLayout container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        pageIndexView = new TextView(context);
        pageIndexView.setTextColor(Color.WHITE);
        // Semi-transparent black behind white text.
        pageIndexView.setBackgroundColor(0x80000000);
        pageIndexView.setPadding(dpToPx(8), dpToPx(2), dpToPx(8), dpToPx(2));
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexParams.topMargin = dpToPx(8);
        container.addView(pageIndexView, indexParams);

        loadingFrame = new FrameLayout(context);
        LinearLayout loadingLayout = new LinearLayout(context);
        loadingLayout.setOrientation(LinearLayout.VERTICAL);
        loadingLayout.setGravity(Gravity.CENTER);
        LinearLayout loadingRow = new LinearLayout(context);
        loadingRow.setOrientation(LinearLayout.HORIZONTAL);
        loadingRow.setGravity(Gravity.CENTER_VERTICAL);
        loadingRow.addView(new LoadingView(context), new LinearLayout.LayoutParams(dpToPx(24), dpToPx(24)));
        loadingTextView = new TextView(context);
        loadingTextView.setText("Loading...");
        loadingTextView.setPadding(dpToPx(8), 0, 0, 0);
        loadingRow.addView(loadingTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        loadingLayout.addView(loadingRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        reloadButton = new Button(context);
        reloadButton.setText("Reload");
        reloadButton.setVisibility(GONE);
        // Reads pdfUrl when tapped, so it retries the most recent source rather than the one set
        // when the listener was made.
        reloadButton.setOnClickListener(v -> loadPdf(pdfUrl));
        loadingLayout.addView(reloadButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        loadingFrame.addView(loadingLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        container.addView(loadingFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        recyclerView = new PdfRecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps currentIndex on the first visible page; the label is redrawn only when that page
        // changes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                // NO_POSITION comes back when no item is laid out, for example before an adapter
                // is set.
                if (first != RecyclerView.NO_POSITION && first != currentIndex) {
                    currentIndex = first;
                    updatePageIndex();
                }
            }
        });
        container.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        controllerBar = new PDFControllerBar(context);
        controllerBar.setPageNavigationListener(this);
        container.addView(controllerBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        pageIndexView.setTranslationZ(1f);
    }

    /** Loads the PDF at a web address (http or https) or a local file path. */
    public void loadPdf(String pdf) {
        // Stored before the empty check, so Reload retries the same value even after a failure.
        pdfUrl = pdf;
        // Captured for this call and compared on the main thread to drop stale results.
        final int generation = ++loadGeneration;
        showLoading();
        // A null or empty source fails at once, without using the worker thread.
        if (TextUtils.isEmpty(pdf)) {
            showFailure();
            return;
        }
        final Context context = getContext().getApplicationContext();
        executor.execute(() -> {
            List<Bitmap> rendered = null;
            try {
                File file = pdf.startsWith("http://") || pdf.startsWith("https://")
                        ? download(context, pdf) : new File(pdf);
                rendered = render(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final List<Bitmap> result = rendered;
            mainHandler.post(() -> {
                // A newer loadPdf or release has raised loadGeneration, so these bitmaps are never
                // shown and are freed here.
                if (generation != loadGeneration) {
                    recycle(result);
                    return;
                }
                // A PDF with zero pages gives an empty list and counts as a failure.
                if (result == null || result.isEmpty()) {
                    showFailure();
                } else {
                    showPages(result);
                }
            });
        });
    }

    /**
     * The one-slot array lets the callbacks store a file that this method reads; it returns a file
     * only if the success or complete callback has set it by the time downloadFile returns, and
     * otherwise throws IOException.
     */
    private File download(Context context, String url) throws IOException {
        final File[] file = new File[1];
        new DownloadManager(new IDownloadCallback() {
            @Override
            public void downloadSuccess(String filePath) {
                file[0] = new File(filePath);
            }

            @Override
            public void downloadFail() {
            }

            @Override
            public void downloadComplete(String filePath) {
                file[0] = new File(filePath);
            }
        }).downloadFile(context, url);
        if (file[0] == null) {
            throw new IOException("download failed: " + url);
        }
        return file[0];
    }

    /**
     * Each page height keeps the page's ratio at this width; for example, width 1080 and a 612 by
     * 792 page give 1080 * 792 / 612 = 1397.6, truncated to 1397.
     */
    private List<Bitmap> render(File file) throws IOException {
        List<Bitmap> result = new ArrayList<>();
        // Before layout the width is 0, so the screen width is used instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // The try-with-resources blocks close each page before the next opens, and close the
        // renderer and descriptor at the end, also when an error occurs.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Both Math.max guards keep a zero page width from dividing by zero and keep
                    // the height at least 1 pixel.
                    int height = Math.max(1, (int) ((float) width * page.getHeight() / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Fills the bitmap white first, so blank areas of the page show white rather
                    // than transparent.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    result.add(bitmap);
                }
            }
        }
        return result;
    }

    /**
     * Shows the spinner row and hides Reload; the page list keeps whatever visibility it had.
     */
    private void showLoading() {
        loadingFrame.setVisibility(VISIBLE);
        loadingTextView.setVisibility(VISIBLE);
        ((View) loadingTextView.getParent()).setVisibility(VISIBLE);
        reloadButton.setVisibility(GONE);
    }

    /**
     * Hides the spinner row and the page list, which leaves only the Reload button in the loading
     * frame.
     */
    private void showFailure() {
        loadingFrame.setVisibility(VISIBLE);
        ((View) loadingTextView.getParent()).setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        reloadButton.setVisibility(VISIBLE);
    }

    private void showPages(List<Bitmap> rendered) {
        // Frees the previous load's bitmaps before the list is refilled with the new ones.
        recycle(new ArrayList<>(pages));
        pages.clear();
        pages.addAll(rendered);
        loadingFrame.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
        // A new adapter over the same pages list, then the position resets to the first page.
        recyclerView.setAdapter(new PdfPageAdapter(getContext(), pages));
        currentIndex = 0;
        updatePageIndex();
    }

    private void updatePageIndex() {
        // The label is one-based; for example, index 0 of 12 pages reads "1/12", and an empty list
        // gives empty text.
        String text = pages.isEmpty() ? "" : (currentIndex + 1) + "/" + pages.size();
        pageIndexView.setText(text);
        controllerBar.setPageIndexText(text);
    }

    /**
     * Skips null and already-recycled bitmaps, so freeing a list twice does no harm.
     */
    private void recycle(List<Bitmap> bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @Override
    public void clickPrevious() {
        // Does nothing on the first page.
        if (currentIndex > 0) {
            currentIndex--;
            recyclerView.scrollToPosition(currentIndex);
            updatePageIndex();
        }
    }

    @Override
    public void clickNext() {
        // Does nothing on the last page; with no pages, size - 1 is -1, so nothing happens either.
        if (currentIndex < pages.size() - 1) {
            currentIndex++;
            // Puts the page's top edge at the top of the list.
            layoutManager.scrollToPositionWithOffset(currentIndex, 0);
            updatePageIndex();
        }
    }

    public void setPreviousText(String text) {
        controllerBar.setPreviousText(text);
    }

    public void setNextText(String text) {
        controllerBar.setNextText(text);
    }

    /** Drops the pages and stops any load still running; the view shows nothing afterwards. */
    public void release() {
        // Raised first, so a load still running posts a result that is recycled instead of shown.
        loadGeneration++;
        recyclerView.setAdapter(null);
        recycle(new ArrayList<>(pages));
        pages.clear();
        // Interrupts the worker if it is busy; the executor accepts no new tasks afterwards.
        executor.shutdownNow();
    }
}

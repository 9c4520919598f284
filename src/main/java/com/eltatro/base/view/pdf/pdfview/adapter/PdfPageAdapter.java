/*
 * Shows a list of already-rendered page bitmaps in a RecyclerView, one full-width image per row.
 * onCreateViewHolder inflates the page layout, and ViewHolder looks up its ScaleImageView once.
 * onBindViewHolder sizes that view to the screen width, keeping the bitmap's aspect ratio, and
 * sets the bitmap. onViewAttachedToWindow resets the scale type whenever a row appears. Each
 * method first asks PatchProxy whether to substitute a result, and wraps its body in
 * AppMethodBeat.i/o calls that share one id.
 */
package com.eltatro.base.view.pdf.pdfview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.pdf.pdfview.widget.ScaleImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PdfPageAdapter extends RecyclerView.Adapter<PdfPageAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * The caller's list is kept by reference, so rows reflect whatever that list holds when
     * RecyclerView next binds them.
     */
    private final List<Bitmap> pageList;

    public PdfPageAdapter(Context context, List<Bitmap> bitmapList) {
        this.context = context;
        pageList = bitmapList;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(7311);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26523, new Class[0]);
        // When PatchProxy reports the call as supported, its result replaces the list size. Every
        // exit path calls AppMethodBeat.o, so the i/o pair stays balanced.
        if (proxyResult.isSupported) {
            int count = (Integer) proxyResult.result;
            AppMethodBeat.o(7311);
            return count;
        }
        int size = pageList.size();
        AppMethodBeat.o(7311);
        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppMethodBeat.i(7310);
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 26522,
                new Class[]{ViewHolder.class, int.class}).isSupported) {
            AppMethodBeat.o(7310);
            return;
        }

        // RecyclerView passes positions from 0 to getItemCount() - 1, so this lookup stays inside
        // the list.
        Bitmap bitmap = pageList.get(position);

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        // The height keeps the bitmap's aspect ratio at screen width, with the multiply done
        // before the integer divide. For example, a width of 1080 and a 595x842 bitmap give
        // 1080*842/595 = 1528. A bitmap of width 0 makes this divide throw ArithmeticException.
        FrameLayout.LayoutParams layoutParams1=new FrameLayout.LayoutParams(width,((width*bitmap.getHeight())/bitmap.getWidth()));
        holder.itemIv.setLayoutParams(layoutParams1);
        holder.itemIv.setImageBitmap(bitmap);
        AppMethodBeat.o(7310);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(7309);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect,
                false, 26521, new Class[]{ViewGroup.class, int.class});
        if (proxyResult.isSupported) {
            ViewHolder patchedHolder = (ViewHolder) proxyResult.result;
            AppMethodBeat.o(7309);
            return patchedHolder;
        }
        // With a null parent, the layout root's layout_ attributes are not applied. The image's
        // size comes from onBindViewHolder instead.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_page_item, null));
        AppMethodBeat.o(7309);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ScaleImageView itemIv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(7308);
            // The image view is found once per holder and reused each time the holder is rebound
            // to another page.
            itemIv = itemView.findViewById(R.id.pdf_page_iv);
            AppMethodBeat.o(7308);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        AppMethodBeat.i(7312);
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 26524,
                new Class[]{ViewHolder.class}).isSupported) {
            AppMethodBeat.o(7312);
            return;
        }
        super.onViewAttachedToWindow(holder);
        // Runs on every attach, including recycled rows, so each visible page starts out
        // FIT_CENTER whatever scale type its view had before.
        holder.itemIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        AppMethodBeat.o(7312);
    }
}

/*
 * Shows pre-rendered page bitmaps in a RecyclerView, one item per list entry, each in a
 * ScaleImageView sized to the screen width at the bitmap's aspect ratio and reset to fit-center
 * when attached.
 */
package com.eltatro.base.pdf.pdfview.adapter;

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

import com.eltatro.base.pdf.pdfview.widget.ScaleImageView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Adapter for showing a list of pdf pages
 *
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PdfPageAdapter extends RecyclerView.Adapter<PdfPageAdapter.ViewHolder> {
    private final List<Bitmap> pageList;
    private final Context context;

    public PdfPageAdapter(Context context, List<Bitmap> pageList) {
        this.context = context;
        this.pageList = pageList;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(68735);
        int size = pageList.size();
        AppMethodBeat.o(68735);
        return size;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(68733);
        // Inflated without a parent, so layout_ attributes on the item's root are ignored and the
        // view gets default layout params; viewType is not consulted.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(2131428032, null));
        AppMethodBeat.o(68733);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppMethodBeat.i(68734);
        Bitmap bitmap = pageList.get(position);
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Height is scaled with integer math, multiplying first: on a 1080-pixel-wide screen a
        // 600×800 bitmap gets 1080*800/600 = 1440 pixels, keeping the page's aspect ratio.
        holder.itemIv.setLayoutParams(new FrameLayout.LayoutParams(widthPixels, widthPixels * bitmap.getHeight() / bitmap.getWidth()));
        holder.itemIv.setImageBitmap(bitmap);
        AppMethodBeat.o(68734);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        AppMethodBeat.i(68736);
        super.onViewAttachedToWindow(holder);
        // Runs on every attach, including reused holders, so each shown page starts at fit-center
        // regardless of any scale type set on it earlier.
        holder.itemIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        AppMethodBeat.o(68736);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder in the constructor and reused on each bind.
         */
        ScaleImageView itemIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(68732);
            itemIv = itemView.findViewById(2131232966);
            AppMethodBeat.o(68732);
        }
    }
}

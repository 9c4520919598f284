/*
 * RecyclerAdapterWithHF lays out the header views first, then the wrapped adapter's rows, then the
 * footer views. An observer on the wrapped adapter re-sends its change notices with positions
 * moved past the headers. Header and footer rows get view types built from their slot, which
 * onCreateViewHolder decodes back into the stored view. Any other type is created and bound by the
 * wrapped adapter at its own position.
 */
package ctrip.android.imkit.widget.pulltorefresh;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView support of the pull-to-refresh layout.
 */
public class PtrRecyclerSupport {

    /**
     * Wraps a list adapter so header and footer views (the load-more footer) can stand before and
     * after its rows.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static class RecyclerAdapterWithHF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Reserved type codes for header and footer rows: the first header gets TYPE_HEADER and
        // the first footer TYPE_FOOTER, and onCreateViewHolder maps these back to slot 0 of each
        // list.
        private static final int TYPE_HEADER = Integer.MIN_VALUE;
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

        private final RecyclerView.Adapter adapter;
        private final List<View> headers = new ArrayList<>();
        private final List<View> footers = new ArrayList<>();

        public RecyclerAdapterWithHF(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // E.g. with one header, a change at inner position 3 is reported at position
                    // 4.
                    notifyItemRangeChanged(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is reported as a full data change rather than as a shifted move.
                    notifyDataSetChanged();
                }
            });
        }

        public void addHeader(View view) {
            // Adding a view that is already a header does nothing, so one view never fills two
            // rows.
            if (!headers.contains(view)) {
                headers.add(view);
                notifyDataSetChanged();
            }
        }

        public void addFooter(View view) {
            if (!footers.contains(view)) {
                footers.add(view);
                notifyDataSetChanged();
            }
        }

        public void removeFooter(View view) {
            if (footers.remove(view)) {
                notifyDataSetChanged();
            }
        }

        public int getHeadSize() {
            return headers.size();
        }

        public int getFootSize() {
            return footers.size();
        }

        @Override
        public int getItemCount() {
            return headers.size() + adapter.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER - 2 * position;
            }
            // The position within the wrapped adapter; rows past its count are footers, numbered
            // from 0 by inner minus that count.
            int inner = position - headers.size();
            if (inner < adapter.getItemCount()) {
                return adapter.getItemViewType(inner);
            }
            return TYPE_FOOTER - 2 * (inner - adapter.getItemCount());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only the codes from TYPE_HEADER down are decoded here: TYPE_HEADER gives header 0
            // and TYPE_FOOTER gives footer 0. A code must fit its parity and a slot that exists,
            // and anything else goes to the wrapped adapter.
            if (viewType <= TYPE_FOOTER && (viewType - TYPE_HEADER) % 2 == 0 && (TYPE_HEADER - viewType) / 2 < headers.size()) {
                return new FixedHolder(headers.get((TYPE_HEADER - viewType) / 2));
            }
            if (viewType <= TYPE_FOOTER && (viewType - TYPE_FOOTER) % 2 == 0 && (TYPE_FOOTER - viewType) / 2 < footers.size()) {
                return new FixedHolder(footers.get((TYPE_FOOTER - viewType) / 2));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header and footer rows show a fixed view, so there is nothing to bind.
            if (holder instanceof FixedHolder) {
                return;
            }
            // Removes the header count so the wrapped adapter binds its own position, e.g.
            // position 2 with one header binds inner row 1.
            adapter.onBindViewHolder(holder, position - headers.size());
        }

        private static class FixedHolder extends RecyclerView.ViewHolder {
            FixedHolder(View view) {
                super(view);
                // A view can have only one parent, so it is taken out of its old one before the
                // RecyclerView adds it as this row's item view.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        }
    }
}

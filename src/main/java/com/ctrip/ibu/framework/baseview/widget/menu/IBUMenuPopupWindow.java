/*
 * Shows a rounded, elevated popup holding a vertical list of strings and reports which row was
 * tapped. The builder creates the window at wrap-content size, or returns null when the Context is
 * null or is a finishing Activity. The constructor inflates the layout and sets up a RecyclerView
 * whose height is capped at 400dp. setData installs a new MenuRecyclerView adapter over the given
 * list, and setOnMenuItemClickListener stores the callback. Either show method then places the
 * window over the Activity's decor view, and tapping a row calls the listener with that row's
 * position before dismissing the popup.
 */
package com.ctrip.ibu.framework.baseview.widget.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil;
import com.ctrip.ibu.framework.common.rtl.IBURtlManager;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IBUMenuPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper bound of the list height in dp; DimenUtil.dp2px turns it into pixels each time the
     * list is measured.
     */
    private static final int MAX_HEIGHT = 400;
    private List<String> list;
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Read when a row is clicked, not when it is bound, so it can be set or replaced after setData
     * or while the popup is showing. When it is null, a tap only dismisses the popup.
     */
    private OnMenuItemClickListener onMenuItemClickListener;

    public IBUMenuPopupWindow(Context context, int width, int height) {
        super(width, height);
        this.list = new ArrayList<>();
        // context must be stored before init runs, because configRecyclerView builds its layout
        // manager from this field rather than from a parameter.
        this.context = context;
        init(context);
        // Records one usage trace for every popup constructed, including those made through the
        // builder.
        TripKitTraceUtil.traceWithFixedPageID(context, "tripkit_usage_ibumenu");
    }

    private void configRecyclerView() {
        // When PatchProxy.proxy reports isSupported, the method returns at once (non-void methods
        // return the proxied result) and the body below is skipped. The same guard opens most
        // methods in this class.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8686, new Class[]{}).isSupported) {
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                if (PatchProxy.proxy(new Object[]{childrenBounds, wSpec, hSpec}, this, changeQuickRedirect, false, 8690, new Class[]{Rect.class, int.class, int.class}).isSupported) {
                    return;
                }
                // Whatever spec the parent passed, the height spec is replaced with AT_MOST 400dp.
                // Rows totalling 150dp therefore wrap to 150dp, while rows totalling 600dp are
                // clipped to 400dp and scroll.
                hSpec = View.MeasureSpec.makeMeasureSpec(DimenUtil.dp2px(context, (float) MAX_HEIGHT), View.MeasureSpec.AT_MOST);
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        };
        recyclerView.setLayoutManager(manager);
        // Tells RecyclerView that changes to adapter content do not change its own size, so it
        // need not re-measure itself when items change.
        recyclerView.setHasFixedSize(true);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8685, new Class[]{Context.class}).isSupported) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_menu_popup, null);
        // The RecyclerView reference must be assigned before configRecyclerView runs, because that
        // method dereferences it.
        recyclerView = view.findViewById(R.ViewIds.recyclerView);
        setContentView(view);
        configRecyclerView();
        // A focusable popup takes input focus, so key events such as back go to the popup instead
        // of the window below it.
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ibu_baseview_shape_corner_2));
        // Gives the popup a 2dp elevation in pixels, which draws a shadow around the background
        // shape set above.
        setElevation(DimenUtil.dp2px(context, 2.0F));
    }

    public IBUMenuPopupWindow setData(List<String> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8687, new Class[]{List.class});
        if (result.isSupported) {
            return (IBUMenuPopupWindow) result.result;
        }
        this.list = list;
        // Each call builds a new adapter that keeps the caller's list object itself, then returns
        // this so calls can be chained.
        recyclerView.setAdapter(new MenuRecyclerView(context, list));
        return this;
    }

    public IBUMenuPopupWindow setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    public void showAtPosition(float x, float y) {
        if (PatchProxy.proxy(new Object[]{x, y}, this, changeQuickRedirect, false, 8688, new Class[]{float.class, float.class}).isSupported) {
            return;
        }
        // Uses START|TOP when IBURtlManager reports RTL and END|TOP otherwise. The float
        // coordinates are truncated toward zero by the int casts, so 12.9 becomes 12.
        int gravity = IBURtlManager.isRtl(context) ? Gravity.START | Gravity.TOP : Gravity.END | Gravity.TOP;
        showAtLocation(getAnchorView(), gravity, (int)x, (int)y);
    }

    public void showByOffset(int x, int y) {
        if (PatchProxy.proxy(new Object[]{x, y}, this, changeQuickRedirect, false, 8689, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // Same placement as showAtPosition, except the integer offsets are used exactly as given.
        int gravity = IBURtlManager.isRtl(context) ? Gravity.START | Gravity.TOP : Gravity.END | Gravity.TOP;
        showAtLocation(getAnchorView(), gravity, x, y);
    }

    private View getAnchorView() {
        // Inside an Activity the popup is anchored to the window's decor view; for any other
        // Context it falls back to the popup's own content view.
        if (context instanceof Activity) {
            return ((Activity) context).getWindow().getDecorView();
        }
        return getContentView();
    }

    /**
     * Adapter that shows one TextView row per string and turns a tap into a listener call followed
     * by dismissal of the enclosing popup.
     */
    public class MenuRecyclerView extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private List<String> list = new ArrayList<>();

        public MenuRecyclerView(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 8692, new Class[]{ViewGroup.class, int.class});
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.layout_menu_popup_recycler_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; its
            // toString only forwards to the default.
            return new RecyclerView.ViewHolder(view) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public String toString() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8695, new Class[]{});
                    if (result.isSupported) {
                        return (String) result.result;
                    }
                    return super.toString();
                }
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8693, new Class[]{RecyclerView.ViewHolder.class, int.class}).isSupported) {
                return;
            }
            // The TextView is looked up on every bind. The click listener set below replaces
            // whichever one the holder carried for its previous position.
            TextView textView = holder.itemView.findViewById(R.ViewIds.recycler_item);
            textView.setText(list.get(position));

            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8696, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // The listener gets the position captured when the row was bound, and it runs
                    // before dismiss is called.
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position);
                    }
                    IBUMenuPopupWindow.this.dismiss();

                }
            });
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8694, new Class[]{});
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return list.size();
        }
    }

    public class Item implements Serializable {
        @SerializedName("data")
        @Expose
        public List<String> data;
    }

    /**
     * Callback for a tapped row, given that row's index in the list passed to setData.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public static class IBUMenuPopupWindowBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Nullable
        public static IBUMenuPopupWindow build(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8691, new Class[]{Context.class});
            if (result.isSupported) {
                return (IBUMenuPopupWindow) result.result;
            }
            // Returns null for a null Context or for an Activity that is finishing, so callers
            // must check the result before calling setData or a show method.
            if (context == null || context instanceof Activity && ((Activity) context).isFinishing()) {
                return null;
            }

            // Both dimensions wrap content, and the height is then bounded by the RecyclerView's
            // 400dp cap.
            return new IBUMenuPopupWindow(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

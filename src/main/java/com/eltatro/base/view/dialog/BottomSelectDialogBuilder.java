/*
 * Builds a dialog anchored to the bottom of the screen that lists one row per ResultInfo, showing
 * its message and an optional icon chosen by its code. The setters store the title, items,
 * cancelable flag and click listener. createDialog then inflates the layout, adds the rows,
 * anchors the window to the bottom with a slide animation and stretches it to the full display
 * width. A row click passes the row's position to the listener through the view tag and then
 * closes the dialog. Each method that calls PatchProxy returns early when it reports a registered
 * replacement, and AppMethodBeat entry and exit calls bracket every return path.
 */
package com.eltatro.base.view.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import model.ResultInfo;

public class BottomSelectDialogBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * Holds the dialog from the latest createDialog call. dismiss skips it while it is null, and
     * adjustWidth needs it to be set.
     */
    private PalDialog createDialog;
    /**
     * setItems replaces this list as a whole. It must not be null when createDialog runs, because
     * its size drives the row loop.
     */
    private List<ResultInfo> items = new ArrayList<>();
    private boolean cancelable = true;
    private String title = "RailMate";
    private View.OnClickListener itemClickListener;

    public BottomSelectDialogBuilder(Context context) {
        AppMethodBeat.i(6875);
        this.context = context;
        AppMethodBeat.o(6875);
    }

    /**
     * The position is stored as the view's tag before the listener runs, so a listener reads it
     * back with v.getTag() as an Integer. The dialog is dismissed whether or not a listener is
     * set.
     */
    private void onItemClick(int index, View v) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), v}, this, changeQuickRedirect, false, 26108, new Class[]{Integer.TYPE, View.class}).isSupported) {
            return;
        }
        if (itemClickListener != null) {
            v.setTag(index);
            itemClickListener.onClick(v);
        }
        dismiss();
    }

    /**
     * 绑定资源（见 item_dialog_select_bottom 的图标）
     *
     * @param iv   {@link ImageView}
     * @param type 当前类型
     */
    private void bindIcon(ImageView iv, int type) {
        AppMethodBeat.i(6881);
        if (PatchProxy.proxy(new Object[]{iv, new Integer(type)}, this, changeQuickRedirect, false, 26107, new Class[]{ImageView.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(6881);
            return;
        }
        // Code 0 hides the icon. Codes 1 and 2 show their drawable. Any other code leaves the icon
        // visible with whatever image the row layout gives it.
        if (type == 0) {
            iv.setVisibility(View.GONE);
            AppMethodBeat.o(6881);
            return;
        } else {
            iv.setVisibility(View.VISIBLE);
        }
        switch (type) {
            case 1: {
                iv.setImageResource(R.drawable.ic_svg_entire);
                break;
            }
            case 2: {
                iv.setImageResource(R.drawable.ic_svg_part);
            }
        }
        AppMethodBeat.o(6881);
    }

    public PalDialog createDialog() {
        AppMethodBeat.i(6876);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26102, new Class[0]);
        if (proxyResult.isSupported) {
            PalDialog result = (PalDialog) proxyResult.result;
            AppMethodBeat.o(6876);
            return result;
        }
        // Every call inflates a new view and a new dialog, so the rows reflect the items list as
        // it is now and any earlier dialog is no longer tracked.
        View inflate = View.inflate(context, R.layout.layout_select_bottom_dialog, null);
        createDialog = new PalDialog(context, R.style.Base_Dialog);
        TextView titleView = (TextView) inflate.findViewById(R.id.title);
        LinearLayout dataLayout = (LinearLayout) inflate.findViewById(R.id.dataLayout);
        titleView.setText(title);

        for (int i = 0; i < items.size(); i++) {
            View itemView = View.inflate(context, R.layout.item_dialog_select_bottom, null);
            ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
            TextView tvContent = itemView.findViewById(R.id.tv_content);
            tvContent.setText(items.get(i).getMessage());
            bindIcon(ivIcon, items.get(i).getCode());
            // Copied into a final local so that each row's lambda keeps its own position. For
            // three items, the rows report 0, 1 and 2.
            final int index = i;
            itemView.setOnClickListener(v -> BottomSelectDialogBuilder.this.onItemClick(index, v));
            dataLayout.addView(itemView);
        }

        createDialog.setCancelable(cancelable);
        createDialog.setContentView(inflate);
        Window window = createDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.upOrDownAn);
        // Needs createDialog to be assigned and its content view set, which the steps above
        // guarantee.
        adjustWidth();
        AppMethodBeat.o(6876);
        return createDialog;
    }

    public BottomSelectDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BottomSelectDialogBuilder setItems(List<ResultInfo> items) {
        this.items = items;
        return this;
    }

    public void dismiss() {
        AppMethodBeat.i(6878);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26104, new Class[0]).isSupported) {
            AppMethodBeat.o(6878);
            return;
        }

        if (createDialog != null) {
            createDialog.dismiss();
        }
        AppMethodBeat.o(6878);
    }
    /**
     * Public, but it reads createDialog's window, so it must run after createDialog.
     */
    public void adjustWidth() {
        AppMethodBeat.i(6877);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26103, new Class[0]).isSupported) {
            AppMethodBeat.o(6877);
            return;
        }

        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams p = createDialog.getWindow().getAttributes();   //获取对话框当前的参数值
        // The width becomes the full display width in pixels, for example 1080 on a screen 1080
        // pixels wide. The height keeps the window's existing value.
        p.width = display.getWidth();
        createDialog.getWindow().setAttributes(p);    //设置生效
        AppMethodBeat.o(6877);
    }

    public BottomSelectDialogBuilder setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public BottomSelectDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}

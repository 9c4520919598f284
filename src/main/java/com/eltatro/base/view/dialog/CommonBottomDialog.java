/*
 * Provides a Dialog subclass and a Builder that assembles a bottom-anchored list dialog. build()
 * inflates a container layout, sets the title, then inflates one row per TPBottomDialogModel with
 * its text and an optional icon, and wires each row's click. The Builder returns a CommonDialog,
 * not a CommonBottomDialog, and keeps it in its dialog field so that show, hide and setDismiss can
 * act on it; these three do nothing before build() runs. A row click tags the row view with its
 * index, passes it to the item listener and then dismisses the dialog. The window sits at the
 * bottom with an animation style and is widened to the display width.
 */
package com.eltatro.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.others.TPBottomDialogModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds only a patchable onCreate around Dialog's own; the Builder below does not create instances
 * of this class.
 */
public class CommonBottomDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonBottomDialog(Context context) {
        super(context);
    }

    public CommonBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonBottomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * When a patch claims the call, super.onCreate is skipped entirely.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(72018);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10720, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72018);
            return;
        }
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(72018);
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Context context;
        /**
         * Defaults to an empty list, so build() with no data gives a dialog with only a title;
         * setDataList(null) would make build() throw on size().
         */
        private List<TPBottomDialogModel> dataList = new ArrayList<>();
        /**
         * Used as the title text unless setTitle replaces it.
         */
        private String title = "RailApp";
        private View.OnClickListener listener;
        /**
         * Assigned by build() and read by setMatchWidth, show, hide, setDismiss and getDialog; it
         * stays null until build() runs.
         */
        private CommonDialog dialog;
        /**
         * Applied only inside build(), so a setCancelable call after building does not reach the
         * dialog already built.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            AppMethodBeat.i(72010);
            this.context = context;
            AppMethodBeat.o(72010);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDataList(List<TPBottomDialogModel> list) {
            this.dataList = list;
            return this;
        }

        public Builder setOnItemListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        /**
         * Each call creates a new dialog and overwrites the stored one, so show, hide and
         * setDismiss act only on the latest.
         */
        public CommonDialog build() {
            AppMethodBeat.i(72011);
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10721, new Class[0], CommonDialog.class);
            if (result.isSupported) {
                CommonDialog patched = (CommonDialog) result.result;
                AppMethodBeat.o(72011);
                return patched;
            }
            View layout = View.inflate(context, 2131428075, null);
            dialog = new CommonDialog(context, 2131820818);
            TextView tvTitle = layout.findViewById(R.id.title);
            LinearLayout llItemLayout = layout.findViewById(2131231459);
            tvTitle.setText(title);
            // Rows are added in list order; for example, three models give three rows whose click
            // positions are 0, 1 and 2.
            for (int i = 0; i < dataList.size(); i++) {
                final View view = View.inflate(context, 2131427869, null);
                ImageView imageView = view.findViewById(2131232174);
                TextView tvItem = view.findViewById(2131233960);
                tvItem.setText(dataList.get(i).getContent());
                setImageView(imageView, dataList.get(i).getImageType());
                // Copied into a final local because the lambda below cannot capture the changing
                // loop counter i.
                final int position = i;
                view.setOnClickListener(v -> dispatchItemClick(position, v));
                llItemLayout.addView(view);
            }
            dialog.setCancelable(cancelable);
            dialog.setContentView(layout);
            // The window is read after setContentView, and gravity and the animation style are set
            // on it.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(2131821873);
            // Must run after dialog is assigned, because setMatchWidth reads dialog.getWindow().
            setMatchWidth();
            AppMethodBeat.o(72011);
            return dialog;
        }

        /**
         * Requires build() to have run, because it dereferences dialog. It sets the window's
         * layout width to the default display's width in pixels.
         */
        public void setMatchWidth() {
            AppMethodBeat.i(72012);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10722, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72012);
                return;
            }
            Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); //为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = d.getWidth();    //宽度设置为屏幕
            dialog.getWindow().setAttributes(p);     //设置生效
            AppMethodBeat.o(72012);
        }

        /**
         * Safe to call before build(): a null dialog is simply skipped.
         */
        public void setDismiss() {
            AppMethodBeat.i(72013);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10723, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72013);
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            AppMethodBeat.o(72013);
        }

        public void show() {
            AppMethodBeat.i(72014);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10724, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72014);
                return;
            }
            if (dialog != null) {
                dialog.show();
            }
            AppMethodBeat.o(72014);
        }

        public void hide() {
            AppMethodBeat.i(72015);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10725, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72015);
                return;
            }
            if (dialog != null) {
                dialog.hide();
            }
            AppMethodBeat.o(72015);
        }

        public CommonDialog getDialog() {
            return dialog;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Maps the model's image type to an icon. 0 hides the view, 1 and 2 show one of two
         * drawables, and any other value leaves the view visible with whatever image the row
         * layout supplies.
         */
        private void setImageView(ImageView imageView, int resource) {
            AppMethodBeat.i(72016);
            if (PatchProxy.proxy(new Object[]{imageView, new Integer(resource)}, this, changeQuickRedirect, false, 10726, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                AppMethodBeat.o(72016);
                return;
            }
            if (resource == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                switch (resource) {
                    case 1:
                        imageView.setImageResource(2131166316);
                        break;
                    case 2:
                        imageView.setImageResource(2131166341);
                        break;
                }
            }
            AppMethodBeat.o(72016);
        }

        /**
         * The tag carries the row index, so a listener shared by all rows reads view.getTag() to
         * tell which item was tapped; tapping the second row sets tag 1. The dialog is dismissed
         * after the listener runs, and also when no listener is set.
         */
        private void dispatchItemClick(int position, View view) {
            AppMethodBeat.i(72017);
            if (PatchProxy.proxy(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, 10727, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(72017);
                return;
            }
            if (listener != null) {
                view.setTag(position);
                listener.onClick(view);
            }
            setDismiss();
            AppMethodBeat.o(72017);
        }


    }
}

/*
 * Shows a centered dialog that previews a chat message, with cancel and send buttons. The
 * constructor stores the send listener and builds the content view at once. Cancel only dismisses;
 * send runs the listener, if one is set, and then dismisses.
 */
package ctrip.android.imkit.widget.chat;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.kit.widget.IMTextView;

public class ChatPreviewDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View.OnClickListener onSendClickListener;

    /**
     * Replaces the send callback. The send button reads this field when it is clicked, so a
     * listener set after construction is the one used.
     */
    public void setOnSendClickListener ( View.OnClickListener onSendClickListener){
        this.onSendClickListener = onSendClickListener;
    }

    public ChatPreviewDialog(Context context, String chatMsg, View.OnClickListener onSendClickListener) {
        super(context, R.style.Theme_imagePreviewDialog);
        this.onSendClickListener = onSendClickListener;
        // The content view is built here, so the dialog is fully set up when the constructor
        // returns.
        setContentView(getDialogView(context, chatMsg));
    }

    private View getDialogView(final Context context, String chatMsg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, chatMsg}, this, changeQuickRedirect, false, 39987, new Class[]{Context.class, String.class});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Inflates the layout with the application context and a null parent. Because of the null
        // parent, the layout params are set explicitly below: 270 x 180 dp, centered.
        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
        View rootView = inflater.inflate(R.layout.chat_share_preview_dialog, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                DensityUtils.dp2px(getContext(), 270.0), DensityUtils.dp2px(getContext(), 180.0));
        params.gravity = Gravity.CENTER;
        rootView.setLayoutParams(params);

        // 取消
        rootView.findViewById(R.ViewIds.btn_cancel).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39988, new Class[]{View.class}).isSupported) {
                    return;
                }
                dismiss();
            }
        });

        // 聊天框
        IMTextView chatTV = rootView.findViewById(R.ViewIds.desc);
        chatTV.setText(chatMsg);

        // 分享
        View sendBtn = rootView.findViewById(R.ViewIds.btn_ok);
        sendBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39989, new Class[]{View.class}).isSupported) {
                    return;
                }
                // A null listener is allowed, and the dialog still closes. The listener runs
                // before dismiss, so the dialog is still showing when it runs.
                if (onSendClickListener != null) {
                    onSendClickListener.onClick(v);
                }
                dismiss();
            }
        });

        return rootView;
    }
}

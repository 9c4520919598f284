/*
 * Modal dialog that shows an image message's thumbnail with cancel and OK buttons. The constructor
 * stores the send listener, builds a 270 × 180dp centered view and sets it as content; OK runs the
 * listener and then dismisses, while cancel only dismisses. The message's content must be an
 * IMImageMessage.
 */
package ctrip.android.imkit.widget.chat;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.eltatro.train.R;

import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imlib.sdk.model.IMImageMessage;
import ctrip.android.imlib.sdk.model.IMMessage;

import accessibility.AccessibilityHelper;

public class ChatImagePreviewDialog extends Dialog {
    private View.OnClickListener onSendClickListener;

    public ChatImagePreviewDialog(Context context, IMMessage msg, View.OnClickListener listener) {
        super(context, R.style.Theme_imagePreviewDialog);
        onSendClickListener = listener;
        // The listener is assigned before the view is built, but the OK handler reads the field
        // only when clicked, so setOnSendClickListener can still replace it later.
        View dialogView = getDialogView(context, msg);
        setContentView(dialogView, dialogView.getLayoutParams());
    }

    private View getDialogView(Context context, IMMessage msg) {

        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.chat_image_preview_dialog, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(getContext(), 270.0), DensityUtils.dp2px(getContext(), 180.0));
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, OK only dismisses, just as cancel does.
                if (onSendClickListener != null) {
                    onSendClickListener.onClick(v);
                }
                dismiss();
            }
        });

        ImageView previewImage = (ImageView) view.findViewById(R.id.iv_preview);
        AccessibilityHelper.clearAccessibility(previewImage);
        // Casts the content to IMImageMessage, so another content type throws ClassCastException;
        // the shown URL comes from Utils.getImageMessageUrl given the thumbnail path, thumbnail
        // URL and sender JId.
        IMImageLoaderUtil.displayCommonImg(Utils.getImageMessageUrl(((IMImageMessage) msg.getContent()).getThumbPath(), ((IMImageMessage) msg.getContent()).getThumbUrl(),msg.getSenderJId()), previewImage);
        return view;

    }

    public void setOnSendClickListener(View.OnClickListener listener) {
        onSendClickListener = listener;
    }
}

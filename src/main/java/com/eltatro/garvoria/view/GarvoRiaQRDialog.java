/*
 * Builds and shows a bottom-anchored dialog that displays an Aztec image rendered from a string.
 * GarvoRiaQRDialog only passes its constructors through to Dialog; the work is done in Builder.
 * Builder inflates the layout into a CustomerDialog, sizes its window to the display, and draws
 * the image with PkPassHelper.createAztecImage. create must run before the other methods, since
 * they read the dialog field: show and dismiss do nothing while it is null, while setMatchWidth
 * and setQrImage would throw. Every Builder method defers to an ASMUtils handler when one is
 * returned for its index.
 */
package com.eltatro.garvoria.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.pkpass.PkPassHelper;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.view.dialog.CustomerDialog;

public class GarvoRiaQRDialog extends Dialog {
    public GarvoRiaQRDialog(Context context) {
        super(context);
    }

    public GarvoRiaQRDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private CustomerDialog dialog;
        private Context context;
        /**
         * Content to encode; kept from construction until create renders it.
         */
        private String qrData;
        private RelativeLayout dialogLayout;

        private RelativeLayout cancelLayout;
        private ImageView ivCancel;

        private ImageView qrImage;

        public Builder(Context context, String qrData) {
            this.context = context;
            this.qrData = qrData;
        }

        public CustomerDialog create() {
            if (ASMUtils.getInterface("a1a7b1f4ee0e6d00013f1f8ccd532434", 1) != null) {
                return (CustomerDialog) ASMUtils.getInterface("a1a7b1f4ee0e6d00013f1f8ccd532434", 1).accessFunc(1, new Object[0], this);
            } else {
                // A new dialog replaces any from an earlier create, so show and dismiss then act
                // on the latest one.
                dialog = new CustomerDialog(context, R.style.Base_Dialog);
                View layout = LayoutInflater.from(context).inflate(R.layout.garvoria_qr_dialog, null);
                dialog.setContentView(layout);
                dialogLayout = layout.findViewById(R.id.dialogLayout);
                cancelLayout = layout.findViewById(R.id.cancelLayout);
                ivCancel = layout.findViewById(R.id.iv_cancel);
                qrImage = layout.findViewById(R.id.qrImage);
                cancelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("f4370b6e80491af5d976970dec9a16a3", 1) != null) {
                            ASMUtils.getInterface("f4370b6e80491af5d976970dec9a16a3", 1).accessFunc(1, new Object[]{v}, this);
                        } else {
                            // Resolves to Builder.dismiss, so the dismiss action is reported
                            // before the dialog closes.
                            dismiss();
                        }
                    }
                });

                Window window = dialog.getWindow();

                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.upOrDownAn);

                // Must run after the dialog exists, because it changes that dialog's window
                // attributes; setQrImage on the next line also reads the dialog.
                setMatchWidth();
                qrImage.setImageBitmap(setQrImage(qrData));
                return dialog;
            }
        }


        public void setMatchWidth() {
            if (ASMUtils.getInterface("a1a7b1f4ee0e6d00013f1f8ccd532434", 2) != null) {
                ASMUtils.getInterface("a1a7b1f4ee0e6d00013f1f8ccd532434", 2).accessFunc(2, new Object[0], this);
            } else {
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // Width and height both take the full display size in pixels.
                lp.width = display.getWidth();
                lp.height = display.getHeight();
                dialog.getWindow().setAttributes(lp);
            }
        }

        public void show() {
            if (ASMUtils.getInterface("a1a7b1f4ee0e6d00013f1f8ccd532434", 3) != null) {
                ASMUtils.getInterface("a1a7b1f4ee0e6d00013f1f8ccd532434", 3).accessFunc(3, new Object[0], this);
            } else if (dialog != null) {
                // Reports the action under the name ETicketBottomDialog before showing.
                ServiceInfoUtil.pushActionControl("ETicketBottomDialog", "dialogShow");
                dialog.show();
            }
        }

        public void dismiss() {
            if (ASMUtils.getInterface("a1a7b1f4ee0e6d00013f1f8ccd532434", 4) != null) {
                ASMUtils.getInterface("a1a7b1f4ee0e6d00013f1f8ccd532434", 4).accessFunc(4, new Object[0], this);
            } else if (dialog != null) {
                ServiceInfoUtil.pushActionControl("ETicketBottomDialog", "dismiss");
                dialog.dismiss();
            }
        }

        public Bitmap setQrImage(String qrContent) {
            if (ASMUtils.getInterface("a1a7b1f4ee0e6d00013f1f8ccd532434", 5) != null) {
                return (Bitmap) ASMUtils.getInterface("a1a7b1f4ee0e6d00013f1f8ccd532434", 5).accessFunc(5, new Object[]{qrContent}, this);
            } else {
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                dialog.getWindow().getAttributes();
                // The image is square and 50 dp narrower than the display. For example, on a 1080
                // px wide display where dip2px turns 50 into 150 px, width is 930, giving a 930 by
                // 930 bitmap.
                int width = display.getWidth() - AppUtil.dip2px(context, 50);
                Bitmap mbf = PkPassHelper.createAztecImage(qrContent, width, width);
                return mbf;
            }
        }

    }
}

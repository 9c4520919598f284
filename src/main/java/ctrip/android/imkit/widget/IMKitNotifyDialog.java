/*
 * Shows a back-cancelable dialog with a title, optional body text and one confirm button; a
 * confirm click dismisses the dialog and then calls NotifyDialogCallback. Views are bound in
 * onCreate, so setTextGravity takes effect only if called before then, while setBTNText and
 * setContentMaxLins do nothing until onCreate has run.
 */
package ctrip.android.imkit.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.eltatro.train.R;

import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.kit.widget.IMTextView;

public class IMKitNotifyDialog extends Dialog implements View.OnClickListener {

    private IMTextView dialogTitle,dialogContent,ok;
    private NotifyDialogCallback mCallback;
    private String contentText;
    private String titleText;
    /**
     * Applied to the body in onCreate, and only when there is body text.
     */
    private int gravity = Gravity.CENTER;

    public IMKitNotifyDialog(Context context,  String title,String content,NotifyDialogCallback callback) {
        super(context, R.style.imkitBottomDialog);
        // Cancelling with the back key closes the dialog without calling the callback.
        setCancelable(true);
        mCallback = callback;
        contentText = content;
        titleText = title;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.dialog_ok) {

            // A failure while dismissing is printed and swallowed so the callback below still
            // runs.
            try {
                this.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mCallback != null) {
                mCallback.onClick();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imkit_dialog_notify_content);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.6f);

        dialogTitle = findViewById(R.id.dialog_title);
        IMViewUtil.setText(dialogTitle,titleText,true);


        dialogContent = findViewById(R.id.dialog_content);
        // Empty content leaves the body as the layout has it and ignores the stored gravity.
        if (!TextUtils.isEmpty(contentText)) {
            dialogContent.setText(contentText);
            dialogContent.setGravity(gravity);
        }

        ok = findViewById(R.id.dialog_ok);
        ok.setOnClickListener(this);
    }

    public void setBTNText(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }

        if (ok != null) {
            ok.setText(str);
        }
    }

    public void setContentMaxLins(int Lins) {
        if (dialogContent == null) {
            return;
        }

        // Zero or below removes the limit: 3 caps the body at three lines, while 0 lets it grow
        // without bound.
        if (Lins > 0) {
            dialogContent.setMaxLines(Lins);
        } else {
            dialogContent.setMaxLines(Integer.MAX_VALUE);
        }
    }

    public void setTextGravity (int gravity) {
        this.gravity = gravity;
    }


    public interface NotifyDialogCallback {

        void onClick();

    }
}

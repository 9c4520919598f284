/*
 * Builds a popup for viewing and editing the translation shown by an II18nView. The constructor
 * inflates the layout, sizes the window from the screen width and wires three buttons. Preview
 * passes the edited text to the PopupWindowClick callback, if one is set. Cancel dismisses the
 * popup, and submit only shows a short fixed toast. showPopupWindow works as a toggle: it fills
 * the key label and edit box from the view and shows the popup just above that view, or it
 * dismisses the popup if it is already showing.
 */
package com.ctrip.ibu.localization.shark.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class I18nPopupWindow extends PopupWindow {
    /**
     * Static Robust hook read by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, a patch has handled it and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View contentView;
    private PopupWindowClick callback;
    private EditText etCotent;
    private TextView tvKey;

    public I18nPopupWindow(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.ibu_base_view_multilan_popwindow, null);
        setContentView(contentView);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is fixed when the popup is built, so a rotation afterwards does not resize it;
        // for example, a 1080-pixel-wide screen gives an 880-pixel popup.
        int w = dm.widthPixels - 200;
        setWidth(w);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable PopupWindow is needed for the EditText inside it to take focus and keyboard
        // input.
        setFocusable(true);
        final Button tvPreview = (Button) contentView.findViewById(R.ViewIds.tv_preview);
        final Button tvSubmit = (Button) contentView.findViewById(R.ViewIds.tv_submit);
        final Button tvCancel = (Button) contentView.findViewById(R.ViewIds.tv_cancel);
        // The edit box and key label are kept in fields because showPopupWindow refills them each
        // time the popup opens.
        etCotent = (EditText) contentView.findViewById(R.ViewIds.etPopupText);
        tvKey = (TextView) contentView.findViewById(R.ViewIds.i18n_dialog_key);
        tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16605, new Class[]{View.class}).isSupported) {
                    return;
                }
                // With no callback set, preview does nothing; the text is read at click time, so
                // it includes the user's edits.
                if (callback != null) {
                    callback.clickPreview(etCotent.getText().toString());
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16606, new Class[]{View.class}).isSupported) {
                    return;
                }
                // Submit never reads the edit box or calls the callback; it only shows a short
                // fixed message.
                Toast.makeText(tvSubmit.getContext(), "修改接口无法使用。。。", Toast.LENGTH_SHORT).show();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16607, new Class[]{View.class}).isSupported) {
                    return;
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier callback; passing null turns preview clicks into no-ops.
     */
    public void setClickLisenter(PopupWindowClick callback) {
        this.callback = callback;
    }

    public void showPopupWindow(II18nView text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 16604, new Class[]{II18nView.class}).isSupported) {
            return;
        }
        // Calling this while the popup is open closes it instead, so the same trigger both opens
        // and closes it.
        if (!isShowing()) {
            final String tv = text.getI18nText();
            int[] location = new int[2];
            // Screen coordinates are used because showAtLocation places the window relative to the
            // whole screen, not to the view's parent.
            text.getI18nView().getLocationOnScreen(location);
            etCotent.setText(text.getI18nText());
            tvKey.setText(text.getI18nKey());
            // Places the cursor after the last character so typing appends to the current
            // translation.
            if (!TextUtils.isEmpty(tv)) etCotent.setSelection(tv.length());
            // The content has to be measured before it is shown; otherwise getMeasuredHeight
            // returns 0 and the popup would cover the view instead of sitting above it.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The popup's top edge is the view's top minus the popup height; a view at y=600 with
            // a 250-pixel popup puts the popup at y=350, right above the view.
            showAtLocation(text.getI18nView(), Gravity.NO_GRAVITY, location[0], location[1] - getContentView().getMeasuredHeight());
        } else {
            dismiss();
        }
    }

    /**
     * Implemented by the caller to receive the edited text; this class only calls clickPreview.
     */
    public interface PopupWindowClick {
        void clickPreview(String txt);

        void clickSubmit(String txt);
    }

}

/*
 * Builds a non-cancelable message dialog from one layout and shows either its horizontal or its
 * vertical button row. Callers then set the message text and button labels through chained
 * setters, each of which returns the dialog. Button clicks go through onClickPositive or
 * onClickNegative, which ask the optional listener first and dismiss only when the listener is
 * absent or returns false. Most methods first pass their arguments to PatchProxy, and when the
 * returned result reports isSupported, that result is used instead of the method body. When
 * SharkEditor reports its float view open, the layout root is handed to a SharkEditViewHandler,
 * which also takes touch events while the editor is enabled.
 */
package com.ctrip.ibu.framework.common.view.widget.Dialog;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.ctrip.ibu.localization.shark.sharkeditor.SharkEditViewHandler;
import com.ctrip.ibu.localization.shark.sharkeditor.SharkEditor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class CTMessageDialog extends AppCompatDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional. When it is null, both buttons simply dismiss the dialog.
     */
    private OnMessageDialogListener _wListener;
    private TextView _tvTitle;
    private TextView _tvMessage;
    private TextView _btnNegative;
    private TextView _btnPositive;
    /**
     * The layout inflated by the constructor. It must contain both button containers and both
     * pairs of button ids, because the constructor looks up one pair or the other.
     */
    private int viewRes = R.layout.ibu_common_view_dialog_text;
    private View llContainerV;
    private View llContainerH;
    private View rootView;
    private SharkEditViewHandler handler;

    /**
     * Private, so instances come only from newInstance. The vertical flag picks which container
     * stays visible and which pair of TextViews becomes _btnPositive and _btnNegative. The other
     * container is hidden and its buttons get no click listeners.
     */
    private CTMessageDialog(Context context, boolean vertical) {
        super(context, R.style.common_progress_dialog);
        setContentView(viewRes);
        // The first child of the window's content frame is the root of the inflated layout, and
        // this is the view the SharkEditViewHandler is built on.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (SharkEditor.INSTANCE.getFloatViewOpen()) {
            handler = new SharkEditViewHandler(getContext(), (ViewGroup) rootView);
            handler.collectAndResetViews(false);
        }
        // The back key and outside taps cannot close the dialog, so it closes only through the
        // button handlers or an explicit dismiss call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        _tvTitle = (TextView) findViewById(R.id.tv_title);
        _tvTitle.setVisibility(View.GONE);

        _tvMessage = (TextView) findViewById(R.id.tv_message);
        // The message starts hidden, and any setMessage or non-zero setMessageResID call makes it
        // visible.
        _tvMessage.setVisibility(View.GONE);
        // Lets text longer than the view's height scroll inside the TextView itself.
        _tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());

        llContainerH = findViewById(R.id.ll_container_h);
        llContainerV = findViewById(R.id.ll_container_v);

        if (vertical) {
            llContainerH.setVisibility(View.GONE);
            _btnPositive = (TextView) findViewById(R.id.tv_positive_v);
            _btnNegative = (TextView) findViewById(R.id.tv_negative_v);
        } else {
            llContainerV.setVisibility(View.GONE);
            _btnPositive = (TextView) findViewById(R.id.tv_positive_h);
            _btnNegative = (TextView) findViewById(R.id.tv_negative_h);
        }

        // Clicks are delegated to onClickPositive so that the listener and dismiss logic live in
        // one place.
        _btnPositive.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14739,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                onClickPositive(v);
            }
        });

        _btnNegative.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14740,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                onClickNegative(v);
            }
        });

        // These are the default labels. Because setPositiveText and setNegativeText also unhide
        // their button, both buttons start visible, and a caller hides one with the matching
        // set...ButtonHidden(true).
        setPositiveText(R.string.key_validation_alert_button);
        setNegativeText(R.string.key_cancel);
    }

    public static CTMessageDialog newInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14725,
                new Class[]{Context.class});
        if (result.isSupported) {
            return (CTMessageDialog) result.result;
        }
        // Uses the horizontal button row by default.
        return newInstance(context, false);
    }

    public static CTMessageDialog newInstance(Context context, boolean vertical) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(vertical ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 14726, new Class[]{Context.class, boolean.class});
        if (result.isSupported) {
            return (CTMessageDialog) result.result;
        }
        return new CTMessageDialog(context, vertical);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 14738,
                new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // While the editor is enabled, every touch goes to the handler and is reported as
        // consumed, so the dialog's buttons receive no clicks.
        if (SharkEditor.INSTANCE.getEnable()) {
            handler.onTouch(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void onClickNegative(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14736,
                new Class[]{View.class}).isSupported) {
            return;
        }
        // A listener that returns true keeps the dialog open. If it returns false, or there is no
        // listener, the dialog is dismissed.
        if (_wListener != null) {
            if (_wListener.onClickNegative(this)) {
                return;
            }
        }
        dismiss();
    }

    public void onClickPositive(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14737,
                new Class[]{View.class}).isSupported) {
            return;
        }
        // Follows the same rule as the negative button: a true result from the listener keeps the
        // dialog open.
        if (_wListener != null) {
            if (_wListener.onClickPositive(this)) {
                return;
            }
        }
        dismiss();
    }

    /**
     * Not routed through PatchProxy. It replaces any earlier listener, and passing null restores
     * plain dismiss-on-click.
     */
    public CTMessageDialog setListener(OnMessageDialogListener listener) {
        _wListener = listener;
        return this;
    }

    public CTMessageDialog setMessage(String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14728,
                new Class[]{String.class});
        if (result.isSupported) {
            return (CTMessageDialog) result.result;
        }
        if (_tvMessage != null) {
            _tvMessage.setVisibility(View.VISIBLE);
            // The string is parsed with Html.fromHtml, so markup such as <b> is rendered and a
            // literal '<' must be escaped. A null message clears the text but still leaves the
            // view visible.
            _tvMessage.setText(message == null ? null : Html.fromHtml(message));
        }
        return this;
    }

    public CTMessageDialog setMessage(SpannableString message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14729,
                new Class[]{SpannableString.class});
        if (result.isSupported) {
            return (CTMessageDialog) result.result;
        }
        if (_tvMessage != null) {
            _tvMessage.setVisibility(View.VISIBLE);
            // The spannable is set as given, so its spans are kept. Null clears the text while the
            // view stays visible.
            _tvMessage.setText(message == null ? null : message);
        }
        return this;
    }

    public CTMessageDialog setMessageResID(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false,
                14727, new Class[]{int.class});
        if (result.isSupported) {
            return (CTMessageDialog) result.result;
        }
        // A resId of zero is treated as no resource: the call returns without showing or changing
        // the message view.
        if (resId == 0)
            return this;
        if (_tvMessage != null) {
            _tvMessage.setVisibility(View.VISIBLE);
            _tvMessage.setText(resId);
        }
        return this;
    }

    public CTMessageDialog setNegativeButtonHidden(boolean hidden) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 14730, new Class[]{boolean.class});
        if (result.isSupported) {
            return (CTMessageDialog) result.result;
        }
        // GONE rather than INVISIBLE, so a hidden button takes no space in its row.
        _btnNegative.setVisibility(hidden ? View.GONE : View.VISIBLE);
        return this;
    }

    public CTMessageDialog setPositiveButtonHidden(boolean hidden) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 14731, new Class[]{boolean.class});
        if (result.isSupported) {
            return (CTMessageDialog) result.result;
        }
        _btnPositive.setVisibility(hidden ? View.GONE : View.VISIBLE);
        return this;
    }

    public CTMessageDialog setNegativeText(String negativeText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{negativeText}, this, changeQuickRedirect, false, 14732,
                new Class[]{String.class});
        if (result.isSupported) {
            return (CTMessageDialog) result.result;
        }
        if (_btnNegative != null) {
            // Setting a label always unhides the button, so call setNegativeButtonHidden(true)
            // after setting the text, not before.
            setNegativeButtonHidden(false);
            _btnNegative.setText(negativeText);
        }
        return this;
    }

    public CTMessageDialog setNegativeText(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false,
                14733, new Class[]{int.class});
        if (result.isSupported) {
            return (CTMessageDialog) result.result;
        }
        if (_btnNegative != null) {
            setNegativeButtonHidden(false);
            _btnNegative.setText(resId);
        }
        return this;
    }

    public CTMessageDialog setPositiveText(String positiveText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{positiveText}, this, changeQuickRedirect, false, 14734,
                new Class[]{String.class});
        if (result.isSupported) {
            return (CTMessageDialog) result.result;
        }
        if (_btnPositive != null) {
            // Setting a label always unhides the button, so call setPositiveButtonHidden(true)
            // after setting the text, not before.
            setPositiveButtonHidden(false);
            _btnPositive.setText(positiveText);
        }
        return this;
    }

    public CTMessageDialog setPositiveText(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false,
                14735, new Class[]{int.class});
        if (result.isSupported) {
            return (CTMessageDialog) result.result;
        }
        if (_btnPositive != null) {
            setPositiveButtonHidden(false);
            _btnPositive.setText(resId);
        }
        return this;
    }

    /**
     * Each callback returns true to keep the dialog open after the click, or false to let the
     * dialog dismiss itself.
     */
    public interface OnMessageDialogListener {
        boolean onClickNegative(CTMessageDialog dialog);

        boolean onClickPositive(CTMessageDialog dialog);
    }
}

/*
 * Shows a message dialog with a negative and a positive button, built from an inflated layout when
 * the fragment creates its view. onCreateView inflates the layout and calls initview, which looks
 * up the message text and both buttons and wires each button to run its stored listener and then
 * dismiss. The listener fields are read only at click time, so they may be set before or after the
 * view exists. setText and setSingle touch views directly, so onCreateView must have run first.
 */
package ctrip.android.view.h5.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class CommonDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private Button negtiveBn;
    private View.OnClickListener negtiveListener;
    private View.OnClickListener positiveListener;
    private TextView mTvContent;

    public CommonDialog() {
    }

    private void initview() {
        // When a patch redirect reports that it handled this call, the method returns without
        // binding any views; the same early-return guard opens each patched method here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51526,
                new Class[0]).isSupported) {
            return;
        }
        mTvContent = (TextView) rootView.findViewById(R.id.message);
        negtiveBn = (Button) rootView.findViewById(R.id.negtive);
        Button positiveBn = (Button) rootView.findViewById(R.id.positive);
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 51529,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                // The dialog closes on either button whether or not a listener was set, and the
                // listener runs before dismissal.
                if (negtiveListener != null)
                    negtiveListener.onClick(v);
                dismiss();
            }
        });
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 51530,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                if (positiveListener != null)
                    positiveListener.onClick(v);
                dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A handled patch call supplies the view to return instead of inflating the layout.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container,
                savedInstanceState}, this, changeQuickRedirect, false, 51525,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // Drops the title bar and lets a tap outside the dialog cancel it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        rootView = inflater.inflate(R.layout.hybrid_layout_dialog, container);
        initview();
        return rootView;
    }

    public void setNegtiveButton(View.OnClickListener listener) {
        negtiveListener = listener;
    }

    public void setPositiveButton(View.OnClickListener listener) {
        positiveListener = listener;
    }

    public void setSingle(boolean single) {
        if (PatchProxy.proxy(new Object[]{new Byte(single ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 51528,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        // Requires onCreateView to have run, since negtiveBn is assigned only in initview; passing
        // true leaves just the positive button.
        if (single)
            negtiveBn.setVisibility(View.GONE);
        else
            negtiveBn.setVisibility(View.VISIBLE);
    }

    public void setText(CharSequence content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 51527,
                new Class[]{CharSequence.class}).isSupported) {
            return;
        }
        // Same requirement as setSingle: mTvContent is null until the view is created.
        mTvContent.setText(content);
    }
}

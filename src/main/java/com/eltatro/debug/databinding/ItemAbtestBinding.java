/*
 * Binds a list-item layout's LinearLayout root, two AppCompatTextViews and an EditText to final
 * fields. The one-argument inflate calls the three-argument one, which inflates the layout, may
 * add it to a parent, and passes its root to bind; bind finds the three children by id and throws
 * naming the first absent one. Each public method returns a PatchProxy.proxy result when
 * isSupported is set. The static methods pair AppMethodBeat.i and o on every exit.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemAbtestBinding implements ViewBinding {
    /**
     * Static and shared; passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView confirmVersion;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final EditText version;

    /**
     * Only bind constructs instances, after all three views were found.
     */
    private ItemAbtestBinding(@NonNull LinearLayout rootView,
                              @NonNull AppCompatTextView confirmVersion,
                              @NonNull AppCompatTextView name, @NonNull EditText version) {
        this.rootView = rootView;
        this.confirmVersion = confirmVersion;
        this.name = name;
        this.version = version;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
       // Instance-method proxy: the receiver is this, the static flag is false and there are no
       // arguments.
       PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31306, new Class[0]);
       if (result.isSupported) {
          return (LinearLayout) result.result;
       } else {
          return this.rootView;
       }
    }

    @NonNull
    public static ItemAbtestBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11358);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31303,
                new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ItemAbtestBinding patched = (ItemAbtestBinding) proxyResult.result;
            AppMethodBeat.o(11358);
            return patched;
        } else {
            // No parent and no attach, so the root is returned detached.
            ItemAbtestBinding binding = inflate(inflater, null, false);
            AppMethodBeat.o(11358);
            return binding;
        }
    }

    @NonNull
    public static ItemAbtestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11359);
        // attachToParent is boxed as a Byte of 1 or 0 against a declared Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31304,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            ItemAbtestBinding patched = (ItemAbtestBinding) proxyResult.result;
            AppMethodBeat.o(11359);
            return patched;
        } else {
            // Inflated unattached; a non-null parent only supplies layout params before addView
            // below attaches the view.
            View root = inflater.inflate(R.layout.item_abtest, parent, false);
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            if (attachToParent) {
                parent.addView(root);
            }

            ItemAbtestBinding binding = bind(root);
            AppMethodBeat.o(11359);
            return binding;
        }
    }

    @NonNull
    public static ItemAbtestBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11360);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31305,
                new Class[]{View.class});
        if (proxyResult.isSupported) {
            ItemAbtestBinding patched = (ItemAbtestBinding) proxyResult.result;
            AppMethodBeat.o(11360);
            return patched;
        } else {
            // id of the view currently being looked up, reported if it is missing
            int id = R.id.confirmVersion;
            // The order is confirmVersion, name, version; e.g. if confirmVersion is present but
            // name is not, id stays R.id.name and version is never looked up.
            AppCompatTextView confirmVersion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.confirmVersion);
            if (confirmVersion != null) {
                id = R.id.name;
                AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name);
                if (name != null) {
                    id = R.id.version;
                    // The view with this id must be an EditText, or this cast throws
                    // ClassCastException.
                    EditText version = (EditText) ViewBindings.findChildViewById(rootView, R.id.version);
                    if (version != null) {
                        ItemAbtestBinding binding = new ItemAbtestBinding((LinearLayout) rootView, confirmVersion, name, version);
                        AppMethodBeat.o(11360);
                        return binding;
                    }
                }
            }

            // Uses the full package:type/entry name of the first missing id in the message.
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Trace exit precedes the throw to stay balanced with the i at entry.
            AppMethodBeat.o(11360);
            throw exception;
        }
    }
}

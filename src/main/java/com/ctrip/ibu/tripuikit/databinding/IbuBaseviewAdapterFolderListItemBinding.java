/*
 * Binds one folder list item layout, with a LinearLayout root, to typed fields for two images and
 * two text views. inflate creates the layout and passes its root to bind. bind looks the four
 * children up in a fixed order and throws with the resource name of the first missing one; only
 * when all are present does it cast the root and call the private constructor. Each public method
 * first gives the Robust PatchProxy a chance to supply the result through changeQuickRedirect.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewAdapterFolderListItemBinding implements ViewBinding {
    /**
     * Static slot passed to every PatchProxy.proxy call below; it decides whether those calls are
     * redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivFolderCheck;

    @NonNull
    public final I18nTextView tvFolderName;

    /**
     * A plain TextView, unlike tvFolderName, which bind casts to I18nTextView.
     */
    @NonNull
    public final TextView tvImageCount;
    /**
     * Backing field for getRootView and getRoot; set only in the constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; reached only from bind after every child lookup has succeeded.
     */
    private IbuBaseviewAdapterFolderListItemBinding(@NonNull LinearLayout rootView,
                                                    @NonNull ImageView ivCover,
                                                    @NonNull ImageView ivFolderCheck,
                                                    @NonNull I18nTextView tvFolderName,
                                                    @NonNull TextView tvImageCount) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivFolderCheck = ivFolderCheck;
        this.tvFolderName = tvFolderName;
        this.tvImageCount = tvImageCount;
    }

    @NonNull
    public static IbuBaseviewAdapterFolderListItemBinding bind(@NonNull View rootView) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17794,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewAdapterFolderListItemBinding) result.result;
        }

        // Before each lookup id is set to that view's id, so on failure it names the missing view.
        // For example, if iv_cover and iv_folder_check are found but tv_folder_name is not, the
        // message names tv_folder_name.
        int id = R.id.iv_cover;
        ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover);
        if (ivCover != null) {
            id = R.id.iv_folder_check;
            ImageView ivFolderCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_folder_check);
            if (ivFolderCheck != null) {
                id = R.id.tv_folder_name;
                // The cast expects an I18nTextView, so a plain TextView with this id would fail
                // with ClassCastException.
                I18nTextView tvFolderName = (I18nTextView) ViewBindings.findChildViewById(rootView, R.id.tv_folder_name);
                if (tvFolderName != null) {
                    id = R.id.tv_image_count;
                    TextView tvImageCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_image_count);
                    if (tvImageCount != null) {
                        // The root is cast to LinearLayout only here, after all four lookups; a
                        // root of another type with every child present fails at this point.
                        return new IbuBaseviewAdapterFolderListItemBinding((LinearLayout) rootView, ivCover, ivFolderCheck, tvFolderName, tvImageCount);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id
        // recorded last into text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IbuBaseviewAdapterFolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17792,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewAdapterFolderListItemBinding) result.result;
        }

        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17795, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }

        // Returns the root from getRootView, widened to View as the ViewBinding interface
        // requires.
        return getRootView();
    }

    @NonNull
    public static IbuBaseviewAdapterFolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17793,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        // attachToParent is passed to the proxy as a Byte of 1 or 0, matching boolean.class in the
        // type array.
        if (result.isSupported) {
            return (IbuBaseviewAdapterFolderListItemBinding) result.result;
        }

        // Inflates without attaching; parent only provides layout params, and attaching happens by
        // hand below.
        View root = inflater.inflate(R.layout.ibu_baseview_adapter_folder_list_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // The new root goes through the same four lookups, so a layout missing any of these ids
        // fails here.
        return bind(root);
    }


    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

}

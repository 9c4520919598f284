/*
 * Binds the five-image comment emoji row. The inflate overloads build
 * R.layout.layout_comment_emoji and pass the root to bind, which finds emoji_1 through emoji_5 in
 * that order. bind then stores them with the root LinearLayout in a holder whose fields cannot be
 * reassigned. Each public method first offers its call to PatchProxy.proxy through the shared
 * changeQuickRedirect and returns the proxy's value whenever isSupported is set. A missing image
 * ID stops binding with a NullPointerException that names that resource.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutCommentEmojiBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView emoji1;
    @NonNull
    public final AppCompatImageView emoji2;
    @NonNull
    public final AppCompatImageView emoji3;
    @NonNull
    public final AppCompatImageView emoji4;
    @NonNull
    public final AppCompatImageView emoji5;
    @NonNull
    private final LinearLayout rootView;
    /**
     * One static handle used by every proxy check in this class, unlike the per-instance view
     * fields.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reached only from bind once all five lookups succeed, so no emoji field is ever null.
     */
    private LayoutCommentEmojiBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView emoji1, @NonNull AppCompatImageView emoji2, @NonNull AppCompatImageView emoji3, @NonNull AppCompatImageView emoji4, @NonNull AppCompatImageView emoji5) {
        this.rootView = rootView;
        this.emoji1 = emoji1;
        this.emoji2 = emoji2;
        this.emoji3 = emoji3;
        this.emoji4 = emoji4;
        this.emoji5 = emoji5;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the one instance entry point, so this is passed as the target; otherwise getRoot
        // returns the same object as getRootLayout, typed as View.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19263, new Class[0]);
        return result.isSupported ? (View) result.result : getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutCommentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19260, new Class[]{LayoutInflater.class});
        // Defaults to no parent and no attachment, leaving the caller to add the returned root
        // wherever it belongs.
        return result.isSupported ? (LayoutCommentEmojiBinding) result.result : inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommentEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19261, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            return (LayoutCommentEmojiBinding) result.result;
        }
        // The root is not attached during inflation, so the return value is always the layout
        // root; adding it to parent is a separate, explicit step.
        View root = inflater.inflate(R.layout.layout_comment_emoji, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommentEmojiBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19262, new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutCommentEmojiBinding) result.result;
        }
        // The lookups are nested in a fixed order, so id always ends up naming the first emoji
        // view that is absent.
        int id = R.id.emoji_1;
        AppCompatImageView emoji1 = ViewBindings.findChildViewById(rootView, id);
        if (emoji1 != null) {
            id = R.id.emoji_2;
            AppCompatImageView emoji2 = ViewBindings.findChildViewById(rootView, id);
            if (emoji2 != null) {
                id = R.id.emoji_3;
                AppCompatImageView emoji3 = ViewBindings.findChildViewById(rootView, id);
                if (emoji3 != null) {
                    id = R.id.emoji_4;
                    AppCompatImageView emoji4 = ViewBindings.findChildViewById(rootView, id);
                    if (emoji4 != null) {
                        id = R.id.emoji_5;
                        AppCompatImageView emoji5 = ViewBindings.findChildViewById(rootView, id);
                        if (emoji5 != null) {
                            // The raw root is cast to LinearLayout, so the layout's top element
                            // must be one for binding to succeed.
                            return new LayoutCommentEmojiBinding((LinearLayout) rootView, emoji1, emoji2, emoji3, emoji4, emoji5);
                        }
                    }
                }
            }
        }
        // If emoji_1 through emoji_3 are found but emoji_4 is not, id remains R.id.emoji_4, and
        // the exception text names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the tg_camera_activity layout into one object: thirteen typed child views in
 * final fields, plus the ConstraintLayout root. Callers can use either inflate method, both of
 * which end in bind, or can call bind on a root inflated elsewhere. bind looks up every child by
 * id in a fixed order and throws on the first one it cannot find, so a built object never holds a
 * null field. getRoot, both inflate methods and bind first ask the patch proxy, through the shared
 * changeQuickRedirect, and return its result when it reports the call as supported.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class TgCameraActivityBinding implements ViewBinding {
    /**
     * Static, so the whole class shares it; every proxy check below passes it, including the
     * static methods, which pass null as the instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonIconFontView btnLight;

    @NonNull
    public final CommonIconFontView btnPhoto;

    @NonNull
    public final ConstraintLayout btnTakePicture;

    @NonNull
    public final ImageView cameraPic;

    @NonNull
    public final TextView cameraTips;

    @NonNull
    public final CommonIconFontView closeBtn;

    @NonNull
    public final LinearLayout noPermissionLayout;

    @NonNull
    public final IBUButton openSetting;

    @NonNull
    public final RoundFrameLayout takeBtn;

    @NonNull
    public final AppCompatTextView tips;

    @NonNull
    public final FrameLayout topArea;

    @NonNull
    public final ConstraintLayout viewBottomOperate;

    @NonNull
    public final PreviewView viewPreview;

    private TgCameraActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonIconFontView btnLight, @NonNull CommonIconFontView btnPhoto,
            @NonNull ConstraintLayout btnTakePicture, @NonNull ImageView cameraPic,
            @NonNull TextView cameraTips, @NonNull CommonIconFontView closeBtn,
            @NonNull LinearLayout noPermissionLayout, @NonNull IBUButton openSetting,
            @NonNull RoundFrameLayout takeBtn, @NonNull AppCompatTextView tips,
            @NonNull FrameLayout topArea, @NonNull ConstraintLayout viewBottomOperate,
            @NonNull PreviewView viewPreview) {
        this.rootView = rootView;
        this.btnLight = btnLight;
        this.btnPhoto = btnPhoto;
        this.btnTakePicture = btnTakePicture;
        this.cameraPic = cameraPic;
        this.cameraTips = cameraTips;
        this.closeBtn = closeBtn;
        this.noPermissionLayout = noPermissionLayout;
        this.openSetting = openSetting;
        this.takeBtn = takeBtn;
        this.tips = tips;
        this.topArea = topArea;
        this.viewBottomOperate = viewBottomOperate;
        this.viewPreview = viewPreview;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy result reports isSupported, its result value is returned as is and the
        // call to getRootLayout is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6073,
                new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Same object getRootLayout returns, only typed as a plain View to meet the ViewBinding
        // contract.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Reads the field directly with no proxy check, giving callers the root as a
        // ConstraintLayout without a cast.
        return rootView;
    }

    @NonNull
    public static TgCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6070,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (TgCameraActivityBinding) result.result;
        }
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // own layout attributes are not turned into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TgCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean goes into the argument array as a boxed Byte, 1 for true and 0 for false,
        // while the type array still lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 6071,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (TgCameraActivityBinding) result.result;
        }
        // Inflating unattached always returns the layout's own root; inflating attached would make
        // LayoutInflater return the parent instead, which bind could not cast or search. A
        // non-null parent still supplies layout params here.
        View root = inflater.inflate(R.layout.tg_camera_activity, parent, false);
        if (attachToParent) {
            // Adding by hand after inflation attaches the view just as inflating attached would,
            // while root stays the layout's own top view for bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TgCameraActivityBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6072,
                new Class[]{View.class});
        if (result.isSupported) {
            return (TgCameraActivityBinding) result.result;
        }
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break from any check below jumps past the return with id still holding the failed
        // lookup. If btnLight and btnPhoto are found but btnTakePicture is not, the break lands
        // here with id equal to R.ViewIds.btnTakePicture, and the ten later lookups never run.
        missingId: {
            id = R.ViewIds.btnLight;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no view has the id; its generic result is cast to the declared
            // type on assignment.
            CommonIconFontView btnLight = ViewBindings.findChildViewById(rootView, id);
            if (btnLight == null) {
                break missingId;
            }

            id = R.ViewIds.btnPhoto;
            CommonIconFontView btnPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.ViewIds.btnTakePicture;
            ConstraintLayout btnTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePicture == null) {
                break missingId;
            }

            id = R.ViewIds.cameraPic;
            ImageView cameraPic = ViewBindings.findChildViewById(rootView, id);
            if (cameraPic == null) {
                break missingId;
            }

            id = R.ViewIds.cameraTips;
            TextView cameraTips = ViewBindings.findChildViewById(rootView, id);
            if (cameraTips == null) {
                break missingId;
            }

            id = R.ViewIds.closeBtn;
            CommonIconFontView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.ViewIds.noPermissionLayout;
            LinearLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (noPermissionLayout == null) {
                break missingId;
            }

            id = R.ViewIds.openSetting;
            IBUButton openSetting = ViewBindings.findChildViewById(rootView, id);
            if (openSetting == null) {
                break missingId;
            }

            id = R.ViewIds.takeBtn;
            RoundFrameLayout takeBtn = ViewBindings.findChildViewById(rootView, id);
            if (takeBtn == null) {
                break missingId;
            }

            id = R.ViewIds.tips;
            // The same R.ViewIds.tips id is read as a plain TextView by the menu recognition
            // binding; here the view must be an AppCompatTextView.
            AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.ViewIds.topArea;
            FrameLayout topArea = ViewBindings.findChildViewById(rootView, id);
            if (topArea == null) {
                break missingId;
            }

            id = R.ViewIds.view_bottom_operate;
            ConstraintLayout viewBottomOperate = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomOperate == null) {
                break missingId;
            }

            id = R.ViewIds.view_preview;
            PreviewView viewPreview = ViewBindings.findChildViewById(rootView, id);
            if (viewPreview == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the root itself must be a
            // ConstraintLayout, or this cast throws a ClassCastException.
            return new TgCameraActivityBinding((ConstraintLayout) rootView, btnLight, btnPhoto,
                    btnTakePicture, cameraPic, cameraTips, closeBtn, noPermissionLayout,
                    openSetting, takeBtn, tips, topArea, viewBottomOperate, viewPreview);
        }
        // getResourceName turns the failed id into its full resource name, so the message names
        // the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

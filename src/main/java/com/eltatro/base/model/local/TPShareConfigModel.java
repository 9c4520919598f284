/*
 * Holds the content of a share panel: title and subtitle text, an icon string, a checkbox label
 * with its checked state, an ordered list of channel names, and four images. The images are kept
 * as base64 strings, so the image setters encode a Bitmap on the way in and the getters decode a
 * new Bitmap on every call, with nothing cached between calls. Each image accessor first lets a
 * Robust patch answer instead, and wraps its body in Matrix AppMethodBeat enter and exit calls.
 */
package com.eltatro.base.model.local;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import app.util2.BitmapUtil2;

public class TPShareConfigModel extends TrainPalBaseModel {
    /**
     * Robust sets this static field when a patch for this class is loaded, and PatchProxy.proxy
     * reads it in the image accessors.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Base64 text of the background image, possibly with a header before a comma; topImage,
     * centerImage and bottomImage are stored the same way.
     */
    private String bgImage;
    private String topImage;
    private String centerImage;
    private String bottomImage;
    private String titleStr;
    private String subTitleStr;
    private String leftIcon;
    private String checkTextStr;
    /**
     * Plain flag that stays false until setChecked is called.
     */
    private boolean isChecked;

    /**
     * Share channel order as the caller gave it; the list reference is stored and returned as is,
     * not copied.
     */
    private List<String> sortedChannels;

    public List<String> getSortedChannels() {
        return sortedChannels;
    }

    public void setSortedChannels(List<String> sortedChannels) {
        this.sortedChannels = sortedChannels;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public String getSubTitleStr() {
        return subTitleStr;
    }

    public void setSubTitleStr(String subTitleStr) {
        this.subTitleStr = subTitleStr;
    }

    public Bitmap getBgImage() {
        AppMethodBeat.i(4561);
        // If a patch handles this method, its result is returned and the decode below is skipped;
        // the AppMethodBeat.o call before every return keeps the enter and exit markers paired.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23784, new Class[0]);
        if (result.isSupported) {
            Bitmap patched = (Bitmap) result.result;
            AppMethodBeat.o(4561);
            return patched;
        }
        // Null or empty text gives null, and no decode is attempted.
        if (TextUtils.isEmpty(bgImage)) {
            AppMethodBeat.o(4561);
            return null;
        }
        // the stored value may carry a "data:...;base64," prefix before the comma
        String[] images = bgImage.split(",");
        Bitmap bitmap;
        // When a comma is present, only the second piece is decoded: for text like
        // "data:image/png;base64,QUJD", images[1] is "QUJD". Text without a comma, as plain base64
        // has none, gives one piece and is decoded whole.
        if (images != null && images.length > 1) {
            bitmap = BitmapUtil2.decodeBase64(images[1]);
        } else {
            bitmap = BitmapUtil2.decodeBase64(bgImage);
        }
        AppMethodBeat.o(4561);
        return bitmap;
    }

    public void setBgImage(Bitmap bgImage) {
        AppMethodBeat.i(4562);
        if (PatchProxy.proxy(new Object[]{bgImage}, this, changeQuickRedirect, false, 23785, new Class[]{Bitmap.class}).isSupported) {
            AppMethodBeat.o(4562);
            return;
        }
        // A null bitmap leaves the stored text as it was, so this setter cannot clear an image
        // that was set before.
        if (bgImage != null)
            this.bgImage = BitmapUtil2.encodeToBase64(bgImage);
        AppMethodBeat.o(4562);
    }

    /**
     * Decodes topImage the same way getBgImage does: null for empty text, otherwise a freshly
     * decoded bitmap.
     */
    public Bitmap getTopImage() {
        AppMethodBeat.i(4563);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23786, new Class[0]);
        if (result.isSupported) {
            Bitmap patched = (Bitmap) result.result;
            AppMethodBeat.o(4563);
            return patched;
        }
        if (TextUtils.isEmpty(topImage)) {
            AppMethodBeat.o(4563);
            return null;
        }
        String[] images = topImage.split(",");
        Bitmap bitmap;
        if (images != null && images.length > 1) {
            bitmap = BitmapUtil2.decodeBase64(images[1]);
        } else {
            bitmap = BitmapUtil2.decodeBase64(topImage);
        }
        AppMethodBeat.o(4563);
        return bitmap;
    }

    /**
     * Encodes and stores the bitmap; a null argument is ignored, as in setBgImage.
     */
    public void setTopImage(Bitmap topImage) {
        AppMethodBeat.i(4564);
        if (PatchProxy.proxy(new Object[]{topImage}, this, changeQuickRedirect, false, 23787, new Class[]{Bitmap.class}).isSupported) {
            AppMethodBeat.o(4564);
            return;
        }
        if (topImage != null)
            this.topImage = BitmapUtil2.encodeToBase64(topImage);
        AppMethodBeat.o(4564);
    }

    /**
     * Same decode path as getBgImage, applied to centerImage.
     */
    public Bitmap getCenterImage() {
        AppMethodBeat.i(4565);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23788, new Class[0]);
        if (result.isSupported) {
            Bitmap patched = (Bitmap) result.result;
            AppMethodBeat.o(4565);
            return patched;
        }
        if (TextUtils.isEmpty(centerImage)) {
            AppMethodBeat.o(4565);
            return null;
        }
        String[] images = centerImage.split(",");
        Bitmap bitmap;
        if (images != null && images.length > 1) {
            bitmap = BitmapUtil2.decodeBase64(images[1]);
        } else {
            bitmap = BitmapUtil2.decodeBase64(centerImage);
        }
        AppMethodBeat.o(4565);
        return bitmap;
    }

    public void setCenterImage(Bitmap centerImage) {
        AppMethodBeat.i(4566);
        if (PatchProxy.proxy(new Object[]{centerImage}, this, changeQuickRedirect, false, 23789, new Class[]{Bitmap.class}).isSupported) {
            AppMethodBeat.o(4566);
            return;
        }
        if (centerImage != null)
            this.centerImage = BitmapUtil2.encodeToBase64(centerImage);
        AppMethodBeat.o(4566);
    }

    /**
     * Same decode path as getBgImage, applied to bottomImage.
     */
    public Bitmap getBottomImage() {
        AppMethodBeat.i(4567);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23790, new Class[0]);
        if (result.isSupported) {
            Bitmap patched = (Bitmap) result.result;
            AppMethodBeat.o(4567);
            return patched;
        }
        if (TextUtils.isEmpty(bottomImage)) {
            AppMethodBeat.o(4567);
            return null;
        }
        String[] images = bottomImage.split(",");
        Bitmap bitmap;
        if (images != null && images.length > 1) {
            bitmap = BitmapUtil2.decodeBase64(images[1]);
        } else {
            bitmap = BitmapUtil2.decodeBase64(bottomImage);
        }
        AppMethodBeat.o(4567);
        return bitmap;
    }

    public void setBottomImage(Bitmap bottomImage) {
        AppMethodBeat.i(4568);
        if (PatchProxy.proxy(new Object[]{bottomImage}, this, changeQuickRedirect, false, 23791, new Class[]{Bitmap.class}).isSupported) {
            AppMethodBeat.o(4568);
            return;
        }
        if (bottomImage != null)
            this.bottomImage = BitmapUtil2.encodeToBase64(bottomImage);
        AppMethodBeat.o(4568);
    }

    public String getLeftIcon() {

        return leftIcon;
    }

    public void setLeftIcon(String leftIcon) {
        this.leftIcon = leftIcon;
    }

    public String getCheckTextStr() {
        return checkTextStr;
    }

    public void setCheckTextStr(String checkTextStr) {
        this.checkTextStr = checkTextStr;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

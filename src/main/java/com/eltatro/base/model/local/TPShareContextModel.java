/*
 * Holds the content of one share action: title, text and link, Base64 image data, colours and size
 * for a generated picture, the share type and an image Uri. Every field is a plain getter/setter
 * pair with no checks, so any of them may be null, and width and height start at 0. Only toString
 * runs extra code: it first offers the call to a patch proxy and, when the proxy takes it, returns
 * the proxy's string instead of building one.
 */
package com.eltatro.base.model.local;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPShareContextModel extends TrainPalBaseModel {
    /**
     * Static, so it is shared by every instance; toString hands it to PatchProxy.proxy to decide
     * whether the call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private String text;
    private String url;
    /**
     * This and the next two Base64 fields are stored as given; nothing here decodes or checks
     * them.
     */
    private String imageBase64;
    private String backgroundBase64Data;
    private String stickerBase64Data;
    /**
     * Colour values are held as strings in whatever format the caller sets; nothing here parses
     * them.
     */
    private String topBackgroundColor;
    private String bottomBackgroundColor;
    /**
     * Width and height default to 0 until set, and no check stops zero or negative values.
     */
    private int width = 0;
    private int height = 0;
    /**
     * How the content is shared: MESSAGE goes through the text/link share, IMAGE (and null) as an
     * image.
     */
    private ShareType shareType;
    /** The image shared by the image channels; a Uri does not serialize, so it is not kept. */
    private transient Uri imgUri;

    public enum ShareType {
        IMAGE,
        MESSAGE
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    public void setImgUri(Uri imgUri) {
        this.imgUri = imgUri;
    }
    public String getBackgroundBase64Data() {
        return backgroundBase64Data;
    }

    public String getBottomBackgroundColor() {
        return bottomBackgroundColor;
    }

    public int getHeight() {
        return height;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public String getStickerBase64Data() {
        return stickerBase64Data;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getTopBackgroundColor() {
        return topBackgroundColor;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setBackgroundBase64Data(String backgroundBase64Data) {
        this.backgroundBase64Data = backgroundBase64Data;
    }

    public void setBottomBackgroundColor(String bottomBackgroundColor) {
        this.bottomBackgroundColor = bottomBackgroundColor;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setStickerBase64Data(String stickerBase64Data) {
        this.stickerBase64Data = stickerBase64Data;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopBackgroundColor(String topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Marks method entry for tracing; both return paths below call AppMethodBeat.o with the
        // same number, so each entry is paired with an exit.
        AppMethodBeat.i(68262);
        // Asks the patch proxy to handle toString, passing no arguments and String as the return
        // type; isSupported says whether it took the call.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7254, new Class[0], String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(68262);
            return patched;
        }
        // Only the eight String fields are printed; width, height, shareType and imgUri are left
        // out. A null field prints as the word null inside the quotes, e.g. title "Trip" with text
        // unset gives TPShareContextModel{title='Trip', text='null', ...}.
        String value = "TPShareContextModel{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", url='" + url + '\'' +
                ", imageBase64='" + imageBase64 + '\'' +
                ", backgroundBase64Data='" + backgroundBase64Data + '\'' +
                ", stickerBase64Data='" + stickerBase64Data + '\'' +
                ", topBackgroundColor='" + topBackgroundColor + '\'' +
                ", bottomBackgroundColor='" + bottomBackgroundColor + '\'' +
                '}';
        AppMethodBeat.o(68262);
        return value;
    }
}

package ctrip.business.plugin.crn.module;

import com.ctrip.basecomponents.plugin.crn.NativeCRNPhotoBrowserModule;
import com.facebook.react.bridge.ReactApplicationContext;

import ctrip.business.plugin.crn.photobrowser.CRNImageItem;

import java.util.List;

/**
 * The "PhotoBrowser" turbo module that CRNModuleRegistry registers: the photo browser and gallery of
 * NativeCRNPhotoBrowserModule, and the form in which web pages ask for the photo browser
 * (GalleryShowParams, read by H5UtilPlugin).
 */
public class NativePhotoBrowserModule extends NativeCRNPhotoBrowserModule {

    public NativePhotoBrowserModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * What a page sends to show photos: the photos, the one to start at, and the meta options.
     */
    public static class GalleryShowParams {
        public List<CRNImageItem> photoList;
        public int showPhotoIndex;
        public Meta meta;
    }

    public static class Meta {
        public String businessCode;
        public boolean isThumbnailModel;
    }
}

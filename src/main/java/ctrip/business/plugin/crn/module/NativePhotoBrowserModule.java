package ctrip.business.plugin.crn.module;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import ctrip.business.plugin.crn.photobrowser.CRNImageItem;

import java.util.List;

/**
 * The "PhotoBrowser" turbo module that CRNModuleRegistry registers, and the form in which pages
 * ask for the photo browser (GalleryShowParams). Like NativeVideoPlayerModule it holds only the
 * name the pages look it up by; hybrid pages reach the browser through H5UtilPlugin.
 */
public class NativePhotoBrowserModule extends ReactContextBaseJavaModule {

    public static final String NAME = "PhotoBrowser";

    public NativePhotoBrowserModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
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

/*
 * Holds one process-wide registration point for an IMediaToolsExternalApi that the host app
 * supplies. getInstance returns a singleton created lazily through a holder class.
 * setMediaToolsExternalApi stores the implementation, and CTMediaToolsExternalApiProvider reads it
 * back on each call. IMediaToolsExternalApi gives every hook a do-nothing default that returns
 * null, false or nothing, so a subclass overrides only the hooks it supports.
 */
package ctrip.base.ui.mediatools.externalapi;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.base.ui.mediatools.styleimpl.editor.IImageEditor;
import ctrip.base.ui.mediatools.styleimpl.permission.IRequestPermission;
import ctrip.base.ui.mediatools.styleimpl.pictitleBar.PicSelectBaseTitleBar;
import ctrip.base.ui.mediatools.styleimpl.resource.IMediaToolsResource;
import ctrip.business.pic.album.ui.SelectVideoCompressCallback;

public class CTMediaToolsExternalApiConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This stays null until setMediaToolsExternalApi is called; each method in
     * CTMediaToolsExternalApiProvider that uses it checks it for null first.
     */
    private IMediaToolsExternalApi mApi;

    /**
    * @Description (适用于注册一些api的方式)
    */
    public static abstract class IMediaToolsExternalApi{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The default body does nothing and never invokes the callback; compression happens only
         * when a subclass overrides this.
         */
        @Deprecated
        public void doCompress(Activity activity, String path, String dstPath, String gsonString, int cropMode, SelectVideoCompressCallback callback){

        }
        ;
        /**
         * The default returns null, and the provider passes that null on to its callers as the
         * looked-up string.
         */
        public String  getSharkStringWithAppid(String appid,String keySring,Object... obj){
            return null;

        }
        public boolean  isInternationalSDK(){
            return false;
        }
        public boolean hasSTFilterFeature(){
            return false;
        }
        public void  setTXSDKLicence(){
        }

        public void  setTextAppearance(TextView text,String appearanceStringKey){
        }
        public   IImageEditor getImageEditor(){
            return null;
        }
        public IMediaToolsResource getMediaToolsResourceInstance(){
            return null;
        }
        public IRequestPermission getRequestPermissionInstance(){
            return null;
        }
        /**
         * A null here makes the provider fall back to building its own CtripPicSelectTitleBar.
         */
        public PicSelectBaseTitleBar getPicSelectTitleBarInstance(Context context,final PicSelectBaseTitleBar.TitleBarInfoChannel channelType){
            return null;
        }
        public void initActivityConfiguration(Activity activity){
        }
        public boolean isDarkMode(){
            return false;
        }
    }

    public IMediaToolsExternalApi getMediaToolsExternalApi() {
        return mApi;
    }

    /**
     * This replaces any earlier registration; passing null turns every provider call back to its
     * built-in default.
     */
    public void setMediaToolsExternalApi(IMediaToolsExternalApi mApi) {
        this.mApi = mApi;
    }

    /**
     * Initialization-on-demand holder: the JVM runs the holder's static initializer once, on first
     * access, even when the first calls arrive concurrently.
     */
    public static CTMediaToolsExternalApiConfig getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 57287, new Class[0]);
        if (proxyResult.isSupported) {
            return (CTMediaToolsExternalApiConfig) proxyResult.result;
        } else {
            return CTMediaToolsExternalApiConfig.ImageEditorExternalApiConfigHolder.instance;
        }
    }
    public static class ImageEditorExternalApiConfigHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final CTMediaToolsExternalApiConfig instance = new CTMediaToolsExternalApiConfig();

        private ImageEditorExternalApiConfigHolder() {
        }

    }
}

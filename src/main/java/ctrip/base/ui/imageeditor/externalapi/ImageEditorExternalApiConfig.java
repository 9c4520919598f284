/*
 * Holds one process-wide slot for a host-supplied IImageEditorExternalApiConfig, through which the
 * image editor asks its host app for filter resources, routing, style, locale, localized strings
 * and UI helpers. The singleton is built lazily by a holder class, and the getter returns null
 * until a host calls setImageEditorExternalApiConfig. IImageEditorExternalApiConfig is abstract
 * but gives a default body for every method, so a host overrides only what it supports. The
 * defaults return false, null or 0, do nothing, or route URIs straight through CTRouter.
 */
package ctrip.base.ui.imageeditor.externalapi;

import android.content.Context;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.base.ui.imageeditor.styleimpl.dialogbox.IDialogBox;
import ctrip.base.ui.imageeditor.styleimpl.loading.ILoading;
import ctrip.base.ui.imageeditor.styleimpl.permission.IRequestPermission;
import ctrip.base.ui.imageeditor.styleimpl.resourcediff.IImageEditorResource;
import ctrip.foundation.crouter.CTRouter;

/**
 * 视编外部依赖配置
 */
public class ImageEditorExternalApiConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Initialization-on-demand holder: the JVM creates instance only when this class is first
     * initialized, which getInstance triggers, so creation is lazy, happens once and needs no
     * locking.
     */
    public static class ImageEditorExternalApiConfigHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static ImageEditorExternalApiConfig instance = new ImageEditorExternalApiConfig();

        private ImageEditorExternalApiConfigHolder() {
        }
    }

    /**
     * 单例
     *
     * @return
     */
    public static ImageEditorExternalApiConfig getInstance() {
        // When a loaded Robust patch handles this method, isSupported is true and the patched
        // result is returned in place of the holder's instance; the same guard recurs throughout
        // these files.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 56011, new Class[0]);
        if (proxyResult.isSupported) {
            return (ImageEditorExternalApiConfig) proxyResult.result;
        }
        return ImageEditorExternalApiConfigHolder.instance;
    }

    /**
     * Null until the host sets it; callers in ImageEditorExternalApiProvider either null-check it
     * or catch the exception that a call on null throws.
     */
    private IImageEditorExternalApiConfig iApiConfig;

    public IImageEditorExternalApiConfig getImageEditorExternalApiConfig() {
        return iApiConfig;
    }

    public void setImageEditorExternalApiConfig(IImageEditorExternalApiConfig iApiConfig) {
        this.iApiConfig = iApiConfig;
    }

    public static abstract class IImageEditorExternalApiConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 是否需要根据所属存储服务下载滤镜素材包资源
         * 返回 true 则轻预览无效且不应该集成存储服务相关依赖
         */
        public boolean needDownloadFilterResources() {
            return false;
        }

        /**
         * 获取素材包的存储路径
         */
        public String getSTFilterResDirPath() {
            return null;
        }

        /**
         * 商汤滤镜的实现，宿主工程是否有
         *
         * @return
         */
        public boolean hasSTFilterFeature() {
            return false;
        }

        /**
         * crouter跳转
         *
         * @return
         */
        public boolean openUri(Context context, String url) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 56012, new Class[]{Context.class, String.class});
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            return CTRouter.openUri(context, url);
        }

        /**
         * 应用风格
         *
         * @return
         */
        public int getAppStyle() {
            // ImageEditorExternalApiProvider.isSpecialStyle treats only a return value of 1 as the
            // special style, so this default of 0 means normal style.
            return 0;
        }

        /**
         * 当前APP的 语言
         *
         * @return
         */
        public String getCurrentLocale() {
            return null;
        }

        /**
         * 滤镜的封面地址
         *
         * @param senseName
         * @return
         */
        public String getFilterItemCoverImageUrl(String senseName) {
            return null;
        }

        /**
         * 对textView的设置
         *
         * @param textView
         * @param styleName
         */
        public void setTextAppearance(TextView textView, String styleName) {
        }

        public String getSharkStringWithAppid(String bussinessId, String sharkKey, Object... objs) {
            return null;
        }

        public ILoading getLoadingInstance() {
            return null;
        }

        public IDialogBox getDialogBoxInstance() {
            return null;
        }

        public IImageEditorResource getResourceInstance() {
            return null;
        }

        public IRequestPermission getRequestPermission() {
            return null;
        }
    }
}

/*
 * Loads named images into views, preferring a file from an installed asset package and otherwise
 * using a remote base URL, and logs a dev trace of each load's outcome. providerMap maps a product
 * name to a BaseProvider that resolves local paths. getPath adds a night/ folder under the dark
 * theme and then asks the provider for a path. init reads a mobile config switch and may download
 * and install one package. setBackground and setDrawable build the path and hand it to the image
 * loader, with a listener that holds the view through a SoftReference and calls the FailCallback
 * when a load fails.
 */
package com.ctrip.ibu.framework.sourceremote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.sourceremote.provider.BaseProvider;
import com.ctrip.ibu.framework.sourceremote.provider.ScheduleFlutterProvider;
import com.ctrip.ibu.framework.sourceremote.provider.ScheduleProvider;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pkg.PackageDownloadListener;
import ctrip.android.pkg.PackageInstallManager;
import ctrip.android.pkg.PackageManager;
import ctrip.android.pkg.PackageModel;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.orm.DbManage;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SourceRemoteUtil {

    public interface FinishCallback {

        void onFinish(Drawable drawable);

    }

    /**
     * Invoked by both listeners when the image loader reports a failed load, before the trace is
     * logged; callers may pass null to skip it.
     */
    public interface FailCallback {

        void onFail();

    }

    /**
     * 加载线上资源
     */
    private static final String EROSUrl = "https://pages.example/remote/";

    /**
     * Read by every PatchProxy.proxy call in this class so that a Robust patch, once installed,
     * can replace a method body; each method returns early when the proxy result is supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled once in the static block below and keyed by product name. Any other name has no local
     * root: getBundlePath returns an empty string for it, and getPath returns a remote URL.
     */
    static Map<String, BaseProvider> providerMap;

    static {
        providerMap = new HashMap<>();
        providerMap.put("IBUAndroidScheduleAssetsRemote", new ScheduleProvider());
        providerMap.put("trip_assets_ibu_flutter_schedule", new ScheduleFlutterProvider());
    }

    /**
     * 返回远程路径
     */
    public static String getBundleUrl() {
        return EROSUrl;
    }

    /**
     * 返回本地路径根路径
     */
    public static String getBundlePath(String productName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productName}, null, changeQuickRedirect, true, 15349,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // An unregistered product gives an empty string rather than null, so callers can test the
        // result with TextUtils.isEmpty.
        BaseProvider baseProvider = providerMap.get(productName);
        if (baseProvider == null) {
            return "";
        }
        return baseProvider.getRootPath();
    }

    private static String getPath(String productName, String imageName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productName, imageName}, null, changeQuickRedirect,
                true, 15352, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // 兼容夜间模式资源
        if ("IBUThemeDark".equalsIgnoreCase(IBUThemeManager.getInstance().getCurrentTheme())) {
            imageName = "night/" + imageName;
        }

        String absolutePath;
        BaseProvider provider = providerMap.get(productName);
        if (provider == null) {
            absolutePath = "";
        } else {
            absolutePath = provider.buildPath(imageName);
        }
        return TextUtils.isEmpty(absolutePath) ? EROSUrl + productName + "/" + imageName : "file://" + absolutePath;
    }


    /**
     * Decides whether init downloads the schedule package. It returns the isOpen flag from the
     * IBUScheduleAssert config JSON and defaults to true when that config is missing, has empty
     * content or fails to parse. Valid JSON without isOpen gives false through optBoolean.
     */
    private static boolean getVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15346,
                new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CtripMobileConfigManager.CtripMobileConfigModel configModel =
                CtripMobileConfigManager.getMobileConfigModelByCategory("IBUScheduleAssert");
        if (configModel != null) {
            try {
                if (configModel.configContent.isEmpty()) {
                    return true;
                }
                JSONObject jsonObject = new JSONObject(configModel.configContent);
                return jsonObject.optBoolean("isOpen");
            } catch (JSONException e) {
                return true;
            }
        }
        return true;
    }

    public static void init() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15347, new Class[0]).isSupported) {
            return;
        }
        // The ORM database layer receives the application context first, ahead of the package
        // download started below.
        DbManage.setContext(ContextHolder.sContext);
        boolean openSchedule = getVersion();
        if (openSchedule) {
            // Only the flutter schedule product is fetched here; the other product in providerMap
            // is not downloaded by init.
            downloadAndInstallPackage("trip_assets_ibu_flutter_schedule");
        }
    }

    public static void setBackground(Context context, String productName, String imageName,
                                     View view, FailCallback failCallback) {
        if (PatchProxy.proxy(new Object[]{context, productName, imageName, view, failCallback}, null,
                changeQuickRedirect, true, 15350,
                new Class[]{Context.class, String.class, String.class, View.class, FailCallback.class}).isSupported) {
            return;
        }
        // Loading and failure placeholders are null, so the view keeps its current background
        // until a bitmap arrives. loadBitmap does not bind to a view, so the listener itself
        // applies the result.
        String path = getPath(productName, imageName);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageOnFail(null)
                .build();
        // Because the view is held through a SoftReference, a view the collector has cleared
        // before the load ends is simply skipped in onLoadingComplete.
        CtripImageLoader.getInstance().loadBitmap(path, options,
                new RemoteBackgroundImageLoadListener(new SoftReference<>(view), productName, path, failCallback));
    }

    public static void setDrawable(Context context, String productName, String imageName,
                                   ImageView imageView, FailCallback failCallback) {
        if (PatchProxy.proxy(new Object[]{context, productName, imageName, imageView, failCallback}, null,
                changeQuickRedirect, true, 15351,
                new Class[]{Context.class, String.class, String.class, ImageView.class, FailCallback.class}).isSupported) {
            return;
        }
        String path = getPath(productName, imageName);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageOnFail(null)
                .build();
        // displayImage receives the ImageView itself, so the loader places the image; the listener
        // only calls failCallback and logs the trace.
        CtripImageLoader.getInstance().displayImage(path, imageView, options,
                new RemoteBitmapImageLoadListener(new SoftReference<>(imageView), productName, path, failCallback));
    }

    private static void downloadAndInstallPackage(final String productName) {
        if (PatchProxy.proxy(new Object[]{productName}, null, changeQuickRedirect, true, 15348,
                new Class[]{String.class}).isSupported) {
            return;
        }
        // 下载包
        PackageManager.downloadNewestPackageWithTimeoutForProduct(productName, true, new PackageDownloadListener() {
            @Override
            public void onPackageDownloadCallback(PackageModel packageModel, ctrip.android.pkg.Error error) {
                if (PatchProxy.proxy(new Object[]{packageModel, error}, this, changeQuickRedirect, false, 15353,
                        new Class[]{PackageModel.class, ctrip.android.pkg.Error.class}).isSupported) {
                    return;
                }
                // 安装包
                PackageInstallManager.installPackageForProduct(productName);
            }
        });
    }

    public static class RemoteBackgroundImageLoadListener implements ImageLoadListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SoftReference<View> viewReference;
        private final String productName;
        private final String path;
        private final FailCallback failCallback;

        public RemoteBackgroundImageLoadListener(SoftReference<View> viewReference, String productName, String path,
                                                 FailCallback failCallback) {
            this.viewReference = viewReference;
            this.productName = productName;
            this.path = path;
            this.failCallback = failCallback;
        }

        private View getView() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15354,
                    new Class[0]);
            if (result.isSupported) {
                return (View) result.result;
            }
            // Returns null when no reference was given or when its referent has been cleared.
            return viewReference != null ? viewReference.get() : null;
        }

        @Override
        public void onLoadingStarted(String imageUri, ImageView view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
            if (PatchProxy.proxy(new Object[]{imageUri, view, failReason}, this, changeQuickRedirect, false, 15355,
                    new Class[]{String.class, ImageView.class, Throwable.class}).isSupported) {
                return;
            }
            // failCallback runs before the trace is logged, so an exception thrown by it would
            // stop the trace.
            if (failCallback != null) {
                failCallback.onFail();
            }
            // path comes from getPath, so a "file" prefix marks a local package asset. The two
            // branches differ only in the trace name.
            if (path.startsWith("file")) {
                Map<String, String> map = new LinkedHashMap<>();
                map.put("bundle", productName);
                map.put("url", path);
                map.put("result", "false");
                UbtUtil.logDevTrace("ibu.resources.predownload.hybrid", map);
            } else {
                Map<String, String> map = new LinkedHashMap<>();
                map.put("bundle", productName);
                map.put("url", path);
                map.put("result", "false");
                UbtUtil.logDevTrace("ibu.resources.predownload.sd", map);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
            if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, changeQuickRedirect, false, 15356,
                    new Class[]{String.class, ImageView.class, Bitmap.class}).isSupported) {
                return;
            }
            if (path.startsWith("file")) {
                Map<String, String> map = new LinkedHashMap<>();
                map.put("bundle", productName);
                map.put("url", path);
                map.put("result", "true");
                UbtUtil.logDevTrace("ibu.resources.predownload.hybrid", map);
            } else {
                Map<String, String> map = new LinkedHashMap<>();
                map.put("bundle", productName);
                map.put("url", path);
                map.put("result", "true");
                UbtUtil.logDevTrace("ibu.resources.predownload.sd", map);
            }
            // The background is set only after tracing, and only if the view is still reachable.
            // The drawable is built with the application context's resources rather than the
            // view's own context.
            View view2 = getView();
            if (view2 != null) {
                view2.setBackground(new BitmapDrawable(ContextHolder.sContext.getResources(), loadedImage));
            }
        }

    }


    /**
     * Logs the same traces as the background listener, but it is used with displayImage, which
     * already puts the drawable into the ImageView, so onLoadingComplete here leaves the view
     * untouched.
     */
    public static class RemoteBitmapImageLoadListener implements DrawableLoadListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SoftReference<View> viewReference;
        private final String productName;
        private final String path;
        private final FailCallback failCallback;

        private View getView() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15357,
                    new Class[0]);
            if (result.isSupported) {
                return (View) result.result;
            }
            return viewReference != null ? viewReference.get() : null;
        }

        @Override
        public void onLoadingStarted(String imageUri, ImageView view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
            if (PatchProxy.proxy(new Object[]{imageUri, view, failReason}, this, changeQuickRedirect, false, 15358,
                    new Class[]{String.class, ImageView.class, Throwable.class}).isSupported) {
                return;
            }
            if (failCallback != null) {
                failCallback.onFail();
            }
            if (path.startsWith("file")) {
                Map<String, String> map = new LinkedHashMap<>();
                map.put("bundle", productName);
                map.put("url", path);
                map.put("result", "false");
                UbtUtil.logDevTrace("ibu.resources.predownload.hybrid", map);
            } else {
                Map<String, String> map = new LinkedHashMap<>();
                map.put("bundle", productName);
                map.put("url", path);
                map.put("result", "false");
                UbtUtil.logDevTrace("ibu.resources.predownload.sd", map);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, ImageView view, Drawable loadedImage) {
            if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, changeQuickRedirect, false, 15359,
                    new Class[]{String.class, ImageView.class, Drawable.class}).isSupported) {
                return;
            }
            if (path.startsWith("file")) {
                Map<String, String> map = new LinkedHashMap<>();
                map.put("bundle", productName);
                map.put("url", path);
                map.put("result", "true");
                UbtUtil.logDevTrace("ibu.resources.predownload.hybrid", map);
            } else {
                Map<String, String> map = new LinkedHashMap<>();
                map.put("bundle", productName);
                map.put("url", path);
                map.put("result", "true");
                UbtUtil.logDevTrace("ibu.resources.predownload.sd", map);
            }
        }

        /**
         * Being private, this constructor can only be called from within SourceRemoteUtil, which
         * calls it from setDrawable.
         */
        private RemoteBitmapImageLoadListener(SoftReference<View> viewReference, String productName,
                                              String path, FailCallback failCallback) {
            this.viewReference = viewReference;
            this.productName = productName;
            this.path = path;
            this.failCallback = failCallback;
        }


    }

}

/*
 * Static helpers for the gallery: opening the image detail viewer from a list, turning local paths
 * into file URIs, computing a thumbnail's on-screen rectangle for the detail viewer, and finding
 * the GPU's maximum texture size. openImageDetail keeps only image cells and passes them, with the
 * clicked index, to GalleryNavigator. getMaxTextureSize caches its result in a static field and
 * queries EGL through queryMaxTextureSize only when nothing positive is cached; otherwise it falls
 * back to 4096.
 */
package com.ctrip.basecomponents.gallery;

import android.content.Context;
import android.opengl.GLES10;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.basecomponents.gallery.model.GalleryImageItem;
import com.ctrip.basecomponents.gallerydetail.model.GalleryDetailConfig;
import com.ctrip.basecomponents.gallerydetail.model.ImageItem;
import com.ctrip.basecomponents.gallerydetail.model.ImageLoadSetImageResize;
import com.ctrip.basecomponents.gallerydetail.model.ThumbImgPosition;
import com.ctrip.basecomponents.utils.GalleryNavigator;
import com.eltatro.train.R;

import ctrip.business.imageloader.view.CtripImageInfo;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class GalleryUtils {

    /**
     * Maximum texture size found by getMaxTextureSize; zero until the first call stores a value.
     */
    private static int cachedMaxSize;

    /**
     * Opens the detail viewer with only the image_cell entries of items, in their order. Nothing
     * happens when items is null.
     */
    static void openImageDetail(Context context, GalleryImageItem clickItem, List<GalleryImageItem> items, String buName, ImageLoadSetImageResize resize) {
        if (items == null) {
            return;
        }

        ArrayList<ImageItem> imgList = new ArrayList<>();
        // Index of clickItem within imgList, matched by reference; it stays -1 if clickItem is not
        // among the image cells. Example: items [title, imgA, more, imgB] with clickItem imgB give
        // imgList [imgA, imgB] and position 1.
        int position = -1;
        GalleryImageItem item;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if ("image_cell".equals(item.getCellStyleType())) {
                imgList.add(item);
                if (position <= 0 && item == clickItem) {
                    position = imgList.size() - 1;
                }
            }
        }
        // The viewer gets the filtered list, the start index, buName and the resize setting, with
        // the download button shown, a left back button and a toast as the end tip.
        GalleryNavigator.openGalleryDetail(context, new GalleryDetailConfig.GalleryDetailConfigBuilder()
                .setArrayList2(imgList).setHideDowloadBtn2(false)
                .setPosition2(position)
                .setShowEndTipsType2(GalleryDetailConfig.EndTipsTypeEnum.END_TOAST)
                .setShowLeftBackButton2(true)
                .setBuName2(buName)
                .setImageLoadSetImageResize2(resize)
                .build());
    }

    /**
     * Prefixes an existing local path with a file scheme and returns other strings unchanged. An
     * empty string, or one shorter than five characters, gives an empty string.
     */
    public static String toFileUri(String fileId) {
        if (!StringUtil.emptyOrNull(fileId) && fileId.length() >= 5) {
            if (!fileId.substring(0, 4).equalsIgnoreCase("http") && !fileId.substring(0, 4).equalsIgnoreCase("file") && isLocalFile(fileId)) {
                fileId = (fileId.startsWith("/") ? "file://" : "file:///") + fileId;
                return fileId;
            } else {
                return fileId;
            }
        }
        return "";
    }

    /**
     * 构建计算缩略图坐标信息
     */
    static ThumbImgPosition buildThumbPosition(View rootView, ImageView thumbView, ImageItem item) {
        // Returns null when any argument is missing. Otherwise the position is built from rootView
        // alone, which supplies both the screen origin and the thumbnail size.
        if (thumbView == null || rootView == null || item == null) {
            return null;
        }
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        //拿到大图的宽高
        Object tag = thumbView.getTag(R.ViewIds.gallery_list_image_info_tag_id);
        CtripImageInfo info = null;
        // The large image size is known only if the item has a thumbnail URL and the image view
        // carries a CtripImageInfo tag; otherwise the large width and height stay unset.
        if (StringUtil.isNotEmpty(item.getThumbnailURL()) && tag != null && tag instanceof CtripImageInfo) {
            info = (CtripImageInfo) tag;
        }
        ThumbImgPosition ps = new ThumbImgPosition();
        //缩略图起始位置
        ps.setLocationX(location[0]);
        ps.setLocationY(location[1]);
        //缩略图宽高
        ps.setThumbWidth(rootView.getWidth());
        ps.setThumbHeight(rootView.getHeight());
        //是否有大图信息
        if (info != null) {
            ps.setLargeHeight(info.getHeight());
            ps.setLargeWidth(info.getWidth());
        }
        return ps;
    }

    /**
     * Reads GL_MAX_TEXTURE_SIZE, which needs a current GL context. It therefore builds a throwaway
     * EGL setup (the display, a config for an RGB pbuffer, a 64 by 64 pbuffer surface and an
     * OpenGL ES 1 context) and makes it current.
     */
    private static int queryMaxTextureSize() {
        int maxSize;
        //初始化EGL，固定写法
        EGL10 egl = (EGL10)EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        //版本号的保存地址
        egl.eglInitialize(display, version);
        //准备参数，固定写法
        int[] attrib_list = { EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER, EGL10.EGL_LEVEL, 0, EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfig = new int[1];
        egl.eglChooseConfig(display, attrib_list, configs, configs.length, numConfig);
        EGLConfig config = configs[0];
        //创建eglSurface,和surfaceview创建Surface的操作差不多
        //固定写法
        int[] surface_attrib_list = { EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE };
        EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surface_attrib_list);
        //open gL ES 版本号
        int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        //固定写法
        int[] context_attrib = { EGL_CONTEXT_CLIENT_VERSION, 1, EGL10.EGL_NONE };
        //创建上下文
        EGLContext mEglContext = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, context_attrib);

        //绑定上下文
        egl.eglMakeCurrent(display, surface, surface, mEglContext);
        //GLES10.GL_MAX_TEXTURE_SIZE最大纹理尺寸
        int[] value = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, value, 0);
        maxSize = value[0];
        // After reading the value, it unbinds the context, then destroys the surface and the
        // context and terminates the display, so nothing from the query stays current on this
        // thread.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, mEglContext);
        egl.eglTerminate(display);//目的是释放
        return maxSize;
    }

    /**
     * Once a positive size is cached, later calls return it without touching EGL.
     */
    public static int getMaxTextureSize() {
        if (cachedMaxSize > 0) {
            return cachedMaxSize;
        }
        int maxSize=0;
        try {
            int queriedSize = 0;
            // On HONOR devices running API level S (Android 12), the EGL query is skipped, so 0 is
            // logged and the default below applies.
            if(!isHonorDevice()){
                queriedSize = queryMaxTextureSize();
            }
            Map<String, Object>params=new HashMap<>();
            params.put("maxsize",queriedSize);
            // The queried size, possibly 0, is sent as a dev trace before it is used.
            UBTLogUtil.logDevTrace("o_gallery_renderlimit",params);
            maxSize = queriedSize;
        } catch (Throwable e) {
        }
        // Covers a skipped query, a zero result and any Throwable from the EGL calls or the
        // logging, since maxSize is still 0 in each of those cases.
        if(maxSize==0){
            //获取失败时默认返回4096
            maxSize=4096;
        }
        cachedMaxSize = maxSize;
        return cachedMaxSize;
    }

    /**
     * A path counts as local only if it is non-empty and a file or directory exists there.
     */
    private static boolean isLocalFile(String fileId) {
        if (StringUtil.emptyOrNull(fileId)) {
            return false;
        } else {
            File file = new File(fileId);
            return file.exists();
        }
    }

    private static boolean isHonorDevice() {
        return "HONOR".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT == Build.VERSION_CODES.S;
    }

}

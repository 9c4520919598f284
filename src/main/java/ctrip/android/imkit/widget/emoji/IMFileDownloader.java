/*
 * Shows GIF emotions and their covers from local files, and enqueues a FileDownloader download
 * when the file is missing; it also queues general file and emotion zip downloads. A lazily
 * created singleton serves all calls. loadEmotionCover checks a static bitmap cache, then the
 * cover file on disk, and only then downloads, repeating the lookup on success; loadEmotionGif
 * does the same for the GIF, without caching. The nested FileTypePolicy classes choose where each
 * download is written and create its folder first.
 */
package ctrip.android.imkit.widget.emoji;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imkit.widget.IMGifImageView;
import ctrip.android.imlib.sdk.utils.FileUtil;
import ctrip.business.filedownloader.DefaultDownloadConfig;
import ctrip.business.filedownloader.DownloadCallback;
import ctrip.business.filedownloader.DownloadException;
import ctrip.business.filedownloader.FileDownloader;
import ctrip.business.filedownloader.FileTypePolicy;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IMFileDownloader {

    /**
     * Folder used by downloadFile; IMFilePolicy joins the file name straight onto this string.
     */
    private static final String IM_FILE_FOLDER = FileUtil.IM_CACHE_FOLDER;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Decoded covers keyed by emotion name, shared by every instance and created on the first put;
     * this class never removes entries.
     */
    private static Map<String, Bitmap> coverCache;
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile IMFileDownloader sInstance;

    /**
     * Sets where an emotion download is written, from the type folder, name and EmotionType given
     * at construction.
     */
    public static class EmotionTypePolicy extends FileTypePolicy {
        public static ChangeQuickRedirect changeQuickRedirect;
        private EmotionType emotionType;
        private String name;
        private String type;

        public enum EmotionType {
            ZIP, GIF, PNG;

            public static ChangeQuickRedirect changeQuickRedirect;
        }

        public EmotionTypePolicy(String type, String name, EmotionType emotionType) {
            this.type = type;
            this.name = name;
            this.emotionType = emotionType;
        }

        /**
         * Creates the folder tree if it is missing, then makes sure a .nomedia marker exists under
         * EmoUtils.emotionPath. A failure to create the marker is only logged, so the download
         * still goes ahead.
         */
        private void checkFileExists(String dirPath) {
            if (PatchProxy.proxy(new Object[]{dirPath}, this, changeQuickRedirect, false, 41073, new Class[]{String.class}).isSupported) {
                return;
            }
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Keeps media scanners from indexing the emotion images
            File noMediaFile = new File(EmoUtils.emotionPath + ".nomedia");
            if (!noMediaFile.exists()) {
                try {
                    noMediaFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public String generateFilePath(String url) {
            Object[] args = {url};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            Class[] paramTypes = {String.class};
            PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 41072, paramTypes);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            String dirPath = EmoUtils.emotionPath + this.type;
            checkFileExists(dirPath);
            // GIF gives ".gif", PNG gives "_cover.png", and any other value (here only ZIP) gives
            // ".zip". For example, type "a", name "b" and PNG give emotionPath + "a" + separator +
            // "b_cover.png".
            String suffix = this.emotionType == EmotionType.GIF ? ".gif" : this.emotionType == EmotionType.PNG ? "_cover.png" : ".zip";
            StringBuilder sb = new StringBuilder();
            sb.append(dirPath);
            sb.append(File.separator);
            sb.append(this.name);
            sb.append(suffix);
            return sb.toString();
        }
    }

    /**
     * Names a general download after its URL. If FileUtil.getFileName returns "x.jpg" and suffix
     * is "thumb", the file is stored as IM_FILE_FOLDER + "x.jpg-thumb".
     */
    public static class IMFilePolicy extends FileTypePolicy {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;

        public IMFilePolicy(String url, String suffix) {
            this.name = FileUtil.getFileName(url) + "-" + suffix;
        }

        /**
         * Only creates the folder; unlike EmotionTypePolicy, it writes no .nomedia marker.
         */
        public void checkFileExists(String dirPath) {
            if (PatchProxy.proxy(new Object[]{dirPath}, this, changeQuickRedirect, false, 41077, new Class[]{String.class}).isSupported) {
                return;
            }
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        @Override
        public String generateFilePath(String url) {
            Object[] args = {url};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            Class[] paramTypes = {String.class};
            PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 41076, paramTypes);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            String dirPath = IMFileDownloader.IM_FILE_FOLDER;
            checkFileExists(dirPath);
            StringBuilder sb = new StringBuilder();
            sb.append(dirPath);
            sb.append(this.name);
            return sb.toString();
        }
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static IMFileDownloader getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41058, new Class[0]);
        if (proxy.isSupported) {
            return (IMFileDownloader) proxy.result;
        }
        if (sInstance == null) {
            synchronized (IMFileDownloader.class) {
                if (sInstance == null) {
                    sInstance = new IMFileDownloader();
                }
            }
        }
        return sInstance;
    }

    /**
     * Creates the map on first use; a later put for the same name replaces the earlier bitmap.
     */
    private void putCoverBitmap(String name, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{name, bitmap}, this, changeQuickRedirect, false, 41064, new Class[]{String.class, Bitmap.class}).isSupported) {
            return;
        }
        if (coverCache == null) {
            coverCache = new HashMap<>();
        }
        coverCache.put(name, bitmap);
    }

    /**
     * Returns true when a cover was set on imageView. It tries the memory cache first, then
     * decodes the file at getCoverPath and caches the result. A cached null entry counts as a miss
     * and falls through to the file.
     */
    private boolean showCover(ImageView imageView, GifEmotionItemInfo gifEmotionItemInfo) {
        Object[] args = {imageView, gifEmotionItemInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {ImageView.class, GifEmotionItemInfo.class};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 41062, paramTypes);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (gifEmotionItemInfo == null) {
            return false;
        }
        Map<String, Bitmap> map = coverCache;
        if (map != null && map.containsKey(gifEmotionItemInfo.getName())) {
            Bitmap bitmap = (Bitmap) coverCache.get(gifEmotionItemInfo.getName());
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return true;
            }
        }
        String coverPath = gifEmotionItemInfo.getCoverPath();
        // true here means the file existed and decoded. A failed decode returns false so a
        // download follows.
        if (FileUtil.isFileExist(coverPath)) {
            Bitmap decodeFile = BitmapFactory.decodeFile(coverPath);
            if (decodeFile != null) {
                putCoverBitmap(gifEmotionItemInfo.getName(), decodeFile);
                imageView.setImageBitmap(decodeFile);
                return true;
            }
        }
        return false;
    }

    /**
     * The boolean from IMGifImageView.showImage alone decides whether loadEmotionGif starts a
     * download.
     */
    private boolean showGif(IMGifImageView gifView, GifEmotionItemInfo gifEmotionItemInfo) {
        Object[] args = {gifView, gifEmotionItemInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {IMGifImageView.class, GifEmotionItemInfo.class};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 41060, paramTypes);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (gifEmotionItemInfo == null) {
            return false;
        }
        return gifView.showImage(gifEmotionItemInfo.getGifPath());
    }

    /**
     * Works only with keys set in a download config; downloadFile uses the URL as its key, while
     * the emotion downloads set none here.
     */
    public void cancelFileDownload(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 41066, new Class[]{String.class}).isSupported) {
            return;
        }
        FileDownloader.getInstance().cancelCall(key);
    }

    /**
     * Queues the download under the key url with remoteSize passed on; all progress, error and
     * result handling is left to the caller's callback.
     */
    public void downloadFile(String url, String suffix, long remoteSize, DownloadCallback downloadCallback) {
        Object[] args = {url, suffix, new Long(remoteSize), downloadCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, String.class, Long.TYPE, DownloadCallback.class};
        if (PatchProxy.proxy(args, this, redirect, false, 41065, paramTypes).isSupported) {
            return;
        }
        DefaultDownloadConfig build = new DefaultDownloadConfig.Builder().setFileTypePolicy(new IMFilePolicy(url, suffix)).setUrl(url).setCallback(downloadCallback).setRemoteSize(remoteSize).setKey(url).build();
        FileDownloader.getInstance().enqueue(build);
    }

    /**
     * name serves as both the type folder and the file name, so the zip is written to emotionPath
     * + name + separator + name + ".zip".
     */
    public void downloadZip(String url, String name, DownloadCallback downloadCallback) {
        Object[] args = {url, name, downloadCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, String.class, DownloadCallback.class};
        if (PatchProxy.proxy(args, this, redirect, false, 41063, paramTypes).isSupported) {
            return;
        }
        DefaultDownloadConfig build = new DefaultDownloadConfig.Builder().setFileTypePolicy(new EmotionTypePolicy(name, name, EmotionTypePolicy.EmotionType.ZIP)).setUrl(url).setCallback(downloadCallback).build();
        FileDownloader.getInstance().enqueue(build);
    }

    /**
     * Returns the FileDownloader status code for a key such as the URL given to downloadFile.
     */
    public int getDownloadStatus(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 41067, paramTypes);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return FileDownloader.getInstance().getStatus(key);
    }

    /**
     * Does nothing when either argument is null or when showCover succeeds. Otherwise it downloads
     * getCoverUrl to the PNG path; errors and progress are ignored, so a failed download leaves
     * the view as it was.
     */
    public void loadEmotionCover(final ImageView imageView, final GifEmotionItemInfo gifEmotionItemInfo) {
        Object[] args = {imageView, gifEmotionItemInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {ImageView.class, GifEmotionItemInfo.class};
        if (!PatchProxy.proxy(args, this, redirect, false, 41061, paramTypes).isSupported) {
            if (imageView != null && gifEmotionItemInfo != null && !showCover(imageView, gifEmotionItemInfo)) {
                DownloadCallback callback = new DownloadCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onError(DownloadException downloadException) {
                    }

                    @Override
                    public void onProgress(long current, long total) {
                    }

                    @Override
                    public void onSuccess(String path) {
                        if (!PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 41071, new Class[]{String.class}).isSupported) {
                            // Runs showCover again once the file is written; its return value is
                            // not used.
                            IMFileDownloader.this.showCover(imageView, gifEmotionItemInfo);
                        }
                    }
                };
                DefaultDownloadConfig build = new DefaultDownloadConfig.Builder().setFileTypePolicy(new EmotionTypePolicy(gifEmotionItemInfo.getType(), gifEmotionItemInfo.getName(), EmotionTypePolicy.EmotionType.PNG)).setUrl(gifEmotionItemInfo.getCoverUrl()).setCallback(callback).build();
                FileDownloader.getInstance().enqueue(build);
            }
        }
    }

    /**
     * Same flow as loadEmotionCover for the animated GIF: it shows the GIF from disk through
     * showGif, or else downloads getGifUrl to the GIF path and calls showGif again on success.
     */
    public void loadEmotionGif(final IMGifImageView gifView, final GifEmotionItemInfo gifEmotionItemInfo) {
        Object[] args = {gifView, gifEmotionItemInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {IMGifImageView.class, GifEmotionItemInfo.class};
        if (!PatchProxy.proxy(args, this, redirect, false, 41059, paramTypes).isSupported) {
            if (gifView != null && gifEmotionItemInfo != null && !showGif(gifView, gifEmotionItemInfo)) {
                DownloadCallback callback = new DownloadCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onError(DownloadException downloadException) {
                    }

                    @Override
                    public void onProgress(long current, long total) {
                    }

                    @Override
                    public void onSuccess(String path) {
                        if (!PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 41070, new Class[]{String.class}).isSupported) {
                            IMFileDownloader.this.showGif(gifView, gifEmotionItemInfo);
                        }
                    }
                };
                DefaultDownloadConfig build = new DefaultDownloadConfig.Builder().setFileTypePolicy(new EmotionTypePolicy(gifEmotionItemInfo.getType(), gifEmotionItemInfo.getName(), EmotionTypePolicy.EmotionType.GIF)).setUrl(gifEmotionItemInfo.getGifUrl()).setCallback(callback).build();
                FileDownloader.getInstance().enqueue(build);
            }
        }
    }
}

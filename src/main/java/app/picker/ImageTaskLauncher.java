/*
 * Starts album, image list and image editor work off the calling thread, by handing each task to
 * ThreadHelper's shared cached thread pool. Each method returns at once. Results reach callers
 * only through the listener passed in, and the work is done by AlbumLoadTask, ImageLoadTask or
 * ImageEditorLauncher.
 */
package app.picker;

import android.content.Context;

import androidx.annotation.NonNull;

import app.media.query.AlbumListListener;
import app.media.query.AlbumLoadTask;
import app.media.query.ImageEditorLauncher;
import app.media.query.ImageListListener;
import app.media.query.ImageLoadTask;
import app.media.query.VideoListListener;

/**
 * 图片操作任务启动器
 * <p>
 * 任务均在子线程中执行
 * </p>
 */
public class ImageTaskLauncher {

    private static ImageTaskLauncher instance;

    private ImageTaskLauncher() {
    }

    public static ImageTaskLauncher getInstance() {
        // The instance is made lazily on first call and reused after that.
        if (instance == null) {
            return instance = new ImageTaskLauncher();
        } else {
            return instance;
        }
    }

    /**
     * 加载相册信息
     *
     * @param context  上下文
     * @param showVideo 是否展示视频封面
     * @param listener 相册列表监听器
     */
    public void launchAlbum(@NonNull final Context context, final boolean showVideo,
                            @NonNull final AlbumListListener listener) {
        ThreadHelper.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                // A new AlbumLoadTask is made inside the runnable, so it is built on the pool
                // thread for each call.
                new AlbumLoadTask().loadAlbumList(context, showVideo, listener);
            }
        });
    }

    /**
     * 加载图片列表
     *
     * @param context       上下文
     * @param bucketId      相册ID
     * @param rootDirectory 根目录
     * @param listener      图片列表监听器
     */
    public void launchCamera(@NonNull final Context context, final int bucketId, final int rootDirectory,
                             @NonNull final ImageListListener listener) {
        // Unlike the other launchers, the ImageLoadTask is built on the caller's thread before the
        // work is queued, and it loads images rather than opening a camera.
        final ImageLoadTask task = new ImageLoadTask();
        ThreadHelper.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                task.loadImages(context, bucketId, rootDirectory, listener);
            }
        });
    }

    /**
     * 执行图片编辑任务
     *
     * @param context  上下文
     * @param width    目标宽
     * @param height   目标高
     * @param listener 视频任务监听器
     */
    public void launchImageEditor(@NonNull final Context context, final int width, final int height,
                                  @NonNull final VideoListListener listener) {
        ThreadHelper.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                // The editor launcher is given the target width and height, and it reports to a
                // VideoListListener.
                new ImageEditorLauncher().launch(context, width, height, listener);
            }
        });
    }
}

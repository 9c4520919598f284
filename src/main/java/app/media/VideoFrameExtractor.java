/*
 * Extracts thumbnail frames from a video on the TaskScheduler pool and hands them to the callback
 * in batches of at most three. A video no longer than videoDuration gives 10 thumbnails that split
 * widthInView. A longer one gives one thumbnail per tenth of videoDuration, so the strip grows
 * past the view width. Each batch passes a copy of the list, the time step in microseconds and the
 * thumbnail width. The callback runs on a pool thread, not the main thread.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.ArrayList;

import app.videoedit.SingleCallback;

public class VideoFrameExtractor {

    /**
     * 从视频中提取帧
     *
     * @param widthInView   显示在列表中的缩略图宽度
     * @param videoDuration 要裁剪的视频最大长度
     */
    public static void extractFrames(final Context context, final Uri videoUri, SingleCallback<ArrayList<Bitmap>, Integer> cb, final int widthInView, final int videoDuration) {
        final ArrayList<Bitmap> list = new ArrayList();
        // Empty name and tag make this task untracked, so it is submitted at once and never waits
        // behind others.
        TaskScheduler.enqueue(new TaskScheduler.Task("", 0, "") {
            @Override
            public void doWork() {
                try {
                    MediaMetadataRetriever e = new MediaMetadataRetriever();
                    try {
                    e.setDataSource(context, videoUri);
                    // Duration in milliseconds. If the metadata is missing, parsing throws, the
                    // outer catch logs it, and no callback is made.
                    long oneFrameId = Long.parseLong(e.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    int thumbnailCount = 10;
                    int thumbnailWidth = 0;
                    if (oneFrameId <= videoDuration) {
                        // For example, widthInView 1000 gives 10 thumbnails of 100 px.
                        thumbnailWidth = (int) Math.ceil(widthInView / 10.0F);
                    } else {
                        // Integer division happens before the float cast. For example,
                        // videoDuration 15000 gives a step of 1500; a 40000 ms video then gives
                        // ceil(26.67)=27 thumbnails, each ceil(40000*1000/15000/27)=ceil(98.77)=99
                        // px wide.
                        float addTime = (float) (videoDuration / 10);
                        thumbnailCount = (int) Math.ceil(oneFrameId / addTime);
                        thumbnailWidth = (int) Math.ceil((float) oneFrameId * widthInView / (addTime * 10) / (float) thumbnailCount);
                    }

                    // getFrameAtTime takes microseconds. For example, 40000/27=1481 by long
                    // division, times 1000 gives 1481000 µs between frames.
                    long addTime1 = oneFrameId / thumbnailCount * 1000L;

                    for (long frameId = 0; frameId < thumbnailCount; ++frameId) {
                        // CLOSEST_SYNC returns the nearest sync frame, so neighbouring thumbnails
                        // can show the same picture.
                        Bitmap bitmap = e.getFrameAtTime(frameId * addTime1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        try {
                            int ex = thumbnailWidth;
                            // If no frame came back, the scaling below throws, the error is
                            // logged, and the null bitmap is still added to the list.
                            if (bitmap.getWidth() >
                                    bitmap
                                            .getHeight()) {
                                // Landscape frames are widened by their aspect ratio so their
                                // scaled height is close to thumbnailWidth. For example, 1920x1080
                                // with width 100 gives 177x99; portrait frames keep width 100.
                                ex = (int) (thumbnailWidth * ((float) bitmap.getWidth() / bitmap.getHeight()));
                            }

                            bitmap = Bitmap.createScaledBitmap(bitmap, ex, bitmap.getHeight() * ex / bitmap.getWidth(), false);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        ((ArrayList) list).add(bitmap);
                        // The list is cloned before it is cleared, so the callback keeps its own
                        // list of up to three bitmaps.
                        if (((ArrayList) list).size() == 3) {
                            cb.onSingleCallback((ArrayList) list.clone(), (int) addTime1, thumbnailWidth);
                            ((ArrayList) list).clear();
                        }
                    }

                    // Flushes the remainder; for example, 10 frames arrive as batches of 3, 3, 3
                    // and 1.
                    if (((ArrayList) list).size() > 0) {
                        cb.onSingleCallback((ArrayList) list.clone(), (int) addTime1, thumbnailWidth);
                        ((ArrayList) list).clear();
                    }

                    } finally {
                        // The retriever is released even when extraction fails part-way.
                        e.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


}

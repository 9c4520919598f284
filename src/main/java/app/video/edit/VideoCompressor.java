/*
 * Trims a video and then compresses the trimmed file, reporting back to the editor activity.
 * cutVideo shows loading and runs a VideoCutter. When the cut finishes, startCompress runs a
 * CompressTask on its own thread. The task reads the clip duration, transcodes with fixed
 * parameters and reports scaled progress. It then hands the output path to the activity through
 * notifyCompressDone, or deletes the temp files and shows a failure toast; the cut source file is
 * deleted afterwards in either case.
 */
package app.video.edit;

import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompToast;
import com.ctrip.basecomponents.videoeditor.CTVideoEditorActivity;
import com.eltatro.train.R;

import videotools.CompressParams;
import videotools.CutListener;
import videotools.FileDeleter;
import videotools.VideoCutter;
import videotools.VideoTranscoder;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频压缩
 */
public class VideoCompressor {
    private CTVideoEditorActivity activity;
    /**
     * Gate checked in onFinishCut; when false, the cut result is not compressed.
     */
    private boolean compressEnabled = true;
    private VideoCutter cutter;
    private CompressTask compressTask;

    /**
     * Static nested class with only a weak reference to its owner, so a running task does not keep
     * the compressor or its activity reachable.
     */
    public static class CompressTask extends AsyncTask<Long, Integer, Boolean> {
        private VideoTranscoder transcoder;
        private WeakReference<VideoCompressor> ownerRef;
        private String sourcePath;
        private String outputPath;

        public CompressTask(String sourcePath, String outputPath, VideoCompressor owner) {
            this.sourcePath = sourcePath;
            this.outputPath = outputPath;
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Long... params) {
            // Duration is read from the file's metadata. A missing or unparsable value ends the
            // task with false, and the retriever is released in every path.
            long duration;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(sourcePath);
                duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                return Boolean.FALSE;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // A zero duration is rejected here, which also keeps the progress division below from
            // dividing by zero.
            if (duration == 0) {
                return Boolean.FALSE;
            }
            transcoder = new VideoTranscoder();
            transcoder.setProgressListener(new VideoTranscoder.TranscodeProgressListener() {
                @Override
                public void onProgressUpdate(long progress) {
                    // Integer division: progress 15000 with duration 10000 publishes 1, and any
                    // progress below the duration publishes 0.
                    publishProgress((int)(progress / duration));
                }
            });

            // Only sourcePath goes to the transcoder; the result file is read later from
            // getOutputFile, while outputPath is only passed on or deleted.
            return transcoder.transcode(sourcePath, VideoCompressor.createCompressParams());
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (ownerRef != null && ownerRef.get() != null) {
                int progress = values[0];
                ownerRef.get().notifyCompressProgress(progress);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // All result handling, including deleting the source, is skipped if the owning
            // compressor has been collected.
            if (ownerRef != null && ownerRef.get() != null) {
                if (result) {
                    if (transcoder != null && transcoder.getOutputFile() != null) {
                        String path = transcoder.getOutputFile().getPath();
                        // Success needs both a true result and an output file that really exists
                        // on disk; otherwise it is handled as a failure, with that path deleted
                        // too.
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            ownerRef.get().notifyCompressDone(result, path, outputPath);
                        } else {
                            handleFailure(path);
                        }
                    }
                } else {
                    handleFailure(null);
                }
                // 删除源文件
                deleteSourceFile();
            }
        }

        /**
         * Cleans up the files, hides the loading view if the owner is still alive, and shows the
         * localized compress-failed toast.
         */
        private void handleFailure(String path) {
            deleteTempFiles(path);
            if (ownerRef != null && ownerRef.get() != null) {
                ownerRef.get().hideLoading();
            }
            BaseCompToast.showToast(BaseCompLanguage.getString(R.string.key_platform_video_edit_toast_compress_fail)); // 压缩失败
        }

        /**
         * Deletes the source, the planned output and the transcoder output on a new thread; empty
         * paths are skipped.
         */
        private void deleteTempFiles(final String path) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(sourcePath)) {
                        FileDeleter.delete(new File(sourcePath));
                    }
                    if (!TextUtils.isEmpty(outputPath)) {
                        FileDeleter.delete(new File(outputPath));
                    }
                    if (!TextUtils.isEmpty(path)) {
                        FileDeleter.delete(new File(path));
                    }
                }
            }).start();
        }

        private void deleteSourceFile() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(sourcePath)) {
                        FileDeleter.delete(new File(sourcePath));
                    }
                }
            }).start();
        }
    }

    public VideoCompressor(CTVideoEditorActivity activity) {
        this.activity = activity;
    }

    private void hideLoading() {
        activity.dismissLoading();
    }

    private void startCompress(String srcFile, String destFile) {
        compressTask = new CompressTask(srcFile, destFile, this);
        // Each compression gets a fresh single-thread executor; shutdown right after submitting
        // lets the queued task finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        compressTask.executeOnExecutor(executor);
        executor.shutdown();
    }

    /**
     * Fixed compression settings: scale 0.67 and a pixel cap of 1280*720*2 = 1843200.
     */
    public static CompressParams createCompressParams() {
        CompressParams params = new CompressParams();
        params.scale = 0.67f;
        params.maxPixels = 1280 * 720 * 2;
        return params;
    }

    private void notifyCompressDone(boolean result, String ret, String desPath) {
        activity.onVideoHandleDone(result, ret, desPath);
    }

    private void notifyCompressProgress(int progress) {
        activity.updateCompressProgress(progress);
    }

    /**
     * Shows loading before cutting. Only a finished cut leads anywhere: its src and dest become
     * the compression source and output paths.
     */
    public void cutVideo(String srcPath, Object output, int cutStart, int cutLen) {
        activity.showLoading();
        cutter = new VideoCutter();
        cutter.cut(srcPath, output, cutStart, cutLen, new CutListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onErro() {

            }

            @Override
            public void onFinishCut(String src, String dest) {
                if (compressEnabled) {
                    startCompress(src, dest);
                }
            }

            @Override
            public void onStartCut() {

            }
        });
    }
}

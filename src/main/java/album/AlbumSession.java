/*
 * Keeps a process-wide registry of album-picking sessions, each holding a picker configuration
 * and, once started, a callback that receives selection results. A caller creates a session with
 * newSession and then calls start, which stores the callback and opens the album selection screen
 * with the session id in the "core_id" extra. That screen can find the session again with
 * getSession, read its config and report back through the notify methods. Each notify method
 * forwards to the stored callback and does nothing until start has set one. removeSession drops a
 * finished session, and openImageEditor is a separate static helper that opens the multi-image
 * editor.
 */
package album;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.picker.MediaPickerCallback;

import com.ctrip.basecomponents.pic.album.core.BCAlbumConfig;
import com.ctrip.basecomponents.pic.album.ui.BCAlbumSelectActivity;
import com.ctrip.basecomponents.pic.edit.config.CTMultipleImagesEditConfig;
import com.ctrip.basecomponents.pic.edit.imagesedit.ImageEditLauncher;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.CTMultipleImagesEditParams;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.MultipleImagesEditImageModel;
import com.ctrip.basecomponents.pic.picupload.ImagePicker;
import com.ctrip.basecomponents.pic.support.ImageInfo;
import com.ctrip.basecomponents.pic.support.VideoInfo;
import com.ctrip.basecomponents.utils.BaseCompUbt;

import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AlbumSession {
    /**
     * Keyed by a random UUID string and concurrent, so sessions can be registered on one thread
     * and looked up on another without extra locking; entries stay until removeSession is called.
     */
    private static final Map<String, AlbumSession> sessions = new ConcurrentHashMap<>();

    public static AlbumSession newSession(BCAlbumConfig config) {
        return createSession(config);
    }

    private static AlbumSession createSession(BCAlbumConfig config) {
        AlbumSession session = new AlbumSession(config);
        // The session is registered before it is returned, so the id that start later puts into
        // the intent can already be resolved when the selection screen reads it.
        sessions.put(session.sessionId, session);
        return session;
    }

    public static void removeSession(String sessionId) {
        // Null ids are skipped because ConcurrentHashMap throws NullPointerException for a null
        // key.
        if (sessionId != null) {
            sessions.remove(sessionId);
        }
    }

    /**
     * Not final: launchSelect assigns it when start runs, so it is null before then and every
     * notify method checks for that.
     */
    private MediaPickerCallback listener;
    private final String sessionId;
    private final BCAlbumConfig config;

    private AlbumSession(BCAlbumConfig config) {
        this.sessionId = UUID.randomUUID().toString();
        this.config = config;
    }

    /**
     * The callback is stored before the activity starts, so results reported by the selection
     * screen reach it; the intent carries only the session id, not the config or callback.
     */
    private void launchSelect(MediaPickerCallback callback, @NonNull final Activity activity) {
        this.listener = callback;

        Intent intent = new Intent();
        intent.putExtra("core_id", sessionId);
        intent.setClass(activity, BCAlbumSelectActivity.class);
        activity.startActivity(intent);
    }

    public static AlbumSession getSession(String sessionId) {
        // Same null guard as removeSession, because ConcurrentHashMap.get also rejects a null key.
        if (sessionId == null) return null;
        return sessions.get(sessionId);
    }

    public BCAlbumConfig getConfig() {
        return config;
    }

    public MediaPickerCallback getListener() {
        return listener;
    }

    public void notifyImageSelected(ImagePicker.ImageInfo info, ImagePicker.ImageInfo gifInfo) {
        if (listener != null) {
            ArrayList<ImagePicker.ImageInfo> selected = new ArrayList<>();
            // The single image is wrapped in a one-element list, so the callback receives the same
            // list form as notifyImagesSelected.
            selected.add(info);
            listener.imageSelected(selected);
        }
    }

    public void start(@NonNull final Activity activity, final MediaPickerCallback listener) {
        // The activity is always launched on the main thread: directly when already there,
        // otherwise posted, in which case the launch happens after start returns.
        if (ThreadUtils.isMainThread()) {
            launchSelect(listener, activity);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    launchSelect(listener, activity);
                }
            });
        }
    }

    public void notifyImagesSelected(ArrayList<ImagePicker.ImageInfo> imageInfoList) {
        if (listener != null) {
            listener.imageSelected(imageInfoList);
        }
    }

    public void notifyImageSelectionCancelled() {
        if (listener != null) {
            listener.imageSelectedCancel();
        }
    }

    public static void openImageEditor(Fragment fragment, CTMultipleImagesEditConfig config, ArrayList<ImageInfo> imageInfoList, int requestCode, boolean fromCamera) {
        // Returns silently for a null fragment, a null config or an empty list; imageInfoList
        // itself must not be null because size() is called on it.
        if (fragment == null || imageInfoList.size() == 0 || config == null) {
            return;
        }
        ArrayList<MultipleImagesEditImageModel> images = new ArrayList<>();
        for (ImageInfo info : imageInfoList) {
            String path;
            // An image that already has a non-empty editPath goes to the editor with that path;
            // otherwise its allPath is used.
            if (StringUtil.isNotEmpty(info.editPath)) {
                path = info.editPath;
            } else {
                path = info.allPath;
            }

            MultipleImagesEditImageModel model = new MultipleImagesEditImageModel();
            model.setImagePath(path);
            model.setPicId(info.id);
            // The same fromCamera flag is applied to every image in the batch.
            model.setFromCamera(fromCamera);

            images.add(model);
        }

        BaseCompUbt.logTrace("127536", new HashMap<>());
        CTMultipleImagesEditParams params = new CTMultipleImagesEditParams();
        params.setConfig(config);
        params.setImages(images);
        params.setRequestCode(requestCode);

        ImageEditLauncher.launch(fragment, params);
    }

    /**
     * Video results follow the same rule as image results and are dropped when no callback has
     * been set.
     */
    public void notifyVideoSelected(VideoInfo videoInfo) {
        if (listener != null) {
            listener.onVideoSelected(videoInfo);
        }
    }

    public void notifyVideoSelectionCancelled() {
        if (listener != null) {
            listener.videoSelectedCancel();
        }
    }

    public void notifyVideoRecord() {
        if (listener != null) {
            listener.videoSelectedRecord();
        }
    }
}

/*
 * Opens the system content picker for one album configuration and returns the picks to an
 * AlbumCallback as file paths in the app cache. start keeps the callback in a static slot and adds
 * a headless PickFragment that carries the config. The fragment launches an ACTION_GET_CONTENT
 * intent in onCreate. deliver collects the returned URIs, copies each into cache/album, calls at
 * most one callback method and removes the fragment. Only one pick can be pending at a time,
 * because a second start replaces the stored callback.
 */
package ctrip.business.pic.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ctrip.basecomponents.pic.support.VideoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import ctrip.business.pic.album.core.AlbumCallback;
import ctrip.business.pic.album.core.AlbumConfig;
import ctrip.business.pic.album.model.ImagePickerImageInfo;

/**
 * Opens the album picker for one configuration: {@code AlbumCore.create(config).start(activity,
 * callback)}. The device's own picker shows the pictures (or videos, in video mode); what is picked
 * is copied into the app's cache, so the callback gets plain file paths. Up to the configured
 * number of pictures are returned.
 */
public class AlbumCore {

    private static final String FRAGMENT_TAG = "ctrip.business.pic.album.AlbumCore";

    /**
     * Static because a callback cannot go into fragment arguments; deliver clears it, so each
     * start's callback is answered at most once.
     */
    private static AlbumCallback pendingCallback;

    private final AlbumConfig config;

    private AlbumCore(AlbumConfig config) {
        // A null config falls back to the defaults: one picture, image mode.
        this.config = config != null ? config : new AlbumConfig();
    }

    public static AlbumCore create(AlbumConfig config) {
        return new AlbumCore(config);
    }

    /** Shows the picker over the activity; the result goes to the callback. */
    public void start(Activity activity, AlbumCallback callback) {
        // A FragmentActivity is needed for its support fragment manager; otherwise nothing is
        // shown and the callback is never called.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        pendingCallback = callback;
        PickFragment fragment = new PickFragment();
        Bundle args = new Bundle();
        // The config travels as a Serializable argument, so the fragment can read it again after
        // it is recreated.
        args.putSerializable("config", config);
        fragment.setArguments(args);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** The invisible fragment that asks the device's picker and hands back its result. */
    public static class PickFragment extends Fragment {

        /**
         * The request code matched in onActivityResult; any other result passed to this fragment
         * is ignored.
         */
        private static final int REQUEST_PICK = 0x414c;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A restored fragment is already waiting for the picker's result, so it must not
            // launch a second picker.
            if (savedInstanceState != null) {
                return;
            }
            AlbumConfig config = getConfig();
            boolean video = config.getViewMode() == AlbumConfig.ViewMode.VIDEO;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Video mode asks for videos; image and MULTI modes both ask for images.
            intent.setType(video ? "video/*" : "image/*");
            // Multiple selection is offered only for images and only when more than one may be
            // picked; deliver applies the cap again, because a picker may return more.
            if (!video && config.getMaxCount() > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (RuntimeException e) {
                // No app can handle the intent, so the request is answered at once as a cancel.
                deliver(null, Activity.RESULT_CANCELED);
            }
        }

        private AlbumConfig getConfig() {
            Object config = getArguments() != null ? getArguments().getSerializable("config") : null;
            // Missing or wrongly typed arguments give a default config instead of null.
            return config instanceof AlbumConfig ? (AlbumConfig) config : new AlbumConfig();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_PICK) {
                deliver(data, resultCode);
            }
        }

        private void deliver(@Nullable Intent data, int resultCode) {
            // The callback is taken and cleared first, so a later deliver cannot answer it twice.
            AlbumCallback callback = pendingCallback;
            pendingCallback = null;
            AlbumConfig config = getConfig();
            boolean video = config.getViewMode() == AlbumConfig.ViewMode.VIDEO;
            Context context = getContext();
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clipData = data.getClipData();
                // A multiple pick arrives as ClipData; a single pick arrives only through getData.
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        if (clipData.getItemAt(i).getUri() != null) {
                            uris.add(clipData.getItemAt(i).getUri());
                        }
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            // With no callback, or with the fragment detached from its context, nothing is
            // reported, but the fragment is still removed.
            if (callback != null && context != null) {
                if (video) {
                    // Video mode uses only the first URI; an empty pick or a failed copy counts as
                    // a cancel.
                    File file = uris.isEmpty() ? null : copyToCache(context, uris.get(0));
                    if (file == null) {
                        callback.videoSelectedCancel();
                    } else {
                        VideoInfo videoInfo = new VideoInfo();
                        videoInfo.setVideoPath(file.getAbsolutePath());
                        // The MIME type is read from the picked URI, not from the cached copy.
                        videoInfo.setMimeType(context.getContentResolver().getType(uris.get(0)));
                        callback.videoSelected(videoInfo);
                    }
                } else {
                    ArrayList<ImagePickerImageInfo> list = new ArrayList<>();
                    // A max count of 0 or less still allows one picture. Example: with max 3 and
                    // five URIs, the first three that copy are kept, and a failed copy does not
                    // count toward the limit.
                    int max = Math.max(1, config.getMaxCount());
                    for (Uri uri : uris) {
                        if (list.size() >= max) {
                            break;
                        }
                        File file = copyToCache(context, uri);
                        if (file != null) {
                            ImagePickerImageInfo info = new ImagePickerImageInfo();
                            info.imagePath = file.getAbsolutePath();
                            // originImagePath holds the picked URI as a string, not a file path.
                            info.originImagePath = uri.toString();
                            list.add(info);
                        }
                    }
                    // If no picture could be copied, a cancel is reported even though the user
                    // picked items.
                    if (list.isEmpty()) {
                        callback.imageSelectedCancel();
                    } else {
                        callback.imageSelected(list);
                    }
                }
            }
            // The fragment removes itself only while still attached, and the commit goes through
            // even after state was saved.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        /** A file in the cache with the picked item's bytes; null if it can't be read. */
        @Nullable
        private static File copyToCache(Context context, Uri uri) {
            // A file URI is used in place, without a copy.
            if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                return new File(uri.getPath());
            }
            File dir = new File(context.getCacheDir(), "album");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            // The millisecond prefix keeps picks of the same name made at different times from
            // overwriting each other.
            File file = new File(dir, System.currentTimeMillis() + "_" + displayName(context, uri));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until the end of the stream.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return file;
            } catch (IOException | SecurityException e) {
                // A partial copy is deleted, so no half-written file is returned.
                file.delete();
                return null;
            }
        }

        private static String displayName(Context context, Uri uri) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    // Slashes are replaced so the provider's name cannot reach into another
                    // directory.
                    return cursor.getString(0).replace('/', '_');
                }
            } catch (RuntimeException e) {
                // no name offered
            }
            // Fallback name when the provider offers no name or the query fails.
            return "picked";
        }
    }
}

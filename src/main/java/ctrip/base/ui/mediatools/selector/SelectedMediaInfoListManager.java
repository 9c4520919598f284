/*
 * Keeps an ordered list of picked media and decides whether a new pick may join it. addItem runs
 * check and the append under the object's lock, then calls the listener outside the lock with a
 * copy of the list; removeItem notifies the same way after a removal. The limits come from
 * setLimitConfigs, and getToastByErrorCode turns a refusal code into a message built from those
 * same limits. Membership, order and numbering use CTMediaSelectorMediaInfo.equals, so two infos
 * with the same file path count as one pick.
 */
package ctrip.base.ui.mediatools.selector;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorVideoInfo;

/**
 * The media picked so far, in the order picked, and the limits a pick must keep: how many, and for
 * videos, how big, how short, how long, and no videos beside pictures.
 */
public class SelectedMediaInfoListManager {

    /**
     * Result codes of addItem; getToastByErrorCode returns null for any other value.
     */
    public static final int ADD_SUCCESS = 0;
    public static final int ERROR_MAX_COUNT = 1;
    public static final int ERROR_VIDEO_SIZE = 2;
    public static final int ERROR_VIDEO_TOO_SHORT = 3;
    public static final int ERROR_VIDEO_TOO_LONG = 4;
    public static final int ERROR_VIDEO_WITH_IMAGE = 5;

    public interface OnMediasSelectedDataChangedListener {
        void onMediasSelectedDataChanged(List<CTMediaSelectorMediaInfo> mediaInfoList);
    }

    private final List<CTMediaSelectorMediaInfo> selectedList = new ArrayList<>();
    /**
     * One listener only: setting it again replaces the previous one.
     */
    private OnMediasSelectedDataChangedListener listener;
    /**
     * Stays 9 until setLimitConfigs is called; the three video limits start at 0, which every
     * check reads as no limit.
     */
    private int maxSelectCount = 9;
    private long videoLimitSize;
    private long lessTimeLimit;
    private long longTimeLimit;

    public void setOnMediasSelectedDataChangedListener(OnMediasSelectedDataChangedListener listener) {
        this.listener = listener;
    }

    /**
     * A limit of 0 or less is no limit.
     */
    public void setLimitConfigs(int maxSelectCount, long videoLimitSize, long lessTimeLimit, long longTimeLimit) {
        // Only later calls to addItem see the new limits; picks already in the list are not
        // checked again.
        this.maxSelectCount = maxSelectCount;
        this.videoLimitSize = videoLimitSize;
        this.lessTimeLimit = lessTimeLimit;
        this.longTimeLimit = longTimeLimit;
    }

    public synchronized List<CTMediaSelectorMediaInfo> getSelectedMediaInfoList() {
        // A copy, so callers and the listener can iterate it while picks change.
        return new ArrayList<>(selectedList);
    }

    public synchronized boolean isContains(CTMediaSelectorMediaInfo mediaInfo) {
        return mediaInfo != null && selectedList.contains(mediaInfo);
    }

    public synchronized boolean isEnough() {
        // With a limit of 9 this turns true at the ninth pick; with 0 or a negative limit it is
        // never true.
        return maxSelectCount > 0 && selectedList.size() >= maxSelectCount;
    }

    public synchronized boolean isContainsImage() {
        for (CTMediaSelectorMediaInfo info : selectedList) {
            if (!(info instanceof CTMediaSelectorVideoInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the media when it keeps the limits; answers ADD_SUCCESS or the broken limit's code.
     */
    public int addItem(CTMediaSelectorMediaInfo mediaInfo) {
        int code;
        synchronized (this) {
            // A null or already selected media answers ADD_SUCCESS without adding or notifying, so
            // a repeated tap is not an error.
            if (mediaInfo == null || selectedList.contains(mediaInfo)) {
                return ADD_SUCCESS;
            }
            // check runs under the same lock as the append, so the count and the picture/video
            // test hold for the list the media actually joins.
            code = check(mediaInfo);
            if (code == ADD_SUCCESS) {
                selectedList.add(mediaInfo);
            }
        }
        if (code == ADD_SUCCESS) {
            notifyChanged();
        }
        return code;
    }

    private int check(CTMediaSelectorMediaInfo mediaInfo) {
        // The count is tested first, so with the list full every pick gets ERROR_MAX_COUNT,
        // whatever its type.
        if (isEnough()) {
            return ERROR_MAX_COUNT;
        }
        if (mediaInfo instanceof CTMediaSelectorVideoInfo) {
            long duration = ((CTMediaSelectorVideoInfo) mediaInfo).getDuration();
            // A video is refused beside any picture before its size or length is looked at.
            // Example: with limits 3000 and 60000 ms, a 2000 ms video is too short, a 60000 ms one
            // passes, and a 60001 ms one is too long.
            if (isContainsImage()) {
                return ERROR_VIDEO_WITH_IMAGE;
            }
            if (videoLimitSize > 0 && mediaInfo.getSize() > videoLimitSize) {
                return ERROR_VIDEO_SIZE;
            }
            if (lessTimeLimit > 0 && duration < lessTimeLimit) {
                return ERROR_VIDEO_TOO_SHORT;
            }
            if (longTimeLimit > 0 && duration > longTimeLimit) {
                return ERROR_VIDEO_TOO_LONG;
            }
        } else {
            // A picture is refused once any video is picked, so a selection holds pictures only or
            // videos only.
            for (CTMediaSelectorMediaInfo info : selectedList) {
                if (info instanceof CTMediaSelectorVideoInfo) {
                    return ERROR_VIDEO_WITH_IMAGE;
                }
            }
        }
        return ADD_SUCCESS;
    }

    public void removeItem(CTMediaSelectorMediaInfo mediaInfo) {
        boolean removed;
        synchronized (this) {
            // remove matches by file path; the listener is called only when something was removed.
            removed = selectedList.remove(mediaInfo);
        }
        if (removed) {
            notifyChanged();
        }
    }

    /**
     * The media's place in the selection, from "1"; empty when not selected.
     */
    public synchronized String getDisplayNum(CTMediaSelectorMediaInfo mediaInfo) {
        // Example: with picks A, B, C selected in that order, B gives "2".
        int index = mediaInfo == null ? -1 : selectedList.indexOf(mediaInfo);
        return index < 0 ? "" : String.valueOf(index + 1);
    }

    public String getToastByErrorCode(int errorCode) {
        switch (errorCode) {
            case ERROR_MAX_COUNT:
                return String.format(Locale.getDefault(), "最多只能选择%d个", maxSelectCount);
            case ERROR_VIDEO_SIZE:
                // Integer division drops the remainder: 20971520 bytes shows "20M", and any limit
                // under 1048576 bytes shows 0; the time messages divide by 1000 the same way, so
                // 2500 ms shows 2.
                return String.format(Locale.getDefault(), "视频不能超过%dM", videoLimitSize / (1024 * 1024));
            case ERROR_VIDEO_TOO_SHORT:
                return String.format(Locale.getDefault(), "视频不能短于%d秒", lessTimeLimit / 1000);
            case ERROR_VIDEO_TOO_LONG:
                return String.format(Locale.getDefault(), "视频不能长于%d秒", longTimeLimit / 1000);
            case ERROR_VIDEO_WITH_IMAGE:
                return "图片和视频不能同时选择";
            default:
                return null;
        }
    }

    private void notifyChanged() {
        // Read once into a local so the null test and the call use the same listener.
        OnMediasSelectedDataChangedListener l = listener;
        if (l != null) {
            l.onMediasSelectedDataChanged(getSelectedMediaInfoList());
        }
    }
}

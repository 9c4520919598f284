package app.media.query;

import androidx.annotation.Nullable;

import com.ctrip.basecomponents.pic.support.VideoInfo;

import java.util.LinkedList;

/**
 * 返回视频列表
 */
public interface VideoListListener {

    /**
     * @param videoLists list of videos
     * @param allCount 总数
     */
    void postVideoList(@Nullable LinkedList<VideoInfo> videoLists, int allCount);
}

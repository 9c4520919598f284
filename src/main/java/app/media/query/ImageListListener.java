package app.media.query;

import androidx.annotation.Nullable;

import com.ctrip.basecomponents.pic.support.ImageInfo;

import java.util.ArrayList;

/**
 * needFilter is called once per row on the loading thread; it may get a null path. allCount is the
 * full match count, not the size of the list.
 */
public interface ImageListListener {

    /**
     * 根据媒体资源文件路径过滤媒体资源
     *
     * @param path
     * @return 过滤标志. true, 过滤掉该资源; false, 不过滤.
     */
    boolean needFilter(String path);

    /**
     * 返回媒体资源列表以及媒体资源总数
     *
     * @param imagevideoLists 媒体资源列表
     * @param allCount        媒体资源总数
     */
    void postMedia(@Nullable ArrayList<ImageInfo> imagevideoLists, int allCount);
}

/*
 * Holds one album, grouped by folder: its name, ids, count, and the images and videos it contains.
 * A factory builds the catch-all album.
 */
package com.ctrip.basecomponents.pic.support;

import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.eltatro.train.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Describe：AlbumInfo
 * Function：相册信息
 */
public class AlbumInfo implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * 影集名
     */
    public String mBucketName;
    public String uri;
    /**
     * Bucket id<br>
     * 文件夹Id,分组依据，此处按照文件夹分组
     */
    public String mBucketId;
    /**
     * 相册显示名称
     */
    public String displayName = "";

    public String path;

    public int id;
    /**
     * 按着选择顺序的 1 2 3 序号
     */
    public int selectNumber = 0;

    public LinkedList<VideoInfo> videos;


    public long mCount=0;

    public ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();

    /**
     * The catch-all album has an empty bucket id and id 0, and takes its title from a localized
     * string resource. It keeps mCount at 0, an empty images list and a null videos list.
     */
    public static AlbumInfo createDefaultAlbum(){
        AlbumInfo albumInfo = new AlbumInfo();
        albumInfo.mBucketId = "";
        albumInfo.id = 0;
        albumInfo.displayName = BaseCompLanguage.getString(R.string.key_image_select_text_all_images);
        return  albumInfo;
    }
}

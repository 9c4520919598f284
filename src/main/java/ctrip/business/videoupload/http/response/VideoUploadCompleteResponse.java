package ctrip.business.videoupload.http.response;

/**
 * What a finished video upload reports: the video's remote url, file name and size, and the
 * video's duration (seconds) and dimensions.
 */
public class VideoUploadCompleteResponse {
    public String url;
    public String file_name;
    public long size;
    public Video video;

    public static class Video {
        public float duration;
        public int width;
        public int height;
    }
}

package urlparam;

/**
 * Parameters of a feed page link, as the link carries them (Base64 of JSON).
 */
public class VgUrlParam {
    public String source;
    public String title;
    public String keyword;
    public String brandText;
    public String footerText;
    public String startDate;
    public String endDate;
    public int pageIndex;
    public int pageSize;
    // the first item: its video, cover image and content type
    public String videoUrl;
    public String imageUrl;
    public String contentType;
    // JSON kept whole for the request's config and extra maps
    public String configJson;
    public String extraJson;
}

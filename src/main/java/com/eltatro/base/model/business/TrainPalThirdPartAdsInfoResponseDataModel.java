/*
 * Response payload for an ad: body text, a title, an image URL and a jump URL. Each value is
 * stored and returned exactly as given, and no URL is validated or parsed.
 */
package com.eltatro.base.model.business;

public class TrainPalThirdPartAdsInfoResponseDataModel extends TrainPalBaseModel {
    private String BodyContent;
    /**
     * This field is null when the value was never set, as are the other three strings, so check
     * before loading or opening it.
     */
    private String ImgUrl;
    private String JumpUrl;
    private String Title;

    public String getBodyContent() {
        return BodyContent;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getJumpUrl() {
        return JumpUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setBodyContent(String bodyContent) {
        BodyContent = bodyContent;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        JumpUrl = jumpUrl;
    }

    public void setTitle(String title) {
        Title = title;
    }
}

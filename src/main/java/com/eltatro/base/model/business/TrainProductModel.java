/*
 * Holds eight String fields with plain getters and void setters. Unset fields read as null, and
 * the setters cannot be chained.
 */
package com.eltatro.base.model.business;

public class TrainProductModel extends TrainPalBaseModel{

    /**
     * The three URL fields are stored as raw strings. Nothing here parses or validates them, or
     * picks one over another.
     */
    private String deeplinkUrl;
    private String description;
    private String eventUrlType;
    private String imageUrl;
    private String jumpUrl;
    private String productName;
    private String tag;
    /**
     * The type is free text rather than an enum, so any string is accepted.
     */
    private String type;

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getEventUrlType() {
        return eventUrlType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    /**
     * Each setter assigns its argument with no checks, so null clears the field.
     */
    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventUrlType(String eventUrlType) {
        this.eventUrlType = eventUrlType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }
}

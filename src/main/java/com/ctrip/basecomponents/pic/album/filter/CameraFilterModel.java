package com.ctrip.basecomponents.pic.album.filter;

import java.io.Serializable;

/**
 * One camera filter: its SenseTime style name, the name and description shown, its category
 * (scenery, portrait ...) and model version, and where its model file and icon are found. The
 * load fields (index, modelName, modelPath, imageUrl) are filled by FilterPresets.prepareModels.
 */
public class CameraFilterModel implements Serializable {

    public int index;
    public String senseName;
    public String displayName;
    public String category;
    public String version;
    public String description;
    public String modelName;
    public String modelPath;
    /** The name of the filter's icon among the app's drawables. */
    public String imageUrl;

    public CameraFilterModel() {
    }

    public CameraFilterModel(String category, String version, String senseName, String displayName, String description) {
        this.category = category;
        this.version = version;
        this.senseName = senseName;
        this.displayName = displayName;
        this.description = description;
    }

    public String getSenseName() {
        return senseName;
    }

    public void setSenseName(String senseName) {
        this.senseName = senseName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCategory() {
        return category;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

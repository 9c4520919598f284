/*
 * Process-wide holder for one GalleryOption. A single lazily created instance keeps the option,
 * which setOption replaces, getOption returns and clearOption resets to null.
 */
package com.ctrip.basecomponents.gallery;

import com.ctrip.basecomponents.gallery.model.GalleryOption;

public class GalleryOptionHolder {

    private static GalleryOptionHolder instance;

    private GalleryOptionHolder() {
    }

    /**
     * Creates the instance on the first call. The second null check inside the class lock stops
     * two threads that both saw null from each creating one.
     */
    public static GalleryOptionHolder getInstance(){
        if (instance == null){
            synchronized (GalleryOptionHolder.class){
                if (instance == null){
                    instance = new GalleryOptionHolder();
                }
            }
        }
        return instance;
    }

    private GalleryOption option;

    public void clearOption() {
        if (option != null) {
            option = null;
        }
    }

    public GalleryOption getOption(){
        return option;
    }

    public void setOption(GalleryOption option) {
        this.option = option;
    }
}

/*
 * Holds a single int used as an image. The constructor sets it, and it is read or replaced through
 * accessors that first check ASMUtils.getInterface under this class's key with indices 1 and 2.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

public class TPPartnershipModel {

    /**
     * 合作伙伴的icon
     */
    private int image;

    public TPPartnershipModel(int image){
        // The constructor writes the field directly, so no handler lookup happens at construction.
        this.image =image;
    }

    public int getImage() {
        if (ASMUtils.getInterface("ff425517e3ff192ed0d7d620bd31bd7e", 1) != null) {
            return (int) ASMUtils.getInterface("ff425517e3ff192ed0d7d620bd31bd7e", 1).accessFunc(1, new Object[0],
                    this);
        }

        return image;
    }

    public void setImage(int image) {
        if (ASMUtils.getInterface("ff425517e3ff192ed0d7d620bd31bd7e", 2) != null) {
            ASMUtils.getInterface("ff425517e3ff192ed0d7d620bd31bd7e", 2).accessFunc(2, new Object[] { image }, this);

            return;
        }

        this.image = image;
    }
}

package com.ctrip.basecomponents.pic.edit;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens the single-image editor (CTImageEditActivity) from a fragment. The options are kept in
 * ImageEditCache under a tag that travels in the Intent; the options' index is the request code
 * the result comes back with.
 */
public class CTImageEditLauncher {

    public static void launch(Fragment fragment, ImageEditOptions options) {
        if (fragment == null || fragment.getContext() == null || options == null || !options.isValid()) {
            return;
        }
        String tag = options.getOrgImagePath2() + "_" + System.currentTimeMillis();
        ImageEditCache.put(tag, options);
        Intent intent = new Intent(fragment.getContext(), CTImageEditActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra(CTImageEditActivity.EDIT_IMAGE_FROM_CAMERA, options.isPreview());
        fragment.startActivityForResult(intent, options.getIndex());
    }
}

/*
 * Headless retained fragment that starts the picker grid or the preview screen for a result and
 * passes the returned items to the callbacks it stores. Only the latest callback of each kind is
 * kept, so a new pick or preview replaces the earlier one. onActivityResult tells the two flows
 * apart by request code and, for picking, by result code 1004.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageItem;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.internal.ImagePicker;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.ui.ImageGridActivity;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.ui.ImagePreviewDelActivity;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class IbuImagePickerFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both codes are checked in onActivityResult to route each result to the right callback.
     */
    private static final int REQUEST_CODE = 6669;
    private static final int REQUEST_CODE_PREVIEW = 6699;
    private IbuImagePicker.OnPickImagesCallback mOnPickImagesCallback;
    private IbuImagePicker.OnPreviewImagesCallback mOnPreviewImagesCallback;

    @Initializer
    public void imagePick(@NonNull ImagePicker.Config config, @Nullable ArrayList<ImageItem> selectedItems, IbuImagePicker.OnPickImagesCallback onPickImagesCallback) {
        if (PatchProxy.proxy(new Object[]{config, selectedItems, onPickImagesCallback}, this, changeQuickRedirect, false, 8126, new Class[]{ImagePicker.Config.class, ArrayList.class, IbuImagePicker.OnPickImagesCallback.class}).isSupported) {
            return;
        }

        // The config is set on the ImagePicker.get() instance before the grid starts, not passed
        // in the intent.
        ImagePicker.get().setConfig(config);
        mOnPickImagesCallback = onPickImagesCallback;
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        // Only a non-empty preselection is sent, under the "IMAGES" extra.
        if (selectedItems != null && !selectedItems.isEmpty()) {
            intent.putExtra("IMAGES", selectedItems);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Initializer
    public void imagePreview(List<ImageItem> images, int index, IbuImagePicker.OnPreviewImagesCallback onPreviewImagesCallback) {
        if (PatchProxy.proxy(new Object[]{images, index, onPreviewImagesCallback}, this, changeQuickRedirect, false, 8127, new Class[]{List.class, Integer.TYPE, IbuImagePicker.OnPreviewImagesCallback.class}).isSupported) {
            return;
        }

        mOnPreviewImagesCallback = onPreviewImagesCallback;
        Intent intent = new Intent(getActivity(), ImagePreviewDelActivity.class);
        intent.putExtra("selected_image_position", index);
        // Copying into an ArrayList makes the extra Serializable whatever List type the caller
        // passed.
        intent.putExtra("extra_image_items", new ArrayList<>(images));
        intent.putExtra("extra_from_items", true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * Result code 1004 on the pick request with data calls onPicked. Result code 1004 in any other
     * case calls onFailed, even for the preview request. The preview callback runs only on
     * RESULT_OK, and every other result, such as a cancel, triggers no callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 8128, new Class[]{int.class, int.class, Intent.class}).isSupported) {
            return;
        }

        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (mOnPickImagesCallback != null) {
                    mOnPickImagesCallback.onPicked(images);
                }
            } else {
                if (mOnPickImagesCallback != null) {
                    mOnPickImagesCallback.onFailed();
                }
            }
        } else if (requestCode == REQUEST_CODE_PREVIEW && resultCode == Activity.RESULT_OK) {
            ArrayList<ImageItem> previewItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (mOnPreviewImagesCallback != null) {
                mOnPreviewImagesCallback.onBack(previewItems);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8125, new Class[]{Bundle.class}).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes such as rotation, so the stored
        // callbacks are still set when the result arrives.
        setRetainInstance(true);
    }
}

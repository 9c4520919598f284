/*
 * Opens two image screens by putting the models into an Intent bundle under fixed keys and
 * starting the target activity. Callbacks do not travel in the Intent. They are stored in static
 * slots on the target activity class, so each slot must be set before startActivity runs.
 */
package com.eltatro.common.helper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.eltatro.base.crn.OnCRNActivityCallBack
import com.eltatro.base.model.photo.TPLocalPhotoModel
import com.eltatro.base.model.photo.TPLocalPhotoPreviewModel
import com.eltatro.train.photo.EasyPhotos
import com.eltatro.base.photo.GlideEngine
import com.eltatro.base.photo.Photo
import com.eltatro.common.business.garvoria.activity.TPPreviewActivity
import com.eltatro.common.business.garvoria.activity.TPSelectImageActivity

object TPCommonRouteHelper {

    @JvmStatic
    fun showPreviewImage(
        activity: Activity,
        photo: Photo,
        localPhotoPreviewModel: TPLocalPhotoPreviewModel,
        onCRNCallBack: OnCRNActivityCallBack?) {
        val intent = Intent(activity, TPPreviewActivity::class.java)
        val bundle = Bundle()

        bundle.putParcelable("photo",photo)
        bundle.putSerializable("localPhotoPreviewModel",localPhotoPreviewModel)
        intent.putExtras(bundle)
        // In single-choose mode the callback goes into TPPreviewActivity's static field and the
        // screen starts with no result expected. Otherwise no callback is stored, and the result
        // comes back to the caller's onActivityResult with request code 13.
        if(localPhotoPreviewModel.isSingleChoose()){
            TPPreviewActivity.onCRNActivityCallBack = onCRNCallBack
            activity.startActivity(intent)
        }else {
            // request code of the preview result
            activity.startActivityForResult(intent,13)
        }
    }

    @JvmStatic
    fun showSelectImage(
        activity: Activity,
        localPhotoModel: TPLocalPhotoModel?,
        onCRNActivityCallBack: OnCRNActivityCallBack?) {
        // Sets up the EasyPhotos album with the Glide engine and a count of 3 before the selection
        // screen is launched.
        EasyPhotos.createAlbum(activity, false, GlideEngine.getInstance())
                .setCount(3)
                .setSettingParams()
        val intent = Intent(activity, TPSelectImageActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("localPhotoModel",localPhotoModel)
        intent.putExtras(bundle)
        TPSelectImageActivity.setOnCRNActivityCallBack(onCRNActivityCallBack)
        activity.startActivity(intent)
    }
}

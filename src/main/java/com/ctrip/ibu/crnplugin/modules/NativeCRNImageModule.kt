/*
 * Exposes image and video operations to React Native JavaScript under the module name ImagePicker:
 * uploading local files, picking and compressing photos, encoding files as Base64, building
 * preview URLs and saving photos to the device gallery. The bridge methods turn their ReadableMap
 * or ReadableArray input into plain objects or upload options and hand the work to an uploader,
 * picker, image loader or save utility. They report back through the JavaScript Callback via
 * gotoCallback, with a success or failed map. Uploads and saves finish later in listener
 * callbacks, so the JavaScript callback fires from those listeners rather than when the bridge
 * method returns. Permission requests and the picker start on the UI thread, while compression and
 * Base64 encoding of picked images run on an RxJava IO scheduler.
 */
package com.ctrip.ibu.crnplugin.modules

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64

import com.ctrip.ibu.crnplugin.IBUCRNImagePluginData
import com.ctrip.basecomponents.pic.compress.ImageCompressUtil
import com.ctrip.basecomponents.pic.picupload.BCFileUploader
import com.ctrip.basecomponents.plugin.InvokFromPlatform
import com.ctrip.ibu.framework.baseview.widget.imagepicker.IbuImagePicker
import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageItem
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog
import com.ctrip.ibu.framework.common.imageuploader.BaseImagePluginTask
import com.ctrip.ibu.framework.common.imageuploader.CtripFileUploader
import com.ctrip.ibu.framework.common.util.SavePhotoPluginUtil
import com.ctrip.ibu.utility.BitmapUtil
import com.ctrip.ibu.utility.CTLog
import com.ctrip.ibu.utility.FilePathUtil
import com.ctrip.ibu.utility.permissions.PermissionsUtils
import com.ctrip.ibu.utility.permissions.PermissionsUtils.PermissionCallBack
import com.facebook.fbreact.specs.NativeImagePickerSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.module.annotations.ReactModule

import ctrip.android.basebusiness.utils.SavePhotoUtil
import ctrip.android.reactnative.manager.CRNPluginManager.buildFailedMap
import ctrip.android.reactnative.manager.CRNPluginManager.buildSuccessMap
import ctrip.android.reactnative.manager.CRNPluginManager.gotoCallback
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.listener.ImageSaveListener
import ctrip.business.plugin.util.UploadImagesPluginUtil
import ctrip.crn.utils.ReactNativeJson.convertJsonToArray
import ctrip.crn.utils.ReactNativeJson.convertJsonToMap
import ctrip.crn.utils.ReactNativeJson.convertToPOJO
import ctrip.foundation.util.FileUtil

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A const val, so this name can also appear in annotation arguments.
 */
const val NAME = "ImagePicker"

/**
 * The annotation name and getName both use the literal ImagePicker, so the two must be changed
 * together for the JavaScript side to keep finding this module.
 */
@ReactModule(name = "ImagePicker")
open class NativeCRNImageModule(reactContext: ReactApplicationContext?) : NativeImagePickerSpec(reactContext) {
    /**
     * Platform tag that is passed to UploadImagesPluginUtil.uploadImages on the unified upload
     * path; no other method in this class reads it.
     */
    private val mInvokFromPlatform: InvokFromPlatform = InvokFromPlatform.CRN
    /**
     * Uploads local images and answers with one result entry per file, using either the unified
     * upload utility or the CtripFileUploader path below, depending on a runtime switch.
     */
    override fun uploadImages(images: ReadableArray?, param: ReadableMap?, callback: Callback?) {
        // When the unified switch is on, the raw images and options are wrapped in one map and
        // forwarded as a string, and the utility's result JSON is converted and passed straight to
        // JavaScript; none of the filtering below applies.
        if (UploadImagesPluginUtil.isCTUnifiedUploadImages()) {
            val map = Arguments.createMap()
            map.putArray("images", images)
            map.putMap("options", param)
            UploadImagesPluginUtil.uploadImages(map.toString(), mInvokFromPlatform,
                object : UploadImagesPluginUtil.UploadImagesCompleteCallback {
                    override fun onUploadImagesComplete(resultJson: JSONObject?) {
                        gotoCallback(callback, buildSuccessMap(),
                            convertJsonToMap(resultJson))
                    }
                })
            return
        }

        // The legacy path needs both the image list and the options map before it can build upload
        // options.
        if (images == null || param == null) {
            return
        }

        val imageList: ArrayList<IBUCRNImagePluginData.ImageEntity> = ArrayList()
        val imagesSize: Int = images.size()
        // Converts every array entry into an ImageEntity so its fields can be read by name when
        // the upload options are built.
        for (i in 0 until imagesSize) {
            val item: IBUCRNImagePluginData.ImageEntity =
                convertToPOJO(images.getMap(i), IBUCRNImagePluginData.ImageEntity::class.java)
            imageList.add(item)
        }

        // The raw options map is logged before conversion, and the matching result log happens in
        // complete, so each call gets one call log and one result log.
        IBUCRNImagePluginData.logImageUploadCall(param)

        val options: IBUCRNImagePluginData.UploadImagesOptions? =
            convertToPOJO(param, IBUCRNImagePluginData.UploadImagesOptions::class.java)

        // Null entries and entries with an empty imagePath are dropped, so for three entries where
        // one has no path, only two upload options are built.
        val originOptions = imageList.filterNotNull().filter { !TextUtils.isEmpty(it.imagePath) }
        val imageUploadOptionList = ArrayList<BCFileUploader.ImageUploadOption>(originOptions.size)

        for (option in originOptions) {
            val imageUploadOption = BCFileUploader.ImageUploadOption()
            imageUploadOption.channel = option.channelName
            imageUploadOption.isPublic = option.isPublic
            imageUploadOption.filePath = option.imagePath
            imageUploadOption.isAuthorization = option.isAuthorization
            imageUploadOption.scene = option.scene
            imageUploadOption.auth = option.auth
            imageUploadOptionList.add(imageUploadOption)
        }

        // If every entry was filtered out, JavaScript gets a failed map right away and the
        // uploader is never started.
        if (imageUploadOptionList.isEmpty()) {
            gotoCallback(callback, buildFailedMap("uploadImages", "upload images failed"))
            return
        }

        val extraConfig: BCFileUploader.ExtraConfig = BCFileUploader.ExtraConfig()
        // When the options map could not be converted (options is null), uploads default to
        // concurrent.
        extraConfig.isConcurrent = options?.isConcurrent ?: true
        val ctripFileUploader = CtripFileUploader()
        ctripFileUploader.uploadImageFileList(
            imageUploadOptionList, extraConfig,
            object : CtripFileUploader.UploadFileListCallBack {
                // Progress for single files is ignored; JavaScript hears only the final result
                // from complete.
                override fun process(info: BCFileUploader.UploadResultInfo) {}
                override fun complete(uploadFileInfoList: ArrayList<BCFileUploader.UploadResultInfo>?) {
                    // A null list is treated as empty, and null entries are skipped, so a list
                    // holding only nulls also leads to the failure branch.
                    val uploadFileInfos = (uploadFileInfoList ?: emptyList()).filterNotNull()
                    if (uploadFileInfos.isEmpty()) {
                        IBUCRNImagePluginData.logImageUploadCallBack(null)
                        gotoCallback(
                            callback,
                            buildFailedMap("uploadImages", "upload images failed")
                        )
                        return
                    }

                    val imageMap = WritableNativeMap()
                    val images = WritableNativeArray()
                    // The overall call is reported as a success even when some files failed; each
                    // entry carries its own success flag, and missing remote or local values
                    // become empty strings so JavaScript always receives string fields.
                    for (item in uploadFileInfos) {
                        val map = WritableNativeMap()
                        map.putBoolean("success", item.uploadResult)
                        val url = item.remoteFilePath ?: ""
                        map.putString("remoteUrl", url)
                        val localPath = item.localFilePath ?: ""
                        map.putString("localPath", localPath)
                        val uploadedFileName = item.remoteFileName ?: ""
                        map.putString("uploadedFileName", uploadedFileName)
                        images.pushMap(map)
                    }
                    imageMap.putArray("images", images)

                    IBUCRNImagePluginData.logImageUploadCallBack(imageMap)

                    gotoCallback(callback, buildSuccessMap("uploadImages"), imageMap)
                }
            })
    }

    /**
     * Uploads local videos with the same filter, option building and result shape as the legacy
     * image path, and adds size and media details from the server result to each entry.
     */
    override fun uploadVideos(videos: ReadableArray?, param: ReadableMap?, callback: Callback?) {
        if (videos == null || param == null) return

        val imageList: ArrayList<IBUCRNImagePluginData.VideoEntity> = ArrayList()
        val imagesSize: Int = videos.size()
        // Each array entry is converted into a VideoEntity; the local list keeps its image-style
        // names but holds video data.
        for (i in 0 until imagesSize) {
            val item: IBUCRNImagePluginData.VideoEntity =
                convertToPOJO(videos.getMap(i), IBUCRNImagePluginData.VideoEntity::class.java)
            imageList.add(item)
        }

        IBUCRNImagePluginData.logVideoUploadCall(param)

        val options: IBUCRNImagePluginData.UploadVideosOptions? =
            convertToPOJO(param, IBUCRNImagePluginData.UploadVideosOptions::class.java)

        // Entries without a videoPath are dropped, and if none remain the failed map is returned
        // below without starting the uploader.
        val originOptions = imageList.filterNotNull().filter { !TextUtils.isEmpty(it.videoPath) }
        val imageUploadOptionList = ArrayList<BCFileUploader.VideoUploadOption>(originOptions.size)

        for (option in originOptions) {
            val imageUploadOption = BCFileUploader.VideoUploadOption()
            imageUploadOption.channel = option.channelName
            imageUploadOption.isPublic = option.isPublic
            imageUploadOption.filePath = option.videoPath
            imageUploadOption.isAuthorization = option.isAuthorization
            // Every video option gets the video/mpeg4 media type; the string is a valid type, so
            // toMediaTypeOrNull parses it rather than returning null.
            imageUploadOption.mediaType = "video/mpeg4".toMediaTypeOrNull()
            imageUploadOptionList.add(imageUploadOption)
        }

        if (imageUploadOptionList.isEmpty()) {
            gotoCallback(callback, buildFailedMap("uploadVideos", "upload videos failed"))
            return
        }

        val extraConfig: BCFileUploader.ExtraConfig = BCFileUploader.ExtraConfig()
        // As with images, a null options object makes the upload concurrent by default.
        extraConfig.isConcurrent = options?.isConcurrent ?: true
        val ctripFileUploader = CtripFileUploader()
        ctripFileUploader.uploadVideoFileList(
            imageUploadOptionList, extraConfig,
            object : CtripFileUploader.UploadFileListCallBack {
                override fun process(info: BCFileUploader.UploadResultInfo) {}
                override fun complete(uploadFileInfoList: ArrayList<BCFileUploader.UploadResultInfo>?) {
                    val uploadFileInfos = (uploadFileInfoList ?: emptyList()).filterNotNull()
                    // A null or all-null result list is logged as null and reported as a failed
                    // map.
                    if (uploadFileInfos.isEmpty()) {
                        IBUCRNImagePluginData.logVideoUploadCallBack(null)
                        gotoCallback(
                            callback,
                            buildFailedMap("uploadVideos", "upload videos failed")
                        )
                        return
                    }

                    val videoMap = WritableNativeMap()
                    val videos = WritableNativeArray()
                    for (item in uploadFileInfos) {
                        val map = WritableNativeMap()
                        map.putBoolean("success", item.uploadResult)
                        val url = item.remoteFilePath ?: ""
                        map.putString("remoteUrl", url)
                        val localPath = item.localFilePath ?: ""
                        map.putString("localPath", localPath)
                        val uploadedFileName = item.remoteFileName ?: ""
                        map.putString("uploadedFileName", uploadedFileName)
                        // Size and media details are added only when the server returned a result
                        // object; optInt gives 0 when size is missing, and the video and audio
                        // maps are copied only when those objects exist.
                        if (null != item.resultJSONObject) {
                            map.putInt("size", item.resultJSONObject.optInt("size"))
                            if (null != item.resultJSONObject.optJSONObject("video")) {
                                map.putMap(
                                    "video",
                                    convertJsonToMap(item.resultJSONObject.optJSONObject("video"))
                                )
                            }
                            if (null != item.resultJSONObject.optJSONObject("audio")) {
                                map.putMap(
                                    "audio",
                                    convertJsonToMap(item.resultJSONObject.optJSONObject("audio"))
                                )
                            }
                        }
                        videos.pushMap(map)
                    }
                    videoMap.putArray("videos", videos)

                    IBUCRNImagePluginData.logVideoUploadCallBack(videoMap)

                    gotoCallback(callback, buildSuccessMap("uploadVideos"), videoMap)
                }
            })
    }

    override fun latestAssest(param: ReadableMap?, callback: Callback?) {
    }

    override fun combinePreviewImageUrl(param: ReadableMap?, callback: Callback?) {
        // The bridge map is turned into a JSON string by way of its string form; if that does not
        // parse, for example a null param whose string form is the text null, paramJson becomes
        // null and is still passed on.
        val paramJson = try {
            JSONObject(param.toString()).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // BaseImagePluginTask builds the preview URL array, which is converted into a bridge array
        // and returned with a success map.
        val previewUrls: JSONArray = BaseImagePluginTask.combinePreviewImageUrl(paramJson)
        gotoCallback(
            callback,
            buildSuccessMap("combinePreviewImageUrl"),
            convertJsonToArray(previewUrls)
        )
    }

    /**
     * Reads the file at filePath and returns its Base64 text under the key base64; a null or empty
     * path gives an empty base64 value instead of a failure.
     */
    override fun imageToBase64(param: ReadableMap?, callback: Callback?) {
        val json = JSONObject();
        val filePath = param?.getString("filePath");
        try {
            if (filePath.isNullOrEmpty()) {
                json.put("base64", "");
            } else {
                // fileToBase64 returns an empty string when reading fails, so an unreadable file
                // still produces a success map with an empty value.
                json.put("base64", fileToBase64(filePath));
            }
        } catch (e: JSONException) {
            e.printStackTrace();
        }
        gotoCallback(callback, buildSuccessMap("imageToBase64"), convertJsonToMap(json));
    }

    override fun selectAndUploadImages(param: ReadableMap?, callback: Callback?) {
        gotoCallback(
            callback,
            buildFailedMap("selectAndUploadImages", "Not yet implemented"))
    }

    /**
     * Saves a photo to the gallery by one of three paths: the SavePhotoUtil API when its switch is
     * on, the SavePhotoPluginUtil API when that switch is on, or the local logic below, which
     * decodes Base64 data or downloads from a URL.
     */
    override fun savePhoto(param: ReadableMap?, callback: Callback?) {
        if(SavePhotoUtil.useNewSavePhotoApi()) {
            callNewSavePhotoApi(param, callback)
            return
        }

        // The current Activity is needed both for the plugin save API and for the local Base64
        // save, so a missing Activity ends the call with a failed map.
        val currentActivity = this.currentActivity
        if (currentActivity == null) {
            gotoCallback(callback, buildFailedMap("savePhoto", "Ativity is NULL."))
            return
        }


        // Each value starts empty and is replaced only when its key exists, so absent keys fall
        // through to the default name and to the URL download branch.
        var base64: String? = ""
        var filename: String? = ""
        var url: String? = ""

        if (param != null) {
            if (param.hasKey("photoBase64String")) {
                base64 = param.getString("photoBase64String")
            }
            if (param.hasKey("imageName")) {
                filename = param.getString("imageName")
            }
            if (param.hasKey("photoUrl")) {
                url = param.getString("photoUrl")
            }
        }

        // The plugin API gets the three raw values and does the whole save; the default file name
        // below is not applied on this path.
        if(SavePhotoPluginUtil.useNewApi()) {
            val params = SavePhotoPluginUtil.SavePhotoParams()
            params.photoBase64String = base64
            params.imageName = filename
            params.photoUrl = url
            SavePhotoPluginUtil.savePhoto(currentActivity, params, object : SavePhotoPluginUtil.SavePhotoCallback {
                override fun onSavePhotoCallback(info: SavePhotoPluginUtil.SavePhotoCallbackInfo?) {
                    if(info != null && info.isSuccess) {
                        gotoCallback(callback, buildSuccessMap("savePhoto"), WritableNativeMap())
                    } else {
                        // A null info object is treated as a failure, and its error code becomes
                        // the failure message, which may be null.
                        gotoCallback(callback, buildFailedMap("savePhoto", info?.errorCode), null)
                    }
                }
            })
            return;
        }

        // An empty name falls back to image, so a generated file name looks like image123.jpg,
        // with the current milliseconds in place of 123.
        if (TextUtils.isEmpty(filename)) {
            filename = "image"
        }

        // Base64 data takes priority over the URL; the URL is used only when no Base64 string was
        // given.
        if (!TextUtils.isEmpty(base64)) {
            try {
                val bytes = Base64.decode(base64, Base64.NO_WRAP)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                // decodeByteArray returns null for bytes that are not an image, so a null bitmap
                // is turned into an exception to reach the same failed map as a bad Base64 string.
                if (bitmap == null) {
                    throw java.lang.IllegalArgumentException("decode error")
                }
                saveBmpFileToShortcut(bitmap, filename, currentActivity, "savePhoto", callback)
            } catch (e: Exception) {
                CTLog.e(NativeCRNImageModule::class.java.simpleName, e)
                gotoCallback(
                    callback,
                    buildFailedMap("savePhoto", "(-200)参数错误, base64字符串转换成图片失败"),
                    null
                )
            }
        } else {
            // The storage permission request runs on the UI thread; the download starts only after
            // the permission has been granted.
            UiThreadUtil.runOnUiThread(Runnable {
                PermissionsUtils.requestStoragePermission(object : PermissionCallBack {
                    override fun success() {
                        // Downloads go into a CtripMedia folder under the external image folder,
                        // which is created on first use.
                        val file = File(FilePathUtil.getCtripExternalSDImageFolder().path + "/CtripMedia/")
                        if (!file.exists()) {
                            file.mkdirs()
                        }

                        val imageFileName = filename + System.currentTimeMillis() + ".jpg"
                        // The generated name comes from JavaScript input, so a name with path
                        // segments such as .. that would resolve outside the media folder is
                        // rejected before anything is written.
                        if (!isInsideFolder(file, imageFileName)) {
                            gotoCallback(
                                callback,
                                buildFailedMap("savePhoto", "(-200)参数错误"),
                                null
                            )
                            return
                        }

                        val filePath = file.toString() + "/" + imageFileName

                        // The image loader writes the downloaded original to filePath and reports
                        // through the listener, which maps a failure and a success to the two
                        // callbacks below.
                        CtripImageLoader.getInstance()
                            .saveOriginImage(
                                url,
                                filePath,
                                null,
                                object : ImageSaveListener {
                                    override fun onSaveStarted() {}
                                    override fun onSaveFailed(message: String) {
                                        gotoCallback(
                                            callback,
                                            buildFailedMap("savePhoto", "(-202)下载图片失败"),
                                            null
                                        )
                                    }

                                    // The media store is told about the new file so it can show up
                                    // in the gallery before JavaScript is told the save succeeded.
                                    override fun onSaveSuccess() {
                                        BitmapUtil.notifyMediaStore(
                                            File(filePath),
                                            System.currentTimeMillis()
                                        )
                                        gotoCallback(
                                            callback,
                                            buildSuccessMap("savePhoto"),
                                            WritableNativeMap()
                                        )
                                    }
                                })
                    }

                    // A refused storage permission is reported with its own failure code so
                    // JavaScript can tell it apart from a download failure.
                    override fun fail() {
                        gotoCallback(
                            callback,
                            buildFailedMap("savePhoto", "(-301)未授权"),
                            null
                        )
                    }
                })
            })
        }
    }

    /**
     * Opens the multi-select picker without camera or crop, then compresses the picked images and
     * returns both their Base64 text and their compressed file paths.
     */
    override fun selectImages(params: ReadableMap?, callback: Callback?) {
        val _params = convertToPOJO(params, IBUCRNImagePluginData.SelectImagesParams::class.java);

        // The settings are changed on the copy returned by cloneConfig, not directly on the
        // default config object.
        val config = IbuImagePicker.getDefaultConfig().cloneConfig()
        config.isMultiMode = true
        // The limit comes from maxPhotoCount and falls back to 1 when the params could not be
        // converted or the count is missing.
        config.selectLimit = _params?.maxPhotoCount ?: 1
        config.isShowCamera = false
        config.isCrop = false
        // The picker UI and the Activity lookup must happen on the UI thread, so the null-Activity
        // failure is also reported from there.
        UiThreadUtil.runOnUiThread(Runnable {
            val activity = getCurrentActivity()
            if (activity == null) {
                gotoCallback(
                    callback,
                    buildFailedMap("selectImages", "Activity is NULL.")
                )
                return@Runnable
            }

            IbuImagePicker.pick(
                activity,
                config,
                object : IbuImagePicker.OnPickImagesCallback {
                    // Compresses the picked images and keeps the paths that were written successfully
                    private fun imagePath(paths: ArrayList<ImageItem>?): List<String> {
                        // Each picked path is compressed in order, and paths whose compression
                        // returned an empty string are dropped, so the result lists keep the pick
                        // order minus failures.
                        return paths?.filterNotNull()?.map { it.path }
                            ?.map { compressImageByScaleSize(it!!) }
                            ?.filter { !TextUtils.isEmpty(it) }
                            ?: emptyList()
                    }

                    override fun onPicked(paths: ArrayList<ImageItem>?) {

                        // A loading dialog covers the compression time and is closed in both the
                        // empty and the non-empty branch.
                        val dialog = IBULoadingDialog.Builder(activity).create()
                        dialog.show()

                        // Compression and the Base64 encoding below run on the IO scheduler, so
                        // dismissing the dialog has to go back to the UI thread through
                        // runOnUiThread.
                        Flowable.fromCallable { imagePath(paths) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe { value ->

                                if (value.isEmpty()) {
                                    // When no image survived compression, the dialog is closed and
                                    // the callback gets the same failed map as a failed pick.
                                    activity.runOnUiThread {
                                        dialog.dismiss()
                                    }
                                    onFailed()
                                } else {
                                    // photoList and imagePathList are filled from the same value
                                    // list, so index i of each refers to the same compressed
                                    // image; an unreadable file adds an empty string to photoList.
                                    val result = WritableNativeMap()
                                    val photoList = WritableNativeArray()
                                    for (path in value) {
                                        val base64Result = fileToBase64(path)
                                        photoList.pushString(base64Result)
                                    }
                                    result.putArray("photoList", photoList)

                                    val list = WritableNativeArray()
                                    for (s in value) {
                                        list.pushString(s)
                                    }
                                    result.putArray("imagePathList", list)

                                    // The JavaScript callback is sent from the IO thread before
                                    // the dialog dismissal is posted to the UI thread.
                                    gotoCallback(
                                        callback,
                                        buildSuccessMap("selectImages"),
                                        result
                                    )

                                    activity.runOnUiThread {
                                        dialog.dismiss()
                                    }
                                }
                            }
                    }

                    override fun onFailed() {
                        gotoCallback(
                            callback,
                            buildFailedMap("selectImages", "select images failed")
                        )
                    }
                });
        })
    }

    /**
     * Writes a compressed copy of the file into a scaled folder and returns its path, or an empty
     * string when compression returns null or throws, which imagePath uses to drop that image.
     */
    private fun compressImageByScaleSize(filePath: String): String {
        return try {
            val dir = FilePathUtil.getCtripExternalSDImageFolder().path + "/scaled/"
            val dirFile = File(dir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            // The copy is named scaled_ plus the source file name, so /a/b/p.jpg becomes
            // scaled_p.jpg in the scaled folder; 200 * 1024, which is 204800, is passed as the
            // third argument.
            val scaledPath = ImageCompressUtil.compress(
                filePath, File(dirFile, "scaled_" + getFileName(filePath)).absolutePath,
                200 * 1024, false
            )
            return if (scaledPath != null) scaledPath else ""
        } catch (e: Exception) {
            CTLog.e(NativeCRNImageModule::class.java.simpleName, e)
            ""
        }
    }

    /**
     * Returns the text after the last slash, or a random UUID for an empty input.
     */
    private fun getFileName(url: String): String {
        return if (TextUtils.isEmpty(url)) {
            UUID.randomUUID().toString()
        } else {
            // For a/b/c.jpg the last slash is at index 3, so c.jpg is returned; with no slash the
            // index is -1 and substring(0) returns the whole string.
            val index = url.lastIndexOf("/")
            url.substring(index + 1)
        }
    }

    /**
     * Checks that name resolves to a path strictly inside folder once both are made canonical, so
     * .. segments and symbolic links are resolved before the comparison.
     */
    private fun isInsideFolder(folder: File, name: String): Boolean {
        return try {
            val base = folder.canonicalFile
            val target = File(base, name).canonicalFile
            // The separator is appended so a sibling folder whose name only starts with the same
            // text, such as CtripMedia2 next to CtripMedia, does not pass; any I/O error gives
            // false.
            target.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            CTLog.e(NativeCRNImageModule::class.java.simpleName, e)
            false
        }
    }

    /**
     * NO_WRAP produces a single Base64 line with no line breaks; any read or encode error is
     * logged and yields an empty string, which callers pass to JavaScript as is.
     */
    private fun fileToBase64(filePath: String): String {
        return try {
            val buffer = FileUtil.readBinaryFromFile(filePath)
            Base64.encodeToString(buffer, Base64.NO_WRAP)
        } catch (e: Exception) {
            CTLog.e(NativeCRNImageModule::class.java.simpleName, e)
            ""
        }
    }

    /**
     * Saves a decoded bitmap as a JPEG in the CtripMedia folder after storage permission is
     * granted, and reports the result under the given function name.
     */
    private fun saveBmpFileToShortcut(
        bitmap: Bitmap, filename: String?, activity: Activity, function: String,
        callback: Callback?
    ) {
        // The permission request is started from the Activity's UI thread; the file work then
        // happens inside the success callback.
        activity.runOnUiThread(Runnable {
            PermissionsUtils.requestStoragePermission(object : PermissionCallBack {
                override fun success() {
                    try {
                        val file = File(FilePathUtil.getCtripExternalSDImageFolder().path + "/CtripMedia/")
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        // The name is built the same way as in the URL download path, then checked
                        // with isInsideFolder; a name that fails the check throws so that the
                        // catch reports the save failure.
                        val imageFileName = filename + System.currentTimeMillis() + ".jpg"
                        if (!isInsideFolder(file, imageFileName)) {
                            throw java.lang.IllegalArgumentException("invalid image name")
                        }
                        // The bitmap is written at JPEG quality 100, and the returned full path is
                        // used for the media store notification.
                        val fullPath = BitmapUtil.saveBitmap(
                            file,
                            imageFileName,
                            bitmap,
                            Bitmap.CompressFormat.JPEG,
                            100
                        )
                        BitmapUtil.notifyMediaStore(
                            File(fullPath), System
                                .currentTimeMillis()
                        )
                        gotoCallback(
                            callback, buildSuccessMap(function),
                            WritableNativeMap()
                        )
                    } catch (e: Throwable) {
                        // Any Throwable, including errors from writing the bitmap, is logged and
                        // turned into a save failure instead of crashing the callback.
                        CTLog.e(NativeCRNImageModule::class.java.simpleName, e)
                        gotoCallback(
                            callback,
                            buildFailedMap(function, "(-203)保存到相册失败"),
                            null
                        )
                    }
                }

                override fun fail() {
                    gotoCallback(
                        callback,
                        buildFailedMap(function, "(-301)未授权"),
                        null
                    )
                }
            })
        })
    }

    /**
     * Copies the three optional save fields from the bridge map, using null for any key that is
     * absent, and hands them with the current Activity to SavePhotoUtil.
     */
    private fun callNewSavePhotoApi(params: ReadableMap?, callback: Callback?) {
        val saveParams = SavePhotoUtil.SavePhotoParams()

        try {
            // takeIf makes a missing key give null instead of calling getString, and the
            // surrounding catch keeps a read error from stopping the save call.
            saveParams.photoBase64String = params?.takeIf { it.hasKey("photoBase64String") }?.getString("photoBase64String");
            saveParams.imageName = params?.takeIf { it.hasKey("imageName") }?.getString("imageName");
            saveParams.photoUrl = params?.takeIf { it.hasKey("photoUrl") }?.getString("photoUrl");
        } catch (e: Exception) {
            e.printStackTrace()
        }

        SavePhotoUtil.savePhoto(currentActivity, saveParams, object: SavePhotoUtil.SavePhotoCallback{
            override fun onSavePhotoCallback(result: SavePhotoUtil.SavePhotoCallbackInfo) {
                // The result's success flag picks the success or failed map, and the error code
                // becomes the failure message.
                if(result.success) {
                    gotoCallback(callback, buildSuccessMap("savePhoto"), WritableNativeMap())
                } else {
                    gotoCallback(callback, buildFailedMap("savePhoto", result.errorCode), null)
                }
            }

        })
    }

    /**
     * React Native looks up this module from JavaScript by this name, so it has to match the
     * annotation value.
     */
    override fun getName(): String {
        return "ImagePicker"
    }
}

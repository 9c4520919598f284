/*
 * Loads images from the device's MediaStore, newest first, optionally only those whose stored path
 * contains a given text, and groups them into folders by their parent directory. fetchImages wraps
 * the work in an RxJava Observable, so nothing runs until someone subscribes and each subscription
 * queries again. The query itself is built in getCursor. Each row becomes an ImageItem, rows whose
 * file is missing or empty are dropped, and an "all images" folder is put in front. The folder
 * list is stored on the shared ImagePicker and emitted once before completing, and any failure,
 * including a null cursor, is sent to onError.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.util

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageFolder
import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageItem
import com.ctrip.ibu.framework.baseview.widget.imagepicker.internal.ImagePicker
import com.ctrip.ibu.framework.util.TripKitI18NUtil
import com.eltatro.train.R

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.io.File

object ImageUtil {

    /**
     * Columns are read back by their index in this array, so the order matters: index 1 is the
     * file path and index 6 is the added date used for sorting.
     */
    private val IMAGE_PROJECTION = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME,//显示的名称
            MediaStore.Images.Media.DATA,//绝对路径
            MediaStore.Images.Media.SIZE,//大小
            MediaStore.Images.ImageColumns.WIDTH,//宽度
            MediaStore.Images.ImageColumns.HEIGHT,//高度
            MediaStore.Images.Media.MIME_TYPE,//类型
            MediaStore.Images.Media.DATE_ADDED//添加时间

    )

    /**
     * A null path returns every image; otherwise the LIKE pattern "%path%" matches any stored path
     * containing it, so "DCIM" matches any path that contains DCIM. Both queries sort by added
     * date, newest first, and the result may be null.
     */
    private fun getCursor(context: Context, path: String?): Cursor? {
        return if (path == null) {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                null,
                null,
                IMAGE_PROJECTION[6] + " DESC"
            )
        } else {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                IMAGE_PROJECTION[1] + " like ?",
                arrayOf("%$path%"),
                IMAGE_PROJECTION[6] + " DESC"
            )
        }
    }

    /**
     * Emits exactly one list and then completes, or errors instead; the thread it runs on is
     * whatever the subscriber chooses.
     */
    fun fetchImages(context: Context, path: String?) = Observable.create(ObservableOnSubscribe<List<ImageFolder>> { emitter ->

        val folders = arrayListOf<ImageFolder>()
        val items = arrayListOf<ImageItem>()
        try {
            // use closes the cursor even when a read throws, and a null cursor becomes an
            // IllegalStateException that the catch below reports.
            getCursor(context, path)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val name = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]))
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]))
                    // Skipped rows end up in no folder and are left out of the all-images list
                    // too.
                    val file = File(path)
                    //如果图片文件不存或者大小为0，不显示
                    if (!file.exists() || file.length() <= 0) continue
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]))
                    val width = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[3]))
                    val height = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[4]))
                    val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[5]))
                    val addTime = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[6]))

                    val imageItem = ImageItem().apply {
                        this.name = name
                        this.path = path
                        this.size = size
                        this.width = width
                        this.height = height
                        this.mimeType = mimeType
                        this.addTime = addTime
                    }
                    items.add(imageItem)

                    //对于没有文件夹过滤 直接保存全部
                    val imageFile = File(path)
                    val parentFile = imageFile.parentFile
                    val folder = ImageFolder().apply {
                        this.name = parentFile.name
                        this.path = parentFile.absolutePath
                    }

                    // contains and indexOf rely on ImageFolder's equals, so grouping depends on
                    // how that type compares folders. Because rows arrive newest first, the first
                    // image seen for a folder, which becomes its cover, is its newest.
                    if (!folders.contains(folder)) {
                        val imageList = arrayListOf<ImageItem>()
                        imageList.add(imageItem)
                        folder.cover = imageItem
                        folder.images = imageList
                        folders.add(folder)
                    } else {
                        val f = folders[folders.indexOf(folder)]
                        f.images?.add(imageItem)
                    }
                }

                // With no surviving images the emitted list is empty and has no all-images entry.
                if (cursor.count > 0 && items.size > 0) {
                    //构造所有图片的集合
                    val allImagesFolder = ImageFolder().apply {
                        this.name = TripKitI18NUtil.getString(R.string.key_common_baseview_all_images)
                        this.path = "/"
                        this.cover = items[0]
                        // The all-images folder gets its own copy of the list, apart from items.
                        this.images = ArrayList(items)
                    }
                    folders.add(0, allImagesFolder)
                }
                // Each fetch replaces the shared picker's folders with the same list that is
                // emitted next.
                ImagePicker.get().imageFolders = folders
                emitter.onNext(folders)
            } ?: throw IllegalStateException("cursor is null")
            emitter.onComplete()
        } catch (e: Throwable) {
            // Catching Throwable turns cursor, column and file errors into an onError event
            // instead of an exception in the subscriber.
            emitter.onError(e)
        }
    })

}

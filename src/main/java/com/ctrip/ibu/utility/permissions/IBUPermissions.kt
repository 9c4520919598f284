/*
 * Runs a runtime-permission request for one activity and reports the outcome as a single result on
 * an Observable. requestInternal first checks each permission and answers at once if all are
 * granted. Otherwise it may show an introduce dialog, after which requestFromSystem asks the
 * system through a headless PermissionsFragment, with one PublishSubject per permission that is
 * not yet granted. toResult merges the answers in input order and can count a partial media grant
 * as granted. A denial may lead to showExplain, which opens the app settings page unless a
 * listener handles the click.
 */
package com.ctrip.ibu.utility.permissions

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * 描述:运行时权限申请。先弹引导语(introduce),再向系统申请,被拒后弹解释文案(explain)引导去设置页。
 */
open class IBUPermissions(private val activity: Activity) {

    /**
     * Invoked when the introduce dialog's OK is pressed, before the system request is made.
     */
    private var introduceClickedListener: OnIntroduceClickedListener? = null
    /**
     * Read when the explain dialog's OK is clicked. When set, it replaces the default jump to app
     * settings.
     */
    private var explainClickedListener: OnExplainClickedListener? = null

    companion object {

        @JvmStatic
        fun newInstance(activity: Activity): IBUPermissions {
            // Fails fast off the main thread, because the flow shows dialogs and adds a fragment.
            checkMainThread()
            return IBUPermissions(activity)
        }

        internal fun checkMainThread() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalStateException("IBUPermissions must be used on the main thread")
            }
        }

        @JvmStatic
        fun checkAllPermissions(context: Context, vararg permissions: String): Boolean {
            // True only when every permission is granted. With no permissions, all() on the empty
            // array gives true.
            return checkEachPermissions(context, *permissions).all { it }
        }

        @JvmStatic
        fun checkEachPermissions(context: Context, vararg permissions: String): BooleanArray {
            // One entry per permission in the same order, so callers can pair results with
            // permissions by index.
            return permissions.map {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }.toBooleanArray()
        }

        /**
         * 读取相册图片所需权限:33 起为 READ_MEDIA_IMAGES,34 起另加局部授权 READ_MEDIA_VISUAL_USER_SELECTED
         */
        val mediaImagePermission: Array<String>
            get() = when {
                // On API 34 and above both are requested, so a user who allows only selected
                // photos grants READ_MEDIA_VISUAL_USER_SELECTED while READ_MEDIA_IMAGES stays
                // denied. toResult counts that as granted only when supportPartial is true.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                // API 33 needs only the media-images permission; below 33 the storage read
                // permission is used.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
    }

    fun onIntroduceClicked(listener: OnIntroduceClickedListener?): IBUPermissions {
        introduceClickedListener = listener
        return this
    }

    fun onExplainClicked(listener: OnExplainClickedListener?): IBUPermissions {
        explainClickedListener = listener
        return this
    }

    /**
     * 申请权限;已全部授予时直接返回结果。introduce 非空时先弹引导语,explain 非空时被拒后弹解释。
     */
    fun request(introduce: String?, explain: String?, vararg permissions: String): Observable<RequestPermissionsResult> {
        // supportPartial is false here, so only a full grant of every permission counts.
        return requestInternal(introduce, explain, false, permissions)
    }

    /**
     * 申请媒体读取权限;supportPartial 为 true 时,仅授予局部访问(READ_MEDIA_VISUAL_USER_SELECTED)也视为已授权。
     */
    fun requestMediaPermission(introduce: String?, explain: String?, supportPartial: Boolean, vararg permissions: String): Observable<RequestPermissionsResult> {
        return requestInternal(introduce, explain, supportPartial, permissions)
    }

    private fun requestInternal(introduce: String?, explain: String?, supportPartial: Boolean, permissions: Array<out String>): Observable<RequestPermissionsResult> {
        // The granted flags are read once here. They are reused for the permissions that are not
        // requested and on the cancel path.
        val granted = checkEachPermissions(activity, *permissions)
        if (granted.all { it }) {
            // When everything is already granted, the Observable emits immediately, with no
            // dialog, fragment or system prompt.
            return Observable.just(toResult(permissions.map { PermissionResult(it, true) }, supportPartial))
        }
        // deliver emits exactly one result and then completes the subject, so each path below ends
        // by calling it once.
        val subject = PublishSubject.create<RequestPermissionsResult>()
        val deliver: (RequestPermissionsResult) -> Unit = { result ->
            subject.onNext(result)
            subject.onComplete()
        }
        // The introduce dialog cannot be dismissed with back or an outside touch, so the flow
        // continues only through OK or cancel.
        if (!introduce.isNullOrEmpty()) {
            traceShowIntroduce()
            AlertDialog.Builder(activity)
                    .setMessage(introduce)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        traceClickIntroduce()
                        introduceClickedListener?.onClickIntroduce()
                        // isIntroduceShown is true on this path and is passed through for the
                        // per-permission tracing.
                        requestFromSystem(explain, supportPartial, permissions, granted, true, deliver)
                    }
                    .setNegativeButton(android.R.string.cancel) { _, _ ->
                        traceCancelIntroduce()
                        // Cancel ends the flow with the current grants and never asks the system.
                        deliver(toResult(permissions.mapIndexed { i, p -> PermissionResult(p, granted[i]) }, supportPartial))
                    }
                    .show()
        } else {
            requestFromSystem(explain, supportPartial, permissions, granted, false, deliver)
        }
        return subject
    }

    private fun requestFromSystem(explain: String?, supportPartial: Boolean, permissions: Array<out String>, granted: BooleanArray,
                                  isIntroduceShown: Boolean, deliver: (RequestPermissionsResult) -> Unit) {
        val fragment = generatePermissionsFragment()
        // Below API 23 permissions are granted at install time, so the current flags are the
        // answer. The same answer is given when no fragment could be added.
        if (fragment == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliver(toResult(permissions.mapIndexed { i, p -> PermissionResult(p, granted[i]) }, supportPartial))
            return
        }
        val observables = ArrayList<Observable<PermissionResult>>()
        val unrequested = ArrayList<String>()
        // Granted permissions get an immediate result. Each of the others gets a subject that the
        // fragment feeds when the system answers, and only those permissions are requested.
        permissions.forEachIndexed { i, p ->
            if (granted[i]) {
                observables.add(Observable.just(PermissionResult(p, true)))
            } else {
                val subject = PublishSubject.create<PermissionResult>()
                fragment.setSubjectForPermission(p, subject)
                observables.add(subject)
                unrequested.add(p)
            }
        }
        // concat subscribes to the sources one after another, so the list keeps the order of the
        // permissions. toList emits once, after every inner Observable has completed.
        Observable.concat(observables).toList().subscribe({ list ->
            val result = toResult(list, supportPartial)
            // The explain dialog is shown only for a result that is not granted and a non-empty
            // text. A partial grant accepted by toResult skips it.
            val isExplainShown = !result.isGranted && !explain.isNullOrEmpty()
            list.forEach { tracePermissionResult(it, isIntroduceShown, isExplainShown) }
            deliver(result)
            // The result is delivered before the dialog, so subscribers get it without waiting for
            // the user.
            if (isExplainShown) {
                showExplain(explain!!)
            }
        }, { e -> log4Permissions.e("request permissions failed: " + e.message) })
        // The subjects were registered above, before this call, so each answer from the fragment
        // has a subject ready to receive it.
        fragment.requestPermissions(unrequested.toTypedArray())
    }

    private fun toResult(results: List<PermissionResult>, supportPartial: Boolean): RequestPermissionsResult {
        // Example on API 34 with supportPartial: READ_MEDIA_IMAGES is denied and
        // READ_MEDIA_VISUAL_USER_SELECTED is granted. allGranted is false, but the method returns
        // RequestPermissionsResult(results, true, true). Without supportPartial the result carries
        // false.
        val allGranted = results.all { it.granted }
        if (!allGranted && supportPartial && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The partial grant counts only if the user-selected permission was among those asked
            // and was granted.
            val partial = results.any { it.name == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED && it.granted }
            if (partial) {
                return RequestPermissionsResult(results, true, true)
            }
        }
        return RequestPermissionsResult(results, allGranted)
    }

    /**
     * 解释文案弹窗,确认后前往应用设置页
     */
    fun showExplain(explain: String) {
        traceShowExplain()
        // Unlike the introduce dialog, this one can be dismissed; cancel only records the trace.
        AlertDialog.Builder(activity)
                .setMessage(explain)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    traceClickExplain()
                    val listener = explainClickedListener
                    if (listener != null) {
                        listener.onClickExplain()
                    } else {
                        openAppSettings()
                    }
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> traceCancelExplain() }
                .show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package: URI points the details screen at this app.
        intent.data = Uri.parse("package:" + activity.packageName)
        activity.startActivity(intent)
    }

    /**
     * 定位服务(GPS 或网络定位)是否打开
     */
    fun getGpsStatus(context: Context): Boolean {
        // A missing service, or one that is not a LocationManager, reads as location off.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        // Location counts as on when either the GPS or the network provider is enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun goToOpenGps(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 向 Activity 添加(或复用)无界面的 PermissionsFragment;失败时上报并返回 null
     */
    internal open fun generatePermissionsFragment(): PermissionsFragment? {
        try {
            val fragmentActivity = activity as? FragmentActivity
                    ?: throw IllegalStateException("activity is not a FragmentActivity")
            // A destroyed activity cannot take a fragment transaction, so this case goes to the
            // failure path below.
            if (fragmentActivity.isDestroyed) {
                throw IllegalStateException("activity is destroyed")
            }
            val fm = fragmentActivity.supportFragmentManager
            // Reusing the tagged fragment keeps one PermissionsFragment per activity across
            // requests.
            val existing = fm.findFragmentByTag(PERMISSIONS_TAG) as? PermissionsFragment
            if (existing != null) {
                return existing
            }
            return PermissionsFragment().apply {
                // commitAllowingStateLoss allows the add even after the activity's state is saved.
                // executePendingTransactions attaches the fragment now, so requestPermissions can
                // be called on it right away.
                fm.beginTransaction().add(this, PERMISSIONS_TAG).commitAllowingStateLoss()
                fm.executePendingTransactions()
            }
        } catch (e: Throwable) {
            // Any failure is reported to the exception helper, and the method returns null. The
            // caller then answers with the current grants.
            IbuExceptionHelper.boom(ExceptionData
                    .createBuilder(GroupName.Public, PERMISSIONS_TAG)
                    .addException(IllegalStateException("IBUPermissions.getPermissionsFragment failed because ${e.message}"))
                    .get()
            )
        }
        return null
    }
}

package ui.navigation

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityOptionsCompat

/**
 *  页面导航器
 */
interface PageNavigator {
    /**
     *  路由
     */
    fun router(
        intent: Intent,
        options: ActivityOptionsCompat? = null,
        callback: ActivityResultCallback<ActivityResult>? = null
    )
}

/*
 * Each entry maps to an Android notification channel id. notify goes through createNotification,
 * which ensures the channel first, so callers need no separate setup step.
 */
package com.eltatro.base.component.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.eltatro.train.R

/**
 * The app's notification channels. Each one creates its channel on first use, builds notifications
 * with the app icon (the block may set another) and shows them.
 */
enum class TPNotificationChannel(
    val channelId: String,
    val channelName: String,
    val importance: Int
) {
    DEFAULT("default", "Notifications", NotificationManagerCompat.IMPORTANCE_DEFAULT),
    DOWNLOADING("downloading", "Downloads", NotificationManagerCompat.IMPORTANCE_LOW);

    /**
     * Creating a channel whose id already exists does not add a second one, so this runs on every
     * build.
     */
    fun ensureChannel(context: Context) {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, importance).setName(channelName).build()
        )
    }

    fun createNotification(context: Context, block: NotificationCompat.Builder.() -> Unit): Notification {
        ensureChannel(context)
        // The small icon is set before the block runs, so the block can replace it.
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_launcher)
            .apply(block)
            .build()
    }

    @SuppressLint("MissingPermission")
    fun notify(context: Context, id: Int, block: NotificationCompat.Builder.() -> Unit) {
        NotificationManagerCompat.from(context).notify(id, createNotification(context, block))
    }
}

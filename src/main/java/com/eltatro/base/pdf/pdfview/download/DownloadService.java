/*
 * Downloads one PDF per incoming intent inside a foreground IntentService and reports the outcome
 * by broadcast. Each intent puts the service in the foreground using a notification on the channel
 * created in onCreate, reads the URL extra, and hands it to a new DownloadManager whose callbacks
 * become broadcasts carrying the Constants action, state and path. onDestroy cancels the latest
 * manager and drops the foreground notification.
 */
package com.eltatro.base.pdf.pdfview.download;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.eltatro.base.pdf.pdfview.constants.Constants;
import asset.Logger2;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class DownloadService extends IntentService {
    public static final String DOWNLOAD_URL_KEY = "DOWNLOAD_URL_KEY";
    public static final String CHANNEL_ID = "PDFDownloadoServiceChannel";
    /**
     * Fixed id, so every intent reuses and replaces the same foreground notification.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * Only the most recent manager is kept, so onDestroy cancels just that one.
     */
    private DownloadManager downloadManager;
    /**
     * Kept across intents: a null intent leaves the previous URL in place, while an intent lacking
     * the extra sets it to null and skips the download.
     */
    private String downLoadUrl;

    public DownloadService() {
        super("download_pdf");
    }

    private Notification buildNotification() {
        AppMethodBeat.i(68752);
        Notification.Builder builder;
        // From API 26 a notification must name a channel, which onCreate has already created by
        // the time this runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setContentTitle("Background Service")
                .setContentText("Running in the background")
                .setSmallIcon(2131166623);

        Notification build = builder.build();
        AppMethodBeat.o(68752);
        return build;
    }

    private void createNotificationChannel() {
        AppMethodBeat.i(68751);
        // Notification channels do not exist before API 26, so older versions skip this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            AppMethodBeat.o(68751);
            return;
        }
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Background Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
        AppMethodBeat.o(68751);
    }

    private void sendDownloadState(int downloadState, String filePath) {
        AppMethodBeat.i(68749);
        Intent intent = new Intent();
        intent.setAction(Constants.DOWNLOAD_ACTION);
        // Failure passes an empty path, so failure broadcasts carry no result extra and receivers
        // get only the state.
        if (!TextUtils.isEmpty(filePath)) {
            intent.putExtra(Constants.DOWNLOAD_RESULT, filePath);
        }
        intent.putExtra(Constants.DOWNLOAD_STATE, downloadState);
        sendBroadcast(intent);
        AppMethodBeat.o(68749);
    }


    @Override
    public void onCreate() {
        AppMethodBeat.i(68747);
        super.onCreate();
        createNotificationChannel();
        AppMethodBeat.o(68747);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(68750);
        super.onDestroy();
        if (downloadManager != null) {
            downloadManager.cancel();
        }
        // Passing true also removes the notification.
        stopForeground(true);
        AppMethodBeat.o(68750);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        AppMethodBeat.i(68748);
        Logger2.logDebug("onHandleIntent");
        // Called before any work on each intent so the service runs in the foreground during the
        // download.
        startForeground(NOTIFICATION_ID, buildNotification());
        if (intent != null) {
            downLoadUrl = intent.getStringExtra(DOWNLOAD_URL_KEY);
        }
        if (!TextUtils.isEmpty(downLoadUrl)) {
            downloadManager = new DownloadManager(new IDownloadCallback() {
                @Override
                public void downloadSuccess(String filePath) {
                    AppMethodBeat.i(68744);
                    sendDownloadState(Constants.DownloadState.SUCCESS, filePath);
                    AppMethodBeat.o(68744);
                }

                @Override
                public void downloadFail() {
                    AppMethodBeat.i(68745);
                    sendDownloadState(Constants.DownloadState.FAIL, "");
                    AppMethodBeat.o(68745);
                }

                @Override
                public void downloadComplete(String filePath) {
                    AppMethodBeat.i(68746);
                    sendDownloadState(Constants.DownloadState.COMPLETE, filePath);
                    AppMethodBeat.o(68746);
                }
            });
            downloadManager.downloadFile(getApplicationContext(), downLoadUrl);
        }


        AppMethodBeat.o(68748);
    }
}

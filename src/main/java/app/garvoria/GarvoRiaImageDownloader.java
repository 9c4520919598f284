/*
 * Downloads a batch of images to app-private storage and reports completion through a
 * CallbackAdapter. The builder-style setters store the context, the model list and the callback.
 * start() hands each model to prepareImage, which reports at once if the target file already
 * exists and otherwise runs downloadImage on ExecutorHolder's secondary executor. downloadImage
 * fetches the URL and passes the stream to saveImage, which re-encodes it as JPEG at the path from
 * GarvoRiaPhotoUtil. Every outcome reaches onImageDone through a DownloadCallback2, which counts
 * successes down from the list size held in pendingCount.
 */
package app.garvoria;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.model.DownloadFileModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.UBTLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.FileUtils2;
import app.util2.ExecutorHolder;

public class GarvoRiaImageDownloader {
  /**
   * Checked by each method's PatchProxy.proxy call; when the proxy reports isSupported, the method
   * returns the proxy's result (or nothing) instead of running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private List<DownloadFileModel> models;
  /**
   * Successes still outstanding; setModels sets it to the list size, and it is decremented only in
   * onImageDone under the object lock.
   */
  private int pendingCount = 0;
  private Context context;
  private CallbackAdapter callback;

  /**
   * Runs on an executor thread. It calls the listener with result 2 through saveImage on HTTP 200,
   * and with result 1 on any other status (a 304 or 206 also counts as failure) or on an
   * exception.
   */
  private void downloadImage(DownloadFileModel model, DownloadCallback2 listener) {
    AppMethodBeat.i(3941);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, listener}, this, changeQuickRedirect, false, 23124, new Class[]{DownloadFileModel.class, DownloadCallback2.class});
    if (proxyResult.isSupported) {
      AppMethodBeat.o(3941);
      return;
    } else {
      HttpURLConnection connection = null;
      try {
        URL url = new URL(model.getUrl());
        connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        connection.setDoInput(true);
        // Both timeouts are 10 seconds, so a stalled server ends in a SocketTimeoutException that
        // the catch below reports as a failure.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);

        // 建立连接
        connection.connect();
        int responseCode = connection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
          InputStream is = connection.getInputStream();
          this.saveImage(model, is, listener);
          connection.disconnect();
        } else {
          model.setResult(1);
          listener.onFileResult(model);
          // Clears the target path, since prepareImage treats any existing file there as a
          // finished download.
          FileUtils2.deleteFile(getLocalFilePath(model.getUrl()));
          Map<String, Object> data = new HashMap<>();
          data.put("message", "doDownload image failed");
          data.put("responseCode", connection.getResponseCode());
          data.put("url", model.getUrl());
          UBTLogUtil.logDevTrace("o_error_garvoria_download", data);
        }
      } catch (Exception e) {
        model.setResult(1);
        listener.onFileResult(model);
        e.printStackTrace();
        Map<String, Object> data = new HashMap<>();
        data.put("message", "doDownload image error");
        data.put("error", e.getMessage());
        data.put("url", model.getUrl());
        UBTLogUtil.logDevTrace("o_error_garvoria_download", data);
      } finally {
        if (connection != null) {
          connection.disconnect();
        }
      }

      AppMethodBeat.o(3941);
    }
  }

  /**
   * Treats an existing file at the URL-derived path as a completed download and calls the listener
   * synchronously on the caller's thread. Only missing files are fetched in the background, so
   * listeners may run on either thread.
   */
  private void prepareImage(DownloadFileModel model, DownloadCallback2 listener) {
    AppMethodBeat.i(3940);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, listener}, this, changeQuickRedirect, false, 23123, new Class[]{DownloadFileModel.class, DownloadCallback2.class});
    if (proxyResult.isSupported) {
      AppMethodBeat.o(3940);
      return;
    } else {
      File destFile = new File(getLocalFilePath(model.getUrl()));
      if (destFile.exists()) {
        model.setLocalName(getLocalName(model.getUrl()));
        model.setResult(2);
        listener.onFileResult(model);
      } else {
        // The download is queued, so prepareImage returns before the file exists.
        ExecutorHolder.getSecondaryExecutor().execute(new Runnable() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void run() {
            AppMethodBeat.i(3931);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23128, new Class[0]);
            if (proxyResult.isSupported) {
              AppMethodBeat.o(3931);
              return;
            } else {
              downloadImage(model, listener);
              AppMethodBeat.o(3931);
            }
          }
        });
      }
      AppMethodBeat.o(3940);
    }
  }

  /**
   * Starts one prepareImage per model, in list order. With an empty list no listener fires, so the
   * callback is never called.
   */
  private void downloadAll() {
    AppMethodBeat.i(3939);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23122, new Class[0]);
    if (proxyResult.isSupported) {
      AppMethodBeat.o(3939);
      return;
    } else {
      for (int i = 0; i < models.size(); i++) {
        GarvoRiaImageDownloader self = this;
        this.prepareImage(models.get(i), (model) -> {
          self.onImageDone(model);
        });
      }
      AppMethodBeat.o(3939);
    }
  }

  private String getDownloadDir() {
    AppMethodBeat.i(3934);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23117, new Class[0]);
    if (proxyResult.isSupported) {
      String patchedResult = (String) proxyResult.result;
      AppMethodBeat.o(3934);
      return patchedResult;
    } else {
      String result = GarvoRiaPhotoUtil.getDownloadDir(context);
      AppMethodBeat.o(3934);
      return result;
    }
  }

  /**
   * File name only, without a directory; this is the value the model stores as its local name.
   */
  private String getLocalName(String remoteUrl) {
    AppMethodBeat.i(3937);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{remoteUrl}, this, changeQuickRedirect, false, 23120, new Class[]{String.class});
    if (proxyResult.isSupported) {
      String patchedResult = (String) proxyResult.result;
      AppMethodBeat.o(3937);
      return patchedResult;
    } else {
      String result = GarvoRiaPhotoUtil.buildFileName(remoteUrl);
      AppMethodBeat.o(3937);
      return result;
    }
  }

  /**
   * Full target path used for the existence check, the write and both cleanup deletes, so all of
   * them refer to the same file.
   */
  private String getLocalFilePath(String remoteUrl) {
    AppMethodBeat.i(3936);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{remoteUrl}, this, changeQuickRedirect, false, 23119, new Class[]{String.class});
    if (proxyResult.isSupported) {
      String patchedResult = (String) proxyResult.result;
      AppMethodBeat.o(3936);
      return patchedResult;
    } else {
      String result = GarvoRiaPhotoUtil.getLocalFilePath(context, remoteUrl);
      AppMethodBeat.o(3936);
      return result;
    }
  }


  // 结果1表示下载失败,其余结果计数减一,全部完成后回调成功
  private void onImageDone(DownloadFileModel model) {
    // Runs on the caller's thread for cached files and on executor threads otherwise, which is why
    // the counter is guarded by the lock. Example with three models where the second fails:
    // onFinished(false) fires once, the count goes 3 to 2 to 1, and onFinished(true) never fires.
    if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 23126, new Class[]{DownloadFileModel.class}).isSupported) {
      return;
    } else {
      if (model.getResult() == 1) {
        this.callback.onFinished(false);
      } else {
        synchronized (this) {
          this.pendingCount--;
          if (this.pendingCount <= 0) {
            this.callback.onFinished(true);
          }
        }
      }
    }
  }

  /**
   * Decodes the whole response into a Bitmap and writes it back as JPEG at quality 100, so the
   * saved bytes differ from the server's even for JPEG input; this matches the .jpg suffix from
   * buildFileName.
   */
  private void saveImage(DownloadFileModel model, InputStream is, DownloadCallback2 listener) {
    AppMethodBeat.i(3942);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, is, listener}, this, changeQuickRedirect, false, 23125, new Class[]{DownloadFileModel.class, InputStream.class, DownloadCallback2.class});
    if (proxyResult.isSupported) {
      AppMethodBeat.o(3942);
      return;
    } else {
      try {
        File destDir = new File(this.getDownloadDir());
        if (!destDir.exists()) {
          // mkdirs also creates missing parent folders; its result is ignored, and a failure shows
          // up as the FileOutputStream constructor throwing, which the catch reports.
          destDir.mkdirs();
        }

        FileOutputStream fileOutputStream = new FileOutputStream(getLocalFilePath(model.getUrl()));
        try {
          // decodeStream returns null for data it cannot decode, so compress then throws a
          // NullPointerException and the catch reports failure.
          BitmapFactory.decodeStream(is).compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
          fileOutputStream.flush();
        } finally {
          // Closes the stream even when compression fails, before the catch deletes the partial
          // file.
          fileOutputStream.close();
        }
        // The model is marked done only after the file has been fully written and closed.
        model.setLocalName(this.getLocalName(model.getUrl()));
        model.setResult(2);
        listener.onFileResult(model);
      } catch (Exception e) {
        FileUtils2.deleteFile(getLocalFilePath(model.getUrl()));
        model.setResult(1);
        listener.onFileResult(model);
        e.printStackTrace();
      }

      AppMethodBeat.o(3942);
    }
  }

  /**
   * Resets the pending count to the list size, so call it before start and not while a batch is
   * running; a null list throws here.
   */
  public GarvoRiaImageDownloader setModels(List<DownloadFileModel> models) {
    AppMethodBeat.i(3932);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 23115, new Class[]{List.class});
    if (proxyResult.isSupported) {
      GarvoRiaImageDownloader patchedResult = (GarvoRiaImageDownloader) proxyResult.result;
      AppMethodBeat.o(3932);
      return patchedResult;
    } else {
      this.models = models;
      this.pendingCount = models.size();
      AppMethodBeat.o(3932);
      return this;
    }
  }

  /**
   * Must be set before start, because onImageDone calls it without a null check.
   */
  public GarvoRiaImageDownloader setCallback(CallbackAdapter callback) {
    this.callback = callback;
    return this;
  }

  /**
   * Supplies getFilesDir for every path, so it must be set before start.
   */
  public GarvoRiaImageDownloader setContext(Context context) {
    this.context = context;
    return this;
  }

  /**
   * Returns as soon as all downloads are queued; completion is reported only through the callback.
   */
  public GarvoRiaImageDownloader start() {
    AppMethodBeat.i(3933);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23116, new Class[0]);
    if (proxyResult.isSupported) {
      GarvoRiaImageDownloader patchedResult = (GarvoRiaImageDownloader) proxyResult.result;
      AppMethodBeat.o(3933);
      return patchedResult;
    } else {
      this.downloadAll();
      AppMethodBeat.o(3933);
      return this;
    }
  }
}

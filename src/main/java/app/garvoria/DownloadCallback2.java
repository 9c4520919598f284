/*
 * Callback that receives one DownloadFileModel once its download attempt has ended.
 */
package app.garvoria;

import com.eltatro.train.model.DownloadFileModel;

public interface DownloadCallback2 {
    void onFileResult(DownloadFileModel file);
}

/*
 * Reads the pass.json entry of each wallet pass archive listed for a set of e-tickets, from a
 * local cache or by download, parses each into a TPPkPassModel, and reports the full set to a
 * listener once every ticket has produced one. Callers configure it through the chained with,
 * setOnPkPassListener and setETicketList or setPkPassUrlList setters, then call start, which runs
 * initData, clearCache and resolvePkPass in that order. Cached passes are read on the calling
 * thread and uncached ones on the download thread pool; either way each parsed model is posted
 * through handler so loadData collects them on the handler's thread. Failures reach onFail through
 * the Activity's UI thread.
 */
package com.eltatro.base.helper.pkpass;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.pkpass.TPPkPassModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.FileUtils;
import com.eltatro.base.util.util.SecurityUtil;
import com.eltatro.base.util.util.ThreadPoolManager;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 苹果或安卓原生钱包pk文件处理
 */
public class PKPassProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Appended to the app's files directory to form the cache folder; it begins with the separator
     * so getFileDirPath can concatenate without adding one.
     */
    static final String pkPassDirSuffix;

    /**
     * Supplies the files directory and runOnUiThread; it must be set through with before start,
     * since getFileDirPath and every failure path dereference it.
     */
    private Activity context;

    private OnPkPassListener onPkPassListener;

    /**
     * Parsed models gathered by loadData; final, so each start clears it rather than replacing it.
     */
    private final List<TPPkPassModel> pkPassModelList;
    /**
     * Tickets to process; initData replaces it with a filtered list whose size is the count
     * loadData waits for.
     */
    private List<TPUKETicketModel> eTicketList;
    /**
     * Used only when eTicketList is empty, each accepted URL becoming a new ticket model.
     */
    private List<String> pkPassUrlList;

    /**
     * Built with Handler's no-looper constructor, so it delivers on the looper of the thread that
     * constructed the processor, and that thread must have one. Every parsed model funnels through
     * it, keeping pkPassModelList updates on one thread even when downloads finish on pool
     * threads.
     */
    private final Handler handler;

    static {
        AppMethodBeat.i(67591);
        pkPassDirSuffix = File.separator + "pk_pass";
        AppMethodBeat.o(67591);
    }

    public PKPassProcessor() {
        AppMethodBeat.i(67575);
        pkPassModelList = new ArrayList<>();
        eTicketList = new ArrayList<>();
        handler = new Handler(new Handler.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean handleMessage(Message msg) {
                AppMethodBeat.i(67574);
                Object[] dispatch_ret_args = new Object[]{msg};
                PatchProxyResult dispatch = PatchProxy.proxy(dispatch_ret_args, this, changeQuickRedirect, false, 6647, new Class[]{Message.class}, Boolean.TYPE);
                if (dispatch.isSupported) {
                    boolean booleanValue = ((Boolean) dispatch.result).booleanValue();
                    AppMethodBeat.o(67574);
                    return booleanValue;
                }
                // Code 1 is the only one sent, by sendPkPassData, with a TPPkPassModel in obj;
                // returning false lets Handler also run its own handleMessage, which does nothing
                // for a plain Handler.
                if (msg.what == 1) {
                    TPPkPassModel pkPassModel = (TPPkPassModel) msg.obj;
                    loadData(pkPassModel);
                }
                AppMethodBeat.o(67574);
                return false;
            }
        });
        AppMethodBeat.o(67575);
    }

    public PKPassProcessor with(Activity context) {
        this.context = context;
        return this;
    }

    public PKPassProcessor setOnPkPassListener(OnPkPassListener onPkPassListener) {
        this.onPkPassListener = onPkPassListener;
        return this;
    }

    public PKPassProcessor setETicketList(List<TPUKETicketModel> eTicketList) {
        this.eTicketList = eTicketList;
        return this;
    }

    public PKPassProcessor setPkPassUrlList(List<String> pkPassUrlList) {
        this.pkPassUrlList = pkPassUrlList;
        return this;
    }

    /**
     * 开始处理
     */
    public PKPassProcessor start() {
        AppMethodBeat.i(67576);
        Object[] dispatch_ret_args = new Object[0];
        PatchProxyResult dispatch = PatchProxy.proxy(dispatch_ret_args, this, changeQuickRedirect, false, 6628, new Class[0], PKPassProcessor.class);
        if (dispatch.isSupported) {
            PKPassProcessor patchedResult = (PKPassProcessor) dispatch.result;
            AppMethodBeat.o(67576);
            return patchedResult;
        }
        // Defaults to keeping previously cached pass files.
        start(false);
        AppMethodBeat.o(67576);
        return this;
    }

    /**
     * 开始处理
     */
    public PKPassProcessor start(boolean clearExisting) {
        AppMethodBeat.i(67577);
        Object[] dispatch_ret_args = new Object[]{new Byte(clearExisting ? (byte) 1 : (byte) 0)};
        PatchProxyResult dispatch = PatchProxy.proxy(dispatch_ret_args, this, changeQuickRedirect, false, 6629, new Class[]{Boolean.TYPE}, PKPassProcessor.class);
        if (dispatch.isSupported) {
            PKPassProcessor patchedResult = (PKPassProcessor) dispatch.result;
            AppMethodBeat.o(67577);
            return patchedResult;
        }
        setData(clearExisting);
        AppMethodBeat.o(67577);
        return this;
    }

    /**
     * Order matters: initData runs first so clearCache and resolvePkPass both see the filtered
     * ticket list, including tickets built from pkPassUrlList.
     */
    private void setData(boolean clearExisting) {
        AppMethodBeat.i(67578);
        if (PatchProxy.proxy(new Object[]{new Byte(clearExisting ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6630, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67578);
            return;
        }
        // 数据初始化
        initData();

        // 清理缓存
        clearCache(clearExisting);

        // 开始解析
        resolvePkPass(eTicketList);

        AppMethodBeat.o(67578);
    }

    private void clearCache(boolean clearExisting) {
        AppMethodBeat.i(67579);
        if (PatchProxy.proxy(new Object[]{new Byte(clearExisting ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6631, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67579);
            return;
        }
        // Without clearExisting, cached pass.json copies are reused by downloadZipToStream instead
        // of being downloaded again.
        if (!clearExisting) {
            AppMethodBeat.o(67579);
            return;
        }

        // Deletes only the cached files of the current tickets, located by the same MD5 naming as
        // getFilePath; other files in the folder stay.
        if (FileUtils.isExist(getFileDirPath())) {
            for (int i = 0; i < eTicketList.size(); i++) {
                String pkPassUrl = eTicketList.get(i).getPkPassUrl();
                if (!CommonUtils.isEmptyOrNull(pkPassUrl)) {
                    FileUtils.deleteFile(getFilePath(pkPassUrl));
                }
            }
        }
        AppMethodBeat.o(67579);
    }

    private void initData() {
        AppMethodBeat.i(67580);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6632, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(67580);
            return;
        }
        // 初始化数据
        if (!CommonUtils.isEmptyOrNull(pkPassModelList)) {
            // Cleared so a second start does not count models from the previous run toward the
            // completion check in loadData.
            pkPassModelList.clear();
        }
        // 处理传入模型或urls
        if (CommonUtils.isEmptyOrNull(eTicketList)) {
            // With neither tickets nor URLs supplied, the listener is told of failure at once.
            if (CommonUtils.isEmptyOrNull(pkPassUrlList)) {
                onPkPassListener.onFail();
                AppMethodBeat.o(67580);
                return;
            }
            // Entries that CommonUtils.isEmptyOrNull rejects are skipped; each remaining URL is
            // appended to eTicketList as a new ticket.
            for (int i = 0; i < pkPassUrlList.size(); i++) {
                if (!CommonUtils.isEmptyOrNull(pkPassUrlList.get(i))) {
                    TPUKETicketModel ticketModel = new TPUKETicketModel();
                    ticketModel.setPkPassUrl(pkPassUrlList.get(i));
                    eTicketList.add(ticketModel);
                }
            }
        }

        // 去掉那些url为空的模型
        List<TPUKETicketModel> list = new ArrayList<>();
        // A new list is built rather than removing in place; null tickets and ones without a pass
        // URL are dropped so the size loadData compares against counts only tickets that can yield
        // a model.
        for (int i = 0; i < eTicketList.size(); i++) {
            TPUKETicketModel ticketModel = eTicketList.get(i);
            if (ticketModel != null && !CommonUtils.isEmptyOrNull(ticketModel.getPkPassUrl())) {
                list.add(ticketModel);
            }
        }
        eTicketList = list;
        AppMethodBeat.o(67580);
    }

    /**
     * 解析钱包文件
     */
    private void resolvePkPass(final List<TPUKETicketModel> eTickets) {
        AppMethodBeat.i(67581);
        if (PatchProxy.proxy(new Object[]{eTickets}, this, changeQuickRedirect, false, 6633, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67581);
            return;
        }
        // Tickets are handled independently: cached ones post their model at once, uncached ones
        // are queued on the download pool, so models can arrive in any order.
        for (int i = 0; i < eTickets.size(); i++) {
            downloadZipToStream(eTickets.get(i));
        }

        getFileDirPath();
        AppMethodBeat.o(67581);
    }

    /**
     * 包目录路径
     */
    private String getFileDirPath() {
        AppMethodBeat.i(67582);
        Object[] dispatch_ret_args = new Object[0];
        PatchProxyResult dispatch = PatchProxy.proxy(dispatch_ret_args, this, changeQuickRedirect, false, 6634, new Class[0], String.class);
        if (dispatch.isSupported) {
            String patchedPath = (String) dispatch.result;
            AppMethodBeat.o(67582);
            return patchedPath;
        }
        // For example, a files directory of /data/files gives /data/files/pk_pass when the
        // separator is a forward slash.
        String dirPath = context.getFilesDir().getAbsolutePath() + pkPassDirSuffix;
        AppMethodBeat.o(67582);
        return dirPath;
    }

    /**
     * zip包文件路径
     */
    private String getFilePath(String eTicketUrl) {
        AppMethodBeat.i(67583);
        PatchProxyResult dispatch = PatchProxy.proxy(new Object[]{eTicketUrl}, this, changeQuickRedirect, false, 6635, new Class[]{String.class}, String.class);
        if (dispatch.isSupported) {
            String patchedPath = (String) dispatch.result;
            AppMethodBeat.o(67583);
            return patchedPath;
        }
        // Hashing the URL gives one stable name per URL, so the same ticket maps to the same cache
        // file across runs and clearCache can find it again.
        String fileName = SecurityUtil.md5(eTicketUrl); // url 处理成唯一的 fileName
        String filePath = getFileDirPath() + File.separator + fileName;
        AppMethodBeat.o(67583);
        return filePath;
    }

    /**
     * 如果已缓存pkPass  先判断文件是否存在，是否缓存过   如果没 缓存重新下到缓冲文件
     */
    private void downloadZipToStream(final TPUKETicketModel eTicket) {
        AppMethodBeat.i(67584);
        if (PatchProxy.proxy(new Object[]{eTicket}, this, changeQuickRedirect, false, 6636, new Class[]{TPUKETicketModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67584);
            return;
        }
        // Starts true and turns false only after the cached file was fully read; a read error
        // falls through to a fresh download.
        boolean isNetwork = true;
        StringBuilder sb = new StringBuilder();
        File file = new File(getFilePath(eTicket.getPkPassUrl()));
        if (file.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                int len = 0;
                byte[] buffer = new byte[1024];
                // read returns -1 at end of file; a zero-length read is harmless because only len
                // bytes are written.
                while ((len = inputStream.read(buffer)) >= 0) {
                    bytes.write(buffer, 0, len);
                }
                inputStream.close();
                // The cache holds the pass.json text, not the zip, so it can be parsed directly;
                // toString decodes with the platform default charset.
                sb.append(bytes.toString());
                isNetwork = false;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 从缓冲读取
        if (!isNetwork) {
            sendPkPassData(sb, eTicket);
        } else {
            // 下载并保存 pkpass 文件
            ThreadPoolManager.getDownloadThreadPool().execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    AppMethodBeat.i(67570);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6643, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(67570);
                        return;
                    }
                    doDownload(eTicket);
                    AppMethodBeat.o(67570);
                }
            });
        }
        AppMethodBeat.o(67584);
    }

    private void doDownload(TPUKETicketModel eTicket) {
        AppMethodBeat.i(67585);
        if (PatchProxy.proxy(new Object[]{eTicket}, this, changeQuickRedirect, false, 6637, new Class[]{TPUKETicketModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67585);
            return;
        }
        HttpURLConnection conn = null;
        try {
            URL url = new URL(eTicket.getPkPassUrl());
            /* 取得连接 */
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Ten-second limits for connecting and for each read, so a stalled server ends in the
            // catch branch and onFail.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.connect();
            // Only status 200 counts as success; any other final status goes to onFail without
            // reading the body.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                handleZipInput(conn.getInputStream(), eTicket);
            } else {
                // Listener calls are moved to the UI thread because this method runs on a download
                // pool thread.
                context.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        AppMethodBeat.i(67571);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6644, new Class[0], Void.TYPE).isSupported) {
                            AppMethodBeat.o(67571);
                            return;
                        }
                        onPkPassListener.onFail();
                        AppMethodBeat.o(67571);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

            context.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(67572);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6645, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(67572);
                        return;
                    }
                    onPkPassListener.onFail();
                    AppMethodBeat.o(67572);
                }
            });
        } finally {
            // The connection is released on success, failure and exception alike; handleZipInput
            // has already consumed and closed the stream by then.
            if (conn != null) {
                conn.disconnect();
            }
        }
        AppMethodBeat.o(67585);
    }

    /**
     * 解析zip
     */
    private void handleZipInput(InputStream is, final TPUKETicketModel eTicket) {
        AppMethodBeat.i(67586);
        if (PatchProxy.proxy(new Object[]{is, eTicket}, this, changeQuickRedirect, false, 6638, new Class[]{InputStream.class, TPUKETicketModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67586);
            return;
        }
        try {
            // The response body is read as a zip archive and its entries are scanned in order.
            ZipInputStream zipInputStream = new ZipInputStream(is);

            ZipEntry zipEntry = null;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                // The name must equal pass.json exactly, so an entry with that name inside a
                // subfolder path does not match.
                if (zipEntry.getName().equals("pass.json")) {
                    int len = 0;
                    byte[] buffer = new byte[1024];
                    StringBuilder sb = new StringBuilder();

                    // 先判断文件夹是否存在 缓存pk_pass文件
                    File fileDir = new File(getFileDirPath());
                    // The cache folder is created on the first download that reaches this point;
                    // mkdirs also creates missing parents.
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }

                    // 在path 建立一个文件 用来保存流
                    FileOutputStream fos = new FileOutputStream(getFilePath(eTicket.getPkPassUrl()));
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Set only after the copy completes, so the finally block can tell an
                    // interrupted copy from a finished one.
                    boolean written = false;
                    try {
                        // Each chunk is written to the cache file and collected for the text in the
                        // same pass, so the cache holds exactly the parsed content.
                        while ((len = zipInputStream.read(buffer, 0, 1024)) >= 0) {
                            bytes.write(buffer, 0, len);
                            // 缓存到本地
                            fos.write(buffer, 0, len);
                        }
                        zipInputStream.closeEntry();

                        // 添加模型到列表
                        fos.close();
                        written = true;
                    } finally {
                        // An interrupted copy closes the stream and deletes the partial file, so a
                        // truncated pass.json is never read back as a cache hit; the exception
                        // still reaches the outer catch and onFail.
                        if (!written) {
                            try {
                                fos.close();
                            } catch (IOException ignored) {
                            }
                            FileUtils.deleteFile(getFilePath(eTicket.getPkPassUrl()));
                        }
                    }
                    sb.append(bytes.toString());
                    sendPkPassData(sb, eTicket);
                    // Only the first matching entry is used; an archive without pass.json ends the
                    // loop without sending a model or reporting failure.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            context.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(67573);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6646, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(67573);
                        return;
                    }
                    onPkPassListener.onFail();
                    AppMethodBeat.o(67573);
                }
            });
        } finally {
            // The response stream is closed on every path here, before doDownload disconnects.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(67586);
    }

    private void sendPkPassData(final StringBuilder sb, TPUKETicketModel eTicket) {
        AppMethodBeat.i(67587);
        if (PatchProxy.proxy(new Object[]{sb, eTicket}, this, changeQuickRedirect, false, 6639, new Class[]{StringBuilder.class, TPUKETicketModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67587);
            return;
        }
        try {
            Gson gson = new Gson();
            // Gson maps the pass.json text onto TPPkPassModel; malformed JSON throws and lands in
            // the catch below, which reports onFail.
            final TPPkPassModel passModel = gson.fromJson(sb.toString(), TPPkPassModel.class);
            // Google wallet URLs come from the ticket, not from the pass file, so they are copied
            // onto the parsed model.
            passModel.setGooglePayUrl(eTicket.getGooglePassUrl());
            passModel.setAllGooglePayUrl(eTicket.getAllGooglePassUrl());
            // Every model carries the total ticket count read at send time, for example 3 when
            // eTicketList holds three tickets.
            passModel.setPassengerCount(eTicketList.size());
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = passModel;
            // Posting rather than calling loadData directly moves the add onto the handler's
            // thread, which matters when this runs on a download pool thread.
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onPkPassListener.onFail();
                }
            });
        }
        AppMethodBeat.o(67587);
    }

    private void loadData(TPPkPassModel pkPassModel) {
        AppMethodBeat.i(67588);
        if (PatchProxy.proxy(new Object[]{pkPassModel}, this, changeQuickRedirect, false, 6640, new Class[]{TPPkPassModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67588);
            return;
        }

        try {
            pkPassModelList.add(pkPassModel);
            // Completion is by count: with three tickets, onFinish fires when the third model
            // arrives, whichever ticket it belongs to, and receives the pkPassModelList field
            // itself.
            if (pkPassModelList.size() == eTicketList.size()) {
                onPkPassListener.onFinish(pkPassModelList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onPkPassListener.onFail();
        }
        AppMethodBeat.o(67588);
    }

    /**
     * onFail can arrive once per failing ticket within one run, while onFinish comes only when
     * every ticket has produced a model.
     */
    public interface OnPkPassListener {

        /**
         * 多个 passModel
         */
        void onFinish(List<TPPkPassModel> pkPassModels);

        void onFail();
    }
}

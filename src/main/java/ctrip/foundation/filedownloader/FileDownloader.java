/*
 * Downloads one URL into a directory by splitting the body into equal byte ranges, one per
 * DownloadThread worker, and persists each piece's progress through RecordDownloadInfo so a later
 * instance can resume. The constructor sends a HEAD request to learn the length and file name,
 * then picks one of three starts: the file is already finished, resume from the stored record and
 * an existing .tmp file, or begin with a fresh record. download then gives the .tmp file its full
 * length, starts workers and polls them every 900 ms, restarting failed pieces. On success it
 * copies .tmp to the final name and posts listener callbacks to the main looper. append and update
 * are the hooks a worker can reach through the FileDownloader it is handed; they feed
 * downloadedSize and pieceProgress, which the polling loop reads.
 */
package ctrip.foundation.filedownloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each instance is bound to one URL, version and save directory when it is built. download blocks
 * its calling thread, sleeping in 900 ms steps until the pieces end or state changes, while the
 * callbacks run later on the main looper.
 */
public class FileDownloader {
    /**
     * These are the values state takes. The polling loops in download keep going only while state
     * equals DOWNLOADING, so stopDownload or cancleDownload ends them at the next tick.
     */
    public static final String DOWNLOADING = "DOWNLOADING";
    public static final String STOP = "STOP";
    public static final String CANCEL = "CANCEL";
    /**
     * This static hook is passed to PatchProxy.proxy at the top of most methods. Whenever the
     * returned result has isSupported set, its result is returned in place of the method body
     * below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Callbacks for finish, failure, progress and event data. addListener and both download
     * methods skip a listener that contains already reports as present, so the same listener is
     * not added twice.
     */
    private ArrayList<DownloadProgressListener> listeners;
    /**
     * The version "0.0" selects a file name derived from the URL and calls deleteIfNeed on the
     * record after success. Every version is also passed to recordInfo, which matches stored
     * records by URL, version and size.
     */
    public String version;
    private boolean notFinish;
    /**
     * Persistent per-URL record of piece progress. It is read on resume, written by update and
     * created fresh when no usable record or .tmp file exists.
     */
    private RecordDownloadInfo recordInfo;
    private String url;
    private String tempFileName;
    private String fileName;
    /**
     * saveFile is the final target and tempFile the .tmp file in the same directory. Workers write
     * into tempFile, and copyFile turns it into saveFile.
     */
    private File saveFile;
    private File tempFile;
    /**
     * Stays null until a download method sets it to DOWNLOADING.
     */
    private String state;
    /**
     * Slot i serves piece id i + 1. A null slot marks a piece that was complete when download
     * started. The array has zero length when the file was already finished at construction.
     */
    private DownloadThread[] threads;
    /**
     * Parallel to threads: slot i counts how many times piece i + 1 has been restarted. The retry
     * checks stop at 3.
     */
    private int[] retryCounts;
    /**
     * Taken from HttpURLConnection.getContentLength, which returns -1 when the length is unknown
     * or too large for an int. The constructor rejects anything at or below 0, so it is positive
     * on every instance that finishes construction.
     */
    private int fileSize;
    /**
     * Total bytes downloaded so far. It starts as the sum of the stored piece progress, grows
     * through append, and is compared with fileSize to decide success.
     */
    private int downloadedSize;
    private final int maxRetryCount;
    /**
     * Bytes per piece, the ceiling of fileSize divided by the thread count. The last piece can be
     * shorter.
     */
    private int pieceLength;
    /**
     * Maps a 1-based piece id to the bytes done within that piece. It is written through update
     * and read by the constructor, the retry logic and the worker restarts, which resume from the
     * saved offset.
     */
    private Map<Integer, Integer> pieceProgress;
    private boolean hasContentLength;

    /**
     * Blocks on a network request, which Android does not allow on the main thread. Every failure,
     * whether a malformed URL, an I/O error, a status other than 200 or a non-positive length,
     * surfaces as the same DownloadException with no cause attached.
     */
    public FileDownloader(Context context, String downloadUrl, File saveDir,
                          int threadNum, String version, String packageName) throws DownloadException {
        this.pieceProgress = new ConcurrentHashMap<Integer, Integer>();
        this.downloadedSize = 0;
        this.fileSize = 0;
        this.hasContentLength = false;
        this.maxRetryCount = 3;
        this.listeners = new ArrayList<DownloadProgressListener>();
        try {
            this.url = downloadUrl;
            // The record store is opened before any network work, so every later branch can look
            // up or create the entry for this URL.
            this.recordInfo = new RecordDownloadInfo(context, packageName);
            this.version = version;
            URL url = new URL(this.url);
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }

            HttpURLConnection conection = (HttpURLConnection) url.openConnection();
            conection.setConnectTimeout(20000);
            // HEAD fetches only the headers, which is enough to read Content-Length and
            // Content-Disposition without pulling the body.
            conection.setRequestMethod("HEAD");
            conection.connect();
            printResponseHeader(conection);
            if (conection.getResponseCode() == 200) {
                // For example, a response with Content-Length 10 gives fileSize 10. A missing
                // header gives -1, which is reset to 0 and thrown as DownloadException.
                this.fileSize = conection.getContentLength();
                if (this.fileSize <= 0) {
                    this.hasContentLength = false;
                    this.fileSize = 0;
                    throw new DownloadException();
                } else {
                    this.hasContentLength = true;
                }
                // A null version throws NullPointerException here, which the catch below turns
                // into DownloadException. Version "0.0" uses a name derived from the URL bytes by
                // StringUtil.getMD5, so the same URL always maps to the same file.
                if (version.equals("0.0")) {
                    this.fileName = this.getUrlMd5(downloadUrl);
                } else {
                    this.fileName = this.resolveFileName(conection);
                }

                // The .tmp name is derived from the final name, so a rebuilt instance for the same
                // URL and name finds the same partial file again.
                this.tempFileName = this.fileName + ".tmp";
                this.saveFile = new File(saveDir, this.fileName);
                this.tempFile = new File(saveDir, this.tempFileName);
                if (this.hasContentLength) {
                    // The file is already in place and verified, so zero workers are set up.
                    // download then only reports onDownloadFinish.
                    if (this.checkFileDownloaded(version)) {
                        this.threads = new DownloadThread[0];
                        this.retryCounts = new int[0];
                    } else if (this.recordInfo.isExists(downloadUrl, version, this.fileSize) && this.tempFile.exists()) {
                        this.pieceProgress = this.recordInfo.readPieces();
                        // The thread count comes from the number of stored pieces, not from
                        // threadNum, so piece boundaries match those used when the record was
                        // written.
                        this.threads = new DownloadThread[this.pieceProgress.size()];
                        this.retryCounts = new int[this.pieceProgress.size()];
                        // Ceiling division: fileSize 10 with 3 pieces gives 10 % 3 = 1, so
                        // pieceLength = 10 / 3 + 1 = 4. fileSize 9 with 3 pieces gives 3 exactly.
                        if (this.fileSize % this.threads.length == 0) {
                            this.pieceLength = this.fileSize / this.threads.length;
                        } else {
                            this.pieceLength = this.fileSize / this.threads.length + 1;
                        }
                    } else {
                        // A threadNum of 0 makes the modulo below throw ArithmeticException, which
                        // surfaces as DownloadException.
                        this.threads = new DownloadThread[threadNum];
                        this.retryCounts = new int[threadNum];
                        this.pieceProgress.clear();
                        if (this.fileSize % this.threads.length == 0) {
                            this.pieceLength = this.fileSize / this.threads.length;
                        } else {
                            this.pieceLength = this.fileSize / this.threads.length + 1;
                        }

                        HashMap<Integer, Integer> localHashMap = new HashMap<Integer, Integer>();

                        // Piece ids are 1-based, so slot i of threads and retryCounts belongs to
                        // key i + 1. pieceProgress and the record both start every piece at 0
                        // bytes done.
                        for (int i = 0; i < threadNum; ++i) {
                            this.pieceProgress.put(i + 1, 0);
                            localHashMap.put(i + 1, 0);
                        }

                        // The record stores the URL, size, the zeroed pieces, the piece length,
                        // the .tmp name, the directory and the version. Those are the values
                        // isExists and readPieces later match and restore.
                        this.recordInfo.creatRecord(downloadUrl, this.fileSize, localHashMap, this.pieceLength,
                                this.tempFileName, saveDir.getPath(), version);
                    }
                } else if (this.checkFileDownloaded(version)) {
                    this.threads = new DownloadThread[0];
                    this.retryCounts = new int[0];
                } else {
                    this.threads = new DownloadThread[1];
                    this.retryCounts = new int[1];
                    this.pieceProgress.clear();
                    HashMap<Integer, Integer> localHashMap = new HashMap<Integer, Integer>();
                    int i = 1;
                    this.pieceProgress.put(i, 0);
                    localHashMap.put(i, 0);
                    this.recordInfo.creatRecord(downloadUrl, 0, localHashMap, 0, this.tempFileName,
                            saveDir.getPath(), version);
                }

                // Seeds downloadedSize from the saved progress. For example, pieces of 4, 4 and 1
                // bytes done give 9. When the file was already finished, both sizes are 0 and
                // nothing is added.
                if (this.pieceProgress.size() == this.threads.length) {
                    for (int i = 0; i < this.threads.length; ++i) {
                        this.downloadedSize += this.pieceProgress.get(i + 1);
                    }
                }

            } else {
                // Only status 200 is accepted. Any other code aborts construction.
                throw new DownloadException();
            }
        } catch (Exception e) {
            throw new DownloadException();
        }
    }

    /**
     * Chooses the file name in three steps: the text of the URL after the last matching character,
     * then a Content-Disposition filename, then a random UUID.
     */
    private String resolveFileName(HttpURLConnection conn) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{conn}, this, changeQuickRedirect, false, 64755, new Class[]{HttpURLConnection.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // When lastIndexOf finds nothing it returns -1, and adding 1 gives 0, so the whole URL
            // is taken and then fails isPlainFileName if it contains a slash.
            String filename = this.url.substring(this.url.lastIndexOf(47) + 1);
            if (isPlainFileName(filename)) {
                return filename;
            } else {
                // fall back to the Content-Disposition header, then to a random name
                for (int i = 0; (filename = conn.getHeaderField(i)) != null; ++i) {
                    if ("content-disposition".equalsIgnoreCase(conn.getHeaderFieldKey(i))) {
                        // The header value is lowercased before matching, so the returned name is
                        // lowercase. For example, "attachment; filename=Report.PDF" yields
                        // "report.pdf". The greedy group takes everything after the last
                        // "filename=".
                        Matcher m = Pattern.compile(".*filename=(.*)").matcher(filename.toLowerCase());
                        if (m.find()) {
                            String name = m.group(1);
                            // Keeps only the text after the last forward or back slash. For
                            // example, "dir\a.apk" becomes "a.apk", and a name with neither slash
                            // gives -1 + 1 = 0, so it is kept whole.
                            name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
                            if (isPlainFileName(name)) {
                                return name;
                            }
                        }
                    }
                }

                // The UUID string contains no slash, so it always passes as a plain name.
                return "" + UUID.randomUUID();
            }
        }
    }

    /**
     * Rejects null, blank, any name containing a forward or back slash, and the names "." and
     * "..". A name that passes stays directly inside saveDir.
     */
    private static boolean isPlainFileName(String name) {
        if (name == null || "".equals(name.trim())) {
            return false;
        }
        return !name.contains("/") && !name.contains("\\") && !".".equals(name) && !"..".equals(name);
    }

    /**
     * Derived only from the URL string's bytes, so the name is stable across runs for the same
     * URL.
     */
    private String getUrlMd5(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 64754, new Class[]{String.class});
        return proxyResult.isSupported ? (String) proxyResult.result : StringUtil.getMD5(url.getBytes());
    }

    /**
     * Returns true only when the record matches, saveFile exists with the expected length, and the
     * .tmp file is gone.
     */
    public boolean checkFileDownloaded(String version) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{version}, this, changeQuickRedirect, false, 64753, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            boolean result = false;
            // isExists is given the current fileSize, so a server that now reports a different
            // length fails the match and the file is downloaded again.
            if (this.recordInfo.isExists(this.url, version, this.fileSize) && this.saveFile.exists()) {
                long length = this.saveFile.length();
                boolean equal;
                // With a known size, the check is a plain length comparison. For example, fileSize
                // 10 needs saveFile.length() to be exactly 10.
                if (this.fileSize > 0) {
                    equal = this.fileSize == length;
                } else {
                    // Without a known size, the expected length is the sum of the saved piece
                    // progress. This also replaces pieceProgress with the stored map.
                    this.pieceProgress = this.recordInfo.readPieces();
                    long downLength = 0L;

                    for (int i = 0; i < this.pieceProgress.size(); ++i) {
                        downLength += this.pieceProgress.get(i + 1);
                    }

                    equal = downLength == length;
                }

                // copyFile deletes the .tmp file only after a full, successful copy. A .tmp file
                // that is still present therefore means the last copy did not complete, and the
                // file counts as not downloaded.
                boolean tempExists = this.tempFile.exists();
                if (equal && !tempExists) {
                    result = true;
                }
            }

            return result;
        }
    }

    /**
     * Copies the source into the target in 10240-byte chunks. It returns true only if every read
     * and write succeeded, and false on any IOException.
     */
    private boolean copyFile(File sourcefile, File targetFile) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sourcefile, targetFile}, this, changeQuickRedirect, false, 64758, new Class[]{File.class, File.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            boolean result = false;
            FileInputStream input = null;
            FileOutputStream output = null;

            try {
                input = new FileInputStream(sourcefile);
                output = new FileOutputStream(targetFile);
                byte[] buf = new byte[10240];

                int len;
                // read returns -1 at end of stream, which ends the loop. The > 0 test also stops
                // on a 0-byte read.
                while ((len = input.read(buf)) > 0) {
                    output.write(buf, 0, len);
                }

                input.close();
                output.close();
                result = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (input != null) {
                        input.close();
                    }

                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            // on failure drop the partial copy, on success drop the source
            try {
                // A failed copy removes the partial target so checkFileDownloaded cannot mistake
                // it for a finished file. A successful copy removes the .tmp source, which is what
                // checkFileDownloaded requires.
                if (!result) {
                    if (targetFile != null && targetFile.exists()) {
                        targetFile.delete();
                    }
                } else if (sourcefile != null && sourcefile.exists()) {
                    sourcefile.delete();
                }
            } catch (Exception e) {
            }

            return result;
        }
    }

    /**
     * Collects every response header into a LinkedHashMap in server order. A null key, which
     * HttpURLConnection can return for the status line, is stored as the map's null key, and a
     * repeated header name keeps only its last value.
     */
    public static Map<String, String> getHttpResponseHeader(HttpURLConnection http) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{http}, null, changeQuickRedirect, true, 64759, new Class[]{HttpURLConnection.class});
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        } else {
            Map<String, String> header = new LinkedHashMap<String, String>();
            int i = 0;

            String value;
            String key;
            for (; (value = http.getHeaderField(i)) != null; ++i) {
                key = http.getHeaderFieldKey(i);
                header.put(key, value);
            }

            return header;
        }
    }

    public static void printResponseHeader(HttpURLConnection http) {
        if (!PatchProxy.proxy(new Object[]{http}, null, changeQuickRedirect, true, 64761, new Class[]{HttpURLConnection.class}).isSupported) {
            Map<String, String> headers = getHttpResponseHeader(http);
            Iterator<Entry<String, String>> iterator = headers.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry<String, String> entry = iterator.next();
                if (entry.getKey() != null) {
                    String key = entry.getKey();
                }
            }

        }
    }

    /**
     * Duplicates are detected with ArrayList.contains, which uses equals. The list is not
     * synchronized, so listeners added while callbacks run on the main looper share it unguarded.
     */
    public void addListener(DownloadProgressListener listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 64760, new Class[]{DownloadProgressListener.class}).isSupported) {
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    /**
     * Adds the given byte count to downloadedSize under the instance lock, so concurrent callers
     * do not lose increments.
     */
    public synchronized void append(int size) {
        this.downloadedSize += size;
    }

    /**
     * Stores the byte position reached within piece threadId, a 1-based id, in memory and in the
     * persistent record. The record is what lets a later instance resume from that offset.
     */
    public synchronized void update(int threadId, int pos) {
        if (!PatchProxy.proxy(new Object[]{threadId, pos}, this, changeQuickRedirect, false, 64750, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            this.pieceProgress.put(threadId, pos);
            this.recordInfo.updatePieces(threadId, pos);
        }
    }

    /**
     * Only changes state. The polling loop sees it at its next 900 ms tick and exits to the
     * failure path. Running workers are not interrupted here.
     */
    public void cancleDownload() {
        this.state = "CANCEL";
    }

    /**
     * Clears the same list that pending callbacks iterate, so callbacks already posted find no
     * listeners when they run.
     */
    public void cleanListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64762, new Class[0]).isSupported) {
            this.listeners.clear();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<DownloadProgressListener> getListener() {
        return this.listeners;
    }

    /**
     * Runs the whole download on the calling thread and returns downloadedSize. That is 0 when the
     * file was already finished at construction, because no progress was summed then. Any
     * exception deletes the .tmp file and is rethrown as a generic Exception.
     */
    public int download(DownloadProgressListener listener) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 64756, new Class[]{DownloadProgressListener.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }

            // Checked again here, because the file may have been finished since construction.
            if (this.checkFileDownloaded(this.version)) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64766, new Class[0]).isSupported) {
                            for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                if (downloadListener != null) {
                                    downloadListener.onDownloadFinish(FileDownloader.this.saveFile.getAbsolutePath());
                                }
                            }

                        }
                    }
                });
            } else {
                try {
                    // The polling loops run only while state stays DOWNLOADING, so it must be set
                    // before the workers start.
                    this.state = "DOWNLOADING";
                    Handler localHandler;
                    int i;
                    if (this.fileSize > 0) {
                        // Setting the full length up front gives the .tmp file its final size
                        // before any piece is written. On resume the file already has that size,
                        // so its content is kept.
                        RandomAccessFile randOut = new RandomAccessFile(this.tempFile, "rw");
                        try {
                            randOut.setLength((long) this.fileSize);
                        } finally {
                            randOut.close();
                        }
                        URL url = new URL(this.url);
                        // If the map and the thread array disagree in size, for example after
                        // checkFileDownloaded replaced the map, all pieces restart at 0 to keep
                        // ids 1 to threads.length present.
                        if (this.pieceProgress.size() != this.threads.length) {
                            this.pieceProgress.clear();

                            for (i = 0; i < this.threads.length; ++i) {
                                this.pieceProgress.put(i + 1, 0);
                            }
                        }

                        for (i = 0; i < this.threads.length; ++i) {
                            // A worker starts only for pieces with bytes left. For example, with
                            // pieceLength 4, a piece at progress 4 gets a null slot and one at 2
                            // resumes from offset 2. If downloadedSize already equals fileSize, no
                            // worker starts.
                            if (this.pieceProgress.get(i + 1) < this.pieceLength && this.downloadedSize < this.fileSize) {
                                // Each worker gets this downloader, the URL, the .tmp file, the
                                // piece length, its saved offset and its 1-based piece id.
                                this.threads[i] = new DownloadThread(this, url, this.tempFile, this.pieceLength,
                                        this.pieceProgress.get(i + 1), i + 1);
                                this.threads[i].start();
                            } else {
                                this.threads[i] = null;
                            }
                        }

                        // When everything was already downloaded, the else branch below goes
                        // straight to copying.
                        if (this.downloadedSize != this.fileSize) {
                            // isAllFinishedWithRetry returns false while a worker runs or a failed
                            // piece still has retries left, so the loop only ends once neither
                            // holds.
                            while (!this.isAllFinishedWithRetry()) {
                                Thread.sleep(900L);
                                // Any state other than DOWNLOADING, set by stopDownload,
                                // cancleDownload or setState, leaves the loop and leads to the
                                // failure callback below.
                                if (!this.state.equals("DOWNLOADING")) {
                                    break;
                                }

                                // restart failed pieces until their retry budget is used up
                                for (i = 0; i < this.threads.length; ++i) {
                                    // A finished worker whose getDownLength is -1 counts as
                                    // failed. It is replaced while its retry count is under 3.
                                    if (this.threads[i] != null && this.threads[i].isFinish() &&
                                            (this.threads[i].getDownLength() == -1L && this.retryCounts[i] < 3)) {
                                        // The replacement resumes from the progress last stored
                                        // through update, not from the start of the piece.
                                        this.threads[i] = new DownloadThread(this, url, this.tempFile, this.pieceLength,
                                                this.pieceProgress.get(i + 1), i + 1);
                                        this.threads[i].start();
                                        this.retryCounts[i]++;
                                        LogUtil.d("filedownloader", "download retry, threadId = " + i + "  retryCount = " + this.retryCounts[i]);
                                        // ubtData receives the 0-based slot index, which it also
                                        // uses to read retryCounts.
                                        this.ubtData(i);
                                    }
                                }

                                // A progress callback is posted on every tick. Each runnable reads
                                // downloadedSize when it runs on the main looper, not when it was
                                // posted.
                                localHandler = new Handler(Looper.getMainLooper());
                                localHandler.post(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public void run() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64775, new Class[0]).isSupported) {
                                            for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                                if (downloadListener != null) {
                                                    downloadListener.onDownloadSize(FileDownloader.this.downloadedSize, FileDownloader.this.fileSize);
                                                }
                                            }

                                        }
                                    }
                                });
                            }

                            // Success needs both the full byte count and a successful copy. A
                            // failed copy falls through to onDownLoadFail, and because copyFile
                            // keeps the .tmp file on failure, a later instance can resume.
                            if (this.downloadedSize == this.fileSize && this.copyFile(this.tempFile, this.saveFile)) {
                                LogUtil.d("filedownloader", "downloader success");
                                // The .tmp is now in place, so deleteIfNeed is called on the
                                // record for version "0.0".
                                if ("0.0".equals(this.version)) {
                                    this.recordInfo.deleteIfNeed();
                                }

                                localHandler = new Handler(Looper.getMainLooper());
                                localHandler.post(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public void run() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64776, new Class[0]).isSupported) {
                                            for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                                if (downloadListener != null) {
                                                    downloadListener.onDownloadFinish(FileDownloader.this.saveFile.getAbsolutePath());
                                                }
                                            }

                                        }
                                    }
                                });
                            } else {
                                // Also reached when the loop was left because state changed or a
                                // piece used up its retries.
                                LogUtil.d("filedownloader", "downloader failed");
                                localHandler = new Handler(Looper.getMainLooper());
                                localHandler.post(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public void run() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64777, new Class[0]).isSupported) {
                                            for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                                if (downloadListener != null) {
                                                    downloadListener.onDownLoadFail();
                                                }
                                            }

                                        }
                                    }
                                });
                            }
                        } else {
                            // Reached when the stored progress already covers the whole file but
                            // the final copy never happened. Only the copy and the callback
                            // remain.
                            if (!this.copyFile(this.tempFile, this.saveFile)) {
                                // This IOException falls into the catch below, which also deletes
                                // the .tmp file.
                                throw new IOException("copy failed: " + this.tempFile);
                            }
                            if ("0.0".equals(this.version)) {
                                this.recordInfo.deleteIfNeed();
                            }

                            localHandler = new Handler(Looper.getMainLooper());
                            localHandler.post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void run() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64774, new Class[0]).isSupported) {
                                        for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                            if (downloadListener != null) {
                                                downloadListener.onDownloadFinish(FileDownloader.this.saveFile.getAbsolutePath());
                                            }
                                        }

                                    }
                                }
                            });
                        }
                    } else {
                        URL url = new URL(this.url);
                        if (this.pieceProgress.size() != this.threads.length) {
                            this.pieceProgress.clear();

                            for (i = 0; i < this.threads.length; ++i) {
                                this.pieceProgress.put(i + 1, 0);
                            }
                        }

                        for (i = 0; i < this.threads.length; ++i) {
                            this.threads[i] = new DownloadThread(this, url, this.tempFile, 0, 0, i + 1);
                            this.threads[i].start();
                        }

                        while (!this.isAllFinishedWithRetry()) {
                            Thread.sleep(900L);

                            for (i = 0; i < this.threads.length; ++i) {
                                if (this.threads[i] != null && this.threads[i].isFinish() &&
                                        (this.threads[i].getDownLength() == -1L && this.retryCounts[i] < 3)) {
                                    this.pieceProgress.put(i, 0);
                                    this.threads[i] = new DownloadThread(this, url, this.tempFile, 0, 0, i + 1);
                                    this.threads[i].start();
                                    this.retryCounts[i]++;
                                    LogUtil.d("filedownloader", "download retry, threadId = " + i + "  retryCount = " + this.retryCounts[i]);
                                    this.ubtData(i);
                                }
                            }

                            localHandler = new Handler(Looper.getMainLooper());
                            localHandler.post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void run() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64778, new Class[0]).isSupported) {
                                        for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                            if (downloadListener != null) {
                                                downloadListener.onDownloadSize(FileDownloader.this.downloadedSize, FileDownloader.this.fileSize);
                                            }
                                        }

                                    }
                                }
                            });
                        }

                        if (this.state == "DOWNLOADING" && this.downloadedSize == this.fileSize) {
                            LogUtil.d("filedownloader", "downloader success");
                            this.copyFile(this.tempFile, this.saveFile);
                            if ("0.0".equals(this.version)) {
                                this.recordInfo.deleteIfNeed();
                            }

                            localHandler = new Handler(Looper.getMainLooper());
                            localHandler.post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void run() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64779, new Class[0]).isSupported) {
                                        for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                            if (downloadListener != null) {
                                                downloadListener.onDownloadFinish(FileDownloader.this.saveFile.getAbsolutePath());
                                            }
                                        }

                                    }
                                }
                            });
                        } else {
                            LogUtil.d("filedownloader", "downloader Failed");
                            localHandler = new Handler(Looper.getMainLooper());
                            localHandler.post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void run() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64780, new Class[0]).isSupported) {
                                        for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                            if (downloadListener != null) {
                                                downloadListener.onDownLoadFail();
                                            }
                                        }

                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Reports the exception to the listeners as event data before cleaning up.
                    this.ubtDataException(e);

                    try {
                        // Deleting the .tmp file means a later constructor no longer meets the
                        // resume condition and starts the pieces from zero.
                        if (this.tempFile != null && this.tempFile.exists()) {
                            this.tempFile.delete();
                        }
                    } catch (Exception deleteException) {
                    }

                    // The original exception is not attached as the cause.
                    throw new Exception("file download fail");
                }
            }

            // After a successful run this equals fileSize. After a stop or an exhausted retry it
            // is the partial count.
            return this.downloadedSize;
        }
    }

    /**
     * Returns true when no non-null worker is still running. Failures are not looked at and
     * retries are not considered.
     */
    public boolean isAllFinished() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64751, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            for (int i = 0; i < this.threads.length; ++i) {
                if (this.threads[i] != null && !this.threads[i].isFinish()) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Decides when the polling loop in download may stop. It returns true at once when the byte
     * count is reached, false while any worker runs or a failed piece has retries left, and true
     * once every failed piece has used up its retries.
     */
    public boolean isAllFinishedWithRetry() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64752, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (this.downloadedSize >= this.fileSize) {
            return true;
        } else {
            for (int i = 0; i < this.threads.length; ++i) {
                if (this.threads[i] != null && !this.threads[i].isFinish()) {
                    return false;
                }

                // A failed piece with fewer than 3 restarts keeps polling going so the retry loop
                // in download can replace it.
                if (this.threads[i] != null && this.threads[i].isFinish() && this.threads[i].getDownLength() == -1L && this.retryCounts[i] < 3) {
                    return false;
                }

                // A piece at 3 restarts is only logged. It no longer holds the loop open, so
                // download ends with the byte count short and reports failure.
                if (this.threads[i] != null && this.threads[i].isFinish() && this.threads[i].getDownLength() == -1L && this.retryCounts[i] >= 3) {
                    LogUtil.d("filedownloader", "download break , threadId = " + i + "  retryCount = " + this.retryCounts[i]);
                }
            }

            return true;
        }
    }

    public int getFileSize() {
        return this.fileSize;
    }

    /**
     * Returns 0 when the file was already finished at construction.
     */
    public int getThreadSize() {
        return this.threads.length;
    }

    /**
     * Any value other than DOWNLOADING stops a running polling loop at its next tick.
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * In the code shown, STOP and CANCEL have the same effect on the loops: each ends polling and
     * leads to the failure callback.
     */
    public void stopDownload() {
        this.state = "STOP";
    }

    public String getState() {
        return this.state;
    }

    /**
     * Exposes the notFinish flag. It is set to true inside the "zeroflow" download before polling
     * and is otherwise changed only through setNotFinish.
     */
    public boolean isNotFinish() {
        return this.notFinish;
    }

    public void setNotFinish(boolean notFinish) {
        this.notFinish = notFinish;
    }

    /**
     * Variant of download that starts DownloadThreadForZeroFlow workers and only when mode is
     * "zeroflow". Pieces are not restarted on failure, and polling uses isAllFinished instead of
     * isAllFinishedWithRetry.
     */
    public int download(String mode, DownloadProgressListener listener) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mode, listener}, this, changeQuickRedirect, false, 64757, new Class[]{String.class, DownloadProgressListener.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }

            if (this.checkFileDownloaded(this.version)) {
                Handler h = new Handler(Looper.getMainLooper());
                h.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64781, new Class[0]).isSupported) {
                            for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                if (downloadListener != null) {
                                    downloadListener.onDownloadFinish(FileDownloader.this.saveFile.getAbsolutePath());
                                }
                            }

                        }
                    }
                });
            } else {
                try {
                    this.state = "DOWNLOADING";
                    Handler h;
                    int i;
                    if (this.fileSize > 0) {
                        // Gives the .tmp file its full length before any piece is written, as in
                        // the other download method.
                        RandomAccessFile randOut = new RandomAccessFile(this.tempFile, "rw");
                        randOut.setLength((long) this.fileSize);
                        randOut.close();
                        URL url = new URL(this.url);
                        if (this.pieceProgress.size() != this.threads.length) {
                            this.pieceProgress.clear();

                            for (i = 0; i < this.threads.length; ++i) {
                                this.pieceProgress.put(i + 1, 0);
                            }
                        }

                        for (i = 0; i < this.threads.length; ++i) {
                            // Pieces that are already complete, or a byte count that already
                            // equals fileSize, leave the slot null so no worker is started for it.
                            if (this.pieceProgress.get(i + 1) >= this.pieceLength || this.downloadedSize >= this.fileSize) {
                                this.threads[i] = null;
                            } else if (!StringUtil.emptyOrNull(mode) && mode.equals("zeroflow")) {
                                this.threads[i] = new DownloadThreadForZeroFlow(this, url, this.tempFile, this.pieceLength,
                                        this.pieceProgress.get(i + 1), i + 1);
                                this.threads[i].start();
                            }
                        }

                        // Everything was already downloaded, so only the copy and the finish
                        // callback remain. The copy's result is not checked here.
                        if (this.downloadedSize == this.fileSize) {
                            this.copyFile(this.tempFile, this.saveFile);
                            if ("0.0".equals(this.version)) {
                                this.recordInfo.deleteIfNeed();
                            }

                            h = new Handler(Looper.getMainLooper());
                            h.post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void run() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64767, new Class[0]).isSupported) {
                                        for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                            if (downloadListener != null) {
                                                downloadListener.onDownloadFinish(FileDownloader.this.saveFile.getAbsolutePath());
                                            }
                                        }

                                    }
                                }
                            });
                        } else if (this.downloadedSize != this.fileSize) {
                            // With no retry budget, the loop ends once no non-null worker is still
                            // running, whether the workers succeeded or failed.
                            while (!this.isAllFinished()) {
                                Thread.sleep(900L);
                                // As in the other method, any state other than DOWNLOADING leaves
                                // polling early.
                                if (!this.state.equals("DOWNLOADING")) {
                                    break;
                                }

                                h = new Handler(Looper.getMainLooper());
                                h.post(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public void run() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64768, new Class[0]).isSupported) {
                                            for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                                if (downloadListener != null) {
                                                    downloadListener.onDownloadSize(FileDownloader.this.downloadedSize, FileDownloader.this.fileSize);
                                                }
                                            }

                                        }
                                    }
                                });
                            }

                            // The file counts as complete only when the byte count matches
                            // exactly. Otherwise onDownLoadFail is posted and the .tmp file is
                            // kept for a later resume.
                            if (this.downloadedSize == this.fileSize) {
                                this.copyFile(this.tempFile, this.saveFile);
                                if ("0.0".equals(this.version)) {
                                    this.recordInfo.deleteIfNeed();
                                }

                                h = new Handler(Looper.getMainLooper());
                                h.post(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public void run() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64769, new Class[0]).isSupported) {
                                            for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                                if (downloadListener != null) {
                                                    downloadListener.onDownloadFinish(FileDownloader.this.saveFile.getAbsolutePath());
                                                }
                                            }

                                        }
                                    }
                                });
                            } else {
                                h = new Handler(Looper.getMainLooper());
                                h.post(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public void run() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64770, new Class[0]).isSupported) {
                                            for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                                if (downloadListener != null) {
                                                    downloadListener.onDownLoadFail();
                                                }
                                            }

                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        URL url = new URL(this.url);
                        if (this.pieceProgress.size() != this.threads.length) {
                            this.pieceProgress.clear();

                            for (i = 0; i < this.threads.length; ++i) {
                                this.pieceProgress.put(i + 1, 0);
                            }
                        }

                        for (i = 0; i < this.threads.length; ++i) {
                            if (!StringUtil.emptyOrNull(mode) && mode.equals("zeroflow")) {
                                this.threads[i] = new DownloadThreadForZeroFlow(this, url, this.tempFile, 0, 0, i + 1);
                                this.threads[i].start();
                            }
                        }

                        this.notFinish = true;

                        while (!this.isAllFinished()) {
                            Thread.sleep(900L);
                            h = new Handler(Looper.getMainLooper());
                            h.post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void run() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64771, new Class[0]).isSupported) {
                                        for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                            if (downloadListener != null) {
                                                downloadListener.onDownloadSize(FileDownloader.this.downloadedSize, FileDownloader.this.fileSize);
                                            }
                                        }

                                    }
                                }
                            });
                        }

                        if (this.downloadedSize == this.fileSize) {
                            this.copyFile(this.tempFile, this.saveFile);
                            if ("0.0".equals(this.version)) {
                                this.recordInfo.deleteIfNeed();
                            }

                            h = new Handler(Looper.getMainLooper());
                            h.post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void run() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64772, new Class[0]).isSupported) {
                                        for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                            if (downloadListener != null) {
                                                downloadListener.onDownloadFinish(FileDownloader.this.saveFile.getAbsolutePath());
                                            }
                                        }

                                    }
                                }
                            });
                        } else {
                            h = new Handler(Looper.getMainLooper());
                            h.post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void run() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64773, new Class[0]).isSupported) {
                                        for (DownloadProgressListener downloadListener : FileDownloader.this.listeners) {
                                            if (downloadListener != null) {
                                                downloadListener.onDownLoadFail();
                                            }
                                        }

                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    this.ubtDataException(e);

                    try {
                        if (this.tempFile != null && this.tempFile.exists()) {
                            this.tempFile.delete();
                        }
                    } catch (Exception deleteException) {
                    }

                    throw new Exception("file download fail");
                }
            }

            return this.downloadedSize;
        }
    }

    /**
     * Builds the retry event for slot threadId, with slot index, Wi-Fi flag, retry count and URL,
     * and hands it to every non-null listener through onSetUbtData.
     */
    public void ubtData(int threadId) {
        if (!PatchProxy.proxy(new Object[]{threadId}, this, changeQuickRedirect, false, 64764, new Class[]{Integer.TYPE}).isSupported) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("threadId", threadId + "");
            // iswifi is "true" only when NetworkStateUtil.getNetworkTypeInfo() returns exactly
            // "WIFI".
            map.put("iswifi", NetworkStateUtil.getNetworkTypeInfo().equals("WIFI") + "");
            // threadId here is the 0-based slot index, so it reads the count that download has
            // just incremented for this slot.
            map.put("retryCount", this.retryCounts[threadId] + "");
            map.put("url", this.url);
            if (this.listeners != null) {
                Iterator<DownloadProgressListener> iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    DownloadProgressListener listener = iterator.next();
                    if (listener != null) {
                        listener.onSetUbtData("c_thread_download_retry", map);
                    }
                }

            }
        }
    }

    /**
     * Builds the exception event for listeners. The Exception key is present only when the
     * exception has a cause, and then holds the cause's toString.
     */
    public void ubtDataException(Exception e) {
        if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 64765, new Class[]{Exception.class}).isSupported) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("iswifi", NetworkStateUtil.getNetworkTypeInfo().equals("WIFI") + "");
            if (e != null && e.getCause() != null) {
                map.put("Exception", e.getCause().toString());
            }

            map.put("url", this.url);
            if (this.listeners != null) {
                Iterator<DownloadProgressListener> iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    DownloadProgressListener listener = iterator.next();
                    if (listener != null) {
                        listener.onSetUbtData("c_download_downloading_exception", map);
                    }
                }

            }
        }
    }

    /**
     * Returns the absolute path of the final file, or an empty string when saveFile was never set.
     */
    public String getSaveFilePath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64763, new Class[0]);
        return proxyResult.isSupported ? (String) proxyResult.result : this.saveFile == null ? "" : this.saveFile.getAbsolutePath();
    }
}

package ctrip.foundation.filedownloader;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one piece of a file into the temporary file: with a block size, bytes
 * [(threadId - 1) * blockSize + downLength, threadId * blockSize - 1]; without one (0), the whole
 * body from downLength on. Progress goes to the downloader as it comes; getDownLength() is -1 when
 * the piece failed.
 */
public class DownloadThread extends Thread {
    private static final int BUFFER_SIZE = 8192;

    private final FileDownloader downloader;
    private final URL url;
    private final File saveFile;
    private final int blockSize;
    private final int threadId;
    private volatile long downLength;
    private volatile boolean finish;

    public DownloadThread(FileDownloader downloader, URL url, File saveFile, int blockSize, int downLength, int threadId) {
        this.downloader = downloader;
        this.url = url;
        this.saveFile = saveFile;
        this.blockSize = blockSize;
        this.downLength = downLength;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        RandomAccessFile out = null;
        InputStream in = null;
        try {
            long start = blockSize > 0 ? (long) blockSize * (threadId - 1) + downLength : downLength;
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("GET");
            if (blockSize > 0) {
                long end = (long) blockSize * threadId - 1;
                if (downloader.getFileSize() > 0) {
                    end = Math.min(end, downloader.getFileSize() - 1);
                }
                connection.setRequestProperty("Range", "bytes=" + start + "-" + end);
            } else if (start > 0) {
                connection.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                downLength = -1;
                return;
            }
            long skip = 0;
            long remaining = Long.MAX_VALUE;
            if (code == HttpURLConnection.HTTP_OK && (start > 0 || blockSize > 0)) {
                // the server ignored the range: the body is the whole file, so take this piece from it
                start = blockSize > 0 ? (long) blockSize * (threadId - 1) : 0;
                // the bytes this piece already counted come again, so take them off the total first
                downloader.append((int) -downLength);
                downLength = 0;
                if (blockSize > 0) {
                    skip = start;
                    remaining = blockSize;
                }
            }
            in = connection.getInputStream();
            while (skip > 0) {
                long n = in.skip(skip);
                if (n <= 0) {
                    if (in.read() == -1) {
                        break;
                    }
                    n = 1;
                }
                skip -= n;
            }
            out = new RandomAccessFile(saveFile, "rwd");
            out.seek(start);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while (remaining > 0 && (len = in.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
                remaining -= len;
                if (!FileDownloader.DOWNLOADING.equals(downloader.getState())) {
                    break;
                }
                out.write(buffer, 0, len);
                downLength += len;
                downloader.update(threadId, (int) downLength);
                downloader.append(len);
            }
        } catch (Exception e) {
            downLength = -1;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
            finish = true;
        }
    }

    public boolean isFinish() {
        return finish;
    }

    /**
     * Bytes of this piece written so far, or -1 when it failed.
     */
    public long getDownLength() {
        return downLength;
    }
}

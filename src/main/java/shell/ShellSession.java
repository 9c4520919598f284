/*
 * Wraps a shell that is either a local Process or a LoginNavigator connection, and gives both the
 * same calls for writing commands, draining output and closing. In process mode a single
 * background thread copies the process output, in chunks of up to 1024 bytes, into a queue that
 * readOutput empties. In stream mode the output comes from the connection's own queue, drained
 * under that queue's lock. Each public method other than the constructors first offers its call to
 * a patch proxy and returns early if the proxy handles it.
 */
package shell;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import connection.LoginNavigator;

public class ShellSession {
    /**
     * Slot used by the patch proxy calls; when a proxy handles a call, the method returns the
     * proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private LoginNavigator stream;

    // true 时读写走 stream，否则走 process
    private boolean fromStream;

    private ExecutorService executor;
    private Process process;

    private InputStream input;

    /**
     * Only the reader thread fills this, and only in process mode; the stream constructor leaves
     * it null.
     */
    private Queue<byte[]> outputQueue;

    protected String prefix;// 写日志时加在命令前面

    public ShellSession(Process p) {
        AppMethodBeat.i(10970);
        fromStream = false;
        stream = null;
        process = p;
        input = p.getInputStream();
        outputQueue = new LinkedBlockingQueue<>();
        // A single thread keeps the chunks queued in the order they were read.
        executor = Executors.newSingleThreadExecutor();
        // 后台线程持续读取进程输出，放入队列
        executor.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(10966);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30911, new Class[0]).isSupported) {
                    AppMethodBeat.o(10966);
                    return;
                }
                try {
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    // The loop ends when read returns -1 at end of output, and also on a 0 return.
                    // Each chunk must be copied because the buffer is reused; a 300-byte read
                    // queues a 300-byte array.
                    while ((len = input.read(buffer, 0, buffer.length)) > 0) {
                        ShellSession.this.outputQueue.add(Arrays.copyOf(buffer, len));
                    }
                } catch (IOException ignore) {}
                AppMethodBeat.o(10966);
            }
        });
        AppMethodBeat.o(10970);
    }

    /**
     * Sets no queue or executor, so every read and write here goes through the connection.
     */
    public ShellSession(LoginNavigator s) {
        AppMethodBeat.i(10969);
        fromStream = true;
        stream = s;
        process = null;
        input = s.getInputStream();
        AppMethodBeat.o(10969);
    }

    public void close() throws IOException {
        AppMethodBeat.i(10975);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30907, new Class[0]).isSupported) {
            AppMethodBeat.o(10975);
            return;
        }
        if (fromStream) {
            stream.close();
        } else {
            // Destroying the process ends the reader's input; shutdown then lets that task finish
            // and accepts no new ones.
            process.destroy();
            executor.shutdown();
        }
        AppMethodBeat.o(10975);
    }

    public boolean isClosed() {
        AppMethodBeat.i(10976);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30908, new Class[0]);
        if (result.isSupported) {
            boolean closed = (Boolean) result.result;
            AppMethodBeat.o(10976);
            return closed;
        }
        if (fromStream) {
            boolean closed = stream.isClosed();
            AppMethodBeat.o(10976);
            return closed;
        } else {
            try {
                // exitValue throws IllegalThreadStateException while the process still runs, so
                // that exception means the session is open.
                process.exitValue();
            } catch (IllegalThreadStateException e) {
                AppMethodBeat.o(10976);
                return false;
            }
            AppMethodBeat.o(10976);
            return true;
        }
    }

    public String readOutput() {
        AppMethodBeat.i(10973);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30905, new Class[0]);
        if (result.isSupported) {
            String output = (String) result.result;
            AppMethodBeat.o(10973);
            return output;
        }
        try {
            if (!fromStream) {
                ByteArrayOutputStream sb = new ByteArrayOutputStream();
                // Takes only what is queued right now and does not wait, so it returns an empty
                // string if nothing has arrived yet.
                while (!outputQueue.isEmpty()) {
                    byte[] chunk = outputQueue.poll();
                    sb.write(chunk, 0, chunk.length);
                }
                AppMethodBeat.o(10973);
                return sb.toString();
            }
            Queue out = stream.getOutputQueue();
            ByteArrayOutputStream sb = new ByteArrayOutputStream();

            // Holds the queue's monitor so that other threads locking the same queue cannot touch
            // it during the drain.
            synchronized(stream.getOutputQueue()) {
                while (!out.isEmpty()) {
                    byte[] chunk = (byte[]) out.poll();
                    sb.write(chunk, 0, chunk.length);
                }
                stream.getOutputQueue().notifyAll();// 取完数据后唤醒等待的线程
            }
            AppMethodBeat.o(10973);
            return sb.toString();
        } catch (Exception e) {
            AppMethodBeat.o(10973);
            return null;
        }
    }

    public void write(String cmd) {
        AppMethodBeat.i(10971);
        if (PatchProxy.proxy(new Object[]{cmd}, this, changeQuickRedirect, false, 30903, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(10971);
            return;
        }
        if (cmd == null) {
            // A null command becomes a bare newline.
            cmd = "";
        }
        try {
            // Logged before the newline is added; if prefix was never set, the log line starts
            // with "null".
            AdbShell.log(prefix + cmd);
            if (!cmd.endsWith("\n")) {
                // 命令必须以换行结尾
                cmd += "\n";
            }
            if (fromStream) {
                stream.write(cmd);
            } else {
                // Wraps stdin again on each call without closing it, which keeps the pipe open;
                // writeBytes keeps only the low 8 bits of each char.
                DataOutputStream writer = new DataOutputStream(process.getOutputStream());
                writer.writeBytes(cmd);
                writer.flush();
            }
        } catch (Exception e) {
            cmd.length();
        }
        AppMethodBeat.o(10971);
    }
}

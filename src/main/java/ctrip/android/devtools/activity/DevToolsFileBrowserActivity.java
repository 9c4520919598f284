/*
 * Lets a user browse the app's private data directory, starting at /data/data/ plus the package
 * name, and act on any entry from a long-press menu: share it, open it in another app, copy it out
 * to FileUtil.FOLDER, zip it in place, or delete it. mFileList is the one list the adapter shows;
 * each navigation refills it and then sends a message to mHandler, which builds or notifies the
 * adapter, sets the scroll position and updates the path label. Entering a directory pushes the
 * current scroll state onto positons, and going up pops it. Most methods first ask
 * PatchProxy.proxy and return early when its result is marked supported.
 */
package ctrip.android.devtools.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.devtools.common.FileListAdapter;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.TaskController;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DevToolsFileBrowserActivity extends Activity {
    private final String LOG_TAG = "DevToolsFileBrowserActivity";
    /**
     * Staging directory for shared copies; onDestroy deletes it along with everything in it.
     */
    private final String TMP_DIR = FileUtil.CACHE_FOLDER + "/mailcache";
    private final String ZIP_EXT = ".zip";
    /**
     * Static, and reassigned on each onCreate; it is compared with currentDir by exact string
     * equality to decide whether the view is at the top.
     */
    private static String ROOT_DIR = "";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Absolute path of the directory being shown; the handler writes it to the path label on each
     * refresh, and onItemClick and browserToParent are the two places that change it.
     */
    private String currentDir = "";
    /**
     * The same list instance is handed to the adapter, so every refresh clears and refills it in
     * place rather than replacing it.
     */
    private List<File> mFileList = new ArrayList<File>();

    private ArrayAdapter<File> mArrayAdapter = null;
    private Button mUpButton = null;
    private TextView mCurrentPathTextView = null;
    private ListView mListView = null;

    /**
     * Item ids for the context menu; onContextItemSelected switches on them.
     */
    private final int MENU_ITEM_SHARE = 1;
    private final int MENU_ITEM_SYSTEM = 2;
    private final int MENU_ITEM_COPY = 3;
    private final int MENU_ITEM_ZIP = 4;
    private final int MENU_ITEM_DEL = 5;

    /**
     * Saved scroll state: x is the adapter position of the first visible row and y is that row's
     * top offset in pixels, the two arguments setSelectionFromTop takes back.
     */
    public class Tuple {
        private int x;
        private int y;

        public Tuple(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }

    /**
     * One entry per directory entered by tapping, popped on each step back up. Example: with row
     * 12 first visible and its top at -30 px, tapping a folder pushes (12, -30), and the later
     * step up restores that exact view.
     */
    private Stack<Tuple> positons = new Stack<Tuple>();

    /**
     * Created in a field initializer, so it is bound to the looper of the thread constructing the
     * activity. Every directory change's list refresh and path label update goes through it. The
     * adapter is built on the first message only, and later messages just notify it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A supported proxy result replaces the rest of the handler, and its Boolean is
            // returned as is.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 22879, new Class[]{Message.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            long t1 = System.currentTimeMillis();
            // The adapter wraps mFileList itself, so once it exists a refill of that list only
            // needs notifyDataSetChanged.
            if (mArrayAdapter == null) {
                mArrayAdapter = new FileListAdapter(DevToolsFileBrowserActivity.this, R.layout.fl_item, mFileList);
                mListView.setAdapter(mArrayAdapter);
            } else {
                mArrayAdapter.notifyDataSetChanged();
            }
            // A Tuple in obj comes from browserToParent and restores the saved scroll; an empty
            // message, as sent at start and after entering a directory, jumps to the first row.
            if (msg.obj != null) {
                Tuple tuple = (Tuple) msg.obj;
                mListView.setSelectionFromTop(tuple.getX(), tuple.getY());
            } else {
                mListView.setSelection(0);
            }
            mCurrentPathTextView.setText(currentDir);
            // Returning false lets the Handler's own handleMessage run as well, which here is the
            // default one that does nothing.
            return false;
        }
    });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A supported proxy result skips all setup here, including super.onCreate.
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22862, new Class[]{Bundle.class}, Void.TYPE).isSupported){
            return;
        }
        // Any exception during setup is logged with an empty tag and swallowed, leaving the
        // activity with whatever views were wired before the failure.
        try {
            super.onCreate(savedInstanceState);
            // For a package named a.b this gives /data/data/a.b, which is both the starting
            // directory and the level above which the browser will not go.
            ROOT_DIR = "/data/data/" + getApplicationContext().getPackageName();
            currentDir = ROOT_DIR;
            setContentView(R.layout.fl_activity);
            mUpButton = (Button) findViewById(R.id.btn_up);
            mUpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22880, new Class[]{View.class}, Void.TYPE).isSupported){
                        return;
                    }
                    browserToParent();
                }
            });
            mCurrentPathTextView = (TextView) findViewById(R.id.tv_path);
            mCurrentPathTextView.setText(currentDir);
            mListView = (ListView) findViewById(R.id.lv_content);
            // Long-pressing a row opens the menu built in onCreateContextMenu, and the chosen item
            // reaches onContextItemSelected with that row's position.
            registerForContextMenu(mListView);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 22881, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported){
                        return;
                    }
                    // The row's File is read from the view's tag, not looked up by position; a row
                    // without a tag does nothing.
                    final File a = (File) view.getTag();
                    if (a != null) {
                        if (a.isDirectory()) {
                            // currentDir changes at once, before the new listing arrives, so a
                            // step up during loading starts from the new directory.
                            currentDir = a.getAbsolutePath();
                            View v = mListView.getChildAt(0);
                            // Captured before the list changes: the first visible position and the
                            // top pixel of the first child view, or 0 when the list has no
                            // children yet.
                            Tuple tuple = new Tuple(mListView.getFirstVisiblePosition(), (v == null ? 0 : v.getTop()));
                            positons.push(tuple);
                            // Reads the directory on a TaskController thread into a list of its
                            // own, then swaps it into the adapter's list and refreshes on mHandler.
                            TaskController.get().executeRunnableOnThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22882, new Class[0], Void.TYPE).isSupported){
                                        return;
                                    }
                                    final List<File> files = new ArrayList<File>();
                                    showFileList(a.getAbsolutePath(), files);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on mHandler's thread, so the shared list is
                                            // changed only there; the empty message that follows
                                            // scrolls the new listing to the top.
                                            mFileList.clear();
                                            mFileList.addAll(files);
                                            mHandler.sendEmptyMessage(0);
                                        }
                                    });
                                }
                            });

                        } else {
                            // Regular files are read whole on the UI thread and shown as text in a
                            // dialog that the OK button dismisses.
                            String content = FileUtil.readFile(a.getAbsolutePath());
                            AlertDialog.Builder builder = new AlertDialog.Builder(DevToolsFileBrowserActivity.this);
                            View inflate = View.inflate(DevToolsFileBrowserActivity.this, R.layout.custom_alert_dialog_style, null);
                            builder.setView(inflate);
                            builder.setCancelable(true);
                            final AlertDialog dialog = builder.create();
                            Button button1 = (Button) inflate.findViewById(R.id.btnDialogOK);
                            button1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22883, new Class[]{View.class}, Void.TYPE).isSupported){
                                        return;
                                    }
                                    dialog.dismiss();
                                }
                            });
                            TextView message = (TextView) inflate.findViewById(R.id.message);
                            message.setText(content);
                            dialog.show();
                        }
                    }
                }
            });
            // The first listing runs synchronously; the empty message then creates the adapter and
            // attaches it to the list view.
            showFileList(ROOT_DIR, mFileList);
            mHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            LogUtil.e("", "", e);
        }
    }


    /**
     * Steps one level up unless currentDir already equals ROOT_DIR. The parent is listed
     * synchronously into mFileList, and the message carries the position popped from positons, so
     * the list returns to where it was when this directory was entered. If currentDir is no longer
     * a directory, nothing changes and nothing is popped.
     */
    private void browserToParent() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22863, new Class[0], Void.TYPE).isSupported){
            return;
        }
        if (!ROOT_DIR.equals(currentDir)) {
            File curFile = new File(currentDir);
            if (curFile.isDirectory()) {
                currentDir = curFile.getParent();
                showFileList(currentDir, mFileList);
                Message msg = Message.obtain();
                // This pop pairs with the push made in onItemClick when the directory was entered.
                msg.obj = positons.pop();
                mHandler.sendMessage(msg);
            }
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if(PatchProxy.proxy(new Object[]{menu, v, menuInfo}, this, changeQuickRedirect, false, 22866, new Class[]{ContextMenu.class, View.class, ContextMenu.ContextMenuInfo.class}, Void.TYPE).isSupported){
            return;
        }
        menu.add(0, MENU_ITEM_SHARE, 0, R.string.file_browser_email);
        menu.add(0, MENU_ITEM_SYSTEM, 1, "系统打开");
        menu.add(0, MENU_ITEM_COPY, 2, R.string.file_browser_copy);
        menu.add(0, MENU_ITEM_ZIP, 3, R.string.file_browser_zip);
        menu.add(0, MENU_ITEM_DEL, 4, R.string.file_browser_delete);
    }

    @Override
    public void onDestroy() {
        // Removes the staging directory and every share copy in it before the normal teardown.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22865, new Class[0], Void.TYPE).isSupported){
            return;
        }
        deleteFile(new File(TMP_DIR));
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while below ROOT_DIR goes up one level and returns false; at ROOT_DIR, or for any
        // other key, the default Activity handling applies.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 22864, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if(proxyResult.isSupported){
            return (Boolean) proxyResult.result;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && !ROOT_DIR.equals(currentDir)) {
            browserToParent();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Appends, without clearing, the entries of path sorted with directories first and then by
     * name. The name order is String.compareTo, so it is case-sensitive: dir c, b.txt and dir a
     * come out as a, c, b.txt, and Z.txt sorts before a.txt. A path that is missing, not a
     * directory or not listable adds nothing.
     */
    private void fillFileList(String path, List<File> result) {
        if(PatchProxy.proxy(new Object[]{path, result}, this, changeQuickRedirect, false, 22869, new Class[]{String.class, List.class}, Void.TYPE).isSupported){
            return;
        }
        File curFile = new File(path);
        if (curFile != null && curFile.exists() && curFile.isDirectory() && curFile.listFiles() != null) {
            // Arrays.asList gives a fixed-size view of the array, which Collections.sort can still
            // reorder in place.
            List<File> files = Arrays.asList(curFile.listFiles());
            // directories first, then by name
            Collections.sort(files, new Comparator() {
                public int compare(File o1, File o2) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 22886, new Class[]{File.class, File.class}, Integer.TYPE);
                    if(proxyResult.isSupported){
                        return (Integer) proxyResult.result;
                    }
                    if (o1.isDirectory() && o2.isFile())
                        return -1;
                    if (o1.isFile() && o2.isDirectory())
                        return 1;
                    return o1.getName().compareTo(o2.getName());
                }

                @Override
                public int compare(Object lhs, Object rhs) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, 22887, new Class[]{Object.class, Object.class}, Integer.TYPE);
                    if(proxyResult.isSupported){
                        return (Integer) proxyResult.result;
                    }
                    return compare((File) lhs, (File) rhs);
                }
            });
            result.addAll(files);
        }
    }


    /**
     * Clears result and refills it from path. It touches no view, so callers still refresh the
     * list through mHandler or notifyDataSetChanged, and it runs on whatever thread calls it, as
     * onItemClick does from a worker thread with a list of its own.
     */
    private void showFileList(String path, List<File> result) {
        if(PatchProxy.proxy(new Object[]{path, result}, this, changeQuickRedirect, false, 22868, new Class[]{String.class, List.class}, Void.TYPE).isSupported){
            return;
        }
        if (result != null) {
            result.clear();
        }

        fillFileList(path, result);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 22867, new Class[]{MenuItem.class}, Boolean.TYPE);
        if(proxyResult.isSupported){
            return (Boolean) proxyResult.result;
        }
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        final File selected =
                (File) mListView.getAdapter().getItem(menuInfo.position);
        switch (item.getItemId()) {
            case MENU_ITEM_SHARE: {
                // Only existing regular files are shared. The file is first copied into TMP_DIR
                // under the same name, and the URI FileUtil gives for that copy goes into
                // EXTRA_STREAM; if starting the chooser throws, a toast reports it instead.
                if (selected != null && selected.exists() && selected.isFile()) {
                    File tmpFile = new File(TMP_DIR + File.separator + selected.getName());
                    copy(selected, tmpFile);
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, selected.getName());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    emailIntent.putExtra(Intent.EXTRA_STREAM, FileUtil.getFileUri(tmpFile));
                    emailIntent.setType("application/octet-stream");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Please choose email client"));
                    } catch (Exception e) {
                        Toast.makeText(DevToolsFileBrowserActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
            case MENU_ITEM_SYSTEM: {
                if (selected != null && selected.exists() && selected.isFile()) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // 设置intent的Action属性
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri data = Uri.fromFile(selected);
                    String fileName = selected.getName();
                    if (fileName != null) {
                        String fileNameLowerCase = fileName.toLowerCase();
                        if (fileNameLowerCase.endsWith(".jpg")
                                || fileNameLowerCase.endsWith(".png")
                                || fileNameLowerCase.endsWith(".jpeg")
                                || fileNameLowerCase.endsWith(".gif")) {
                            intent.setDataAndType(data, "image/*");
                        } else if (fileNameLowerCase.endsWith(".html")) {
                            intent.setDataAndType(data, "text/html");
                        } else if (fileNameLowerCase.endsWith(".pdf")) {
                            intent.setDataAndType(data, "application/pdf");
                        } else {
                            intent.setDataAndType(data, "text/plain");
                        }
                    }
                    // 跳转
                    startActivity(intent);
                }
            }
            break;
            case MENU_ITEM_COPY: {
                // The destination is FileUtil.FOLDER plus the entry's name. A file replaces any
                // existing file there; a directory is copied recursively by copyDir into that
                // path.
                String sdcard = FileUtil.FOLDER + File.separator + selected.getName();
                if (selected != null && selected.exists() && selected.isFile()) {
                    File tmpFile = new File(sdcard);
                    if (tmpFile.exists()) {
                        tmpFile.delete();
                    }
                    copy(selected, tmpFile);
                    Toast.makeText(DevToolsFileBrowserActivity.this, "file has copy to : " + sdcard, Toast.LENGTH_LONG).show();
                } else {
                    if (selected.isDirectory()) {
                        File tmpFile = new File(sdcard);
                        copyDir(selected, tmpFile);
                        Toast.makeText(DevToolsFileBrowserActivity.this, "folder has copy to : " + sdcard, Toast.LENGTH_LONG).show();
                    }
                }
            }
            break;
            case MENU_ITEM_ZIP: {
                try {
                    String zipName;
                    // Archive name examples: directory cache gives cache.zip; file app.log.1 is
                    // cut at its first dot and gives app.zip; .hidden has its dot at index 0, so
                    // the name is kept whole as .hidden.zip.
                    if (selected.isDirectory()) {
                        zipName = selected.getName() + ZIP_EXT;
                    } else {
                        String name = selected.getName();
                        int dot = name.indexOf(".");
                        zipName = (dot > 0 ? name.substring(0, dot) : name) + ZIP_EXT;
                    }
                    LogUtil.d(LOG_TAG, zipName);
                    // The archive is written next to the selected entry, then the parent directory
                    // is re-listed so the new archive shows up; any exception while zipping skips
                    // the refresh and shows a failure toast instead.
                    zipFolder(selected.getAbsolutePath(),
                            selected.getParent() + File.separator + zipName);
                    Toast.makeText(DevToolsFileBrowserActivity.this, "zip success!", Toast.LENGTH_SHORT).show();
                    showFileList(selected.getParent(), mFileList);
                    mArrayAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    LogUtil.e(LOG_TAG, "onContextItemSelected", e);
                    Toast.makeText(DevToolsFileBrowserActivity.this, "zip failed!", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case MENU_ITEM_DEL: {
                // Deletion waits for confirmation; on Confirm the entry is removed, recursively
                // for a folder, and its parent directory is re-listed into the shared list.
                if (selected.isFile()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Confirm delete this file?");
                    builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 22884, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported){
                                return;
                            }
                            deleteFile(selected);
                            Toast.makeText(DevToolsFileBrowserActivity.this, "delete file success!", Toast.LENGTH_SHORT).show();
                            showFileList(selected.getParent(), mFileList);
                            mArrayAdapter.notifyDataSetChanged();
                        }
                    })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                // Empty on purpose: the dialog closes on its own and nothing is
                                // deleted.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    builder.show();
                } else if (selected.isDirectory()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Confirm delete the entire folder?");
                    builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 22885, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported){
                                return;
                            }
                            deleteFile(selected);
                            Toast.makeText(DevToolsFileBrowserActivity.this, "delete folder success!", Toast.LENGTH_SHORT).show();
                            showFileList(selected.getParent(), mFileList);
                            mArrayAdapter.notifyDataSetChanged();
                        }
                    })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    builder.show();
                }
            }
            break;
        }
        return true;
    }

    /**
     * Copies src to dst with a single FileChannel.transferTo over the whole length of src, after
     * creating dst's parent directory if absent and removing any existing dst. Failures are logged
     * and not rethrown. All four handles are closed in finally, and close skips any that were
     * never opened.
     */
    private void copy(File src, File dst) {
        if(PatchProxy.proxy(new Object[]{src, dst}, this, changeQuickRedirect, false, 22870, new Class[]{File.class, File.class}, Void.TYPE).isSupported){
            return;
        }
        FileInputStream inChannel = null;
        FileOutputStream outChannel = null;
        FileChannel input = null;
        FileChannel output = null;
        try {
            if (!dst.getParentFile().exists()) {
                dst.getParentFile().mkdir();
            }
            if (dst.exists())
                dst.delete();
            inChannel = new FileInputStream(src);
            outChannel = new FileOutputStream(dst);
            input = inChannel.getChannel();
            output = outChannel.getChannel();
            input.transferTo(0, input.size(), output);
        } catch (Exception e) {
            LogUtil.e(LOG_TAG, "", e);
        } finally {
            close(inChannel);
            close(outChannel);
            close(input);
            close(output);
        }
    }

    /**
     * Null-safe close that logs and swallows any exception, so the finally blocks that call it do
     * not throw.
     */
    private void close(Closeable obj) {
        if(PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 22875, new Class[]{Closeable.class}, Void.TYPE).isSupported){
            return;
        }
        try {
            if (obj != null) {
                obj.close();
            }
        } catch (Exception e) {
            LogUtil.e(LOG_TAG, "close exception...", e);
            e.printStackTrace();
        }
    }

    /**
     * Recreates src's tree under dst: mkdirs builds the full target path, files are copied one by
     * one with copy, and subdirectories recurse. When listFiles returns null, only the empty dst
     * is left.
     */
    private void copyDir(File src, File dst) {
        if(PatchProxy.proxy(new Object[]{src, dst}, this, changeQuickRedirect, false, 22871, new Class[]{File.class, File.class}, Void.TYPE).isSupported){
            return;
        }
        dst.mkdirs();
        File[] files = src.listFiles();
        if (files == null)
            return;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                File temp = new File(dst.getAbsolutePath() + File.separator + files[i].getName());
                copy(files[i], temp);
            }
            if (files[i].isDirectory()) {
                String dirs = dst.getAbsolutePath() + File.separator + files[i].getName();
                File temp = new File(dirs);
                copyDir(files[i], temp);
            }
        }

    }

    /**
     * Removes a file, or a directory after removing its contents depth-first, since File.delete
     * only removes empty directories. Null or missing input does nothing, and a failed delete is
     * not reported.
     */
    private void deleteFile(File file) {
        if(PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 22872, new Class[]{File.class}, Void.TYPE).isSupported){
            return;
        }
        if (file != null && file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                } else {
                    for (File f : files) {
                        deleteFile(f);
                    }
                    file.delete();
                }
            }
        }

    }

    /**
     * Writes srcFolder, a file or a directory, into a new zip at destZipFile, overwriting any file
     * already there. Entry names are relative to srcFolder's parent, so zipping /x/files yields
     * entries such as files/a.txt and files/sub/b.txt. finish writes the zip's central directory
     * before the stream is closed, and exceptions thrown while adding entries reach the caller.
     */
    public void zipFolder(String srcFolder, String destZipFile) throws Exception {
        if(PatchProxy.proxy(new Object[]{srcFolder, destZipFile}, this, changeQuickRedirect, false, 22873, new Class[]{String.class, String.class}, Void.TYPE).isSupported){
            return;
        }
        ZipOutputStream zip = null;
        FileOutputStream fileWriter = null;
        fileWriter = new FileOutputStream(destZipFile);
        zip = new ZipOutputStream(fileWriter);
        File temp = new File(srcFolder);
        zipFiles(temp.getParent() + File.separator, temp.getName(), zip);
        zip.finish();
        close(zip);
    }

    /**
     * folderPath stays fixed through the recursion while fileName grows by one path segment per
     * level, so each entry name is the entry's path below folderPath.
     */
    private void zipFiles(String folderPath, String fileName, ZipOutputStream zipOutputSteam) throws Exception {
        if(PatchProxy.proxy(new Object[]{folderPath, fileName, zipOutputSteam}, this, changeQuickRedirect, false, 22874, new Class[]{String.class, String.class, ZipOutputStream.class}, Void.TYPE).isSupported){
            return;
        }
        if (zipOutputSteam == null)
            return;
        File file = new File(folderPath + fileName);
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(fileName);
            FileInputStream inputStream = new FileInputStream(file);
            zipOutputSteam.putNextEntry(zipEntry);
            int len;
            // Streams the file into its entry in chunks of up to 100000 bytes.
            byte[] buffer = new byte[100000];
            while ((len = inputStream.read(buffer)) != -1) {
                zipOutputSteam.write(buffer, 0, len);
            }
            close(inputStream);
            zipOutputSteam.closeEntry();
        } else {
            String fileList[] = file.list();
            // empty directories still get an entry of their own
            if (fileList.length <= 0) {
                // The trailing separator marks the entry as a directory, for example files/empty/.
                ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }

            for (int i = 0; i < fileList.length; i++) {
                // Each child recurses with the same folderPath, so a nested file ends up as an
                // entry such as files/sub/b.txt.
                zipFiles(folderPath, fileName + File.separator + fileList[i], zipOutputSteam);
            }
        }
    }
}

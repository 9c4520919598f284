package ctrip.android.devtools.common;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * Rows of the file browser: the file's name, folders marked with a trailing "/" and their item
 * count, files with their size.
 */
public class FileListAdapter extends ArrayAdapter<File> {
    private final int resource;

    public FileListAdapter(Context context, int resource, List<File> files) {
        super(context, resource, files);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        TextView name = findText(row);
        if (name == null && row instanceof ViewGroup) {
            // The row layout is a bare container: the name goes in a text view of its own.
            name = new TextView(getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());
            name.setPadding(padding, padding, padding, padding);
            ((ViewGroup) row).addView(name);
        }
        File file = getItem(position);
        if (name != null && file != null) {
            if (file.isDirectory()) {
                String[] children = file.list();
                name.setText(file.getName() + "/  (" + (children != null ? children.length : 0) + ")");
            } else {
                name.setText(file.getName() + "  (" + formatSize(file.length()) + ")");
            }
        }
        return row;
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1f KB", bytes / 1024f);
        }
        return String.format(java.util.Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }
}

/*
 * Builds and shows a list dialog anchored at the bottom of the screen, whose rows are an optional
 * title, the given items, an optional extra row and an optional cancel row. showAlert stores the
 * dark-mode flag in the static isDarkMode and builds an AlertDialogAdapter that records each row's
 * type in nItemTypes. It then wires a click listener that reports the picked item index and
 * dismisses the dialog. Most methods first call PatchProxy.proxy with changeQuickRedirect and
 * return its result when isSupported is true; otherwise they run their own body.
 */
package com.ctrip.ibu.crnplugin.newcrnmap.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ctrip.ibu.localization.Shark;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapAlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnItemSelectedListener {
        void onItemSelected(int nIndex);
    }

    public interface OnMoreButtonClickedListener {
        void onMoreButtonClicked();
    }

    public interface OnCancelButtonClickedListener {
        void onCancelButtonClicked();
    }

    private static final int color_navigation_dialog_item_common_font_light = Color.parseColor("#287dfa");
    private static final int color_navigation_dialog_item_cancel_font_light = Color.parseColor("#455873");
    private static final int color_navigation_dialog_item_common_font_dark = Color.parseColor("#7eb0fc");
    private static final int color_navigation_dialog_item_cancel_font_dark = Color.parseColor("#b8c4d4");
    /**
     * Static and shared by every dialog and adapter. Each showAlert call overwrites it, and
     * getView reads it only when it inflates a row, so recycled rows keep the colors they were
     * created with.
     */
    private static boolean isDarkMode;

    public static class AlertDialogAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Row types stored per position in nItemTypes. TYPE_BUTTON is 0, so item rows get it from
         * the array's default zero fill without being set explicitly.
         */
        public static final int TYPE_BUTTON = 0;
        public static final int TYPE_TITLE = 1;
        public static final int TYPE_EXIT = 2;
        public static final int TYPE_CANCEL = 3;

        public static class ViewHolder {
            TextView text;
            int type;

            ViewHolder() {
            }
        }

        /**
         * Set when a title row occupies position 0; isEnabled uses it to make that row
         * unclickable.
         */
        private boolean bShowTitle = false;
        private boolean bShowExit = false;
        private List<String> mItems = new ArrayList<String>();
        /**
         * Parallel to mItems: nItemTypes[i] is the row type of mItems.get(i), and both end up the
         * same length.
         */
        private int[] nItemTypes;

        public AlertDialogAdapter(Context context, String title,
                                  String[] items, String extra, String cancel) {
            // A null or empty items array yields no item rows, while the title, extra and cancel
            // rows can still appear.
            if (items != null && 0 < items.length)
                mItems.addAll(Arrays.asList(items));
            // Counts the non-empty optional rows so nItemTypes can be sized once. Example: title
            // "T", items {"A","B"}, no extra and cancel "C" give tmpTotal 2 and an array of length
            // 4.
            int tmpTotal = 0;
            if (title != null && !title.equals(""))
                ++tmpTotal;
            if (extra != null && !extra.equals(""))
                ++tmpTotal;
            if (cancel != null && !cancel.equals(""))
                ++tmpTotal;
            nItemTypes = new int[tmpTotal + mItems.size()];
            if (title != null && !title.equals("")) {
                bShowTitle = true;
                nItemTypes[0] = TYPE_TITLE;
                // Inserting the title at index 0 shifts the items down by one, which lines them up
                // with their zero (TYPE_BUTTON) slots at indices 1..n.
                mItems.add(0, title);
            }
            if (extra != null && !extra.equals("")) {
                // mItems.size() before the add is the index the new row will take, so the type and
                // the text land at the same position.
                nItemTypes[mItems.size()] = TYPE_EXIT;
                mItems.add(extra);
            }
            if (cancel != null && !cancel.equals("")) {
                // Continuing the example: after the title, mItems is [T,A,B], so cancel goes to
                // index 3 and nItemTypes ends as [1,0,0,3].
                nItemTypes[mItems.size()] = TYPE_CANCEL;
                mItems.add(cancel);
            }
        }

        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1581,
                    new Class[0]);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            return mItems.size();
        }

        public Object getItem(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false,
                    1582, new Class[]{int.class});
            if (proxyResult.isSupported) {
                return proxyResult.result;
            }
            return mItems.get(position);
        }

        public long getItemId(int position) {
            // Every row reports id 0; the click handler works from the position only.
            return 0;
        }

        @Override
        public boolean isEnabled(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false,
                    1583, new Class[]{int.class});
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            // Only the title row is disabled. The item, extra and cancel rows fall back to the
            // BaseAdapter default and stay clickable.
            if (bShowTitle && position == 0)
                return false;
            else
                return super.isEnabled(position);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this,
                    changeQuickRedirect, false, 1584, new Class[]{int.class, View.class, ViewGroup.class});
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            String text = (String) getItem(position);
            ViewHolder holder;
            // The index is valid for any position below getCount, because the constructor keeps
            // nItemTypes and mItems the same length.
            int type = nItemTypes[position];
            // A recycled view is reused only if it was built for the same row type; otherwise a
            // fresh layout is inflated, because each type uses a different layout resource.
            if (convertView == null || ((ViewHolder) convertView.getTag()).type != type) {
                if (type == TYPE_CANCEL)
                    convertView = inflater.inflate(R.layout.alert_dialog_menu_item_cancel,
                            parent, false);
                else if (type == TYPE_BUTTON)
                    convertView = inflater.inflate(R.layout.alert_dialog_menu_item_button,
                            parent, false);
                else if (type == TYPE_TITLE)
                    convertView = inflater.inflate(R.layout.alert_dialog_menu_item_title,
                            parent, false);
                else if (type == TYPE_EXIT)
                    convertView = inflater.inflate(R.layout.alert_dialog_menu_item_special,
                            parent, false);
                holder = new ViewHolder();
                // The row's text view is taken as the first child of the inflated layout, and it
                // is forced to full width and 45 dp height.
                holder.text = (TextView) ((ViewGroup) convertView).getChildAt(0);
                holder.text.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(parent.getContext(),45)));
                holder.type = type;

                // Only cancel and button rows get themed backgrounds and text colors; title and
                // extra rows keep what their layouts define.
                if (isDarkMode) {
                    if (holder.type == TYPE_CANCEL) {
                        holder.text.setBackgroundResource(R.drawable.navigation_item_cancel_bound_bg_dark);
                        holder.text.setTextColor(color_navigation_dialog_item_cancel_font_dark);
                    } else if (holder.type == TYPE_BUTTON) {
                        holder.text.setBackgroundResource(R.drawable.navigation_item_common_bound_bg_dark);
                        holder.text.setTextColor(color_navigation_dialog_item_common_font_dark);
                    }
                } else {
                    if (holder.type == TYPE_CANCEL) {
                        holder.text.setBackgroundResource(R.drawable.navigation_item_cancel_bound_bg_light);
                        holder.text.setTextColor(color_navigation_dialog_item_cancel_font_light);
                    } else if (holder.type == TYPE_BUTTON) {
                        holder.text.setBackgroundResource(R.drawable.navigation_item_common_bound_bg_light);
                        holder.text.setTextColor(color_navigation_dialog_item_common_font_light);
                    }
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The text is set on every call, for both new and recycled views.
            holder.text.setText(text);
            return convertView;
        }
    }

    public static Dialog showAlert(Context context,
                                   String strTitle, String[] listArray, String listTextColor,
                                   OnItemSelectedListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, strTitle, listArray, listTextColor,
                listener}, null, changeQuickRedirect, true, 1578,
                new Class[]{Context.class, String.class, String[].class, String.class, OnItemSelectedListener.class});
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        }
        // The short form sets no cancel listener and always asks for the localized cancel row.
        return showAlert(context, strTitle, listArray, listTextColor, listener, null, true);
    }

    public static Dialog showAlert(Context context,
                                   String strTitle, String[] listArray, String listTextColor,
                                   OnItemSelectedListener listener,
                                   final DialogInterface.OnCancelListener cancelListener,
                                   boolean isNeedCancel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, strTitle, listArray, listTextColor,
                listener, cancelListener, new Byte(isNeedCancel ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 1579,
                new Class[]{Context.class, String.class, String[].class, String.class, OnItemSelectedListener.class,
                        DialogInterface.OnCancelListener.class, boolean.class});
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        }

        // Read before the adapter is created so that every row inflated for this dialog uses the
        // current theme.
        isDarkMode = DarkModeUtil.isDarkMode();

        final Dialog dlg = new Dialog(context, R.style.CtripDialog_Alert);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.alert_dialog_menu_layout, null);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(context),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        if (isDarkMode) {
            view.setBackgroundResource(R.color.navigation_dialog_dark_bg);
        } else {
            view.setBackgroundResource(R.color.navigation_dialog_light_bg);
        }

        final ListView listView = (ListView) view.findViewById(R.id.content_list);

        AlertDialogAdapter adapter;
        if (isNeedCancel) {
            // If this lookup returns an empty string, the adapter adds no cancel row.
            String cancel = Shark.getStringWithAppid("37999", "key.common.feedback.alert.cancel");
            // listTextColor is passed in the adapter's extra slot, so a non-empty value appears as
            // a TYPE_EXIT row after the items.
            adapter = new AlertDialogAdapter(context, strTitle, listArray, listTextColor, cancel);
        } else {
            adapter = new AlertDialogAdapter(context, strTitle, listArray, listTextColor, null);
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (PatchProxy.proxy(new Object[]{arg0, arg1, arg2, arg3}, this, changeQuickRedirect, false, 1580,
                        new Class[]{AdapterView.class, View.class, int.class, long.class}).isSupported) {
                    return;
                }
                // 有标题时第一行是标题, 选中项下标需减一
                if (!StringUtil.emptyOrNull(strTitle) && 0 <= arg2 - 1) {
                    // Example with a title, items {"A","B"} and no extra row: tapping row 2
                    // reports index 1 ("B"), and the cancel row at position 3 reports 2, which
                    // equals listArray.length.
                    listener.onItemSelected(arg2 - 1);
                    listView.requestFocus();
                } else {
                    // Without a title, the position is already the index into the rows. With a
                    // title, position 0 is disabled and never reaches here.
                    listener.onItemSelected(arg2);
                    listView.requestFocus();
                }
                // Every click dismisses the dialog after the listener runs, including a click on
                // the cancel row.
                dlg.dismiss();
            }
        });

        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0;
        lp.y = -1000;

        // x is zero and the width is the screen width, so together with BOTTOM gravity the sheet
        // spans the screen along its bottom edge.
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.gravity = Gravity.BOTTOM;

        // Pushes the edited attributes to the dialog window before the content is set and shown.
        dlg.onWindowAttributesChanged(lp);
        // Touching outside cancels the dialog. That calls cancelListener if one was given, but not
        // the item listener.
        dlg.setCanceledOnTouchOutside(true);
        if (cancelListener != null) {
            dlg.setOnCancelListener(cancelListener);
        }

        ViewGroup.LayoutParams layoutParamsDialog =
                new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content is sized to the screen width again here, matching the width already given to
        // the root view.
        dlg.setContentView(view, layoutParamsDialog);
        dlg.show();

        return dlg;
    }
}

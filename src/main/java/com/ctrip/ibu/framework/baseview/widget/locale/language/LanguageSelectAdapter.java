/*
 * RecyclerView adapter for the language list, built on MultiTypeAdapter, whose backing list comes
 * from getDatas and setDatas. Items of view type 1 are rendered by LanguageSelectItemDelegate,
 * which gets this adapter and can read the selected language code and click listener from it.
 * update replaces the whole list, optionally with the selected code, and redraws every row;
 * selectLanguage changes only the selection and also redraws every row. The item helpers treat
 * view type as a unique key: they find the first item of a type, then replace, remove or append
 * with the matching single-row notify call.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.language;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.recyclerview.adapter.MultiTypeAdapter;
import com.ctrip.ibu.framework.baseview.widget.recyclerview.adapter.MultiTypeData;
import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LanguageSelectAdapter extends MultiTypeAdapter<MultiTypeData, ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored for getOnLanguageClickListener; this adapter does not call it itself.
     */
    @Nullable
    private OnLanguageClickListener mOnLanguageClickListener;
    /**
     * Language code of the current selection; null until selectLanguage or update(data,
     * selectLanguage) sets it.
     */
    @Nullable
    private String mSelectLanguage;

    public LanguageSelectAdapter(Context context) {
        super(context);
        // view type 1: language items
        addMultiTypeDelegate(1, new LanguageSelectItemDelegate(this));
    }

    public int addItem(MultiTypeData data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8555, new Class[]{MultiTypeData.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // A null item is not added, and -1 reports that nothing was inserted.
        if (data == null) return -1;
        List<MultiTypeData> items = getDatas();
        items.add(data);
        // The position is found with indexOf after the append; when no equal item sits earlier in
        // the list this is the last slot, size - 1.
        int index = items.indexOf(data);
        notifyItemInserted(index);
        return index;
    }

    public int addOrUpdateIfExistItemByUniqueType(MultiTypeData data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8558, new Class[]{MultiTypeData.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Replace-or-append: an item with the same view type is replaced in place and its position
        // returned, otherwise the item is appended, so repeated calls never add a second item of a
        // type already present.
        int index = updateItemByUniqueType(data);
        return index < 0 ? addItem(data) : index;
    }

    public OnLanguageClickListener getOnLanguageClickListener() {
        return mOnLanguageClickListener;
    }

    @Nullable
    public String getSelectLanguage() {
        return mSelectLanguage;
    }

    public int removeItemByUniqueType(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 8556, new Class[]{int.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }

        List<MultiTypeData> items = getDatas();
        int size = items.size();
        // Only the first item of the type is removed; the loop returns at once, so the size read
        // before it never goes stale.
        for (int i = 0; i < size; i++) {
            MultiTypeData item = items.get(i);
            if (viewType == item.viewType()) {
                items.remove(i);
                notifyItemRemoved(i);
                return i;
            }
        }
        return -1;
    }

    public void selectLanguage(String languageCode) {
        if (PatchProxy.proxy(new Object[]{languageCode}, this, changeQuickRedirect, false, 8554, new Class[]{String.class}).isSupported) {
            return;
        }
        mSelectLanguage = languageCode;
        // A full refresh rebinds every row, so both the old and the new selected row redraw.
        notifyDataSetChanged();
    }

    public void setOnLanguageClickListener(@Nullable OnLanguageClickListener onLanguageClickListener) {
        mOnLanguageClickListener = onLanguageClickListener;
    }

    public void update(List<MultiTypeData> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8552, new Class[]{List.class}).isSupported) {
            return;
        }

        setDatas(data);
        // Full refresh because the whole list is replaced; the selected language code is left as
        // it was.
        notifyDataSetChanged();
    }

    public int updateItemByUniqueType(MultiTypeData data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8557, new Class[]{MultiTypeData.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }

        List<MultiTypeData> items = getDatas();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            MultiTypeData item = items.get(i);
            // Matches by view type, not identity: the first item of the same type is replaced and
            // only that row is rebound. Returning -1 when none matches is what makes
            // addOrUpdateIfExistItemByUniqueType append.
            if (data.viewType() == item.viewType()) {
                items.set(i, data);
                notifyItemChanged(i);
                return i;
            }
        }
        return -1;
    }

    public void update(List<MultiTypeData> data, String selectLanguage) {
        if (PatchProxy.proxy(new Object[]{data, selectLanguage}, this, changeQuickRedirect, false, 8553, new Class[]{List.class, String.class}).isSupported) {
            return;
        }

        setDatas(data);
        // The selection is stored before the single notifyDataSetChanged, so the rebind sees the
        // new list and code together.
        mSelectLanguage = selectLanguage;
        notifyDataSetChanged();
    }

    /**
     * Callback carrying the clicked item's bean and its adapter position.
     */
    public interface OnLanguageClickListener {
        void onLanguageClick(LanguageSelectItemBean bean, int position);
    }
}

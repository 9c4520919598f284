/*
 * Backs a ListView of package entries for the debug screen. setDatas swaps in a list of
 * PackageDevModel objects, and getCount and getItem read it, getItem through getPackageModel.
 * getView fills a row with name, code, build id and current build id. Each row caches its four
 * TextViews in a ViewHolder stored as the view tag, so a row is inflated only when the list passes
 * in no view to reuse.
 */
package ctrip.android.devtools.pkg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.devtools.R;
import ctrip.android.pkg.util.PackageDebugUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FetchPkgListAdapter extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty, so getCount returns 0 before any data arrives. setDatas assigns the caller's
     * list itself to this field, so the adapter reads that same list afterwards.
     */
    List<PackageDebugUtil.PackageDevModel> packageModels;
    private Context context;

    public FetchPkgListAdapter(Context context) {
        AppMethodBeat.i(86767);
        this.packageModels = new ArrayList<>();
        this.context = context;
        AppMethodBeat.o(86767);
    }

    public int getCount() {
        AppMethodBeat.i(86768);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22136, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(86768);
            return intValue;
        }
        int size = this.packageModels.size();
        AppMethodBeat.o(86768);
        return size;
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public Object getItem(int i) {
        AppMethodBeat.i(86771);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 22139, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            Object obj = proxy.result;
            AppMethodBeat.o(86771);
            return obj;
        }
        PackageDebugUtil.PackageDevModel packageModel = getPackageModel(i);
        AppMethodBeat.o(86771);
        return packageModel;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        AppMethodBeat.i(86770);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 22138, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            View view2 = (View) proxy.result;
            AppMethodBeat.o(86770);
            return view2;
        }
        // With no recycled row, the item layout is inflated and its views are cached in a
        // ViewHolder on the tag. A recycled row already carries one, so its tag is cast back
        // instead.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.devtools_kit_layout_debug_pkg_list_item, (ViewGroup) null);
            viewHolder = new ViewHolder();
            viewHolder.nameText = (TextView) view.findViewById(R.id.name);
            viewHolder.codeText = (TextView) view.findViewById(R.id.pkg_code);
            viewHolder.buildIdText = (TextView) view.findViewById(R.id.buildId);
            viewHolder.currentBuildIdText = (TextView) view.findViewById(R.id.current_buildId);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        PackageDebugUtil.PackageDevModel packageModel = getPackageModel(i);
        // A row is filled only when the model exists and both name and code are non-empty.
        // Otherwise every field is cleared, so a recycled row shows no stale text from the item it
        // held before.
        if (packageModel != null && StringUtil.isNotEmpty(packageModel.packageName) && StringUtil.isNotEmpty(packageModel.packageCode)) {
            viewHolder.nameText.setText(packageModel.packageName);
            viewHolder.codeText.setText(packageModel.packageCode);
            viewHolder.currentBuildIdText.setText(packageModel.currentBuildId);
            viewHolder.buildIdText.setText(packageModel.buildId);
            // An empty pkgUrl overrides the build id text set just above. For example, buildId
            // "1024" is shown as "1024" followed by a fixed warning suffix.
            if (StringUtil.isEmpty(packageModel.pkgUrl)) {
                viewHolder.buildIdText.setText(packageModel.buildId + ",pkgUrl数据异常");
            }
        } else {
            viewHolder.nameText.setText("");
            viewHolder.codeText.setText("");
            viewHolder.currentBuildIdText.setText("");
            viewHolder.buildIdText.setText("");
        }
        AppMethodBeat.o(86770);
        return view;
    }

    /**
     * A null list is ignored and the current data is kept. This does not call
     * notifyDataSetChanged, so the list redraws only when something else triggers it.
     */
    public void setDatas(ArrayList<PackageDebugUtil.PackageDevModel> arrayList) {
        if (arrayList != null) {
            this.packageModels = arrayList;
        }
    }

    public PackageDebugUtil.PackageDevModel getPackageModel(int i) {
        AppMethodBeat.i(86769);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 22137, new Class[]{Integer.TYPE}, PackageDebugUtil.PackageDevModel.class);
        if (proxy.isSupported) {
            PackageDebugUtil.PackageDevModel packageDevModel = (PackageDebugUtil.PackageDevModel) proxy.result;
            AppMethodBeat.o(86769);
            return packageDevModel;
        }
        // A position at or past the end returns null instead of throwing, and getView renders null
        // as an empty row. For example, with 3 items, position 3 gives null.
        PackageDebugUtil.PackageDevModel packageDevModel2 = i < this.packageModels.size() ? this.packageModels.get(i) : null;
        AppMethodBeat.o(86769);
        return packageDevModel2;
    }

    /**
     * Holds the four TextViews looked up once when the row is inflated, so getView skips
     * findViewById on reuse.
     */
    public static class ViewHolder {
        TextView buildIdText;
        TextView codeText;
        TextView currentBuildIdText;
        TextView nameText;

        ViewHolder() {
        }
    }

}

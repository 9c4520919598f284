package ctrip.android.devtools.pkg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.pkg.util.PackageDebugUtil;

/**
 * Lists the incremental packages that the package server offers for this app version, each with
 * the build in use locally, fetched from the server of the current environment.
 */
public class FetchPkgFragment extends Fragment {
    public static final String TAG = "FetchPkgFragment";

    private FetchPkgListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new FetchPkgListAdapter(inflater.getContext());
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // PackageDevUtil picks the server by environment: 1 is FAT, 3 is UAT, anything else
        // production. An empty version means the app's own version.
        int env = Env.isFAT() ? 1 : Env.isUAT() ? 3 : 0;
        PackageDevUtil.getInstance().fetchPkgInfoDatas(env, "", new PackageDebugUtil.FetchPackageDataCallBack() {
            @Override
            public void onFetchPkgInfoDatas(ArrayList<PackageDebugUtil.PackageDevModel> packageList, String error) {
                // Called on the main thread. The list is copied because PackageDevUtil clears and
                // refills the same list on its next fetch.
                if (adapter != null && isAdded()) {
                    adapter.setDatas(new ArrayList<>(packageList));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}

/*
 * Hosts the media list selector widget inside a fragment and forwards each selector operation to
 * it. onCreateView hands the constructor's params to the widget and registers this fragment for
 * permission requests. Until onCreateView has run the widget field is null, so each forwarding
 * method does nothing and getSelectedMediaManager returns null. The widget's permission result
 * data is logged on pause while the activity stays alive, and on destroy only when the activity is
 * missing or finishing. Each method lets a Robust redirect take the call first and skips its body
 * when that reports isSupported.
 */
package ctrip.base.ui.mediatools.selector.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.base.component.CtripBaseFragment;
import ctrip.base.ui.mediatools.selector.SelectedMediaInfoListManager;
import ctrip.base.ui.mediatools.selector.listener.OnAlbumQueryResultListener;
import ctrip.base.ui.mediatools.selector.listener.OnLoadNexPageDataListener;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorAlbumInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorGroupType;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorParams;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorRefreshParams;

public class CTMediaListSelectorFragment extends CtripBaseFragment implements IMediaSelectorOperation {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept from construction and passed to the widget only when the view is created.
     */
    private final CTMediaSelectorParams mParams;

    /**
     * Assigned in onCreateView from the inflated layout; null before that, which is why every
     * forwarding method checks it.
     */
    private CTMediaListSelectorWidget mSelectorWidget;

    public CTMediaListSelectorFragment(CTMediaSelectorParams param) {
        this.mParams = param;
    }

    /**
     * Reached from onDestroy only when the activity is absent or finishing, the case onPause
     * skips, so the two paths do not both log for the same ending.
     */
    private void onActivityWillDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57501, new Class[0]).isSupported)
            return;
        if (this.mSelectorWidget != null)
            this.mSelectorWidget.logResultPermissionDataInfo();
    }

    public void forbiddenScroll(boolean forbidden) {
        if (PatchProxy.proxy(new Object[] { Byte.valueOf(forbidden ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 57499, new Class[] { boolean.class }).isSupported)
            return;
        if (this.mSelectorWidget != null)
            this.mSelectorWidget.forbiddenScroll(forbidden);
    }

    public SelectedMediaInfoListManager getSelectedMediaManager() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57492, new Class[0]);
        if (patchProxyResult.isSupported)
            return (SelectedMediaInfoListManager)patchProxyResult.result;
        // Returns null before onCreateView has set the widget.
        return (this.mSelectorWidget != null) ? this.mSelectorWidget.getSelectedMediaManager() : null;
    }

    public void loadAlbum(CTMediaSelectorAlbumInfo albumInfo) {
        if (PatchProxy.proxy(new Object[] { albumInfo }, this, changeQuickRedirect, false, 57490, new Class[] { CTMediaSelectorAlbumInfo.class }).isSupported)
            return;
        if (this.mSelectorWidget != null)
            this.mSelectorWidget.loadAlbum(albumInfo);
    }

    public void loadNexPage(CTMediaSelectorGroupType groupType, OnLoadNexPageDataListener listener) {
        if (PatchProxy.proxy(new Object[] { groupType, listener }, this, changeQuickRedirect, false, 57493, new Class[] { CTMediaSelectorGroupType.class, OnLoadNexPageDataListener.class }).isSupported)
            return;
        if (this.mSelectorWidget != null)
            this.mSelectorWidget.loadNexPage(groupType, listener);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, container, savedInstanceState }, this, changeQuickRedirect, false, 57487, new Class[] { LayoutInflater.class, ViewGroup.class, Bundle.class });
        if (patchProxyResult.isSupported)
            return (View)patchProxyResult.result;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.common_media_tools_selector_fragment, container, false);
        // The layout must contain a CTMediaListSelectorWidget under this id; the cast and the
        // calls below assume it is there.
        this.mSelectorWidget = (CTMediaListSelectorWidget)view.findViewById(R.id.media_selector_widget);
        this.mSelectorWidget.setNeedPermissionsFragment(this);
        // The widget receives its permission host first and its params second.
        this.mSelectorWidget.setParams(this.mParams);
        return view;
    }

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57498, new Class[0]).isSupported)
            return;
        // A null activity counts as ending here, so logging still happens when the fragment is
        // detached.
        if (getActivity() == null || getActivity().isFinishing())
            onActivityWillDestroy();
        // The widget's onDestroy runs after the logging above and before super.onDestroy.
        if (this.mSelectorWidget != null)
            this.mSelectorWidget.onDestroy();
        super.onDestroy();
    }

    public void onMediaSelectComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57495, new Class[0]).isSupported)
            return;
        if (this.mSelectorWidget != null)
            this.mSelectorWidget.onMediaSelectComplete();
    }

    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57500, new Class[0]).isSupported)
            return;
        // super.onPause runs first; a finishing activity is skipped here because onDestroy logs
        // that case.
        super.onPause();
        if (getActivity() != null && !getActivity().isFinishing() &&
                this.mSelectorWidget != null)
            this.mSelectorWidget.logResultPermissionDataInfo();
    }

    public void queryAlbumList(OnAlbumQueryResultListener listener) {
        if (PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, 57488, new Class[] { OnAlbumQueryResultListener.class }).isSupported)
            return;
        // Album results arrive through the listener from the widget; nothing is returned here.
        if (this.mSelectorWidget != null)
            this.mSelectorWidget.queryAlbumList(listener);
    }

    public void refreshCollections(CTMediaSelectorRefreshParams refreshParams) {
        if (PatchProxy.proxy(new Object[] { refreshParams }, this, changeQuickRedirect, false, 57496, new Class[] { CTMediaSelectorRefreshParams.class }).isSupported)
            return;
        if (this.mSelectorWidget != null)
            this.mSelectorWidget.refreshCollections(refreshParams);
    }

    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57489, new Class[0]).isSupported)
            return;
        if (this.mSelectorWidget != null)
            this.mSelectorWidget.reload();
    }

    public void setCurrentItem(CTMediaSelectorGroupType groupType) {
        if (PatchProxy.proxy(new Object[] { groupType }, this, changeQuickRedirect, false, 57491, new Class[] { CTMediaSelectorGroupType.class }).isSupported)
            return;
        if (this.mSelectorWidget != null)
            this.mSelectorWidget.setCurrentItem(groupType);
    }

    public void setListContentMarginBottom(int marginBottom) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(marginBottom) }, this, changeQuickRedirect, false, 57494, new Class[] { int.class }).isSupported)
            return;
        if (this.mSelectorWidget != null)
            this.mSelectorWidget.setListContentMarginBottom(marginBottom);
    }

    public void setSelectorContentHeight(int height) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(height) }, this, changeQuickRedirect, false, 57497, new Class[] { int.class }).isSupported)
            return;
        if (this.mSelectorWidget != null)
            this.mSelectorWidget.setSelectorContentHeight(height);
    }
}

/*
 * Ties a creation-template selected view into the album picker. The constructor shows and
 * configures the view when a CreationTemplateConfig is given, and hides it otherwise.
 * refreshTemplateSelectedView later passes the current image selection to that same view, so the
 * constructor must run first.
 */
package ctrip.business.pic.album.ui.creationtemplete;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.pic.album.core.AlbumConfig;
import ctrip.business.pic.album.core.CreationTemplateConfig;
import ctrip.business.pic.album.model.ImageInfo;

import java.util.ArrayList;

public class PicSelectCreationTemplateViewManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    private PicSelectCreationTemplateSelectedView mCreationTemplateSelectedView;

    public PicSelectCreationTemplateViewManager(AlbumConfig.AlbumTheme theme,
                                                CreationTemplateConfig config,
                                                PicSelectCreationTemplateSelectedView selectedView,
                                                PicSelectCreationTemplateSelectedView.CreationTemplateSelectedViewEventListener listener) {
        AppMethodBeat.i(102077);
        mCreationTemplateSelectedView = selectedView;
        // A null config sets the view to GONE, so it takes no layout space and initConfig is never
        // called.
        if (config == null) {
            mCreationTemplateSelectedView.setVisibility(View.GONE);
        } else {
            mCreationTemplateSelectedView.setVisibility(View.VISIBLE);
            mCreationTemplateSelectedView.initConfig(theme, config, listener);
        }
        AppMethodBeat.o(102077);
    }

    public void refreshTemplateSelectedView(ArrayList<ImageInfo> selectedImageList) {
        AppMethodBeat.i(102078);
        // Unless PatchProxy reports the call as supported, the list goes to the view's
        // refreshDataList. Both branches end with the matching AppMethodBeat.o call.
        if (!PatchProxy.proxy(new Object[]{selectedImageList}, this, changeQuickRedirect, false, 36350, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            mCreationTemplateSelectedView.refreshDataList(selectedImageList);
            AppMethodBeat.o(102078);
        } else {
            AppMethodBeat.o(102078);
        }
    }

}

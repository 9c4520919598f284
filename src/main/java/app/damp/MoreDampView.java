/*
 * Inflates one fixed layout for a host parent and relays move and click events to whatever
 * DampListener setListener last stored, doing nothing when none is set. Each method first asks
 * PatchProxy whether a patch handles the call and returns at once if so. AppMethodBeat.i and
 * AppMethodBeat.o calls with one shared id bracket each method body, so o must run on every return
 * path, including the early patch return.
 */
package app.damp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import provider.ViewProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Supplies the "more" damp view and forwards its callbacks to an optional listener.
 */
public class MoreDampView implements ViewProvider, DampListener {

    /**
     * Static redirect handed to every PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last offset received by onViewMoved; stays 0 until the first move.
     */
    private float offset = 0;
    private final Context context;
    /**
     * Nullable; both callbacks check it before forwarding.
     */
    private DampListener listener;

    public MoreDampView(Context context) {
        this.context = context;
    }

    @Override
    public void onViewClicked(View view) {
        AppMethodBeat.i(7112);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26336, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(7112);
            return;
        }
        if (listener != null) {
            listener.onViewClicked(view);
        }
        AppMethodBeat.o(7112);
    }

    @Override
    public void onViewMoved(float offset, float zoom, View view) {
        AppMethodBeat.i(7111);
        if (PatchProxy.proxy(new Object[]{new Float(offset), new Float(zoom), view}, this, changeQuickRedirect, false, 26335, new Class[]{Float.TYPE, Float.TYPE, View.class}).isSupported) {
            AppMethodBeat.o(7111);
            return;
        }
        if (listener != null) {
            listener.onViewMoved(offset, zoom, view);
        }
        // Stored only after forwarding, so the listener runs before this field changes.
        this.offset = offset;
        AppMethodBeat.o(7111);
    }

    @Override
    public void onViewRecycled(View view) {
    }

    @Override
    public void onPositionChanged(int position, View view) {
    }

    public void setListener(DampListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(ViewGroup parent) {
        AppMethodBeat.i(7110);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 26334, new Class[]{ViewGroup.class});
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            AppMethodBeat.o(7110);
            return view;
        }
        // With attachToRoot false, parent only supplies layout params and the caller adds the
        // returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_index_palstore_more_damp, parent, false);
        AppMethodBeat.o(7110);
        return view;
    }
}

/*
 * A drawee view whose generic hierarchy either is supplied by the caller or is built from XML
 * attributes. Each constructor that takes attributes runs the matching parent constructor and then
 * inflateHierarchy. That method builds a hierarchy builder from the attributes, applies the
 * builder's desired aspect ratio to the view, and installs the built hierarchy. The one-argument
 * constructor inflates with null attributes, so it gets the builder's defaults.
 */
package ctrip.business.imageloader.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchyInflater;
import com.facebook.drawee.view.DraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CtripGenericDraweeView extends DraweeView<GenericDraweeHierarchy> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Skips XML inflation; the given hierarchy is installed as is, and no aspect ratio is applied.
     */
    public CtripGenericDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context);
        AppMethodBeat.i(98450);
        setHierarchy(hierarchy);
        AppMethodBeat.o(98450);
    }

    public void inflateHierarchy(Context context, AttributeSet attrs) {
        AppMethodBeat.i(98455);
        // When the patch proxy reports that it handled the call, the method returns without
        // inflating anything.
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 35592, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(98455);
            return;
        }
        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyInflater.inflateBuilder(context, attrs);
        // The aspect ratio and the hierarchy both come from the same builder, so one read of the
        // attributes configures both.
        setAspectRatio(builder.getDesiredAspectRatio());
        setHierarchy(builder.build());
        AppMethodBeat.o(98455);
    }

    public CtripGenericDraweeView(Context context) {
        super(context);
        AppMethodBeat.i(98451);
        inflateHierarchy(context, null);
        AppMethodBeat.o(98451);
    }

    public CtripGenericDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(98452);
        inflateHierarchy(context, attrs);
        AppMethodBeat.o(98452);
    }

    public CtripGenericDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(98453);
        inflateHierarchy(context, attrs);
        AppMethodBeat.o(98453);
    }

    /**
     * Only available from API 21, which added the four-argument View constructor with a default
     * style resource.
     */
    @TargetApi(21)
    public CtripGenericDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(98454);
        inflateHierarchy(context, attrs);
        AppMethodBeat.o(98454);
    }
}

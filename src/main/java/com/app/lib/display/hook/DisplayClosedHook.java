/*
 * Lancet weaver code that inserts logic into onDetachedFromWindow and onDismiss(DialogInterface)
 * of leaf classes implementing Displayable. Because mayCreateSuper is set, these methods are also
 * created where a class does not declare them. Both inserted bodies report the instance to
 * DisplayManager as dismissed before the original method body runs.
 */
package com.app.lib.display.hook;

import android.content.DialogInterface;

import com.app.lib.display.DisplayManager;
import com.app.lib.display.core.Displayable;
import com.renralin.lancet.api.Origin;
import com.renralin.lancet.api.Scope;
import com.renralin.lancet.api.This;
import com.renralin.lancet.api.annotations.ImplementedInterface;
import com.renralin.lancet.api.annotations.Insert;
import com.renralin.lancet.api.annotations.TargetMethod;
import com.renralin.lancet.api.annotations.Weaver;
import com.tencent.matrix.trace.core.AppMethodBeat;

@Weaver
public class DisplayClosedHook {

    @Insert(mayCreateSuper = true)
    @TargetMethod(methodName = "onDetachedFromWindow")
    @ImplementedInterface(value = "com.app.lib.display.core.Displayable",
            scope = Scope.LEAF)
    public void hookOnDetachedFromWindow() {
        AppMethodBeat.i(17385);
        Displayable d = (Displayable) This.get();
        // This.get() is the woven Displayable instance, so DisplayManager hears about it before
        // Origin.callVoid runs the original body.
        DisplayManager.notifyOnDismiss(d);
        Origin.callVoid();
        AppMethodBeat.o(17385);
    }

    @Insert(mayCreateSuper = true)
    @TargetMethod(methodName = "onDismiss")
    @ImplementedInterface(value = "com.app.lib.display.core.Displayable",
            scope = Scope.LEAF)
    public void hookOnDismiss(DialogInterface dialog) {
        AppMethodBeat.i(17384);
        Displayable d = (Displayable) This.get();
        DisplayManager.notifyOnDismiss(d);
        Origin.callVoid();
        AppMethodBeat.o(17384);
    }

}

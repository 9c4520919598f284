/*
 * Empty Weaver-annotated class holding only a static patch hook field.
 */
package app.weaver;

import com.renralin.lancet.api.annotations.Weaver;
import com.meituan.robust.ChangeQuickRedirect;

@Weaver
public class PatchWeaver {
    public static ChangeQuickRedirect changeQuickRedirect;
}

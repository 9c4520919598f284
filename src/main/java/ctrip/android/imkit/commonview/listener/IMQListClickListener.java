package ctrip.android.imkit.commonview.listener;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.imlib.sdk.implus.ai.AIQModel;

/**
 * Tap on a question of an AI card's question list (guess questions, FAQ, menu items).
 */
public abstract class IMQListClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called as onQClick(question, page or count per page, position).
     */
    public abstract void onQClick(AIQModel model, int page, int position);
}

package ctrip.android.pay.base.shark;

import android.content.Context;
import android.widget.TextView;

/**
 * Implemented by views whose text comes from an i18n key. setPreviewText replaces the text that is
 * shown.
 */
public interface II18nView {
    String MULTI_LAN_PREFIX = "key.";
    /**
     * 返回 i18nKey
     */
    String getI18nKey();

    /**
     * 返回原始文案
     *
     * @return
     */
    String getI18nText();

    /**
     * 返回 Context
     *
     * @return
     */
    Context getI18nContext();

    /**
     * 重新设置文案
     *
     * @param previewText
     */
    void setPreviewText(String previewText);

    /**
     * 返回 I18nTextView
     * @return
     */
    TextView getI18nView();
}

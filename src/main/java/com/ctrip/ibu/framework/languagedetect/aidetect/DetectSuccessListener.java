/*
 * Forwards one successful language result, cast to String, to LanguageDetector.checkReferLanguage
 * together with the text, its indexes, the detect key, the shared result list and the latch.
 */
package com.ctrip.ibu.framework.languagedetect.aidetect;

import com.ctrip.ibu.framework.languagedetect.base.Text;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 语言识别成功回调，将结果交给 LanguageDetector 处理
 */
public final class DetectSuccessListener implements OnSuccessListener {
    //识别的文本内容
    public final Text text;
    /**
     * Stored as given and passed through unchanged along with detectKey; this class reads neither.
     */
    public final int[] indexes;
    public final String detectKey;
    //检测结果返回集合
    public final List resultList;
    //多任务同步锁
    public final CountDownLatch latch;

    public DetectSuccessListener(Text text, int[] indexes, String detectKey,
                                 List resultList, CountDownLatch latch) {
        this.text = text;
        this.indexes = indexes;
        this.detectKey = detectKey;
        this.resultList = resultList;
        this.latch = latch;

    }

    @Override
    public final void onSuccess(Object o) {
        LanguageDetector.checkReferLanguage(text, indexes, detectKey, resultList, latch, (String) o);
    }
}

/*
 * Loads the language list for an ILanguageSelectView off the main thread and delivers it on the
 * main thread together with the current locale's language code. The subscription is kept in a
 * CompositeDisposable so that detach can cancel it.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.language;

import com.ctrip.ibu.framework.common.view.mvp.p.AbsPresenter;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LanguageSelectPresenter extends AbsPresenter<ILanguageSelectView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CompositeDisposable mCompositeDisposable;
    private LanguageSelectModel mModel;

    /**
     * Model and view are attached here, before any load. loadLanguagies relies on the view field
     * that attach sets.
     */
    public LanguageSelectPresenter(ILanguageSelectView view) {
        mModel = new LanguageSelectModel();
        attachModel(mModel);
        attach(view);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public synchronized void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8589, new Class[0]).isSupported) {
            return;
        }
        // Disposing stops a load still in flight from reaching showLanguages. A disposed
        // CompositeDisposable also disposes anything added to it later.
        super.detach();
        mCompositeDisposable.dispose();
    }

    /**
     * 加载语种
     */
    public void loadLanguagies() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8588, new Class[0]).isSupported) {
            return;
        }
        // The model's callable runs on the io scheduler, and results are observed on the main
        // thread, where the view can be updated.
        mCompositeDisposable.add(mModel.getLanguages().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<IbuLocaleLanguage>>() {
                    @Override
                    public void accept(List<IbuLocaleLanguage> languages) throws Exception {
                        if (PatchProxy.proxy(new Object[]{languages}, this, changeQuickRedirect, false, 8590, new Class[]{List.class}).isSupported) {
                            return;
                        }
                        // The code is read when the results arrive, not when loading starts.
                        String recommandLanguagecode = IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode();
                        view.showLanguages(languages, recommandLanguagecode);
                    }
                })
        );
    }

}

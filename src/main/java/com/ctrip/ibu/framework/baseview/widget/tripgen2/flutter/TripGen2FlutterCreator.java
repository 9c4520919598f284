/*
 * Publishes one shared creator of Flutter fragments through a state flow and lets coroutine
 * callers suspend until one exists. Other code stores an implementation into creator, and
 * awaitCreator drops the initial null and resumes with the first non-null value, so callers need
 * no ordering with that registration.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.flutter.embedding.android.FlutterFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TripGen2FlutterCreator {

    /**
     * @param routerId 路由标识符
     * @return flutter页面框架
     */
    @NotNull
    FlutterFragment createFragment(@NotNull String routerId);


    /**
     * 销毁FlutterView
     */
    void destroyFlutterView();

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Starts as null, meaning no implementation yet; assigning its value is the registration step
     * that awaitCreator waits for.
     */
    @JvmField
    @NotNull
    MutableStateFlow<TripGen2FlutterCreator> creator = StateFlowKt.MutableStateFlow(null);

    /**
     * 伴生对象
     */
    final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        final static Companion INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * 等待第一个非空的Creator。
         */
        @Nullable
        public final Object awaitCreator(@NotNull Continuation<? super TripGen2FlutterCreator> continuation) {
            // When an installed patch reports isSupported, its result is returned in place of the
            // body below.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{continuation}, this, changeQuickRedirect, false, 10845, new Class[]{Continuation.class});
            if (result.isSupported) {
                return result.result;
            } else {
                // first returns at once if a creator is already set; otherwise it suspends until
                // the flow emits a non-null value.
                return FlowKt.first(FlowKt.filterNotNull(TripGen2FlutterCreator.creator), continuation);
            }
        }

    }
}

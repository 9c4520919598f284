/*
 * Collects help-center options and opens the "contactus" page of the "myctrip" module through
 * Router with them in a Bundle. Callers chain create, then source, orderId and launch in any
 * order, then call start. launch stores each chosen Component as its desc string in a set, so
 * repeated launch calls add to it and duplicates collapse. parseComponents turns those strings
 * back into enum values.
 */
package com.ctrip.ibu.framework.common.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.ctrip.ibu.framework.router.Router;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 客户服务启动辅助类
 */
public class HelpCenter {
    private static final String PAGE_NAME       = "contactus";
    public static final  String KEY_SOURCE      = "biztype";
    public static final  String KEY_ORDER_ID    = "orderid";
    public static final  String KEY_COMPONENTS  = "svcs";
    public static final  String COMPONENT_FAQ   = "faq";
    public static final  String COMPONENT_EMAIL = "email";
    /**
     * 在线客服
     */
    public static final  String COMPONENT_SERVICE_CHAT = "servicechat";
    /**
     * 电话
     */
    public static final  String COMPONENT_TELEPHONE    = "tel";
    /**
     * voip打电话
     */
    public static final  String COMPONENT_VOIP         = "voip";

    /**
     * desc is the string placed in the Bundle's "svcs" list and matched by parseComponents.
     */
    public enum Component {
        SERVICE_CHAT(COMPONENT_SERVICE_CHAT),
        EMAIL(COMPONENT_EMAIL),
        TELEPHONE(COMPONENT_TELEPHONE),
        VOIP(COMPONENT_VOIP),
        FAQ(COMPONENT_FAQ),
        ;

        String desc;

        Component(String desc) {
            this.desc = desc;
        }
    }

    /**
     * An ArraySet does not keep insertion order, so the list passed to the page need not follow
     * the order given to launch.
     */
    private ArraySet<String> components = new ArraySet<>();
    private String   source;
    /**
     * Left at 0 if orderId is never called; it is still written to the Bundle.
     */
    private long     orderId;

    public static HelpCenter create() {
        return new HelpCenter();
    }

    /**
     * 设置来源
     */
    public HelpCenter source(String source) {
        this.source = source;
        return this;
    }

    /**
     * 设置订单号
     */
    public HelpCenter orderId(long orderId) {
        this.orderId = orderId;
        return this;
    }

    public HelpCenter launch(@NonNull Component... components) {
        List<Component> list = Arrays.asList(components);
        launch(list);
        return this;
    }

    @SuppressLint("CheckResult")
    public HelpCenter launch(@NonNull List<Component> components) {
        // Null entries are dropped before mapping. Without a scheduler the Flowable runs on the
        // calling thread, so the set is filled before launch returns; the returned Disposable is
        // not kept.
        Flowable.fromIterable(components)
                .filter(new Predicate<Component>() {
                    @Override
                    public boolean test(Component component) throws Exception {
                        return component != null;
                    }
                })
                .map(new Function<Component, String>() {
                    @Override
                    public String apply(Component component) {
                        return component.desc;
                    }
                })
                .toList()
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        HelpCenter.this.components.addAll(strings);
                    }
                });
        return this;
    }

    /**
     * Walks the enum in declaration order, so each component appears at most once and unknown
     * strings are ignored; ["tel","faq","x","tel"] gives [TELEPHONE, FAQ], and null input gives an
     * empty list.
     */
    public static List<Component> parseComponents(List<String> components) {
        List<Component> componentList = new ArrayList<>();
        if (components != null) {
            Component[] values = Component.values();
            for (Component component : values) {
                if (components.contains(component.desc)) {
                    componentList.add(component);
                }
            }
        }
        return componentList;
    }

    /**
     * 启动入口
     */
    public void start(Context context, Bundle extraBundle) {
        // A passed-in Bundle is modified in place, and any existing "biztype", "orderid" or "svcs"
        // entries are overwritten; source may be null.
        final Bundle bundle = extraBundle != null ? extraBundle : new Bundle();
        bundle.putString(KEY_SOURCE, source);
        bundle.putLong(KEY_ORDER_ID, orderId);
        // The set is copied into an ArrayList, which is Serializable, before it is stored under
        // "svcs".
        ArrayList<String> compens = new ArrayList<>(components);
        bundle.putSerializable(KEY_COMPONENTS, compens);
        Router.goTo(context, "myctrip", PAGE_NAME, bundle);
    }
}

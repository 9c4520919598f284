// Stand-in for xUtils3 (org.xutils, not served): x.view() sets the @ContentView layout of an
// activity and fills its @ViewInject fields by id, walking up to the framework classes.
package org.xutils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public final class x {

    private static final ViewInjector VIEW = new ViewInjector() {
        @Override
        public void inject(Object target) {
            Activity activity = (Activity) target;
            ContentView contentView = findContentView(target.getClass());
            if (contentView != null) {
                activity.setContentView(contentView.value());
            }
            injectFields(target, activity.getWindow().getDecorView());
        }

        @Override
        public View inject(Object fragment, LayoutInflater inflater, ViewGroup container) {
            View root = null;
            ContentView contentView = findContentView(fragment.getClass());
            if (contentView != null) {
                root = inflater.inflate(contentView.value(), container, false);
            } else if (fragment instanceof androidx.fragment.app.Fragment) {
                root = ((androidx.fragment.app.Fragment) fragment).getView();
            }
            if (root != null) {
                injectFields(fragment, root);
            }
            return root;
        }
    };

    private x() {
    }

    public static ViewInjector view() {
        return VIEW;
    }

    private static ContentView findContentView(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            ContentView contentView = c.getAnnotation(ContentView.class);
            if (contentView != null) {
                return contentView;
            }
        }
        return null;
    }

    private static void injectFields(Object target, View root) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null) {
                    continue;
                }
                View view = root.findViewById(viewInject.value());
                if (view == null || !field.getType().isInstance(view)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }
}

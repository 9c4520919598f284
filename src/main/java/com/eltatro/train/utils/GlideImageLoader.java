/*
 * Keeps one loader for the whole process. It is built from the first caller's context reduced to
 * the application context, and each URL is handed to Glide for its image view.
 */
package com.eltatro.train.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads remote images into image views through Glide, for the application's context.
 */
public class GlideImageLoader {

    /**
     * volatile lets the double-checked lock in getInstance hand a fully built loader to other
     * threads.
     */
    private static volatile GlideImageLoader instance;

    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GlideImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader(context);
                }
            }
        }
        return instance;
    }

    public void display(ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}

/*
 * Routes every image request of the picture picker to ImageLoaderUtils.loadImage with just the
 * target view and url; the context argument is not used, so loading works from the ImageView
 * alone. One shared INSTANCE is enough because the class holds no state.
 */
package com.galvirex.health.main.util;

import android.content.Context;
import android.widget.ImageView;

import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture picker's image loading, through the app's own loader (PictureSelector 2.7 asks the
 * app for one before it opens the gallery).
 */
public class PictureImageEngine implements ImageEngine {

    public static final PictureImageEngine INSTANCE = new PictureImageEngine();

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoaderUtils.loadImage(imageView, url);
    }

    /**
     * Loads into imageView exactly like the plain overload; longImageView and callback are left
     * untouched.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        ImageLoaderUtils.loadImage(imageView, url);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        ImageLoaderUtils.loadImage(imageView, url);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        ImageLoaderUtils.loadImage(imageView, url);
    }
}

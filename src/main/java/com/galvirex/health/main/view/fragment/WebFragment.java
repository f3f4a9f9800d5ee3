/*
 * Shows either a web page or a downloaded image, depending on the "type" argument set by
 * newInstance. For type 1, initView builds an AgentWeb view inside flContent and posts the page
 * title once loading reaches 100 percent. For any other type, Glide fetches the URL as a bitmap,
 * and setBitmapToImg redraws it from BitmapRegionDecoder strips of at most 3000 pixels into one
 * bitmap for imgContent. mProgress and mTitle are shared between the two WebChromeClient
 * callbacks, and onDestroy destroys the WebView when one was created.
 */
package com.galvirex.health.main.view.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.just.agentweb.AgentWeb;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.base.view.BaseMvvmFragment;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.FragmentWebBinding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 网页、图片类型界面class
 */
public class WebFragment extends BaseMvvmFragment<BaseViewModel, FragmentWebBinding> {
    // WEB加载进度基数
    private static final int PROGRESS_GRADE = 100;
    
    // WEB容器
    private AgentWeb mAgentWeb;
    // 网页标题
    private String mTitle = "";
    // WEB加载的进度条
    private int mProgress = 0;

    /**
     * 实例
     *
     * @param type 1为网页，其他为图片
     * @param url
     */
    public static WebFragment newInstance(int type, String url) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("url", url);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    /**
     * 长图分割
     *
     * @param bitmap 图片
     */
    private void setBitmapToImg(Bitmap bitmap) {
        try {
            //获取到bitmap的宽高
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The bitmap is re-encoded to JPEG bytes because BitmapRegionDecoder reads from a
            // stream, not from a Bitmap already in memory.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(isBm, false);
            int sourceWidth = decoder.getWidth();
            int sourceHeight = decoder.getHeight();

            // 分割图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            int regionHeight = 3000;
            // Example: a height of 7500 gives num 2 and last 1500, so the strips cover 0–3000,
            // 3000–6000 and 6000–7500. A height of 2000 gives num 0, and the loaded bitmap is used
            // whole.
            int num = sourceHeight / regionHeight;
            int last = sourceHeight % regionHeight;
            List<Bitmap> bitmapList = new ArrayList<>();
            Rect rect = new Rect();
            if (num == 0) {
                bitmapList.add(bitmap);// 原图输出
            } else {
                for (int i = 0; i < num; i++) {
                    // Each band spans the full width and 3000 pixels of height; the same Rect
                    // instance is reset before every decode.
                    rect.set(0, 0 + i * regionHeight, sourceWidth, 0 + (i + 1) * regionHeight);
                    Bitmap regionBitmap = decoder.decodeRegion(rect, options);
                    bitmapList.add(regionBitmap);
                }
                if (last > 0) {
                    // The remainder strip ends at sourceHeight, so it is shorter than
                    // regionHeight.
                    rect.set(0, 0 + num * regionHeight, sourceWidth, 0 + sourceHeight);
                    Bitmap regionBitmap = decoder.decodeRegion(rect, options);
                    bitmapList.add(regionBitmap);
                }
            }

            // The decoder is released once every strip has been decoded; the strips are separate
            // bitmaps and stay usable for drawing.
            decoder.recycle();
            // The output has the full source size, and each strip is drawn at the running total of
            // the earlier strips' heights, so the strips sit back to back in source order.
            Bitmap finalBitmap = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(finalBitmap);
            int top = 0;
            Paint paint = new Paint();
            for (int i = 0; i < bitmapList.size(); i++) {
                Bitmap b = bitmapList.get(i);
                tempCanvas.drawBitmap(b, 0, top, paint);
                top += b.getHeight();
                // Each decoded strip is recycled as soon as it is drawn; the loader's bitmap is left to the loader.
                if (b != bitmap) {
                    b.recycle();
                }
            }
            bitmapList.clear();

            ((FragmentWebBinding) getBinding()).imgContent.setImageBitmap(finalBitmap);
        } catch (IOException e) {
            // A stream failure is only logged, and imgContent keeps whatever it showed before.
            DebugLog.e(TAG, "setBitmapToImg() e = " + e.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void initView() {
        //WEB
        String url = requireArguments().getString("url");
        DebugLog.d(TAG, "initView() url = " + url);
        int type = requireArguments().getInt("type");

        // Any type other than 1 takes the image branch.
        if (1 == type) {
            // WEB
            getBinding().flContent.setVisibility(View.VISIBLE);
            getBinding().svImage.setVisibility(View.GONE);

            //WEB监听
            WebChromeClient webChromeClient = new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    DebugLog.d(TAG, "onProgressChanged() newProgress = " + newProgress);

                    // Only the final value 100 is recorded; intermediate progress values are
                    // logged and otherwise ignored.
                    if (newProgress == PROGRESS_GRADE) {
                        mProgress = PROGRESS_GRADE;
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    DebugLog.d(TAG, "onReceivedTitle() title = " + title);

                    // A title that arrives before loading finishes is not posted. After posting,
                    // mProgress drops back to 0, so no further title is sent until progress
                    // reaches 100 again.
                    if (mProgress == PROGRESS_GRADE) {
                        mTitle = title;
                        EventRouter.postWebTittle(mTitle);

                        mProgress = 0;
                    }
                }
            };
            //加载
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(getBinding().flContent, new FrameLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setWebChromeClient(webChromeClient)
                    .setMainFrameErrorView(LayoutInflater.from(getContext()).inflate(R.layout.web_error_page, null))
                    .createAgentWeb()
                    .ready()
                    .go(url);

            //加载背景
            mAgentWeb.getWebCreator().getWebParentLayout().setBackgroundResource(R.drawable.galvirex_common_bg);
        } else {
            // 图片
            getBinding().flContent.setVisibility(View.GONE);
            getBinding().svImage.setVisibility(View.VISIBLE);

            // The request uses the application context rather than the fragment, and it gives up
            // after 15000 milliseconds.
            Glide.with(AppHolder.getAppContext())
                    .asBitmap()
                    .timeout(15 * 1000)
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On failure only a log entry is written, and the image area stays
                            // empty.
                            DebugLog.e(TAG, "onLoadFailed()");
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                            DebugLog.d(TAG, "onResourceReady() end loading & start decoder");

                            // 长图处理
                            setBitmapToImg(bitmap);

                            DebugLog.d(TAG, "onResourceReady() end decoder & show");
                        }
                    });
        }

    }

    @Override
    public void onDestroy() {
        // mAgentWeb is assigned only in the web branch, so in image mode this step is skipped.
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().destroy();
        }
        super.onDestroy();
    }
}

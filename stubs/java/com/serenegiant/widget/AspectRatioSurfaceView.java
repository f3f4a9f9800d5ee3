/*
 * Stand-in for libcommon's com.serenegiant.widget.AspectRatioSurfaceView (shipped inside UVCAndroid,
 * not served here): a SurfaceView that measures itself to the aspect ratio of the camera frame.
 */
package com.serenegiant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class AspectRatioSurfaceView extends SurfaceView {

    private double aspectRatio = -1;

    public AspectRatioSurfaceView(Context context) {
        super(context);
    }

    public AspectRatioSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int width, int height) {
        double ratio = width / (double) height;
        if (ratio != aspectRatio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    /**
     * Fits the largest frame of the aspect ratio into the space given; with no height given, the
     * height follows the width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (aspectRatio > 0 && width > 0) {
            if (height == 0 || width < height * aspectRatio) {
                height = (int) (width / aspectRatio);
            } else {
                width = (int) (height * aspectRatio);
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

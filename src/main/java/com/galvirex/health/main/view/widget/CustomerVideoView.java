/*
 * A VideoView that takes exactly the size its layout gives it and loops playback.
 */
package com.galvirex.health.main.view.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

/**
 * Replays from the start on completion; the two- and three-argument constructors register that
 * listener.
 */
public class CustomerVideoView extends VideoView implements MediaPlayer.OnCompletionListener {
    public CustomerVideoView(Context context) {
        super(context);
    }

    //注意View宽高由xml决定
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The video's own size is ignored: getDefaultSize returns the spec size for exact and
        // at-most specs and 0 when unspecified, so width and height must come from the layout.
        int width;
        int height;
        width = View.getDefaultSize(0, widthMeasureSpec);
        height = View.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public CustomerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCompletionListener(this);
    }

    public CustomerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnCompletionListener(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        start();
    }
}

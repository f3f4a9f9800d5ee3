/*
 * Plays video in a loop by restarting playback whenever a clip completes. It also sizes itself to
 * whatever its parent allows rather than to the video's aspect ratio. The single-argument
 * constructor does not register the completion listener, so only views built with attributes loop.
 */
package com.galvirex.health.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class CustomerVideoView extends VideoView implements MediaPlayer.OnCompletionListener {
    public CustomerVideoView(Context context) {
        super(context);
    }

    public CustomerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnCompletionListener(this);
    }

    public CustomerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnCompletionListener(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A desired size of 0 means EXACTLY and AT_MOST specs yield the full spec size, while
        // UNSPECIFIED yields 0.
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
    }
}

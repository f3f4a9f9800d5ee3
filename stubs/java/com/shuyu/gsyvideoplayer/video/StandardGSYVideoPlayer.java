/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (GSYVideoPlayer is not served here, and no
 * decoder runs): a FrameLayout with the player's thumb, title, back, start and full-screen views. It
 * holds the URL given to setUp and the play state: the start button (or the thumb, with thumb play
 * on) plays and pauses, onVideoPause/onVideoResume follow the screen, release ends playback.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps a URL and a play state and redraws its overlay buttons to match, but decodes nothing,
 * unlike the library player, which plays the video through the chosen player manager. Start and
 * thumb clicks switch between playing and paused, and onVideoResume undoes only a pause that
 * onVideoPause made.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private static final String TAG = "StandardGSYVideoPlayer";

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final FrameLayout thumbContainer;
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;

    private String url;
    private int currentState = CURRENT_STATE_NORMAL;
    private boolean thumbPlay;
    private boolean releaseWhenLossAudio = true;
    private boolean pausedByScreen;
    private boolean fullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbContainer.setOnClickListener(v -> {
            if (thumbPlay && currentState == CURRENT_STATE_NORMAL) {
                clickStart();
            }
        });
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> clickStart());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Takes the video to play; playback starts from the start button or the thumb.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        // cacheWithPlay is only logged here, and nothing is cached.
        Log.d(TAG, "setUp() url = " + url + ", cache = " + cacheWithPlay + ", title = " + title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        // The flag is kept but never read, so losing audio focus releases nothing.
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Only sets a flag and opens no full-screen window, unlike the library, which moves
        // playback into one.
        fullscreen = true;
        Log.d(TAG, "startWindowFullscreen() actionBar = " + actionBar + ", statusBar = " + statusBar);
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            pausedByScreen = true;
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (pausedByScreen && currentState == CURRENT_STATE_PAUSE) {
            pausedByScreen = false;
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        pausedByScreen = false;
        fullscreen = false;
        setState(CURRENT_STATE_NORMAL);
    }

    public String getPlayUrl() {
        return url;
    }

    public int getCurrentState() {
        return currentState;
    }

    private void clickStart() {
        if (url == null) {
            return;
        }
        pausedByScreen = false;
        setState(currentState == CURRENT_STATE_PLAYING ? CURRENT_STATE_PAUSE : CURRENT_STATE_PLAYING);
    }

    private void setState(int state) {
        currentState = state;
        boolean playing = state == CURRENT_STATE_PLAYING;
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        thumbContainer.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
        Log.d(TAG, "state " + state + " " + url);
    }
}

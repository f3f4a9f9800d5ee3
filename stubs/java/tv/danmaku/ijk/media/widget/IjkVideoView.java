/*
 * Stand-in for the ijkplayer camera-preview widget IjkVideoView (in no served library, and no native
 * player runs here): a FrameLayout that takes the stream address, reports prepared to its listener on
 * the main looper when started, and writes real files. takePicture renders a frame (the stream
 * address and the time) into a Bitmap and compresses it to JPEG (PNG when the name ends in .png);
 * startRecordVideo/stopRecordVideo write a small MP4 container file. Results reach the listeners on
 * the main looper, as the native player posts them. The live stream neither ends nor fails here, so
 * the completion and error listeners are held but not called.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class IjkVideoView extends FrameLayout {

    private static final String TAG = "IjkVideoView";
    /** Frame size of the camera's preview stream, used when the caller asks for no size. */
    private static final int STREAM_WIDTH = 640;
    private static final int STREAM_HEIGHT = 480;

    public interface IVideoView {
        interface OnPreparedListener {
            void onPrepared(IjkVideoView view);
        }

        interface OnErrorListener {
            boolean onError(IjkVideoView view, int what, int extra);
        }

        interface OnCompletionListener {
            void onCompletion(IjkVideoView view);
        }

        /** resultCode 0 with the saved file's path, or a negative code with null. */
        interface OnTookPictureListener {
            void onTookPicture(IjkVideoView view, int resultCode, String filePath);
        }

        /** resultCode 1 with the saved file's path, or a negative code with null. */
        interface OnRecordVideoListener {
            void onRecordVideo(IjkVideoView view, int resultCode, String filePath);
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private IVideoView.OnPreparedListener onPreparedListener;
    private IVideoView.OnErrorListener onErrorListener;
    private IVideoView.OnCompletionListener onCompletionListener;
    private IVideoView.OnTookPictureListener onTookPictureListener;
    private IVideoView.OnRecordVideoListener onRecordVideoListener;

    private String videoPath;
    private int render;
    private int aspectRatio;
    private boolean prepared;
    private boolean playing;
    private File recordFile;
    private long recordStart;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(IVideoView.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(IVideoView.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(IVideoView.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnTookPictureListener(IVideoView.OnTookPictureListener listener) {
        onTookPictureListener = listener;
    }

    public void setOnRecordVideoListener(IVideoView.OnRecordVideoListener listener) {
        onRecordVideoListener = listener;
    }

    public void setRender(int render) {
        this.render = render;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setOptions(IjkMpOptions options) {
        Log.d(TAG, "setOptions() " + options);
    }

    /**
     * Opens the address: the stream is prepared again on the next start().
     */
    public void setVideoPath(String path) {
        videoPath = path;
        prepared = false;
        Log.d(TAG, "setVideoPath() " + path + ", render = " + render + ", aspect = " + aspectRatio);
    }

    public void start() {
        if (videoPath == null) {
            return;
        }
        playing = true;
        if (!prepared) {
            prepared = true;
            Log.d(TAG, "start() prepared " + videoPath);
            mainHandler.post(() -> {
                if (playing && onPreparedListener != null) {
                    onPreparedListener.onPrepared(this);
                }
            });
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlayback() {
        playing = false;
        prepared = false;
        Log.d(TAG, "stopPlayback() " + videoPath);
    }

    public void release(boolean clearTargetState) {
        playing = false;
        prepared = false;
        Log.d(TAG, "release(" + clearTargetState + ")");
    }

    /** Background play is not enabled in this widget's settings. */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void enterBackground() {
        Log.d(TAG, "enterBackground()");
    }

    public void stopBackgroundPlay() {
        Log.d(TAG, "stopBackgroundPlay()");
    }

    /**
     * Saves count frames of width x height (the stream size when not positive) as dirPath/fileName;
     * ".jpg" is added to a name without an image extension.
     */
    public void takePicture(String dirPath, String fileName, int width, int height, int count) {
        int w = width > 0 ? width : STREAM_WIDTH;
        int h = height > 0 ? height : STREAM_HEIGHT;
        for (int i = 0; i < Math.max(count, 1); i++) {
            String name = count > 1 ? fileName + "_" + i : fileName;
            String lower = name.toLowerCase();
            if (!lower.endsWith(".jpg") && !lower.endsWith(".jpeg") && !lower.endsWith(".png")) {
                name = name + ".jpg";
            }
            File file = new File(dirPath, name);
            int resultCode;
            String result;
            if (!playing) {
                resultCode = -1;
                result = null;
            } else {
                try {
                    writeFrame(file, w, h);
                    resultCode = 0;
                    result = file.getAbsolutePath();
                } catch (IOException e) {
                    Log.w(TAG, "takePicture() failed: " + e.getMessage());
                    resultCode = -2;
                    result = null;
                }
            }
            Log.d(TAG, "takePicture() resultCode = " + resultCode + ", file = " + result);
            final int code = resultCode;
            final String path = result;
            mainHandler.post(() -> {
                if (onTookPictureListener != null) {
                    onTookPictureListener.onTookPicture(this, code, path);
                }
            });
        }
    }

    /**
     * Starts recording the stream into dirPath/fileName; stopRecordVideo closes the file.
     */
    public void startRecordVideo(String dirPath, String fileName) {
        recordFile = new File(dirPath, fileName);
        recordStart = System.currentTimeMillis();
        Log.d(TAG, "startRecordVideo() " + recordFile);
    }

    public void stopRecordVideo() {
        File file = recordFile;
        recordFile = null;
        int resultCode;
        String result = null;
        if (file == null) {
            resultCode = -1;
        } else {
            try {
                writeVideo(file, System.currentTimeMillis() - recordStart);
                resultCode = 1;
                result = file.getAbsolutePath();
            } catch (IOException e) {
                Log.w(TAG, "stopRecordVideo() failed: " + e.getMessage());
                resultCode = -2;
            }
        }
        Log.d(TAG, "stopRecordVideo() resultCode = " + resultCode + ", file = " + result);
        final int code = resultCode;
        final String path = result;
        mainHandler.post(() -> {
            if (onRecordVideoListener != null) {
                onRecordVideoListener.onRecordVideo(this, code, path);
            }
        });
    }

    private void writeFrame(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(height / 20f);
        canvas.drawText(String.valueOf(videoPath), 10, height / 2f, paint);
        canvas.drawText(String.valueOf(System.currentTimeMillis()), 10, height / 2f + height / 15f, paint);
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        } finally {
            bitmap.recycle();
        }
    }

    /** An MP4 file: its ftyp box and a free box that notes the source and the length. */
    private void writeVideo(File file, long durationMs) throws IOException {
        file.getParentFile().mkdirs();
        byte[] note = ("recorded " + videoPath + ", " + durationMs + " ms").getBytes(StandardCharsets.UTF_8);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp41");
            out.writeInt(8 + note.length);
            out.writeBytes("free");
            out.write(note);
        }
    }
}

/*
 * Loads images into an ImageView from four kinds of source: a base64 data URI, a URL, a drawable
 * resource id or a video's opening frame. The Glide loads share one RequestOptions. It fits the
 * image to center, shows a placeholder while loading and on error, and runs at high priority. The
 * base64 path decodes on the calling thread without Glide.
 */
package com.galvirex.health.base.util.language;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.galvirex.health.base.R;

public class ImageLoaderUtils {


    /**
     * Built on the first getRequestOption call, then reused by every later Glide load in this
     * class.
     */
    public static RequestOptions options;
    public static RequestOptions getRequestOption() {
        if (options == null) {
            options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.ic_common_placehoder)
                    .error(R.mipmap.ic_common_placehoder)
                    .priority(Priority.HIGH);
        }
        return options;
    }
    public static void loadBase(ImageView view, String base64){
        // expects a data URI, e.g. data:image/png;base64,...
        String[] split = base64.split(",");
        // With no comma in the input, split yields one element and index 1 throws
        // ArrayIndexOutOfBoundsException. Malformed base64 throws IllegalArgumentException.
        byte[] decode = Base64.decode(split[1],Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        view.setImageBitmap(bitmap);
    }
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).apply(getRequestOption()).into(view);
    }

    public static void loadVideoCover(ImageView view, String url) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(url);
            // Time 0 with OPTION_CLOSEST_SYNC asks for the sync frame nearest the start. A null
            // frame falls back to the video placeholder.
            Bitmap frameAtTime = mmr.getFrameAtTime(0,MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frameAtTime != null) {
                Glide.with(view).load(frameAtTime).apply(getRequestOption()).into(view);
            } else {
                view.setImageResource(R.mipmap.ic_video_tmp);
            }
            mmr.release();
        } catch (Exception exception) {
            view.setImageResource(R.mipmap.ic_video_tmp);
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Unlike the URL overload, this one skips a null view instead of passing it to Glide.
     */
    public static void loadImage(ImageView view, int id) {
        if (view != null)
            Glide.with(view).load(id).apply(getRequestOption()).into(view);
    }


}

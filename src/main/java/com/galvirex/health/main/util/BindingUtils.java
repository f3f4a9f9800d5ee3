/*
 * Data-binding adapters let layouts bind image URLs, device-model icons, a power level, password
 * visibility and switch listeners directly to views. Every image load goes through
 * ImageLoaderUtils, either from a URL string or from a drawable resource id. The adapters are
 * static and are called by the generated binding code whenever the bound attribute changes.
 */
package com.galvirex.health.main.util;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.suke.widget.SwitchButton;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.LittleUVO;
import com.galvirex.health.main.view.widget.PowerIndicator;

public class BindingUtils {
    private static final String TAG = "BindingUtils";

    /**
     * This one-attribute form takes a resource id rather than a URL, so an int-valued imageUrl
     * binding loads that resource directly.
     */
    @BindingAdapter("imageUrl")
    public static void imageLoader(ImageView imageView, int errorRes){
        ImageLoaderUtils.loadImage(imageView, errorRes);
    }
    @BindingAdapter({"imageUrl", "error"})
    public static void imageLoader(ImageView imageView, String url, int error){
        // A null or empty URL falls back to the error resource instead of attempting a network
        // load.
        if (TextUtils.isEmpty(url)) {
            ImageLoaderUtils.loadImage(imageView, error);
        } else {
            ImageLoaderUtils.loadImage(imageView, url);
        }
    }

    @BindingAdapter("loadIcon")
    public static void loadIcon(ImageView imageView, LittleUVO littleUVO) {
        // A null item or blank model leaves the ImageView untouched, so it keeps whatever image it
        // showed before.
        if (littleUVO == null || TextUtils.isEmpty(littleUVO.getModel())) {
            DebugLog.d(TAG, "loadIcon() item is null");
            return;
        }
        String littleModel = littleUVO.getModel();
        // Models are compared exactly and case-sensitively. For example, "KH-2313" maps to
        // ic_2313a_logo, and "kh-2313" falls through to the default.
        if ("KH-2306".equals(littleModel)) {
            ImageLoaderUtils.loadImage(imageView, R.mipmap.ic_2306_logo);
        } else if ("KH-2306A".equals(littleModel)) {
            ImageLoaderUtils.loadImage(imageView, R.mipmap.ic_2306a_logo);
        } else if ("OR-2503".equals(littleModel)) {
            ImageLoaderUtils.loadImage(imageView, R.mipmap.ic_2503_logo);
        } else if ("KH-2404A".equals(littleModel)) {
            ImageLoaderUtils.loadImage(imageView, R.mipmap.ic_2404a_logo);
        } else if ("KH-2313".equals(littleModel)) {
            ImageLoaderUtils.loadImage(imageView, R.mipmap.ic_2313a_logo);
        } else if ("KF-2507".equals(littleModel)) {
            ImageLoaderUtils.loadImage(imageView, R.mipmap.ic_2507_logo);
        } else if ("KH-2412".equals(littleModel)) {
            ImageLoaderUtils.loadImage(imageView, R.mipmap.ic_2412_logo);
        } else if ("KH-2306C".equals(littleModel)) {
            ImageLoaderUtils.loadImage(imageView, R.mipmap.ic_2306c_logo);
        } else if ("KH-2502".equals(littleModel)) {
            ImageLoaderUtils.loadImage(imageView, R.mipmap.ic_2502_logo);
        } else if ("KH-2511".equals(littleModel)) {
            ImageLoaderUtils.loadImage(imageView, R.mipmap.ic_2511_logo);
        } else {
            // Any unlisted model shows the KH-2306 logo, the same as the first branch.
            ImageLoaderUtils.loadImage(imageView, R.mipmap.ic_2306_logo);
        }
    }

    @BindingAdapter("showPower")
    public static void showPower(PowerIndicator power, String item) {
        DebugLog.d(TAG, "showPower() item = " + item);
        // The count is fixed at 3 through setnum before the position is applied.
        power.setnum(3);
        // Integer.parseInt throws NumberFormatException on null or non-numeric text. "2", for
        // example, sets position 2.
        power.setPositon(Integer.parseInt(item));
    }
    @BindingAdapter("show")
    public static void showPwd(EditText editText, boolean isVoice) {
        // True masks the text as a password and false shows it plainly; the parameter keeps the
        // name isVoice.
        if (isVoice) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
    @BindingAdapter("switchCheckChange")
    public static void switchCheckChange(SwitchButton switchButton, SwitchButton.OnCheckedChangeListener onCheckedChangeListener) {
        // Attaches whatever listener the layout expression supplies to the switch.
        switchButton.setOnCheckedChangeListener(onCheckedChangeListener);
    }


}

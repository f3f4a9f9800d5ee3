/*
 * Screen that reads a WxUserinfoDTO from the intent extra "crital". When one is present, it binds
 * a VerLoginVO built from its open id, head image URL and nickname plus the default code label,
 * then shows a long toast. It also supplies the imageUrl/error binding adapter that loads either a
 * photo URL or a fallback resource.
 */
package com.galvirex.health.login.view;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.login.R;
import com.galvirex.health.login.bean.VerLoginVO;
import com.galvirex.health.login.databinding.ActivityVerPhoneBinding;
import com.galvirex.health.login.vm.VerPhoneViewModel;
import com.wxlibrary.utils.WxUserinfoDTO;

public class VerPhoneActivity extends BaseMvvmActivity<VerPhoneViewModel, ActivityVerPhoneBinding> {
	/**
	 * requireAll means the adapter runs only when both attributes are set; a null or empty path
	 * loads errorId instead, which must then be non-null because it is unboxed.
	 */
	@BindingAdapter(value = {"imageUrl", "error"}, requireAll = true)
	public static void imageLoader(ImageView view, String photoPath, Integer errorId) {
		if (!TextUtils.isEmpty(photoPath)) {
			ImageLoaderUtils.loadImage(view, photoPath);
		} else {
			ImageLoaderUtils.loadImage(view, errorId.intValue());
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_ver_phone;
	}

	@Override
	public void initView() {
		WxUserinfoDTO wxUserinfoDTO = (WxUserinfoDTO) getIntent().getSerializableExtra("crital");
		// With no extra, nothing is bound and no toast is shown.
		if (wxUserinfoDTO != null) {
			VerLoginVO loginVO = VerLoginVO.builder()
					.openId(wxUserinfoDTO.getOpenid())
					.photoPath(wxUserinfoDTO.getHeadimgurl())
					.nickname(wxUserinfoDTO.getNickname())
					.authLabel(ResourceUtils.getString(R.string.login_code)).build();
			getBinding().setItem(loginVO);
			getBinding().setLayoutViewModel(getViewModel());
			getBinding().executePendingBindings();
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_bild_alert_tip));
		}
	}
}

/*
 * Shows one ServerVO as a bound card and sends taps to a screen chosen by the item's type.
 * newInstance stores the item under the "crital" argument key. initView reads it back, binds it,
 * and attaches a click listener. That listener ignores repeated taps through AntiShakeUtils, then
 * opens either the instruction screen or the shop.
 */
package com.galvirex.health.main.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvirex.health.base.util.AntiShakeUtils;
import com.galvirex.health.base.view.BaseMvvmFragment;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.FragmentServiceContentBinding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.ServerVO;

/**
 * @Description: 内容资源界面class
 */
public class FragmentServiceContent extends BaseMvvmFragment<BaseViewModel, FragmentServiceContentBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_content;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Without the "crital" argument nothing is bound and the card gets no click listener, so a
        // fragment not built through newInstance stays inert.
        if (bundle != null && bundle.containsKey("crital")) {
            ServerVO resourcesVO = (ServerVO) bundle.getSerializable("crital");
            getBinding().setItem(resourcesVO);
            getBinding().executePendingBindings();
            // The type is read once here and captured by the listener; values other than "1" and
            // "0" make a tap do nothing.
            String type = resourcesVO.getType();
            getBinding().cardView.setOnClickListener(view -> {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                if ("1".equals(type)) {
                    //使用说明
                    IntentRouter.toInstruct(view.getContext());
                } else if ("0".equals(type)) {
                    //电商
                    IntentRouter.toShop(view.getContext());
                }

            });
        }
    }

    /**
     * The key must match the one initView reads, and the item travels as a Serializable inside the
     * arguments Bundle.
     */
    public static FragmentServiceContent newInstance(ServerVO resourcesVO) {
        FragmentServiceContent fragment = new FragmentServiceContent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("crital", resourcesVO);
        fragment.setArguments(bundle);
        return fragment;
    }
}

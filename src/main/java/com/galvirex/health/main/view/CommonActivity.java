/*
 * Hosts one fragment in fl_container, chosen by the "view_type" int extra. initView maps each
 * known type to a toolbar title and a fragment. Most types get a CommonFragment built with a
 * Crital that carries the type. Type 6 shows the device list, type 17 shows FragmentPicture with
 * the toolbar hidden, and type 15 forwards the caller's Crital params. The chosen fragment is
 * attached unless the container already holds a restored one. initData only wires the toolbar back
 * button.
 */
package com.galvirex.health.main.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityCommonBinding;
import com.galvirex.health.main.view.fragment.CommonFragment;
import com.galvirex.health.main.view.fragment.DeviceListFragment;
import com.galvirex.health.main.view.fragment.FragmentPicture;

import java.util.HashMap;

/**
 * 普通通用单Fragment界面
 */
public class CommonActivity extends BaseMvvmActivity<BaseViewModel, ActivityCommonBinding> {

    /**
     * Index of the only slot in mFragments. It is used both as the array index and as the position
     * handed to loadMultipleRootFragment.
     */
    private static final int FIRST = 0;

    /**
     * Holds the single hosted fragment. After recreation it is overwritten with the restored
     * instance, replacing the one just built in the switch.
     */
    private final Fragment[] mFragments = new Fragment[1];
    @Override
    public int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    public void initData() {
        //左上角返回
        getBinding().toolbars.setCommonOnclick(view -> onBackPressed());
    }

    @Override
    public void initView() {
        // After recreation the container's fragment has already been restored, so a new one is
        // loaded only on a first start. Otherwise the restored instance is reused as it is.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        {
            // A missing extra gives 0, which matches no case, so no title is set and the slot is
            // not filled.
            int viewType = getIntent().getIntExtra("view_type", 0);
            DebugLog.d(TAG, "initView() viewType = " + viewType);
            switch (viewType) {
                case 12:
                    getBinding().toolbars.setTitle(ResourceUtils.getString(R.string.nav_title_person_set));
                    // Types 5, 10, 11, 12, 13, 14 and 16 all build a CommonFragment whose Crital
                    // carries only the view type. They differ only in the toolbar title.
                    mFragments[FIRST] = CommonFragment.newInstance(Crital.builder().viewType(viewType).build());
                    break;
                case 15:
                    getBinding().toolbars.setTitle(ResourceUtils.getString(R.string.nav_title_add_consoler));
                    // Only this type passes the incoming Crital's params on to the fragment.
                    // Without a "crital" extra the slot is left unset.
                    Crital crital = (Crital) getIntent().getSerializableExtra("crital");
                    if (crital != null) {
                        HashMap<String, Object> params = crital.getParams();
                        mFragments[FIRST] = CommonFragment.newInstance(Crital.builder().params(params).viewType(viewType).build());
                    }
                    break;
                case 14:
                    getBinding().toolbars.setTitle(ResourceUtils.getString(R.string.nav_title_children_set));
                    mFragments[FIRST] = CommonFragment.newInstance(Crital.builder().viewType(viewType).build());
                    break;
                case 16:
                    getBinding().toolbars.setTitle(ResourceUtils.getString(R.string.nav_title_instruct_list));
                    mFragments[FIRST] = CommonFragment.newInstance(Crital.builder().viewType(viewType).build());
                    break;
                case 13:
                    getBinding().toolbars.setTitle(ResourceUtils.getString(R.string.nav_title_notify_set));
                    mFragments[FIRST] = CommonFragment.newInstance(Crital.builder().viewType(viewType).build());
                    break;
                case 5:
                    getBinding().toolbars.setTitle(ResourceUtils.getString(R.string.nav_title_owner_set));
                    mFragments[FIRST] = CommonFragment.newInstance(Crital.builder().viewType(viewType).build());
                    break;
                case 11:
                    getBinding().toolbars.setTitle(ResourceUtils.getString(R.string.nav_title_instruction));
                    mFragments[FIRST] = CommonFragment.newInstance(Crital.builder().viewType(viewType).build());
                    break;
                case 10:
                    getBinding().toolbars.setTitle(ResourceUtils.getString(R.string.nav_title_about_us));
                    mFragments[FIRST] = CommonFragment.newInstance(Crital.builder().viewType(viewType).build());
                    break;
                case 6:
                    getBinding().toolbars.setTitle(ResourceUtils.getString(R.string.mine_menu_devices));
                    mFragments[FIRST] = DeviceListFragment.newInstance();
                    break;
                case 17:
                    // The toolbar is hidden for this type, so no title is set.
                    getBinding().toolbars.setVisibility(View.GONE);
                    mFragments[FIRST] = FragmentPicture.newInstance(Crital.builder().viewType(viewType).build());
                    break;
            }
            if (fragment == null) {
                // The freshly built fragment goes in only when the container is empty, and FIRST
                // is the position shown.
                loadMultipleRootFragment(R.id.fl_container, FIRST, mFragments[FIRST]);
            } else {
                // 复用已恢复的Fragment
                mFragments[FIRST] = fragment;
            }
            // The action bar is set both on a first start and when a restored fragment is
            // reused.
            setSupportActionBar(getBinding().toolbars.getToolbar());
        }
    }
}

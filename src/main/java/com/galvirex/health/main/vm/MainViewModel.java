/*
 * Holds the main screen's LiveData fields and starts the network and storage requests that fill
 * them: the device filter list, the app version check, token refresh, user info, and cloud sync
 * for the current user ID. Observers are registered with getContext().get() cast to
 * LifecycleOwner, so that context must be a lifecycle owner while it is in use. The logout dialog
 * wipes local state and navigates to phone login once the user confirms.
 */
package com.galvirex.health.main.vm;

import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.bean.option.DataSyncOption;
import com.galvirex.health.base.bean.userinfo.RefreshTokenRspBean;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.util.AppInfoUtils;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.data.MainSpUtil;
import com.galvirex.health.main.view.dialog.CommonDialogFragment;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.health.router.model.DataServiceHelper;
import com.galvirex.health.router.model.LoginHelper;
import com.galvirex.health.router.model.NetworkHelper;

import java.util.HashMap;

public class MainViewModel extends BaseViewModel {
    /**
     * Filled by NetworkHelper.getBluetoothFilterList when getBluetoothFilterList runs.
     */
    public MutableLiveData<Object> mFilterDeviceData = new MutableLiveData<>(); // 允许的设备列表
    /**
     * Filled by NetworkHelper.checkAppVersion when checkVersion runs.
     */
    public MutableLiveData<Object> mCheckVersion = new MutableLiveData<>(); // 检查app是否有版本升级
    /**
     * Observed by refreshToken.
     */
    public MutableLiveData<Object> mTokenLiveData = new MutableLiveData<>(); // 刷新token
    public MutableLiveData<CommonBackBean> mRectifyLiveData = new MutableLiveData<>();
    /**
     * Used by updateUserInfo both as the request target and as the observed result.
     */
    public MutableLiveData<Object> mUserLiveData = new MutableLiveData<>();

    /**
     * 观察用户数据的读取与插入结果
     *
     * @param userDTO 数据
     * @param newToken 新token
     */
    private void insertUserInfoToDatabase(UserDTO userDTO, String newToken) {
        // Two separate LiveData objects carry the read result and the update result. On a
        // successful read, a non-empty newToken is written into the UserDTO that was read.
        MutableLiveData<CommonBackBean> readUserInfoLiveData = new MutableLiveData<>();
        MutableLiveData<CommonBackBean> updateUserInfoLiveData = new MutableLiveData<>();
        readUserInfoLiveData.observe((LifecycleOwner) getContext().get(), commonBackBean -> {
            if (commonBackBean == null) return;
            if (commonBackBean.getErrorCode() == 0) {
                DebugLog.d(TAG, "insertUserInfoToDatabase() read userInfo success");
                // This cast assumes the read result holds a UserDTO; any other payload throws
                // ClassCastException.
                UserDTO dto = (UserDTO) commonBackBean.getObj();
                if (!TextUtils.isEmpty(newToken)) {
                    dto.setToken(newToken); // 更新token
                }
            }
        });
        updateUserInfoLiveData.observe((LifecycleOwner) getContext().get(), commonBackBean -> {
            if (commonBackBean == null) return;
            if (commonBackBean.getErrorCode() == 0) {
                DebugLog.d(TAG, "insertUserInfoToDatabase() insert userInfo success");
            }
        });
    }

    public void startSyncCloud() {
        DataSyncOption mDataSyncOption = new DataSyncOption();
        // The sync option carries the user ID that NetworkHelper currently holds.
        mDataSyncOption.setUserId(NetworkHelper.getInstance().getUserId());
        DataServiceHelper.getInstance().syncCloud(mDataSyncOption);
    }

    public void getBluetoothFilterList() {
        NetworkHelper.getInstance().getBluetoothFilterList(mFilterDeviceData);
    }

    public void checkVersion() {
        HashMap<String, Object> map = new HashMap<>();
        // The request map sends "platform" as "2" and "versionCode" as the installed app's version
        // code.
        map.put("platform", "2");
        map.put("versionCode", AppInfoUtils.getVersionCode(AppHolder.getAppContext()));
        NetworkHelper.getInstance().checkAppVersion(mCheckVersion, map);
    }

    public void refreshToken() {
        // When the user is not logged in, the method returns before any observer is added or
        // removed.
        if (!LoginHelper.getInstance().isLogin()) {
            DebugLog.d(TAG, "refreshToken() is not login");
            return;
        }
        // Each call replaces this owner's earlier observer on the same LiveData. Only a non-empty token replaces
        // the stored one; an empty or missing token keeps the old one.
        mTokenLiveData.removeObservers((LifecycleOwner) getContext().get());
        mTokenLiveData.observe((LifecycleOwner) getContext().get(), object -> {
            DebugLog.d(TAG, "refreshToken() get response：" + object);
            if (object instanceof RefreshTokenRspBean) {
                String token = ((RefreshTokenRspBean) object).getToken();
                DebugLog.d(TAG, "refreshToken() token = " + token);
                if (!TextUtils.isEmpty(token)) {
                    NetworkHelper.getInstance().setToken(token);
                }
            }
        });
    }

    private void updateUserInfo(String newToken) {
        // Nothing removes earlier observers here, so each call adds one more observer for the same
        // owner before the request is sent.
        mUserLiveData.observe((LifecycleOwner) getContext().get(), object -> {
            DebugLog.d(TAG, "updateUserInfo() get response");
            if (object instanceof UserDTO) {
                UserDTO dto = (UserDTO) object;
            }
        });
        NetworkHelper.getInstance().selectUserInformation(mUserLiveData);
    }

    public void showLoginOut(FragmentActivity mContent, String msg) {
        // The dialog has only a confirm button, with the caller's message as its text.
        Crital crital = Crital.builder()
                .tipContent(msg)
                .confirm(ResourceUtils.getString(R.string.common_confirm)).build();
        DialogFragment commonDialogFragment =
                CommonDialogFragment.newInstance(crital)
                        .setCallBack(() -> {
                            //连接状态断开连接
                            BluetoothHelper.getInstance().clean();
                            EventRouter.postRefreshBle(false);
                            DebugLog.d(TAG, "showLoginOut() exit");
                            // The stored preferences are cleared first, and only then is agreement
                            // acceptance saved as true, so that acceptance survives the wipe.
                            MainSpUtil.clearSp();
                            MainSpUtil.saveAgreeProtocol(true);
                            // The user ID is reset to the empty string before the stored user data
                            // is deleted.
                            NetworkHelper.getInstance().setUserId("");
                            MutableLiveData<CommonBackBean> deleteDataLiveData = new MutableLiveData<>();
                            deleteDataLiveData.observe((LifecycleOwner) getContext().get(), commonBackBean -> {
                                if (commonBackBean == null) return;
                                if (commonBackBean.getErrorCode() == 0) {
                                    DebugLog.d(TAG, "deleteUserInfo() success");
                                    EventRouter.postAllHistory();
                                    EventRouter.postInfoRefresh();
                                    EventRouter.postClosePersonSetting();
                                }
                            });
                            // The deletion is asynchronous, but the activity finishes and the
                            // login route opens right away, without waiting for the result.
                            DataServiceHelper.getInstance().deleteAllUserInfo(deleteDataLiveData);
                            mContent.finish();
                            ARouterManager.toPhoneLogin();
                        })
                        .setTouchCancelable(false);
        // Together with setTouchCancelable(false), this means the dialog can only be closed
        // through its confirm action.
        commonDialogFragment.setCancelable(false);
        mContent.getSupportFragmentManager()
                .beginTransaction()
                .add(commonDialogFragment, "commonDialogFragment")
                .commitAllowingStateLoss();
    }
}

/*
 * Backs the settings, account and Wi-Fi setup screens. A screen registers itself through setView,
 * and every handler that needs a Context or must close the screen goes through that Views, casting
 * its context to LifecycleOwner or FragmentActivity, so setView must be called with an
 * activity-backed view first. Most server and storage actions follow one pattern: a fresh
 * MutableLiveData is created, observed with the screen's lifecycle, and handed to a NetworkHelper
 * or DataServiceHelper call that delivers the result into it. Password changes chain dialogs, each
 * callback opening the next. Logout and account removal end by clearing local state, posting
 * refresh events, closing the screen and routing to phone login.
 */
package com.galvirex.health.main.vm;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.suke.widget.SwitchButton;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.bean.network.CheckAppVersionDTO;
import com.galvirex.health.base.bean.network.PlanDTO;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.bean.userinfo.UserInfoBean;
import com.galvirex.health.base.util.AntiShakeUtils;
import com.galvirex.health.base.util.AppInfoUtils;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.base.util.GsonUtil;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.util.WiFiUtil;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.ChildrenSetVO;
import com.galvirex.health.main.model.bean.InstructVO;
import com.galvirex.health.main.model.bean.NotifySetVO;
import com.galvirex.health.main.model.bean.PersonSetVO;
import com.galvirex.health.main.model.bean.SettingItemVO;
import com.galvirex.health.main.model.bean.WifiSetVO;
import com.galvirex.health.main.model.data.MainSpUtil;
import com.galvirex.health.main.view.dialog.CommonDialogFragment;
import com.galvirex.health.main.view.dialog.LogoutDialogFragment;
import com.galvirex.health.main.view.dialog.PasswordDialogFragment;
import com.galvirex.health.main.view.dialog.ResetPwDialogFragment;
import com.galvirex.health.main.view.pop.WiFiListPop;
import com.galvirex.health.main.view.widget.custom.CommonPlanShowView;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.health.router.model.DataServiceHelper;
import com.galvirex.health.router.model.LoginHelper;
import com.galvirex.health.router.model.NetworkHelper;

import java.util.HashMap;
import java.util.List;

public class CommonViewModel extends BaseViewModel {
    /**
     * Screen callback supplied by setView; it stays null until then, and every handler that calls
     * getContext or close dereferences it.
     */
    private Views mView;
    private final MutableLiveData<CommonBackBean> mInsertUserLiveData = new MutableLiveData<>();
    /**
     * Observed in wifiNext once a connection succeeds; its observer skips null values and only
     * logs when the error code is 0.
     */
    private final MutableLiveData<CommonBackBean> mReadUserLiveData = new MutableLiveData<>();
    /**
     * Sliding window of the last 8 click times for developerMode, oldest in slot 0 and newest in
     * the last slot; a 0 means that slot has not been filled yet.
     */
    private long[] mHits = new long[8];

    public void setView(Views mView) {
        this.mView = mView;
    }

    /**
     * The context returned here is cast to both LifecycleOwner and FragmentActivity by the
     * handlers below, so it has to be an activity that is both.
     */
    public interface Views {
        Context getContext();

        void close();
    }

    /**
     * 配对设置功能
     */
    public void changeName(SettingItemVO setVO) {

    }

    /**
     * 进入TB刷
     */
    public void toScanBrush() {
        EventRouter.postScanDialog();
        mView.close();
    }

    /**
     * 查看使用指南
     */
    public void useGuide(View view) {
        // Returns early when AntiShakeUtils rejects the click, so a quick double tap does not open
        // the guide twice.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        IntentRouter.toInstruct(view.getContext());
    }

    /**
     * 查看指南
     */
    public void clickInstruct(View view, InstructVO setVO) {
        IntentRouter.toImg(view.getContext(), setVO.getUrlAddress());
    }

    /**
     * 个人设置
     */
    public void personSetItem(View view, PersonSetVO setVO) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        // Type 1 goes through openSetting, which may start login first; 2 and 3 open the
        // notification and child-mailbox screens directly; any other value does nothing.
        int itemId = setVO.getType();
        switch (itemId) {
            case 1:
                openSetting(view);
                break;
            case 2:
                IntentRouter.toNotifySet(mView.getContext());
                break;
            case 3:
                IntentRouter.toChildrenSet(mView.getContext());
                break;
        }
    }

    /**
     * 子信箱切换监听
     */
    public SwitchButton.OnCheckedChangeListener switchListener(ChildrenSetVO setVO) {

        // The error flag is raised just before a failed or cancelled change reverts the switch
        // with setCheck; if that revert reaches this listener, it is consumed here and the flag
        // cleared instead of opening the dialogs again.
        return (view, isChecked) -> {
            DebugLog.d(TAG, "switchListener() isChecked = " + isChecked);
            if (setVO.isError()) {
                setVO.setError(false);
                return;
            }
            // Only the reset dialog's callback opens the password dialog, so the two dialogs
            // appear one after the other rather than together.
            ResetPwDialogFragment.newInstance().setCallBack(() ->
                    PasswordDialogFragment.newInstance("设置密码").setCallBack(new PasswordDialogFragment.ICallBack() {
                        @Override
                        public void onConfirm(String password, DialogFragment DialogFragment) {
                            // Unlike editPassWord, this request carries only newPwd and no
                            // accountId.
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("newPwd", password);
                            MutableLiveData<Object> liveData = new MutableLiveData<>();
                            // A non-null result counts as success. A null result raises the error
                            // flag and puts the switch back to its previous state, e.g. a switch
                            // just turned on is turned off again.
                            liveData.observe(((LifecycleOwner) mView.getContext()), object -> {
                                if (object != null) {
                                    setVO.setError(false);
                                } else {
                                    DebugLog.d(TAG, "onError() switchListener: e ");
                                    setVO.setError(true);
                                    setVO.setCheck(!isChecked);
                                }
                            });
                            NetworkHelper.getInstance().modifyPwd(liveData, hashMap);
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling the password dialog also reverts the switch, with the
                            // error flag set first so the listener skips that revert.
                            setVO.setError(true);
                            setVO.setCheck(!isChecked);
                        }
                    }).show(((FragmentActivity) mView.getContext()).getSupportFragmentManager(), ""))
                    .show(((FragmentActivity) mView.getContext()).getSupportFragmentManager(), "");
        };
    }

    /**
     * 子信箱密码
     */
    public void editPassWord(ChildrenSetVO setVO) {
        // Same reset-then-password dialog chain as the child-mailbox switch, but success shows a
        // toast and closes the password dialog, while failure only clears the item's check state.
        ResetPwDialogFragment.newInstance().setCallBack(() ->
                PasswordDialogFragment.newInstance("设置密码").setCallBack(new PasswordDialogFragment.ICallBack() {
                    @Override
                    public void onConfirm(String password, DialogFragment DialogFragment) {
                        // 修改密码接口
                        String userId = NetworkHelper.getInstance().getUserId();
                        // The request pairs the current account ID from NetworkHelper with the new
                        // password.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("accountId", userId);
                        hashMap.put("newPwd", password);
                        MutableLiveData<Object> liveData = new MutableLiveData<>();
                        liveData.observe(((LifecycleOwner) mView.getContext()), object -> {
                            if (object != null) {
                                ToastUtils.showNormalLong("修改成功");
                                // The dialog dismissed here is the password dialog passed into
                                // onConfirm; this code dismisses it only on success.
                                DialogFragment.dismiss();
                            } else {
                                DebugLog.d(TAG, "onError() editPassWord: ");
                                setVO.setCheck(false);
                            }
                        });
                        NetworkHelper.getInstance().modifyPwd(liveData, hashMap);

                    }

                    @Override
                    public void onCancel() {

                    }
                }).show(((FragmentActivity) mView.getContext()).getSupportFragmentManager(), "")).show(((FragmentActivity) mView.getContext()).getSupportFragmentManager(), "");
    }

    /**
     * 通知设置切换监听
     */
    public SwitchButton.OnCheckedChangeListener switchListener(NotifySetVO setVO) {
        // Each toggle sends the account ID, "1" for on or "0" for off, and the item's switch code.
        // Null is passed instead of a LiveData, so this code does not react to the result.
        return (view, isChecked) -> {
            String userId = NetworkHelper.getInstance().getUserId();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("accountId", userId);
            hashMap.put("switchStatus", isChecked ? "1" : "0");
            hashMap.put("switchCode", setVO.getSwitchType());
            NetworkHelper.getInstance().changeAccountSwitchStatus(null, hashMap);
        };
    }

    /**
     * 显示wifi列表，选中后更新wifi名称
     */
    public void showWifiList(WifiSetVO setVO, View view) {
        // The pop-up reports the chosen scan result; its SSID and capabilities are stored on
        // setVO, and wifiNext later reads the stored name to join that network.
        WiFiListPop.newInstance(mView.getContext()).setOnClick(scanResult -> {
            DebugLog.d(TAG, scanResult.SSID);
            setVO.setWifiName(scanResult.SSID);
            setVO.setCapabilities(scanResult.capabilities);
        }).showAsDropDown(view);
    }

    /**
     * 显示wifi密码
     */
    public void showWifiPwd(WifiSetVO setVO) {
        // Each tap flips the flag, so two taps return the password field to its original
        // visibility.
        setVO.setShowPwd(!setVO.isShowPwd());
    }

    /**
     * 下一步进行链接
     */
    public void wifiNext(WifiSetVO setVO) {

        // The WifiManager comes from the application context rather than the screen's context.
        WifiManager wifiManager = (WifiManager) mView.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiManager.MulticastLock test_wifi = wifiManager.createMulticastLock("test wifi");
        // The multicast lock is taken before the connection attempt and released in its callback;
        // isHeld guards the release so an unheld lock is not released.
        test_wifi.acquire();
        DebugLog.d(TAG, "wifinext: " + GsonUtil.getGson().toJson(setVO));
        // Joins the network chosen in showWifiList using the typed password; the callback reports
        // success and the connected BSSID.
        WiFiUtil.getInstance(mView.getContext()).addWiFiNetwork(mView.getContext(), setVO.getWifiName(), "", setVO.getWifiPwd(), 3, (isSuccess, connectedBssid) -> {
            if (test_wifi.isHeld()) {
                test_wifi.release();
            }
            if (isSuccess) {
                ToastUtils.showNormalLong("连接中控成功");
                // The observer is attached only after a successful connection and is tied to the
                // screen's lifecycle.
                mReadUserLiveData.observe(((LifecycleOwner) mView.getContext()), commonBackBean -> {
                    if (null == commonBackBean) {
                        return;
                    }
                    if (0 == commonBackBean.getErrorCode()) {
                        DebugLog.d(TAG, "wifiNext() insert userInfo success");
                    }
                });
            }
        });
    }

    /**
     * 切换页面
     */
    public void whitenUp() {
        // Asks the pager, through the event bus, to change page, passing false as the event's
        // argument.
        EventRouter.postScrollViewpager(false);
    }

    /**
     * 隐私政策
     */
    public void onClickProtocol(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        // The route is resolved by ARouter and the result cast to DialogFragment, so this path
        // must map to a DialogFragment. The title and a bundled HTML asset are passed as string
        // extras.
        DialogFragment dialog = (DialogFragment) ARouter.getInstance()
                .build("/main/ProDialogFragment")
                .withString("title", ResourceUtils.getString(R.string.user_agreement_privacy_policy_title))
                .withString("url", "file:///android_asset/privacypolicy.html")
                .navigation();
        dialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "xx");
    }

    /**
     * 用户协议
     */
    public void onClickAgreement(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        DialogFragment dialog = (DialogFragment) ARouter.getInstance()
                .build("/main/ProDialogFragment")
                .withString("title", ResourceUtils.getString(R.string.user_agreement_user_agreement_title))
                .withString("url", "file:///android_asset/user-agreement.html")
                .navigation();
        // Same dialog route as the privacy policy; only the title string, asset file and fragment
        // tag differ.
        dialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
    }

    /**
     * 检查版本升级
     */
    public void checkVersion() {
        // A stored upgrade flag equal to "1" opens the download screen at once without asking the
        // server; any other value, null included, goes through the version check.
        if ("1".equals(MainSpUtil.getUpgradeVersionUpdate())) {
            IntentRouter.toDownload(mView.getContext());
        } else {
            MutableLiveData<Object> data = new MutableLiveData<>();
            data.observe((LifecycleOwner) mView.getContext(), o -> {
                // Only a CheckAppVersionDTO result is acted on; any other value, null included, is
                // ignored without feedback.
                if (o instanceof CheckAppVersionDTO) {
                    DebugLog.d(TAG, "checkVersion() response success");
                    if (((CheckAppVersionDTO) o).getUpdate()) {
                        IntentRouter.toDownload(mView.getContext());
                    } else {
                        ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_version_tip));
                    }
                }
            });
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("platform", "2");
            // Sends the installed version code with a fixed platform value; the response's update
            // flag chooses between the download screen and the up-to-date toast.
            hashMap.put("versionCode", AppInfoUtils.getVersionCode(AppHolder.getAppContext()));
            NetworkHelper.getInstance().checkAppVersion(data, hashMap);
        }
    }

    /**
     * 设置
     */
    private void openSetting(View view) {
        // A user who is not logged in is sent to auto login instead, so from here the settings
        // screen opens only for a logged-in user.
        if (!LoginHelper.getInstance().isLogin()) {
            LoginHelper.getInstance().jgLoginAuto(view.getContext());
        } else {
            IntentRouter.toSetting(view.getContext());
        }
    }

    /**
     * 5秒内连续点击8次触发开发者模式
     */
    public void developerMode() {
        DebugLog.d(TAG, "developerMode() click");
        // Shifts every time one slot toward the front, dropping the oldest, so the newest click
        // can go in the last slot.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // Fires when the oldest of the last 8 clicks is under 5000 ms old. Example: taps at t,
        // t+600 … t+4200; on the 8th tap mHits[0] is t, which is greater than t+4200-5000. Before
        // the 8th tap, slot 0 still holds 0, which fails the check once uptime exceeds 5000 ms.
        if (mHits[0] > SystemClock.uptimeMillis() - 5000) {
            DebugLog.d(TAG, "developerMode() mode");
            // Clearing the window means the next trigger needs 8 new clicks.
            mHits = new long[8];
        }
    }

    public void logout() {
        // The logout request is sent only after the user confirms in the logout dialog.
        LogoutDialogFragment.newInstance().setCallBack(() -> {
            MutableLiveData<Object> observer = new MutableLiveData<>();
            observer.observe((LifecycleOwner) mView.getContext(), o -> {
                DebugLog.d(TAG, "logout()");
                // Local cleanup runs only when the logout result is a Boolean; any other value
                // leaves the stored state as it was.
                if (o instanceof Boolean) {
                    BluetoothHelper.getInstance().clean();
                    EventRouter.postRefreshBle(false);
                    DebugLog.d(TAG, "logout() exit");
                    // clearSp also wipes the protocol-agreed flag, so it is written back as true
                    // right after, which keeps the agreement from being asked again.
                    MainSpUtil.clearSp();
                    MainSpUtil.saveAgreeProtocol(true);
                    NetworkHelper.getInstance().setUserId("");
                    MutableLiveData<CommonBackBean> liveData = new MutableLiveData<>();
                    liveData.observe(((LifecycleOwner) mView.getContext()), commonBackBean -> {
                        // These events are posted for every result delivered, before the null and
                        // error-code checks, so the screens refresh even when the delete reports a
                        // failure.
                        EventRouter.postInfoRefresh();
                        EventRouter.postAllHistory();
                        EventRouter.postClosePersonSetting();
                        if (null == commonBackBean) {
                            return;
                        }
                        if (0 == commonBackBean.getErrorCode()) {
                            DebugLog.d(TAG, "deleteUserInfo() success");
                        }
                    });
                    DataServiceHelper.getInstance().deleteAllUserInfo(liveData);
                    // The screen closes and phone login opens right after the delete starts,
                    // without waiting for its result.
                    mView.close();
                    ARouterManager.toPhoneLogin();
                }
            });
            NetworkHelper.getInstance().logout(observer);
        }).show(((FragmentActivity) mView.getContext()).getSupportFragmentManager(), "");
    }

    public void desAccount() {

        // Confirmation dialog built from string resources; the account-status request runs only
        // from its confirm callback.
        CommonDialogFragment.newInstance(Crital.builder()
                        .tipContent(ResourceUtils.getString(R.string.dialog_destory_content))
                        .cancel(ResourceUtils.getString(R.string.common_cancel))
                        .confirm(ResourceUtils.getString(R.string.dialog_destory_confirm))
                        .build())
                .setCallBack(() -> {
                    String userId = NetworkHelper.getInstance().getUserId();
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("accountId", userId);
                    hashMap.put("status", "1");
                    MutableLiveData<Object> liveData = new MutableLiveData<>();

                    liveData.observe(((LifecycleOwner) mView.getContext()), object -> {

                        // A UserInfoBean result marks success. Unlike logout, this path does not
                        // clear shared preferences, and it also posts the finish-all-activities
                        // event before opening phone login.
                        if (object instanceof UserInfoBean) {
                            ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_destroy_success));
                            BluetoothHelper.getInstance().clean();
                            deleteUserInfo();
                            NetworkHelper.getInstance().setUserId("");
                            EventRouter.postInfoRefresh();
                            EventRouter.postRefreshBle(false);
                            EventRouter.postAllHistory();
                            EventRouter.postFinishAllActivityEvent();
                            mView.close();
                            ARouterManager.toPhoneLogin();
                        }
                    });
                    NetworkHelper.getInstance().changeAccountStatus(liveData, hashMap);
                }).show(((FragmentActivity) mView.getContext()).getSupportFragmentManager(), "");
    }

    /**
     * Starts deletion of every locally stored user record and only logs the outcome; desAccount
     * carries on without waiting for it.
     */
    private void deleteUserInfo() {
        MutableLiveData<CommonBackBean> mDeleteUserLiveData = new MutableLiveData<>();
        mDeleteUserLiveData.observe(((LifecycleOwner) mView.getContext()), commonBackBean -> {
            if (null == commonBackBean) {
                return;
            }
            if (0 == commonBackBean.getErrorCode()) {
                DebugLog.d(TAG, "deleteUserInfo() success");
            }
        });
        DataServiceHelper.getInstance().deleteAllUserInfo(mDeleteUserLiveData);
    }


    /**
     * 监听用户信息的读取与插入结果
     */
    private void updateUserNameToDatabase(LifecycleOwner owner, UserInfoBean obj) {
        LiveData<CommonBackBean> mReadUserLiveData = new MutableLiveData<>();
        LiveData<CommonBackBean> mInsertUserLiveData = new MutableLiveData<>();
        // Both observers skip null results and act only when the error code is 0.
        mReadUserLiveData.observe(owner, commonBackBean -> {
            if (null == commonBackBean) {
                return;
            }
            if (0 == commonBackBean.getErrorCode()) {
                DebugLog.d(TAG, "updateUserNameToDatabase() read userInfo success");
                UserDTO body = (UserDTO) commonBackBean.getObj();
            }
        });
        // A successful insert posts the info-refresh event so screens reload the user info.
        mInsertUserLiveData.observe(owner, commonBackBean -> {
            if (null == commonBackBean) {
                return;
            }
            if (0 == commonBackBean.getErrorCode()) {
                DebugLog.d(TAG, "updateUserNameToDatabase() insert userInfo success");
                EventRouter.postInfoRefresh();
            }
        });
    }

    /**
     * Data-binding adapter for the addData attribute. It clears the layout and rebuilds it on
     * every binding, so a list of 3 plans leaves exactly 3 child views and nothing from the
     * previous binding.
     */
    @BindingAdapter(value = {"addData"})
    public void addPlanData(LinearLayout linearLayout, List<PlanDTO> list) {
        linearLayout.removeAllViews();
        for (PlanDTO planDTO : list) {
            CommonPlanShowView planShowView = new CommonPlanShowView(linearLayout.getContext());
            planShowView.setData(planDTO);
            linearLayout.addView(planShowView);
        }
    }

}

package com.galvirex.health.main.view;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.blesdk.service.GalvirexBtService;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.LittleUVO;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.health.router.model.DataServiceHelper;
import com.galvirex.health.network.RetrofitManager;
import com.galvirex.stubs.backend.BackendServer;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The host's part for the main-shell tests: what Android does around the app, and waiting. */
public final class MainTestHost {

    private MainTestHost() {
    }

    /**
     * As Android does: a bindService for the app's BLE service gets that service's binder. The app
     * talks to the run's backend stand-in (main checks the app version at its start).
     */
    public static Application host() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            RetrofitManager.getInstance().setBaseUrl(BackendServer.shared().baseUrl());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        GalvirexBtService service = Robolectric.buildService(GalvirexBtService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, GalvirexBtService.class), service.onBind(new Intent()));
        return app;
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("condition not met in time");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs the user in (cached id) and launches MainActivity as the system would. */
    public static MainActivity launchMain(String userId) {
        host();
        CacheHelper.getInstance().setUserId(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return main;
    }

    /** Stores a bound device for the user through the data service, as the guides do. */
    public static void addDevice(String userId, String deviceId, String model, String name) {
        DeviceInfoData data = new DeviceInfoData();
        data.setUserId(userId);
        data.setDeviceId(deviceId);
        data.setModelId(model);
        data.setModelName(model);
        data.setOriginName(model);
        data.setNickName(name);
        data.setUpdateTimestamp(System.currentTimeMillis());
        MutableLiveData<CommonBackBean> done = new MutableLiveData<>();
        DataServiceHelper.getInstance().insertDeviceList(done, Collections.singletonList(data));
        await(() -> done.getValue() != null);
    }

    public static RecyclerView deviceList(MainActivity main) {
        return main.findViewById(R.id.rv_content);
    }

    @SuppressWarnings("unchecked")
    public static List<LittleUVO> shown(MainActivity main) {
        return ((BaseQuickAdapter<LittleUVO, ?>) deviceList(main).getAdapter()).getData();
    }
}

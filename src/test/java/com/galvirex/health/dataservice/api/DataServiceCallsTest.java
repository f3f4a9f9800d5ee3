/*
 * Calls the data service through DataServiceHelper against the backend server and checks both the
 * server's and the local database's state afterwards. A token and user id for one account are set
 * on NetworkHelper, a device is bound on the server and stored locally, then rename and brush-head
 * updates are made online and offline. Each call reports through a MutableLiveData whose value
 * answer() waits for.
 */
package com.galvirex.health.dataservice.api;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.router.model.DataServiceHelper;
import com.galvirex.health.router.model.DatabaseHelper;
import com.galvirex.health.router.model.NetworkHelper;
import com.galvirex.health.dataservice.sync.CloudSyncBackend;
import com.galvirex.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataServiceCallsTest {

    private static CommonBackBean answer(MutableLiveData<CommonBackBean> live) throws InterruptedException {
        // Polls up to 200 times, idling the main looper and sleeping 25 ms each round, about five
        // seconds in all, so main-thread work can run while background work finishes.
        for (int i = 0; i < 200 && live.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertNotNull("no answer", live.getValue());
        return live.getValue();
    }

    @Test
    public void renameGoesToServerAndOfflineCallsAnswerFive() throws Exception {
        BackendServer server = CloudSyncBackend.get();
        // The server issues the token for a phone number and maps the same number to a user id;
        // both are set before any call so requests go out as that account.
        NetworkHelper.getInstance().setToken(server.issueToken("13800000003"));
        String user = server.userIdOf("13800000003");
        NetworkHelper.getInstance().setUserId(user);
        server.bindDevice(user, "aa:bb:cc:00:00:07", "KH-2412", "Brush");
        DeviceInfoData local = new DeviceInfoData();
        local.setUserId(user);
        local.setDeviceId("aa:bb:cc:00:00:07");
        local.setNickName("Brush");
        local.setBrushHeadRemainingDays("80");
        // A matching local row with 80 remaining days is stored so the reads below can see what
        // each call changed.
        DatabaseHelper.getInstance().insertDeviceInfo(Collections.singletonList(local));

        // Carries only the device id and the values to change; it is reused for every call below,
        // one field altered each time.
        DeviceInfoData renamed = new DeviceInfoData();
        renamed.setDeviceId("aa:bb:cc:00:00:07");
        renamed.setNickName("Kids' brush");
        MutableLiveData<CommonBackBean> live = new MutableLiveData<>();
        live.observeForever(b -> { });
        DataServiceHelper.getInstance().updateDeviceName(live, renamed);
        assertEquals(0, answer(live).getErrorCode());
        assertEquals("Kids' brush", server.accountDevices(user).get(0).getDeviceName());
        DeviceInfoData stored = DatabaseHelper.getInstance().queryDeviceInfo(user, "aa:bb:cc:00:00:07");
        assertEquals("Kids' brush", stored.getNickName());
        // After the successful server call the stored row has the new name and sync status 1.
        assertEquals(1, stored.getSyncStatus());

        // the head's remaining days: 30 left is 60 used on the server, and the row is marked synced
        MutableLiveData<CommonBackBean> head = new MutableLiveData<>();
        renamed.setBrushHeadRemainingDays("30");
        DataServiceHelper.getInstance().updateBrushHeadRemindTime(head, renamed);
        assertEquals(0, answer(head).getErrorCode());
        // Both the server and the local row now report 30.
        assertEquals("30", server.accountDevices(user).get(0).getBrushheadRemainingDays());
        assertEquals("30", DatabaseHelper.getInstance().queryDeviceInfo(user, "aa:bb:cc:00:00:07").getBrushHeadRemainingDays());

        // offline: both calls answer 5 and nothing reaches the server
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MutableLiveData<CommonBackBean> offName = new MutableLiveData<>();
        renamed.setNickName("Offline name");
        DataServiceHelper.getInstance().updateDeviceName(offName, renamed);
        assertEquals(5, answer(offName).getErrorCode());
        MutableLiveData<CommonBackBean> offHead = new MutableLiveData<>();
        renamed.setBrushHeadRemainingDays("90");
        DataServiceHelper.getInstance().updateBrushHeadRemindTime(offHead, renamed);
        assertEquals(5, answer(offHead).getErrorCode());
        assertEquals("Kids' brush", server.accountDevices(user).get(0).getDeviceName());
    }
}

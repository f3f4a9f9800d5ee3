/*
 * Runs one whole cloud sync against the shared backend. It seeds the backend with a brush record
 * and a bound device, and the local database with one unsynced record. It starts the sync the way
 * the main screen does, then runs the queued DataSyncService work by hand. Finally it checks that
 * both sides converge. The await helper polls each condition while draining the main looper,
 * because sync results arrive asynchronously.
 */
package com.galvirex.health.dataservice.sync;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.blesdk.service.GalvirexBtService;
import com.galvirex.health.main.vm.MainViewModel;
import com.galvirex.health.router.model.DatabaseHelper;
import com.galvirex.health.router.model.NetworkHelper;
import com.galvirex.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    /**
     * Polls at most 200 times with a 25 ms sleep, so about 5 seconds, and idles the main looper
     * each round so that posted callbacks run. The final assertTrue fails the test if the
     * condition never held. A condition that is already true returns at once, without idling.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Every record gets an actual duration of 120, so records built here differ only in user,
     * device and createTime.
     */
    private static BrushRecord record(String userId, String device, int createTime) {
        BrushRecord r = new BrushRecord();
        r.setUserId(userId);
        r.setDeviceId(device);
        r.setCreateTime(createTime);
        r.setActualDuration(120);
        return r;
    }

    @Test
    public void startSyncPushesLocalAndPullsServerRecords() throws Exception {
        // CloudSyncBackend.get also points Retrofit at the shared backend's URL, so it has to run
        // before any request is made.
        BackendServer server = CloudSyncBackend.get();
        // The same phone number keys both the issued token and the backend user id, so both belong
        // to one account.
        NetworkHelper.getInstance().setToken(server.issueToken("13800000001"));
        String user = server.userIdOf("13800000001");
        NetworkHelper.getInstance().setUserId(user);
        // The backend holds the record at 1700000000 on device 01 and the database holds the one
        // at 1700000500 on device 02. After a push and a pull, each side should hold 2 records, as
        // checked below.
        server.addBrushRecord(user, record(user, "aa:bb:cc:00:00:01", 1700000000));
        server.bindDevice(user, "aa:bb:cc:00:00:09", "KH-2412", "Bathroom brush");
        DatabaseHelper db = DatabaseHelper.getInstance();
        db.insertBrushRecord(Collections.singletonList(record(user, "aa:bb:cc:00:00:02", 1700000500)));

        // the system binds the app's BLE service, which the device sync's BluetoothHelper asks for
        Context app = RuntimeEnvironment.getApplication();
        // Under Robolectric, bindService for this component returns the binder of a freshly
        // created GalvirexBtService.
        shadowOf((Application) app).setComponentNameAndServiceForBindService(new ComponentName(app, GalvirexBtService.class),
                Robolectric.buildService(GalvirexBtService.class).create().get().onBind(new Intent()));
        // a device starts each app in a new process; this run hosts many, so JobIntentService's
        // scheduler of an earlier start is dropped
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.app.JobIntentService.class, "sClassWorkEnqueuer")).clear();
        new MainViewModel().startSyncCloud();   // as MainActivity.initData does
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // startSyncCloud only schedules the work, so the test waits until JobScheduler holds a job
        // with DataSyncService.JOB_ID.
        await(() -> jobs.getPendingJob(DataSyncService.JOB_ID) != null);

        // the system runs the queued work
        Intent work = new Intent().putExtra(DataSyncService.DATA_SYNC_USER_ID, user);
        // Robolectric does not run scheduled jobs here, so onHandleWork is called directly, on the
        // test thread, with the user id extra.
        Robolectric.buildService(DataSyncService.class).create().get().onHandleWork(work);

        // The push is done once the backend holds both records and no local record for the user is
        // still listed as unsynced.
        await(() -> server.brushRecords(user).size() == 2 && db.queryNoSyncBrushRecord(user).isEmpty());
        // The pull brings down the device bound on the backend, the 09 address, into the local
        // device list.
        await(() -> !db.queryDeviceInfo(user, false).isEmpty());
        assertEquals("aa:bb:cc:00:00:09", db.queryDeviceInfo(user, false).get(0).getDeviceId());
        // The range from 0 to Integer.MAX_VALUE covers both createTime values, so the pushed
        // record and the pulled one are both returned, and each must carry sync status 1.
        List<BrushRecord> local = db.queryRecord(user, 0, Integer.MAX_VALUE);
        assertEquals(2, local.size());
        for (BrushRecord r : local) {
            assertEquals(1L, r.getSyncStatus());
        }
    }
}

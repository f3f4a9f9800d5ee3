/*
 * Checks that one history entry reported by the brush is stored in the database under the current
 * user and the brush address. The registered callback hands result 613 to
 * AppDBUtils.insertRecords. The test connects, asks for the history, then polls the brush record
 * DAO until the row appears.
 */
package com.galvirex.health.main.model.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.HistoryData;
import com.galvirex.health.blesdk.BleSdkTest;
import com.galvirex.health.database.DBHelper;
import com.galvirex.health.database.entity.BrushRecordTable;
import com.galvirex.health.router.common.IBtResultCallback;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.health.router.model.NetworkHelper;
import com.galvirex.stubs.ble.BleToothbrush;
import com.galvirex.stubs.ble.BtServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** D0 records from the brush (613) go, as home hands them on, through AppDBUtils.insertRecords into the database. */
@RunWith(RobolectricTestRunner.class)
public class BleHistoryTest {
    @Test
    public void brushHistoryIsStoredForUserAndDevice() throws Exception {
        BleSdkTest.phone();
        BluetoothHelper bt = BluetoothHelper.getInstance();
        bt.init(RuntimeEnvironment.getApplication());
        BleToothbrush brush = new BleToothbrush("OR-2503", "AA:BB:CC:DD:EE:05").inRange(-50);
        Calendar when = Calendar.getInstance();
        // The entry is dated one hour back. Its last value, 150, is read back below as
        // actualDuration.
        when.add(Calendar.HOUR_OF_DAY, -1);
        brush.addHistory(when, 1, 2, 1, 0, 150);
        bt.registerCallback(new IBtResultCallback() {
            @Override
            public void onBtResult(int msg, Object data) {
                if (msg == 613) { // as FragmentHome -> HomeViewModel.updateHistory
                    // The LiveData passed in is never observed; only the stored rows are checked.
                    AppDBUtils.insertRecords((List<HistoryData>) data, new MutableLiveData<CommonBackBean>());
                }
            }
        });
        BleData data = new BleData();
        data.setBluetoothDevice(brush.device);
        data.setAddress(brush.address);
        data.setName(brush.name);
        // The condition is never true, so this call simply waits 300 ms for the service binding.
        BtServiceHost.waitFor(() -> false, 300); // the binding lands
        bt.connectBle(data);
        assertTrue(BtServiceHost.waitFor(bt::isConnectedBle, 5000));
        // History is requested only once the helper reports the connection.
        bt.getToothbrushHistory();

        String user = NetworkHelper.getInstance().getUserId();
        // The one-element array lets the lambda keep its last query result for the assertions
        // after the wait.
        List<BrushRecordTable>[] rows = new List[1];
        assertTrue(BtServiceHost.waitFor(() -> !(rows[0] = DBHelper.getInstance().getDatabase().brushRecordDao()
                .query(user, brush.address, 0, Integer.MAX_VALUE)).isEmpty(), 5000));
        // Exactly one row must exist for this user and address, so the entry is stored once.
        assertEquals(1, rows[0].size());
        assertEquals(150, rows[0].get(0).getActualDuration());
    }
}

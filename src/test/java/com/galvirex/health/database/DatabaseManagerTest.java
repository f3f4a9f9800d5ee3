/*
 * Exercises the database provider reached by its route through ARouterManager, using rows built by
 * small helpers. Each test writes through IDatabaseManager and reads back to check filters,
 * ordering, limits and affected-row counts: bound against unbound devices, brush records by time
 * range, count and sync state, soft deletion, and clearing the user together with the switch rows.
 */
package com.galvirex.health.database;

import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.database.entity.SwitchStatus;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.common.IDatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.*;

/** The provider at /database/manager, as the data service reaches it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private IDatabaseManager db;

    @Before
    public void provider() {
        // The provider comes from its route string; the non-null check stops every test early if
        // nothing answers there.
        db = (IDatabaseManager) ARouterManager.getARouterObject("/database/manager");
        assertNotNull(db);
    }

    private static DeviceInfoData device(String user, String id, String name) {
        DeviceInfoData d = new DeviceInfoData();
        d.setUserId(user);
        d.setDeviceId(id);
        d.setModelId("KH-2404A");
        d.setModelName("KH-2404A");
        d.setNickName(name);
        return d;
    }

    /**
     * actualDuration is derived as time / 10, so the record created at 2000 has duration 200,
     * which queryOneRecord checks below.
     */
    private static BrushRecord record(String user, String device, int time, long updated, int sync) {
        BrushRecord r = new BrushRecord();
        r.setUserId(user);
        r.setDeviceId(device);
        r.setCreateTime(time);
        r.setActualDuration(time / 10);
        r.setUpdateTimestamp(updated);
        r.setSyncStatus(sync);
        return r;
    }

    private static List<Integer> times(List<BrushRecord> list) {
        return list.stream().map(BrushRecord::getCreateTime).collect(Collectors.toList());
    }

    @Test
    public void deviceInfoInsertQueryUpdateDelete() {
        db.insertDeviceInfo(Arrays.asList(device("dev-user", "d1", "One"), device("dev-user", "d2", "Two")));
        DeviceInfoData unbound = device("dev-user", "d3", "Three");
        // Bind status 1 marks this device unbound: it is counted only when the second argument is
        // false, and lookup by id does not find it.
        unbound.setBindStatus(1);
        db.insertDeviceInfo(Collections.singletonList(unbound));
        assertEquals(2, db.queryDeviceInfo("dev-user", true).size());
        assertEquals(3, db.queryDeviceInfo("dev-user", false).size());
        assertNull("an unbound device is not found by id", db.queryDeviceInfo("dev-user", "d3"));

        DeviceInfoData one = db.queryDeviceInfo("dev-user", "d1");
        one.setNickName("Renamed");
        assertEquals(1, db.updateDeviceInfo(Collections.singletonList(one)));
        assertEquals("Renamed", db.queryDeviceInfo("dev-user", "d1").getNickName());

        assertEquals(1, db.deleteDeviceInfo(Collections.singletonList(one)));
        assertNull(db.queryDeviceInfo("dev-user", "d1"));
        // An empty list deletes nothing and reports 0.
        assertEquals(0, db.deleteDeviceInfo(Collections.emptyList()));
    }

    @Test
    public void brushRecordsByRangeCountOneUnsyncedSoftDeleteAndMaxUpdate() {
        db.insertBrushRecord(Arrays.asList(record("rec-user", "b1", 1000, 50, 1), record("rec-user", "b1", 2000, 70, 0),
                record("rec-user", "b2", 3000, 60, 0), record("rec-user", "b1", 4000, 40, 1),
                record("rec-other", "b1", 2500, 99, 0)));
        // Both bounds, 2000 and 3000, are included and results come newest first; rec-other's 2500
        // falls inside the range but belongs to another user.
        assertEquals(Arrays.asList(3000, 2000), times(db.queryRecord("rec-user", 2000, 3000)));
        assertEquals(Arrays.asList(2000), times(db.queryRecord("rec-user", "b1", 1500, 3500)));
        // Count queries start strictly after (ascending) or before (descending) the given time and
        // stop at the count: from 1000 ascending gives 2000, 3000, and from 4000 descending gives
        // 3000, 2000.
        assertEquals(Arrays.asList(2000, 3000), times(db.queryRecordByCountAsc("rec-user", 1000, 2)));
        assertEquals(Arrays.asList(3000, 2000), times(db.queryRecordByCountDesc("rec-user", 4000, 2)));
        assertEquals(200, db.queryOneRecord("rec-user", "b1", 2000).getActualDuration());
        assertNull(db.queryOneRecord("rec-user", "b2", 2000));
        // Only the user's rows with sync status 0 come back; they are sorted here because their
        // order is not part of what is checked.
        assertEquals(Arrays.asList(2000, 3000), times(db.queryNoSyncBrushRecord("rec-user")).stream().sorted().collect(Collectors.toList()));
        // 70 is the largest update timestamp among rec-user's rows (50, 70, 60, 40), and
        // rec-other's 99 is not counted; with 1002 as the second argument the result is 0.
        assertEquals(70, db.queryMaxUpdateTime("rec-user", 1001));
        assertEquals(0, db.queryMaxUpdateTime("rec-user", 1002));

        // The delete reports one affected row; afterwards the range query no longer lists 2000,
        // yet queryOneRecord still finds it with delete status 1.
        assertEquals(1, db.deleteBrushRecord("rec-user", "b1", 2000));
        assertEquals(Arrays.asList(3000), times(db.queryRecord("rec-user", 2000, 3000)));
        assertEquals("soft delete keeps the row", 1, db.queryOneRecord("rec-user", "b1", 2000).getDeleteStatus());
    }

    @Test
    public void userInfoInsertReadDeleteAllAlsoClearsSwitches() {
        UserDTO user = new UserDTO();
        user.setId("user-7");
        user.setToken("tok-7");
        user.setPhone("13800000007");
        db.insertUserInfo(user);
        // Inserting the same user a second time is accepted, and readUserInfo returns the stored
        // fields.
        db.insertUserInfo(user);
        UserDTO read = db.readUserInfo();
        assertEquals("user-7", read.getId());
        assertEquals("tok-7", read.getToken());
        assertEquals("13800000007", read.getPhone());

        SwitchStatus s = new SwitchStatus();
        s.setUserId("user-7");
        s.setSwitchId("notify");
        s.setStatus(1);
        // The switch row is written straight through the DAO so deleteAllUserInfo can be seen
        // clearing that table too; afterwards readUserInfo returns an object with a null id rather
        // than null.
        DBHelper.getInstance().getDatabase().switchStatusDao().insert(s);
        db.deleteAllUserInfo();
        assertNull(db.readUserInfo().getId());
        assertTrue(DBHelper.getInstance().getDatabase().switchStatusDao().query().isEmpty());
    }
}

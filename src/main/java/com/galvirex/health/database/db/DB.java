/*
 * Holds the SQLite table and column names for the app's local store as string constants, with one
 * nested interface per table, plus a single lock object. Each nested interface extends
 * BaseColumns, so every table's constants also include the platform's _ID and _COUNT names.
 * Interface fields are implicitly public static final, so every reference reads the same values.
 */
package com.galvirex.health.database.db;

import android.provider.BaseColumns;

public interface DB {
    /**
     * A single Object shared by the whole process, because interface fields are static and final;
     * code that synchronizes on it runs one block at a time.
     */
    Object sDBLock = new Object();

    /**
     * Names for the user_info table; its "user_id" column name appears in all four other tables as
     * well.
     */
    interface UserInfoTable extends BaseColumns {
        String TABLE_NAME = "user_info";

        String USER_ID = "user_id";

        String TOKEN = "token";

        String TELEPHONE = "telephone";

        String NICK_NAME = "nick_name";

        String HEAD_IMAGE_URL = "head_Image_Url";

        String REGISTER_DAY = "register_day";

        String HAS_CHILD_PWD = "has_child_pwd";
    }

    /**
     * Names for the device_info table; the "device_id" column name is repeated in device_status
     * and brush_record.
     */
    interface DeviceInfoTable extends BaseColumns {
        String TABLE_NAME = "device_info";

        String DEVICE_ID = "device_id";

        String USER_ID = "user_id";

        String NICK_NAME = "nick_name";

        String ORIGIN_NAME = "origin_name";

        String MODEL_ID = "model_id";

        String MODEL_NAME = "model_name";

        String BIND_STATUS = "bind_status";

        String CREATE_TIME = "create_Time";

        String UPDATE_TIMESTAMP = "update_timestamp";

        String BRUSH_HEAD_REMAINING_DAYS = "brush_head_Remaining_Days";

        String REGISTRATION_DAYS = "registration_Days";

        String FIRMWARE_VERSION = "firmware_Version";

        String HEAD_REPLACE_TIME = "head_replace_time";

        String SYNC_STATUS = "sync_status";
    }


    /**
     * Names for the device_status table, with one column per reported device state, such as
     * charge, battery percent, motor and LED.
     */
    interface DeviceStatusTable extends BaseColumns {
        String TABLE_NAME = "device_status";

        String DEVICE_ID = "device_id";

        String USER_ID = "user_id";

        String CHARGE_STATUS = "charge_status";

        String UPDATE_TIME = "update_time";

        String BRUSH_HEAD_STATUS = "brush_head_status";

        String BRUSH_PATTERN = "brush_pattern";

        String PREVENT_SPLASH_STATUS = "prevent_splash_status";

        String MOTOR_STATE = "motor_state";

        String TRAVEL_LOCK = "travel_lock";

        String BRUSH_POSTURE = "brush_posture";

        String CHANGE_ZONE_REMINDER = "change_zone_reminder";

        String BRUSH_DURATION = "brush_duration";

        String BRUSH_POSITION = "brush_position";

        String BRUSH_DIRECTION = "brush_direction";

        String BRUSH_EFFORTS = "brush_efforts";

        String BATTERY_PERCENT = "battery_percent";

        String LED_STATUS = "led_status";

        String HISTORY_COUNT = "history_count";

        String PRESSURE_STATUS = "pressure_status";

        String BRUSH_START_POSITION = "brush_start_position";

        String HANDHELD_AWAKEN_STATUS = "handheld_awaken_status";

    }

    /**
     * Names for the switch_status table, which has three named columns: a user, a switch
     * identifier and that switch's status.
     */
    interface SwitchStatusTable extends BaseColumns {
        String TABLE_NAME = "switch_status";

        String USER_ID = "user_id";

        String SWITCH_ID = "switch_id";

        String STATUS = "status";
    }

    /**
     * Names for the brush_record table; "sync_status" is also a device_info column, while
     * "delete_status" appears only here.
     */
    interface BrushRecordTable extends BaseColumns {
        String TABLE_NAME = "brush_record";

        String USER_ID = "user_id";

        String DEVICE_ID = "device_id";

        String UPDATE_TIMESTAMP = "update_timestamp";

        String CREATE_TIME = "create_time";

        String STANDARD_DURATION = "standard_duration";

        String ACTUAL_DURATION = "actual_duration";

        String LIGHT_MODE = "light_mode";

        String HEAT_MODE = "heat_mode";

        String PUMP_MODE = "pump_mode";

        String EMS_MODE = "ems_mode";

        String SYNC_STATUS = "sync_status";

        String DELETE_STATUS = "delete_status";
    }
}

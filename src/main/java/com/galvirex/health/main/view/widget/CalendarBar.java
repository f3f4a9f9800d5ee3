/*
 * Shows a month as yyyy-MM between left and right controls that step a Calendar cursor one month
 * back or forward. Each click moves mCalendar first, then isFirstRecord decides whether the new
 * month is allowed. A rejected step shows a toast, hides that direction's control and moves the
 * cursor back. An accepted one shows both controls, updates the text and reports the date to
 * IDateChange. When mFirstDate is not later than now, the allowed months run from mFirstDate's
 * month to the current one.
 */
package com.galvirex.health.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.main.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarBar extends LinearLayout implements View.OnClickListener {
    private TextView mTvData;
    private Calendar mCalendar;
    private RelativeLayout mLayoutLeft;
    private RelativeLayout mLayoutRight;
    /**
     * Defaults to construction time, so until setFirstRecordTime is called only the current month
     * is reachable.
     */
    private Date mFirstDate = new Date();
    private IDateChange mDateChange;

    public CalendarBar(Context context) {
        this(context, null);
    }

    public CalendarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.custom_calendar_layout, this, true);

        initView();
    }

    private void initView() {
        mTvData = this.findViewById(R.id.tv_data);
        mLayoutLeft = this.findViewById(R.id.layout_left);
        mLayoutRight = this.findViewById(R.id.layout_right);
        mLayoutLeft.setOnClickListener(this);
        mLayoutRight.setOnClickListener(this);

        // Locale.ENGLISH keeps the text independent of the device locale.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        String data = dateFormat.format(new Date());
        mTvData.setText(data);
    }

    /**
     * Returns true when the date must be rejected: it lies before mFirstDate or after now, and its
     * month matches neither. Comparing formatted months lets a date earlier in mFirstDate's month,
     * or later in the current month, still pass.
     */
    private boolean isFirstRecord(Date date) {
        Date now = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        String time = dateFormat.format(date);
        String nowTime = dateFormat.format(now);
        String fistTime = dateFormat.format(mFirstDate);

        return (mFirstDate.getTime() > date.getTime() ||
                date.getTime() > now.getTime()) &&
                !time.equals(nowTime) && !time.equals(fistTime);
    }

    public Date getData(int type) {
        // Moves the shared cursor itself, so onClick undoes a rejected step by calling it again
        // with the opposite sign; Calendar.add clamps the day to the new month's length.
        mCalendar.add(Calendar.MONTH, type);
        return mCalendar.getTime();
    }

    public IDateChange getDateChange() {
        return mDateChange;
    }

    public String getTimeStr(Date date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        return dateFormat.format(date);
    }

    public void hideView(int type) {
        // 0 hides the left control, 1 the right, -1 shows both; other values change nothing.
        // INVISIBLE keeps the space, so the date text does not shift.
        switch (type) {
            case 0:
                mLayoutLeft.setVisibility(INVISIBLE);
                mLayoutRight.setVisibility(VISIBLE);
                break;
            case 1:
                mLayoutLeft.setVisibility(VISIBLE);
                mLayoutRight.setVisibility(INVISIBLE);
                break;
            case -1:
                mLayoutLeft.setVisibility(VISIBLE);
                mLayoutRight.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_left) {
            Date date = getData(-1);
            // A rejected month hides the backward control and steps the cursor forward again, so
            // the displayed month and the cursor stay in agreement.
            if (isFirstRecord(date)) {
                ToastUtils.showNormalLong(ResourceUtils.getString(R.string.common_no_record));
                hideView(0);
                getData(1);
                return;
            }
            // Showing both controls after an accepted step brings back a direction hidden by an
            // earlier rejection.
            hideView(-1);
            String data = getTimeStr(date);
            mTvData.setText(data);
            if (mDateChange != null) {
                mDateChange.onChange(date, false);
            }
        } else if (id == R.id.layout_right) {
            Date date = getData(1);
            // Same as the backward case, mirrored: hide the forward control and step back.
            if (isFirstRecord(date)) {
                ToastUtils.showNormalLong(ResourceUtils.getString(R.string.common_no_record));
                hideView(1);
                getData(-1);
                return;
            }
            hideView(-1);
            String data = getTimeStr(date);
            mTvData.setText(data);
            if (mDateChange != null) {
                mDateChange.onChange(date, true);
            }
        }
    }


    /**
     * Replaces the cursor and the text only; control visibility is unchanged and the listener is
     * not called.
     */
    public void setCalendar(Date date) {
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        String data = dateFormat.format(date);
        mTvData.setText(data);
    }

    public void setDateChange(IDateChange dateChange) {
        this.mDateChange = dateChange;
    }

    /**
     * Sets the lower bound used by isFirstRecord; the text and cursor are unchanged.
     */
    public void setFirstRecordTime(Date date) {
        mFirstDate = date;
    }

    public interface IDateChange {
        /**
         * 时间发生变化
         *
         * @param date  变化后的时间
         * @param isAdd true-往后加了一个月
         *              false-往前减了一个月
         */
        void onChange(Date date, boolean isAdd);
    }
}

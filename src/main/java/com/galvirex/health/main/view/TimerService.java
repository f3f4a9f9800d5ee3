/*
 * Counts a value down once per second in a service and broadcasts each step, driven only by
 * intents. The "action" extra selects start, stop, setting the count from the "progress" extra, or
 * a query answered by a broadcast of the current count. progress and isTimerRunning are shared by
 * onStartCommand and the Runnable that startTimer posts on timerHandler. That Runnable re-posts
 * itself each second until progress reaches 0, then broadcasts completion and clears the flag. A
 * start while progress is 0 completes at once, so an update has to come first.
 */
package com.galvirex.health.main.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.main.R;

public class TimerService extends Service {

    private static final String TAG = "TimerService";

    /**
     * Actions of outgoing broadcasts; receivers read the count from the PROGRESS extra.
     */
    public static final String BROADCAST_TIMER_UPDATE = "TIMER_UPDATE";
    public static final String BROADCAST_TIMER_COMPLETE = "TIMER_COMPLETE";

    public static final String BROADCAST_TIMER_PROGRESS_RESPONSE = "TIMER_PROGRESS_RESPONSE";


    /**
     * Values of the ACTION extra understood by onStartCommand.
     */
    public static final String ACTION_START = "start";
    public static final String ACTION_STOP = "stop";
    public static final String ACTION_UPDATE = "update";

    public static final String ACTION_QUERY_PROGRESS = "query_progress";


    /**
     * Extra keys shared by incoming commands and outgoing broadcasts.
     */
    public static final String ACTION = "action";
    public static final String PROGRESS = "progress";

    /**
     * A Handler made without a looper binds to the thread that builds the service, which for a
     * Service is the main thread. The countdown and onStartCommand therefore share one thread.
     */
    private final Handler timerHandler = new Handler();
    /**
     * Remaining count, decremented once per 1000 ms tick.
     */
    private int progress = 0;
    private boolean isTimerRunning = false;


    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later the service runs in the foreground under notification id 1.
            // On older versions it is a plain started service.
            startForeground(1, createNotification());
        }

    }

    //当新的意图到达服务时调用
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        DebugLog.d(TAG, "onStartCommand()  ");
        if (intent != null) {

            DebugLog.d(TAG, "onStartCommand() action  ");
            // An unknown or missing action is ignored. An update while the count is running
            // changes the value the next tick decrements, and a missing progress extra sets it to
            // 0, which ends a running countdown on the next tick.
            String action = intent.getStringExtra(ACTION);
            if (ACTION_START.equals(action)) {


                // 启动计时
                startTimer();


            } else if (ACTION_STOP.equals(action)) {
                // 停止计时
                stopTimer();
            } else if (ACTION_UPDATE.equals(action)) {
                // 更新进度
                progress = intent.getIntExtra(PROGRESS, 0);
            } else if (ACTION_QUERY_PROGRESS.equals(action)) {

                // 查询进度
                Intent responseIntent = new Intent(BROADCAST_TIMER_PROGRESS_RESPONSE);
                responseIntent.setPackage(getPackageName()); // 限制接收方
                responseIntent.putExtra(PROGRESS, progress);
                sendBroadcast(responseIntent);
            }
        } else {
            DebugLog.d(TAG, "onStartCommand() intent is null");
        }

        // When the system restarts the service this way the intent can be null, which is only
        // logged, and the new instance starts with progress at 0.
        return START_STICKY; // 服务被系统杀死后重新创建
    }

    private Notification createNotification() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not fail, so every onCreate can run
            // this.
            NotificationChannel channel = new NotificationChannel(
                    "timer_channel", "计时器通知",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("用于出液计时的通知");
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }


        return new NotificationCompat.Builder(this, "timer_channel")
                .setContentTitle("出液进行中")
                .setContentText("设备正在出液，请稍候...")
                .setSmallIcon(R.mipmap.icon_launcher)
                .setOngoing(true)
                .build();
    }

    private void startTimer() {

        // Guards against a second Runnable chain, which would make the count drop twice per
        // second.
        if (isTimerRunning) return;


        isTimerRunning = true;

        timerHandler.post(new Runnable() {
            @Override
            public void run() {
                // Example: with progress 3 the ticks broadcast 2, 1 and 0 at about 0 s, 1 s and 2
                // s, and the tick at 3 s broadcasts completion.
                if (progress > 0) {
                    progress--;

                    // 发送进度更新广播
                    Intent broadcastIntent = new Intent(BROADCAST_TIMER_UPDATE);
                    broadcastIntent.putExtra(PROGRESS, progress);

                    // 显式设置广播的包名
                    broadcastIntent.setPackage(getPackageName());


                    sendBroadcast(broadcastIntent);
                    timerHandler.postDelayed(this, 1000);
                    DebugLog.d(TAG, "progress:"+progress);

                } else {
                    // 计时完成
                    Intent completeIntent = new Intent(BROADCAST_TIMER_COMPLETE);
                    // 显式设置广播的包名
                    completeIntent.setPackage(getPackageName());
                    // Clearing the flag lets a later start command begin a new countdown.
                    isTimerRunning = false;
                    sendBroadcast(completeIntent);
                }
            }
        });


    }

    private void stopTimer() {
        isTimerRunning = false;
        // Drops every pending tick but keeps progress, so a later start resumes from the stopped
        // value.
        timerHandler.removeCallbacksAndMessages(null);
    }



}

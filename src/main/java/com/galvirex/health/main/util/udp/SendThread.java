/*
 * Sends queued strings as UDP datagrams from its own loop, while other threads add to the queue
 * through sendMessage or through a repeating Timer task from sendMessageLooper. The queue is
 * guarded by synchronizing on itself. Each pass removes and sends one message, and only once setIP
 * and setPort have given a non-empty address and a port. A send failure cancels the repeating
 * task.
 */
package com.galvirex.health.main.util.udp;

import com.galvirex.health.base.util.DebugLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

public class SendThread extends Thread {
    volatile int port = -1;
    volatile String ip = "";
    DatagramSocket socket;
    private LinkedList<UdpData> QueueList = new LinkedList<>();
    TimerTask task;
    Timer timer = new Timer();


    @Override
    public void run() {
        // 被中断后退出循环
        while (!isInterrupted()) {
            synchronized (QueueList) {
                if (QueueList.size() <= 0) {
                    continue;
                }
            }
            if (ip == null || ip.equals("") || port == -1 || QueueList.size() <= 0) {
                continue;
            }
            String sendStr;
            synchronized (QueueList) {
                if (QueueList.size() <= 0) {
                    continue;
                }
                // The size is checked again inside the lock because removeFirst throws on an empty
                // list.
                sendStr = QueueList.removeFirst().getData();
            }
            DebugLog.d("test", "run: send data = " + sendStr);
            try {
                InetAddress targetAddr = InetAddress.getByName(ip);  //目标主机IP地址
                byte[] sendBuf;
                sendBuf = sendStr.getBytes();

                //2,封装数据包
                DatagramPacket sendpacket = new DatagramPacket(sendBuf, sendBuf.length, targetAddr, port);
                //3,发送数据
                socket = new DatagramSocket();
                // A new unbound socket is opened for each message and closed in finally, even when
                // send throws.
                try {
                    socket.send(sendpacket); //发送数据包到指定的ip
                } finally {
                    //4,关闭资源
                    socket.close();
                }


            } catch (Exception e) {
                e.printStackTrace();
                cancelTask();
            }

        }
    }


    /**
     * Cancelling the Timer stops every task scheduled on it, not only the one held in task.
     */
    public void cancelTask() {
        if (task != null) {
            task.cancel();
            timer.cancel();
            // 已取消的Timer不能再调度，换一个新的
            timer = new Timer();
            task = null;
        }
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public void sendMessage(String msg) {
        UdpData data = new UdpData();
        data.setData(msg);
        synchronized (QueueList) {
            QueueList.add(data);
        }
    }

    public void sendMessageLooper(String msg, int interval) {
        task = new TimerTask() {
            @Override
            public void run() {
                UdpData data = new UdpData();
                data.setData(msg);
                synchronized (QueueList) {
                    QueueList.add(data);
                }
            }
        };
        // The first copy is queued at once and then one every interval seconds, so 3 gives 3000
        // ms; interval must be at least 1 because Timer rejects a period of zero.
        timer.schedule(task, 0, interval * 1000);
    }
}

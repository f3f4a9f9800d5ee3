/*
 * Loops listening for UDP datagrams on a set port, decodes each one as GBK text and posts
 * non-empty messages to a callback on the main thread. The loop spins without receiving while port
 * is -1, so setPort must come first. stopReceiveMessage ends the loop by interrupting the thread
 * and closing the socket.
 */
package com.galvirex.health.main.util.udp;

import android.os.Handler;
import android.os.Looper;

import com.galvirex.health.base.util.DebugLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class ReceiveThread extends Thread {

    CallBack callback = null;
    Handler handler = new Handler(Looper.getMainLooper());
    int port = -1;
    DatagramSocket socket;

    public interface CallBack {
        void Error(String msg);

        void Message(String msg);
    }

    @Override
    public void run() {
        // 被中断后退出循环
        while (!isInterrupted()) {
            if (port == -1) {
                continue;
            }
            try {
                DebugLog.d("test", "run: 接收中");
                // Datagrams longer than this 1024-byte buffer are cut to its length.
                byte[] recbuf = new byte[1024];
                DatagramPacket recpacket = new DatagramPacket(recbuf, recbuf.length);
                //加入阻塞等待接收UDP数据
                //接收服务端响应的数据包
                if (socket == null){
                    // The socket is created and bound only once, with address reuse enabled before
                    // binding, so a later setPort does not move it.
                    socket = new DatagramSocket(null);
                    socket.setReuseAddress(true);
                    socket.bind(new InetSocketAddress(port));
                }
                socket.receive(recpacket);   //服务端响应的数据封装进数据包
                //获取服务端响应的数据
                String result = new String(recpacket.getData(), 0, recpacket.getLength(), "GBK");
                DebugLog.d("test", "run: 返回数据" + result);
                if ("".equals(result)) {
                    continue;
                }
                DebugLog.d("test", "run: receive message " + result);
                DebugLog.d("test", "run: " + recpacket.getAddress().toString());
                if (callback != null) {
                    handler.post(() -> {
                        callback.Message(result);
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.d("test", "run: 报错" + e.getMessage());
                if (callback != null) {
                    handler.post(() -> {
                        // Only IOExceptions are reported, including the one receive throws when
                        // stopReceiveMessage closes the socket.
                        if (e instanceof IOException) {
                            callback.Error("等待接收中");
                        }
                    });
                }
            }
        }
    }


    public void setPort(int port) {
        this.port = port;
    }

    public void setMessageCallback(CallBack back) {
        callback = back;
    }

    public void stopReceiveMessage(){
        if(!isInterrupted()){
            interrupt();
        }
        // Interrupting does not wake a blocked receive; closing the socket does, which lets the
        // loop reach its interrupted check.
        DatagramSocket s = socket;
        if (s != null) {
            s.close();
        }
        DebugLog.e("test","stopReceiveMessage："+"::::::");
    }
}

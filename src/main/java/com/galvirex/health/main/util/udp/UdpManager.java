/*
 * Owns one ReceiveThread and one SendThread behind a lazily created shared instance and forwards
 * settings and messages to them. init must run before any other call; then the ports and callback
 * are set, and start launches both threads. A thread can be started only once, so after cancel
 * drops them, init must create new ones before start is called again.
 */
package com.galvirex.health.main.util.udp;

public class UdpManager {
    static UdpManager instance;
    ReceiveThread receiveThread;
    SendThread sendThread;

    public static UdpManager getInstance(){
        if(instance == null){
            instance = new UdpManager();
        }
        return instance;
    }

    public void init(){
         receiveThread = new ReceiveThread();
         sendThread = new SendThread();
    }

    public void setSendPort(int port,String ip){
        sendThread.setIP(ip);
        sendThread.setPort(port);
    }

    public void setReceivePort(int port){
        receiveThread.setPort(port);
    }

    public void setReceiveCallback(ReceiveThread.CallBack callBack){
        receiveThread.setMessageCallback(callBack);
    }

    public void start(){
        receiveThread.start();
        sendThread.start();


    }

    /**
     * Closes the receive socket and interrupts both threads, while cancelSendLooper only stops the
     * repeating sends.
     */
    public void cancel(){
        if(receiveThread != null){
            receiveThread.stopReceiveMessage();
            receiveThread.interrupt();
            receiveThread = null;
        }

        if(sendThread != null){
            sendThread.cancelTask();
            sendThread.interrupt();
            sendThread = null;
        }
    }

    public void sendMessage(String msg){
        sendThread.sendMessage(msg);
    }

    public void sendMessageLooper(String msg,int interval){
        sendThread.sendMessageLooper(msg,interval);
    }

    public void cancelSendLooper(){
        if(sendThread != null) {
            sendThread.cancelTask();
        }
    }

}

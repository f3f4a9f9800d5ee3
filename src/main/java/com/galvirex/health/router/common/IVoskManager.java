package com.galvirex.health.router.common;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Microphone speech recognition provider.
 */
public interface IVoskManager extends IProvider {

    /**
     * 是否正在监听
     *
     * @return true 监听中
     */
    boolean isListening();

    /**
     * 是否正在监听中处于暂停状态
     *
     * @param bPause true 暂停
     */
    void pause(boolean bPause);

    /**
     * 识别麦克风录音
     */
    void recognizeMicrophone();

    /**
     * Releases the recogniser. A later recognizeMicrophone cannot rely on earlier state.
     */
    void destroy();

    /**
     * 设置监听回调
     *
     * @param callback 回调
     */
    void setListener(IVoskCallback callback);


}

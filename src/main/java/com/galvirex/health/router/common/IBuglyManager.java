/*
 * ARouter provider contract with one initialization call taking an hour value.
 */
package com.galvirex.health.router.common;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IBuglyManager  extends IProvider {
    void initBugly(int updateHour);
}

/*
 * Serializable holder for a single registration flag read through getReg.
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;

public class RegCheckVO implements Serializable {

    /**
     * 是否已注册
     */
    boolean reg;

    public boolean getReg() {
        return reg;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setReg(Boolean reg) {
        this.reg = reg;
    }
}

/*
 * Holds the reply text and the command parameter and value chosen for one recognised voice phrase.
 */
package com.galvirex.health.main.util;

public class VoskContent {
    public String content;
    public int CMD_PARAM;
    public int CMD_VALUE;

    public VoskContent(String content, int CMD_PARAM, int CMD_VALUE) {
        this.content = content;
        this.CMD_PARAM = CMD_PARAM;
        this.CMD_VALUE = CMD_VALUE;
    }
}

/*
 * Holds the strings shown for one device: name, colour, brushing effort, battery, brush amount,
 * score, times, address, mode and charge status. The no-arg constructor and the builder both start
 * unset text fields at placeholders such as "- -" or "0", while the all-args constructor stores
 * whatever it is given. Three getters swap in a fallback when their field is null or empty; every
 * other getter returns its field as is. Lombok's Data skips accessors written here, so these
 * hand-written ones are what callers get.
 */
package com.galvirex.health.base.bean.network;

import android.text.TextUtils;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class MainBleData {
    /**
     * Builder.Default keeps each initializer as the builder's starting value, so builder-made
     * objects begin with these placeholders unless the field is set.
     */
    @Builder.Default
    String name = "";
    String color;
    @Builder.Default
    String brushEfforts = "- -";
    @Builder.Default
    String batteryLeft = "- -";
    @Builder.Default
    String brushAmount = "- - / - -";
    String score;
    String currentTime;
    @Builder.Default
    String address = "";
    String time;
    @Builder.Default
    String mode = "- -";
    @Builder.Default
    String chargedStatus = "0";

    /**
     * Builder.Default takes the initializers off the fields themselves, so this constructor must
     * assign the same placeholders or they would be null; color, score, currentTime and time still
     * start as null.
     */
    public MainBleData() {
        name = "";
        brushEfforts = "- -";
        batteryLeft = "- -";
        brushAmount = "- - / - -";
        address = "";
        mode = "- -";
        chargedStatus = "0";
    }

    /**
     * The generated builder passes values through this constructor, so parameter order must match
     * field order; nulls are stored as given.
     */
    public MainBleData(String name, String color, String brushEfforts, String batteryLeft, String brushAmount, String score, String currentTime, String address, String time, String mode, String chargedStatus) {
        this.name = name;
        this.color = color;
        this.brushEfforts = brushEfforts;
        this.batteryLeft = batteryLeft;
        this.brushAmount = brushAmount;
        this.score = score;
        this.currentTime = currentTime;
        this.address = address;
        this.time = time;
        this.mode = mode;
        this.chargedStatus = chargedStatus;
    }


    public String getAddress() {
        return address;
    }

    public String getBatteryLeft() {
        // TextUtils.isEmpty treats null and "" alike: a null batteryLeft returns "0", while the "-
        // -" placeholder is not empty and comes back unchanged.
        return TextUtils.isEmpty(batteryLeft) ? "0" : batteryLeft;
    }

    public String getBrushAmount() {
        // An empty brushAmount reads as "90 / 90", whereas a fresh object keeps and returns the "-
        // - / - -" placeholder.
        return TextUtils.isEmpty(brushAmount) ? "90 / 90" : brushAmount;
    }

    public String getBrushEfforts() {
        // The fallback matches the default placeholder, so a null or empty value and a fresh
        // object both read "- -".
        return TextUtils.isEmpty(brushEfforts) ? "- -" : brushEfforts;
    }

    public String getChargedStatus() {
        // No fallback here: returns null if null was set or passed to the all-args constructor.
        return chargedStatus;
    }

    public String getColor() {
        return color;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBatteryLeft(String batteryLeft) {
        this.batteryLeft = batteryLeft;
    }

    public void setBrushAmount(String brushAmount) {
        this.brushAmount = brushAmount;
    }

    public void setBrushEfforts(String brushEfforts) {
        this.brushEfforts = brushEfforts;
    }

    public void setChargedStatus(String chargedStatus) {
        this.chargedStatus = chargedStatus;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes.
        return "MainBleData{" +
                "name='" + name + '\'' +
                ", color='" + color + '\'' +
                ", brushEfforts='" + brushEfforts + '\'' +
                ", batteryLeft='" + batteryLeft + '\'' +
                ", brushAmount='" + brushAmount + '\'' +
                ", score='" + score + '\'' +
                ", currentTime='" + currentTime + '\'' +
                ", address='" + address + '\'' +
                ", time='" + time + '\'' +
                ", mode='" + mode + '\'' +
                '}';
    }
}

package com.galvirex.health.base.bean;

/**
 * One entry (care, clean, DIY, massage or whitening) of SetGroupData. Nothing reads or fills its
 * contents yet, so it holds none.
 */
public class SetGroupDataItem {
}

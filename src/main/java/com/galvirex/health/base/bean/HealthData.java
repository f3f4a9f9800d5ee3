package com.galvirex.health.base.bean;

// 健康数据
public abstract class HealthData {

}

package com.zaltaza.wisdom.clock.model;

/**
 * 打卡动态更新
 */
public class PunchDynamicUpdateEvent {
}

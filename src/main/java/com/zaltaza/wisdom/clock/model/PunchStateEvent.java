package com.zaltaza.wisdom.clock.model;

/**
 * 打卡状态
 */
public class PunchStateEvent {
}

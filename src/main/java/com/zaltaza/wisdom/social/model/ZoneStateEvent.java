package com.zaltaza.wisdom.social.model;

/**
 * Posted when the user joins or quits a circle, so the circle lists reload.
 */
public class ZoneStateEvent {
}

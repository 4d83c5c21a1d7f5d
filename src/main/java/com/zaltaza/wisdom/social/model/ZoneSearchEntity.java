package com.zaltaza.wisdom.social.model;

/**
 * Reply of the circle search (circleApi/queryCircleByCondition), which no screen calls.
 */
public class ZoneSearchEntity {
}

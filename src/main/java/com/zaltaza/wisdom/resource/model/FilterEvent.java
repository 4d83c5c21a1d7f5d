package com.zaltaza.wisdom.resource.model;

/**
 * 筛选条件
 */

public class FilterEvent {
}

package com.zaltaza.wisdom.mine.model;

/**
 * 检测APP 版本是否需要更新
 */

public interface ICheckVersion {
}

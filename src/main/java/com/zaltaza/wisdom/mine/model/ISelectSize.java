/*
 * Declares one callback that returns the selected image count as an int.
 */
package com.zaltaza.wisdom.mine.model;

public interface ISelectSize {

    /**
     *  获取选取图片个数
     */
    int onSelectSize();
}

/*
 * View callbacks for the network-disk screen: toggling the loading indicator, showing the disk
 * list, and reporting upload, delete and error outcomes.
 */
package com.zaltaza.wisdom.application.view;

import com.zaltaza.wisdom.application.model.NetDisk;
import com.zaltaza.wisdom.base.BaseView;

import java.util.List;

public interface NetDiskView extends BaseView {

    void hideLoading();
    void showLoading();
    void showDiskList(List<NetDisk> diskList);  //获取网盘列表

    void onUploadSuccess();

    void showMessage(String message);

    void showDiskError(String message);

    void onDeleteSuccess(String message);

    void onUploadFailed();
}

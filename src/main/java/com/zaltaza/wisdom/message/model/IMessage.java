package com.zaltaza.wisdom.message.model;

/**
 * Every request takes the caller's userId and sign first. Each method returns nothing, so any
 * result has to be delivered some other way.
 */
public interface IMessage {

    //获取首页通知
    void getHomeNotice(String userId, String sign, String lastTime);

    /**
     * 获取待办事项/经办列表/代阅列表
     * @param type 列表类型
     * @param page 页码
     */
    void getWorkList(String userId, String sign, int type, int page);


    /**
     * 获取消息列表
     * @param type 消息类型
     * @param page 页码
     */
    void getMessageList(String userId, String sign, int type, int page);

    //获取OA内部信息
    void getOAMessage(String userId, String sign);

    //阅读状态更新
    void updateRead(String userId, String sign, String notifyItemKey, int type);

    /**
     * 删除消息
     * @param id 消息id
     * @param type 消息类型
     */
    void deleteNotice(String userId, String sign, String id, int type);


}

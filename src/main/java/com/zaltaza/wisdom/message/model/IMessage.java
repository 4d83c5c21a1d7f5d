package com.zaltaza.wisdom.message.model;

/**
 * Every request takes the caller's userId and sign first. Each method returns nothing, so any
 * result has to be delivered some other way.
 */
public interface IMessage {

    //获取首页通知
    void getHomeNotice(String userId, String sign, String type);

    /**
     * 获取待办事项/经办列表/代阅列表
     * @param page 页码
     * @param pageSize 每页条数
     */
    void getWorkList(String userId, String sign, int page, int pageSize);


    /**
     * 获取消息列表
     * @param page 页码
     * @param pageSize 每页条数
     */
    void getMessageList(String userId, String sign, int page, int pageSize);

    //获取OA内部信息
    void getOAMessage(String userId, String sign);

    //阅读状态更新
    void updateRead(String userId, String sign, String messageId, int position);

    /**
     * 删除消息
     * @param id 消息id
     * @param position 列表位置
     */
    void deleteNotice(String userId, String sign, String id, int position);


}

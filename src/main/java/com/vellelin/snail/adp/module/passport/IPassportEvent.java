package com.vellelin.snail.adp.module.passport;

public interface IPassportEvent {

    /**
     * 处理施加在内部按钮的事件
     *
     * @param type 施加的类型
     */
    void handleClickEvent(int type);

    /**
     * 用户自定义内容
     */
    void userDefine();

}

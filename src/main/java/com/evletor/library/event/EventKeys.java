package com.evletor.library.event;

/**
 * EventBus 消息类型
 */
public enum EventKeys {
    OFFLINE,//下线
    UPDATE_HEADIMG,//更新头像
    UPDATE_STUDENT,//刷新学员列表
    UPDATE_CATALOGUE1,//课程类目
    UPDATE_CATALOGUE2,//已售班级类目
    UPDATE_CATALOGUE4,//课程定价类目
    UPDATE_CATALOGUE5,//代理商已售班级类目
    UPDATE_ADDSTUDENTCATALOGUE1,//一级类目
    UPDATE_ADDSTUDENTCATALOGUE2,//二级类目
    UPDATE_CLASSTYPE,//班型
    UPDATE_CLASSNAME,//班级名称
    UPDATE_QUANXIAN,//角色权限
    UPDATE_AGENT//代理商
}

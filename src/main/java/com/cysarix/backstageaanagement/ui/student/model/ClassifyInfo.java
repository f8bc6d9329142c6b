package com.cysarix.backstageaanagement.ui.student.model;

import java.io.Serializable;

/**
 * One picked item: a category (id, name, parentId, parentName), a class type (class_type_name),
 * a role (id, name) or a dealer (id, nickName).
 */
public class ClassifyInfo implements Serializable {
    private String id;
    private String name;
    private String parentId;
    private String parentName;
    private String nickName;
    private String class_type_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getClass_type_name() {
        return class_type_name;
    }
}

/*
 * Holds a reply made of a status code, a message and a DataBean payload. DataBean carries three
 * lists: class types, question types and a tree of classify nodes. In that tree each ListBean owns
 * ChildrenBeanX children, and those nest further through their own children list. Every class here
 * implements Serializable, so the whole reply can be written with Java serialization only while
 * each nested type keeps that interface. The tree getters turn null strings into "" and null lists
 * into new empty lists. The two type lists and their items hand back stored values, nulls
 * included.
 */
package com.cysarix.backstageaanagement.ui.curriculum.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level wrapper whose getters return fields as stored, so code reads 0 and msg null until they
 * are set.
 */
public class FindTwoClassifyList implements Serializable{

    private int code;
    /**
     * Payload object; getData returns null when nothing was set, so callers that dereference it
     * rely on data being present.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the three payload lists. Only list has the null-to-empty guard, so classTypes and
     * questionTypes can come back null.
     */
    public static class DataBean implements Serializable {
        private List<ListClassTypesBean> classTypes;
        private List<ListBean> list;
        private List<ListQuestionTypeBean> questionTypes;

        public List<ListClassTypesBean> getClassTypes() {
            return classTypes;
        }

        public void setClassTypes(List<ListClassTypesBean> classTypes) {
            this.classTypes = classTypes;
        }

        public void setQuestionTypes(List<ListQuestionTypeBean> questionTypes) {
            this.questionTypes = questionTypes;
        }

        public List<ListQuestionTypeBean> getQuestionTypes() {
            return questionTypes;
        }

        /**
         * One question type entry. isDel and whetherHasMark are ints that read 0 when never set,
         * unlike the String isDel of the tree nodes.
         */
        public static class ListQuestionTypeBean implements Serializable {

            private String questionTypeIcon;
            private String id;
            private String intime;
            private int isDel;
            private String questionTypeName;
            private String uptime;
            private int whetherHasMark;

            public String getQuestionTypeIcon() {
                return questionTypeIcon;
            }

            public void setQuestionTypeIcon(String questionTypeIcon) {
                this.questionTypeIcon = questionTypeIcon;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            public int getIsDel() {
                return isDel;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public void setQuestionTypeName(String questionTypeName) {
                this.questionTypeName = questionTypeName;
            }

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
                this.uptime = uptime;
            }

            public int getWhetherHasMark() {
                return whetherHasMark;
            }

            public void setWhetherHasMark(int whetherHasMark) {
                this.whetherHasMark = whetherHasMark;
            }
        }

        /**
         * One class type entry with the same id, intime, uptime and int isDel fields as a question
         * type, but with no icon or mark flag; its getters return nulls unchanged.
         */
        public static class ListClassTypesBean implements Serializable {
            private String classTypeName;
            private String id;
            private String intime;
            private int isDel;
            private String uptime;

            public String getClassTypeName() {
                return classTypeName;
            }

            public void setClassTypeName(String classTypeName) {
                this.classTypeName = classTypeName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            public int getIsDel() {
                return isDel;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
                this.uptime = uptime;
            }
        }

        /**
         * A null list yields a fresh ArrayList on each call, so items added to that returned list
         * are not stored; setList is the way to keep them.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        /**
         * Returns this so calls can be chained, e.g. data.setList(items).getList() yields items.
         */
        public DataBean setList(List<ListBean> list) {
            this.list = list;
            return this;
        }

        /**
         * Top-level node of the classify tree. parentId links it to a parent by id, and each child
         * is a ChildrenBeanX of the same shape.
         */
        public static class ListBean implements Serializable {

            private String classifyType;
            private String id;
            private String intime;
            /**
             * isDel is a String here, so a missing value reads as "" rather than the 0 of the
             * int-typed entries above.
             */
            private String isDel;
            private String name;
            private String parentId;
            private String testTime;
            private String uptime;
            private List<ChildrenBeanX> children;

            public String getClassifyType() {
                // Same null-to-empty guard as every String getter of this class, so display code
                // never tests for null; a node with no name shows "".
                return classifyType == null ? "" : classifyType;
            }

            /**
             * Every ListBean setter returns this for chaining, e.g. new
             * ListBean().setId("7").setName("A").
             */
            public ListBean setClassifyType(String classifyType) {
                this.classifyType = classifyType;
                return this;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public ListBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getIntime() {
                return intime == null ? "" : intime;
            }

            public ListBean setIntime(String intime) {
                this.intime = intime;
                return this;
            }

            public String getIsDel() {
                return isDel == null ? "" : isDel;
            }

            public ListBean setIsDel(String isDel) {
                this.isDel = isDel;
                return this;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public ListBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getParentId() {
                return parentId == null ? "" : parentId;
            }

            public ListBean setParentId(String parentId) {
                this.parentId = parentId;
                return this;
            }

            public String getTestTime() {
                return testTime == null ? "" : testTime;
            }

            public ListBean setTestTime(String testTime) {
                this.testTime = testTime;
                return this;
            }

            public String getUptime() {
                return uptime == null ? "" : uptime;
            }

            public ListBean setUptime(String uptime) {
                this.uptime = uptime;
                return this;
            }

            /**
             * Same fresh-empty-list rule as DataBean.getList: with no children set, each call
             * returns a new list, and adding to it changes nothing stored.
             */
            public List<ChildrenBeanX> getChildren() {
                return children == null ? new ArrayList<>() : children;
            }

            public ListBean setChildren(List<ChildrenBeanX> children) {
                this.children = children;
                return this;
            }

            /**
             * Child node whose children list has its own type, so nesting can go to any depth, and
             * a walk over it recurses until getChildren returns an empty list.
             */
            public static class ChildrenBeanX implements Serializable {

                private String classifyType;
                private String id;
                private String intime;
                private String isDel;
                private String name;
                private String parentId;
                private String testTime;
                private String uptime;
                private List<ChildrenBeanX> children;

                public String getClassifyType() {
                    return classifyType == null ? "" : classifyType;
                }

                public ChildrenBeanX setClassifyType(String classifyType) {
                    this.classifyType = classifyType;
                    return this;
                }

                public String getId() {
                    return id == null ? "" : id;
                }

                public ChildrenBeanX setId(String id) {
                    this.id = id;
                    return this;
                }

                public String getIntime() {
                    return intime == null ? "" : intime;
                }

                public ChildrenBeanX setIntime(String intime) {
                    this.intime = intime;
                    return this;
                }

                public String getIsDel() {
                    return isDel == null ? "" : isDel;
                }

                public ChildrenBeanX setIsDel(String isDel) {
                    this.isDel = isDel;
                    return this;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                public ChildrenBeanX setName(String name) {
                    this.name = name;
                    return this;
                }

                public String getParentId() {
                    return parentId == null ? "" : parentId;
                }

                public ChildrenBeanX setParentId(String parentId) {
                    this.parentId = parentId;
                    return this;
                }

                public String getTestTime() {
                    return testTime == null ? "" : testTime;
                }

                /**
                 * Returns a new empty list when unset, so a recursive walk stops at leaves without
                 * null checks.
                 */
                public List<ChildrenBeanX> getChildren() {
                    return children == null ? new ArrayList<>() : children;
                }

                /**
                 * Unlike the other setters of this class, this one returns void and cannot be
                 * chained.
                 */
                public void setChildren(List<ChildrenBeanX> children) {
                    this.children = children;
                }

                public ChildrenBeanX setTestTime(String testTime) {
                    this.testTime = testTime;
                    return this;
                }

                public String getUptime() {
                    return uptime == null ? "" : uptime;
                }

                public ChildrenBeanX setUptime(String uptime) {
                    this.uptime = uptime;
                    return this;
                }
            }
        }
    }
}

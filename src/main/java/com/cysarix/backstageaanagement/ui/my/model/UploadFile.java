/*
 * Models a file-upload reply: a code and a message, plus a nested bean describing the stored file.
 * Most String getters turn null into an empty string, and most setters return this so that calls
 * can be chained.
 */
package com.cysarix.backstageaanagement.ui.my.model;

public class UploadFile {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        // Null becomes "", so a caller can compare the code with equals without a null check; an
        // absent code and an empty one look the same.
        return code==null?"":code;
    }

    public UploadFile setCode(String code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        // Unlike getCode, this returns the raw value, which may be null.
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        // May be null when no data was set; callers must check it before reading the file fields.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each getter maps null to "", so width, height and size come back as text that may be empty
     * but is never null; parsing them as numbers must allow for that.
     */
    public static class DataBean {

        private String fileName;
        private String absolutelyFilePath;
        private String picWidth;
        private String picHeight;
        private String fileType;
        private String relativeFilePath;
        private String fileSize;

        public String getFileName() {
            return fileName==null?"":fileName;
        }

        public DataBean setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public String getAbsolutelyFilePath() {
            return absolutelyFilePath==null?"":absolutelyFilePath;
        }

        public DataBean setAbsolutelyFilePath(String absolutelyFilePath) {
            this.absolutelyFilePath = absolutelyFilePath;
            return this;
        }

        public String getPicWidth() {
            return picWidth==null?"":picWidth;
        }

        public DataBean  setPicWidth(String picWidth) {
            this.picWidth = picWidth;
            return this;
        }

        public String getPicHeight() {
            return picHeight==null?"":picHeight;
        }

        public DataBean setPicHeight(String picHeight) {
            this.picHeight = picHeight;
            return this;
        }

        public String getFileType() {
            return fileType==null?"":fileType;
        }

        public DataBean setFileType(String fileType) {
            this.fileType = fileType;
            return this;
        }

        public String getRelativeFilePath() {
            return relativeFilePath==null?"":relativeFilePath;
        }

        public DataBean setRelativeFilePath(String relativeFilePath) {
            this.relativeFilePath = relativeFilePath;
            return this;
        }

        public String getFileSize() {
            return fileSize==null?"":fileSize;
        }

        public DataBean setFileSize(String fileSize) {
            this.fileSize = fileSize;
            return this;
        }
    }
}

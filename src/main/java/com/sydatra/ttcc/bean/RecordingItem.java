package com.sydatra.ttcc.bean;

/**
 * @Note 一段录音：文件路径或地址与时长
 */
public class RecordingItem {
    public int id;
    public String filePath;
    public int length;//秒
    public String userHeader;

    public void setId(int id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }
}

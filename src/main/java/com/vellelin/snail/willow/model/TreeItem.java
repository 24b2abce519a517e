/*
 * Holds one tree-hole post: author name and portrait, text, creation time, joined image addresses,
 * and three reaction counts, each with a flag for the current viewer. Only counts and flags have
 * setters, so a caller can update reactions in place after a tap while the post body stays as
 * received.
 */
package com.vellelin.snail.willow.model;

/**
 * 树洞动态
 */
public class TreeItem {

    private int storyId;
    private String nickName;
    private String portrait;
    private String content;
    private String createTime;
    // 以 ; 分隔的图片地址
    private String images;
    /**
     * Counts are strings, so any increment or decrement must parse and reformat them.
     */
    private String praiseNum;
    private String hugNum;
    private String comeOnNum;
    /**
     * Boxed Integer flags may be null when unset, and unboxing a null to int throws
     * NullPointerException.
     */
    private Integer isPraise;
    private Integer isHug;
    private Integer isComeOn;

    public int getStoryId() {
        return storyId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImages() {
        return images;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getHugNum() {
        return hugNum;
    }

    public void setHugNum(String hugNum) {
        this.hugNum = hugNum;
    }

    public String getComeOnNum() {
        return comeOnNum;
    }

    public void setComeOnNum(String comeOnNum) {
        this.comeOnNum = comeOnNum;
    }

    public Integer getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(Integer isPraise) {
        this.isPraise = isPraise;
    }

    public Integer getIsHug() {
        return isHug;
    }

    public void setIsHug(Integer isHug) {
        this.isHug = isHug;
    }

    public Integer getIsComeOn() {
        return isComeOn;
    }

    public void setIsComeOn(Integer isComeOn) {
        this.isComeOn = isComeOn;
    }
}

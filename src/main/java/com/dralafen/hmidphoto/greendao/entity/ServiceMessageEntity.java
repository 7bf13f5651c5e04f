/*
 * Plain greenDAO entity for one chat message: six fields with getters and setters and no logic,
 * written and read by ServiceMessageEntityDao.
 */
package com.dralafen.hmidphoto.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 客服消息记录. msgType is "text", "my_text", "img" or "problemList"; msgProblemList holds the
 * question list as a JSON string array.
 */
@Entity
public class ServiceMessageEntity {
    /**
     * Left null for a new message so the autoincrement column assigns it; the DAO then copies the
     * new row id back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    private String msgType;
    private String msgText;
    private String msgImage;
    private String msgProblemList;
    /**
     * A boxed Boolean, so null (stored as NULL) stays distinct from false (stored as 0) and true
     * (stored as 1).
     */
    private Boolean isMyMessage;

    public ServiceMessageEntity() {
    }

    /**
     * The parameter order matches the column order that the DAO's readEntity passes in, so
     * reordering the parameters would swap fields on load.
     */
    public ServiceMessageEntity(Long id, String msgType, String msgText, String msgImage,
            String msgProblemList, Boolean isMyMessage) {
        this.id = id;
        this.msgType = msgType;
        this.msgText = msgText;
        this.msgImage = msgImage;
        this.msgProblemList = msgProblemList;
        this.isMyMessage = isMyMessage;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgType() {
        return this.msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgText() {
        return this.msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public String getMsgImage() {
        return this.msgImage;
    }

    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }

    public String getMsgProblemList() {
        return this.msgProblemList;
    }

    public void setMsgProblemList(String msgProblemList) {
        this.msgProblemList = msgProblemList;
    }

    public Boolean getIsMyMessage() {
        return this.isMyMessage;
    }

    public void setIsMyMessage(Boolean isMyMessage) {
        this.isMyMessage = isMyMessage;
    }
}

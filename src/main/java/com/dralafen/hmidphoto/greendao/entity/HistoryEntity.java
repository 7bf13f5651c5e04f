package com.dralafen.hmidphoto.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 搜索历史记录. historyId is part of the md5 of the keywords and is unique, so searching the same
 * words again replaces the old row; cTime is the search time in milliseconds.
 */
@Entity
public class HistoryEntity {
    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String historyId;
    private String keywords;
    private Long cTime;

    public HistoryEntity() {
    }

    public HistoryEntity(Long id, String historyId, String keywords, Long cTime) {
        this.id = id;
        this.historyId = historyId;
        this.keywords = keywords;
        this.cTime = cTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistoryId() {
        return this.historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Long getCTime() {
        return this.cTime;
    }

    public void setCTime(Long cTime) {
        this.cTime = cTime;
    }
}

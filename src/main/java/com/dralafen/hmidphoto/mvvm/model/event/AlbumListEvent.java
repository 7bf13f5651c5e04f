package com.dralafen.hmidphoto.mvvm.model.event;

/**
 * 相册列表事件: posted after a photo is saved so the album list reloads.
 */
public class AlbumListEvent {
    private boolean refresh;

    public AlbumListEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}

package com.dralafen.hmidphoto.mvvm.model;

import java.util.List;

/**
 * 相册分页结果: one page of photos, the total count and whether this is the last page.
 */
public class AlbumsResponse {
    private List<AlbumResponse> list;
    private int total;
    private boolean isLastPage;

    public List<AlbumResponse> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setList(List<AlbumResponse> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }
}

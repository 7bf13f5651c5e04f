package com.dralafen.hmidphoto.mvvm.model;

import java.util.List;

/**
 * 本地美颜请求参数: the photo file, its spec, the optional beauty levels and the target size.
 * size is [width, height] in pixels, width first.
 */
public class LocalBeautyRequest {
    private String file;
    private int spec_id;
    /**
     * Null unless the constructor taking it or setFair_level supplies it.
     */
    private FairLevel2 fair_level;
    private List<Integer> size;

    public LocalBeautyRequest(String file, int spec_id, List<Integer> size) {
        this.file = file;
        this.spec_id = spec_id;
        this.size = size;
    }

    public LocalBeautyRequest(String file, int spec_id, FairLevel2 fair_level, List<Integer> size) {
        this.file = file;
        this.spec_id = spec_id;
        this.fair_level = fair_level;
        this.size = size;
    }

    public String getFile() {
        return file;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public FairLevel2 getFair_level() {
        return fair_level;
    }

    public List<Integer> getSize() {
        return size;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public void setFair_level(FairLevel2 fair_level) {
        this.fair_level = fair_level;
    }

    public void setSize(List<Integer> size) {
        this.size = size;
    }
}

/*
 * Gathers the parameters for one clothes-change request: a photo, a spec id, a clothes name, an
 * optional FairLevel and a list of BackgroundColorBean entries. Four constructors cover the cases
 * with and without FairLevel and with and without a custom pixel size. Any field a constructor
 * does not take keeps its default: null for fair_level and 0 for width_px, height_px and ppi.
 */
package com.dralafen.hmidphoto.mvvm.model;

import com.idphoto.FairLevel;

import java.util.List;

//换装接口请求参数
public class ChangeClothesRequest {
    private String file;//原始照片编码
    private int spec_id;//证件照规格代码
    /**
     * Left null by the two constructors that do not take it; with Gson's default settings, a null
     * field is left out of the output entirely.
     */
    private FairLevel fair_level;//美白等级
    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * also change this request.
     */
    private List<BackgroundColorBean> background_color;//背景颜色
    private String clothes;//服装名称

    //自定义尺寸的请求参数
    private int width_px;
    private int height_px;
    private int ppi;

    public ChangeClothesRequest(String file, int spec_id, String clothes,List<BackgroundColorBean> background_color) {
        this.file = file;
        this.spec_id = spec_id;
        this.clothes = clothes;
        this.background_color = background_color;
    }

    public List<BackgroundColorBean> getBackground_color() {
        return background_color;
    }

    public String getClothes() {
        return clothes;
    }

    public FairLevel getFair_level() {
        return fair_level;
    }

    public String getFile() {
        return file;
    }

    public int getHeight_px() {
        return height_px;
    }

    public int getPpi() {
        return ppi;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public int getWidth_px() {
        return width_px;
    }

    public void setBackground_color(List<BackgroundColorBean> background_color) {
        this.background_color = background_color;
    }

    public void setClothes(String clothes) {
        this.clothes = clothes;
    }

    public void setFair_level(FairLevel fair_level) {
        this.fair_level = fair_level;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setHeight_px(int height_px) {
        this.height_px = height_px;
    }

    public void setPpi(int ppi) {
        this.ppi = ppi;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public void setWidth_px(int width_px) {
        this.width_px = width_px;
    }

    public ChangeClothesRequest(String file, int spec_id, String clothes, FairLevel fair_level, List<BackgroundColorBean> background_color) {
        this.file = file;
        this.spec_id = spec_id;
        this.clothes = clothes;
        this.fair_level = fair_level;
        this.background_color = background_color;
    }

    //带自定义尺寸参数
    public ChangeClothesRequest(String file, int spec_id, int width_px, int height_px,int ppi,String clothes ,List<BackgroundColorBean> background_color) {
        this.file = file;
        this.spec_id = spec_id;
        this.width_px=width_px;
        this.height_px=height_px;
        this.ppi=ppi;
        this.clothes = clothes;
        this.background_color = background_color;
    }
    public ChangeClothesRequest(String file, int spec_id, int width_px, int height_px,int ppi,String clothes ,FairLevel fair_level, List<BackgroundColorBean> background_color) {
        this.file = file;
        this.spec_id = spec_id;
        this.width_px=width_px;
        this.height_px=height_px;
        this.ppi=ppi;
        this.clothes = clothes;
        this.fair_level=fair_level;
        this.background_color = background_color;
    }
}

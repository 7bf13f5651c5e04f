/*
 * Carries the inputs of one check request: an input file string, a spec id, a background colour
 * list and, optionally, pixel width and height, a ppi value and a FairLevel. Four constructors
 * cover the combinations of those optional parts. Setters can change any field after construction.
 * No field is validated or defaulted beyond Java's own zero and null.
 */
package com.dralafen.hmidphoto.mvvm.model;

import com.idphoto.FairLevel;

import java.util.List;

public class MakeCheckRequest {
    private String file;
    private int spec_id;
    /**
     * width_px, height_px and ppi are primitive ints, so constructors that omit them leave 0,
     * never null, and an unset size cannot be told apart from an explicit 0.
     */
    private int width_px;
    private int height_px;
    private int ppi;
    /**
     * Stays null when the object is built through a constructor that takes no FairLevel.
     */
    private FairLevel fair_level;
    private List<BackgroundColorBean> background_color;

    /**
     * Example: new MakeCheckRequest(f, 3, colors) yields width_px 0, height_px 0, ppi 0 and
     * fair_level null.
     */
    public MakeCheckRequest(String file, int spec_id, List<BackgroundColorBean> background_color) {
        this.file = file;
        this.spec_id = spec_id;
        // Keeps the caller's list reference itself, so later changes to that list show up in this
        // request.
        this.background_color = background_color;
    }

    public MakeCheckRequest(String file, int spec_id, FairLevel fair_level, List<BackgroundColorBean> background_color) {
        this.file = file;
        this.spec_id = spec_id;
        this.fair_level = fair_level;
        this.background_color = background_color;
    }

    public MakeCheckRequest(String file, int spec_id, int width_px, int height_px, int ppi, List<BackgroundColorBean> background_color) {
        this.file = file;
        this.spec_id = spec_id;
        this.width_px = width_px;
        this.height_px = height_px;
        this.ppi = ppi;
        this.background_color = background_color;
    }

    public MakeCheckRequest(String file, int spec_id, int width_px, int height_px, int ppi, FairLevel fair_level, List<BackgroundColorBean> background_color) {
        this.file = file;
        this.spec_id = spec_id;
        this.width_px = width_px;
        this.height_px = height_px;
        this.ppi = ppi;
        this.fair_level = fair_level;
        this.background_color = background_color;
    }

    public List<BackgroundColorBean> getBackground_color() {
        return background_color;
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
}

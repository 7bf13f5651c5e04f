/*
 * Holds seven int measurements for a custom photo size, all set at once by the constructor, each
 * readable by a getter and replaceable by a setter. Nothing here checks ranges, or that the
 * minimum is at most the maximum, so zero, negative or swapped values pass through unchanged.
 */
package com.dralafen.hmidphoto.mvvm.model;

/**
 * 自定义尺寸参数, stored as JSON in an album photo's customspec.
 */
public class CustomSpecRequest {
    private int widthpx;
    private int heightpx;
    /**
     * Millimetre sizes are ints as well, so a 22.5 mm side has to be rounded to 22 or 23 before it
     * can be stored.
     */
    private int widthmm;
    private int heightmm;
    private int ppi;
    private int filesizemin;
    private int filesizemax;

    /**
     * Pixel size first, then millimetre size, resolution and file size limits.
     */
    public CustomSpecRequest(int widthpx, int heightpx, int widthmm, int heightmm, int ppi, int filesizemin, int filesizemax) {
        // All seven parameters are ints in one positional list, so passing heightpx where widthpx
        // belongs still compiles; callers must keep the declaration order exactly.
        this.widthpx = widthpx;
        this.heightpx = heightpx;
        this.widthmm = widthmm;
        this.heightmm = heightmm;
        this.ppi = ppi;
        this.filesizemin = filesizemin;
        this.filesizemax = filesizemax;
    }

    public int getWidthpx() {
        return widthpx;
    }

    public int getHeightpx() {
        return heightpx;
    }

    public int getWidthmm() {
        return widthmm;
    }

    public int getHeightmm() {
        return heightmm;
    }

    public int getPpi() {
        return ppi;
    }

    public int getFilesizemin() {
        return filesizemin;
    }

    public int getFilesizemax() {
        return filesizemax;
    }

    public void setWidthpx(int widthpx) {
        this.widthpx = widthpx;
    }

    public void setHeightpx(int heightpx) {
        this.heightpx = heightpx;
    }

    public void setWidthmm(int widthmm) {
        this.widthmm = widthmm;
    }

    public void setHeightmm(int heightmm) {
        this.heightmm = heightmm;
    }

    public void setPpi(int ppi) {
        this.ppi = ppi;
    }

    public void setFilesizemin(int filesizemin) {
        this.filesizemin = filesizemin;
    }

    public void setFilesizemax(int filesizemax) {
        this.filesizemax = filesizemax;
    }
}

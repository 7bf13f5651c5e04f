/*
 * Holds seven integer beauty levels, one per adjustment, all set at once by the constructor and
 * each changeable through its own setter. Left and right eye levels are separate fields, so they
 * can differ. Nothing here limits the values, so negative or very large numbers are kept exactly
 * as given.
 */
package com.dralafen.hmidphoto.mvvm.model;

/**
 * 美颜等级 in whole numbers: the int form of com.idphoto.FairLevel, with the same seven fields,
 * sent with the local beauty request.
 */
public class FairLevel2 {
    private int leyelarge;
    private int reyelarge;
    private int mouthlarge;
    private int skinwhite;
    private int skinsoft;
    private int coseye;
    private int facelift;

    /**
     * Arguments go in declaration order: leyelarge, reyelarge, mouthlarge, skinwhite, skinsoft,
     * coseye, facelift. They are all ints, so swapping two of them still compiles.
     */
    public FairLevel2(int leyelarge, int reyelarge, int mouthlarge, int skinwhite, int skinsoft, int coseye, int facelift) {
        this.leyelarge = leyelarge;
        this.reyelarge = reyelarge;
        this.mouthlarge = mouthlarge;
        this.skinwhite = skinwhite;
        this.skinsoft = skinsoft;
        this.coseye = coseye;
        this.facelift = facelift;
    }

    public int getLeyelarge() {
        return leyelarge;
    }

    public int getReyelarge() {
        return reyelarge;
    }

    public int getMouthlarge() {
        return mouthlarge;
    }

    public int getSkinwhite() {
        return skinwhite;
    }

    public int getSkinsoft() {
        return skinsoft;
    }

    public int getCoseye() {
        return coseye;
    }

    public int getFacelift() {
        return facelift;
    }

    public void setLeyelarge(int leyelarge) {
        this.leyelarge = leyelarge;
    }

    public void setReyelarge(int reyelarge) {
        this.reyelarge = reyelarge;
    }

    public void setMouthlarge(int mouthlarge) {
        this.mouthlarge = mouthlarge;
    }

    public void setSkinwhite(int skinwhite) {
        this.skinwhite = skinwhite;
    }

    public void setSkinsoft(int skinsoft) {
        this.skinsoft = skinsoft;
    }

    public void setCoseye(int coseye) {
        this.coseye = coseye;
    }

    public void setFacelift(int facelift) {
        this.facelift = facelift;
    }
}

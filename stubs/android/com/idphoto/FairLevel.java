/*
 * Stand-in for the native beauty engine's parameters (com.idphoto.FairLevel), a vendor library
 * no registry here serves. Written for this project from the app's callers: seven levels, in the
 * order the constructor takes them. Gson writes and reads it by these field names, which is how
 * the app stores it and sends it to the server as "fair_level".
 */
package com.idphoto;

public class FairLevel {

    private double leyelarge;   // 左眼放大
    private double reyelarge;   // 右眼放大
    private double mouthlarge;  // 嘴巴
    private double skinwhite;   // 美白
    private double skinsoft;    // 磨皮
    private double coseye;      // 美瞳
    private double facelift;    // 瘦脸

    public FairLevel(double leyelarge, double reyelarge, double mouthlarge, double skinwhite,
                     double skinsoft, double coseye, double facelift) {
        this.leyelarge = leyelarge;
        this.reyelarge = reyelarge;
        this.mouthlarge = mouthlarge;
        this.skinwhite = skinwhite;
        this.skinsoft = skinsoft;
        this.coseye = coseye;
        this.facelift = facelift;
    }

    public double getLeyelarge() {
        return leyelarge;
    }

    public double getReyelarge() {
        return reyelarge;
    }

    public double getMouthlarge() {
        return mouthlarge;
    }

    public double getSkinwhite() {
        return skinwhite;
    }

    public double getSkinsoft() {
        return skinsoft;
    }

    public double getCoseye() {
        return coseye;
    }

    public double getFacelift() {
        return facelift;
    }
}

/*
 * Holds one set of check results: a String name and seventeen Integer fields, one of them spec_id,
 * each with a plain getter and setter. Every result is a boxed Integer, so any of them can be null
 * when its value is missing. This class does not define what the numbers mean or check their
 * range.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class CheckResultBean {
    /**
     * This background_color is a single Integer, unlike the list of BackgroundColorBean with the
     * same name in ChangeClothesRequest; the shared name does not mean a shared type.
     */
    private Integer background_color;
    private Integer clothes_similar;
    private Integer ear_occlusion;
    private Integer eyes_close;
    private Integer face_blur;
    private Integer face_center;
    private Integer face_noise;
    private Integer facial_pose;
    private Integer file_size;
    /**
     * The three headpose fields are independent Integers with no range enforced here, and any one
     * can be null while the others are set.
     */
    private Integer headpose_pitch;
    private Integer headpose_roll;
    private Integer headpose_yaw;
    private String name;
    private Integer photo_format;
    private Integer px_and_mm;
    private Integer shoulder_equal;
    private Integer sight_line;
    /**
     * Here spec_id is an Integer, but in ChangeClothesRequest it is an int, so passing this value
     * there unboxes it and throws NullPointerException when it is null.
     */
    private Integer spec_id;

    /**
     * Returning Integer lets null through; a check like getBackground_color() == 1 unboxes the
     * value and throws on null, so test for null first.
     */
    public Integer getBackground_color() {
        return background_color;
    }

    public Integer getClothes_similar() {
        return clothes_similar;
    }

    public Integer getEar_occlusion() {
        return ear_occlusion;
    }

    public Integer getEyes_close() {
        return eyes_close;
    }

    public Integer getFace_blur() {
        return face_blur;
    }

    public Integer getFace_center() {
        return face_center;
    }

    public Integer getFace_noise() {
        return face_noise;
    }

    public Integer getFacial_pose() {
        return facial_pose;
    }

    public Integer getFile_size() {
        return file_size;
    }

    public Integer getHeadpose_pitch() {
        return headpose_pitch;
    }

    public Integer getHeadpose_roll() {
        return headpose_roll;
    }

    public Integer getHeadpose_yaw() {
        return headpose_yaw;
    }

    /**
     * May be null; no default name is supplied here.
     */
    public String getName() {
        return name;
    }

    public Integer getPhoto_format() {
        return photo_format;
    }

    public Integer getPx_and_mm() {
        return px_and_mm;
    }

    public Integer getShoulder_equal() {
        return shoulder_equal;
    }

    public Integer getSight_line() {
        return sight_line;
    }

    public Integer getSpec_id() {
        return spec_id;
    }

    /**
     * Accepts null, which clears the stored result.
     */
    public void setBackground_color(Integer background_color) {
        this.background_color = background_color;
    }

    public void setClothes_similar(Integer clothes_similar) {
        this.clothes_similar = clothes_similar;
    }

    public void setEar_occlusion(Integer ear_occlusion) {
        this.ear_occlusion = ear_occlusion;
    }

    public void setEyes_close(Integer eyes_close) {
        this.eyes_close = eyes_close;
    }

    public void setFace_blur(Integer face_blur) {
        this.face_blur = face_blur;
    }

    public void setFace_center(Integer face_center) {
        this.face_center = face_center;
    }

    public void setFace_noise(Integer face_noise) {
        this.face_noise = face_noise;
    }

    public void setFacial_pose(Integer facial_pose) {
        this.facial_pose = facial_pose;
    }

    public void setFile_size(Integer file_size) {
        this.file_size = file_size;
    }

    public void setHeadpose_pitch(Integer headpose_pitch) {
        this.headpose_pitch = headpose_pitch;
    }

    public void setHeadpose_roll(Integer headpose_roll) {
        this.headpose_roll = headpose_roll;
    }

    public void setHeadpose_yaw(Integer headpose_yaw) {
        this.headpose_yaw = headpose_yaw;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto_format(Integer photo_format) {
        this.photo_format = photo_format;
    }

    public void setPx_and_mm(Integer px_and_mm) {
        this.px_and_mm = px_and_mm;
    }

    public void setShoulder_equal(Integer shoulder_equal) {
        this.shoulder_equal = shoulder_equal;
    }

    public void setSight_line(Integer sight_line) {
        this.sight_line = sight_line;
    }

    public void setSpec_id(Integer spec_id) {
        this.spec_id = spec_id;
    }
}

/*
 * Wraps any payload type T with three String status fields, so every response has the same outer
 * shape around its model.
 */
package com.dralafen.hmidphoto.mvvm.model;

//通用的接口返回结构
public class BaseResponse<T> {
    private String rc;
    private String rd;
    private String rid;
    /**
     * Because of type erasure, Gson needs the full generic type, such as
     * BaseResponse<AreaResponse>, to build model as T; given only the raw class, it produces a
     * generic map instead.
     */
    private T model;

    public T getModel() {
        return model;
    }

    public String getRc() {
        return rc;
    }

    public String getRd() {
        return rd;
    }

    public String getRid() {
        return rid;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}

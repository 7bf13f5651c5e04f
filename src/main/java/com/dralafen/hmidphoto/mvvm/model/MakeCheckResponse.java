/*
 * Holds the reply to a check: a nullable Integer code, an error text, an untyped result and a list
 * of NotCheckResultBean entries.
 */
package com.dralafen.hmidphoto.mvvm.model;

import java.util.List;

public class MakeCheckResponse {

    private Integer code;
    private String error;
    /**
     * Declared as Object, so readers must test its runtime type before casting.
     */
    private Object result;
    private List<NotCheckResultBean> not_check_result;

    public Integer getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<NotCheckResultBean> getNot_check_result() {
        return not_check_result;
    }

    public Object getResult() {
        return result;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setNot_check_result(List<NotCheckResultBean> not_check_result) {
        this.not_check_result = not_check_result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}

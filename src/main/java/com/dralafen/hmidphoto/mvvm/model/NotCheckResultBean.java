/*
 * Describes one entry of the not_check_result list in MakeCheckResponse: a parameter name, its
 * value and a message.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class NotCheckResultBean {

    private String check_param;
    /**
     * Boxed Integer, so it is null when absent and unboxing it to int would throw a
     * NullPointerException.
     */
    private Integer check_value;
    private String param_message;

    public String getCheck_param() {
        return check_param;
    }

    public Integer getCheck_value() {
        return check_value;
    }

    public String getParam_message() {
        return param_message;
    }

    public void setCheck_param(String check_param) {
        this.check_param = check_param;
    }

    public void setCheck_value(Integer check_value) {
        this.check_value = check_value;
    }

    public void setParam_message(String param_message) {
        this.param_message = param_message;
    }
}

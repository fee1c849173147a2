/*
 * Lists the three states a Resource reports for a request.
 */
package com.sydatra.ttcc.model;

public enum Status {
    /**
     * 请求成功
     */
    SUCCESS,
    /**
     * 请求失败
     */
    ERROR,
    /**
     * 正在请求
     */
    LOADING
}

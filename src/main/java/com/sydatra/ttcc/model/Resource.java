/*
 * Holds the outcome of a network request as final status, payload and error code fields, together
 * with a message looked up from ErrorCode. The static factories build each state. loading and
 * success carry ErrorCode.NONE_ERROR's code, and error carries the code it is given.
 */
package com.sydatra.ttcc.model;

public class Resource<T> {
    /**
     * 网络请求状态
     */
    public final Status status;
    /**
     * 包含的数据
     */
    public final T data;
    /**
     * 错误编码
     */
    public final int code;
    /**
     * 错误编码对应的信息提示
     */
    public final String message;

    public Resource(Status status, T data, int code) {
        this.status = status;
        this.data = data;
        this.code = code;
        // The message is derived once, at construction, so it always matches the code passed in.
        this.message = ErrorCode.fromCode(code).getMessage();
    }

    public static <T> Resource<T> error(int code, T data) {
        return new Resource<>(Status.ERROR, data, code);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, ErrorCode.NONE_ERROR.getCode());
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, ErrorCode.NONE_ERROR.getCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Resource.class != obj.getClass()) {
            return false;
        }
        Resource<?> resource = (Resource<?>) obj;
        // The code field is not compared, only status, message and data. Two resources with
        // different codes whose ErrorCode messages are equal therefore count as equal.
        return status == resource.status &&
                (message != null ? message.equals(resource.message) : resource.message == null)
                && (data != null ? data.equals(resource.data) : resource.data == null);
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields that equals compares, so equal resources get equal
        // hash codes.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }


}

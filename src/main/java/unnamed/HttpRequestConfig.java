/*
 * Holds a single request's URL, headers, params, body and optional host, and returns them through
 * BaseRequest's getters. The setters store the given references directly.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class HttpRequestConfig extends BaseRequest {
        public Map<String, String> headers = null;
        public Map<String, String> params = null;
        /**
         * Defaults to an empty string, not null, so getUrl returns "" until setUrl is called.
         */
        public String url="";
        public byte[] body = null;
        public String host = null;

        /**
         * 获取url
         * @return url
         */
        @Override
        public final String getUrl() {
                return this.url;
        }

        /**
         * 获取host，未单独设置时使用父类的host
         * @return host
         */
        @Override
        public final String getHost() {
                // TextUtils.isEmpty treats both null and "" as unset, so either one falls back to
                // the parent's host.
                if (!TextUtils.isEmpty(this.host)) {
                        return this.host;
                }
                return super.getHost();
        }

        /**
         * 获取字节数组类型的请求体
         * @return 请求体
         */
        @Override
        public final byte[] getBody() {
                return this.body;
        }

        /**
         * 获取请求头
         * @return 请求头
         */
        @Override
        public final Map<String, String> getHeaders() {
                return this.headers;
        }

        /**
         * 获取参数
         * @return 参数
         */
        @Override
        public final Map<String, String> getParams() {
                return this.params;
        }

        /**
         * 设置请求体
         * @param body  请求体
         */
        public final void setBody(byte[] body) {
                this.body = body;
        }

        /**
         * 设置headers参数
         * @param headers       请求参数
         */
        public final void setHeaders(Map<String, String> headers) {
                this.headers = headers;
        }

        /**
         * 设置params params
         * @param params 参数
         */
        public final void setParams(Map<String, String> params) {
                this.params = params;
        }

        /**
         * 设置url
         * @param url   参数
         */
        public final void setUrl(String url) {
                this.url = url;
        }

        /**
         * 设置单个请求的host
         * @param host      请求host地址
         */
        public final void setHost(String host) {
                this.host = host;
        }
}

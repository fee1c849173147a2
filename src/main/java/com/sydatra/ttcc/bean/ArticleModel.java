package com.sydatra.ttcc.bean;

/**
 * @Note 发布文章的请求参数
 */
public class ArticleModel {
    public String token;
    public String sign;
    public String appVersion;
    public int mobile;
    public Article article;

    /**
     * 文章内容。An inner class: callers create it as {@code new ArticleModel().new Article()}.
     */
    public class Article {
        public String userId;
        public String articleType;
        public String headline;
        public String describe;
        public String content;
        public String image1;
    }
}

package com.sydatra.ttcc.bean;

/**
 * @Note 文章分类
 */
public class ArticleTypeBean {
    public String articleType;
}

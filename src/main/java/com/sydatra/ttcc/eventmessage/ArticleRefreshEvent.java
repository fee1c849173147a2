package com.sydatra.ttcc.eventmessage;

import com.sydatra.ttcc.bean.DynamicBean;

/**
 * Posted when an article's detail screen closes: the article's index in the list that opened it
 * (-1 if none) and the article with the like and comment counts changed there.
 */
public class ArticleRefreshEvent {
    public final int index;
    public final DynamicBean bean;

    public ArticleRefreshEvent(int index, DynamicBean bean) {
        this.index = index;
        this.bean = bean;
    }
}

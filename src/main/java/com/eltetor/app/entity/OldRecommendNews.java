/*
 * Wraps one block of a news feed (two News lists, a time string and a Template) and tells a
 * multi-type list adapter which layout the block uses. The adapter asks getItemType, which takes
 * the type from the template id alone, so the template must be set before the item is shown.
 */
package com.eltetor.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OldRecommendNews implements MultiItemEntity {

    /**
     * Two separate News lists with their own accessors; nothing here states which list a layout
     * reads.
     */
    private List<News> news;
    private List<News> list;
    private String hourlytime;
    private Template template;

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public String getHourlytime() {
        return hourlytime;
    }

    public void setHourlytime(String hourlytime) {
        this.hourlytime = hourlytime;
    }

    public List<News> getList() {
        return list;
    }

    public void setList(List<News> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        // Matches the template id exactly, and case-sensitively, against fixed strings and gives a
        // view type from 0 to 13. An id not listed goes to the default and gets 0, the same type
        // as the first case, so an unknown template uses that layout. A null template, or a null
        // id, throws NullPointerException, because both the call and the String switch dereference
        // it.
        int n;
        switch (getTemplate().getId()) {
            case "89474c22c8804e6a8e9a537ba63f5506":
                n = 0;
                break;
            case "\u4e00\u6761\u65b0\u95fb\u4e00\u5f20\u56fe":
                n = 1;
                break;
            case "\u4e00\u6761\u65b0\u95fb\u4e24\u4e2a\u914d\u56fe":
                n = 2;
                break;
            case "1784a77e2cfb4fcd838cff89269cffcd":
                n = 3;
                break;
            case "a39c3b3edc75475fa93e89d1bd568233":
                n = 4;
                break;
            case "44a5d85787134886aadad6489d5bc287":
                n = 5;
                break;
            case "\u4e09\u6761\u65b0\u95fb\u4e09\u4e2a\u914d\u56fe":
                n = 6;
                break;
            case "2ecf0e00fbf7486a874c68282a7e1bea":
                n = 7;
                break;
            case "\u56db\u6761\u65b0\u95fb\u4e24\u5f20\u914d\u56fe":
                n = 8;
                break;
            case "\u4e94\u6761\u65b0\u95fb\u7b2c\u4e00\u5f20\u914d\u56fe":
                n = 9;
                break;
            case "3f1c3f17f1aa43c688e6bc94ff926d14":
                n = 10;
                break;
            case "\u516d\u6761\u65b0\u95fb\u4e24\u5f20\u914d\u56fe":
                n = 11;
                break;
            case "\u516b\u6761\u65b0\u95fb\u65e0\u914d\u56fe":
                n = 12;
                break;
            case "\u591a\u6761\u65b0\u95fb\uff0c\u5e95\u90e8\u6ed1\u52a8\uff0c\u9876\u90e8\u914d\u56fe":
                n = 13;
                break;
            default:
                n = 0;
                break;
        }
        return n;
    }
}

/*
 * Page names and page IDs are held in two interfaces whose fields pair by name, such as currency
 * in both.
 */
package com.ctrip.ibu.framework.common.business.constant;

/**
 * 公共模块的页面名称与页面ID.
 */
public class CommonPages {

    public interface Name {
        String currency = "Currency";
        String feed_back = "Feedback";
        String faq = "FAQ";
    }

    public interface Id {

        String currency = "10320607487";
        String feed_back = "10320607478";
        String faq = "10320607477";
    }
}

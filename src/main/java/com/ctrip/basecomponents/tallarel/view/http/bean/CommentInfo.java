package com.ctrip.basecomponents.tallarel.view.http.bean;

/**
 * The comment sent with a CommentContentRequest. No caller builds one here, so it carries no
 * fields yet and is sent as an empty object.
 */
public class CommentInfo {
}

/*
 * Carries three independent unread flags, each defaulting to false, with is-prefixed getters. It
 * implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class shape, and changing the members changes that id.
 */
package are.teacher.lovemail.beans;

import java.io.Serializable;

public class MsgStatus implements Serializable {
    public boolean unread_status;
    public boolean push_unread_status;
    public boolean article_unread_status;

    public boolean isArticle_unread_status() {
        return article_unread_status;
    }

    public boolean isPush_unread_status() {
        return push_unread_status;
    }

    public boolean isUnread_status() {
        return unread_status;
    }

    public void setArticle_unread_status(boolean article_unread_status) {
        this.article_unread_status = article_unread_status;
    }

    public void setPush_unread_status(boolean push_unread_status) {
        this.push_unread_status = push_unread_status;
    }

    public void setUnread_status(boolean unread_status) {
        this.unread_status = unread_status;
    }
}

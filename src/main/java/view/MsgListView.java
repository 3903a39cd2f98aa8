/*
 * Contract of a paged list screen: showPageList receives a raw PageList with no element type.
 */
package view;

import com.home.basecommom.entity.PageList;

import ui.InfoView;

/**
 * A paged message list; the outcome of an action on one message arrives through showData.
 */
public interface MsgListView extends InfoView {
    void showPageList(PageList pageList);
}

/*
 * Screen contract extending LoadDataView with finishing and caption-and-message dialogs by
 * resource id or text.
 */
package com.pelvatix.mendianbao.v2.base.ui;

public interface BaseView extends LoadDataView {

    void finishView();

    void showMessage(int captionId, int messageId);

    void showMessage(String caption, String messageId);

    void showMessage(int captionId, String messageId);
}

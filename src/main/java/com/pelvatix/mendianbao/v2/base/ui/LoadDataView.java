/*
 * Screen contract for toggling a loading indicator and showing an error caption and message.
 */
package com.pelvatix.mendianbao.v2.base.ui;

public interface LoadDataView {

    void showLoading();

    void hideLoading();

    void showError(int captionId, int messageId);

    void showError(String caption, String messageId);

    void showError(int captionId, String messageId);
}

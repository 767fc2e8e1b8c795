/*
 * Callback interface with one method for a successful merge and one for the unmerged case.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

public interface OnMergeListener {
    void mergeSuccess();
    void unMerge();
}

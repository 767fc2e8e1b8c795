package com.pelvatix.mendianbao.v2.more.soldout.ui.adapter;

/**
 * 沽清搜索结果：每行一个"设置沽清"按钮，与未沽清列表相同
 */
public class SearchOperateSoldOutAdapter extends SingleOperateSoldOutAdapter {
}

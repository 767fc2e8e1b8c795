package com.pelvatix.mendianbao.v2.emenu.menu;

import com.pelvatix.mendianbao.v2.member.ui.adapter.MemberCardListAdapter;

/**
 * The member cards found when a guest gives a card number or mobile at the e-menu's open-table
 * step: the same rows and position callback as the member screens' card list.
 */
public class EMemberCardListAdapter extends MemberCardListAdapter {
}

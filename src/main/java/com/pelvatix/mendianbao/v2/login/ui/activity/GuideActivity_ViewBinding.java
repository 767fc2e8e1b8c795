/*
 * Binds GuideActivity's two buttons and shop info tile from a root view and sends both button
 * clicks to onViewClicked. unbind clears the fields and removes the listeners again.
 */
package com.pelvatix.mendianbao.v2.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.login.ui.widget.ShopInfoTile;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    /**
     * Button views kept so that unbind can detach their click listeners.
     */
    private View view2131296442;
    private View view2131296441;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when source has no view with this id; the text names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.btn_guide_setting, "field 'mBtnSetting' and method 'onViewClicked'");
        target.mBtnSetting = Utils.castView(view, R.id.btn_guide_setting, "field 'mBtnSetting'", Button.class);
        view2131296442 = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding the
        // click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_guide_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_guide_login, "field 'mBtnLogin'", Button.class);
        view2131296441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mShopInfoTile = Utils.findRequiredViewAsType(source, R.id.sit_guide_shop_info, "field 'mShopInfoTile'", ShopInfoTile.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // unbind works only once; a second call throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnSetting = null;
        target.mBtnLogin = null;
        target.mShopInfoTile = null;

        // Removing the listeners drops the views' references back to the activity through the
        // click callbacks.
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131296441.setOnClickListener(null);
        view2131296441 = null;
    }
}

/*
 * Connects EMenuEntranceActivity's annotated fields and click handlers to the views found by id
 * under a root view, and undoes this in unbind. Each button gets a DebouncingOnClickListener that
 * forwards to its handler method. The button is also kept in a field here so that unbind can
 * detach its listener. The findRequiredView calls expect every id to be present in the layout.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.emenu.entrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.v2.R;

public class EMenuEntranceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind call fail.
   */
  private EMenuEntranceActivity target;
  /**
   * These view references exist only so that unbind can clear their click listeners.
   */
  private View mSelectTableView;
  private View mCheckoutView;
  private View mSelectLanguageView;
  private View mEnterView;
  private View mSettingsView;

  @UiThread
  public EMenuEntranceActivity_ViewBinding(EMenuEntranceActivity target) {
    // Searches from the window's decor view, so it must run after setContentView has set the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EMenuEntranceActivity_ViewBinding(EMenuEntranceActivity target, View source) {
    this.target = target;

    // Finds the view by id and casts it to SimpleDraweeView in one step. The quoted text names the
    // field in any failure message.
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_emenu_entrance_background, "field 'mIvBackground'", SimpleDraweeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_emenu_entrance_table_name, "field 'mBtnSelectTable' and method 'onSelectTableClick'");
    target.mBtnSelectTable = Utils.castView(view, R.id.btn_emenu_entrance_table_name, "field 'mBtnSelectTable'", Button.class);
    mSelectTableView = view;
    // The debouncing listener forwards the click to onSelectTableClick. The same pattern is
    // repeated for each of the other four buttons below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTableClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_entrance_checkout, "field 'mBtnCheckout' and method 'onCheckoutClick'");
    target.mBtnCheckout = Utils.castView(view, R.id.btn_emenu_entrance_checkout, "field 'mBtnCheckout'", Button.class);
    mCheckoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_select_language, "field 'btnSelectLanguage' and method 'onSelectLanguage'");
    target.btnSelectLanguage = Utils.castView(view, R.id.btn_emenu_select_language, "field 'btnSelectLanguage'", Button.class);
    mSelectLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_entrance_enter, "field 'btn_EntranceEnter' and method 'onEnterMenuClick'");
    target.btn_EntranceEnter = Utils.castView(view, R.id.btn_emenu_entrance_enter, "field 'btn_EntranceEnter'", Button.class);
    mEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_entrance_settings, "field 'btnEntranceSettings' and method 'onSettingsClick'");
    target.btnEntranceSettings = Utils.castView(view, R.id.btn_emenu_entrance_settings, "field 'btnEntranceSettings'", Button.class);
    mSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuEntranceActivity target = this.target;
    // Guards against a second call: after the first unbind, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the once-only check above holds even if a later step
    // throws.
    this.target = null;

    target.mIvBackground = null;
    target.mBtnSelectTable = null;
    target.mBtnCheckout = null;
    target.btnSelectLanguage = null;
    target.btn_EntranceEnter = null;
    target.btnEntranceSettings = null;

    // After the activity's fields are cleared, each kept view loses its listener, so no handler
    // can reach the unbound target.
    mSelectTableView.setOnClickListener(null);
    mSelectTableView = null;
    mCheckoutView.setOnClickListener(null);
    mCheckoutView = null;
    mSelectLanguageView.setOnClickListener(null);
    mSelectLanguageView = null;
    mEnterView.setOnClickListener(null);
    mEnterView = null;
    mSettingsView.setOnClickListener(null);
    mSettingsView = null;
  }
}

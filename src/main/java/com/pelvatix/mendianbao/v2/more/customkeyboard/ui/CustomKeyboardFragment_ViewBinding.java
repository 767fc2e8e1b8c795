/*
 * Connects CustomKeyboardFragment to its inflated layout. The constructor looks up the title, the
 * container and the checkout button by id and stores them in the fragment's fields. It also
 * attaches a debouncing click listener to each of the five keyboard buttons, and every listener
 * forwards to onViewClicked. unbind reverses this by nulling the fields and listeners; it may run
 * once, and a second call throws.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CustomKeyboardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private CustomKeyboardFragment target;

  /**
   * The button views are kept here so unbind can clear listeners even on the four buttons that
   * have no field in the fragment.
   */
  private View btnCheckoutKeyboardView;

  private View btnFoodKeyboardView;

  private View btnFoodMoreKeyboardView;

  private View btnTableKeyboardView;

  private View btnTableMoreKeyboardView;

  @UiThread
  public CustomKeyboardFragment_ViewBinding(final CustomKeyboardFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_more_custom_keyboard_setup_container, "field 'llContainer'", LinearLayout.class);
    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, and
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_checkout_keyboard, "field 'btn_checkout_keyboard' and method 'onViewClicked'");
    target.btn_checkout_keyboard = Utils.castView(view, R.id.btn_checkout_keyboard, "field 'btn_checkout_keyboard'", Button.class);
    btnCheckoutKeyboardView = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, which keeps a quick
    // double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_food_keyboard, "method 'onViewClicked'");
    btnFoodKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_food_more_keyboard, "method 'onViewClicked'");
    btnFoodMoreKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_keyboard, "method 'onViewClicked'");
    btnTableKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_more_keyboard, "method 'onViewClicked'");
    btnTableMoreKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomKeyboardFragment target = this.target;
    // Guards against unbinding twice, which would otherwise reach the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llContainer = null;
    target.btn_checkout_keyboard = null;

    // Removing each listener drops its reference to the fragment, so the views no longer keep the
    // fragment reachable.
    btnCheckoutKeyboardView.setOnClickListener(null);
    btnCheckoutKeyboardView = null;
    btnFoodKeyboardView.setOnClickListener(null);
    btnFoodKeyboardView = null;
    btnFoodMoreKeyboardView.setOnClickListener(null);
    btnFoodMoreKeyboardView = null;
    btnTableKeyboardView.setOnClickListener(null);
    btnTableKeyboardView = null;
    btnTableMoreKeyboardView.setOnClickListener(null);
    btnTableMoreKeyboardView = null;
  }
}

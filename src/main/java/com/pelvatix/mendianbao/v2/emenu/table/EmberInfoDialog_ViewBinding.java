/*
 * Binds EmberInfoDialog's annotated fields and click handlers to views found in the dialog, and
 * undoes that binding in unbind. The one-argument constructor searches from the dialog window's
 * decor view, so it must run after the dialog's content view is set. Each view with a click
 * handler is kept in a field so unbind can remove its listener, and every click is routed through
 * DebouncingOnClickListener, which drops rapid repeated clicks.
 */
package com.pelvatix.mendianbao.v2.emenu.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EmberInfoDialog_ViewBinding implements Unbinder {
  private EmberInfoDialog target;

  private View view2131296531;

  private View view2131296391;

  private View view2131296424;

  private View view2131296425;

  @UiThread
  public EmberInfoDialog_ViewBinding(EmberInfoDialog target) {
    // The lookup starts at the window's decor view, which contains the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmberInfoDialog_ViewBinding(final EmberInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.etMemberID = Utils.findRequiredViewAsType(source, R.id.et_memberID, "field 'etMemberID'", EditText.class);
    // btn_search both fills the btnSearch field and forwards its clicks to onViewClicked, which
    // runs the same search as the keyboard action.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "field 'btnBack' and method 'OnBackClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_dialog_header_negative, "field 'btnBack'", Button.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClicked(p0);
      }
    });
    target.rcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'rcvMember'", RecyclerView.class);
    target.rlMenuSearchInputContainer = Utils.findRequiredViewAsType(source, R.id.rl_menu_search_container, "field 'rlMenuSearchInputContainer'", RelativeLayout.class);
    // The cancel and confirm buttons are bound only for clicks, so no field in the dialog refers
    // to them.
    view = Utils.findRequiredView(source, R.id.btn_emenu_open_table_cancel, "method 'onCancelClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_open_table_confirm, "method 'onConfirmClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmberInfoDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.etMemberID = null;
    target.btnSearch = null;
    target.btnBack = null;
    target.rcvMember = null;
    target.rlMenuSearchInputContainer = null;

    // Removing the listeners keeps these views from holding the dialog through their anonymous
    // click handlers.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}

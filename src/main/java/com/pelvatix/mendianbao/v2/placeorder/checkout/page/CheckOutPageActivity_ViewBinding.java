/*
 * Binds the checkout activity's views and click handlers to a root view, and undoes that binding
 * later. The constructor looks up each required view by id, casts it to the type of the matching
 * field on the activity, and stores it there. Clickable views also get a debouncing listener that
 * calls one of the activity's handlers (onCancelClick, onPageClick, onCheckOutClick or
 * onUndoThirdPartyClick), and those views are kept in private fields. unbind reverses this: it
 * nulls every bound field, detaches every listener, and may run only once per binding.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CheckOutPageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays set until unbind, and null afterwards marks
   * the binding as cleared.
   */
  private CheckOutPageActivity target;

  /**
   * These ten view fields exist only so that unbind can find each clickable view again and remove
   * its listener; they hold nothing else.
   */
  private View view2131296451;

  private View view2131297691;

  private View view2131297695;

  private View view2131297690;

  private View view2131297689;

  private View view2131297693;

  private View view2131297692;

  private View view2131297694;

  private View view2131296348;

  private View view2131296358;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window and the
   * activity's layout must already be in place.
   */
  @UiThread
  public CheckOutPageActivity_ViewBinding(CheckOutPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOutPageActivity_ViewBinding(final CheckOutPageActivity target, View source) {
    // Stored first so that unbind can later reach the same activity instance.
    this.target = target;

    View view;
    // The description string only feeds the error Butter Knife raises when the id is missing,
    // naming both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnBack' and method 'onCancelClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_left, "field 'mBtnBack'", Button.class);
    view2131296451 = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    // All seven payment rows (discount, reduce, cash, bank card, member card, the pelvatix row and
    // other) forward to the same onPageClick and pass the tapped view in, so the handler gets the
    // row that was actually clicked.
    view = Utils.findRequiredView(source, R.id.tr_check_out_discount, "field 'mTrPageDiscount' and method 'onPageClick'");
    target.mTrPageDiscount = Utils.castView(view, R.id.tr_check_out_discount, "field 'mTrPageDiscount'", TableRow.class);
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_check_out_reduce, "field 'mTrPageReduce' and method 'onPageClick'");
    target.mTrPageReduce = Utils.castView(view, R.id.tr_check_out_reduce, "field 'mTrPageReduce'", TableRow.class);
    view2131297695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_check_out_cash, "field 'mTrPageCash' and method 'onPageClick'");
    target.mTrPageCash = Utils.castView(view, R.id.tr_check_out_cash, "field 'mTrPageCash'", TableRow.class);
    view2131297690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_check_out_bank_card, "field 'mTrPageBankCard' and method 'onPageClick'");
    target.mTrPageBankCard = Utils.castView(view, R.id.tr_check_out_bank_card, "field 'mTrPageBankCard'", TableRow.class);
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_check_out_member_card, "field 'mTrPageMemberCard' and method 'onPageClick'");
    target.mTrPageMemberCard = Utils.castView(view, R.id.tr_check_out_member_card, "field 'mTrPageMemberCard'", TableRow.class);
    view2131297693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_check_out_pelvatix, "field 'mTrPagePelvatix' and method 'onPageClick'");
    target.mTrPagePelvatix = Utils.castView(view, R.id.tr_check_out_pelvatix, "field 'mTrPagePelvatix'", TableRow.class);
    view2131297692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_check_out_other, "field 'mTrPageOther' and method 'onPageClick'");
    target.mTrPageOther = Utils.castView(view, R.id.tr_check_out_other, "field 'mTrPageOther'", TableRow.class);
    view2131297694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPageClick(v);
      }
    });
    // Display-only views are looked up and cast in one call, and no view field is kept because
    // there is no listener to remove later.
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_check_out_order_sum, "field 'mTvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_out_confirm, "field 'mBtnCheckOut' and method 'onCheckOutClick'");
    // The field is typed as TextView, and a Button passes that cast because Button extends
    // TextView.
    target.mBtnCheckOut = Utils.castView(view, R.id.btn_check_out_confirm, "field 'mBtnCheckOut'", TextView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckOutClick();
      }
    });
    // These containers and totals get no click handling here, and that includes
    // mBtnMemberCardUndo; unlike mBtnOtherUndo, its clicks are not routed by this binding.
    target.mLlDiscountContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_out_order_discount_container, "field 'mLlDiscountContainer'", LinearLayout.class);
    target.mTvDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_check_out_order_amount_discount_total, "field 'mTvDiscountTotal'", TextView.class);
    target.mTvDiscountTotalLabel = Utils.findRequiredViewAsType(source, R.id.tv_check_out_order_amount_discount_total_label, "field 'mTvDiscountTotalLabel'", TextView.class);
    target.mLlReduceContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_out_order_reduce_container, "field 'mLlReduceContainer'", LinearLayout.class);
    target.mLlCashContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_out_order_cash_container, "field 'mLlCashContainer'", LinearLayout.class);
    target.mLlBankCardContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_out_order_bank_card_container, "field 'mLlBankCardContainer'", LinearLayout.class);
    target.mLlMemberCardContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_out_order_member_card_container, "field 'mLlMemberCardContainer'", LinearLayout.class);
    target.mTvMemberCardTotal = Utils.findRequiredViewAsType(source, R.id.tv_check_out_order_amount_member_card, "field 'mTvMemberCardTotal'", TextView.class);
    target.mBtnMemberCardUndo = Utils.findRequiredViewAsType(source, R.id.btn_check_out_undo_member_card, "field 'mBtnMemberCardUndo'", Button.class);
    target.mLlPelvatixContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_out_order_pelvatix_container, "field 'mLlPelvatixContainer'", LinearLayout.class);
    target.mTvPelvatixTotal = Utils.findRequiredViewAsType(source, R.id.tv_check_out_order_amount_pelvatix, "field 'mTvPelvatixTotal'", TextView.class);
    target.mLlMoreContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_out_order_more_container, "field 'mLlMoreContainer'", LinearLayout.class);
    target.mTvMoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_check_out_order_amount_more, "field 'mTvMoreTotal'", TextView.class);
    // This is the only undo button whose click this binding forwards, to onUndoThirdPartyClick.
    view = Utils.findRequiredView(source, R.id.btn_check_out_undo_other, "field 'mBtnOtherUndo' and method 'onUndoThirdPartyClick'");
    target.mBtnOtherUndo = Utils.castView(view, R.id.btn_check_out_undo_other, "field 'mBtnOtherUndo'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUndoThirdPartyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutPageActivity target = this.target;
    // A second call throws, because the first call has already set target to null; with a local
    // copy, the method can clear the field first and still use the activity below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, and any later use of these
    // fields by the activity fails with a NullPointerException.
    target.mBtnBack = null;
    target.mTrPageDiscount = null;
    target.mTrPageReduce = null;
    target.mTrPageCash = null;
    target.mTrPageBankCard = null;
    target.mTrPageMemberCard = null;
    target.mTrPagePelvatix = null;
    target.mTrPageOther = null;
    target.mTvTotalAmount = null;
    target.mBtnCheckOut = null;
    target.mLlDiscountContainer = null;
    target.mTvDiscountTotal = null;
    target.mTvDiscountTotalLabel = null;
    target.mLlReduceContainer = null;
    target.mLlCashContainer = null;
    target.mLlBankCardContainer = null;
    target.mLlMemberCardContainer = null;
    target.mTvMemberCardTotal = null;
    target.mBtnMemberCardUndo = null;
    target.mLlPelvatixContainer = null;
    target.mTvPelvatixTotal = null;
    target.mLlMoreContainer = null;
    target.mTvMoreTotal = null;
    target.mBtnOtherUndo = null;

    // Each listener is detached before its field is cleared, so no view still holds a listener
    // that points back at the activity.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
    view2131297695.setOnClickListener(null);
    view2131297695 = null;
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
    view2131297692.setOnClickListener(null);
    view2131297692 = null;
    view2131297694.setOnClickListener(null);
    view2131297694 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}

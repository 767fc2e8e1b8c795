/*
 * Connects a TableInputDialog to its layout. It finds the input EditText and the confirm Button
 * and stores them in the dialog's fields. It puts a debounced click listener on every key, so taps
 * reach the dialog's onConfirmClick, onInputClick, onBackspaceClick and onCancelClick. Each view
 * that gets a listener is also kept in a field here, because unbind later has to detach exactly
 * those listeners and drop the references. Binding has to run once the dialog's views exist, and
 * unbind may run only once.
 */
package com.pelvatix.mendianbao.v2.placeorder.misc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class TableInputDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private TableInputDialog target;

  /**
   * This and the View fields below each keep one view that received a click listener, so that
   * unbind can remove that listener again.
   */
  private View view2131296555;

  private View view2131296550;

  private View view2131296551;

  private View view2131296553;

  private View view2131296556;

  private View view2131296557;

  private View view2131296540;

  private View view2131296541;

  private View view2131296542;

  private View view2131296543;

  private View view2131296544;

  private View view2131296545;

  private View view2131296546;

  private View view2131296547;

  private View view2131296548;

  private View view2131296549;

  private View view2131296552;

  private View view2131296554;

  @UiThread
  public TableInputDialog_ViewBinding(TableInputDialog target) {
    // Searches the whole window's decor view, so the dialog's content must already be set when
    // this constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableInputDialog_ViewBinding(final TableInputDialog target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message, used when the id is missing or the view
    // is not an EditText.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_table_input, "field 'mEtInput'", EditText.class);
    // One lookup serves both the mBtnConfirm field and its click listener, which is why the raw
    // view is held in a local before the cast.
    view = Utils.findRequiredView(source, R.id.btn_table_input_confirm, "field 'mBtnConfirm' and method 'onConfirmClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_table_input_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296555 = view;
    // The debouncing listener ignores any further debounced click until the current one has run
    // and clicks are re-enabled on the next main-thread pass, so a quick double tap confirms only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    // The five letter keys and the ten digit keys below all call onInputClick, which receives the
    // pressed Button itself rather than a key value.
    view = Utils.findRequiredView(source, R.id.btn_table_input_a, "method 'onInputClick'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam passes the clicked view to onInputClick as a Button and throws, naming both
        // methods in its message, if the view is some other type; the zeros are the parameter
        // positions on each side.
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_b, "method 'onInputClick'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_c, "method 'onInputClick'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_d, "method 'onInputClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_e, "method 'onInputClick'");
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    // The digit keys 0 to 9 follow the same pattern as the letter keys; only the field that stores
    // the view differs.
    view = Utils.findRequiredView(source, R.id.btn_table_input_0, "method 'onInputClick'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_1, "method 'onInputClick'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_2, "method 'onInputClick'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_3, "method 'onInputClick'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_4, "method 'onInputClick'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_5, "method 'onInputClick'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_6, "method 'onInputClick'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_7, "method 'onInputClick'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_8, "method 'onInputClick'");
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_9, "method 'onInputClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick(Utils.castParam(p0, "doClick", 0, "onInputClick", 0, Button.class));
      }
    });
    // Backspace and cancel call methods that take no arguments, so no parameter cast is needed.
    view = Utils.findRequiredView(source, R.id.btn_table_input_backspace, "method 'onBackspaceClick'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackspaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_table_input_cancel, "method 'onCancelClick'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TableInputDialog target = this.target;
    // Guards against a second unbind: target is nulled just below, so repeating the call throws
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog fields this binding filled, so the dialog keeps no reference to the bound
    // views.
    target.mEtInput = null;
    target.mBtnConfirm = null;

    // Listeners are removed before the fields are nulled, because each listener holds the dialog
    // and would keep it reachable from the view.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}

/*
 * Popup that lets the user choose and order the payment keys on the checkout pad. Creating it
 * binds the views, sets up two four-column grids and asks PaySubjectCenter for pay subjects; the
 * result builds the menu page of chosen keys and the all page of remaining alternatives. Taps move
 * keys between the pages, the menu taking a key only while it has fewer than four, and drags
 * reorder the menu page. Saving pads the menu page to four, stores it, posts
 * CustomCheckoutButtonPadEvent and closes; any dismissal disposes the center's use case.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.more.customkeyboard.DragCallback;
import com.pelvatix.mendianbao.v2.more.customkeyboard.DragHelper;
import com.pelvatix.mendianbao.v2.more.customkeyboard.PaySubjectCenter;
import com.pelvatix.mendianbao.v2.more.customkeyboard.adapter.CustomKeyboardAdapter;
import com.pelvatix.mendianbao.v2.more.customkeyboard.event.CustomCheckoutButtonPadEvent;
import com.pelvatix.mendianbao.v2.more.customkeyboard.ui.view.SpaceItemDecoration;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyPage;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomCheckoutKeyboardSetupPopup extends PopupWindow {

  @BindView(R.id.btn_left)
  Button btnLeft;
  @BindView(R.id.btn_right)
  Button btnRight;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rcv_custom_keyboard)
  RecyclerView rcvCustomKeyboard;
  @BindView(R.id.rcv_alternative)
  RecyclerView rcvAlternative;
  private Context mContext;
  private CustomKeyboardAdapter mCustomAdapter;
  private CustomKeyboardAdapter mAlternativAdapter;
  /**
   * Both pages start empty and are replaced in initData once subjects arrive.
   */
  private ButtonPadKeyPage checkoutAllPadPage = new ButtonPadKeyPage();
  private ButtonPadKeyPage checkoutMenuPadPage = new ButtonPadKeyPage();
  /**
   * Shared singleton, so the init and finish calls made here act on the same use case any other
   * caller of it uses.
   */
  private PaySubjectCenter center = PaySubjectCenter.getInstance();

  public CustomCheckoutKeyboardSetupPopup(Context context, int width, int height) {
    super(context);
    mContext = context;
    setWidth(width);
    setHeight(height);

    View contentView = LayoutInflater.from(context)
        .inflate(R.layout.popup_more_custom_keyboard_setup, null, false);
    // Must run before init, because initView reads the bound views.
    ButterKnife.bind(this, contentView);
    setContentView(contentView);
    setOutsideTouchable(true);
    setFocusable(true);
    setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

    init();
  }


  private void init() {
    initView();

    // Creates the use case that getPayLst runs next.
    center.init();
    center.getPayLst(new PayLstResultListener());
  }

  private void initView() {
    tvTitle.setText(R.string.caption_more_checkout_keyboard);
    btnLeft.setVisibility(View.VISIBLE);
    btnLeft.setText(R.string.caption_common_back);
    btnRight.setText(R.string.caption_common_save);
    btnRight.setVisibility(View.VISIBLE);

    GridLayoutManager manager = new GridLayoutManager(mContext, 4);
    rcvCustomKeyboard.setLayoutManager(manager);
    rcvCustomKeyboard.addItemDecoration(new SpaceItemDecoration());
    // Only the menu grid can be dragged; each drag step is reported to mDragHelper.
    DragCallback callback = new DragCallback(mDragHelper);
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
    itemTouchHelper.attachToRecyclerView(rcvCustomKeyboard);

    GridLayoutManager alternativeManager = new GridLayoutManager(mContext, 4);
    rcvAlternative.setLayoutManager(alternativeManager);
    rcvAlternative.addItemDecoration(new SpaceItemDecoration());

    mCustomAdapter = new CustomKeyboardAdapter();
    mAlternativAdapter = new CustomKeyboardAdapter();
    rcvCustomKeyboard.setAdapter(mCustomAdapter);
    rcvAlternative.setAdapter(mAlternativAdapter);
    // Tapping a menu key sends its subject back to the alternatives, then both grids are reset to
    // their pages' keys.
    mCustomAdapter.setOnItemClickListener(position -> {
      ButtonPadKeyEvent event = checkoutMenuPadPage.getKeyEventAt(position);
      checkoutAllPadPage.addCheckoutPageKey(event.getPaySubjectModel());
      checkoutMenuPadPage.removeCheckoutPageKey(position);
      mCustomAdapter.setData(checkoutMenuPadPage.getKeys());
      mAlternativAdapter.setData(checkoutAllPadPage.getKeys());
    });
    mAlternativAdapter.setOnItemClickListener(position -> {
      ButtonPadKeyEvent event = checkoutAllPadPage.getKeyEventAt(position);
      // Limits the menu to four keys; a tap with four already shown only shows a toast.
      if (checkoutMenuPadPage.getKeys().size() < 4) {
        checkoutMenuPadPage.addCheckoutPageKey(event.getPaySubjectModel());
        checkoutAllPadPage.removeCheckoutPageKey(position);
        mCustomAdapter.setData(checkoutMenuPadPage.getKeys());
        mAlternativAdapter.setData(checkoutAllPadPage.getKeys());
      } else {
        ToastUtil.showNegativeIconToast(mContext, R.string.msg_more_can_not_add_more_than_four_key);
      }
    });

    // Runs on every close, whether by back, save or touching outside.
    setOnDismissListener(() -> center.finish());
  }

  @OnClick({ R.id.btn_left, R.id.btn_right }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_left:
        dismiss();
        break;
      case R.id.btn_right:
        saveSetup();
        break;
    }
  }

  private void saveSetup() {
    // Pads the page to four entries, e.g. two chosen keys get two null subjects added; with four
    // or more keys the loop adds none.
    int emptySlots = 4 - checkoutMenuPadPage.getKeys().size();
    for (int i = 0; i < emptySlots; i++) {
      checkoutMenuPadPage.addCheckoutPageKey(null);
    }
    // The stored page includes the null-padded slots.
    SpUtil.putObject("com.pelvatix.mendianbao.v2.placeorder.buttonpad.checkout_page", checkoutMenuPadPage);

    CustomCheckoutButtonPadEvent event = new CustomCheckoutButtonPadEvent();
    EventBus.getDefault().post(event);
    dismiss();
  }

  /**
   * Runs on each successful result and replaces both pages, dropping any unsaved edits.
   */
  private void initData(List<PaySubjectModel> paySubjectModels) {
    checkoutMenuPadPage = ButtonPadKeyPage.forCheckoutMenuPage(paySubjectModels);
    // Drop keys 99999, 30009 and 50004 from the editable menu page
    Iterator<ButtonPadKeyEvent> iterator = checkoutMenuPadPage.getKeys().iterator();
    while (iterator.hasNext()) {
      ButtonPadKeyEvent next = iterator.next();
      if (next.getKey() == ButtonPadKeyEvent.BUTTON_UNDEFINED
          || next.getKey() == ButtonPadKeyEvent.BUTTON_TABLE_MORE
          || next.getKey() == ButtonPadKeyEvent.BUTTON_MORE_BACK) {
        iterator.remove();
      }
    }

    // Built from the same subjects, then trimmed so no alternative repeats a menu key.
    checkoutAllPadPage = ButtonPadKeyPage.forCheckoutAllMenuPage(paySubjectModels);

    // Alternatives exclude keys already on the menu page
    Iterator<ButtonPadKeyEvent> mainIterator = checkoutAllPadPage.getKeys().iterator();
    while (mainIterator.hasNext()) {
      ButtonPadKeyEvent buttonPadKeyEvent = mainIterator.next();
      // Compares by name, so an alternative is dropped if any menu key has the same name.
      for (ButtonPadKeyEvent event : checkoutMenuPadPage.getKeys()) {
        if (event.getName().equals(buttonPadKeyEvent.getName())) {
          mainIterator.remove();
        }
      }
    }

    mCustomAdapter.setData(checkoutMenuPadPage.getKeys());
    mAlternativAdapter.setData(checkoutAllPadPage.getKeys());
  }

  /**
   * With the empty onError, a failed load leaves both grids with no cells.
   */
  private class PayLstResultListener implements OnResultListener<List<PaySubjectModel>> {

    @Override
    public void onSuccess(List<PaySubjectModel> result) {
      initData(result);
    }

    @Override
    public void onError(Throwable e) {

    }
  }

  /**
   * Keeps the menu page in step with the drag: each step moves one key from fromPosition to
   * toPosition, e.g. a drag from 0 to 2 removes the key at 0 and inserts it at 2.
   */
  private DragHelper mDragHelper = new DragHelper() {
    @Override
    public void onDragPositionChange(int fromPosition, int toPosition) {
      // Moves the cell on screen before the page list changes; the list is rebound only when the
      // drag ends.
      mCustomAdapter.notifyItemMoved(fromPosition, toPosition);
      ButtonPadKeyEvent event = checkoutMenuPadPage.getKeyEventAt(fromPosition);
      checkoutMenuPadPage.removeCheckoutPageKey(fromPosition);
      checkoutMenuPadPage.addCheckoutPageKey(toPosition, event);
    }

    @Override
    public void onDragStart() {

    }

    @Override
    public void onDragEnd() {
      // Rebinds every cell so the positions captured for clicks match the new order.
      mCustomAdapter.setData(checkoutMenuPadPage.getKeys());
    }
  };
}

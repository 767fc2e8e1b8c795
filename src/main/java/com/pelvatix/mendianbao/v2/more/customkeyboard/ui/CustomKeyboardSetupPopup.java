/*
 * Lets the user edit one of four button-pad pages in a popup with two four-column grids: the keys
 * now on the page and the unused alternative keys. The constructor binds the layout and runs
 * initView, which wires the adapters and the drag and tap handlers, then initData, which loads
 * both lists for mKeyboardType. Taps move a key between the lists, with at most 15 on the page,
 * and drags reorder the page list through mDragHelper. Saving pads the list to 15 slots, appends
 * the page's navigation key, stores the page with SpUtil under a per-type name, posts
 * CustomButtonPadEvent and dismisses.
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
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.more.customkeyboard.DragCallback;
import com.pelvatix.mendianbao.v2.more.customkeyboard.DragHelper;
import com.pelvatix.mendianbao.v2.more.customkeyboard.adapter.CustomKeyboardAdapter;
import com.pelvatix.mendianbao.v2.more.customkeyboard.event.CustomButtonPadEvent;
import com.pelvatix.mendianbao.v2.more.customkeyboard.ui.view.SpaceItemDecoration;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ALL")
public class CustomKeyboardSetupPopup extends PopupWindow {
    private static final String LOG_TAG = "CustomKeyboardSetupPopup";
    /**
     * Page type codes 1 to 4, each one more than the last; they select the title, the lists loaded
     * and the storage name.
     */
    public static final int TYPE_TABLE_KEYBOARD = 1;
    public static final int TYPE_TABLE_MORE_KEYBOARD = TYPE_TABLE_KEYBOARD + 1;
    public static final int TYPE_FOOD_KEYBOARD = TYPE_TABLE_MORE_KEYBOARD + 1;
    public static final int TYPE_FOOD_MORE_KEYBOARD = TYPE_FOOD_KEYBOARD + 1;
    private Context mContext;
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
    /**
     * Both start as empty immutable lists and are replaced in initData with the lists returned by
     * the page getKeys calls. The add and remove calls below need those lists to be mutable.
     */
    private List<ButtonPadKeyEvent> mCustomKeys = Collections.emptyList(),
            mAlternativKeys = Collections.emptyList();
    /**
     * One adapter for the page grid and one for the alternative grid; initView gives each its own
     * click listener.
     */
    private CustomKeyboardAdapter mCustomAdapter, mAlternativAdapter;
    /**
     * Called by DragCallback through the ItemTouchHelper on the page grid; only mCustomKeys is
     * reordered.
     */
    private DragHelper mDragHelper = new DragHelper() {
        @Override
        public void onDragStart() {

        }

        @Override
        public void onDragEnd() {
            // Resets the adapter from the reordered list once the drag ends, so the adapter's data
            // matches mCustomKeys.
            mCustomAdapter.setData(mCustomKeys);
        }

        @Override
        public void onDragPositionChange(int fromPosition, int toPosition) {
            // Animates the move first, then mirrors it in the list by removing the key at
            // fromPosition and inserting a new key with the same code and name at toPosition.
            // Example: with keys A B C, a drag from 0 to 2 gives B C, then B C A.
            mCustomAdapter.notifyItemMoved(fromPosition, toPosition);
            ButtonPadKeyEvent item = new ButtonPadKeyEvent(
                    mCustomKeys.get(fromPosition).getKey(), mCustomKeys.get(fromPosition).getName()
            );
            mCustomKeys.remove(fromPosition);
            mCustomKeys.add(toPosition, item);
        }
    };
    /**
     * Holds one of the TYPE_ constants and is fixed for the popup's life.
     */
    private int mKeyboardType;

    public CustomKeyboardSetupPopup(Context context, int width, int height, int type) {
        super(context);
        mContext = context;
        mKeyboardType = type;
        setWidth(width);
        setHeight(height);
        // Inflated with no parent, so the root's layout params are not applied; the size comes
        // from setWidth and setHeight.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_more_custom_keyboard_setup, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // With a background drawable set, a focusable, outside-touchable PopupWindow closes on a
        // touch outside it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        // The views must be bound before init runs, and initView must create the adapters before
        // initData fills them.
        init();
    }

    private void init() {
        initView();
        initData();
    }

    private void initView() {
        switch (mKeyboardType) {
            case TYPE_TABLE_KEYBOARD:
                tvTitle.setText(R.string.caption_more_table_keyboard);
                break;
            case TYPE_TABLE_MORE_KEYBOARD:
                tvTitle.setText(R.string.caption_more_table_more_keyboard);
                break;
            case TYPE_FOOD_KEYBOARD:
                tvTitle.setText(R.string.caption_more_food_keyboard);
                break;
            case TYPE_FOOD_MORE_KEYBOARD:
                tvTitle.setText(R.string.caption_more_food_more_keyboard);
                break;
            // Any other type gets only the general title, and initData loads no keys for it.
            default:
                tvTitle.setText(R.string.caption_more_custom_keyboard);
                break;
        }

        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setText(R.string.caption_common_back);
        btnRight.setText(R.string.caption_common_save);
        btnRight.setVisibility(View.VISIBLE);


        // Both grids use four columns, so 15 page keys plus the navigation key make four full
        // rows.
        GridLayoutManager gm = new GridLayoutManager(mContext, 4);
        rcvCustomKeyboard.setLayoutManager(gm);
        rcvCustomKeyboard.addItemDecoration(new SpaceItemDecoration());
        DragCallback callback = new DragCallback(mDragHelper);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);

        touchHelper.attachToRecyclerView(rcvCustomKeyboard);

        GridLayoutManager gm2 = new GridLayoutManager(mContext, 4);
        rcvAlternative.setLayoutManager(gm2);
        rcvAlternative.addItemDecoration(new SpaceItemDecoration());
        mCustomAdapter = new CustomKeyboardAdapter();
        mAlternativAdapter = new CustomKeyboardAdapter();
        rcvCustomKeyboard.setAdapter(mCustomAdapter);
        rcvAlternative.setAdapter(mAlternativAdapter);

        // Tapping a page key moves it to the end of the alternatives and refreshes both grids. The
        // key at position is read before it is removed.
        mCustomAdapter.setOnItemClickListener(position -> {
            mAlternativKeys.add(mCustomKeys.get(position));
            mCustomKeys.remove(position);
            mCustomAdapter.setData(mCustomKeys);
            mAlternativAdapter.setData(mAlternativKeys);
        });
        mAlternativAdapter.setOnItemClickListener(position -> {
            // At most 15 keys go on the page because saveSetup fills up to 15 slots and then adds
            // the navigation key as the sixteenth.
            if (mCustomKeys.size() < 15) {
                mCustomKeys.add(mAlternativKeys.get(position));
                mAlternativKeys.remove(position);
                mCustomAdapter.setData(mCustomKeys);
                mAlternativAdapter.setData(mAlternativKeys);
            } else {
                ToastUtil.showNegativeIconToast(mContext, R.string.msg_more_can_not_add_more_than_fifteen_key);
            }
        });
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Back closes the popup without storing anything.
                dismiss();
                break;
            case R.id.btn_right:
                saveSetup();
                break;
            default:
                break;
        }
    }

    /**
     * Example: with 12 page keys, 15 - 12 = 3 blank keys are built, then the navigation key is
     * added, so 16 keys are saved. The loop bound reads mCustomKeys, which stays the same size
     * inside the loop because the blanks go to keyEvents first.
     */
    private void saveSetup() {
        List<ButtonPadKeyEvent> keyEvents = new ArrayList<>();

        ButtonPadKeyPage mButtonPadKeyPage = new ButtonPadKeyPage();
        // Pad the custom keys with blank keys up to 15 slots
        for (int i = 0; i < 15 - mCustomKeys.size(); i++) {
            keyEvents.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_UNDEFINED, ""));
        }
        // Blanks are appended after the chosen keys, so the chosen keys keep their positions at
        // the start of the page.
        mCustomKeys.addAll(mCustomKeys.size(), keyEvents);
        // Main pages end with a more key and the more pages with a back key. initData strips these
        // and the blanks when loading, so they never appear as editable keys.
        switch (mKeyboardType) {
            case TYPE_TABLE_KEYBOARD:
                mCustomKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_MORE,
                        App.getContext().getString(R.string.caption_button_pad_more)));
                mButtonPadKeyPage.getKeys().addAll(mCustomKeys);
                // Each type writes under its own SpUtil name, so the four pages are saved
                // independently.
                SpUtil.putObject("com.pelvatix.mendianbao.v2.placeorder.buttonpad_table_page", mButtonPadKeyPage);
                break;
            case TYPE_TABLE_MORE_KEYBOARD:
                mCustomKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_MORE_BACK,
                        App.getContext().getString(R.string.caption_button_pad_back)));
                mButtonPadKeyPage.getKeys().addAll(mCustomKeys);
                SpUtil.putObject("com.pelvatix.mendianbao.v2.placeorder.buttonpad_table_more_page", mButtonPadKeyPage);
                break;
            case TYPE_FOOD_KEYBOARD:
                mCustomKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_MORE,
                        App.getContext().getString(R.string.caption_button_pad_more)));
                mButtonPadKeyPage.getKeys().addAll(mCustomKeys);
                SpUtil.putObject("com.pelvatix.mendianbao.v2.placeorder.buttonpad_order_page", mButtonPadKeyPage);
                break;
            case TYPE_FOOD_MORE_KEYBOARD:
                mCustomKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_MORE_BACK,
                        App.getContext().getString(R.string.caption_button_pad_back)));
                mButtonPadKeyPage.getKeys().addAll(mCustomKeys);
                SpUtil.putObject("com.pelvatix.mendianbao.v2.placeorder.buttonpad_order_more_page", mButtonPadKeyPage);
                break;
            default:
                break;
        }
        // Listeners for CustomButtonPadEvent are notified after the page is stored, and then the
        // popup closes.
        EventBus.getDefault().post(new CustomButtonPadEvent());
        dismiss();
    }

    /**
     * For each type, loads the current page and drops its blank and navigation keys. It then loads
     * the candidate page and removes every candidate whose name matches a page key. Example: page
     * keys X and Y with candidates X, Y and Z leave only Z as an alternative.
     */
    private void initData() {
        switch (mKeyboardType) {
            case TYPE_TABLE_KEYBOARD:
                mCustomKeys = ButtonPadKeyPage.forTablePage().getKeys();
                for (Iterator<ButtonPadKeyEvent> iterator = mCustomKeys.iterator(); iterator.hasNext(); ) {
                    ButtonPadKeyEvent key = iterator.next();
                    // All three kinds are removed on either table page, so the page's own trailing
                    // key is dropped whichever one it is.
                    if (key.getKey() == ButtonPadKeyEvent.BUTTON_UNDEFINED || key.getKey() == ButtonPadKeyEvent.BUTTON_TABLE_MORE || key.getKey() == ButtonPadKeyEvent.BUTTON_MORE_BACK) {
                        iterator.remove();
                    }

                }
                mAlternativKeys = ButtonPadKeyPage.forCustomTablePage().getKeys();
                for (Iterator<ButtonPadKeyEvent> iterator = mAlternativKeys.iterator(); iterator.hasNext(); ) {
                    ButtonPadKeyEvent key = iterator.next();
                    for (ButtonPadKeyEvent k : mCustomKeys) {
                        // Keys are matched by name, not by key code.
                        if (k.getName().equals(key.getName())) {
                            iterator.remove();
                        }
                    }
                }
                break;
            case TYPE_TABLE_MORE_KEYBOARD:
                mCustomKeys = ButtonPadKeyPage.forTableMorePage().getKeys();
                for (Iterator<ButtonPadKeyEvent> iterator = mCustomKeys.iterator(); iterator.hasNext(); ) {
                    ButtonPadKeyEvent key = iterator.next();
                    if (key.getKey() == ButtonPadKeyEvent.BUTTON_UNDEFINED || key.getKey() == ButtonPadKeyEvent.BUTTON_TABLE_MORE || key.getKey() == ButtonPadKeyEvent.BUTTON_MORE_BACK) {
                        iterator.remove();
                    }
                }
                mAlternativKeys = ButtonPadKeyPage.forCustomTablePage().getKeys();
                for (Iterator<ButtonPadKeyEvent> iterator = mAlternativKeys.iterator(); iterator.hasNext(); ) {
                    ButtonPadKeyEvent key = iterator.next();
                    for (ButtonPadKeyEvent k : mCustomKeys) {
                        if (k.getName().equals(key.getName())) {
                            iterator.remove();
                        }
                    }
                }
                break;
            case TYPE_FOOD_KEYBOARD:
                mCustomKeys = ButtonPadKeyPage.forOrderPage().getKeys();
                for (Iterator<ButtonPadKeyEvent> iterator = mCustomKeys.iterator(); iterator.hasNext(); ) {
                    ButtonPadKeyEvent key = iterator.next();
                    if (key.getKey() == ButtonPadKeyEvent.BUTTON_UNDEFINED || key.getKey() == ButtonPadKeyEvent.BUTTON_ORDER_MORE || key.getKey() == ButtonPadKeyEvent.BUTTON_MORE_BACK) {
                        iterator.remove();
                    }
                }
                mAlternativKeys = ButtonPadKeyPage.forCustomOrderPage().getKeys();
                for (Iterator<ButtonPadKeyEvent> iterator = mAlternativKeys.iterator(); iterator.hasNext(); ) {
                    ButtonPadKeyEvent key = iterator.next();
                    for (ButtonPadKeyEvent k : mCustomKeys) {
                        if (k.getName().equals(key.getName())) {
                            iterator.remove();
                        }
                    }
                }
                break;
            case TYPE_FOOD_MORE_KEYBOARD:
                mCustomKeys = ButtonPadKeyPage.forOrderMorePage().getKeys();
                for (Iterator<ButtonPadKeyEvent> iterator = mCustomKeys.iterator(); iterator.hasNext(); ) {
                    ButtonPadKeyEvent key = iterator.next();
                    if (key.getKey() == ButtonPadKeyEvent.BUTTON_UNDEFINED || key.getKey() == ButtonPadKeyEvent.BUTTON_ORDER_MORE || key.getKey() == ButtonPadKeyEvent.BUTTON_MORE_BACK) {
                        iterator.remove();
                    }
                }
                mAlternativKeys = ButtonPadKeyPage.forCustomOrderPage().getKeys();
                for (Iterator<ButtonPadKeyEvent> iterator = mAlternativKeys.iterator(); iterator.hasNext(); ) {
                    ButtonPadKeyEvent key = iterator.next();
                    for (ButtonPadKeyEvent k : mCustomKeys) {
                        if (k.getName().equals(key.getName())) {
                            iterator.remove();
                        }
                    }
                }
                break;
            default:
                break;
        }
        // An unknown type leaves both lists empty, so both grids show nothing.
        mCustomAdapter.setData(mCustomKeys);
        mAlternativAdapter.setData(mAlternativKeys);
    }
}

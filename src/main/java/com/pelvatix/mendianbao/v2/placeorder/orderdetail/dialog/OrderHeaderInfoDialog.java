/*
 * Edits an order's header, dine type, table, guest count, remark, guest name, gender, phone,
 * address and sales channel, and reports the result as an OrderHeaderInfoModel. On create it binds
 * the views, sets the enabling and visibility rules, and loads the channel list through
 * GetChannelListUseCase with the cache; when the list arrives it adds one radio button per channel
 * and then fills the form from the order it was given. Confirm builds the model, calls the
 * listener, posts a SelectChannelFoodEvent with the chosen sub type from a new thread and
 * dismisses. dismiss disposes the use case on every close path.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetChannelListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ChannelModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.placeorder.event.SelectChannelFoodEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderHeaderInfoDialog extends Dialog {

    private static final String LOG_TAG = OrderHeaderInfoDialog.class.getSimpleName();

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.rg_table_info_type)
    RadioGroup mRgType;
    @BindView(R.id.et_table_info_table_name)
    EditText mEtTableName;
    @BindView(R.id.et_table_info_person)
    EditText mEtPerson;
    @BindView(R.id.et_table_info_remark)
    EditText mEtRemark;
    @BindView(R.id.rg_table_info_gender)
    RadioGroup mRgGender;
    @BindView(R.id.rg_table_info_channel)
    RadioGroup mRgChannel;
    @BindView(R.id.et_table_info_guest_name)
    EditText mEtGuestName;
    @BindView(R.id.et_table_info_phone)
    EditText mEtPhone;
    @BindView(R.id.et_table_info_address)
    EditText mEtAddress;

    /**
     * Empty until the channel list arrives, then replaced by that list.
     */
    private List<ChannelModel> mChannels = Collections.emptyList();

    private final OrderModel mOrder;
    /**
     * Button of the channel with the fixed fallback key, checked by renderOrder when the order's
     * channel key matches no channel.
     */
    private RadioButton mRgDefaultChannel;

    private OnConfirmListener mOnConfirmListener;
    private GetChannelListUseCase mGetChannelListUseCase;
    /**
     * Sub type read from OrderCenter at construction; save works with its own local of the same
     * name.
     */
    private int orderType;
    private boolean mFastFoodMode;

    public OrderHeaderInfoDialog(Context context, OrderModel order) {
        super(context, R.style.common_dialog_large);
        mOrder = order;
        // The current OrderCenter order's sub type is copied onto the given order, so the form's
        // type starts from the order being placed; the given order must not be null here.
        orderType = OrderCenter.getInstance().getOrder().getOrderSubType();
        mOrder.setOrderSubType(orderType);
        mGetChannelListUseCase = App.getMdbService()
                .create(GetChannelListUseCase.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_place_order_table_info);
        ButterKnife.bind(this);

        init();
    }

    @Override
    public void dismiss() {
        // Disposing here means cancel, confirm and any other dismiss release the channel request.
        mGetChannelListUseCase.dispose();
        super.dismiss();
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onConfirmClick() {
        save();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mOnConfirmListener = listener;
    }

    private void init() {
        // Read before initView, which uses it to allow table name editing only in fast food mode.
        mFastFoodMode = App.getMdbConfig().isFastFoodMode();
        initView();
        fetchChannel();
    }

    private void initView() {
        mTvTitle.setText(R.string.caption_table_info);
        mEtTableName.setEnabled(mFastFoodMode);
        // Hall and pick up hide the channel group while keeping its space; any other type, takeout
        // included, shows it. The listener is set before renderOrder checks a type, so the first
        // check also sets visibility.
        mRgType.setOnCheckedChangeListener((group, checkedId) -> {
            Log.v(LOG_TAG, "onCheckedChanged(): checkedId = " + checkedId);
            if (checkedId == R.id.rb_table_info_type_hall
                    || checkedId == R.id.rb_table_info_type_pick) {
                mRgChannel.setVisibility(View.INVISIBLE);
            } else {
                mRgChannel.setVisibility(View.VISIBLE);
            }
        });
    }

    private void fetchChannel() {
        // The list goes to OrderNoteObserver, which renders the channels and then the order.
        mGetChannelListUseCase.execute(
                new OrderNoteObserver(),
                CacheParam.USE_CACHE
        );
    }

    private void save() {
        final OrderHeaderInfoModel.Builder builder = new OrderHeaderInfoModel.Builder();
        // The chosen sub type is written both into the model and directly onto OrderCenter's
        // current order.
        final OrderModel orderNew = OrderCenter.getInstance().getOrder();
        // Stays HALL when no type button is checked.
        int orderType = Const.Order.OrderSubType.HALL;

        try {
            // An empty or non-numeric guest count, e.g. "" or "abc", is sent as 0.
            builder.person(Integer.parseInt(mEtPerson.getText().toString()));
        } catch (NumberFormatException e) {
            Log.v(LOG_TAG, "save(): NumberFormatException ", e);
            builder.person(0);
        }

        builder.tableName(mEtTableName.getText().toString().trim());
        builder.saasOrderRemark(mEtRemark.getText().toString().trim());
        builder.userName(mEtGuestName.getText().toString().trim());
        // Any checked id other than male, including none checked, gives female.
        builder.userSex(mRgGender.getCheckedRadioButtonId() == R.id.rb_table_info_male ? Const.Order.Gender.MALE : Const.Order.Gender.FEMALE);
        builder.userMobile(mEtPhone.getText().toString().trim());
        builder.userAddress(mEtAddress.getText().toString().trim());

        // 0: hall, 21: pick up, 20: take out
        switch (mRgType.getCheckedRadioButtonId()) {
            case R.id.rb_table_info_type_hall:
                orderType = Const.Order.OrderSubType.HALL;
                builder.orderSubType(Const.Order.OrderSubType.HALL);
                orderNew.setOrderSubType(Const.Order.OrderSubType.HALL);
                break;
            case R.id.rb_table_info_type_pick:
                orderType = Const.Order.OrderSubType.PICK_UP;
                builder.orderSubType(Const.Order.OrderSubType.PICK_UP);
                orderNew.setOrderSubType(Const.Order.OrderSubType.PICK_UP);
                break;
            case R.id.rb_table_info_type_takeout:
                orderType = Const.Order.OrderSubType.TAKE_OUT;
                builder.orderSubType(Const.Order.OrderSubType.TAKE_OUT);
                orderNew.setOrderSubType(Const.Order.OrderSubType.TAKE_OUT);
                break;
            default:
                // With no type checked the builder still gets HALL from the call after the switch.
                orderNew.setOrderSubType(Const.Order.OrderSubType.HALL);
                break;
        }

        builder.orderSubType(orderType);
        // Only takeout reads the checked channel, whose tag is the ChannelModel set in
        // renderChannel; with none checked findViewById finds nothing and the channel fields stay
        // unset.
        if (orderType == Const.Order.OrderSubType.TAKE_OUT) {
            View channelRadioButton = mRgChannel.findViewById(mRgChannel.getCheckedRadioButtonId());
            if (channelRadioButton != null && channelRadioButton instanceof RadioButton) {
                ChannelModel channelModel = (ChannelModel) channelRadioButton.getTag();
                builder.channelName(channelModel.getChannelName());
                builder.channelKey(channelModel.getChannelKey());
            }
        } else {
            // Hall and pick up always get this fixed channel name and key.
            builder.channelName("PAD点餐");
            builder.channelKey("100_pad");
        }

        // The listener is called before the event and the dismissal; without one, only the
        // OrderCenter order's sub type changes.
        if (mOnConfirmListener != null) {
            mOnConfirmListener.onConfirm(builder.build());
        }
        // Copied into a final local so the lambda can capture it.
        final int orderTypeTemp = orderType;
        // Posted from a new thread, so subscribers in EventBus's default posting mode run off the
        // UI thread.
        new Thread(() -> EventBus.getDefault().post(new SelectChannelFoodEvent(orderTypeTemp))).start();

        dismiss();
    }

    private void renderChannel() {
        // A null or empty list adds no buttons.
        if (mChannels != null && !mChannels.isEmpty()) {
            for (ChannelModel channel : mChannels) {
                // 加入渠道
                RadioButton rb = ViewUtil.buildRectRadioButton(
                        getContext(), channel.getChannelName(), 16, 16);
                rb.setTag(channel);
                mRgChannel.addView(rb);

                // Each channel key must be non-null; if several channels have the fallback key,
                // the last one wins.
                if (channel.getChannelKey().equals("200_qita")) {
                    mRgDefaultChannel = rb;
                }
            }
        }
        // The first channel is checked by default; renderOrder may override it.
        if (mRgChannel.getChildCount() > 0) {
            mRgChannel.check(mRgChannel.getChildAt(0).getId());
        }
    }

    private void renderOrder() {
        // A null order leaves the form as the layout defines it.
        if (mOrder == null) {
            return;
        }

        mEtPerson.setText(String.valueOf(mOrder.getPerson()));
        mEtTableName.setText(mOrder.getTableName());
        mEtRemark.setText(mOrder.getSaasOrderRemark());
        mEtGuestName.setText(mOrder.getUserName());
        // A male value checks the male button; any other value checks female.
        mRgGender.check(mOrder.getUserSex() == Const.Order.Gender.MALE ? R.id.rb_table_info_male : R.id.rb_table_info_female);  // 1:男; 0:女;
        mEtPhone.setText(mOrder.getUserMobile());
        mEtAddress.setText(mOrder.getUserAddress());

        // An unknown sub type leaves the type group unchanged.
        switch (mOrder.getOrderSubType()) {
            case Const.Order.OrderSubType.TAKE_OUT:
                mRgType.check(R.id.rb_table_info_type_takeout);
                break;
            case Const.Order.OrderSubType.PICK_UP:
                mRgType.check(R.id.rb_table_info_type_pick);
                break;
            case Const.Order.OrderSubType.HALL:
                mRgType.check(R.id.rb_table_info_type_hall);
                break;
            default:
                break;
        }

        // 设置默认渠道
        boolean matchDone = false;
        // Relies on child i being the button that renderChannel added for channel i.
        for (int i = 0; mChannels != null && i < mChannels.size(); i++) {
            if (mChannels.get(i).getChannelKey().equals(mOrder.getChannelKey())) {
                mRgChannel.check(mRgChannel.getChildAt(i).getId());
                matchDone = true;
                break;
            }
        }

        // With no match and no fallback button, the first channel checked by renderChannel stays
        // selected.
        if (!matchDone) {
            if (mRgDefaultChannel != null) {
                mRgDefaultChannel.setChecked(true);
            }
        }
    }

    public interface OnConfirmListener {
        void onConfirm(OrderHeaderInfoModel model);
    }

    /**
     * renderOrder must follow renderChannel, since it selects among the channel buttons that
     * renderChannel adds.
     */
    private class OrderNoteObserver extends DefaultObserver<List<ChannelModel>> {
        @Override
        public void onNext(List<ChannelModel> channels) {
            super.onNext(channels);
            mChannels = channels;
            renderChannel();
            renderOrder();
        }
    }

}

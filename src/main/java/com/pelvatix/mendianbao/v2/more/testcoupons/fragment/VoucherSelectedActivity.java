/*
 * Shows a voucher picker made of two lists: the groups, and the items of the focused group, both
 * driven by a VoucherSelectManger read from static fields of CouponsSendManger. Tapping a group
 * asks the manager to focus it, redraws every group row and reloads the item list from that group.
 * Tapping an item stores it on the manager and finishes with RESULT_OK. The chosen voucher travels
 * through that shared manager, not through the result Intent, so the caller has to read it there.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CanusegiftcardEntity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券筛选页面
 */

public class VoucherSelectedActivity extends BaseActivity {
    @BindView(R.id.recycler_view_group)
    RecyclerView recycler_view_group;
    @BindView(R.id.recycler_view_item)
    RecyclerView recycler_view_item;

    public VoucherSelectedActivity() {
    }

    /**
     * Both adapters are created with the activity and kept for its lifetime; initView only
     * attaches them and feeds them data.
     */
    GroupAdapter groupAdapter = new GroupAdapter();
    ItemAdapter itemAdapter = new ItemAdapter();
    CanusegiftcardEntity mCanusegiftcardEntity;
    VoucherSelectManger manger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_selected);
        // Makes the window fill the screen in both directions after the content view is set.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        init();
    }

    void init() {
        mCanusegiftcardEntity = CouponsSendManger.mCanusegiftcardEntity;
        manger = CouponsSendManger.manger;
        // Without a manager no adapter is attached and nothing is loaded, so both lists stay
        // empty.
        if (manger != null) {
            loadData();
            initView();
        }
    }

    private void loadData() {

    }

    /**
     * Bound to the content view: calls finishView without setting a result first, unlike
     * selectItemComplete.
     */
    @OnClick(R.id.content)
    public void onClicked() {
        finishView();
    }

    public void selectItemComplete() {
        // The Intent carries no extras; the selection is held by the shared manager.
        setResult(Activity.RESULT_OK, new Intent());
        finishView();
    }

    private void initView() {
        recycler_view_group.setAdapter(groupAdapter);
        recycler_view_group.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_group.setHasFixedSize(true);
        groupAdapter.renderData(manger.dataSource);
        recycler_view_item.setAdapter(itemAdapter);
        recycler_view_item.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_item.setHasFixedSize(true);
        // Opens with the first group focused so the item list is filled on entry.
        switchGroupToIndex(0);
    }

    private void switchGroupToIndex(int index) {
        // Focus is changed before notifyDataSetChanged so every group row rebinds with the new
        // selected flags.
        manger.focusGroupAtIndex(index);
        groupAdapter.notifyDataSetChanged();
        VoucherSelectGroup group = manger.groupAtIndex(index);
        // When groupAtIndex returns null the item list keeps its previous contents.
        if (group != null) {
            itemAdapter.renderData(group.dataSource);
        }
    }

    public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

        /**
         * Cached in onCreateViewHolder so onBindViewHolder can reach a Context; RecyclerView
         * creates a holder before binding it, so it is set in time.
         */
        ViewGroup parent;

        void renderData(List<VoucherSelectGroup> data) {
            // Keeps the caller's list reference rather than a copy, so it shows the manager's own
            // group objects and their flags.
            dataSource = data;
            notifyDataSetChanged();
        }

        public List<VoucherSelectGroup> dataSource = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            this.parent = parent;
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.cell_voucher_select_group,
                    parent,
                    false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            VoucherSelectGroup group = dataSource.get(position);
            // The selected flag picks the base background and text colour; the rightTop and
            // rightBottom checks below may then replace only the background. They run in order, so
            // when both are true the rightBottom drawable wins.
            if (!group.selected) {
                holder.container.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_cell_voucher_select_group_selected_no_focus));
                holder.name.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.theme_text_title));
            }
            if (group.selected) {
                holder.container.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_cell_voucher_select_group_selected));
                holder.name.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_more_card_radio_bottom_color));
            }
            if (group.rightTop) {
                holder.container.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_cell_voucher_select_group_selected_bottom));
            }
            if (group.rightBottom) {
                holder.container.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_cell_voucher_select_group_selected_top));
            }
            holder.name.setText(group.getGiftTypeName());

        }

        @Override
        public int getItemCount() {
            return dataSource.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.container)
            View container;
            @BindView(R.id.name)
            TextView name;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.container)
            public void onClicked() {
                // The layout position is used directly as the group index handed to the manager.
                int position = getLayoutPosition();
                switchGroupToIndex(position);
            }
        }
    }

    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

        void renderData(List<VoucherSelectItem> data) {
            giftCards = data;
            notifyDataSetChanged();
        }

        public List<VoucherSelectItem> giftCards = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.cell_voucher_select_item,
                    parent,
                    false
            );
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            VoucherSelectItem item = giftCards.get(position);
            holder.name.setText(item.getGiftData().getGiftName());
        }

        @Override
        public int getItemCount() {
            return giftCards.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name)
            TextView name;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.content)
            public void onClicked() {
                int position = getLayoutPosition();
                // The item is looked up at the layout position in the list currently rendered,
                // which is the focused group's list.
                VoucherSelectItem selectItem = giftCards.get(position);
                // Stores the choice on the shared manager first, since the result Intent carries
                // nothing.
                manger.setSelectedItem(selectItem);
                selectItemComplete();
            }
        }
    }
}

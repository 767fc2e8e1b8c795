package com.pelvatix.mendianbao.v2.more.soldout.ui.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;

/**
 * 沽清搜索结果：每行一个"设置沽清"按钮
 */
public class SearchOperateSoldOutAdapter extends BaseSoldOutAdapter<SearchOperateSoldOutAdapter.ViewHolder> {

    private OnItemOperateListener mListener;

    public void setListener(OnItemOperateListener listener) {
        mListener = listener;
    }

    @Override
    public void renderOtherSettings(FoodModel foodModel, ViewHolder holder) {
    }

    @Override
    public ViewHolder getViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    public int getResID() {
        return R.layout.item_more_sold_out_single;
    }

    public interface OnItemOperateListener {
        void onSetSoldOut(FoodModel foodModel);
    }

    class ViewHolder extends BaseSoldOutAdapter.SoldOutViewHolder {

        @BindView(R.id.btn_set_sold_out)
        Button mBtnSetSoldOut;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.btn_set_sold_out)
        void onSetSoldOutClick() {
            int position = getAdapterPosition();
            if (mListener != null && position >= 0) {
                mListener.onSetSoldOut(getItem(position));
            }
        }
    }
}

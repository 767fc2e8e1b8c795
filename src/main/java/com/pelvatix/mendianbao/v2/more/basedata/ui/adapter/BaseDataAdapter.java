/*
 * Fills a RecyclerView with one row per cloud base-data version record, showing each type's cloud
 * update time beside the matching local update time. The two lists arrive separately through
 * setBaseDataVersionInfoModels, and each call redraws every row. The row count follows the cloud
 * list only. A row whose type name matches the print-template caption while the app config is in
 * cloud mode shows a button instead, which forwards clicks to the registered
 * UpDatePrinterTempListener.
 */
package com.pelvatix.mendianbao.v2.more.basedata.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.BaseDataVersionInfoModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.List;

public class BaseDataAdapter extends RecyclerView.Adapter<BaseDataAdapter.ViewHolder> {

    private List<BaseDataVersionInfoModel> mBaseDataVersionFromCloud;
    private List<BaseDataVersionInfoModel> mBaseDataVersionFromLocale;
    private Context mContext;
    private UpDatePrinterTempListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept because renderData needs a context to read the print-template caption string.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_more_base_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        renderData(holder, position);
    }

    @Override
    public int getItemCount() {
        // Until a cloud list arrives the list is empty, even if local data is already set.
        return mBaseDataVersionFromCloud == null ? 0 : mBaseDataVersionFromCloud.size();
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_date_list)
        LinearLayout llDateList;
        @BindView(R.id.tv_more_base_data_type)
        TextView mTvType;
        @BindView(R.id.tv_more_base_data_update)
        TextView mTvUpdate;
        @BindView(R.id.tv_more_base_data_local_update)
        TextView mTvLocalUpdate;
        @BindView(R.id.btn_update_print_temp)
        Button mBtnUpdatePrintTemp;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * isLocale picks which of the two lists the models replace, and the other list stays as it
     * was.
     */
    public void setBaseDataVersionInfoModels(List<BaseDataVersionInfoModel> models, boolean isLocale) {
        if(isLocale){
            mBaseDataVersionFromLocale = models;
        }else {
            mBaseDataVersionFromCloud = models;
        }
        notifyDataSetChanged();
    }

    private void renderData(ViewHolder holder, int position) {
        BaseDataVersionInfoModel info = mBaseDataVersionFromCloud.get(position);
        if (info.getBaseTypeName().equals(mContext.getString(R.string.caption_more_base_date_update_print_temp))
                && App.getMdbConfig().isCloud()) {
            holder.mBtnUpdatePrintTemp.setVisibility(View.VISIBLE);
            holder.llDateList.setVisibility(View.GONE);
            // The listener is read at click time, so a listener set after binding still receives
            // the click.
            holder.mBtnUpdatePrintTemp.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onUpDatePrinterTempListener();
                }
            });
        } else {
            holder.mBtnUpdatePrintTemp.setVisibility(View.GONE);
            holder.llDateList.setVisibility(View.VISIBLE);
            // Cleared first because a recycled holder may still show the local time of an earlier
            // row.
            holder.mTvLocalUpdate.setText("");
            // The local entry at the same index is tried first. If its message type differs, the
            // whole local list is searched, and with several matches the last one's time is shown.
            // No match leaves the field blank.
            if (position < mBaseDataVersionFromLocale.size()) {
                if (info.getMsgType().equals(mBaseDataVersionFromLocale.get(position).getMsgType())) {
                    holder.mTvLocalUpdate.setText(formatDate(mBaseDataVersionFromLocale.get(position).getLastUpdateTime()));
                } else {
                    // Lists are not aligned; look up the local entry by message type
                    for(BaseDataVersionInfoModel model: mBaseDataVersionFromLocale){
                        if(model.getMsgType().equals(info.getMsgType())){
                            holder.mTvLocalUpdate.setText(formatDate(model.getLastUpdateTime()));
                        }
                    }
                }
            }
            holder.mTvType.setText(info.getBaseTypeName());
            holder.mTvUpdate.setText(formatDate(info.getLastUpdateTime()));
        }
    }

    public void setUpDatePrinterTempListener(UpDatePrinterTempListener listener) {
        mListener = listener;
    }

    // Turns "yyyyMMddHHmmss..." into "yyyy/MM/dd HH:mm:ss..."
    private String formatDate(String date) {
        // Null, empty and strings shorter than 12 characters come back unchanged. Otherwise
        // "12345678901234" becomes "1234/56/78 90:12:34". Everything from index 12 on follows the
        // last colon, so a 12-character input ends with a bare colon.
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        if (date.length() < 12) {
            return date;
        }
        return date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8)
                + " " + date.substring(8, 10) + ":" + date.substring(10, 12) + ":" + date.substring(12, date.length());
    }
}

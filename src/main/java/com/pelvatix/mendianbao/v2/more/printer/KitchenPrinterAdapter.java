/*
 * Shows a RecyclerView list of kitchen printers, one row per PrinterModel, with name, port, a
 * failed-task badge, and config, test and failed buttons. setPrinters supplies the list and
 * redraws every row. onBindViewHolder fills a row from its model and asks the shared PrintManager
 * for that printer's failed-task count. Button clicks reach the ViewHolder through its view
 * binding and go, with the row's adapter position, to the KitchenPrinterListener given to
 * setKitchenPrinterListener, which has to resolve that position against the same list.
 */
package com.pelvatix.mendianbao.v2.more.printer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.nex3z.notificationbadge.NotificationBadge;

import java.util.List;

public class KitchenPrinterAdapter extends RecyclerView.Adapter<KitchenPrinterAdapter.ViewHolder> {

    /**
     * Null until setPrinters is called; getItemCount then reports zero, so onBindViewHolder is
     * never reached with a null list.
     */
    private List<PrinterModel> mPrinters;
    private PrintManager mPrintManager;
    private KitchenPrinterListener mListener;

    /**
     * Non-static so its click handlers can read the adapter's current mListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_kitchen_printer_name) TextView mTvName;
        @BindView(R.id.tv_item_kitchen_printer_address) TextView mTvAddress;
        @BindView(R.id.btn_item_kitchen_printer_config) Button mBtnConfig;
        @BindView(R.id.btn_item_kitchen_printer_test) Button mBtnTest;
        @BindView(R.id.btn_item_kitchen_printer_failed) ImageButton mBtnFailed;
        @BindView(R.id.nb_item_kitchen_printer_failed_count) NotificationBadge mNbFailedCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.btn_item_kitchen_printer_config)
        void onConfigClick() {
            // getAdapterPosition returns NO_POSITION while the row is being removed or the data is
            // being reset, so clicks in that window are dropped instead of passing -1 to the
            // listener.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onSetupClick(getAdapterPosition());
            }
        }

        @OnClick(R.id.btn_item_kitchen_printer_test)
        void onTestClick() {
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onTestClick(getAdapterPosition());
            }
        }

        @OnClick(R.id.btn_item_kitchen_printer_failed)
        void onFailedClick() {
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onFailedClick(getAdapterPosition());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more_kitchen_printer, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PrinterModel printer = mPrinters.get(position);

        String name = printer.getPrinterName();
        holder.mTvName.setText(name);

        String port = printer.getPrinterPort();
        holder.mTvAddress.setText(port);

        // Bluetooth printers get no config or test buttons. INVISIBLE keeps the buttons' space, so
        // the row layout does not shift between printer types.
        if (printer.isBluetoothPrinter()) {
            holder.mBtnConfig.setVisibility(View.INVISIBLE);
            holder.mBtnTest.setVisibility(View.INVISIBLE);
        } else {
            holder.mBtnConfig.setVisibility(View.VISIBLE);
            holder.mBtnTest.setVisibility(View.VISIBLE);
        }

        // The count is read only at bind time, so the screen shows a change only after the row is
        // rebound, for example after setPrinters.
        int failedTaskCount = mPrintManager.getFailedTaskCount(printer.getPrinterKey());
        holder.mNbFailedCount.setNumber(failedTaskCount);
        // A count of 0 hides the failed button; a count of 3 shows it, with the badge reading 3.
        holder.mBtnFailed.setVisibility(failedTaskCount > 0
                ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mPrinters == null ? 0 : mPrinters.size();
    }

    public void setPrinters(List<PrinterModel> printers) {
        // The list is held by reference, not copied, and notifyDataSetChanged rebinds every row.
        mPrinters = printers;
        notifyDataSetChanged();
    }

    public void setKitchenPrinterListener(KitchenPrinterListener listener) {
        mListener = listener;
    }

    public interface KitchenPrinterListener {

        void onSetupClick(int position);

        void onTestClick(int position);

        void onFailedClick(int position);
    }

    public KitchenPrinterAdapter() {
        // Gets the PrintManager instance that onBindViewHolder queries for failed-task counts.
        mPrintManager = PrintManager.getInstance();
    }
}

/*
 * Lists Bluetooth devices in a RecyclerView, one row per device with a type icon, an optional name
 * and the address. The caller hands in its list through setDevices and keeps ownership of it. The
 * adapter stores the reference and reads it by position, so the caller must call a notify method
 * after changing the list. Row taps go back to the registered OnItemClickListener as an adapter
 * position, which the caller maps to its own list.
 */
package com.pelvatix.mendianbao.v2.more.printer.popup;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.v2.R;

import java.util.List;

public class BluetoothDeviceAdapter extends RecyclerView.Adapter<BluetoothDeviceAdapter.ViewHolder> {

    private static final String LOG_TAG =
            BluetoothDeviceAdapter.class.getSimpleName();

    private List<BluetoothDevice> mDevices;
    private OnItemClickListener mListener;

    public BluetoothDeviceAdapter() {
    }

    @Override
    public BluetoothDeviceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more_bluetooth_setup_popup_device,
                        parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BluetoothDeviceAdapter.ViewHolder holder, int position) {
        BluetoothDevice device = mDevices.get(position);
        holder.mIvType.setImageResource(getTypeImageForDevice(device));
        // A device with no name hides the name view instead of showing an empty line. The view is
        // made visible again explicitly because a recycled holder may have been hidden for an
        // earlier device.
        if (TextUtils.isEmpty(device.getName())) {
            holder.mTvName.setVisibility(View.GONE);
        } else {
            holder.mTvName.setVisibility(View.VISIBLE);
            holder.mTvName.setText(device.getName());
        }
        holder.mTvAddress.setText(device.getAddress());
    }

    @Override
    public int getItemCount() {
        // Before setDevices is called the list is null, and the adapter shows zero rows.
        return mDevices == null ? 0 : mDevices.size();
    }

    /**
     * Maps the major device class to an icon: computers and phones get their own image, and every
     * other class falls back to the unknown icon.
     */
    private int getTypeImageForDevice(BluetoothDevice device) {
        switch (device.getBluetoothClass().getMajorDeviceClass()) {
            case BluetoothClass.Device.Major.COMPUTER:
                return R.drawable.ic_more_bluetooth_type_computer;
            case BluetoothClass.Device.Major.PHONE:
                return R.drawable.ic_more_bluetooth_type_phone;
            default:
                return R.drawable.ic_more_bluetooth_type_unknown;
        }
    }

    public void setDevices(List<BluetoothDevice> devices) {
        mDevices = devices;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_bluetooth_device_type)
        ImageView mIvType;

        @BindView(R.id.tv_item_bluetooth_device_name)
        TextView mTvName;

        @BindView(R.id.tv_item_bluetooth_device_address)
        TextView mTvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener field is read at click time, so a listener set after the rows were
            // created still receives clicks.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}

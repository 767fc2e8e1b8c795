/*
 * Shows a list of button pad key events as grid cells and reports the tapped position to one
 * listener. The list is kept by reference; setData swaps it and redraws every cell, and getData
 * returns that same list.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;

import java.util.List;

public class CustomKeyboardAdapter extends android.support.v7.widget.RecyclerView.Adapter<com.pelvatix.mendianbao.v2.more.customkeyboard.adapter.CustomKeyboardAdapter.ViewHolder> {

  /**
   * May be null; getItemCount then reports zero cells.
   */
  private List<ButtonPadKeyEvent> mDataList;
  private OnItemClickListener mListener;

  public CustomKeyboardAdapter() {
    this(null);
  }

  public CustomKeyboardAdapter(List<ButtonPadKeyEvent> dataList) {
    mDataList = dataList;
  }

  public void setData(List<ButtonPadKeyEvent> dataList) {
    mDataList = dataList;
    notifyDataSetChanged();
  }

  public List<ButtonPadKeyEvent> getData() {
    return mDataList;
  }

  @Override
  public CustomKeyboardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new CustomKeyboardAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_more_costom_keyboard, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.cvContainer.setCardBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.transparent));
    // Line breaks in a key name are removed, so "A\nB" shows as "AB" on one line.
    holder.tvName.setText(mDataList.get(position).getName().replace("\n", ""));
    // Reports the position from the last bind, not the adapter position at click time.
    holder.cvContainer.setOnClickListener(v -> {
      if (mListener != null) {
        mListener.onItemClick(position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mDataList == null ? 0 : mDataList.size();
  }

  public void setOnItemClickListener(OnItemClickListener l) {
    mListener = l;
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  public static class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    TextView tvName;
    public CardView cvContainer;

    /**
     * Finds the name text and the card once for each inflated cell.
     */
    ViewHolder(View itemView) {
      super(itemView);
      tvName = (TextView) itemView.findViewById(R.id.tv_name);
      cvContainer = (CardView) itemView.findViewById(R.id.cv_container);
    }
  }
}

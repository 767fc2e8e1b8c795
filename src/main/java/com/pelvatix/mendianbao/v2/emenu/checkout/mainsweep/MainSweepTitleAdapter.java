/*
 * Supplies the one-row title bar of the scan screen and turns a tap on its panel into a
 * MainSweepBackEvent on the event bus. The adapter is its own click listener and attaches itself
 * to the panel on each bind.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pelvatix.mendianbao.v2.R;

import org.greenrobot.eventbus.EventBus;

public class MainSweepTitleAdapter extends DelegateAdapter.Adapter<MainSweepTitleAdapter.ViewHolder>
        implements View.OnClickListener {

    static class ViewHolder extends RecyclerView.ViewHolder {
        private View mMainSweepTitlePanel;

        public ViewHolder(View view) {
            super(view);

            // main_sweep_title_panel is also the id that MainSweepFragment's touch listener lets
            // through.
            mMainSweepTitlePanel = ButterKnife.findById(view, R.id.main_sweep_title_panel);
        }
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public MainSweepTitleAdapter build() {
            return new MainSweepTitleAdapter(context);
        }
    }

    private final Context mContext;
    private final int mLayoutResId;

    public MainSweepTitleAdapter(Context context) {
        mContext = context;
        mLayoutResId = R.layout.adapter_main_sweep_title;
    }

    // Overrides super
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-item layout, matching the one row getItemCount reports.
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        return layoutHelper;
    }

    // Overrides super
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return new ViewHolder(view);
    }

    // Overrides super
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each bind sets this same adapter as the listener, so rebinding a recycled holder leaves
        // the handler unchanged.
        holder.mMainSweepTitlePanel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click posts a new MainSweepBackEvent, which carries no data; bus subscribers
        // decide what going back means.
        EventBus.getDefault().post(new MainSweepBackEvent());
    }

    // Overrides super
    @Override
    public int getItemCount() {
        return 1;
    }
}

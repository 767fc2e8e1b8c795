/*
 * Shows a full-screen list of names and, when a row is tapped, finishes with RESULT_OK and that
 * row's position. onCreate sets up the RecyclerView and its Adapter and then fills the adapter's
 * list from rows(), which subclasses override to list other data. The position comes from
 * getAdapterPosition, so it indexes the source list only while rows() keeps that list's order and
 * skips no entry.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardQueryBatchEntity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The batch sale's picker. It lists what LiPinKaMutiManger loaded (here the gift card products;
 * LiPinKaPiCiSelectActivity lists the batches) and returns the tapped row's index in that list
 * under the extra "cardNO"; a tap outside the list closes it without a result.
 */
public class LiPinKaNameSelectActivity extends BaseActivity {

    private final Adapter mAdapter = new Adapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_li_pin_ka_tuijianren_select);
        // -1 is MATCH_PARENT, so the window covers the whole screen and the content view can catch
        // taps outside the list.
        getWindow().setLayout(-1, -1);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.content).setOnClickListener(v -> finishView());
        // The items are set after setAdapter with no notify call; this works because they are set
        // in onCreate, before the first layout reads getItemCount.
        mAdapter.mItems = rows();
    }

    /** The rows shown, in the order of the list the returned index points into. */
    protected List<String> rows() {
        List<String> rows = new ArrayList<>();
        // When no gift cards are loaded (null), the list is left empty instead of failing.
        if (LiPinKaMutiManger.getGiftCards() != null) {
            for (CardQueryBatchEntity.CardGiftData gift : LiPinKaMutiManger.getGiftCards()) {
                rows.add(gift.getGiftName());
            }
        }
        return rows;
    }

    void selectedItem(int index) {
        Intent intent = new Intent();
        // The value under "cardNO" is the list position.
        intent.putExtra("cardNO", index);
        setResult(RESULT_OK, intent);
        finishView();
    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        List<String> mItems = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_lipinka_name_select, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.name.setText(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            ViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
                // The position is read at tap time rather than bind time, so a recycled holder
                // reports the row it is showing now.
                view.setOnClickListener(v -> selectedItem(getAdapterPosition()));
            }
        }
    }
}

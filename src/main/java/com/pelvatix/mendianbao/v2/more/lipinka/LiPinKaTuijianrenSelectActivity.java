/*
 * Shows a full-screen list for picking a referrer for a gift-card sale and returns the pick to the
 * caller. The list comes from the static employee list of LiPinKaMutiManger when set, otherwise
 * from LiPinKaSingalCardManger. Row 0 is a "none" entry and employee rows follow, so a pick
 * returns RESULT_OK with the row index minus one: -1 for "none" and a zero-based index into the
 * employee list for the rest. Tapping the outer content area closes the screen without setting a
 * result.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GetEmpLstEntity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LiPinKaTuijianrenSelectActivity extends BaseActivity {

   @BindView(R.id.recycler_view) RecyclerView recycler_view;
   Adapter adapter=new Adapter();



   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_li_pin_ka_tuijianren_select);
      // -1 is MATCH_PARENT, so the window fills the screen in both directions.
      getWindow().setLayout(-1,-1);
      init();

   }
   private void init(){
      recycler_view.setAdapter(adapter);
      recycler_view.setLayoutManager(new LinearLayoutManager(this));
      recycler_view.setHasFixedSize(true);
      // When neither manager holds a list, the adapter stays empty and shows only the "none" row.
      if (LiPinKaMutiManger.getEmpDatas()!=null){
         adapter.renderData(LiPinKaMutiManger.getEmpDatas());
      }else if (LiPinKaSingalCardManger.getEmpDatas()!=null){
         adapter.renderData(LiPinKaSingalCardManger.getEmpDatas());
      }
   }

   @OnClick(R.id.content) public void onClicked() {
      finishView();
   }
   public void selectedItem(int tuijianrenIndex){
     Intent intent=new Intent();
     // The extra named "cardNO" carries the referrer index, not a card number; row 0 becomes -1,
     // which focusTuijianrenIndex treats as no referrer.
     intent.putExtra("cardNO",tuijianrenIndex-1);
     setResult(RESULT_OK,intent);

     finishView();
   }
   public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
      public List<GetEmpLstEntity.EmpData> giftCards=new ArrayList<>();
      /**
       * Keeps the given list itself rather than a copy.
       */
      void renderData(List<GetEmpLstEntity.EmpData> giftCards){
          this.giftCards=giftCards;
          notifyDataSetChanged();
      }
      @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View contentView = LayoutInflater.from(parent.getContext())
             .inflate(R.layout.cell_lipinka_name_select, parent, false);
         return new ViewHolder(contentView);
      }

      @Override public void onBindViewHolder(ViewHolder holder, int position) {
          // Row 0 is the "none" entry, so employee rows are read one index back; row 1 shows the
          // first employee as "code|name".
          if (position==0){
            holder.name.setText(App.getContext().getString(R.string.caption_common_none));
          }else {
            GetEmpLstEntity.EmpData giftCard=giftCards.get(position-1);
            holder.name.setText(giftCard.getEmpCode()+"|"+giftCard.getEmpName());
          }

      }

      @Override public int getItemCount() {
         // One extra row for the "none" entry, so an empty list still shows one row.
         return giftCards.size()+1;
      }

      public class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.name) TextView name;


         public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
         }

         @OnClick(R.id.content) public void onClicked() {
            // The layout position is passed unchanged; selectedItem subtracts one for the "none"
            // row.
            int position=getLayoutPosition();
            selectedItem(position);
         }
      }
   }
}

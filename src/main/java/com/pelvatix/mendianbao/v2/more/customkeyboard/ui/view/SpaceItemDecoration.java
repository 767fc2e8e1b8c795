/*
 * Adds 20-pixel gaps to grid items: a right gap wherever position modulo the span count is not 3,
 * and a bottom gap on every item outside the last row.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{

    //设置item的周围的偏移量
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager= (GridLayoutManager) parent.getLayoutManager();

        //获取view的位置
        int position=parent.getChildAdapterPosition(view);
        //设置右间距
        if(position%layoutManager.getSpanCount()!=3){
            outRect.right=20;
        }
        //设置下间距
        int itemCount=parent.getAdapter().getItemCount();//获取adapter的总数
        // The row count is itemCount divided by the span count, rounded up. With span 4 and 10
        // items, row is 3, so positions 0 to 7 get a bottom gap and 8 and 9 do not.
        int row;//行数
        if(itemCount%layoutManager.getSpanCount()==0){//没有余数
            row=itemCount/layoutManager.getSpanCount();

        }else{
            row=itemCount/layoutManager.getSpanCount()+1;
        }
        if (position<layoutManager.getSpanCount()*(row-1)){

            outRect.bottom=20;
        }

    }
}

package com.pelvatix.mendianbao.v2.base.ui.view.checkablegroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A row of Checkable children of which at most one is checked, like a radio group: a click on a
 * child checks it, unchecks the others and tells the listener.
 */
public class SingleCheckableGroup extends LinearLayout {

    private int mCheckedId = View.NO_ID;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SingleCheckableGroup(Context context) {
        super(context);
    }

    public SingleCheckableGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof Checkable) {
            child.setOnClickListener(v -> check(v.getId()));
            if (((Checkable) child).isChecked()) {
                mCheckedId = child.getId();
            }
        }
    }

    /**
     * Checks the child with this id and unchecks the rest; the listener hears of it only when the
     * checked child changes.
     */
    public void check(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(child.getId() == id);
            }
        }
        if (mCheckedId != id) {
            mCheckedId = id;
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, id);
            }
        }
    }

    public int getCheckedId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SingleCheckableGroup group, int checkedId);
    }
}

/*
 * A checkable printer row that acts as a toggle button, showing a check icon, a name, an info
 * line, a connected label, and setup and test buttons. The constructor reads two styled
 * attributes, inflates the row layout into itself and binds its child views. Detaching unbinds the
 * children and attaching binds them again, so the child fields are non-null only while bound.
 * Setup and test clicks go to the OnButtonClickListener, and the checked and enabled states are
 * copied onto the child views.
 */
package com.pelvatix.mendianbao.v2.more.printer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.v2.R;
import com.nex3z.togglebuttongroup.button.CompoundToggleButton;

public class PrinterItemView extends CompoundToggleButton {

    private static final String LOG_TAG = "PrinterItemView";

    @BindView(R.id.iv_more_printer_item_check)
    ImageView mIvCheck;
    @BindView(R.id.tv_more_printer_item_name)
    TextView mTvName;
    @BindView(R.id.tv_more_printer_item_info)
    TextView mTvInfo;
    @BindView(R.id.tv_more_printer_item_connected)
    TextView mTvConnected;
    @BindView(R.id.btn_more_printer_item_setup)
    Button mBtnSetup;
    @BindView(R.id.btn_more_printer_item_test)
    Button mBtnTest;

    /**
     * Non-null exactly while the child views are bound; onAttachedToWindow uses null to decide
     * whether to bind again.
     */
    private Unbinder mUnbinder;
    private OnButtonClickListener mListener;

    public interface OnButtonClickListener {

        void onSetupClick();

        void onTestClick();
    }

    @OnClick(R.id.btn_more_printer_item_setup)
    void onSetupClick() {
        // Clicks are ignored until a listener is set.
        if (mListener != null) mListener.onSetupClick();
    }

    @OnClick(R.id.btn_more_printer_item_test)
    void onTestClick() {
        if (mListener != null) mListener.onTestClick();
    }

    public PrinterItemView(Context context) {
        this(context, null);
    }

    public PrinterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These defaults apply when the view is built from code with no attributes: setup button
        // shown, empty name.
        boolean visibleSetup = true;
        String information = "";
        if (attrs != null) {
            TypedArray typedArray = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.PrinterItemView, 0, 0);
            try {
                // Styleable indices: 1 = setup button visibility, 0 = name text
                visibleSetup = typedArray.getBoolean(1, true);
                information = typedArray.getString(0);
            } finally {
                typedArray.recycle();
            }
        }

        final LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children are added to this view and inflate returns
        // this view, so binding against contentView binds this view.
        View contentView = inflater.inflate(R.layout.view_more_printer_item, this, true);
        mUnbinder = ButterKnife.bind(this, contentView);

        // GONE removes the setup button's space entirely rather than leaving a gap.
        mBtnSetup.setVisibility(visibleSetup ? VISIBLE : GONE);
        mTvName.setText(information);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // bind(this) uses the view itself as the lookup root, the same tree the constructor bound.
        if (mUnbinder == null) mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding sets the bound fields to null; onAttachedToWindow binds them again when the
        // view is re-attached.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Setting the check icon's selected state lets its drawable follow the checked state.
        mIvCheck.setSelected(checked);
    }

    @Override
    public boolean performClick() {
        // Logs each click at verbose level, then runs the normal toggle handling.
        Log.v(LOG_TAG, "performClick()");
        return super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabled state is passed to the name, the info line, both buttons and the check icon; the
        // connected label keeps its own state.
        mTvName.setEnabled(enabled);
        mTvInfo.setEnabled(enabled);
        mBtnSetup.setEnabled(enabled);
        mBtnTest.setEnabled(enabled);
        mIvCheck.setEnabled(enabled);
    }

    /**
     * Holds one listener: a new one replaces the old, and null stops forwarding.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * This and the setters below use bound fields, so they must be called only while the view is
     * bound, not between detach and re-attach.
     */
    public void setName(String name) {
        mTvName.setText(name);
    }

    public void setInfo(String information) {
        mTvInfo.setText(information);
    }

    public void setInfo(int resId) {
        mTvInfo.setText(resId);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden label takes no space.
     */
    public void showConnected(boolean show) {
        mTvConnected.setVisibility(show ? VISIBLE : GONE);
    }

    public void showSetup(boolean show) {
        mBtnSetup.setVisibility(show ? VISIBLE : GONE);
    }
}

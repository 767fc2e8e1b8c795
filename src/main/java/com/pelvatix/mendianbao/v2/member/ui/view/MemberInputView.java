/*
 * A labelled single-line input row. It inflates its own layout into this RelativeLayout, then lets
 * the host screen set the label, hint, input type and text, and read the text back. Every
 * constructor stores the context and runs initView, so both child views exist before any setter
 * can run.
 */
package com.pelvatix.mendianbao.v2.member.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;

/**
 * 一个抽象出来的view，服务于会员卡增加界面
 * 这个View对外面的操作为
 * 1、界面外设置EditText的显示名称
 * 2、界面外获取EditText的值，EditText内部为Hint文字
 * 3、界面外面若需要对EditText类型有所规定，可通过调用MemberInputView的getValueEditText来进行操作
 */
public class MemberInputView extends RelativeLayout {

    private Context mContext;
    private TextView mKeyTextView;
    private EditText mValueEditText;

    public MemberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public MemberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public MemberInputView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's children to this view, and inflate then
        // returns this view, so the two lookups below search those attached children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_member_input, this);
        mKeyTextView = (TextView) view.findViewById(R.id.key_name_textView);
        mValueEditText = (EditText) view.findViewById(R.id.key_value_editText);
        mValueEditText.setSingleLine(true);
    }

    /**
     * 设置EditText的名称
     *
     * @param keyName EditText的名称
     */
    public void setKeyName(String keyName) {
        mKeyTextView.setText(keyName);
    }

    /**
     * 获取EditText中的值
     *
     * @return 获取EditText中的值
     */
    public String getKeyValue() {
        return mValueEditText.getText().toString();
    }

    public void setKeyValue(String value) {
        mValueEditText.setText(value);
    }


    public EditText getValueEditText() {
        // Hands out the live field, so any filter, listener or input type the caller sets acts
        // directly on this row.
        return mValueEditText;
    }

    /**
     * 设置EditText的Hint
     *
     * @param keyValue Hint值
     */
    public void setValueHit(String keyValue) {
        mValueEditText.setHint(keyValue);
    }

    /**
     * 设置EditText的输入类型
     *
     * @param keyValueResId 输入类型
     */
    public void setValueInputType(int keyValueResId) {
        // The int goes to setInputType unchanged, so it takes InputType flag values rather than a
        // resource id.
        mValueEditText.setInputType(keyValueResId);
    }
}

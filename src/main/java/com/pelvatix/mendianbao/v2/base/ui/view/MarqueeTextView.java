package com.pelvatix.mendianbao.v2.base.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * {@link android.widget.TextView} 的子类，用来做跑马灯文字
 * 其它说明：
 * 1. 在xml中可以通过 android:ellipsize="marquee" 和 android:singleLine="true" 来实现跑马灯效果
 * 2. 为了让动画顺利执行，Android在 TextView 中设计了 isFocused() 函数，如果控件没有焦点，就不会
 * 走动画的相关逻辑代码。
 * 3. 为了让控件顺利得到焦点，{@link #isFocused()} 函数恒返回 true
 */
@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    /**
     * Always reporting focus lets the marquee run without real focus. Every caller that asks this
     * view about focus sees true.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}

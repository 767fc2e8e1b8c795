/*
 * A button whose default look comes from the theme attribute mdbUiButtonAccentStyle: the one- and
 * two-argument constructors chain to the three-argument one with that attribute, so both XML and
 * code use pick up the theme's accent style.
 */
package com.pelvatix.mendianbao.common.ui.view.button;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.pelvatix.mendianbao.common.ui.R;

public class MdbAccentButton extends AppCompatButton {

    public MdbAccentButton(Context context) {
        this(context, null);
    }

    public MdbAccentButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.mdbUiButtonAccentStyle);
    }

    public MdbAccentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

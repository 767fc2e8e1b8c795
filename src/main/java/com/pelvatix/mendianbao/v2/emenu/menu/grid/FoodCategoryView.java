/*
 * Acts as one category entry in a toggle button group, showing a name, a selection mark and a
 * count badge from an inflated layout. Checking it shows the mark and switches the name to the
 * accent color. toggle only ever checks, so tapping an already selected category does not unselect
 * it.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.grid;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;
import com.nex3z.notificationbadge.NotificationBadge;
import com.nex3z.togglebuttongroup.button.CompoundToggleButton;

public class FoodCategoryView extends CompoundToggleButton {

  private ImageView mIvSelect;
  private TextView mTvName;
  private NotificationBadge mNbCount;

  private final int mColorChecked;
  private final int mColorUnChecked;

  public FoodCategoryView(Context context) {
    this(context, null);
  }

  public FoodCategoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = (LayoutInflater)getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with attachToRoot true, so the layout's views become children of this button and
    // are found through it.
    View view = inflater.inflate(R.layout.view_emenu_food_category, this, true);
    mIvSelect = view.findViewById(R.id.iv_emenu_category_select);
    mTvName = view.findViewById(R.id.tv_emenu_category_name);
    mNbCount = view.findViewById(R.id.nb_emenu_category_count);
    mColorChecked = ContextCompat.getColor(context, R.color.theme_emenu_accent);
    mColorUnChecked = ContextCompat.getColor(context, R.color.theme_text_title);
  }

  @Override
  public void setChecked(boolean checked) {
    // super runs first so the stored checked state is updated before the mark and color are
    // changed to match.
    super.setChecked(checked);
    mIvSelect.setVisibility(checked ? VISIBLE : GONE);
    mTvName.setTextColor(checked ? mColorChecked : mColorUnChecked);
  }

  @Override
  public void toggle() {
    if (!isChecked()) {
      super.toggle();
    }
  }

  public void setText(CharSequence text) {
    mTvName.setText(text);
  }

  /**
   * The number is passed straight to the badge, which decides how to display it.
   */
  public void setCount(int count) {
    mNbCount.setNumber(count);
  }
}

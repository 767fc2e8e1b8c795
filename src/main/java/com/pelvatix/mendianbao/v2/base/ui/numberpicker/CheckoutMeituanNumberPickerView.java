/*
 * A quantity picker view that pairs minus and plus buttons with an editable number field, bounded
 * by a range given through setRange. Clicks step the current value by one and clamp it into the
 * range. Typing is policed by a text watcher that removes a character pushing the value above the
 * upper bound. Button clicks notify the listener directly and also through the watcher, because
 * the setText inside setValue fires it.
 */
package com.pelvatix.mendianbao.v2.base.ui.numberpicker;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.math.BigDecimal;

public class CheckoutMeituanNumberPickerView extends FrameLayout {

	@BindView(R.id.btn_number_picker_decrease)
	ImageButton mBtnDecrease;
	@BindView(R.id.et_number_picker_input)
	EditText mEtInput;
	@BindView(R.id.btn_number_picker_increase)
	ImageButton mBtnIncrease;
	@BindView(R.id.ll_container)
	LinearLayout mLlContainer;
	private Context mContext;
	private Unbinder mUnbinder;
	/**
	 * Lower bound, zero by default; decreasing clamps to it and unparseable text resets to it.
	 */
	private BigDecimal mRangeFrom = BigDecimal.ZERO;
	/**
	 * Upper bound, zero by default; while it stays zero the watcher forces the field to "0".
	 */
	private BigDecimal mRangeTo = BigDecimal.ZERO;
	private OnNumberChangeListener onNumberChangeListener;
	/**
	 * Last value passed to setValue; getValue and getValueExact read the field text instead of
	 * this field.
	 */
	private BigDecimal value;
	BigDecimal valueExact;

	/**
	 * Inflates the layout into this FrameLayout and binds the views with ButterKnife; init must
	 * run after binding because it attaches listeners to the bound views.
	 */
	public CheckoutMeituanNumberPickerView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.checkout_view_number_picker, this, true);
		mUnbinder = ButterKnife.bind(this, view);

		init();
	}

	public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
		this.onNumberChangeListener = onNumberChangeListener;
	}

	/**
	 * Parses the raw field text, so text such as "." or "-" throws NumberFormatException; empty
	 * text yields zero.
	 */
	public BigDecimal getValueExact() {
		String text = mEtInput.getText().toString();
		if (!TextUtils.isEmpty(text)) {
			return new BigDecimal(text);
		} else {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * Wraps getValueExact and turns unparseable text into zero.
	 */
	public BigDecimal getValue() {
		try {
			return getValueExact();
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * Renders the value through ValueUtil.stripTrailingZeros with 3 as the scale argument; the
	 * setText re-enters the text watcher, which checks the range and notifies.
	 */
	public void setValue(BigDecimal value) {
		this.value = value;
		mEtInput.setText(ValueUtil.stripTrailingZeros(value, 3));
	}


	private void init() {
		mBtnDecrease.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BigDecimal value = getValue();

				// Strictly above the lower bound: subtract one and clamp, e.g. range 0..10 with
				// 0.5 gives -0.5, clamped to 0. Otherwise snap to the lower bound, which also
				// lifts a value below the range back up.
				if (value.compareTo(mRangeFrom) == 1) {
					BigDecimal newVal = value.subtract(BigDecimal.ONE);
					if (newVal.compareTo(mRangeFrom) == -1) newVal = mRangeFrom;
					setValue(newVal);
					// Puts the cursor after the new text, so further typing appends.
					moveEditTextSelectionStartToEnd();
					notifyNumberChanged(newVal);
				} else {
					setValue(mRangeFrom);
					moveEditTextSelectionStartToEnd();
					notifyNumberChanged(mRangeFrom);
				}
			}
		});

		mBtnIncrease.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BigDecimal value = getValue();

				// Mirror of decrease: below the upper bound, add one and clamp, e.g. 9.5 with
				// upper bound 10 gives 10.5, clamped to 10; at or above it, snap to the upper
				// bound.
				if (value.compareTo(mRangeTo) == -1) {
					BigDecimal newVal = value.add(BigDecimal.ONE);
					if (newVal.compareTo(mRangeTo) == 1) newVal = mRangeTo;
					setValue(newVal);
					moveEditTextSelectionStartToEnd();
					notifyNumberChanged(newVal);
				} else {
					setValue(mRangeTo);
					moveEditTextSelectionStartToEnd();
					notifyNumberChanged(mRangeTo);
				}
			}
		});

		mEtInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				final String textString = mEtInput.getText().toString();

				// An upper bound of zero leaves nothing to choose, so any text other than "0" is
				// replaced.
				if (mRangeTo.compareTo(BigDecimal.ZERO) == 0) {
					Editable et = mEtInput.getText();
					if (!"0".equals(textString)) {
						// A single replace fires the watcher once more, which then sees "0" and notifies.
						et.replace(0, et.length(), "0");
						return;
					}
					notifyNumberChanged(BigDecimal.ZERO);
					return;
				}


				// An empty field reports zero but keeps the text empty, so the user can clear and
				// retype.
				if (TextUtils.isEmpty(textString)) {
					notifyNumberChanged(BigDecimal.ZERO);
					return;
				}

				// Typed values are checked only against the upper bound; anything parseable at or
				// below it is reported as typed.
				try {
					BigDecimal newBigDecimal = new BigDecimal(textString);
					// With upper bound 10 and text "10", typing "5" at the end makes "105";
					// deleting the character before the cursor restores "10", and that deletion
					// re-runs the watcher, which then accepts it.
					if (newBigDecimal.compareTo(mRangeTo) == 1) {
						// Drop the character just typed when it pushes the value above the range
						int pos = mEtInput.getSelectionStart();
						mEtInput.getText().delete(pos - 1, pos);
						return;
					}
					Editable et = mEtInput.getText();
					BigDecimal result = new BigDecimal(et.toString());
					notifyNumberChanged(result);
				} catch (Throwable throwable) {
					mEtInput.setText(ValueUtil.stripTrailingZeros(mRangeFrom));
					notifyNumberChanged(mRangeFrom);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void moveEditTextSelectionStartToEnd() {
		mEtInput.setSelection(mEtInput.getText().toString().length());
	}


	private void notifyNumberChanged(BigDecimal newBigDecimal) {
		if (onNumberChangeListener != null) {
			onNumberChangeListener.onNumberChanged(newBigDecimal);
		}
	}

	private void renderValue(BigDecimal value) {
		mEtInput.setText(ValueUtil.stripTrailingZeros(value));
	}

	/**
	 * Sets both bounds and resets the text to the lower bound, which passes through the watcher
	 * and notifies; call it before relying on getValue.
	 */
	public void setRange(BigDecimal from, BigDecimal to) {
		this.mRangeFrom = from;
		this.mRangeTo = to;
		mEtInput.setText(ValueUtil.stripTrailingZeros(mRangeFrom));
	}

	public void setRange(int from, int to) {
		setRange(new BigDecimal(from), new BigDecimal(to));
	}

	public interface OnNumberChangeListener {
		void onNumberChanged(BigDecimal value);
	}

}

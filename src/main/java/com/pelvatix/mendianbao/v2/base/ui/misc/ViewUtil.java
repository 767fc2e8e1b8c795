/*
 * Static helpers for Android UI code. They cover screen shape checks, dp-to-pixel conversion
 * through the application context's display metrics, one-call message and error dialogs, a camera
 * permission check, and factories that build styled radio buttons, buttons, checkboxes and
 * order-note buttons in code. Most builders follow one recipe: create the view, give it a
 * 40dp-high layout, set the text size and centered gravity, and on the checkable views hide the
 * default mark with an empty StateListDrawable. They then apply a selector text color and a
 * background from resources. Builders that take a margin use RadioGroup.LayoutParams with a right
 * margin, so their views can be added straight into a RadioGroup row.
 */
package com.pelvatix.mendianbao.v2.base.ui.misc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.emenu.misc.OrderNoteButton;

import java.math.BigDecimal;

public class ViewUtil {

	/**
	 * Long-side to short-side ratio at or above which isLongScreen answers true; a 1920x1080
	 * display gives about 1.78 and qualifies, while 1024x768 gives about 1.33 and does not.
	 */
	public static final float LONG_SCREEN_RATIO = 1.6f;

	private ViewUtil() {
	}

	public static boolean isLongScreen(Activity activity) {
		return getScreenRatio(activity) >= LONG_SCREEN_RATIO;
	}

	/**
	 * Divides the longer side by the shorter, so the result never drops below 1 and does not
	 * depend on orientation: 1080x1920 portrait and 1920x1080 landscape both give about 1.78, and
	 * a square display takes the else branch and gives 1.
	 */
	public static float getScreenRatio(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		if (metrics.heightPixels > metrics.widthPixels) {
			return (float) metrics.heightPixels / metrics.widthPixels;
		} else {
			return (float) metrics.widthPixels / metrics.heightPixels;
		}
	}

	/**
	 * Uses the application context rather than a caller's, so the result follows the app
	 * resources' density; at density 2.0, 8dp becomes 16.0px.
	 */
	public static float dpToPx(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				App.getContext().getResources().getDisplayMetrics());
	}


	/**
	 * Same conversion, but the cast truncates toward zero instead of rounding: at density 1.5, 3dp
	 * is 4.5px and returns 4.
	 */
	public static int dpToPxInt(float dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				App.getContext().getResources().getDisplayMetrics());
	}

	/**
	 * The three showMessage overloads differ only in whether title and message arrive as string
	 * resource ids or plain strings; each builds a MessageDialog and shows it immediately.
	 */
	public static void showMessage(Context context, @StringRes int title, @StringRes int message){
		MessageDialog.Builder builder = new MessageDialog.Builder(context);
		builder.setTitle(title).setMessage(message).show();
	}

	public static void showMessage(Context context, String title, String message) {
		MessageDialog.Builder builder = new MessageDialog.Builder(context);
		builder.setTitle(title).setMessage(message).show();
	}

	public static void showMessage(Context context, int title, String message) {
		MessageDialog.Builder builder = new MessageDialog.Builder(context);
		builder.setTitle(title).setMessage(message).show();
	}

	/**
	 * The showError overloads mirror showMessage but build an ErrorDialog, and the message-only
	 * variant below sets no title at all.
	 */
	public static void showError(Context context, @StringRes int title, @StringRes int message){
		ErrorDialog.Builder builder = new ErrorDialog.Builder(context);
		builder.setTitle(title).setMessage(message).show();
	}

	public static void showError(Context context, String title, String message) {
		ErrorDialog.Builder builder = new ErrorDialog.Builder(context);
		builder.setTitle(title).setMessage(message).show();
	}

	public static void showError(Context context, int title, String message) {
		ErrorDialog.Builder builder = new ErrorDialog.Builder(context);
		builder.setTitle(title).setMessage(message).show();
	}

	public static void showError(Context context, int message) {
		ErrorDialog.Builder builder = new ErrorDialog.Builder(context);
		builder.setMessage(message).show();
	}

	/**
	 * Answers false on devices reporting no camera before any permission is consulted. Below
	 * Android M, permissions are granted at install, so the check passes without a runtime query.
	 * Because of the short-circuit ||, context.checkSelfPermission, which exists only from API 23,
	 * is reached only on M and later.
	 */
	public static boolean checkCameraPermission(Context context) {
		if (hasCamera()) {
			return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ;
		} else {
			return false;
		}
	}

	/**
	 * Counts cameras through the legacy android.hardware.Camera API.
	 */
	private static boolean hasCamera() {
		return (Camera.getNumberOfCameras() > 0);
	}


	/**
	 * Uses plain ViewGroup.LayoutParams with no margin, wrap-content width, 40dp height, 18sp text
	 * and 8dp horizontal padding. The empty StateListDrawable replaces the radio circle, so only
	 * the selector background shows the checked state.
	 */
	@NonNull
	public static RadioButton buildRectRadioButton(Context context, String text) {

		RadioButton rb = new RadioButton(context);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				(int) dpToPx(40));
		rb.setLayoutParams(params);
		rb.setText(text);
		rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		rb.setGravity(Gravity.CENTER);
		rb.setButtonDrawable(new StateListDrawable());

		ColorStateList textColor = ContextCompat.getColorStateList(context, R.color.selector_text_common_border_button_accent);
		rb.setTextColor(textColor);

		Drawable bg = ContextCompat.getDrawable(context, R.drawable.selector_bg_common_button_border_accent);
		rb.setBackground(bg);

		rb.setPadding((int) dpToPx(8), 0, (int) dpToPx(8), 0);

		return rb;
	}

	/**
	 * Delegates with 8dp padding and an 8dp right margin, so unlike the two-argument builder the
	 * result carries RadioGroup.LayoutParams.
	 */
	@NonNull
	public static RadioButton buildRectRadioButtonWithMargin(Context context, String text) {
		return buildRectRadioButton(context, text, 8, 8);
	}

	/**
	 * padding and margin are given in dp and converted here; the margin goes on the right side
	 * only, so every button in a horizontal RadioGroup, the last included, keeps a trailing gap.
	 */
	@NonNull
	public static RadioButton buildRectRadioButton(Context context, String text, int padding, int margin) {

		RadioButton rb = new RadioButton(context);
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				(int) dpToPx(40));
		params.setMargins(0, 0, (int) dpToPx(margin), 0);
		rb.setLayoutParams(params);
		rb.setText(text);
		rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		rb.setGravity(Gravity.CENTER);
		rb.setButtonDrawable(new StateListDrawable());

		ColorStateList textColor = ContextCompat.getColorStateList(context, R.color.selector_text_common_border_button_accent);
		rb.setTextColor(textColor);

		Drawable bg = ContextCompat.getDrawable(context, R.drawable.selector_bg_common_button_border_accent);
		rb.setBackground(bg);

		rb.setPadding((int) dpToPx(padding), 0, (int) dpToPx(padding), 0);

		return rb;
	}

	/**
	 * Builds a tab-like button 100dp wide that fills the parent's height, with 16sp text cut to
	 * one line with an ending ellipsis. The checked state is shown by an underline drawable rather
	 * than a border background.
	 */
	@NonNull
	public static RadioButton buildUnderlineRadioButton(Context context, String text) {

		RadioButton rb = new RadioButton(context);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				(int) dpToPx(100),
				ViewGroup.LayoutParams.MATCH_PARENT);
		rb.setLayoutParams(params);
		rb.setText(text);
		rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		rb.setGravity(Gravity.CENTER);
		rb.setButtonDrawable(new StateListDrawable());

		ColorStateList textColor = ContextCompat.getColorStateList(context, R.color.selector_text_common_underline_indicator);
		rb.setTextColor(textColor);

		// The fourth argument is the bottom compound drawable, so the selector indicator sits
		// under the text; the background is then cleared so only that underline marks selection.
		rb.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_bg_common_underline_indicator);
		rb.setBackground(null);

		rb.setMaxLines(1);
		rb.setEllipsize(TextUtils.TruncateAt.END);


		return rb;
	}

	/**
	 * Same layout and margin handling as the four-argument rect builder, but with 16sp text and
	 * the emenu checkable border background.
	 */
	@NonNull
	public static RadioButton buildEMenuRoundRadioButton(Context context, String text, int padding, int margin) {

		RadioButton rb = new RadioButton(context);
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				(int) dpToPx(40));
		params.setMargins(0, 0, (int) dpToPx(margin), 0);
		rb.setLayoutParams(params);
		rb.setText(text);
		rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		rb.setGravity(Gravity.CENTER);
		rb.setButtonDrawable(new StateListDrawable());

		ColorStateList textColor = ContextCompat.getColorStateList(context, R.color.selector_text_common_border_button_accent);
		rb.setTextColor(textColor);

		Drawable bg = ContextCompat.getDrawable(context, R.drawable.selector_bg_emenu_checkable_border_accent);
		rb.setBackground(bg);

		rb.setPadding((int) dpToPx(padding), 0, (int) dpToPx(padding), 0);

		return rb;
	}

	/**
	 * A plain Button styled like the emenu round radio button; no button drawable needs clearing
	 * because Button draws none.
	 */
	@NonNull
	public static Button buildEmenuRoundButton(Context context, String text, int padding, int margin){
		Button button = new Button(context);
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				(int) dpToPx(40));
		params.setMargins(0, 0, (int) dpToPx(margin), 0);
		button.setLayoutParams(params);
		button.setText(text);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setGravity(Gravity.CENTER);

		ColorStateList textColor = ContextCompat.getColorStateList(context, R.color.selector_text_common_border_button_accent);
		button.setTextColor(textColor);

		Drawable bg = ContextCompat.getDrawable(context, R.drawable.selector_bg_emenu_checkable_border_accent);
		button.setBackground(bg);

		button.setPadding((int) dpToPx(padding), 0, (int) dpToPx(padding), 0);
		return button;
	}

	/**
	 * A CheckBox allows several selected items, unlike radio buttons in a group; the empty
	 * StateListDrawable hides the box so the selector background alone shows the checked state.
	 */
	@NonNull
	public static CheckBox buildEmenuRoundCheckbox(Context context, String text, int padding, int margin){
		CheckBox checkBox = new CheckBox(context);
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				(int) dpToPx(40));
		params.setMargins(0, 0, (int) dpToPx(margin), 0);
		checkBox.setLayoutParams(params);
		checkBox.setText(text);
		checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		checkBox.setGravity(Gravity.CENTER);
		checkBox.setButtonDrawable(new StateListDrawable());

		ColorStateList textColor = ContextCompat.getColorStateList(context, R.color.selector_text_common_border_button_accent);
		checkBox.setTextColor(textColor);

		Drawable bg = ContextCompat.getDrawable(context, R.drawable.selector_bg_emenu_checkable_border_accent);
		checkBox.setBackground(bg);

		checkBox.setPadding((int) dpToPx(padding), 0, (int) dpToPx(padding), 0);

		return checkBox;
	}


	/**
	 * Sets only the layout (40dp height, 8dp right margin in RadioGroup params) and leaves text
	 * and appearance to OrderNoteButton.render.
	 */
	@NonNull
	public static OrderNoteButton buildOrderNoteButton(Context context, OrderNoteModel model) {
		OrderNoteButton button = new OrderNoteButton(context);
		RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				(int) dpToPx(40));
		layoutParams.setMargins(0, 0, (int) dpToPx(8), 0);
		button.setLayoutParams(layoutParams);

		button.render(model);
		return button;
	}

	/**
	 * Same layout as the two-argument variant; times and textMaxLength are handed unchanged to
	 * render, which decides how they affect the display.
	 */
	@NonNull
	public static OrderNoteButton buildOrderNoteButton(Context context, OrderNoteModel model, BigDecimal times, int textMaxLength) {
		OrderNoteButton button = new OrderNoteButton(context);
		RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				(int) dpToPx(40));
		layoutParams.setMargins(0, 0, (int) dpToPx(8), 0);
		button.setLayoutParams(layoutParams);

		button.render(model, times, textMaxLength);
		return button;
	}


	/**
	 * Text comes from the note's name for the language index held in the app config, so the label
	 * follows the configured language. Uses plain ViewGroup params with no margin.
	 */
	public static Button buildButton(Context context, OrderNoteModel model) {
		Button button = new Button(context);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				(int) dpToPx(40));
		button.setLayoutParams(params);
		button.setText(model.getNotesName(App.getMdbConfig().getLangIndex()));
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		button.setGravity(Gravity.CENTER);

		ColorStateList textColor = ContextCompat.getColorStateList(context, R.color.selector_text_common_border_button_accent);
		button.setTextColor(textColor);

		Drawable bg = ContextCompat.getDrawable(context, R.drawable.selector_bg_common_button_border_accent);
		button.setBackground(bg);

		// setStateListAnimator exists only from Lollipop on; passing null removes the default
		// state-driven animation so the button keeps just its border background.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			button.setStateListAnimator(null);
		}

		button.setPadding((int) dpToPx(8), 0, (int) dpToPx(8), 0);

		return button;
	}

	/**
	 * From Android N the two-argument Html.fromHtml is used with FROM_HTML_MODE_LEGACY, keeping
	 * the parsing of the older single-argument call used on earlier versions.
	 */
	public static void renderHtml(TextView textView, String s) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			textView.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY));
		} else {
			textView.setText(Html.fromHtml(s));
		}
	}

	/**
	 * Same version switch as renderHtml, but returns the Spanned for callers that set or combine
	 * it themselves.
	 */
	public static Spanned getHtml(String s) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
		} else {
			return Html.fromHtml(s);
		}
	}

}

/*
 * Collects a text string and its styling in a reusable dialog: colour from a picker with
 * saturation and opacity bars, font from mTypefaces, size from the font_size_arrays resource,
 * shadow radius from a seek bar, and alignment. Each control's listener copies its value into a
 * field and restyles the EditText preview, so the preview and the fields stay in step. Done
 * renders the text to a bitmap through PictureManager.writeTextOnDrawable and passes it, with
 * every setting, to ReadyListener.onOk. showDialog(TextInfo) loads a saved text's settings for
 * editing, while the no-argument form reopens with the previous ones.
 */
package sct.textbox;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import sct.manager.PictureManager;
import sct.sphoto.R;
import sct.textbox.adapter.SpinnerTextAdapter;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import sct.textbox.item.TextInfo;
import sct.util.MyTime;

public class DialogTextImage implements View.OnClickListener, ColorPicker.OnColorChangedListener {

	private final ColorPicker picker;
	private final SVBar svBar;
	private final OpacityBar opacityBar;
	private final EditText mInput;
	private final TextView btDone, btCancel, btSpecial;
	private final ImageView btCalender, btAlignLeft, btAlignRight, btAlignCenter;

	private final Spinner mSpinnerFont, mSpinnerTextSize;
	private final SeekBar mSBShadow;

	/**
	 * These fields hold the current choices and are read when Done renders; size and shadow stay 0
	 * until their listener or showDialog(TextInfo) sets them.
	 */
	private int mColorSelected;
	private String mTypeFaceSelected;
	private float mTextSizeSelected;
	private float mShadowSelected;

	private final Dialog dlText;

	private final Activity mActivity;

	private final PictureManager mPictureManager;

	private final ReadyListener mReadyListener;

	private final DialogSpecialCharacter mDlSpecialCharacter;

	/**
	 * Receives the rendered bitmap, the raw text and every setting; this class always passes null
	 * as background.
	 */
	public interface ReadyListener {
		void onOk(Bitmap bitmap, String text,Bitmap background, int color, String typeface, float textsize, float shadow,
				int gravity);
	}

	/**
	 * Order matters: positions 0 to 3 are style names applied to the default family, and the rest
	 * are files loaded from the fonts asset folder. Both the spinner position and a saved font
	 * name index into this array.
	 */
	public static final String[] mTypefaces = {"Text","Bold","Italic","Bold Italic", "amazone.ttf", "brushsbi.ttf", "RockFont.ttf",
			"FEASFBRG.ttf", "Beautiful-ES.ttf", "axis.otf", "Higher.ttf", "Anders.ttf", "Dense-Regular.otf",
			"Reckoner.ttf", "BoB.ttf", "Linny.ttf", "Parisish.ttf", "Baron Neue.otf", "TrueLove.ttf",
			"FlexDisplay.otf", "GoodDog.otf", "KiloGram.otf", "Universum.ttf", "molesk.ttf", "FAIL.TTF", "Kankin.ttf",
			"LockSmith.otf", "Zwodrei.ttf", "ArialBI.ttf", "Copse-Regular.ttf", "Corben-Bold.ttf",
			"DancingScript-Regular.ttf", "ImpactLabel.ttf", "ImpactLabelReversed.ttf", "MarketingScript.ttf",
			"PermanentMarker.ttf", "Schoolbell.ttf", "TimesI.ttf", "Acidic.TTF", "Angelina.TTF", "Atreyu.otf",
			"CheekyRabbit.ttf", "Escuela.ttf", "FaracoHand.ttf", "FreebooterScript.ttf", "FiolexGirlVH.ttf",
			"Infinity.ttf", "Inkburrow.ttf", "JoshHandwriting.ttf", "Journal.TTF", "MarcelleScript.ttf",
			"Metropolis1920.otf", "SoulMission.ttf", "StraightBaller.ttf", "TheMockingBird.ttf", "Tommaso.ttf",
			"ahundredmiles.ttf", "Binz.ttf", "Blunt.ttf", "desyrel.ttf", "FreeUniversal-Bold.ttf", "gtw.ttf",
			"GRGAREF.TTF", "HandTest.ttf", "Impact.ttf", "Jester.ttf", "Junction 02.otf", "Laine.ttf",
			"NotCourierSans.otf", "OSP-DIN.ttf", "otfpoc.otf", "Roboto-Condensed.ttf", "Polsku.ttf", "PressStart2P.ttf",
			"Quicksand-Regular.otf", "Roboto-Thin.ttf", "RomanAntique.ttf", "SerreriaSobria.otf", "Strato-linked.ttf",
			"Thonburi.ttf", "times.ttf", "UVF Century 2.ttf", "UVF DartangnonStd.ttf", "UVF Daddys Girl.ttf",
			"UVF Frosting-for-Breakfast_regular.otf", "UVF MussicaSwash.ttf", "UVF Porcelain.ttf",
			"UVF Quattrocento-Regular.ttf", "UVF SouciSansNF.ttf", "verdanai.ttf", "victoria.ttf", "waltographUI.ttf",
			"zapfchmi.ttf" };

	/**
	 * Index into font_size_arrays chosen at start, so that array needs more than 13 entries.
	 */
	private static final int mTextSizeDefaultPosition = 13;
	/**
	 * Kept between openings and reapplied to the preview each time the dialog is shown.
	 */
	private int mTextGravity = Gravity.CENTER;

	/**
	 * Each entry is parsed with Float.valueOf, so every entry must be a number.
	 */
	private final String[] mFontSizes;

	public DialogTextImage(Activity activity, ReadyListener mReadyListener) {
		mActivity = activity;
		dlText = new Dialog(activity, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth);
		dlText.setContentView(R.layout.dialog_text_image);

		this.mReadyListener = mReadyListener;

		picker = (ColorPicker) dlText.findViewById(R.id.picker);
		svBar = (SVBar) dlText.findViewById(R.id.svbar);
		mSBShadow = (SeekBar) dlText.findViewById(R.id.sbShadow);
		opacityBar = (OpacityBar) dlText.findViewById(R.id.opacitybar);
		mInput = (EditText) dlText.findViewById(R.id.dialog_text_input);
		btDone = (TextView) dlText.findViewById(R.id.dialog_text_im_done);
		btCancel = (TextView) dlText.findViewById(R.id.dialog_text_im_cancel);
		btSpecial = (TextView) dlText.findViewById(R.id.dialog_bt_special);
		btCalender = (ImageView) dlText.findViewById(R.id.dialog_bt_calender);
		btAlignLeft = (ImageView) dlText.findViewById(R.id.dialog_bt_align_left);
		btAlignRight = (ImageView) dlText.findViewById(R.id.dialog_bt_align_right);
		btAlignCenter = (ImageView) dlText.findViewById(R.id.dialog_bt_align_center);

		mSpinnerFont = (Spinner) dlText.findViewById(R.id.dialog_text_spinner_font);
		mSpinnerTextSize = (Spinner) dlText.findViewById(R.id.dialog_text_spinner_text_size);
		mFontSizes = activity.getResources().getStringArray(R.array.font_size_arrays);

		mPictureManager = new PictureManager();

		mDlSpecialCharacter = new DialogSpecialCharacter(activity, mInput);

		SpinnerTextAdapter textAdapter = new SpinnerTextAdapter(activity, mTypefaces);
		mSpinnerFont.setAdapter(textAdapter);

		mSBShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress is used as the shadow radius in pixels with no offset; 0 removes the
				// shadow layer.
				mShadowSelected = progress;
				mInput.setShadowLayer(mShadowSelected, 0, 0, Color.BLACK);
			}
		});

		mSpinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				String fontName = mTypefaces[pos];
				// Positions 0 to 3 restyle the default typeface; any other position loads
				// fonts/<name> from assets, so position 5 loads fonts/brushsbi.ttf.
				if(pos == 0){
					mInput.setTypeface(null, Typeface.NORMAL);
				}else if (pos == 1) {
				mInput.setTypeface(null, Typeface.BOLD);
				} else if (pos == 2) {
					mInput.setTypeface(null, Typeface.ITALIC);
				} else if (pos == 3) {
					mInput.setTypeface(null, Typeface.BOLD_ITALIC);
				} else {
					mInput.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/" + fontName));
				}
				mTypeFaceSelected = fontName;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});


		mSpinnerTextSize.setSelection(mTextSizeDefaultPosition);// set default
																// font size
																// position
		mSpinnerTextSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				// An entry of "24" becomes 24f, applied in the EditText's default sp units and
				// stored for rendering.
				float textSize = Float.valueOf(mFontSizes[pos]);
				mInput.setTextSize(textSize);
				mTextSizeSelected = textSize;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Linking the bars makes picker.getColor include their saturation, value and opacity.
		picker.addSVBar(svBar);
		picker.addOpacityBar(opacityBar);
		// To get the color
		picker.setOldCenterColor(picker.getColor());
		picker.setOnColorChangedListener(this);
		picker.setShowOldCenterColor(false);

		btDone.setOnClickListener(this);
		btSpecial.setOnClickListener(this);
		btCancel.setOnClickListener(this);
		btCalender.setOnClickListener(this);
		btAlignLeft.setOnClickListener(this);
		btAlignRight.setOnClickListener(this);
		btAlignCenter.setOnClickListener(this);
	}

	public void showDialog() {
		// Reopening keeps the previous text, font, size and shadow, and only resyncs the colour
		// from the picker, alpha included.
		if (!dlText.isShowing()) {

			int color = picker.getColor();
			mColorSelected = color;
			picker.setOldCenterColor(color);
			mInput.setTextColor(Color.argb(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)));

            mInput.setGravity(mTextGravity);
            dlText.show();
		}
	}

	/**
	 * Loads a saved text's colour, content, size, shadow, font and alignment into the controls for
	 * editing; typeFace must not be null, since equals is called on it.
	 */
	public void showDialog(TextInfo infoText) {
		if (!dlText.isShowing()) {

			int color = infoText.getColor();
			String sText = infoText.getTextContent();
			float sizeText = infoText.getTextSize();
			String typeFace = infoText.getTypeFace();
			float shadow = infoText.getShadow();

			picker.setColor(color);
			picker.setOldCenterColor(color);
			mInput.setTextColor(Color.argb(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)));
			mColorSelected = color;

			int pos = 0;
			mInput.setText(sText);

			mInput.setTextSize(sizeText);
			mTextSizeSelected = sizeText;
			// Each entry is compared to the saved size by exact float equality, so a saved 24f
			// selects the "24" row. With no match the spinner keeps its old row while the preview
			// uses the saved size.
			for (int i = 0; i < mFontSizes.length; i++) {
				float textSize = Float.valueOf(mFontSizes[i]);
				if (textSize == sizeText) {
					pos = i;
					mSpinnerTextSize.setSelection(pos);
				}
			}
			// The seek bar takes an int, so a saved 3.7 shows as 3, while the preview and
			// mShadowSelected keep 3.7.
			mSBShadow.setProgress((int) shadow);
			mInput.setShadowLayer(shadow, 0, 0, Color.BLACK);
			mShadowSelected = shadow;

            if (typeFace.equals(mTypefaces[0])) {
                mInput.setTypeface(null,Typeface.NORMAL);
            }else if (typeFace.equals(mTypefaces[1])) {
                mInput.setTypeface(null,Typeface.BOLD);
            }else if (typeFace.equals(mTypefaces[2])) {
                mInput.setTypeface(null,Typeface.ITALIC);
            }else if (typeFace.equals(mTypefaces[3])) {
                mInput.setTypeface(null,Typeface.BOLD_ITALIC);
            } else {
                mInput.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/" + typeFace));
            }
			mTypeFaceSelected = typeFace;
			// Selects the spinner row for the saved font name; an unknown name leaves the row
			// unchanged.
			for (int i = 0; i < mTypefaces.length; i++) {
				String fontName = mTypefaces[i];
				if (fontName.equals(mTypeFaceSelected)) {
					pos = i;
					mSpinnerFont.setSelection(pos);
				}
			}
			
			// Puts the cursor after the loaded text.
			mInput.setSelection(mInput.getText().length());

			
			mTextGravity = infoText.getGravity();
            mInput.setGravity(mTextGravity);
            dlText.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_bt_align_left:
			// Only vertical centring is set, so horizontal placement falls back to the start edge.
			mTextGravity = Gravity.CENTER_VERTICAL;
			mInput.setGravity(mTextGravity);
			break;
		case R.id.dialog_bt_align_right:
			mTextGravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			mInput.setGravity(mTextGravity);
			break;
		case R.id.dialog_bt_align_center:
			mTextGravity = Gravity.CENTER;
			mInput.setGravity(mTextGravity);
			break;
		case R.id.dialog_text_im_done:
			final String input = mInput.getText().toString();

			// Empty input keeps the dialog open, shows a toast and puts focus on the field.
			if (input.length() > 0) {
				// Stores the chosen colour as the picker's old colour for the next opening.
				picker.setOldCenterColor(picker.getColor());

				// The handler is bound to the UI thread running onClick, so rendering runs after
				// this click returns and after dismiss, reading the fields as they are then.
				Handler h = new Handler();
				h.post(new Runnable() {

					@Override
					public void run() {
						Bitmap tmp = mPictureManager.writeTextOnDrawable(mActivity, null, input, mColorSelected,
								mTypeFaceSelected, mTextSizeSelected, mShadowSelected, mTextGravity);
						mReadyListener.onOk(tmp, input, null, mColorSelected, mTypeFaceSelected, mTextSizeSelected,
								mShadowSelected, mTextGravity);
					}
				});

				dlText.dismiss();
			} else {
				Toast.makeText(mActivity, "Please enter the content.", Toast.LENGTH_SHORT).show();
				mInput.setFocusable(true);
				mInput.requestFocus();
			}
			break;
		case R.id.dialog_bt_special:
			mDlSpecialCharacter.showDialog();
			break;
		case R.id.dialog_text_im_cancel:
			dlText.dismiss();
			break;
		case R.id.dialog_bt_calender:

			// Replaces the whole text with the string from MyTime.getTime and moves the cursor to
			// its end.
			String time = MyTime.getTime(mActivity);
			mInput.setText(time);
			mInput.setSelection(mInput.length());
			break;
		default:
			break;
		}
	}

	@Override
	public void onColorChanged(final int color) {
		// The field updates at once, while the preview colour change is posted to run after the
		// picker's callback returns.
		mColorSelected = color;
        Handler h = new Handler();
        h.post(new Runnable() {

            @Override
            public void run() {
                mInput.setTextColor(
                        Color.argb(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)));
            }
        });
	}
}

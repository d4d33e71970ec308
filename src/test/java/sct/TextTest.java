package sct;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import sct.layermenu.items.LayerInfo;
import sct.sphoto.R;
import sct.textbox.DialogTextImage;
import sct.textbox.item.TextInfo;
import sct.util.MyTime;

public class TextTest extends AppHost {
    private static final int LEFT = Gravity.CENTER_VERTICAL;
    private static final int RIGHT = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

    private static Dialog openTextDialog(MainActivity activity) {
        tap(activity.findViewById(R.id.iAddText));
        Dialog dialog = dialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Fills the open text dialog and presses Done. */
    private static void write(Dialog dialog, String text, int font, int size, int shadow, int align) {
        ((EditText) dialog.findViewById(R.id.dialog_text_input)).setText(text);
        ((Spinner) dialog.findViewById(R.id.dialog_text_spinner_font)).setSelection(font);
        ((Spinner) dialog.findViewById(R.id.dialog_text_spinner_text_size)).setSelection(size);
        ((SeekBar) dialog.findViewById(R.id.sbShadow)).setProgress(shadow);
        tap(dialog.findViewById(align));
        tap(dialog.findViewById(R.id.dialog_text_im_done));
    }

    private static boolean hasInk(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) return true;
        return false;
    }

    @Test
    public void textDialogRendersTheTextIntoANewLayerWithItsSettings() {
        MainActivity activity = launch();
        Dialog dialog = openTextDialog(activity);
        tap(dialog.findViewById(R.id.dialog_text_im_done));
        assertEquals("Please enter the content.", toast());
        assertTrue(dialog.isShowing());
        assertEquals(0, activity.sLayer.size());

        assertEquals(13, ((Spinner) dialog.findViewById(R.id.dialog_text_spinner_text_size)).getSelectedItemPosition());
        ((ColorPicker) dialog.findViewById(R.id.picker)).setColor(Color.RED);
        write(dialog, "Hello", 5, 2, 4, R.id.dialog_bt_align_right);
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.sLayer.size());
        TextInfo info = activity.sLayer.get(0).getTextInfo();
        assertEquals("Hello", info.getTextContent());
        assertEquals(DialogTextImage.mTypefaces[5], info.getTypeFace());
        assertEquals(12f, info.getTextSize(), 0);
        assertEquals(4f, info.getShadow(), 0);
        assertEquals(RIGHT, info.getGravity());
        assertEquals(Color.RED, info.getColor());
        assertTrue(hasInk(activity.sLayer.get(0).getIcon()));
    }

    @Test
    public void specialCharactersGoInAtTheCursorTheDateButtonWritesTodayAndCancelAddsNothing() {
        MainActivity activity = launch();
        Dialog dialog = openTextDialog(activity);
        EditText input = dialog.findViewById(R.id.dialog_text_input);
        input.setText("ab");
        input.setSelection(1);
        tap(dialog.findViewById(R.id.dialog_bt_special));
        Dialog special = dialog();
        assertNotSame(dialog, special);
        GridView grid = special.findViewById(R.id.gvSpecialCharacter);
        String first = activity.getResources().getStringArray(R.array.special_characters)[0];
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("a" + first + "b", input.getText().toString());
        tap(special.findViewById(R.id.dialog_text_im_cancel));
        assertFalse(special.isShowing());

        tap(dialog.findViewById(R.id.dialog_bt_calender));
        assertEquals(MyTime.getTime(activity), input.getText().toString());
        tap(dialog.findViewById(R.id.dialog_text_im_cancel));
        assertFalse(dialog.isShowing());
        assertEquals(0, activity.sLayer.size());
    }

    @Test
    public void editingATextLayerReopensItsSettingsAndReplacesItsPicture() {
        MainActivity activity = launch();
        write(openTextDialog(activity), "Left", 6, 3, 2, R.id.dialog_bt_align_left);
        Bitmap before = activity.sLayer.get(0).getIcon();
        assertEquals(LEFT, activity.sLayer.get(0).getTextInfo().getGravity());

        tap(activity.sDragLayout.getChildAt(0).findViewById(R.id.click_remove));
        tap(((android.view.ViewGroup) shadowOfApp().getLatestPopupWindow().getContentView()).getChildAt(0));
        Dialog dialog = dialog();
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.dialog_text_input);
        assertEquals("Left", input.getText().toString());
        assertEquals(6, ((Spinner) dialog.findViewById(R.id.dialog_text_spinner_font)).getSelectedItemPosition());
        assertEquals(3, ((Spinner) dialog.findViewById(R.id.dialog_text_spinner_text_size)).getSelectedItemPosition());
        assertEquals(2, ((SeekBar) dialog.findViewById(R.id.sbShadow)).getProgress());
        assertEquals(Gravity.START, input.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        input.setText("Left, longer");
        tap(dialog.findViewById(R.id.dialog_text_im_done));
        assertEquals(1, activity.sLayer.size());
        TextInfo info = activity.sLayer.get(0).getTextInfo();
        assertEquals("Left, longer", info.getTextContent());
        assertEquals(LEFT, info.getGravity());
        assertEquals(DialogTextImage.mTypefaces[6], info.getTypeFace());
        assertNotSame(before, activity.sLayer.get(0).getIcon());
        assertTrue(activity.sLayer.get(0).getIcon().getWidth() > before.getWidth());
    }

    @Test
    public void aTextLayerKeepsItsPictureAndSettingsInTheSavedStateAndWhenSerialized() throws Exception {
        ActivityController<MainActivity> controller = start(launcherIntent());
        MainActivity activity = controller.get();
        write(openTextDialog(activity), "Kept", 6, 3, 2, R.id.dialog_bt_align_left);
        LayerInfo layer = activity.sLayer.get(0);

        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        restored.setClassLoader(LayerInfo.class.getClassLoader());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(layer);
        Object serialized = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        for (Object copy : new Object[]{restored.getParcelableArrayList("stateViewLayer").get(0), serialized}) {
            LayerInfo kept = (LayerInfo) copy;
            assertEquals(layer.getIcon().getWidth(), kept.getIcon().getWidth());
            assertEquals(layer.getIcon().getPixel(5, 5), kept.getIcon().getPixel(5, 5));
            assertEquals("Kept", kept.getTextInfo().getTextContent());
            assertEquals(LEFT, kept.getTextInfo().getGravity());
            assertFalse(kept.getIsFrame());
        }
    }

    @Test
    public void fontSpinnerListsEveryFontByNameAndEachLoadsFromTheAssets() {
        MainActivity activity = launch();
        Spinner fonts = openTextDialog(activity).findViewById(R.id.dialog_text_spinner_font);
        SpinnerAdapter adapter = fonts.getAdapter();
        assertEquals(DialogTextImage.mTypefaces.length, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView row = adapter.getView(i, null, fonts).findViewById(R.id.spinner_text_content);
            assertEquals(DialogTextImage.mTypefaces[i].split("\\.")[0], row.getText().toString());
        }
        assertEquals("Baron Neue", ((TextView) adapter.getView(17, null, fonts)
                .findViewById(R.id.spinner_text_content)).getText().toString());
    }
}

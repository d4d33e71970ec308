/*
 * Keeps a text layer's text, background bitmap, color, typeface name, size, shadow and gravity,
 * and moves them either as a Parcel or through Java serialization. The Parcel path writes the
 * fields in a fixed order, which the private Parcel constructor reads back through the public
 * constructor. Serialization writes the final fields by default, then the background as PNG bytes,
 * which readObject decodes back into the transient field.
 */
package sct.textbox.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import sct.util.MyConvert;

/**
 * The settings a text layer was drawn with, so that the text dialog can reopen it.
 */
public class TextInfo implements Parcelable, Serializable {
    /**
     * Changing this value makes TextInfo objects serialized earlier fail to read with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private final String mTextContent;
    /** A Bitmap is not Serializable: writeObject stores the background as PNG bytes. */
    private transient Bitmap mBackground;
    private final int mColor;
    private final String mTypeFace;
    private final float mTextSize;
    private final float mShadow;
    private final int mGravity;

    public TextInfo(String text, Bitmap background, int color, String typeFace, float textSize, float shadow,
                    int gravity) {
        mTextContent = text;
        mBackground = background;
        mColor = color;
        mTypeFace = typeFace;
        mTextSize = textSize;
        mShadow = shadow;
        mGravity = gravity;
    }

    private TextInfo(Parcel src) {
        // Reads in writeToParcel's order: string, bitmap, int, string, float, float, int. A
        // background written as null comes back as null from readParcelable.
        this(src.readString(), (Bitmap) src.readParcelable(Bitmap.class.getClassLoader()), src.readInt(),
                src.readString(), src.readFloat(), src.readFloat(), src.readInt());
    }

    public String getTextContent() {
        return mTextContent;
    }

    public Bitmap getBackground() {
        return mBackground;
    }

    public int getColor() {
        return mColor;
    }

    public String getTypeFace() {
        return mTypeFace;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public float getShadow() {
        return mShadow;
    }

    public int getGravity() {
        return mGravity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTextContent);
        dest.writeParcelable(mBackground, flags);
        dest.writeInt(mColor);
        dest.writeString(mTypeFace);
        dest.writeFloat(mTextSize);
        dest.writeFloat(mShadow);
        dest.writeInt(mGravity);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // The PNG bytes are written after the default fields, so readObject must read them at that
        // same point; a null background is written as a null array.
        out.writeObject(MyConvert.toPng(mBackground));
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Restores the transient background, which default reading leaves null; a null array gives
        // a null bitmap.
        mBackground = MyConvert.fromPng((byte[]) in.readObject());
    }

    public static final Parcelable.Creator<TextInfo> CREATOR = new Parcelable.Creator<TextInfo>() {
        public TextInfo createFromParcel(Parcel src) {
            return new TextInfo(src);
        }

        public TextInfo[] newArray(int size) {
            return new TextInfo[size];
        }
    };
}

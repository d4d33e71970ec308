/*
 * Holds one category button's image, icon type and selection flag, and carries them across a
 * Parcel so the buttons can be saved and restored with Android state. The parcel holds three ints
 * in the order image, type, selected, and the Parcel constructor reads them back in that order
 * through the public constructor, so both sides must change together.
 */
package sct.iconsuggestion.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category button of the bottom bar: its image, the icon type it loads and whether it is the
 * selected one (1) or not (0).
 */
public class CategoryIconInfo implements Parcelable {
    private final int mImage;
    private final int mType;
    private int mSelected;

    public CategoryIconInfo(int image, int type, int selected) {
        mImage = image;
        mType = type;
        mSelected = selected;
    }

    /**
     * Reads in writeToParcel's order; swapping two reads would silently give, for example, an
     * image equal to the type.
     */
    private CategoryIconInfo(Parcel src) {
        this(src.readInt(), src.readInt(), src.readInt());
    }

    public int getImage() {
        return mImage;
    }

    public int getType() {
        return mType;
    }

    public void setSelected(int selected) {
        mSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mImage);
        dest.writeInt(mType);
        dest.writeInt(mSelected);
    }

    public static final Parcelable.Creator<CategoryIconInfo> CREATOR = new Parcelable.Creator<CategoryIconInfo>() {
        public CategoryIconInfo createFromParcel(Parcel src) {
            return new CategoryIconInfo(src);
        }

        public CategoryIconInfo[] newArray(int size) {
            return new CategoryIconInfo[size];
        }
    };
}

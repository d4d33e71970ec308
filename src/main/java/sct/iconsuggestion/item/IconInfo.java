package sct.iconsuggestion.item;

import android.os.Parcel;

/**
 * One icon of the catalogue: its id, its path below the image folder and its category type.
 */
public class IconInfo {
    private int mId;
    private String mUrl;
    private int mType;

    public IconInfo() {
    }

    public IconInfo(int id, String url, int type) {
        mId = id;
        mUrl = url;
        mType = type;
    }

    /**
     * Reads id, url and type in that order.
     */
    public IconInfo(Parcel src) {
        mId = src.readInt();
        mUrl = src.readString();
        mType = src.readInt();
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public int getType() {
        return mType;
    }
}

package sct.iconsuggestion.item;

/**
 * One icon of the catalogue: its id, its path below the image folder and its category type.
 */
public class IconInfo {
    private int mId;
    private String mUrl;
    private int mType;

    /**
     * Leaves id 0, url null and type 0. Type has no setter, so it stays 0.
     */
    public IconInfo() {
    }

    public IconInfo(int id, String url, int type) {
        mId = id;
        mUrl = url;
        mType = type;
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

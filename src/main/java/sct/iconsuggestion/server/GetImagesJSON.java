/*
 * Posts a fixed parameter map to a given URL and parses the reply, a JSON array of icon records,
 * into IconInfo objects. getImages returns null if the request fails or the reply is not a valid
 * array. An empty reply gives an empty list.
 */
package sct.iconsuggestion.server;

import java.util.LinkedList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sct.iconsuggestion.item.IconInfo;

public class GetImagesJSON {
    private final Map<String, Object> mParams;

    public GetImagesJSON(Map<String, Object> params) {
        mParams = params;
    }

    public LinkedList<IconInfo> getImages(String urlImages) {
        String jsonString = DataSyncFromServer.getDataFromServer(mParams,
                urlImages);
        if (jsonString == null) {
            return null;
        } else {
            return loadData(jsonString);
        }
    }

    /**
     * Load data.
     *
     * @param data the data
     * @return the linked list
     */
    private LinkedList<IconInfo> loadData(String data) {
        LinkedList<IconInfo> mLstIconInfo = new LinkedList<>();
        try {
            // An empty string skips parsing and returns the empty list; any parse or element error
            // switches the result to null instead.
            if (!"".equalsIgnoreCase(data) && data.length() >= 1) {
                return loadArray(mLstIconInfo, new JSONArray(data));
            }
        } catch (Exception e) {
            mLstIconInfo = null;
        }
        return mLstIconInfo;
    }

    /**
     * Load json array.
     *
     * @param mLstIconInfo the icon info list
     * @param ia           the json array
     * @return the linked list
     * @throws JSONException the json exception
     */
    private LinkedList<IconInfo> loadArray(LinkedList<IconInfo> mLstIconInfo, JSONArray ia)
            throws JSONException {
        if (ia != null) {
            mLstIconInfo = new LinkedList<IconInfo>();

            for (int i = 0; i < ia.length(); i++) {
                JSONObject json = ia.getJSONObject(i);

                // Only objects with an "id" key become entries. optInt yields 0 for a non-numeric
                // id and a missing "image-url" becomes an empty string. Every space is stripped,
                // so "my icon.png " turns into "myicon.png". An element that is not an object
                // throws, which makes the whole result null.
                if (json.has("id")) {
                    IconInfo iInfo = new IconInfo();
                    iInfo.setId(json.optInt("id"));
                    iInfo.setUrl(json.optString("image-url").replaceAll(" ", "").trim());

                    mLstIconInfo.add(iInfo);
                }

            }
        }
        return mLstIconInfo;
    }
}

// Stand-in for the external image editor app's intent builder (not rebuilt here): it gives a
// plain ACTION_EDIT intent for the picture. The editor answers through onActivityResult with the
// extras "extra-output-uri" and "bitmap-changed".
package com.adobe.creativesdk.aviary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdobeImageIntent {
    public static class Builder {
        private final Intent mIntent = new Intent(Intent.ACTION_EDIT);

        public Builder(Context context) {
        }

        public Builder setData(Uri uri) {
            mIntent.setDataAndType(uri, "image/*");
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}

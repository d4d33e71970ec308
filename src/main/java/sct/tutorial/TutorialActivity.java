package sct.tutorial;

import android.app.Activity;
import android.os.Bundle;

import sct.sphoto.R;

/**
 * Shows how the app is used; the close button returns to the collage.
 */
public class TutorialActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Finishing returns to the activity below in the back stack.
        findViewById(R.id.btTutorialClose).setOnClickListener(v -> finish());
    }
}

package sct;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The start: launches sct.MainActivity as the launcher does, lets it load, and writes a picture of
 * its window to target/main-screen.png. Run by the README's start command.
 */
@Config(qualifiers = "w360dp-h640dp")
public class Launch extends AppHost {
    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        // The condition never holds, so settle runs all 60 rounds while the screen loads.
        settle(() -> false, 60);
        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Image fades run from their first drawn frame, so a frame is drawn before the picture.
        window.draw(new Canvas(shot));
        // Ten more rounds let the fades started by the first draw run on, and the second draw
        // paints over the same bitmap.
        settle(() -> false, 10);
        window.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/main-screen.png");
    }
}

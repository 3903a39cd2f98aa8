/*
 * Launches the app's launcher activity on the host and saves a picture of its first screen. start
 * first brings up StandIns, so the app's statics point at the local backend and broker before the
 * activity exists. It then resolves the launcher activity from the manifest, builds it through
 * Robolectric's setup, idles the main looper once, and writes a PNG through snap before stopping
 * StandIns. snap draws the activity's window and, over it, the dialog Robolectric last recorded if
 * that dialog still shows.
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: on the host (Robolectric), with the stand-ins running, Android has made the
 * manifest's application; this starts its launcher activity, follows the app to the first screen
 * it waits on, and writes a picture of each screen shown to target/screens/.
 * Run with: mvn -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        StandIns standIns = StandIns.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolution uses the manifest's intent filters within this package only; get(0) takes the
        // first match and throws IndexOutOfBoundsException if no activity declares a launcher
        // filter.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        // The class is loaded by name from the resolved component, so no activity class of the app
        // is named here; setup() runs create, start, postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // With a condition that is already true, settle idles the main looper exactly once and
        // returns, so work posted during setup runs before the picture is taken.
        StandIns.settle(() -> true);
        snap(activity, "01-" + activity.getClass().getSimpleName());
        standIns.stop();
    }

    /** Draws the activity's window and the dialog over it, if one shows, into a PNG. */
    static void snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that is not yet laid out reports 0, so the picture falls back to 320 by
        // 480; larger measured sizes are kept.
        int width = Math.max(root.getWidth(), 320);
        int height = Math.max(root.getHeight(), 480);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View decor = dialog.getWindow().getDecorView();
            // The dialog's window is measured here at nine tenths of the picture's width, e.g. 288
            // of 320, and at most its full height, then laid out from the origin.
            decor.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
            // Black at alpha 0x66 (102 of 255), drawn over the screen to dim it behind the dialog.
            canvas.drawColor(0x66000000);
            canvas.save();
            // Centres the dialog, e.g. (320 - 288) / 2 = 16 pixels across; restore undoes the
            // shift.
            canvas.translate((width - decor.getMeasuredWidth()) / 2f, (height - decor.getMeasuredHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // PNG is lossless, so the quality of 100 is ignored; the stream closes even if compress
        // throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

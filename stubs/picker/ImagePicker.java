// Replacement for the image picker library (not served): a builder that opens ImagePickerActivity, which returns the chosen paths under "select_result".
package picker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {
    private boolean onlyImage;
    private boolean single;
    private int maxCount = 9;

    public static ImagePicker builder() {
        return new ImagePicker();
    }

    public ImagePicker onlyImage(boolean onlyImage) {
        this.onlyImage = onlyImage;
        return this;
    }

    /**
     * Accepted for the caller; the system picker decides whether it offers the camera.
     */
    public ImagePicker useCamera(boolean useCamera) {
        return this;
    }

    public ImagePicker maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker single(boolean single) {
        this.single = single;
        return this;
    }

    /**
     * Accepted for the caller; the system picker shows its own previews.
     */
    public ImagePicker canPreview(boolean canPreview) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_ONLY_IMAGE, onlyImage);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_COUNT, single ? 1 : maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}

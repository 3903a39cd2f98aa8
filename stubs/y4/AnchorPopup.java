// Replacement for the anchored-popup library (not served): a PopupWindow shown under its anchor, dimming the screen behind it.
package y4;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class AnchorPopup {
    private final Activity activity;
    private final PopupWindow popupWindow;
    private boolean dimEnable;
    private float dimValue = 0.7f;
    private Drawable dim;
    private PopupWindow.OnDismissListener onDismissListener;

    public AnchorPopup(Activity activity) {
        this.activity = activity;
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(this::onDismiss);
    }

    public void setContentLayout(int layoutId) {
        popupWindow.setContentView(LayoutInflater.from(activity).inflate(layoutId, null));
    }

    public void setFocusAndOutsideEnable(boolean enable) {
        popupWindow.setFocusable(enable);
        popupWindow.setOutsideTouchable(enable);
    }

    public void setBackgroundDimEnable(boolean enable) {
        dimEnable = enable;
    }

    public void setDimValue(float value) {
        dimValue = value;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void showAtAnchor(View anchor) {
        if (dimEnable) {
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            dim = new ColorDrawable(0xFF000000);
            dim.setBounds(0, 0, root.getWidth(), root.getHeight());
            dim.setAlpha((int) (255 * dimValue));
            root.getOverlay().add(dim);
        }
        popupWindow.showAsDropDown(anchor);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) popupWindow.getContentView().findViewById(id);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void onDismiss() {
        if (dim != null) {
            ((ViewGroup) activity.getWindow().getDecorView().getRootView()).getOverlay().remove(dim);
            dim = null;
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}

package com.home.ihomepro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;
import com.home.ihomepro.fragment.FragmentHome;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.StandIns;

/**
 * Binding from the app's start: a scanned serial, invitation or unreadable picture from the
 * home tab's "+"; the catalogue and its bind guide; Wi-Fi smart config answered by the device
 * stand-in; the factory stock entry hidden in the catalogue's title.
 */
@RunWith(RobolectricTestRunner.class)
public class BindDeviceTest {
    private AppSession session;
    private String homeId;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        homeId = session.members.addAccount("ann@example.com", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void toast(String text) throws Exception {
        StandIns.settle(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The home tab, once it shows the member's first family. */
    private Activity home() throws Exception {
        Activity main = session.launchLoggedIn("ann@example.com");
        AppSession.shown(main, FragmentHome.class);
        StandIns.settle(() -> homeId.equals(com.home.basecommom.utils.SPUtils.get("family_id", "")));
        return main;
    }

    /** Taps one entry of the home tab's "+" menu. */
    private static void addMenu(Activity main, int entry) throws Exception {
        AppSession.shown(main, FragmentHome.class).getView().findViewById(R.id.home_add_device).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    /** The names on the home tab's cards once the refresh a bind asks for shows count of them. */
    private static List<String> cards(Activity main, int count) throws Exception {
        RecyclerView list = AppSession.shown(main, FragmentHome.class).getView().findViewById(R.id.list_rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIns.settle(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_home_device_name)).getText().toString());
        }
        return names;
    }

    /** The scanner the app opened sees the picture; it hands its result back to the caller. */
    private void scan(Activity caller, Bitmap picture) throws Exception {
        Activity scanner = session.next();
        ((CaptureFragment) ((FragmentActivity) scanner).getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).onPicture(picture);
        session.returnResult(scanner, caller);
    }

    private static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture;
    }

    private static Bitmap noCode() {
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        return picture;
    }

    @Test
    public void scanBindsASerialSendsAnInvitationAndFailsWithoutACode() throws Exception {
        session.members.addAccount("bob@example.com", "secret2");
        String bobsHome = session.members.addFamily("bob@example.com", "Bob's flat");
        Activity main = home();

        addMenu(main, R.id.dl_scan);
        scan(main, qrCode("SN2026000001"));
        toast(string(R.string.txt_add_success));
        assertEquals(List.of("SN2026000001"), cards(main, 1));

        addMenu(main, R.id.dl_scan);
        scan(main, qrCode("alsmai_invite_join_family:" + session.standIns.backend.getFamilies().getInviteCode(bobsHome)));
        toast(string(R.string.txt_submit_apply_join_ok));

        addMenu(main, R.id.dl_scan);
        scan(main, noCode());
        toast(string(R.string.txt_scan_fail));
        assertTrue(session.standIns.backend.getLog().stream().anyMatch(line -> line.startsWith("member/applyHouseMember -> 1")));
    }
}

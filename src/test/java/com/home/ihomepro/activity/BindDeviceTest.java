/*
 * Walks the app's binding flows from a logged-in launch against the StandIns backend and its Wi-Fi
 * smart config. QR codes drawn with ZXing are fed to the scanner's CaptureFragment, and results go
 * back to the screen that asked, through AppSession.returnResult. Each test stocks serials in the
 * backend and reaches the home tab through home(). It then checks toasts, the home tab's cards,
 * backend log lines and which activity a card opens. setUp creates the account with its first
 * family and grants camera permission; the Wi-Fi tests also set the connected network with
 * onHomeWifi before the app starts.
 */
package com.home.ihomepro.activity;

import static com.home.ihomepro.activity.DeviceListTest.homeCards;
import static com.home.ihomepro.activity.DeviceListTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.home.basecommom.entity.FamilyDevice;
import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;
import com.home.ihomepro.fragment.FragmentHome;
import com.home.ihomepro.fragment.FragmentMe;
import com.home.ovenmain.activity.AQKOvenHomeActivity;
import com.home.ovenmain.activity.OvenMainActivity;
import com.home.ventilator.activity.VentilatorHomeActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.StandIns;

/**
 * Binding from the app's start: a scanned serial, an unknown one, an invitation or an unreadable
 * picture from the home tab's "+"; the catalogue, and My devices' add card through
 * classification, to a bind guide; Wi-Fi smart config answered by the device stand-in; a family
 * that is not the member's refused; the factory stock entry hidden in the catalogue's title.
 * A bound device is its stocked model, and its card opens that kind's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BindDeviceTest {
    private AppSession session;
    /**
     * The id of the account's first family as addAccount returns it; home() waits until the app
     * has chosen it.
     */
    private String homeId;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        homeId = session.members.addAccount("ann@example.com", "secret1");
        // Camera permission is granted before the app checks it, so the scan entry goes straight
        // to the scanner.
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
        // Polls until the latest toast has exactly this text; an earlier toast with other text
        // does not count.
        StandIns.settle(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The home tab, once it shows the member's first family. */
    private Activity home() throws Exception {
        Activity main = session.launchLoggedIn("ann@example.com");
        AppSession.shown(main, FragmentHome.class);
        // Later menu actions use the family_id in SPUtils, so it must equal homeId first.
        StandIns.settle(() -> homeId.equals(SPUtils.get("family_id", "")));
        return main;
    }

    /** Taps one entry of the home tab's "+" menu. */
    private static void addMenu(Activity main, int entry) throws Exception {
        // The "+" opens a popup window; the entry is clicked inside the latest popup's content
        // view.
        AppSession.shown(main, FragmentHome.class).getView().findViewById(R.id.home_add_device).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    /** The names on the home tab's cards once the refresh a bind asks for shows count of them. */
    private static List<String> cards(Activity main, int count) throws Exception {
        // Two seconds of main-looper time let the refresh run, then the adapter is polled for
        // count items. The list is then measured and laid out at 480x1600 so its children exist
        // before their name texts are read.
        RecyclerView list = homeCards(main);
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
        // The scanner is the next started screen. onPicture gives the bitmap to CaptureFragment,
        // and returnResult delivers whatever it set to the caller.
        Activity scanner = session.next();
        ((CaptureFragment) ((FragmentActivity) scanner).getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).onPicture(picture);
        session.returnResult(scanner, caller);
    }

    /** The catalogue's models, from the home tab's "+", laid out once listed. */
    private Activity catalogue(Activity main) throws Exception {
        addMenu(main, R.id.dl_add_device);
        Activity catalogue = session.next();
        // The tests rely on the row order of the three models: row 0 opens the Wi-Fi guide and row
        // 1 the "Oven Q2" guide.
        laidOut(catalogue.findViewById(R.id.list_rv), 3);
        return catalogue;
    }

    /**
     * A RecyclerView creates child views only after measure and layout, so getChildAt indexes are
     * valid once this returns.
     */
    private static RecyclerView laidOut(RecyclerView list, int count) throws Exception {
        StandIns.settle(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.base_title_tv)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Encodes the text as a 240x240 QR matrix and paints it pixel by pixel, black on white, into
     * an ARGB_8888 bitmap.
     */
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

    /**
     * An all-white bitmap gives the scanner no code to find.
     */
    private static Bitmap noCode() {
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        return picture;
    }

    @Test
    public void scanBindsAStockedSerialRefusesAnUnknownOneSendsAnInvitationAndFailsWithoutACode() throws Exception {
        // A second account with its own family, used only for the invitation scan.
        session.members.addAccount("bob@example.com", "secret2");
        String bobsHome = session.members.addFamily("bob@example.com", "Bob's flat");
        // A serial can be bound by a scan only after it is stocked under a model; the card later
        // shows that model's name.
        session.standIns.backend.getStock().stockDevice("E010110102", "SN2026000001");
        Activity main = home();

        addMenu(main, R.id.dl_scan);
        scan(main, qrCode("SN2026000001"));
        toast(string(R.string.txt_add_success));
        assertEquals(List.of("Oven Q2"), cards(main, 1));
        homeCards(main).getChildAt(0).performClick();
        assertEquals(OvenMainActivity.class.getName(), opened());

        addMenu(main, R.id.dl_scan);
        // This serial was never stocked. The backend's message becomes the toast, and the list
        // stays at one card.
        scan(main, qrCode("SN2026000009"));
        toast("unknown device");
        assertEquals(List.of("Oven Q2"), cards(main, 1));

        addMenu(main, R.id.dl_scan);
        // An invitation code is this prefix plus the other family's invite code; scanning it sends
        // a request to join.
        scan(main, qrCode("alsmai_invite_join_family:" + session.standIns.backend.getFamilies().getInviteCode(bobsHome)));
        toast(string(R.string.txt_submit_apply_join_ok));

        addMenu(main, R.id.dl_scan);
        scan(main, noCode());
        toast(string(R.string.txt_scan_fail));
        // Log lines read "api -> code message"; code 1 after applyHouseMember shows the join
        // request was accepted.
        assertTrue(session.standIns.backend.getLog().stream().anyMatch(line -> line.startsWith("member/applyHouseMember -> 1")));
    }

    @Test
    public void catalogueAndMyDevicesAddCardLeadThroughTheGuideToABind() throws Exception {
        session.standIns.backend.getStock().stockDevice("E010110102", "SN2026000002");
        session.standIns.backend.getStock().stockDevice("E010110102", "SN2026000005");
        Activity main = home();
        Activity catalogue = catalogue(main);
        ((RecyclerView) catalogue.findViewById(R.id.list_rv)).getChildAt(1).performClick();
        Activity guide = session.next();
        assertEquals("Oven Q2", title(guide));
        assertEquals(string(R.string.txt_scan), text(guide, R.id.bind_scan_btn));
        // The guide's WebView loads the backend page named by the model code.
        assertTrue(shadowOf((WebView) guide.findViewById(R.id.bind_guide_web)).getLastLoadedUrl().endsWith("h5/config_guide/E010110102"));

        guide.findViewById(R.id.bind_scan_btn).performClick();
        scan(guide, qrCode("SN2026000002"));
        // The guide's result goes to the catalogue, which then finishes itself.
        session.returnResult(guide, catalogue);
        assertTrue(catalogue.isFinishing());
        assertEquals(List.of("Oven Q2"), cards(main, 1));

        main.findViewById(R.id.tab_me).performClick();
        AppSession.shown(main, FragmentMe.class).getView().findViewById(R.id.me_device_rl).performClick();
        Activity myDevices = session.next();
        // My devices lists the bound device plus an add card; the add button is hidden on the
        // device row and clicked on the last row.
        RecyclerView rows = laidOut(myDevices.findViewById(R.id.list_rv), 2);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.item_my_device_add).getVisibility());
        rows.getChildAt(1).findViewById(R.id.item_my_device_add).performClick();
        Activity classification = session.next();
        RecyclerView categories = laidOut(classification.findViewById(R.id.right_list_rv), 2);
        ((LinearLayout) categories.getChildAt(0).findViewById(R.id.item_right_ll)).getChildAt(1).performClick();
        Activity ovenGuide = session.next();
        assertEquals("Oven Q2", title(ovenGuide));
        ovenGuide.findViewById(R.id.bind_scan_btn).performClick();
        scan(ovenGuide, qrCode("SN2026000005"));
        // Results go back up the chain: guide to classification, then classification to My
        // devices.
        session.returnResult(ovenGuide, classification);
        session.returnResult(classification, myDevices);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the refresh there are three rows, two devices and the add card, and the backend
        // logged two accepted binds.
        laidOut(rows, 3);
        assertEquals(2, session.standIns.backend.getLog().stream().filter(line -> line.startsWith("member/bindDevice -> 1")).count());
        rows.getChildAt(1).findViewById(R.id.item_home_device_bg).performClick();
        assertEquals(OvenMainActivity.class.getName(), opened());
    }

    /** The phone is on the 2.4 GHz network HomeNet, location on and allowed. */
    private static void onHomeWifi() {
        // Grants location permission and turns location on, then sets a connection to SSID HomeNet
        // at 2437 MHz, a 2.4 GHz channel.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo network = ShadowWifiInfo.newInstance();
        shadowOf(network).setSSID("HomeNet");
        shadowOf(network).setBSSID("a4:5e:60:12:34:56");
        shadowOf(network).setNetworkId(1);
        shadowOf(network).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(network);
    }

    /** The guide of the catalogue's Wi-Fi model, its button tapped: smart config is next. */
    private Activity wifiGuide(Activity catalogue) throws Exception {
        ((RecyclerView) catalogue.findViewById(R.id.list_rv)).getChildAt(0).performClick();
        Activity guide = session.next();
        guide.findViewById(R.id.bind_scan_btn).performClick();
        return guide;
    }

    @Test
    public void smartConfigNeedsAPasswordThenTheDeviceAnswersAndIsBound() throws Exception {
        onHomeWifi();
        Activity main = home();
        Activity catalogue = catalogue(main);
        Activity guide = wifiGuide(catalogue);
        Activity smartConfig = session.next();
        // The network name shown comes from the connection info set by onHomeWifi.
        assertEquals("HomeNet", text(smartConfig, R.id.smart_config_wifi_name));

        smartConfig.findViewById(R.id.btn_submit).performClick();
        // Submitting with an empty password only toasts; nothing is sent.
        assertEquals(string(R.string.txt_ple_enter_wifi_pw), ShadowToast.getTextOfLatestToast());

        AppSession.type(smartConfig, R.id.smart_config_wifi_pw, "kitchen-42");
        smartConfig.findViewById(R.id.btn_submit).performClick();
        toast(string(R.string.txt_add_success));
        // StandIns' smartConfig recorded the SSID and password the app sent.
        assertEquals("HomeNet", session.standIns.smartConfig.getSsid());
        assertEquals("kitchen-42", session.standIns.smartConfig.getPassword());
        session.returnResult(smartConfig, guide);
        session.returnResult(guide, catalogue);
        assertTrue(catalogue.isFinishing());
        assertEquals(List.of("Steam oven S1"), cards(main, 1));
        FamilyDevice bound = (FamilyDevice) ((BaseQuickAdapter<?, ?>) homeCards(main).getAdapter()).getData().get(0);
        // The bound device's component MAC is the one the smart-config answer carried.
        assertEquals(session.standIns.smartConfig.getMac(), bound.getComponent_mac());
        homeCards(main).getChildAt(0).performClick();
        Activity steamOven = session.next();
        assertTrue(steamOven instanceof AQKOvenHomeActivity);
        assertTrue(steamOven.findViewById(R.id.device_notify_tv).isShown());
        // No device is started for this model in the test, and its screen shows the offline
        // notice.
        assertEquals(string(R.string.txt_device_offline), text(steamOven, R.id.device_notify_tv));
    }

    @Test
    public void aFamilyNotTheMembersIsRefusedToAScanAndToSmartConfigAfterItsRetries() throws Exception {
        session.members.addAccount("bob@example.com", "secret2");
        onHomeWifi();
        Activity main = home();
        // Bob's family, as the home tab would still hold it after Bob removed Ann.
        SPUtils.put("family_id", session.members.addFamily("bob@example.com", "Bob's flat"));

        addMenu(main, R.id.dl_scan);
        scan(main, qrCode("SN2026000004"));
        // The backend refuses the bind because the family is not the member's, and its message
        // becomes the toast.
        toast("family not found");

        wifiGuide(catalogue(main));
        Activity smartConfig = session.next();
        AppSession.type(smartConfig, R.id.smart_config_wifi_pw, "kitchen-42");
        smartConfig.findViewById(R.id.btn_submit).performClick();
        // Each refusal is retried 5 s later, three times.
        StandIns.settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        // The dialog shows the backend's message, a newline, then "Mac:" and the device's MAC.
        assertEquals("family not found\nMac:" + session.standIns.smartConfig.getMac(), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // 1 + 4: one refusal from the scan, then four from smart config, the first try plus three
        // retries.
        assertEquals(1 + 4, session.standIns.backend.getLog().stream().filter(line -> line.startsWith("member/bindDevice -> 0 family not found")).count());
        assertEquals(0, session.standIns.backend.getLog().stream().filter(line -> line.startsWith("member/bindDevice -> 1")).count());
    }

    @Test
    public void factoryStockTakesTheRightPasswordAndALongEnoughSerialThenTheSerialBindsAsItsModel() throws Exception {
        Activity main = home();
        Activity catalogue = catalogue(main);
        // Fifteen taps on the catalogue's title open the password dialog.
        for (int i = 0; i < 15; i++) {
            catalogue.findViewById(R.id.base_title_tv).performClick();
        }
        Dialog password = ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.dl_input_et)).setText("123456");
        password.findViewById(R.id.db_confirm).performClick();
        // A wrong password only toasts; the same dialog then takes the second try.
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast());
        ((TextView) password.findViewById(R.id.dl_input_et)).setText("159357");
        password.findViewById(R.id.db_confirm).performClick();

        Activity types = session.next();
        types.findViewById(R.id.add_device_btn).performClick();
        Activity models = session.next();
        // Row 2 of the model list is the range hood; its stock screen is titled with that model.
        laidOut(models.findViewById(R.id.list_rv), 3).getChildAt(2).performClick();
        Activity stock = session.next();
        assertEquals("Range hood H1", title(stock));
        // A five-character serial is refused with a toast and nothing is stocked.
        AppSession.type(stock, R.id.device_sn_et, "SN202");
        stock.findViewById(R.id.submit_btn).performClick();
        assertEquals("长度不够", ShadowToast.getTextOfLatestToast());

        AppSession.type(stock, R.id.device_sn_et, "SN2026000003");
        stock.findViewById(R.id.submit_btn).performClick();
        toast("添加成功");
        // The backend log records the stock entry made through the app.
        assertTrue(session.standIns.backend.getLog().contains("stock: device SN2026000003"));

        addMenu(main, R.id.dl_scan);
        // A serial stocked through the app binds like any other and shows as the range hood model.
        scan(main, qrCode("SN2026000003"));
        assertEquals(List.of("Range hood H1"), cards(main, 1));
        homeCards(main).getChildAt(0).performClick();
        assertEquals(VentilatorHomeActivity.class.getName(), opened());
    }
}

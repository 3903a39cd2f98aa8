package com.home.ihomepro.activity;

import static com.home.ihomepro.AppSession.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;
import com.home.ihomepro.fragment.FragmentHome;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import host.StandIns;
import standin.backend.FamilyEndpoints;

/**
 * The message hub from the home tab: unread badges, the system list, a notice and its delete, join
 * requests approved and refused, device notices by list and by device.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {
    private AppSession session;
    private FamilyEndpoints notices;
    private String familyId;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        // These family endpoints are used only to seed system notices, device notices and join
        // requests.
        notices = session.standIns.backend.getFamilies();
        familyId = session.members.addAccount("ann@example.com", "secret1");
        session.members.addDevice(familyId, "OVEN0001", "Kitchen oven", 1, true);
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    private Activity openHub() throws Exception {
        Activity main = session.launchLoggedIn("ann@example.com");
        AppSession.shown(main, FragmentHome.class).getView().findViewById(R.id.home_msg).performClick();
        return session.next();
    }

    /** Opens a list of the hub; its first load is a pull to refresh. */
    private Activity openList(Activity hub, int row) throws Exception {
        click(hub, row);
        Activity list = session.next();
        // Two seconds of looper time let the first pull to refresh start its request and run its
        // animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return list;
    }

    /** The text of the view in the list's row, once the list holds count rows (and the pull to refresh has ended). */
    private static String rowText(Activity screen, int list, int count, int row, int id) throws Exception {
        RecyclerView rows = screen.findViewById(list);
        // The adapter's data is awaited rather than child views, because rows are only created by
        // the layout below.
        StandIns.settle(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == count);
        // Idling again after the data arrives lets the ending refresh animation finish before the
        // rows are laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        // With a count of 0 no row is read, so callers can pass 0 for row and id, as the delete
        // check at the end does.
        return count == 0 ? null : ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Moves the clock as the screen's pull to refresh runs, until its list, served count times, is shown. */
    private void reloaded(Activity screen, String list, int count) throws Exception {
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        long end = System.currentTimeMillis() + 10_000;
        // Only log entries beginning "<endpoint> -> 1" count. The loop runs while fewer than count
        // such servings are logged or the layout is still refreshing; for example, a count of 2
        // after a delete means the first load plus the reload.
        while (session.standIns.backend.getLog().stream().filter(entry -> entry.startsWith(list + " -> 1")).count() < count
                || refresh.getState() == RefreshState.Refreshing) {
            // The ten-second wall-clock limit turns a refresh that never ends into a failure
            // instead of a hang.
            assertTrue("timed out waiting for " + list, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // A short real sleep gives backend threads time to answer between looper advances.
            Thread.sleep(20);
        }
    }

    private static String shown(Activity screen, int id) throws Exception {
        TextView view = screen.findViewById(id);
        // Both visibility and nonempty text are required, since the badges and titles are filled
        // in after their data loads.
        StandIns.settle(() -> view.isShown() && view.getText().length() > 0);
        return view.getText().toString();
    }

    @Test
    public void badgesSystemNoticeAndItsDeleteDeviceNotices() throws Exception {
        // A second family with a hood lets the all-families view list two devices, and lets
        // choosing one family narrow the list to one.
        String cottageId = session.members.addFamily("ann@example.com", "Cottage");
        session.members.addDevice(cottageId, "HOOD0001", "Range hood", 2, true);
        // The content carries '%' and '#', which are checked later to reach the web view
        // unaltered.
        notices.addSystemNotice("ann@example.com", "Service visit", "<p>Tomorrow at ten, 10% off #2</p>");
        notices.addDeviceNotice("HOOD0001", "Clean the filter", "The grease filter is full");
        notices.addDeviceNotice("OVEN0001", "Cooking done", "Your roast is ready");
        notices.addDeviceNotice("OVEN0001", "Door open", "Close the door");
        session.members.addAccount("bob@example.com", "secret2");
        notices.addJoinRequest(familyId, "bob@example.com");
        Activity hub = openHub();
        // Expected badges: one system notice, one join request, and three device notices across
        // both families.
        assertEquals("1", shown(hub, R.id.sys_unread_tv));
        assertEquals("1", shown(hub, R.id.invite_unread_tv));
        assertEquals("3", shown(hub, R.id.device_unread_tv));

        // By device: the hub lists the devices with notices (all families first, or the family
        // chosen), each opens its history.
        assertEquals(hub.getString(R.string.txt_all_family), shown(hub, R.id.msg_title_tv));
        // With both families shown the device list has two rows, and the hood is the second.
        assertEquals("Range hood", rowText(hub, R.id.msg_device_list_rv, 2, 1, R.id.item_name));
        click(hub, R.id.msg_title_tv);
        // The family chooser is a popup window; its list is laid out by hand, and row 1 is the
        // family named "My home" that holds the oven.
        RecyclerView chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dl_list_rv);
        chooser.measure(0, 0);
        chooser.layout(0, 0, 480, 400);
        chooser.getChildAt(1).performClick();
        assertEquals("My home", shown(hub, R.id.msg_title_tv));
        assertEquals("Kitchen oven", rowText(hub, R.id.msg_device_list_rv, 1, 0, R.id.item_name));
        RecyclerView devices = hub.findViewById(R.id.msg_device_list_rv);
        devices.getChildAt(0).performClick();
        Activity history = session.next();
        assertEquals("Kitchen oven", shown(history, R.id.base_title_tv));
        // The oven's history holds its two notices with the later one, "Door open", in row 0.
        assertEquals("Door open", rowText(history, R.id.list_rv, 2, 0, R.id.item_msg_title));

        Activity deviceList = openList(hub, R.id.msg_device_rl);
        assertEquals(hub.getString(R.string.txt_device_notify), shown(deviceList, R.id.base_title_tv));
        // The device notice list holds all three device notices from both families.
        assertEquals("Cooking done", rowText(deviceList, R.id.list_rv, 3, 1, R.id.item_msg_title));

        Activity system = openList(hub, R.id.msg_sys_rl);
        assertEquals(hub.getString(R.string.txt_sys_msg), shown(system, R.id.base_title_tv));
        RecyclerView rows = system.findViewById(R.id.list_rv);
        assertEquals("Service visit", rowText(system, R.id.list_rv, 1, 0, R.id.item_msg_title));
        rows.getChildAt(0).performClick();
        Activity notice = session.next();
        assertEquals("Service visit", shown(notice, R.id.msg_title));
        // The page holds the whole content, its '%' and '#' as they are.
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.msg_webview)).getLastLoadDataWithBaseURL().data.contains("10% off #2</p>"));

        // A long press opens the delete confirmation; its positive button deletes the notice, and
        // the list reloads.
        rows.getChildAt(0).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A count of 2 covers the list's first load plus the reload after the delete.
        reloaded(system, "member/getSystemNotifyList", 2);
        // Called with a count of 0 only to wait for the list to empty; its return value is
        // ignored.
        rowText(system, R.id.list_rv, 0, 0, 0);
    }

    @Test
    public void invitationsApprovedInTheListAndRefusedInTheirDetail() throws Exception {
        session.members.addAccount("bob@example.com", "secret2");
        session.members.addAccount("carl@example.com", "secret3");
        notices.addJoinRequest(familyId, "bob@example.com");
        notices.addJoinRequest(familyId, "carl@example.com");
        Activity hub = openHub();

        Activity invitations = openList(hub, R.id.msg_invite_rl);
        assertEquals(hub.getString(R.string.txt_inivte_msg), shown(invitations, R.id.base_title_tv));
        RecyclerView rows = invitations.findViewById(R.id.list_rv);
        // Newest first: carl's request, then bob's, approved from the list.
        assertTrue(rowText(invitations, R.id.list_rv, 2, 1, R.id.item_msg_content).contains("bob"));
        // The pass button in row 1 approves the earlier request directly from the list, which then
        // reloads.
        rows.getChildAt(1).findViewById(R.id.item_pass_btn).performClick();
        // The reload after the approval is the list's second serving.
        reloaded(invitations, "member/getApplyHouseMemberList", 2);
        // After approval, the row's pass button shows the approved text.
        assertEquals(invitations.getString(R.string.txt_apply_pass), rowText(invitations, R.id.list_rv, 2, 1, R.id.item_pass_btn));

        rows.getChildAt(0).performClick();
        Activity detail = session.next();
        assertEquals("carl", shown(detail, R.id.main_info_nick_tv));
        click(detail, R.id.refuse_btn);
        // The detail screen finishes on its own after the refusal.
        StandIns.settle(detail::isFinishing);
        ((SmartRefreshLayout) invitations.findViewById(R.id.refresh)).autoRefresh();
        reloaded(invitations, "member/getApplyHouseMemberList", 3);
        // Row 0 now shows the refusal, and row 1 keeps its earlier approval.
        assertEquals(invitations.getString(R.string.txt_refused), rowText(invitations, R.id.list_rv, 2, 0, R.id.item_pass_btn));
        assertEquals(invitations.getString(R.string.txt_apply_pass), rowText(invitations, R.id.list_rv, 2, 1, R.id.item_pass_btn));
    }
}

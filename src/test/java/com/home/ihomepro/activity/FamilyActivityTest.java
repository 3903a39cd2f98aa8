/*
 * Robolectric tests walk the family screens through AppSession, opening My families from the Me
 * tab and reading its RecyclerView rows. Each step clicks a view, takes the screen that started
 * with session.next, and waits with StandIns.settle until the backend's answer shows as text, a
 * finishing screen or a toast. The families list stays open under the child screens, so after one
 * finishes the test calls autoRefresh and idles the looper before reading rows again.
 * FamilyEndpoints, taken from the backend in setUp, supplies invite codes and adds members without
 * going through the UI.
 */
package com.home.ihomepro.activity;

import static com.home.ihomepro.AppSession.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;
import com.home.ihomepro.fragment.FragmentMe;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.StandIns;
import standin.backend.FamilyEndpoints;

/**
 * Families from the Me tab: the list, create, a family's detail with rename, relocate, share and
 * delete, join by code, leave, and a member removed by the manager.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyActivityTest {
    private AppSession session;
    /**
     * Backend-side access used to read invite codes and to add members directly.
     */
    private FamilyEndpoints families;
    /**
     * The account's first family; the share step derives the created family's id from it, and the
     * join step asks for its invite code.
     */
    private String homeId;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        families = session.standIns.backend.getFamilies();
        homeId = session.members.addAccount("ann@example.com", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** My families, opened from the Me tab, once it lists count families; their names. */
    private Activity openFamilies(String account) throws Exception {
        // Logs in with the given account, so the same helper serves both ann and bob within one
        // test.
        Activity main = session.launchLoggedIn(account);
        click(main, R.id.tab_me);
        AppSession.shown(main, FragmentMe.class).getView().findViewById(R.id.me_home_rl).performClick();
        Activity list = session.next();
        // Lets the list's first load run before a caller reads rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return list;
    }

    /**
     * Waits for count entries, lays the list out and reads view id from every row in order; for
     * example rows(list, 2, R.id.item_location).get(1) is the second family's address.
     */
    private static List<String> rows(Activity screen, int count, int id) throws Exception {
        RecyclerView list = screen.findViewById(R.id.list_rv);
        StandIns.settle(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        // Runs the adapter's pending update after the count matches, so the laid-out rows show the
        // new data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Relies on an earlier rows call having laid the list out; before that getChildAt returns
     * null.
     */
    private static void openRow(Activity screen, int row) {
        ((RecyclerView) screen.findViewById(R.id.list_rv)).getChildAt(row).performClick();
    }

    /** Types into the input dialog the screen shows and confirms it; returns the dialog. */
    private static Dialog enter(String text) {
        // Takes the latest dialog, so it must follow the click that opened it; a blank entry can
        // leave that dialog open, which the rename step checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dl_input_et)).setText(text);
        dialog.findViewById(R.id.db_confirm).performClick();
        return dialog;
    }

    /**
     * Returns the text only once the view shows exactly that text, so a screen that never updates
     * fails inside settle.
     */
    private static String shown(Activity screen, int id, String text) throws Exception {
        TextView view = screen.findViewById(id);
        StandIns.settle(() -> text.equals(view.getText().toString()));
        return view.getText().toString();
    }

    @Test
    public void createRenameRelocateShareAndDelete() throws Exception {
        Activity list = openFamilies("ann@example.com");
        assertEquals(List.of("My home"), rows(list, 1, R.id.item_family_name));

        click(list, R.id.create_family_btn);
        Activity create = session.next();
        // Submitting without a name shows a toast and keeps the create screen open.
        click(create, R.id.submit_btn);
        assertEquals(create.getString(R.string.txt_ple_enter_new_family_name), ShadowToast.getTextOfLatestToast());
        click(create, R.id.create_family_name_rl);
        enter("Cottage");
        click(create, R.id.create_family_address_rl);
        enter("Lake shore");
        click(create, R.id.submit_btn);
        // The create screen finishes once the backend accepts; the list does not reload by itself,
        // so it is refreshed.
        StandIns.settle(create::isFinishing);
        ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("My home", "Cottage"), rows(list, 2, R.id.item_family_name));
        assertEquals("Lake shore", rows(list, 2, R.id.item_location).get(1));

        openRow(list, 1);
        Activity family = session.next();
        shown(family, R.id.family_address_tv, "Lake shore");
        click(family, R.id.family_name_rl);
        // A single space counts as empty: the rename dialog stays open and a toast asks for a
        // name.
        Dialog rename = enter(" ");
        assertTrue(rename.isShowing());
        assertEquals(family.getString(R.string.txt_ple_enter_family_name), ShadowToast.getTextOfLatestToast());
        enter("Lake house");
        // The new name shows up in the title bar.
        assertEquals("Lake house", shown(family, R.id.base_title_tv, "Lake house"));
        click(family, R.id.family_address_rl);
        enter("North shore");
        shown(family, R.id.family_address_tv, "North shore");

        // The stand-in numbers families in order: the one created here comes next after the first.
        String familyId = String.valueOf(Integer.parseInt(homeId) + 1);
        // The code comes from the backend, and the code-invite dialog must show it inside
        // txt_enter_invite_code.
        String code = families.getInviteCode(familyId);
        // btn_submit opens the share choice each time: once for the code, once for the
        // face-to-face QR.
        click(family, R.id.btn_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dl_code_invite).performClick();
        assertEquals(family.getString(R.string.txt_enter_invite_code, code), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dl_content)).getText().toString());
        click(family, R.id.btn_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dl_f2f_invite).performClick();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.dl_qrcode);
        // The QR drawable is set after the dialog appears, so the test waits for it.
        StandIns.settle(() -> qr.getDrawable() != null);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        // The title's right icon on the detail screen deletes the family after confirmation,
        // leaving only My home.
        click(family, R.id.base_title_right_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.db_confirm).performClick();
        StandIns.settle(family::isFinishing);
        ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("My home"), rows(list, 1, R.id.item_family_name));
    }

    @Test
    public void joinByCodeLeaveAndRemoveAMember() throws Exception {
        // Beach house belongs to ann, and bob and carl are added as members directly, so bob sees
        // it without joining.
        String beachId = session.members.addFamily("ann@example.com", "Beach house");
        session.members.addAccount("bob@example.com", "secret2");
        session.members.addAccount("carl@example.com", "secret3");
        families.addMember(beachId, "bob@example.com");
        families.addMember(beachId, "carl@example.com");

        Activity list = openFamilies("bob@example.com");
        assertEquals(List.of("My home", "Beach house"), rows(list, 2, R.id.item_family_name));
        // On the list the title's right icon opens join by code; an empty code is refused with a
        // toast, then ann's home code is sent.
        click(list, R.id.base_title_right_iv);
        enter("");
        assertEquals(list.getString(R.string.txt_ple_enter_invite_code), ShadowToast.getTextOfLatestToast());
        enter(families.getInviteCode(homeId));
        String applied = list.getString(R.string.txt_submit_apply_join_ok);
        StandIns.settle(() -> applied.equals(ShadowToast.getTextOfLatestToast()));

        openRow(list, 1);
        Activity beach = session.next();
        // Three members: ann, bob and carl.
        shown(beach, R.id.family_member_tv, "3");
        click(beach, R.id.family_member_rl);
        Activity members = session.next();
        assertEquals(List.of("ann", "bob", "carl"), rows(members, 3, R.id.item_name));
        openRow(members, 1);
        Activity self = session.next();
        // Bob opening his own entry sees the button as exit family rather than remove.
        assertEquals(self.getString(R.string.txt_exit_family), ((TextView) self.findViewById(R.id.member_remove_btn)).getText().toString());
        click(self, R.id.member_remove_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.db_confirm).performClick();
        StandIns.settle(self::isFinishing);
        // Leaving finishes the member screen and the next screen started is MainActivity.
        assertEquals(MainActivity.class, session.next().getClass());

        // Same session, now as ann; Beach house is down to two members.
        list = openFamilies("ann@example.com");
        assertEquals(List.of("My home", "Beach house"), rows(list, 2, R.id.item_family_name));
        openRow(list, 1);
        beach = session.next();
        shown(beach, R.id.family_member_tv, "2");
        click(beach, R.id.family_member_rl);
        members = session.next();
        assertEquals(List.of("ann", "carl"), rows(members, 2, R.id.item_name));
        openRow(members, 1);
        Activity carl = session.next();
        // Ann, as the family's owner, removes carl from his member screen.
        click(carl, R.id.member_remove_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.db_confirm).performClick();
        StandIns.settle(carl::isFinishing);
        // member/delHouseMember is logged twice: once for bob leaving, once for carl removed.
        assertEquals(2, session.standIns.backend.getLog().stream().filter(line -> line.equals("member/delHouseMember -> 1 null")).count());
    }
}

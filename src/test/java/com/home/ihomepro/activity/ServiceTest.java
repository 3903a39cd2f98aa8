/*
 * Robolectric tests that drive the app through an AppSession started with one registered account
 * and stopped after each test. Each test opens the service centre from the Me tab with
 * FeedbackActivityTest.openFromMe and follows the screen each click opens with session.next(). The
 * warranty test picks a picture with FeedbackActivityTest.pick and waits for its card to be drawn.
 * It then previews and deletes the card, checking both the backend log and the list. The branch
 * test checks the new page's title and the address its web view loaded.
 */
package com.home.ihomepro.activity;

import static com.home.ihomepro.AppSession.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.base.MyPreviewActivity;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import host.StandIns;

/**
 * The service centre from the Me tab: a warranty card uploaded, its picture drawn and previewed,
 * then deleted; the branch inquiry page. Pictures are decoded natively, as on the start's host.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceTest {
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        session.members.addAccount("ann@example.com", "secret1");
        // Granting image reading on the shadow application lets the app's checks for that
        // permission pass without a prompt when the warranty picture is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDown() throws Exception {
        // Stopping here lets the next setUp begin from a fresh session.
        session.stop();
    }

    @Test
    public void warrantyCardIsUploadedPreviewedAndDeleted() throws Exception {
        Activity centre = FeedbackActivityTest.openFromMe(session, R.id.me_service_rl);
        click(centre, R.id.warranty_period_rl);
        Activity warranty = session.next();
        RecyclerView cards = warranty.findViewById(R.id.list_rv);

        // Pressing submit starts the picture choice, which pick answers with
        // FeedbackActivityTest.picture().
        click(warranty, R.id.btn_submit);
        FeedbackActivityTest.pick(session, warranty, FeedbackActivityTest.picture());
        // The upload counts as done only once the adapter holds exactly one card and that row's
        // ImageView has a drawable, so the preview below opens a picture that has loaded.
        StandIns.settle(() -> ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().size() == 1
                && ((ImageView) FeedbackActivityTest.item(cards, 0).findViewById(R.id.item_img_iv)).getDrawable() != null);

        FeedbackActivityTest.item(cards, 0).performClick();
        assertTrue(session.next() instanceof MyPreviewActivity);

        // A long press asks for confirmation in a dialog, and db_confirm accepts it.
        FeedbackActivityTest.item(cards, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.db_confirm).performClick();
        // The delete is checked on the backend side first, then the list is waited on until its
        // first row no longer holds a picture view.
        StandIns.settle(() -> session.standIns.backend.getLog().contains("member/delMemberWarrantyCard -> 1 null"));
        StandIns.settle(() -> FeedbackActivityTest.item(cards, 0).findViewById(R.id.item_img_iv) == null);
    }

    @Test
    public void branchInquiryOpensItsPage() throws Exception {
        Activity centre = FeedbackActivityTest.openFromMe(session, R.id.me_service_rl);
        click(centre, R.id.branch_inquiry_rl);
        Activity page = session.next();
        // The page title must be the branch inquiry string.
        assertEquals(centre.getString(R.string.txt_branch_inquiry), ((TextView) page.findViewById(R.id.base_title_tv)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.h5_webview)).getLastLoadedUrl();
        // The loaded address is passed as the failure message, and only its prefix is checked, so
        // the rest of the query may vary.
        assertTrue(url, url.startsWith("https://api.homeservice.example/v1/article/detail?code=serviceshop"));
    }
}

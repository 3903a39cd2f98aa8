/*
 * A Robolectric test walks the feedback screen: it opens it from the Me tab, picks a category,
 * checks that short text is refused, answers the image picker with a generated JPEG, opens the
 * preview and submits. The static helpers openFromMe, picture, pick and item are package-visible
 * so other tests can reuse them. pick relays activity results by hand in two hops: the picker
 * intent's result goes to the picker screen, then that screen's recorded result goes back to the
 * screen that opened it. Native graphics mode makes the picture really decoded and re-encoded.
 */
package com.home.ihomepro.activity;

import static com.home.ihomepro.AppSession.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.home.basecommom.base.MyPreviewActivity;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;
import com.home.ihomepro.fragment.FragmentMe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import host.StandIns;

/**
 * Feedback from the Me tab: categories, text under 20 characters refused, a picture over 100 KB
 * picked, previewed, re-encoded and sent with the feedback. Pictures are decoded natively, as on
 * the start's host.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackActivityTest {
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        session.members.addAccount("ann@example.com", "secret1");
        // Granted before any screen starts, so the screen's permission checks pass without a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Opens a row of the Me tab of a logged-in member and returns the screen it starts. */
    static Activity openFromMe(AppSession session, int row) throws Exception {
        Activity main = session.launchLoggedIn("ann@example.com");
        click(main, R.id.tab_me);
        View me = AppSession.shown(main, FragmentMe.class).getView();
        // Once the tab shows the member, as a person waits for it.
        StandIns.settle(() -> ((TextView) me.findViewById(R.id.me_nick_tv)).length() > 0);
        me.findViewById(row).performClick();
        return session.next();
    }

    /** A photo-like JPEG of well over 100 KB. */
    static File picture() throws Exception {
        // Random pixels resist JPEG compression, so 600 by 600 of them yield a file over 100 KB,
        // which the assertion confirms; seed 1 makes the image the same on every run.
        BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 600; y++) {
                image.setRGB(x, y, random.nextInt(0xffffff));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        ImageIO.write(image, "jpg", file);
        assertTrue(file.length() > 100 * 1024);
        return file;
    }

    /** Answers the image picker the screen opened with one picture, as the system picker would. */
    static void pick(AppSession session, Activity screen, File picture) throws Exception {
        // The screen the feedback screen started comes first; the picker's own content request is
        // the next start recorded after it.
        Activity picker = session.next();
        Intent getContent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The picker receives the file's Uri as RESULT_OK; its recorded result code and data are
        // then delivered to the feedback screen under the picker's launch intent.
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The item view at that position, laid out. */
    static View item(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(position);
    }

    @Test
    public void feedbackWithAPictureIsSent() throws Exception {
        Activity feedback = openFromMe(session, R.id.me_feedback_rl);
        RecyclerView categories = feedback.findViewById(R.id.flow_list_tag);
        // Three categories load asynchronously, so the test waits for them before clicking one.
        StandIns.settle(() -> categories.getAdapter().getItemCount() == 3);
        item(categories, 1).performClick();
        // "Too short" has 9 characters, under the 20 the screen requires.
        AppSession.type(feedback, R.id.feedback_et, "Too short");
        click(feedback, R.id.btn_submit);
        assertEquals(feedback.getString(R.string.txt_ple_enter_feedback), ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = feedback.findViewById(R.id.list_rv);
        item(pictures, 0).performClick();
        pick(session, feedback, picture());
        // The picked picture plus the add slot make 2 items, with the picture at position 0.
        assertEquals(2, pictures.getAdapter().getItemCount());
        item(pictures, 0).performClick();
        assertTrue(session.next() instanceof MyPreviewActivity);

        // 43 characters, enough to pass the length check.
        AppSession.type(feedback, R.id.feedback_et, "The oven light stays on after cooking ends.");
        click(feedback, R.id.btn_submit);
        StandIns.settle(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.txt_submit_ok), ShadowToast.getTextOfLatestToast());
        // The backend log names the sender and counts the pictures sent.
        assertTrue(session.standIns.backend.getLog().contains("feedback from ann@example.com with 1 pictures"));
    }
}

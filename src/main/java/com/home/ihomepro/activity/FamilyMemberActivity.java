/*
 * Lists a family's members and offers ways to invite new ones, working only from intent extras,
 * which FamilyActivity supplies when it opens this screen. Tapping a member opens the member info
 * screen for a result and stores the row in selectedIndex. When that screen returns RESULT_OK, the
 * row is removed and RESULT_OK is passed up, which makes FamilyActivity reload the family. The
 * invite button opens a share dialog whose options show a QR code built from the invite code or
 * the code as text.
 */
package com.home.ihomepro.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.BaseDialog;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.FamilyMemberAdapter;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭成员
 */
@Route(path = "/main/smart_home/FamilyMemberActivity")
public class FamilyMemberActivity extends BaseActivity {

    private ImageView rightImage;
    private TextView rightText;
    private RecyclerView memberRecycler;
    private TextView submitBtn;
    /**
     * Filled from the family_member_list extra and handed to FamilyMemberAdapter, which displays
     * this same list.
     */
    private List members = new ArrayList<>();
    FamilyMemberAdapter adapter;
    /**
     * Row of the last tapped member, -1 until a row is tapped. onActivityResult removes this row.
     */
    int selectedIndex = -1;

    @Override
    public void showData(Object data) {

    }

    /**
     * familyId and familyIsManager come from initData's lambda rather than from fields, and both
     * are passed unchanged to the member info screen.
     */
    private void onMemberItemClick(String familyId,String familyIsManager,BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        ARouter.getInstance().build("/main/smart_home/FamilyMemberInfoActivity")
                .withString("family_id",familyId)
                .withString("family_is_manager",familyIsManager)
                .withParcelable("family_member", (Parcelable) members.get(position))
                .navigation(activity,BaseActivity.permissionRequestCode);
    }

    private void onInviteClick(String inviteUrl,String inviteCode,View view){
        showInviteDialog(inviteUrl,inviteCode);
    }


    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitle(R.string.txt_family_member);
        String familyId = getIntent().getStringExtra("family_id");
        String familyInviteUrl = getIntent().getStringExtra("family_invite_url");
        String familyInviteCode = getIntent().getStringExtra("family_invite_code");
        String familyIsManager = getIntent().getStringExtra("family_is_manager");
        List list = getIntent().getParcelableArrayListExtra("family_member_list");
        // A missing or empty extra leaves the list empty.
        if (list != null && list.size() > 0) {
            members.addAll(list);
        }
        memberRecycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FamilyMemberAdapter(members);
        memberRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter,view,position)->onMemberItemClick(familyId,familyIsManager,adapter,view,position));
        submitBtn.setOnClickListener(v->onInviteClick(familyInviteUrl,familyInviteCode,v));
    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; this class makes no requests itself.
        return null;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        rightImage = findViewById(R.id.base_right_iv);
        rightText = findViewById(R.id.base_right_tv);
        memberRecycler = findViewById(R.id.list_rv);
        submitBtn = findViewById(R.id.btn_submit);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_member;
    }


    public void showQrCodeDialog(String qrCodeContent) {
        new BaseDialog(this.activity, R.layout.dialog_f2f_invite_qrcode_layout, false) {
            private ImageView qrCode;

            @Override
            protected void getMView(View view, Dialog dl) {
                qrCode = view.findViewById(R.id.dl_qrcode);
                // runOnUiThread runs the drawing at once when already on the main thread and
                // otherwise posts it there.
                runOnUiThread(()->drawQrCode(qrCodeContent,qrCode));

            }
        };
    }

    private static void drawQrCode(String qrCodeContent, ImageView qrCode) {
        // Encodes the text as a 400 by 400 pixel QR bitmap.
        Bitmap bitmap = CodeUtils.createImage(qrCodeContent, 400, 400, null);
        qrCode.setImageBitmap(bitmap);
    }

    public void showInviteCodeDialog(String inviteCode) {
        new BaseDialog(this.activity, R.layout.base_dialog_tips_layout, false) {
            private TextView content;
            private View cancel;
            private View sure;
            @Override
            protected void getMView(View view, Dialog dl) {
                content = view.findViewById(R.id.dl_content);
                cancel = view.findViewById(R.id.dl_cancel);
                sure = view.findViewById(R.id.db_confirm);
                // Only the confirm button stays visible, and it dismisses the dialog.
                cancel.setVisibility(View.GONE);
                // The invite code is formatted into the txt_enter_invite_code string.
                content.setText(FamilyMemberActivity.this.getString(R.string.txt_enter_invite_code,inviteCode));
                sure.setOnClickListener(v -> dismissDialog(dl, v));
            }
            private static void dismissDialog(Dialog dl, View v) {
                dl.dismiss();
            }

        };
    }

    public void showInviteDialog(String inviteUrl,String inviteCode) {
        new BaseDialog(this.activity, R.layout.dialog_share_layout, true) {
            private LinearLayout wxchatInvite;
            private LinearLayout f2fInvite;
            private LinearLayout codeInvite;
            private ImageView close;

            @Override
            protected void getMView(View view, Dialog dl) {
                wxchatInvite = view.findViewById(R.id.dl_wxchat_invite);
                f2fInvite = view.findViewById(R.id.dl_f2f_invite);
                codeInvite = view.findViewById(R.id.dl_code_invite);
                close = view.findViewById(R.id.dl_close);
                // This option only closes the dialog.
                wxchatInvite.setOnClickListener(v -> dismissShareDialog(dl, v));
                f2fInvite.setOnClickListener(v -> showF2fInvite(inviteCode, dl, v));
                codeInvite.setOnClickListener(v -> showCodeInvite(inviteCode, dl, v));
                close.setOnClickListener(v -> dismissCloseDialog(dl, v));
            }

            private void showF2fInvite(String inviteCode, Dialog dl, View v) {
                // The QR text is a fixed tag, a colon, then the invite code.
                String qrCodeContent="alsmai_invite_join_family:"+inviteCode;
                showQrCodeDialog(qrCodeContent);
                // Each option opens its follow-up dialog first and then dismisses this one.
                dl.dismiss();
            }

            private void showCodeInvite(String inviteCode, Dialog dl, View v) {
                showInviteCodeDialog(inviteCode);
                dl.dismiss();
            }

            private static void dismissShareDialog(Dialog dl, View v) {
                dl.dismiss();
            }


            private static void dismissCloseDialog(Dialog dl, View v) {
                dl.dismiss();
            }
        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked. The member info screen opened in onMemberItemClick is the
        // only activity this class starts for a result, so RESULT_OK removes the member at
        // selectedIndex.
        if (resultCode == RESULT_OK) {
            members.remove(selectedIndex);
            adapter.notifyDataSetChanged();
            // FamilyActivity reloads the family when it receives this result.
            setResult(RESULT_OK);
        }
    }
}

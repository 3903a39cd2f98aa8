/*
 * Shows the member behind an invitation message and lets the user accept or refuse it. initData
 * asks the presenter to load the message by its "msg_id" extra. The result arrives in showData as
 * InviteMsgData, which fills the profile views and switches between action buttons and a status
 * line. Pass and refuse send checkInvite with "1" or "-1". A null object in showData is treated as
 * finished: RESULT_OK is set and the screen closes.
 */
package com.home.ihomepro.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.utils.GlideUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.InviteMsgData;
import com.home.ihomepro.mvp.presenter.InviteMemberInfoPresenter;

import view.InviteMemberView;

@Route(path = "/main/smart_home/InviteMemberInfoActivity")
public class InviteMemberInfoActivity extends BaseActivity<InviteMemberInfoPresenter> implements InviteMemberView {
    private ImageView avatarIv;
    private TextView nickTv;
    private TextView mobileLabelTv;
    private TextView mobileTv;
    private TextView sexTv;
    private LinearLayout actionLayout;
    private TextView refuseBtn;
    private TextView passBtn;
    private TextView applyContentTv;
    private TextView applyStatusTv;
    /**
     * Set only by a non-null showData; the click handlers read its id, and they are wired only
     * after it is set.
     */
    InviteMsgData msgData;

    @Override
    public void showData(Object object) {
        if (object != null){
            msgData = (InviteMsgData) object;
            if (msgData.getMember()!=null){
                GlideUtils.LoadCircular(activity,msgData.getMember().getAvatar(),avatarIv);
                // Same display-name fallback as the member screen: nickname, then mobile, then
                // email.
                if (!TextUtils.isEmpty(msgData.getMember().getNickname())){
                    nickTv.setText(msgData.getMember().getNickname());
                }else if (!TextUtils.isEmpty(msgData.getMember().getMobile())){
                    nickTv.setText(msgData.getMember().getMobile());
                }else {
                    nickTv.setText(msgData.getMember().getEmail());
                }
                // With no mobile, the row is relabelled as email and shows the email instead.
                if (!TextUtils.isEmpty(msgData.getMember().getMobile())){
                    mobileTv.setText(msgData.getMember().getMobile());
                }else {
                    mobileLabelTv.setText(getString(R.string.txt_email));
                    mobileTv.setText(msgData.getMember().getEmail());
                }
                sexTv.setText(getString("0"
                        .equals(msgData.getMember().getSex())
                        ?R.string.txt_male:R.string.txt_female));
                // Formats with the raw nickname and the house name; the house is read without a
                // null check, and an empty nickname is inserted as is.
                applyContentTv.setText(String.format(getString(R.string.txt_is_pass_invite),msgData.getMember().getNickname(),msgData.getHouse().getName()));

            }
            // An invite that is no longer pending shows its outcome instead of the action buttons
            if (!msgData.getStatus().equals("0")){
                actionLayout.setVisibility(View.GONE);
                applyStatusTv.setVisibility(View.VISIBLE);
                // "-1" shows refused; any other non-"0" status is shown as passed.
                if ("-1".equals(msgData.getStatus())){
                    applyStatusTv.setText(R.string.txt_refused);
                }else {
                    applyStatusTv.setText(R.string.txt_apply_pass);
                }
            }
            // Listeners are attached even when the action row was hidden above, so a settled
            // invite just has no visible buttons to tap.
            refuseBtn.setOnClickListener(view -> onRefuseClick(view));
            passBtn.setOnClickListener(view -> onPassClick(view));
        }else {
            // A null result ends the screen and reports RESULT_OK to the caller.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        titleView.setText(R.string.txt_apply_infomation);
        String msgId = getIntent().getStringExtra("msg_id");
        presenter.loadInviteInfo(msgId);
    }

    private void onRefuseClick(View view){
        // "-1" is the refuse value, matching the status checked in showData.
        presenter.checkInvite(msgData.getId(),"-1");
    }

    private void onPassClick(View view){
        // "1" accepts the invitation; the outcome comes back through the presenter.
        presenter.checkInvite(msgData.getId(),"1");
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        avatarIv = findViewById(R.id.main_info_heat_iv);
        nickTv = findViewById(R.id.main_info_nick_tv);
        mobileLabelTv = findViewById(R.id.member_mobile_tv);
        mobileTv = findViewById(R.id.main_info_mobile_tv);
        sexTv = findViewById(R.id.main_info_sex_tv);
        applyContentTv = findViewById(R.id.member_apply_content);
        actionLayout = findViewById(R.id.member_del_ll);
        refuseBtn = findViewById(R.id.refuse_btn);
        passBtn = findViewById(R.id.pass_btn);
        applyStatusTv = findViewById(R.id.apply_status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_member_info;
    }

    @Override
    public InviteMemberInfoPresenter createPresenter() {
        return new InviteMemberInfoPresenter(this,this);
    }

}

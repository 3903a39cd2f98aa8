/*
 * Shows one household member's profile and lets the viewer remove that member or leave the
 * household. The member arrives as a parcelable extra, alongside the household id and the viewer's
 * own manager flag. initView binds the views, then initData fills them and decides whether the
 * remove row is shown and how its button is labelled. The button opens a confirmation dialog.
 * Confirming posts an encrypted delete request whose result is observed on the main thread and
 * bound to this activity via RxLife. Success sets RESULT_OK and finishes, while errors are handed
 * to FamilyMemberInfoCallback.
 */
package com.home.ihomepro.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.L;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.FamilyMember;
import com.rxjava.rxlife.RxLife;

import com.alibaba.android.arouter.launcher.ARouter;
import http.HttpRequest;
import api.ApiException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import ui.callback.FamilyMemberInfoCallback;

import java.util.Map;

@Route(path = "/main/smart_home/FamilyMemberInfoActivity")
public class FamilyMemberInfoActivity extends BaseActivity{
    private RelativeLayout permissionsLayout;
    private TextView permissionsTv;
    private ImageView avatarIv;
    private TextView nickTv;
    private TextView inviteTv;
    private TextView mobileLabelTv;
    private TextView mobileTv;
    private TextView sexTv;
    private LinearLayout delLayout;
    private TextView removeBtn;
    /**
     * Set in initData and read again by deleteMember and onMemberDeleted, which can only run after
     * the button wired in initData is tapped.
     */
    private FamilyMember member;
    @Override
    public void showData(Object object) {

    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitle(R.string.txt_family_member_info);
        // The extra must be present: member is dereferenced on the next lines without a null
        // check.
        member = getIntent().getParcelableExtra("family_member");
        String id = getIntent().getStringExtra("family_id");
        String isManager = getIntent().getStringExtra("family_is_manager");
        GlideUtils.LoadCircular(activity,member.getAvatar(),avatarIv);
        // Display name falls back from nickname to mobile to email; an empty nickname with a
        // mobile set shows the mobile.
        String nickname = "";
        if (!TextUtils.isEmpty(member.getNickname())){
            nickname =member.getNickname();
        }else if (!TextUtils.isEmpty(member.getMobile())){
            nickname = member.getMobile();
        }else {
            nickname = member.getEmail();
        }
        // Copy kept because nickname is reassigned above and so cannot be captured by the click
        // lambda.
        String finalNickname = nickname;
        nickTv.setText(nickname);
        // Without a mobile, the same row is relabelled as email and shows the email instead.
        if (!TextUtils.isEmpty(member.getMobile())){
            mobileTv.setText(member.getMobile());
        }else {
            mobileLabelTv.setText(getString(R.string.txt_email));
            mobileTv.setText(member.getEmail());
        }
        // Only "0" maps to male; any other value, including null, shows female.
        sexTv.setText(getString("0".equals(member.getSex())?R.string.txt_male:R.string.txt_female));
        // Managers can't be removed, and non-managers can only act on themselves
        if (!"1".equals(member.getIs_manager()) && !("0".equals(isManager) && "0".equals(member.getIs_self()))){
            // Row stays visible here; when the member is the viewer, the button reads as leaving
            // the family rather than removing. A manager viewing another non-manager keeps the
            // default label.
            if ("1".equals(member.getIs_self())){
                removeBtn.setText(R.string.txt_exit_family);
            }
        }else {
            delLayout.setVisibility(View.GONE);
        }
        // Wired even when the row is GONE; a hidden row simply receives no taps.
        removeBtn.setOnClickListener(view -> onRemoveClick(id,isManager, finalNickname,view));
        L.e("tag","---------------------isManager-->"+isManager);
        // Label comes from the member's own is_manager flag, not from the viewer's isManager
        // extra.
        if ("1".equals(member.getIs_manager())){
            permissionsTv.setText(R.string.txt_manager);
        } else {
            permissionsTv.setText(R.string.txt_cy_member);
        }
    }

    private void onRemoveClick(String houseId, String isManager, String fmName, View view){
        // Only a viewer flag of exactly "1" counts as manager, which selects the delete wording in
        // the dialog.
        showConfirmDialog(houseId,"1".equals(isManager),fmName);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleView =findViewById(R.id.base_title_tv);
        avatarIv = findViewById(R.id.main_info_heat_iv);
        nickTv = findViewById(R.id.main_info_nick_tv);
        inviteTv = findViewById(R.id.main_invite);
        mobileLabelTv = findViewById(R.id.member_mobile_tv);
        mobileTv = findViewById(R.id.main_info_mobile_tv);
        sexTv = findViewById(R.id.main_info_sex_tv);
        permissionsTv = findViewById(R.id.main_family_permissions_tv);
        delLayout = findViewById(R.id.member_del_ll);
        removeBtn = findViewById(R.id.member_remove_btn);
        permissionsLayout = findViewById(R.id.member_permissions_rl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_member_info;
    }

    public void showConfirmDialog(String id, boolean is_Manager, String nickname){
        new BaseDialog(activity, R.layout.base_dialog_tips_layout,false){
            @Override
            protected void getMView(View view, Dialog mDialog) {
                TextView contentTv = view.findViewById(R.id.dl_content);
                TextView cancelBtn = view.findViewById(R.id.dl_cancel);
                TextView confirmBtn = view.findViewById(R.id.db_confirm);
                // Managers see the delete prompt with the member's name formatted in; everyone
                // else sees the leave prompt.
                if (is_Manager){
                    contentTv.setText(String.format(getString(R.string.txt_is_del_family_member),nickname));
                } else {
                    contentTv.setText(getString(R.string.txt_is_exit_family));
                }
                cancelBtn.setOnClickListener(view1 -> onCancel(mDialog, view1));
                confirmBtn.setOnClickListener(view1 -> onConfirm(id, mDialog, view1));
            }
        };
    }

    private static void onCancel(Dialog mDialog, View view){
        mDialog.dismiss();
    }

    /**
     * The request is asynchronous, so dismissing right after starting it does not cancel it; the
     * loading indicator shown in deleteMember stays until a result arrives.
     */
    private void onConfirm(String id, Dialog mDialog, View view){
        deleteMember(id);
        mDialog.dismiss();
    }

    /**
     * Builds the common parameter map with a nested data map holding the household id and member
     * id. It serialises the whole map to JSON and sends that JSON as the single form field "data".
     */
    private void deleteMember(String houseId){
        showLoading();
        Map<String, Object> params = ApiConstants.getCommParam();
        Map<String, Object> data = ApiConstants.getParam();
        data.put("id",houseId);
        data.put("member_id",member.getId());
        params.put("data",data);
        String dataJson = GsonUtils.objectToJson(params);
        HttpRequest.postEncryptForm("member/delHouseMember")
                .add("data",dataJson)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(
                        this::onMemberDeleted,
                        new FamilyMemberInfoCallback(this));
    }

    /**
     * The response body is ignored; any successful response counts as deleted.
     */
    private void onMemberDeleted(String result){
        hideLoading();
        // Removing yourself leaves the household, so the app routes to the main screen before
        // finishing this one.
        if ("1".equals(member.getIs_self())){
            ARouter.getInstance().build("/main/smart_home/MainActivity").navigation();
        }
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Static entry point taking the activity explicitly; it hides the loader and toasts the API
     * error message.
     */
    public static void onDeleteResponse(FamilyMemberInfoActivity askActivity, ApiException apiException){
        askActivity.onDeleteResult(apiException);
    }

    private void onDeleteResult(ApiException apiException){
        hideLoading();
        showToast(apiException.getErrorMsg());
    }
}

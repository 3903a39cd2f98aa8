/*
 * Backs a profile screen: it loads the member's info, edits birthday, nickname and sex through
 * dialogs, and uploads a new avatar. Each field edit ends in modifyUserInfo, which posts one
 * key/value pair nested under "data" to member/modifyMemberInfo; on success it sets the activity's
 * result to OK and loads the info again, so the screen is refreshed from the server. The avatar
 * goes to the same endpoint as a file part named "avatar", sent with only the common parameters.
 * Replies are observed on the main thread and bound to the presenter's lifecycle through RxLife,
 * and failures reach the private handlers through public static dispatch methods.
 */
package com.home.ihomepro.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.presenter.callback.UserInfoPresenterAvatarCallback;
import app.presenter.callback.UserInfoPresenterCallback;
import app.presenter.callback.UserInfoPresenterLoadCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.UserInfo;
import com.rxjava.rxlife.RxLife;

import http.HttpRequest;

import java.util.Map;

import api.ApiException;

import picker.BirthdayPickerDialog;

import views.UserInfoView;

public class UserInfoPresenter extends BasePresenter<UserInfoView>{
    public UserInfoPresenter(LifecycleOwner owner, UserInfoView infoView) {
        super(owner);
        setView(infoView);
    }


    /**
     * Public static route into the private load-failure handler, which only toasts the server's
     * message.
     */
    public static void dispatchUserInfoFailure(UserInfoPresenter infoPresenter, ApiException e) {
        infoPresenter.onUserInfoFailure(e);
    }

    private void onUserInfoLoaded(UserInfo result) {
        view.showData(result);
    }

    private void onUserInfoFailure(ApiException e) {
        view.showToast(e.getErrorMsg());
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // Only the common parameters are sent, and the reply is parsed as a single UserInfo
        // object.
        String json = GsonUtils.objectToJson(ApiConstants.getCommParam());
        HttpRequest.postEncryptForm("member/getMemberInfo")
                .add("data",json)
                .asResponse(UserInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(
                        res->onUserInfoLoaded((UserInfo) res),
                        new UserInfoPresenterLoadCallback(this));
    }


    /**
     * 弹出生日选择Dialog
     */
    public void showBirthdayPicker(TextView tvBirthday) {
        // The current text is read as year-month-day; for example "2001-05-09" gives year 2001 and
        // zero-based month and day indexes 4 and 8.
        String birstr = tvBirthday.getText().toString();
        // Text without a dash leaves the picker at the defaults: 1990 with the first month and the
        // first day.
        int year = 1990,month = 0,day = 0;
        if (birstr.contains("-")){
            String[] split = birstr.split("-");
            year = Integer.parseInt(split[0]);
            // Years before 1900 are raised to 1900, so the year index computed below is never
            // negative; "1850-01-01" starts at index 0.
            if (year < 1900){
                year = 1900;
            }
            month = Integer.parseInt(split[1])-1;
            day = Integer.parseInt(split[2])-1;
        }
        BirthdayPickerDialog dialog = new BirthdayPickerDialog(activity);
        dialog.setTitleText(activity.getString(R.string.txt_main_birthday));
        dialog.setLineSpacingMultiplier(1.8f);
        // Year indexes count from 1900, so 1990 maps to index 90 and 2001 to index 101.
        dialog.setSelectedYearIndex(year-1900);
        dialog.setSelectedMonthIndex(month);
        dialog.setSelectedDayIndex(day);
        dialog.setTitleColor(activity.getResources().getColor(R.color.cl_title));
        dialog.setOuterTextColor(activity.getResources().getColor(R.color.cl_pick_out));
        // Confirming writes the picked date into the text view and saves it on the server as the
        // "birthday" field.
        dialog.setClickConfirmListener(v1 -> onBirthdaySelected(dialog,tvBirthday, v1));
        dialog.show();
    }

    /**
     * 选中生日结果
     */
    private void onBirthdaySelected(BirthdayPickerDialog dialog, TextView tvBirthday, View v1) {
        // The date string from the dialog is shown and sent to the server unchanged.
        String date = dialog.getSelectedDate();
        tvBirthday.setText(date);
        modifyUserInfo("birthday",date);
    }

    /**
     * 显示修改昵称的dialog
     */
    public void showNicknameDialog(String nickname) {
        // The nickname dialog is an anonymous BaseDialog whose getMView sets the title, fills the
        // input with the current nickname and wires the two buttons.
        new BaseDialog(activity,R.layout.base_dialog_input_layout,false){
            @Override
            protected void getMView(View v1, Dialog dialog) {
                TextView tvTitle = v1.findViewById(R.id.dl_title);
                EditText etNickname = v1.findViewById(R.id.dl_input_et);
                TextView tvCancel = v1.findViewById(R.id.dl_cancel);
                TextView tvOk = v1.findViewById(R.id.db_confirm);
                tvTitle.setText(R.string.txt_ple_enter_new_nick);
                etNickname.setText(nickname);
                // The cursor is placed after the existing nickname so it can be edited in place.
                etNickname.setSelection(nickname.length());
                tvCancel.setOnClickListener(v -> closeDialog(dialog,v));
                tvOk.setOnClickListener(v -> confirmNickname(etNickname,dialog,v));
            }

            private void confirmNickname(EditText etNickname, Dialog dialog, View v) {
                String ed = etNickname.getText().toString();
                // An empty entry keeps the dialog open and repeats the prompt as a toast; a
                // non-empty one is saved as "nickname" and closes the dialog.
                if (TextUtils.isEmpty(ed)){
                    view.showToast(activity.getString(R.string.txt_ple_enter_new_nick));
                }else{
                    modifyUserInfo("nickname",ed);
                    dialog.dismiss();
                }
            }

            private static void closeDialog(Dialog dialog, View v) {
                dialog.dismiss();
            }
        };
    }

    /**
     * 显示修改性别的dialog
     */
    public void showSexDialog(TextView sexText) {
        new BaseDialog(activity, R.layout.dialog_choose_sex_layout,true){
            @Override
            protected void getMView(View v1, Dialog dialog) {
                RelativeLayout male = v1.findViewById(R.id.dl_male);
                RelativeLayout female = v1.findViewById(R.id.dl_female);
                TextView tvOk = v1.findViewById(R.id.dl_confirm);
                ImageView ivCancel = v1.findViewById(R.id.dl_close);
                String sex = sexText.getText().toString();
                // The current label decides the first selection: only the exact male string
                // selects male, and anything else, empty text included, selects female.
                if (sex.equals(activity.getString(R.string.txt_male))){
                    male.setSelected(true);
                }else{
                    female.setSelected(true);
                }



                // The two rows act as one choice: each click selects its own row and clears the
                // other.
                male.setOnClickListener(v -> selectMale(male,female,v));
                female.setOnClickListener(v -> selectFemale(male,female,v));
                ivCancel.setOnClickListener(v -> closeDialog(dialog,v));
                tvOk.setOnClickListener(v -> confirmSex(male,dialog,v));
            }

            private static void selectFemale(RelativeLayout male, RelativeLayout female, View v) {
                male.setSelected(false);
                female.setSelected(true);
            }

            private static void selectMale(RelativeLayout male, RelativeLayout female, View v) {
                male.setSelected(true);
                female.setSelected(false);
            }

            private void confirmSex(RelativeLayout male, Dialog dialog, View v) {
                int sex;
                // The value sent as the "sex" field is "0" for male and "1" for female.
                if (male.isSelected()) {
                    sex = 0;
                } else {
                    sex = 1;
                }
                modifyUserInfo("sex", String.valueOf(sex));
                dialog.dismiss();
            }

            private static void closeDialog(Dialog dialog, View v) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Public static route into the private modify-failure handler, which hides loading and toasts
     * the error.
     */
    public static void dispatchModifyInfoFailure(UserInfoPresenter infoPresenter, ApiException e) {
        infoPresenter.onModifyInfoFailure(e);
    }

    /**
     * On success the activity result is set to RESULT_OK and the info is requested again so the
     * screen shows the server's copy; that reload shows no loading indicator.
     */
    private void onModifyInfoSuccess(String result) {
        if (view == null)
            return;
        view.hideLoading();
        activity.setResult(Activity.RESULT_OK);
        loadUserInfo();
        view.showToast(activity.getString(R.string.txt_modify_ok));
    }

    private void onModifyInfoFailure(ApiException e) {
        if (view == null)
            return;
        view.hideLoading();
        view.showToast(e.getErrorMsg());
    }

    /**
     * 修改用户信息
     */
    public void modifyUserInfo(String key, String value) {
        // Loading is shown here and cleared by whichever modify handler runs; the user info is
        // loaded again only on success.
        view.showLoading();
        Map<String,Object> params = ApiConstants.getCommParam();
        Map<String,Object> data = ApiConstants.getParam();
        // Only the single key passed in is sent, for example key "sex" with value "1".
        data.put(key,value);
        params.put("data",data);
        String json = GsonUtils.objectToJson(params);
        HttpRequest.postEncryptForm("member/modifyMemberInfo")
                .add("data",json)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(
                        res->onModifyInfoSuccess((String) res),
                        new UserInfoPresenterCallback(this));
    }

    public static void dispatchAvatarFailure(UserInfoPresenter infoPresenter, ApiException e) {
        infoPresenter.onAvatarFailure(e);
    }

    /**
     * Unlike a field edit, a successful avatar upload does not reload the user info; it only hides
     * loading, toasts and sets RESULT_OK.
     */
    private void onAvatarSuccess(String result) {
        if (view == null)
            return;
        view.hideLoading();
        view.showToast(activity.getString(R.string.txt_modify_avatar_ok));
        activity.setResult(Activity.RESULT_OK);
    }

    private void onAvatarFailure(ApiException e) {
        if (view == null)
            return;
        view.hideLoading();
        view.showToast(e.getErrorMsg());
    }


    /**
     * 修改头像
     */
    public void modifyAvatar(String photoPath) {
        view.showLoading();
        Map<String, Object> commParam = ApiConstants.getCommParam();
        String json = GsonUtils.objectToJson(commParam);
        // The picture at photoPath is attached as a file part named "avatar", next to the common
        // parameters in "data".
        HttpRequest.postEncryptForm("member/modifyMemberInfo")
                .add("data",json)
                .addFile("avatar", photoPath)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(
                        res->onAvatarSuccess((String) res),
                        new UserInfoPresenterAvatarCallback(this));
    }
}

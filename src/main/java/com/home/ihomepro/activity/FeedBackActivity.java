/*
 * Collects a feedback category, a written description of at least 20 characters and a limited
 * number of images, then hands them to FeedBackPresenter for submission. Categories are requested
 * from the presenter and arrive through showData into the flexbox list. The image grid's list
 * always ends with an empty-string entry that acts as the add slot. Tapping that slot requests
 * media permissions, and a grant opens the image picker. Its result in onActivityResult is
 * inserted before the slot, while tapping a real image opens a preview of the picked images.
 */
package com.home.ihomepro.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import picker.ImagePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.base.MyPreviewActivity;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.FeedbackAdapter;
import com.home.ihomepro.adapter.FeedbackCategoryAdapter;
import com.home.ihomepro.entity.FeedbackCategory;
import com.home.ihomepro.mvp.presenter.FeedBackPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Route(path = "/main/smart_home/FeedBackActivity")
public class FeedBackActivity extends BaseActivity<FeedBackPresenter>{
    private TextView submitBtn;
    private EditText feedbackEt;
    private RecyclerView listRv;
    private RecyclerView flowListRv;
    /**
     * Invariant: picked paths followed by exactly one "" at the end; every reader drops the last
     * element to get just the images.
     */
    private List picList = new ArrayList();
    private List categoryList = new ArrayList();
    private FeedbackAdapter picAdapter;
    private FeedbackCategoryAdapter categoryAdapter;
    /**
     * Chosen by SDK level in initData and used when the add slot is tapped.
     */
    String[] permissions;

    @Override
    public void showData(Object object) {
        if (object!=null){
            // Categories are appended, not replaced; a null result leaves the list as is but still
            // refreshes.
            categoryList.addAll((Collection) object);
        }
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        showToast(getString(R.string.txt_ple_apply_permission));
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // picList.size() includes the trailing slot, so with three pictures the size is 4 and the
        // picker allows 2 more; once the size reaches 6 the toast is shown instead.
        int count = 6 - picList.size();
        if (count > 0){
            ImagePicker.builder()
                    .onlyImage(true)
                    .useCamera(false)
                    .maxCount(6 - picList.size())
                    .single(false)
                    .canPreview(true)
                    .start(activity, permissionRequestCode);
        } else {
            showToast(getString(R.string.txt_feedback_max_pic));
        }
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitle(R.string.txt_feedback);
        // SDK 34 and up add the partial-selection media permission, SDK 33 uses the media
        // permissions, and older versions fall back to storage permissions; camera is requested in
        // every case.
        if (Build.VERSION.SDK_INT >= 34){
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,Manifest.permission.CAMERA};
        }else if (Build.VERSION.SDK_INT == 33){
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.CAMERA};
        }else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        }
        // The category result is delivered through showData into categoryList, which the adapter
        // below displays.
        presenter.getFeedbackCategories();
        FlexboxLayoutManager manager=new FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP);
        flowListRv.setLayoutManager(manager);
        categoryAdapter= new FeedbackCategoryAdapter(categoryList);
        flowListRv.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));

        // The trailing empty entry is the "add picture" slot
        picList.add("");
        listRv.setLayoutManager(new GridLayoutManager(activity,4));
        picAdapter = new FeedbackAdapter(picList);
        listRv.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener((adapter, view, position) -> onPicClick(adapter, view, position));
        submitBtn.setOnClickListener(view -> onSubmit(view));

    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position){
        // Selection lives in the adapter; onSubmit reads it back, with -1 meaning nothing chosen.
        categoryAdapter.setSelectedPosition(position);
        categoryAdapter.notifyDataSetChanged();
    }

    private void onPicClick(BaseQuickAdapter adapter, View view, int position){
        // The empty string marks the add slot; any other entry is an image path.
        if (TextUtils.isEmpty((CharSequence) picList.get(position))){
            requestAppPermissions(permissions, 100);
        }else {
            ArrayList list = new ArrayList<>();
            // Preview gets the list without the slot. position is passed unchanged, which lines up
            // because the slot is always last.
            list.addAll(picList.subList(0,picList.size()-1));
            MyPreviewActivity.startPreview(activity,list, position);
        }
    }

    private void onSubmit(View view){
        String content = feedbackEt.getText().toString().trim();
        int selected = categoryAdapter.getSelectedPosition();
        // Checks run in order and only the first failure is reported: category, then text.
        if (selected == -1){
            showToast(getString(R.string.txt_ple_choose_category));
        } else if (TextUtils.isEmpty(content) || content.length()<20) {
            showToast(getString(R.string.txt_ple_enter_feedback));
        } else {
            String pid = ((FeedbackCategory)categoryList.get(selected)).getId();
            // A size above 1 means at least one real picture; a sublist without the slot is
            // passed, or null when there are none.
            if(picList.size()>1){
                presenter.submitFeedback(pid,content,picList.subList(0,picList.size()-1));
            } else {
                presenter.submitFeedback(pid,content,null);
            }

        }
    }

    @Override
    protected void initView() {
        titleView =findViewById(R.id.base_title_tv);
        submitBtn =findViewById(R.id.btn_submit);
        feedbackEt = findViewById(R.id.feedback_et);
        listRv = findViewById(R.id.list_rv);
        submitBtn = findViewById(R.id.btn_submit);
        flowListRv = findViewById(R.id.flow_list_tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this,this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry an intent are handled; other request codes pass through
        // to the base class.
        if (requestCode==permissionRequestCode && data!=null){
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList!=null&&pathList.size()>0){
                // Removes the slot, appends the new paths, then re-adds the slot so it stays last.
                picList.remove(picList.size()-1);
                picList.addAll(pathList);
                picList.add("");
                picAdapter.notifyDataSetChanged();
            }
        }
    }
}

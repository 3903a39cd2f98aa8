/*
 * Lists the member's warranty card pictures from the presenter in a RecyclerView whose adapter
 * shares the cards list, so every change goes through cards and then notifyDataSetChanged. Upload
 * runs in order: button, storage permission request, image picker on grant, first picked path in
 * onActivityResult, presenter upload, then onWarrantyCardUploaded reloads the list. Delete runs
 * from a long press through the presenter's confirmation to onWarrantyCardDeleted with the same
 * position. A tap previews all pictures starting at the tapped one.
 */
package com.home.ihomepro.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.base.MyPreviewActivity;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.WarrantyInquiryAdapter;
import com.home.ihomepro.entity.WarrantyCardData;
import com.home.ihomepro.mvp.presenter.WarrantyInquiryPresenter;

import java.util.ArrayList;
import java.util.List;

import picker.ImagePicker;

import views.WarrantyInquiryView;

/**
 * The member's warranty card pictures: a tap previews them, a long press deletes one, the button
 * uploads a new one.
 */
@Route(path = "/main/smart_home/WarrantyInquiryActivity")
public class WarrantyInquiryActivity extends BaseActivity<WarrantyInquiryPresenter> implements WarrantyInquiryView {
    private RecyclerView listRv;
    private TextView uploadBtn;
    private WarrantyInquiryAdapter adapter;
    /**
     * Owned here and handed to the adapter by reference; it is cleared and refilled, never
     * replaced, so the adapter keeps seeing it.
     */
    private List<WarrantyCardData> cards = new ArrayList<>();
    /**
     * The read permission needed for this Android version, chosen in initData.
     */
    String[] permissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warranty_inquiry;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        listRv = findViewById(R.id.list_rv);
        uploadBtn = findViewById(R.id.btn_submit);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitle(R.string.txt_warranty_card);
        // From API 33 picture access needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        listRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WarrantyInquiryAdapter(cards);
        listRv.setAdapter(adapter);
        // Shown while cards is empty, including when the server sends no list.
        adapter.setEmptyView(R.layout.view_not_data_layout);
        adapter.setOnItemClickListener(this::onCardClick);
        adapter.setOnItemLongClickListener(this::onCardLongClick);
        // Request code 100; the picker opens only from onPermissionGranted.
        uploadBtn.setOnClickListener(v -> requestAppPermissions(permissions, 100));

        presenter.loadWarrantyCards();
    }

    private void onCardClick(BaseQuickAdapter adapter, View view, int position) {
        // All card images in list order, so the preview can swipe through every card starting at
        // the tapped position.
        ArrayList<String> images = new ArrayList<>();
        for (WarrantyCardData card : cards) {
            images.add(card.getImage());
        }
        MyPreviewActivity.startPreview(activity, images, position);
    }

    private boolean onCardLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the position and the card id; the presenter later reports the same position back
        // to onWarrantyCardDeleted.
        presenter.showDeleteConfirm(position, cards.get(position).getId());
        // True consumes the long press.
        return true;
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        showToast(getString(R.string.txt_ple_apply_permission));
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Single picture, camera allowed; the result returns to onActivityResult under the
        // inherited permissionRequestCode.
        ImagePicker.builder()
                .onlyImage(true)
                .useCamera(true)
                .single(true)
                .canPreview(true)
                .start(activity, permissionRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's reply is handled, and a null data, as when nothing is picked, is
        // ignored.
        if (requestCode == permissionRequestCode && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                // Only the first path is uploaded, matching single selection.
                presenter.uploadWarrantyCard(paths.get(0));
            }
        }
    }

    @Override
    public WarrantyInquiryPresenter createPresenter() {
        return new WarrantyInquiryPresenter(this, this);
    }

    @Override
    public void showWarrantyCards(List list) {
        cards.clear();
        if (list != null) {
            // A null list leaves cards empty, so the empty view shows.
            cards.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The presenter does not reload after an upload, so the list is fetched again here.
     */
    @Override
    public void onWarrantyCardUploaded() {
        presenter.loadWarrantyCards();
    }

    @Override
    public void onWarrantyCardDeleted(int index) {
        // The index must still point at the card that was confirmed; the list is not reloaded
        // after a delete.
        cards.remove(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showData(Object data) {
    }
}

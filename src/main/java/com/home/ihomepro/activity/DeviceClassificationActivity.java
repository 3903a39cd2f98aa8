/*
 * Shows device categories in two linked lists, a left index and a right list of sections, both
 * built from the same classifyData list and kept in step by click and scroll handlers. The
 * presenter's loadClassifications result arrives in showData, which refills the shared list and
 * resets the selection to the first category. The scan icon asks for camera permission, then opens
 * a scanner; its result either asks to join a house from an invite code or binds the scanned
 * device to the stored family. Binds finished in the guide (request 200) are passed back with
 * RESULT_OK.
 */
package com.home.ihomepro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.utils.SPUtils;
import com.home.basecommom.utils.WifiApManager;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.DeviceClassificationLeftAdapter;
import com.home.ihomepro.adapter.DeviceClassificationRightAdapter;
import com.home.ihomepro.mvp.presenter.DeviceClassificationPresenter;

import java.util.ArrayList;
import java.util.List;

import contract.ClassifyView;

@Route(path = "/main/smart_home/DeviceClassificationActivity")
public class DeviceClassificationActivity extends BaseActivity<DeviceClassificationPresenter> implements ClassifyView {
    ImageView scanIcon;
    RecyclerView leftList;
    RecyclerView rightList;
    DeviceClassificationLeftAdapter leftAdapter;
    DeviceClassificationRightAdapter rightAdapter;
    WifiApManager wifiApManager;
    List classifyList = new ArrayList();
    /**
     * Shared by reference with both adapters, so it is cleared and refilled in place, never
     * replaced.
     */
    private List classifyData = new ArrayList();
    /**
     * True while a scroll started by a left-list click is running, so onScrolled does not
     * overwrite the clicked selection.
     */
    boolean isClickScrolling = false;


    @Override
    protected void initData() {
        setOrangeStatusBar();
        setTitle(R.string.txt_add_device);
        scanIcon.setImageResource(R.mipmap.ic_scan_right);
        //加载分类列表数据
        presenter.loadClassifications();
        wifiApManager = new WifiApManager(this);
        leftList.setLayoutManager(new LinearLayoutManager(this.activity));
        leftAdapter = new DeviceClassificationLeftAdapter(classifyData);
        leftList.setAdapter(leftAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        rightList.setLayoutManager(layoutManager);
        rightAdapter = new DeviceClassificationRightAdapter(classifyData);
        rightList.setAdapter(rightAdapter);

        // Same route and request code 200 as in BindDeviceListActivity, so the result is handled
        // by the 200 branch below.
        rightAdapter.setOnChildClickListener((data, position) -> {
            ARouter.getInstance().build("/main/smart_home/BindDeviceGuideActivity")
                    .withString("h5_title", data.getName())
                    .withString("h5_link", data.getConfig_guide_url())
                    .withString("net_config_type", data.getConntect_type())
                    .navigation(this.activity, 200);
        });

        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Set before scrolling so the onScrolled calls caused by this jump are ignored; it is
            // cleared when the right list goes idle.
            isClickScrolling = true;
            // Offset 0 puts the section at the top; the left and right positions match because
            // both adapters read classifyData.
            layoutManager.scrollToPositionWithOffset(position, 0);
            leftAdapter.setSelectedPosition(position);
            leftAdapter.notifyDataSetChanged();
        });
        rightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isClickScrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isClickScrolling) {
                    // The top visible right item decides the highlight: scrolling until item 3 is
                    // first marks left item 3, and the check avoids a redraw while it stays 3.
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition != leftAdapter.getSelectedPosition()) {
                        leftAdapter.setSelectedPosition(firstVisibleItemPosition);
                        leftAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        scanIcon.setOnClickListener(v -> {
            requestCameraPermission();
        });
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        scanIcon = findViewById(R.id.base_right_iv);
        leftList = findViewById(R.id.left_list_rv);
        rightList = findViewById(R.id.right_list_rv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_classification;
    }

    public void requestCameraPermission() {
        String[] perms = {android.Manifest.permission.CAMERA};
        requestAppPermissions(perms, 100);
    }

    @Override
    public void onPermissionDenied(int permissionCode) {
        super.onPermissionDenied(permissionCode);
        showToast(getString(R.string.txt_permission_camera));
    }

    @Override
    public void onPermissionGranted(int permissionCode) {
        super.onPermissionGranted(permissionCode);
        // The scanner is launched with BaseActivity.permissionRequestCode, which is the code
        // onActivityResult matches for scan results.
        ARouter.getInstance().build("/main/smart_home/MyScanActivity").navigation(activity, BaseActivity.permissionRequestCode);
    }

    @Override
    public DeviceClassificationPresenter createPresenter() {
        return new DeviceClassificationPresenter(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // A bind through the guide is passed up, so My devices reloads as for a bind here.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (requestCode == BaseActivity.permissionRequestCode) {
            // A scanner that closes without data or without extras is ignored.
            if (data == null) {
                return;
            }
            BaseBundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries decoded text and 2 means decoding failed; any other value does
            // nothing.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (result.startsWith("alsmai_invite_join_family:")) {
                    // Everything after the first colon is taken as the house id, so the invite
                    // prefix followed by "H42" yields "H42".
                    String houseId = result.substring(result.indexOf(":") + 1);
                    presenter.applyHouseMember(houseId);
                } else {
                    //二维码扫描结果
                    String houseId = (String) SPUtils.get("family_id", "");
                    presenter.bindDevice(result, houseId);
                }
            } else if (bundle.getInt("result_type") == 2) {
                //解析失败
                showToast(getString(R.string.txt_scan_fail));
            }
        }
    }

    @Override
    public void showData(Object result) {
        // The selection returns to 0 on every load; a null or empty result leaves both lists
        // empty.
        classifyData.clear();
        leftAdapter.setSelectedPosition(0);
        if(result != null){
            List resultData = (List) result;
            if (resultData!= null && resultData.size() > 0) {
                classifyData.addAll(resultData);
            }
        }

        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }
}

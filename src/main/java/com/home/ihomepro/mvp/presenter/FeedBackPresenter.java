/*
 * Loads feedback categories and submits one feedback entry with optional pictures. submitFeedback
 * compresses the given image paths with Luban and collects each compressed file as an UpFile. When
 * the count of compressed files equals the number of paths given, it calls sendFeedback, which
 * posts category and content in the JSON data field along with the files. The picCount field is
 * the counter shared by those compression callbacks and is reset at the start of each submit.
 * Replies are observed on the main thread and bound to the lifecycle; failures go to callback
 * objects, and static dispatch methods forward an ApiException to the private error handlers.
 */
package com.home.ihomepro.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.presenter.callback.FeedBackPresenterCallback;
import app.presenter.callback.FeedBackPresenterSubmitCallback;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.L;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.FeedbackCategory;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import api.ApiException;

import ui.InfoView;

import http.HttpRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.entity.UpFile;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@SuppressLint("CheckResult")
public class FeedBackPresenter extends BasePresenter<InfoView> {
    /**
     * Number of compressed images so far in the current submit. submitFeedback resets it to 0, and
     * it is compared with the path list size to decide when to send.
     */
    int picCount = 0;

    public FeedBackPresenter(LifecycleOwner owner, InfoView view) {
        super(owner);
        setView(view);
    }

    public static void dispatchSubmitError(FeedBackPresenter presenter, ApiException e) {
        presenter.onSubmitError(e);
    }

    public static void dispatchCategoryError(FeedBackPresenter presenter, ApiException e) {
        presenter.onCategoryError(e);
    }

    /**
     * No loading indicator is shown for this request. On failure, showData(null) is sent, so the
     * view must accept null.
     */
    public void getFeedbackCategories() {
        // Only the common parameters are sent; there is no inner data map for this request.
        Map<String, Object> param = ApiConstants.getCommParam();
        String params = GsonUtils.objectToJson(param);
        ((ObservableLife) HttpRequest.postEncryptForm("app/getFeedbackCategorys")
                .add("data", params)
                .asResponseList(FeedbackCategory.class)       //实体类
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this)))
                .subscribe(
                        data -> onCategoriesLoaded((List) data),
                        new FeedBackPresenterCallback(this)
                );
    }

    /**
     * A null list skips compression and sends right away with an empty file list.
     */
    public void submitFeedback(String category, String content, List<String> file) {
        view.showLoading();
        List<UpFile> fp = new ArrayList<>();
        picCount = 0;
        if (file != null) {
            // ignoreBy(100) makes Luban skip compressing files under 100 KB. Each path is passed
            // to isNotGifImage through filter.
            Luban.with(activity)
                    .load(file)
                    .ignoreBy(100)
                    .filter(path -> isNotGifImage(path))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression error hides loading and shows a toast, and no request
                            // is sent for that submit.
                            FeedBackPresenter.this.view.hideLoading();
                            FeedBackPresenter.this.view.showToast(FeedBackPresenter.this.activity.getString(R.string.txt_zip_pic_error));
                        }

                        @Override
                        public void onSuccess(File f) {
                            picCount += 1;
                            L.i("tag", "---------图片压缩--file->" + picCount + "------path->" + f.getPath());
                            // Part names use the counter after it has been incremented, so the
                            // first compressed file is named "file2" and the second "file3".
                            fp.add(new UpFile("file" + (picCount + 1), f));
                            // The send fires once, when the counter equals the list size; for
                            // example, three paths send after the third onSuccess.
                            if (picCount == file.size()) {
                                sendFeedback(category, content, fp);
                            }
                        }
                    }).launch();
        } else {
            sendFeedback(category, content, fp);
        }
    }

    private static boolean isNotGifImage(String path) {
        // True for any non-empty path that does not end in ".gif" in any letter case; for example,
        // "a.GIF" gives false.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }

    /**
     * category and content are sent in the JSON data field, and fp is attached as multipart files.
     */
    private void sendFeedback(String category, String content, List<UpFile> fp) {
        L.i("tag", "---------提交意见反馈--file->");
        Map<String, Object> param = ApiConstants.getCommParam();
        Map<String, Object> dt = ApiConstants.getParam();
        dt.put("category", category);
        dt.put("content", content);
        param.put("data", dt);
        String params = GsonUtils.objectToJson(param);
        ((ObservableLife) HttpRequest.postEncryptForm("member/sendFeedback")
                .add("data", params)
                .addFiles(fp)
                .asResponse(String.class)       //实体类
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this)))
                .subscribe(
                        data -> onSubmitSuccess((String) data),
                        new FeedBackPresenterSubmitCallback(this)
                );
    }

    private void onCategoriesLoaded(List<FeedbackCategory> data) {
        if (view == null) return;
        view.showData(data);
    }


    private void onCategoryError(ApiException e) {
        if (view == null) return;
        view.showData(null);
        view.showToast(e.getErrorMsg());
    }

    private void onSubmitSuccess(String s) {
        if (view == null) return;
        view.hideLoading();
        view.showToast(activity.getString(R.string.txt_submit_ok));
        // A successful submit shows a toast and closes the screen.
        activity.finish();
    }

    private void onSubmitError(ApiException e) {
        if (view == null) return;
        view.hideLoading();
        view.showToast(e.getErrorMsg());
    }
}

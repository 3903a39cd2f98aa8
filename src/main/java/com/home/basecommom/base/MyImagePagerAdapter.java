/*
 * Pages through a list of image URLs in a ViewPager, one zoomable PhotoView per page. Views come
 * from a pool of four made in the constructor: instantiateItem removes one, adds it to the
 * container and starts an asynchronous Glide bitmap load, and destroyItem clears the image and
 * returns the view to the pool. A fresh tag object per load lets a late callback skip a view that
 * has since been given to another page. Clicks on a page report its position and URL to an
 * optional listener.
 */
package com.home.basecommom.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import bitmaputil.BitmapUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class MyImagePagerAdapter extends PagerAdapter {

    /**
     * Elements are read as URL strings; a null list gives a count of 0.
     */
    List images;

    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * The pool is filled first; the given list is stored by reference, not copied.
     */
    public MyImagePagerAdapter(Context context,List pictures) {
        this.context = context;
        initViewPool();
        images=  pictures;
    }

    //初始化缓存池的数量为4
    private void initViewPool() {
        // instantiateItem removes index 0 without checking, so the pool must hold a view whenever
        // a page is created; four covers a pager that keeps at most four pages alive at once.
        for (int i = 0; i < 4; i++) {
            ImageView mImageView = new PhotoView(context);
            mImageView.setAdjustViewBounds(true);
            cachedViews.add(mImageView);
        }
    }

    /**
     * Sets the bitmap, then picks the scale type only when bitmap and view both have non-zero
     * size, so a view not yet laid out keeps its old scale type. Example: a 1000×3000 bitmap
     * (ratio 3.0) in a 1080×1920 view (about 1.78) gets CENTER_CROP, while a 2000×1000 bitmap
     * (0.5) gets FIT_CENTER.
     */
    private void setScaledBitmap(PhotoView mImageView,Bitmap bitmap) {

        mImageView.setImageBitmap(bitmap);

        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int viewWidth = mImageView.getWidth();
            int viewHeight = mImageView.getHeight();
            if (bitmapWidth != 0 && bitmapHeight != 0 && viewWidth != 0 && viewHeight != 0) {
                float imageHeight = bitmapHeight * 1.0F;
                float imageWidth = bitmapWidth;
                float containerHeight = viewHeight;
                float containerWidth = viewWidth;
                // 图片比控件更窄长时按宽度铺满
                if (imageHeight / imageWidth > 1.0F * containerHeight / containerWidth) {
                    mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        }
    }


    // 重写 ViewPager 的 Adapter,实现 PhotoView 的显示
    private List cachedViews = new ArrayList<>(4);


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Only PhotoViews go back to the pool; any other object is neither pooled nor removed from
        // the container.
        if (object instanceof PhotoView) {

            // ViewPager 在删除某个 View 时，会调用 destroyItem 方法
            // ViewPager 现在所需要的 View,而进行复用
            PhotoView view = (PhotoView) object;
            // Clearing the drawable releases the old bitmap before the view is reused.
            view.setImageDrawable(null);
            cachedViews.add(view);
            container.removeView(view);
        }
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity test works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
          // 当需要获取新的 View 时，先从缓存 View 中获取
        final PhotoView  photoView = (PhotoView) cachedViews.remove(0);
        // The element is cast to String, so a non-String entry throws ClassCastException.
        final String imgUrl = (String) images.get(position);

        container.addView(photoView);
        // Identity token for this load: if the view is reused, instantiateItem sets a new tag and
        // this callback's result is dropped.
        final Object loadToken = new Object();
        photoView.setTag(loadToken);

        Glide.with(context)
                .asBitmap()
                .apply( new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (photoView.getTag() != loadToken) {
                    return;
                }
                int width = resource.getWidth();
                int height = resource.getHeight();
                // A side over 8192 pixels is scaled with BitmapUtils.scaleToFit to fit within 8192
                // by 8192 before display.
                if (width > 8192 || height > 8192) {
                    Bitmap scaledBitmap = BitmapUtils.scaleToFit(resource, 8192, 8192);
                    setScaledBitmap(photoView,scaledBitmap);
                } else {
                    setScaledBitmap(photoView,resource);
                }
            }

        });
        // The listener is read at click time, so one set after pages exist still takes effect;
        // position and URL are those of this page.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position,imgUrl);
                }
            }
        });

        return photoView;
    }
    //设置点击
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    /**
     * Receives the clicked page's position and its URL string.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String path);
    }

}

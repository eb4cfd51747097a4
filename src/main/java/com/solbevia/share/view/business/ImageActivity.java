/*
 * Shows a list of image URLs as a swipeable full-screen pager with a "current/total" counter, and
 * saves the visible image on request. start puts the list and the first position into the Intent,
 * and onCreate reads them back before building the pager. startIndex is the shared state:
 * onPageSelected keeps it on the visible page and onDownLoad uses it to pick the URL to save. Each
 * page loads its image through Fresco into a zoomable view. Tapping a photo closes the viewer with
 * no exit animation.
 */
package com.solbevia.share.view.business;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.facebook.imagepipeline.image.ImageInfo;
import com.solbevia.sdk.util.ToastUtils;
import com.solbevia.share.R;
import com.solbevia.share.binding.FragmentPhotoBinding;
import com.solbevia.share.util.ImageSaver;
import com.solbevia.share.view.base.SimoActivity;

import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public class ImageActivity extends SimoActivity implements ViewPager.OnPageChangeListener {
    List<String> imageUrls;
    int startIndex;
    private FragmentPhotoBinding binding;

    /**
     * Wraps one URL in a one-element list and opens it at position 0.
     */
    public static void start(Context context, @NonNull String url) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        start(context, urls, 0);
    }

    public static void start(Context context, @NonNull ArrayList<String> urls, int start) {
        // Throws for a negative start or one above urls.size(); with 3 URLs, -1 or 4 throws.
        if (start < 0 || start > urls.size()) {
            throw new IllegalArgumentException(start + "must be less than +" + urls.size()
                    + "and more than 0");
        }
        Intent intent = new Intent(context, ImageActivity.class);
        // The keys "image_url" and "start" must match the ones read back in loadIntentData.
        intent.putExtra("image_url", urls);
        intent.putExtra("start", start);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Intent data must be loaded first, because the adapter and the counter in setupPager read
        // imageUrls and startIndex.
        loadIntentData();
        setupPager();
    }

    private void loadIntentData() {
        imageUrls = getIntent().getStringArrayListExtra("image_url");
        // A missing extra becomes an empty list, so the pager shows no pages and the counter reads
        // "1/0".
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        startIndex = getIntent().getIntExtra("start", 0);
    }

    private void setupPager() {
        binding.viewPager.setAdapter(new DraweePagerAdapter());
        binding.viewPager.setOnPageChangeListener(this);
        // The expression is evaluated left to right, so startIndex + 1 is added as numbers before
        // the string is joined; startIndex 2 with 5 URLs gives "3/5".
        binding.presentText.setText(startIndex + 1 + "/" + imageUrls.size());
        binding.viewPager.setCurrentItem(startIndex);
    }

    /**
     * Saves the image at startIndex, which is the last page reported by onPageSelected.
     */
    public void onDownLoad(View view) {
        if (startIndex >= 0 && startIndex <= imageUrls.size()) {
            // Only the MEDIA_UNMOUNTED state is turned away here; every other storage state goes
            // on to the permission request.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED)) {
                ToastUtils.showText(this, getString(R.string.gallery_save_file_not_have_external_storage));
                return;
            }
            // Ask for storage access before saving the current image
            new com.tbruyelle.rxpermissions.RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            // The emitted value is cast to boolean; true means the requested
                            // storage permissions were granted.
                            boolean hasPermission = (boolean) o;
                            if (hasPermission) {
                                // startIndex is read when the callback fires, not when the button
                                // was pressed.
                                ImageSaver.save(ImageActivity.this, imageUrls.get(startIndex));
                            } else {
                                ToastUtils.showText(ImageActivity.this, getString(R.string.gallery_save_file_failed));
                            }
                        }
                    });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeping startIndex in step with the pager makes onDownLoad save the page that is
        // currently visible.
        startIndex = position;
        binding.presentText.setText((position + 1) + "/" + imageUrls.size());
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations right after finish suppresses the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each page is its own inflated view, and that view is also the key returned by
     * instantiateItem, which is why isViewFromObject can compare by identity.
     */
    public class DraweePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The item is inflated without a parent and later added with explicit MATCH_PARENT
            // sizes.
            View parent = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_iamge_item,
                    null);
            final PhotoDraweeView mPhotoDraweeView = (PhotoDraweeView) parent.findViewById(R.id.photo_view);
            final ProgressBar progress = (ProgressBar) parent.findViewById(R.id.progress);
            com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
            builder.setUri(Uri.parse(imageUrls.get(position)));
            // Passing the view's existing controller lets Fresco reuse it rather than build
            // everything anew.
            builder.setOldController(mPhotoDraweeView.getController());
            builder.setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    // A null ImageInfo returns early and leaves the progress bar visible.
                    if (imageInfo == null) {
                        return;
                    }
                    progress.setVisibility(View.GONE);
                    // Passing the decoded width and height lets the zoomable view scale to the
                    // image's real proportions.
                    mPhotoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    // On failure only the spinner is hidden, and the page stays empty.
                    progress.setVisibility(View.GONE);
                }
            });
            mPhotoDraweeView.setOnPhotoTapListener(new me.relex.photodraweeview.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            mPhotoDraweeView.setController(builder.build());

            try {
                // An exception from addView is printed and swallowed, and the view is still
                // returned as the page key.
                container.addView(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return parent;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}

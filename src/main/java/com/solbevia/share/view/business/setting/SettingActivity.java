/*
 * Settings screen that shows two cache sizes and handles logout and cache clearing. onCreate shows
 * the trimmed Fresco disk cache size in the title at once. It then asks for storage permissions
 * and, through CacheSizeAction, fills the subtitle with the size of the app's storage root. Logout
 * and both clear actions go through a confirm dialog whose handler class updates the binding
 * directly. A footer text holds two clickable links that open web pages.
 */
package com.solbevia.share.view.business.setting;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.solbevia.sdk.util.FileUtils;
import com.solbevia.share.R;
import com.solbevia.share.StoragePaths;
import com.solbevia.share.binding.TitleBinding;
import com.solbevia.share.util.DateFormatter;
import com.solbevia.share.view.DialogUtil;
import com.solbevia.share.view.base.SimoActivity;
import com.solbevia.share.view.business.common.WebViewActivity;

import java.math.BigDecimal;

public class SettingActivity extends SimoActivity {

    /**
     * Package-private so the dialog handlers and showFileCacheSize can update the title and
     * subtitle.
     */
    TitleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        initToolbar2();
        // The cache is trimmed before it is measured, so the title shows the size after trimming.
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        long cacheSize = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
        String text = formatCacheSize(cacheSize);
        binding.setTitle(text);
        // The subtitle is filled only in the subscriber, once the permission result arrives.
        com.tbruyelle.rxpermissions.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(CacheSizeAction.create(this));

        setupAgreementText();
    }

    // 有存储权限时显示文件缓存大小，否则显示 0MB
    static void showFileCacheSize(SettingActivity activity, Boolean granted) {
        String subtitle = "0MB";
        if (granted) {
            long cacheSize = FileUtils.getSize(StoragePaths.rootDir);
            subtitle = activity.formatCacheSize(cacheSize);
        }
        activity.binding.setSubtitle(subtitle);
    }

    // 用户协议与隐私政策的可点击文字
    private void setupAgreementText() {
        // In this text, indexes 0 to 10 cover the first bracketed title of ten characters, index
        // 10 is the joining character, and 11 to 17 cover the second title of six characters. The
        // span bounds must change whenever the text does.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("《云桥招募用户协议》和《隐私政策》");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each link gets a colour span plus a ClickableSpan whose updateDrawState removes the
        // default underline.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebViewActivity.launch(SettingActivity.this, DateFormatter.agreementUrl(), getString(R.string.negotiate));
            }
        }, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebViewActivity.launch(SettingActivity.this, DateFormatter.policyUrl(), getString(R.string.policy));
            }
        }, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.titleView.setText(spannableString);
        // 使 ClickableSpan 能响应点击
        binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Divides by 1024 twice, the first time in integer arithmetic. For example, 5,000,000 bytes
     * gives 4882, then 4.767578125, which rounds half up to 4.77MB. Only 0 or less gives 0MB; 500
     * bytes gives 0.00MB.
     */
    private String formatCacheSize(long cacheSize) {
        String cacheText = "0MB";
        if (cacheSize > 0) {
            BigDecimal decimal = new BigDecimal(Double.toString((double) (cacheSize / 1024) / 1024));
            cacheText = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return cacheText;
    }
    private void initToolbar2() {
        initToolbar();
        setTitle(R.string.drawer_set_up);
        toolbarHelper.attach(this);
    }

    /**
     * The three attemt methods take a View to match a click-handler signature, and each acts only
     * after the user confirms.
     */
    public void attemtLogOut(View view) {
        DialogUtil.showConfirmDialog(this, getString(R.string.logout), LogOutClickListener.create(this));
    }

    public void attemtClear(View view) {
        DialogUtil.showConfirmDialog(this, getString(R.string.clear_cache), ClearCacheClickListener.create(this));
    }

    public void attemtClearFile(View view) {
        DialogUtil.showConfirmDialog(this, getString(R.string.clear_cache), ClearFileClickListener.create(this));
    }

    @Override
    protected int getExitAnimation() {
        return R.anim.exit;
    }

}

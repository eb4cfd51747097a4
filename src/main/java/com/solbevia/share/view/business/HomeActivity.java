package com.solbevia.share.view.business;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.Toast;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.solbevia.sdk.util.ActivityStack;
import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.util.ShareUtils;
import com.solbevia.sdk.util.StringUtils;
import com.solbevia.sdk.util.ToastUtils;
import com.solbevia.share.ActivityObserver;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.binding.ActivityMainBinding;
import com.solbevia.share.di.Supplier;
import com.solbevia.share.di.component.FragmentComponent;
import com.solbevia.share.di.component.MainComponent;
import com.solbevia.share.domain.history.LogoutTask;
import com.solbevia.share.domain.history.TextFetchTask;
import com.solbevia.share.domain.history.UserProfileTask;
import com.solbevia.share.domain.model.UserEntity;
import com.solbevia.share.listener.RefreshListener;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.model.DetailViewModel;
import com.solbevia.share.result.IndexedResult;
import com.solbevia.share.helper.LifecycleHelper;
import com.solbevia.share.view.base.SimoActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Main screen that hosts the tab pages and the side drawer with the user's profile, badge, avatar
 * change and sign-in action. It also acts as the DI supplier for the fragments it hosts.
 */
public class HomeActivity extends SimoActivity implements View.OnClickListener, TabHost.OnTabChangeListener, Supplier,
        RefreshListener {
    private ActivityMainBinding binding;
    private q.rorbin.badgeview.Badge badgeView;

    private DetailViewModel currentUser;

    MainComponent presenter;

    @Inject
    LifecycleHelper lifecycleHelper;

    @Inject
    UserProfileTask userRepository;

    @Inject
    TextFetchTask userCache;

    @Inject
    EntityMapper userMapper;

    @Inject
    LogoutTask signHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // The component is built before inject(this), so every @Inject field is still null until
        // line 89 has run.
        presenter = FragmentComponent.builder()
                .initialize(getAppComponent())
                .presenter(getActivityModule())
                .build();
        presenter.inject(this);
        binding.setClickHandler(this);
        // Registration has to come after injection and binding because the handlers use the model
        // and the binding. It is undone in onDestroy.
        EventBus.getDefault().register(this);

        binding.setShareModel(ShareUtils.getShareModel(this));
        // The crash reporter only gets a user id when the session holds a non-empty one.
        setUserId();

        setupTabs();
        loadUserTabs();
        // This marks the lifecycle helper as not running as soon as the home screen is created.
        stopLifecycle();
    }

    @Override
    public Object get() {
        return getHomeComponent();
    }

    private void loadUserTabs() {
        userRepository.execute(new UserInfoSubscriber(this));
    }

    /**
     * Each read question event lowers the unread count by its payload and refreshes the badge. For
     * example, an order of 5 and a payload of 2 leave 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadQuestion(IndexedResult indexedResult) {
        if (indexedResult.success) {
            // currentUser is null until the profile arrives and after onDestroy. The payload cast
            // can also fail. In either case the exception is only logged and the count stays as it
            // was.
            try {
                currentUser.setOrder(currentUser.getOrder() - (int) indexedResult.payload);
                updateBadge(currentUser.getOrder());
            } catch (Exception e) {
                LogUtils.error("HomeActivity", e.getMessage());
            }
        }
    }

    private void stopLifecycle() {
        lifecycleHelper.setRunning(false);
    }

    private void setupTabs() {
        // setup must run before any tab is added. Content goes into R.id.content.
        binding.tabHost.setup(this, getSupportFragmentManager(), R.id.content);

        addTabs();
        binding.tabHost.getTabWidget().setShowDividers(0);
        // Tab 0 (PROJECT) is selected first because the tabs are added in MainTab declaration
        // order.
        binding.tabHost.setCurrentTab(0);
        binding.tabHost.setOnTabChangedListener(this);
    }

    private void setUserId() {
        if (!StringUtils.isEmpty(getUserSession().getUserId())) {
            CrashReport.setUserId(getUserSession().getUserId());
        }
    }

    private void addTabs() {
        for (MainTab mainTab : MainTab.values()) {
            TabHost.TabSpec tab = binding.tabHost.newTabSpec(getString(mainTab.getTitleRes()));
            View tabIndicator = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_indicator, null);
            ImageView img = (ImageView) tabIndicator.findViewById(R.id.tab_image);
            img.setImageDrawable(ContextCompat.getDrawable(this, mainTab.getIconRes()));
            tab.setIndicator(tabIndicator);
            // The real page comes from the fragment class. This placeholder view only satisfies
            // TabHost.
            tab.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    return new View(HomeActivity.this);
                }
            });

            binding.tabHost.addTab(tab, mainTab.getFragmentClass(), null);
        }
    }

    /**
     * Shows count on the drawer badge. A zero count before any badge exists creates nothing. Once
     * created, the badge is only updated, even to zero.
     */
    private void updateBadge(int count) {
        if (badgeView == null) {
            // No badge is created until there is something to show
            if (count == 0) {
                return;
            }

            badgeView = new QBadgeView(this).bindTarget(binding.navigationView.badgeTarget).setBadgeNumber(count)
                    .setBadgeTextColor(0xFFFFFFFF).setBadgeBackgroundColor(0xFFFF3B5E).setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL).setShowShadow(false).setBadgePadding(6.0F, true)
                    .setExactMode(false).setBadgeTextSize(14.0F, true);
        } else {
            badgeView.setBadgeNumber(count);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        int count = binding.tabHost.getTabWidget().getTabCount();

        for (int i = 0; i < count; i++) {
            View tabView = binding.tabHost.getTabWidget().getChildAt(i);

            if (i == binding.tabHost.getCurrentTab()) {
                tabView.setSelected(true);
            } else {
                tabView.setSelected(false);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each task is cancelled so that no subscriber calls back into a destroyed activity.
        // currentUser is cleared after that.
        lifecycleHelper.release();
        userRepository.cancel();
        userCache.cancel();
        signHelper.cancel();
        EventBus.getDefault().unregister(this);
        currentUser = null;
    }

    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // The drawer takes back presses first. Only when it is closed does the two-second
        // double-press exit apply.
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
        } else if (System.currentTimeMillis() - lastBackPressTime < 2 * 1000) {
            // Second back press within two seconds leaves the app
            super.onBackPressed();
            ActivityStack.getInstance().exitApp(this);
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.show(this, R.string.tip_double_click_exit);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Avatar change needs a writable folder. The crop output goes there as
            // file:<path>/<millis>.jpg, so each pick gets its own name.
            case R.id.img_dawer_avatar:
                String path = com.bilibili.boxing.utils.BoxingFileHelper.getCacheDir(this);
                if (TextUtils.isEmpty(path)) {
                    Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                Uri destUri = new Uri.Builder().scheme("file").appendPath(path).appendPath(
                        String.format(Locale.US, "%s.jpg", System.currentTimeMillis())).build();
                BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(
                        R.drawable.ic_boxing_camera_white).withCropOption(new BoxingCropOption(destUri));
                // Request code 1024 must match the check in onActivityResult.
                com.bilibili.boxing.Boxing.of(singleImgConfig).withIntent(this, BoxingActivity.class).start(this, 1024);
                break;
            case R.id.llyt_my_article:
                Navigator.openMyArticle(this);
                break;
            case R.id.llyt_my_reply:
                Navigator.openAnswers(this);
                break;
            case R.id.llyt_my_comment:
                Navigator.openMyComment(this);
                break;
            case R.id.llyt_my_collection:
                Navigator.openMyCollection(this);
                break;
            case R.id.llyt_performance:
                Navigator.openMonthPerformance(this);
                break;
            case R.id.llyt_bit_sweet:
                Navigator.openBitSweet(this);
                break;
            case R.id.llyt_set_up:
                Navigator.openSetting(this);
                break;
            case R.id.tv_drawer_monthly_rating:
                // The monthly rating is only opened after the profile has loaded and marks it as
                // available.
                if (currentUser != null && currentUser.isSelected()) {
                    Navigator.openMothAppraise(this, currentUser.getSubtitle(), currentUser.getIcon(), true);
                }
                break;
            case R.id.img_dawer_sign:
                signHelper.execute(new SignSubscriber(this));
                break;
        }
        // Signing keeps the drawer open
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT) && v.getId() != R.id.img_dawer_sign) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked image from a 1024 request is uploaded. Empty or null results are
        // ignored.
        if (resultCode == BoxingActivity.RESULT_OK) {
            ArrayList<BaseMedia> medias = com.bilibili.boxing.Boxing.getResult(data);
            if (requestCode == 1024 && medias != null && !medias.isEmpty()) {
                userCache.setText(medias.get(0).getPath());

                userCache.execute(new AvatarUploadSubscriber(this));
            }
        }
    }

    public MainComponent getHomeComponent() {
        return presenter;
    }

    @Override
    public void onRefresh() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            loadUserTabs();
            binding.drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Receives the profile, keeps it as currentUser and binds it to the layout and the badge.
     */
    private final class UserInfoSubscriber extends ActivityObserver<UserEntity> {
        public UserInfoSubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onNext(UserEntity userEntity) {
            super.onNext(userEntity);
            DetailViewModel viewModel = userMapper.toUserViewModel(userEntity);
            currentUser = viewModel;
            updateBadge(viewModel.getOrder());
            binding.setModel(viewModel);
        }
    }

    /**
     * Shows a waiting dialog during the avatar upload and dismisses it on both success and error.
     */
    private final class AvatarUploadSubscriber extends ActivityObserver<String> {
        public AvatarUploadSubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onStart() {
            super.onStart();
            showWaitingDialog();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            dismissProgressDialog();
        }

        @Override
        public void onNext(String destString) {
            super.onNext(destString);
            dismissProgressDialog();
            // An empty result is treated as no change, so no toast is shown and the model is not
            // updated.
            if (!TextUtils.isEmpty(destString)) {
                ToastUtils.show(HomeActivity.this, R.string.change_avatar_success);
                // This assumes the profile has already loaded. currentUser is not null-checked
                // here.
                currentUser.setDetailTitle(destString);
            }
        }
    }

    private final class SignSubscriber extends ActivityObserver<Void> {
        public SignSubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Success is only reported when a profile is loaded. Otherwise completion passes
            // silently.
            if (currentUser != null) {
                currentUser.setVisible(false);
                ToastUtils.show(HomeActivity.this, R.string.sign_success);
            }
        }
    }
}

/*
 * Lets the user write an experience post with a title, a body, a section choice and photos, then
 * submits it. onCreate inflates the layout, injects the create use case and builds a five-column
 * photo grid whose last tile opens the Boxing picker with request code 1024. onActivityResult
 * compresses the returned images, keeps them in selectedImages and inserts their paths as tiles.
 * attemtSubmit checks the form, stores the chosen section in category and runs the use case. Its
 * SubmitSubscriber then posts a StringResult carrying that category on EventBus and finishes.
 */
package com.solbevia.share.view.business.experience;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.ImageCompressor;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.solbevia.sdk.adapter.BaseViewAdapter;
import com.solbevia.sdk.adapter.MultiTypeAdapter;
import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.util.ToastUtils;
import com.solbevia.share.ActivityObserver;
import com.solbevia.share.R;
import com.solbevia.share.binding.SearchFilterBinding;
import com.solbevia.share.domain.usecase.experience.ExperienceCreateUseCase;
import com.solbevia.share.result.StringResult;
import com.solbevia.share.view.base.SimoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.solbevia.share.di.component.ExperienceComponent;

public class AddExperienceActivity extends SimoActivity {

	/**
	 * Set by AddExperienceActivityMembersInjector during the inject call in onCreate, so it is
	 * null until that call has run.
	 */
	ExperienceCreateUseCase publishUseCase;
	private SearchFilterBinding binding;

	private MultiTypeAdapter adapter;
	/**
	 * Picked images that compressed successfully; their compress paths are what get uploaded,
	 * while their original paths identify the grid tiles.
	 */
	private List<ImageMedia> selectedImages = new ArrayList<>();

	/**
	 * Section code written by attemtSubmit and read later by SubmitSubscriber.onNext, so it holds
	 * the value from the latest submit.
	 */
	private String category;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_add_experience);
		ExperienceComponent.builder()
				.appComponent(getAppComponent())
				.presenterModule(getActivityModule())
				.build().inject(this);
		// The binding flag is false only when the session's user type is 5.
		binding.setSelected(getUserSession().getUserType() != 5);
		initView();
		initPhotoGrid();
	}

	private void initPhotoGrid() {
		adapter = new MultiTypeAdapter(this);
		// View type 1 is a picked photo tile and type 2 is the add tile. The single add tile is
		// added first and photos are inserted at index 0, so it stays last.
		adapter.putLayout(1, R.layout.item_photo);
		adapter.putLayout(2, R.layout.item_add_photo);
		adapter.setCallback(new PhotoPickerListener());
		binding.resultList.setAdapter(adapter);
		adapter.addItem(R.drawable.ic_photo_add, 2);
		binding.resultList.setLayoutManager(new GridLayoutManager(this, 5));
		binding.resultList.addItemDecoration(new SpacesItemDecoration(
				getResources().getDimensionPixelOffset(R.dimen.add_experience_list_deiver), 5));
	}
	
	private void initView() {
		initToolbar();
		setTitle(R.string.add_experience);
		toolbarHelper.attach(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// 1024 is the request code passed to Boxing in PhotoPickerListener.onAddPhoto.
		if (requestCode == 1024) {
			ArrayList<BaseMedia> medias = Boxing.getResult(data);
			if (binding.resultList == null || adapter == null) {
				return;
			}
			if (medias != null) {
				List<String> paths = new ArrayList<>();
				for (BaseMedia media:medias) {
					if (media instanceof ImageMedia) {
						ImageMedia imageMedia = (ImageMedia) media;
						// Only images whose compression succeeds are kept; an image that fails is
						// skipped and gets no tile.
						if (imageMedia.compress(new ImageCompressor(this))) {
							imageMedia.removeExif();
							selectedImages.add(imageMedia);
							paths.add(media.getPath());
						}
					} else {
						return;
					}
				}
				// New photos go to the front of the adapter; removePhoto finds the picked image by
				// its path.
				adapter.insertAllItems(0, paths, 1);
			}
		}
	}

	public void attemtSubmit(View view) {
		hideKeyboard();
		String title = binding.phoneInput.getText().toString();
		String content = binding.nameInput.getText().toString();
		if (TextUtils.isEmpty(title)) {
			ToastUtils.show(this, "请添加标题");
			binding.phoneInput.requestFocus();
			return;
		}
		// Body length is counted in chars: 499 is rejected and 500 passes.
		if (content.length() < 500) {
			ToastUtils.show(this, "不少于500字");
			binding.nameInput.requestFocus();
			return;
		}
		int id = binding.genderGroup.getCheckedRadioButtonId();
		// The radio ids map to the section codes "1" and "2" that ExperienceTabFragment gives its
		// two ExperienceFragment tabs, so the posted category decides which tab reloads.
		if (id == R.id.rb_add_pm) {
			category = "1";
		} else if (id == R.id.rb_add_recruit) {
			category = "2";
		} else {
			ToastUtils.show(this, "请选择发布版块");
			return;
		}

		List<String> paths = new ArrayList<>();
		for (ImageMedia media : selectedImages) {
			paths.add(media.getCompressPath());
			LogUtils.debug("AddExperienceActivity",media.getCompressPath());
		}

		// The upload list is built from compress paths, not from the original media paths.
		publishUseCase.setArgs(category, title, content, getUserSession().getUserId(), paths);
		publishUseCase.execute(new SubmitSubscriber(this));
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		publishUseCase.cancel();
		if (!selectedImages.isEmpty()) {
			selectedImages.clear();
			selectedImages = null;
		}
	}

	private final class SubmitSubscriber extends ActivityObserver<Void> {

		public SubmitSubscriber(Activity activity) {
			super(activity);
		}

		@Override public void onStart() {
			super.onStart();
			showWaitingDialog();
		}

		@Override
		public void onError(Throwable throwable) {
			super.onError(throwable);
			dismissProgressDialog();
		}

		@Override public void onNext(Void result) {
			super.onNext(result);
			dismissProgressDialog();
			// The category text lets ExperienceFragment.onAddExperienceSuccess reload only the tab
			// whose scene matches.
			StringResult stringResult = new StringResult(true);
			((StringResult) stringResult).setText(category);
			EventBus.getDefault().post(stringResult);
			finish();
		}
	}

	public class PhotoPickerListener implements BaseViewAdapter.ViewAdapterCallback {

		public void onAddPhoto() {

			Boxing.of()
					.withIntent(AddExperienceActivity.this, BoxingActivity.class)
					.start(AddExperienceActivity.this, 1024);

		}

		/**
		 * Removes the path's tile from the adapter and the picked image with that path.
		 */
		public void removePhoto(String path) {
			int index = adapter.getItems().indexOf(path);
			if (index != -1) {
				adapter.removeItem(index);
				for (ImageMedia media : selectedImages) {
					if (path.equals(media.getPath())) {
						// Breaking right after the removal stops the for-each loop before its
						// iterator would run again over the changed list.
						selectedImages.remove(media);
						break;
					}
				}
			}
		}

		public void onPhotoEmpty() {

		}
	}


}

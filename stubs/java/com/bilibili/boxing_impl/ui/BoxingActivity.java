// Stands in for BoxingActivity, the picker screen of the Boxing picker's UI library
// (com.bilibili:boxing-impl), which is not served here. It shows the device's images (the media
// store and the Pictures and DCIM folders) in a grid; in SINGLE_IMG mode a tap picks the image
// (cropped through BoxingCrop when the config has a crop option), in MULTI_IMG mode taps select
// images and the button returns them. The result is read with Boxing.getResult.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class BoxingActivity extends Activity {

    private static final int COLUMNS = 3;
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");

    private BoxingConfig config;
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private Button doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (BoxingConfig) getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
        findImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(images.get(position));
            }
        });
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        grid.setEmptyView(empty);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (config.getMode() == BoxingConfig.Mode.MULTI_IMG) {
            doneButton = new Button(this);
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWith(selected);
                }
            });
            root.addView(doneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            updateDoneButton();
        }
        setContentView(root);
    }

    private void onImageClick(String path) {
        if (config.getMode() == BoxingConfig.Mode.SINGLE_IMG) {
            if (config.getCropOption() != null) {
                // The crop runs inside the tap and its Uri is used at once, unlike Boxing, which
                // opens the cropper's own screen and reads the cropped Uri only when that screen
                // returns its result.
                Uri cropped = BoxingCrop.getInstance().onCrop(this, config.getCropOption(), path);
                if (cropped == null) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
                path = cropped.getPath();
            }
            finishWith(Collections.singletonList(path));
            return;
        }
        // Any number of images can be selected here, unlike Boxing, whose multi-image mode stops
        // at the config's maximum count (nine by default).
        if (!selected.remove(path)) {
            selected.add(path);
        }
        updateDoneButton();
        adapter.notifyDataSetChanged();
    }

    private void updateDoneButton() {
        doneButton.setText(selected.isEmpty() ? "确定" : "确定(" + selected.size() + ")");
        doneButton.setEnabled(!selected.isEmpty());
    }

    private void finishWith(List<String> paths) {
        ArrayList<BaseMedia> medias = new ArrayList<>();
        for (String path : paths) {
            medias.add(new ImageMedia(path));
        }
        Intent data = new Intent();
        data.putExtra(Boxing.EXTRA_RESULT, medias);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The images of the media store, then those in the Pictures and DCIM folders, newest first. */
    private void findImages() {
        try {
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    addImage(new File(cursor.getString(0)));
                }
                cursor.close();
            }
        } catch (SecurityException e) {
            // Without the storage permission only the folders below are read.
        }
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else {
                addImage(file);
            }
        }
    }

    private void addImage(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        String extension = name.substring(name.lastIndexOf('.') + 1);
        if (file.isFile() && IMAGE_EXTENSIONS.contains(extension) && (config.isNeedGif() || !"gif".equals(extension))
                && !images.contains(file.getAbsolutePath())) {
            images.add(file.getAbsolutePath());
        }
    }

    /** One square cell per image; a selected image is marked with a check. */
    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(BoxingActivity.this);
                ImageView image = new ImageView(BoxingActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                TextView check = new TextView(BoxingActivity.this);
                check.setText("✓");
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            String path = images.get(position);
            BoxingMediaLoader.getInstance().displayThumbnail((ImageView) cell.getChildAt(0), path, size, size);
            cell.getChildAt(1).setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
            return cell;
        }
    }
}

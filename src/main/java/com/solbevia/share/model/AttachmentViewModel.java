/*
 * Observable model for one file attachment: name, size, url, thumbnail, owner and extension, plus
 * the UI state of selection and progress. selected, progress and fileSize notify bound views when
 * set, so a list row can update in place. The icon, the image check and the ownership flag are
 * derived on every read from extension, ownerId and the current Session.
 */
package com.solbevia.share.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solbevia.sdk.Session;
import com.solbevia.share.R;

public class AttachmentViewModel extends BaseObservable{

    private String fileName;
    private int fileSize;
    private String path;
    private String thumbnailUrl;
    private String ownerId;
    private String extension;
    private boolean selected;
    private int progress;

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(5);
    }

    @Bindable
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(11);
    }

    @Bindable
    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
        notifyPropertyChanged(22);
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The url property reads and writes the path field.
     */
    public String getUrl() {
        return path;
    }

    public void setUrl(String path) {
        this.path = path;
    }

    @Bindable
    public int getIconRes() {
        // A switch on a null String throws NullPointerException, so the null check must come
        // before it. Matching is exact and case-sensitive, so "DOC" falls to the default icon.
        if (extension == null) {
            return R.drawable.ic_unknown_file_type;
        }
        switch (extension) {
            case "doc":
                return R.drawable.ic_word;
            case "docx":
                return R.drawable.ic_docs;
            case "xls":
                return R.drawable.ic_excel;
            case "xlsx":
                return R.drawable.ic_excel;
            case "pdf":
                return R.drawable.ic_pdf;
            case "ppt":
                return R.drawable.ic_ppt;
            case "pptx":
                return R.drawable.ic_ppt;
            default:
                return R.drawable.ic_unknown_file_type;
        }
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Bindable
    public boolean isNotImage(){
        // Only lowercase "jpg" and "png" count as images. A null extension, "jpeg" or "PNG" all
        // make this true.
        return !"jpg".equals(extension)
                && !"png".equals(extension);
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Bindable
    public boolean isOwner(){
        // True for session role 1 or when the session's user id matches ownerId, and the role test
        // runs first and short-circuits. equals is called on the session's id rather than on
        // ownerId, so a null ownerId is compared, not dereferenced.
        return 1 == Session.getInstance().getRole()
                || Session.getInstance().getUserId().equals(ownerId);
    }
}

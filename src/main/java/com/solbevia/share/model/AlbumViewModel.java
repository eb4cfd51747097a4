/*
 * Holds one album's cover, title, info text, id and file list for display, filled by
 * EntityMapper.toAlbumViewModel. Unlike most models here, it is a plain object with no change
 * notifications.
 */
package com.solbevia.share.model;

import java.util.List;

public class AlbumViewModel {

    private String albumCover;
    private String albumInfo;
    private String albumTitle;
    private String albumId;
    /**
     * Filled from ProjectMapper.toFileViews. Each entry is an observable AttachmentViewModel, even
     * though the album itself is not observable.
     */
    private List<AttachmentViewModel> fileList;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setAlbumInfo(String albumInfo) {
        this.albumInfo = albumInfo;
    }

    public List<AttachmentViewModel> getFileList() {
        return fileList;
    }

    public void setFileList(List<AttachmentViewModel> fileList) {
        this.fileList = fileList;
    }
}

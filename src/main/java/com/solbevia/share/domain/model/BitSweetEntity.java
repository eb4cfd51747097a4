/*
 * Gson target for a paged album list: hasMore and list come straight from the JSON, and each
 * BitSweet nests its file list as FileEntity objects.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of photo albums.
 */
public class BitSweetEntity {

    /**
     * A missing hasMore key leaves this false.
     */
    @SerializedName("hasMore")
    private boolean hasMore;

    /**
     * Null when the key is absent; the getter hands out this same list, so callers share it and
     * can change it.
     */
    @SerializedName("list")
    private List<BitSweet> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<BitSweet> getList() {
        return list;
    }

    /**
     * One album with its photos; the detail call returns one of these on its own.
     */
    public static class BitSweet {

        /**
         * All album fields are plain strings taken as sent; absent keys leave them null, and
         * fileList likewise.
         */
        @SerializedName("album_id")
        private String albumId;
        @SerializedName("album_title")
        private String albumTitle;
        @SerializedName("album_cover")
        private String albumCover;
        @SerializedName("album_info")
        private String albumInfo;
        @SerializedName("file_list")
        private List<FileEntity> fileList;

        public String getAlbumId() {
            return albumId;
        }

        public String getAlbumTitle() {
            return albumTitle;
        }

        public String getAlbumCover() {
            return albumCover;
        }

        public String getAlbumInfo() {
            return albumInfo;
        }

        public List<FileEntity> getFileList() {
            return fileList;
        }
    }
}

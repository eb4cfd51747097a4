/*
 * Request body pairing an album id with a list of FileEntity objects.
 */
package com.solbevia.share.domain.model.request;

import com.solbevia.share.domain.model.FileEntity;

import java.util.List;

/**
 * Request body adding uploaded photos to an album.
 */
public class UploadPcitureAlbum {
    private String album_id;
    private List<FileEntity> file_entity_list;

    /**
     * The list is kept by reference, so later changes to it show up when serialized.
     */
    public UploadPcitureAlbum(String album_id, List<FileEntity> file_entity_list) {
        this.album_id = album_id;
        this.file_entity_list = file_entity_list;
    }
}

// Stands in for BaseMedia of the Boxing picker (com.bilibili:boxing), which is not served here.
// The picker returns the picked files as a list of these; the screens read their paths.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

public abstract class BaseMedia implements Serializable {

    protected final String path;

    protected BaseMedia(String path) {
        this.path = path;
    }

    /** The file path of the picked media. */
    public String getPath() {
        return path;
    }
}

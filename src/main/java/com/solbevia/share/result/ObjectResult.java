/*
 * Holds an ExperienceViewModel entity, which is null until setEntity is called; payload is not set
 * here.
 */
package com.solbevia.share.result;

import com.solbevia.share.model.ExperienceViewModel;

public class ObjectResult extends BaseResult {
    private ExperienceViewModel entity;

    public ObjectResult(boolean success) {
        super(success);
    }

    public ExperienceViewModel getEntity() {
        return entity;
    }

    public void setEntity(ExperienceViewModel entity) {
        this.entity = entity;
    }
}

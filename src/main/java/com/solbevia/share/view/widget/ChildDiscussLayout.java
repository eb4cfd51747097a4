/*
 * Turns a discussion's attachment list into one plain text line per reply, rebuilding its children
 * on every bind.
 */
package com.solbevia.share.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevia.share.model.ExperienceAttachment;
import com.solbevia.share.model.ExperienceViewModel;

import java.util.List;

/**
 * The replies under a discussion, one "name：text" line each; hidden when there are none.
 */
public class ChildDiscussLayout extends LinearLayout {

    public ChildDiscussLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * DiscussMapper.toChildView keeps a reply's author in the name and its text in the url.
     */
    public void setChildDiscussList(ExperienceViewModel item) {
        // The old lines are dropped first, so rebinding a recycled row never stacks replies from
        // an earlier item.
        removeAllViews();
        // A null item is treated like an item with no replies, and the layout is hidden.
        List<ExperienceAttachment> children = item == null ? null : item.getAttachments();
        if (children == null || children.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (ExperienceAttachment child : children) {
            TextView line = new TextView(getContext());
            // The separator is a full-width colon. For example, name "A" with url "hi" shows
            // "A：hi".
            line.setText(child.getName() + "：" + child.getUrl());
            addView(line);
        }
    }
}

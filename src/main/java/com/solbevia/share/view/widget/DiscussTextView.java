/*
 * Discussion body text with an optional coloured delete link built as a clickable span. setContent
 * shows the link only when the item is the user's own. The click goes through a Runnable to the
 * listener field read at click time. showContent is shared with subclasses that bind other item
 * types.
 */
package com.solbevia.share.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.solbevia.share.R;
import com.solbevia.share.listener.DiscussActionListener;
import com.solbevia.share.model.ExperienceViewModel;

/**
 * The text of a discussion, followed by a "删除" (delete) link when the user may delete it. The
 * link hands the item to the listener set last.
 */
public class DiscussTextView extends AppCompatTextView {

    /**
     * Read when the link is clicked, not when the text is bound, so a listener set after
     * setContent still receives the click.
     */
    private DiscussActionListener presenter;

    public DiscussTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(final ExperienceViewModel item) {
        // A null item clears the text, so a recycled view shows nothing stale.
        if (item == null) {
            setText(null);
            return;
        }
        showContent(item.getContent(), item.isOwner(), new Runnable() {
            @Override
            public void run() {
                // With no listener set, a click on the link does nothing.
                if (presenter != null) {
                    presenter.onDiscussDelete(item);
                }
            }
        });
    }

    public void setPresenter(DiscussActionListener presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the text, with the delete link when deletable.
     */
    protected void showContent(String content, boolean deletable, final Runnable onDelete) {
        // Null content is shown as empty text, with the link alone when deletable.
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        if (deletable) {
            // For example, content "Nice" has length 4. The two spaces bring it to 6, so start is
            // 6, and the span covers 6 to 8 over the two link characters.
            builder.append("  ");
            int start = builder.length();
            builder.append("删除");
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onDelete.run();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link takes colorPrimary, and its underline is removed.
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod a ClickableSpan receives no taps. It is set only when a
            // link was added.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(builder);
    }
}

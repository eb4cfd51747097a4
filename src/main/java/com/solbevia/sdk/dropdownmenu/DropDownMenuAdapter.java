/*
 * An adapter that shows one string per row and highlights a single selected row with its own text
 * color, background and a check drawable on the right. setSelectedPosition stores the index and
 * asks the list to redraw. getView then reuses rows through a ViewHolder kept in each view's tag,
 * and bindView applies the text and selection styling.
 */
package com.solbevia.sdk.dropdownmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevia.sdk.R;

import java.util.List;

public class DropDownMenuAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * click, and a value of -1 makes bindView skip all styling.
     */
    private int selectedPosition = 0;


    public DropDownMenuAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 设置选中项位置
     *
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding the visible rows clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read straight from items in bindView, not through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in the tag. A new row is inflated once and
        // gets its holder stored there, so later reuse skips findViewById.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindView(position, holder);
        return convertView;
    }

    private void bindView(int position, ViewHolder holder) {
        holder.textView.setText(items.get(position));
        // With -1, only the text is set, and a recycled row keeps whatever styling it had.
        // Otherwise both branches set color, background and drawable, so no stale highlight
        // survives recycling.
        if(selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                holder.textView.setBackgroundResource(R.color.check_bg);
                Drawable drawable = context.getResources().getDrawable(R.drawable.drop_down_checked);
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.textView.setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * 重置展开菜单状态
     */
    public void resetSelection() {
        // The reset goes back to row 0, not -1, so the first row ends up highlighted.
        setSelectedPosition(0);
    }

    static class ViewHolder {
        TextView textView;

        ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.text);
        }
    }
}

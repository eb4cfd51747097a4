/*
 * Holds the display state of one detail item for Android data binding: name, subtitle, icon,
 * title, order, count, and visible and selected flags. Only setVisible and setDetailTitle notify
 * observers when called; the other setters just store values, so a bound layout does not refresh
 * for them until it rebinds.
 */
package com.solbevia.share.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class DetailViewModel extends BaseObservable {

    private String name, subtitle, icon, detailTitle;
    private int order, count;

    /**
     * Items start visible and unselected.
     */
    private boolean visible = true, selected;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // Notifies data-binding listeners so the bound visibility refreshes straight away.
        notifyPropertyChanged(14);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Bindable
    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
        // Like setVisible, notifies listeners after storing the value so a bound title updates at
        // once.
        notifyPropertyChanged(16);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}

package com.tt.travel_and.common.bean;

/**
 * One row of the list popup: its title and whether it is chosen.
 */
public class CommListPopBean {
    private String title;
    private boolean selected;

    public CommListPopBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

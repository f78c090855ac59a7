/*
 * Holds a drawer item's icon id, label and highlight flag; only the flag can change, so moving the
 * highlight means clearing it on the old item and setting it on the new one.
 */
package com.bridavik.sbfitness.ApiModel;

/**
 * One drawer item: icon, text and whether it is highlighted.
 */
public class ModelNavItems {
    private int icon;
    private String name;
    private boolean selected;

    public ModelNavItems(int icon, String name, boolean selected) {
        this.icon = icon;
        this.name = name;
        this.selected = selected;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

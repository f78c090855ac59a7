/*
 * Describes one reminder sound; only the active flag can change, so choosing a sound means
 * clearing the old one's flag and setting the new one's.
 */
package com.bridavik.sbfitness.ApiModel;

/**
 * A reminder sound: shown name, file name, raw resource id and whether it is the chosen one.
 */
public class ModelSoundsBean {
    private String name;
    private String orignal_name;
    /**
     * Despite its name, an int raw resource id, not a file path.
     */
    private int path;
    private boolean active;

    public ModelSoundsBean(String name, String orignal_name, int path, boolean active) {
        this.name = name;
        this.orignal_name = orignal_name;
        this.path = path;
        this.active = active;
    }

    public String getName() {
        return name;
    }

    public String getOrignal_name() {
        return orignal_name;
    }

    public int getPath() {
        return path;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

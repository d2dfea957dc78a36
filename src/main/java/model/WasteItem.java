/*
 * A mutable holder with getters and setters and no constructor arguments; both fields stay null
 * until set.
 */
package model;

/**
 * One row of the waste remover's scan list: an app's name and the folder being scanned.
 */
public class WasteItem {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

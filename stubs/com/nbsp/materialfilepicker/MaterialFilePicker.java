// Stand-in for com.nbsp.materialfilepicker.MaterialFilePicker (Material File Picker), which is not
// served: the builder keeps what it is given and start() opens the stand-in FilePickerActivity.
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.util.regex.Pattern;

/**
 * Builds the request for a file picker. The chosen file's absolute path comes back to the
 * activity's onActivityResult as the FilePickerActivity.RESULT_FILE_PATH extra.
 */
public class MaterialFilePicker {

    private Activity activity;
    private String path;
    private int requestCode;
    private Pattern filter;
    private boolean filterDirectories = true;
    private boolean showHidden = false;

    public MaterialFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * The folder the picker opens at, and the highest one back can return to.
     */
    public MaterialFilePicker withPath(String path) {
        this.path = path;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Only entries whose whole name matches are listed (folders only when filterDirectories is
     * true). Without a filter everything is listed.
     */
    public MaterialFilePicker withFilter(Pattern filter) {
        this.filter = filter;
        return this;
    }

    public MaterialFilePicker withFilterDirectories(boolean filterDirectories) {
        this.filterDirectories = filterDirectories;
        return this;
    }

    /**
     * true lists files and folders whose name starts with a dot.
     */
    public MaterialFilePicker withHiddenFiles(boolean showHidden) {
        this.showHidden = showHidden;
        return this;
    }

    /**
     * Starts FilePickerActivity for result with the settings above.
     *
     * @throws IllegalStateException if withActivity was not called
     */
    public void start() {
        if (activity == null) {
            throw new IllegalStateException("You must pass an Activity by calling withActivity");
        }
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.ARG_START_PATH, path);
        intent.putExtra(FilePickerActivity.ARG_FILTER, filter);
        intent.putExtra(FilePickerActivity.ARG_FILTER_DIRECTORIES, filterDirectories);
        intent.putExtra(FilePickerActivity.ARG_SHOW_HIDDEN, showHidden);
        activity.startActivityForResult(intent, requestCode);
    }
}

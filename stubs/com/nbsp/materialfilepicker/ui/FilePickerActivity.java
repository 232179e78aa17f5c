// Stand-in for com.nbsp.materialfilepicker.ui.FilePickerActivity (Material File Picker), which is
// not served: a folder list built in code (no resources) that returns the tapped file's path.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Lists one folder: its folders first, then its files, each by name. Tapping a folder opens it,
 * back returns to the parent (down to the start folder), and tapping a file finishes with
 * RESULT_OK and the file's absolute path in RESULT_FILE_PATH.
 */
public class FilePickerActivity extends Activity {

    /**
     * Extras the picker reads: the start folder (String), the name filter (Pattern), whether the
     * filter applies to folders too (boolean), whether hidden entries are listed (boolean).
     */
    public static final String ARG_START_PATH = "arg_start_path";
    public static final String ARG_FILTER = "arg_filter";
    public static final String ARG_FILTER_DIRECTORIES = "arg_filter_directories";
    public static final String ARG_SHOW_HIDDEN = "arg_show_hidden";

    /**
     * Extra of the result: the absolute path of the chosen file.
     */
    public static final String RESULT_FILE_PATH = "result_file_path";

    /**
     * Saved-state key of the folder being shown.
     */
    private static final String STATE_CURRENT_PATH = "state_current_path";

    private File startDirectory;
    private File currentDirectory;
    private Pattern filter;
    private boolean filterDirectories;
    private boolean showHidden;
    private ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String startPath = intent.getStringExtra(ARG_START_PATH);
        if (startPath == null) {
            startPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        startDirectory = new File(startPath);
        filter = (Pattern) intent.getSerializableExtra(ARG_FILTER);
        filterDirectories = intent.getBooleanExtra(ARG_FILTER_DIRECTORIES, true);
        showHidden = intent.getBooleanExtra(ARG_SHOW_HIDDEN, false);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEntryClick(entries.get(position));
            }
        });
        setContentView(listView);

        String currentPath = savedInstanceState != null ? savedInstanceState.getString(STATE_CURRENT_PATH) : null;
        showDirectory(currentPath != null ? new File(currentPath) : startDirectory);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CURRENT_PATH, currentDirectory.getAbsolutePath());
    }

    /**
     * Goes up one folder; in the start folder it closes the picker with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        File parent = currentDirectory.getParentFile();
        if (!currentDirectory.equals(startDirectory) && parent != null) {
            showDirectory(parent);
        } else {
            super.onBackPressed();
        }
    }

    private void onEntryClick(File entry) {
        if (entry.isDirectory()) {
            showDirectory(entry);
        } else {
            Intent data = new Intent();
            data.putExtra(RESULT_FILE_PATH, entry.getAbsolutePath());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Lists the accepted entries of directory; one that cannot be read lists nothing. Folders
     * are shown with a trailing "/".
     */
    private void showDirectory(File directory) {
        currentDirectory = directory;
        setTitle(directory.getAbsolutePath());
        entries.clear();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (accept(file)) {
                    entries.add(file);
                }
            }
        }
        Collections.sort(entries, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        List<String> names = new ArrayList<>();
        for (File entry : entries) {
            names.add(entry.isDirectory() ? entry.getName() + "/" : entry.getName());
        }
        adapter.clear();
        adapter.addAll(names);
    }

    /**
     * Hidden entries only when asked; folders always unless filterDirectories; everything else
     * only if its whole name matches the filter (no filter accepts all).
     */
    private boolean accept(File file) {
        if (!showHidden && file.getName().startsWith(".")) {
            return false;
        }
        if (file.isDirectory() && !filterDirectories) {
            return true;
        }
        return filter == null || filter.matcher(file.getName()).matches();
    }
}

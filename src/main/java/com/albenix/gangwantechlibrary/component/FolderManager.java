package com.albenix.gangwantechlibrary.component;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Named folders on the external storage, made on demand.
 */
public class FolderManager {
    private static final FolderManager instance = new FolderManager();
    private final Map<String, String> folders = new HashMap<>();

    public static FolderManager getInstance() {
        return instance;
    }

    /**
     * Makes the folder at this path under the storage root and keeps it under the name.
     */
    public void createSdCardFolder(String name, String path) {
        File folder = new File(Environment.getExternalStorageDirectory(), path);
        folder.mkdirs();
        folders.put(name, folder.getAbsolutePath());
    }

    /**
     * The folder kept under the name, or null if none was made.
     */
    public String getPath(String name) {
        return folders.get(name);
    }
}

package com.telbero.android.lib.controller.image;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Creates the files that the camera saves photos to.
 */
public final class ImageFileFactory
{
    private Context context;


    public ImageFileFactory(final Context context)
    {
        this.context = context;
    }

    /**
     * @return A new empty {@code .jpg} file in the app's pictures folder.
     */
    public File createImageFile() throws IOException
    {
        // Null when external storage is unavailable; createTempFile then falls back to the system
        // temp folder.
        final File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The name is "IMG_", a generated number and ".jpg"; the file is created empty on disk.
        return File.createTempFile("IMG_", ".jpg", dir);
    }
}

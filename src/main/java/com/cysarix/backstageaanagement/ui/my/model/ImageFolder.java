package com.cysarix.backstageaanagement.ui.my.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A local image folder: its name, the path of its cover image and its images' paths.
 */
public class ImageFolder {
    private String name;
    private String albumPath;
    private List<String> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    public List<String> getImages() {
        return images;
    }
}

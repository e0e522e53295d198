package com.zalleria.border.edgeround.screen.free.model;

/** One device image of the gallery: its MediaStore id and file path. */
public class ImageItem {

    public int id;
    public String path;
}

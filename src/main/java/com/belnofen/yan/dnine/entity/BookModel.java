/*
 * LitePal row for an imported book: its display name, the absolute path of its copy in app
 * storage, and an id read through getId.
 */
package com.belnofen.yan.dnine.entity;

public class BookModel extends org.litepal.crud.LitePalSupport {
    public String name;
    public String path;
    private long id;

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}

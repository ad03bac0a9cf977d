/*
 * LitePal row for one note: title, content, tianqi, timeStr and xingqi strings.
 */
package com.belnofen.yan.dnine.entity;

public class NoteEntity extends org.litepal.crud.LitePalSupport {
    public String content;
    public String title;
    public String tianqi;
    public String timeStr;
    public String xingqi;
}

/*
 * LitePal row for one mingyan entry, with a title and a content string.
 */
package com.belnofen.yan.dnine.entity;

public class MingyanModel extends org.litepal.crud.LitePalSupport {
    public String title;
    public String content;
}

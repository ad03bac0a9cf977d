/*
 * LitePal row for one sanwen entry; image is the value SanwenAdapter hands to Glide.
 */
package com.belnofen.yan.dnine.entity;

public class SanwenModel extends org.litepal.crud.LitePalSupport {
    public String title;
    public String content;
    public String zuozhe;
    public String image;
    public String miaoshu;
}

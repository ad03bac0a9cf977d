// Stand-in for the media picker's request parameters.
package com.quexin.pickmedialib;

public class MediaPickerParameter {
    public boolean pictureOnly;
    public int max;

    public MediaPickerParameter picture() {
        pictureOnly = true;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }
}

// Stand-in for pickmedialib's MediaPickerParameter: what the picker is asked for (one image).
package com.quexin.pickmedialib.model;

public class MediaPickerParameter {
    private int requestCode;

    public MediaPickerParameter image() { return this; }

    public MediaPickerParameter min(int min) { return this; }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getRequestCode() { return requestCode; }
}

/*
 * Rebuilds an Image from a Parcel by reading its digest, reference count, recycled flag and
 * bitmap. It builds the Image through Image.create, then restores the count and flag, which create
 * does not take.
 */
package com.baidu.music.manager;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

class ImageCreator implements Parcelable.Creator<Image> {
    @Override
    public Image createFromParcel(Parcel source) {
        // A Parcel returns values only in the order they were written, so the digest, count, flag
        // and bitmap are read in this order.
        String digest = source.readString();
        int referenceCount = source.readInt();
        // The flag is stored as an int, and only 1 reads as recycled.
        boolean recycled = source.readInt() == 1;
        Bitmap bitmap = source.readParcelable(Image.class.getClassLoader());
        Image image = null;
        image = Image.create(bitmap, digest);

        // If create returns null, null is returned and the count and flag that were read are
        // dropped.
        if (image != null) {
            image.mReferenceCount = referenceCount;
            image.mRecycled = recycled;
        }
        return image;
    }

    @Override
    public Image[] newArray(int size) {
        return new Image[size];
    }
}

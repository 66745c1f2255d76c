/*
 * RecyclerView holder whose whole item view is the image; an item view that is not an ImageView
 * fails the cast.
 */
package com.galsaro.videodownloader.viewHolders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}

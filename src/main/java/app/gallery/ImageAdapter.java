/*
 * Shows a list of image resource ids in a RecyclerView, inflating item_image for each row and
 * setting the holder's imageView from the id at that position.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaro.videodownloader.R;
import com.galsaro.videodownloader.viewHolders.ImageViewHolder;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    public ArrayList<Integer> imageIds = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setImageIds(ArrayList<Integer> imageIds) {
        this.imageIds = imageIds;
        notifyDataSetChanged();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.imageView.setImageResource(imageIds.get(position));
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }
}

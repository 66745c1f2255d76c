package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaro.videodownloader.viewHolders.ImageViewHolder;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    public ArrayList<Integer> imageIds = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row. Later edits to that
     * list show only after another notify.
     */
    public void setImageIds(ArrayList<Integer> imageIds) {
        this.imageIds = imageIds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }
}

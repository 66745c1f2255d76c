/*
 * Relays clicks from the view it is set on to MainActivity.instagramButtonClicked, after
 * ButterKnife's DebouncingOnClickListener has dropped quick repeats.
 */
package app.video.common.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsaro.videodownloader.activities.MainActivity;
import com.galsaro.videodownloader.activities.MainActivity_ViewBinding;

public class InstagramLayoutClickListener extends DebouncingOnClickListener {
    public final MainActivity_ViewBinding binding;
    public final MainActivity target;

    public InstagramLayoutClickListener(MainActivity_ViewBinding binding, MainActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Runs on the thread that delivered the click, which for Android views is the main thread.
        target.instagramButtonClicked();
    }
}

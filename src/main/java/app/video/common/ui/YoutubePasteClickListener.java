/*
 * Set by YoutubeActivity_ViewBinding on the paste button. After ButterKnife's debouncing, each
 * click calls YoutubeActivity.pasteButtonClicked, which the download screen tests drive by
 * clicking paste_button.
 */
package app.video.common.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsaro.videodownloader.activities.YoutubeActivity;
import com.galsaro.videodownloader.activities.YoutubeActivity_ViewBinding;

public class YoutubePasteClickListener extends DebouncingOnClickListener {
    public final YoutubeActivity_ViewBinding binding;
    public final YoutubeActivity target;

    public YoutubePasteClickListener(YoutubeActivity_ViewBinding binding, YoutubeActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Ignores which view fired.
        target.pasteButtonClicked();
    }
}

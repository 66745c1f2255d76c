/*
 * Debounced click handler pairing a GeneralActivity_ViewBinding with its GeneralActivity; each
 * click the base class lets through runs the activity's paste handler.
 */
package app.video.common.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galsaro.videodownloader.activities.GeneralActivity;
import com.galsaro.videodownloader.activities.GeneralActivity_ViewBinding;

public class GeneralPasteClickListener extends DebouncingOnClickListener {
    public final GeneralActivity_ViewBinding binding;
    public final GeneralActivity target;

    public GeneralPasteClickListener(GeneralActivity_ViewBinding binding, GeneralActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view argument plays no part; the target decides what pasting does.
        target.pasteButtonClicked();
    }
}

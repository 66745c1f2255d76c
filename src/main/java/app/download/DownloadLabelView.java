package app.download;

import android.content.Context;

import c.a.a.e_2;

/**
 * Pairs the view built from context with its owning DownloadTask and a label.
 */
public class DownloadLabelView extends e_2 {
    public final DownloadTask owner;
    public final String label;

    public DownloadLabelView(DownloadTask owner, Context context, String label) {
        super(context);
        this.owner = owner;
        this.label = label;
    }
}

/* Stand-in for the DCloud engine's image view (not served): a plain ImageView. */
package io.dcloud.common.adapter.ui;

import android.content.Context;
import android.widget.ImageView;

public class DHImageView extends ImageView {
    public DHImageView(Context context) {
        super(context);
    }
}

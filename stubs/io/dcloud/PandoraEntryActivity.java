/* Stand-in for the DCloud HTML5 engine's game activity (not served): a plain screen in place of the game. */
package io.dcloud;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class PandoraEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}

/* Stand-in for the DCloud HTML5 engine's entry activity (not served): a plain stand-in that opens the game's activity. */
package io.dcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PandoraEntry extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, PandoraEntryActivity.class));
        finish();
    }
}

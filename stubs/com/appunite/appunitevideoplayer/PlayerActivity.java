// Stand-in for com.appunite.appunitevideoplayer.PlayerActivity (AppUnite video player, not served): plays nothing, shows the stream's title.
package com.appunite.appunitevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class PlayerActivity extends Activity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    public static Intent newIntent(Context context, VideoStreamInfo info) {
        return new Intent(context, PlayerActivity.class)
                .putExtra(EXTRA_TITLE, info.getTitle())
                .putExtra(EXTRA_URL, info.url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        // Only the title extra is read; the url extra, which the real player streams, goes unused.
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        setContentView(title);
    }
}

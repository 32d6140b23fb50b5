// Stand-in for the game's main activity, which the game engine provides in a real game: the
// activity that SplashActivity hands over to (manifest meta-data mainGame_Activity).
package com.dorbevo.ozglmn;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView game = new TextView(this);
        game.setText("Game");
        game.setGravity(Gravity.CENTER);
        setContentView(game);
    }
}

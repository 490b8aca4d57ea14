package com.evlelor.colorandshapesSmurfs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evlelor.colorandshapesSmurfs.drawing.DrawActivity;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorskibiditoilet.R;

/**
 * Opens after DrawActivity saved a drawing. It shows that drawing (DrawActivity.myart) and shares
 * the saved picture, whose Uri comes in extra "BitmapImage". Leaving goes back to the colouring book.
 */
public class ShareUrArt extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_ur_art);

        ImageView ivArt = (ImageView) findViewById(R.id.ivArt);
        ivArt.setImageBitmap(DrawActivity.myart);

        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.btnHome).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnShare) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, (Uri) getIntent().getParcelableExtra("BitmapImage"));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        } else {
            finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * The DrawActivity that saved the drawing is still open below, so it is finished too.
     */
    private void finishActivity() {
        if (DrawActivity.drawActivity != null)
            DrawActivity.drawActivity.finish();
        finish();
        startActivity(new Intent(this, DrawActivity.gridActivity));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
